/*
 * Stand-in for the FyPay payment SDK, which no registry here serves. No payment can be made
 * here: every order handed to it is answered as not paid.
 */
package com.talvatia.mobile;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

public class FyPay {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    /** true picks the SDK's test environment; there is only one here. */
    public static void setDev(boolean dev) {
    }

    /** Takes the order and answers it: not paid. */
    public static void pay(Bundle order) {
        Toast.makeText(sContext, "订单未支付", Toast.LENGTH_SHORT).show();
    }
}
