/*
 * Shows a one-button AlertDialog that holds only the given message.
 */
package com.talvatia.mobile.util;

import android.app.AlertDialog;
import android.content.Context;

public class DialogUtils {

    /**
     * Shows the message with a button that closes it.
     */
    public static void showDialog(Context context, String message) {
        // The button's listener is null, but AlertDialog buttons dismiss the dialog after a click
        // by default, so the button still closes it.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("确定", null)
                .show();
    }
}
