/*
 * Shows short toasts through one stored application context. init must run before showShort, which
 * reads that context.
 */
package cc.cyteria.sdk.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts from anywhere; MyApplication hands in the context at start.
 */
public class ToastUtil {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void showShort(String msg) {
        Toast.makeText(sContext, msg, Toast.LENGTH_SHORT).show();
    }
}
