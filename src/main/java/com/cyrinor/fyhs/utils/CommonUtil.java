/*
 * One static helper that builds a tel: URI from the number and starts the dialer activity with it.
 */
package com.cyrinor.fyhs.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class CommonUtil {

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    public static void ringUpTo(Context context, String phoneNum) {
        // ACTION_DIAL needs no call permission. If no app handles it, startActivity throws
        // ActivityNotFoundException.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum)));
    }
}
