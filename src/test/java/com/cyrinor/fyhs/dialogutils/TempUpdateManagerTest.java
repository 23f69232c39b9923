/*
 * Passes an UpdateBean with the force flag set each way to TempUpdateManager and checks the dialog
 * it shows. The cancel button is visible and back-cancel works only for an optional update. The
 * positive button always opens the update URL with ACTION_VIEW. Only a forced dialog is still
 * showing after that tap.
 */
package com.cyrinor.fyhs.dialogutils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import cc.cyteria.sdk.gson.JsonUtils;

import com.cyrinor.fyhs.activity.DiscountCouponActivity;
import com.cyrinor.fyhs.model.UpdateBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class TempUpdateManagerTest {

    private static final String URL = "http://www.app-server.example/app.apk";
    /**
     * Built as a field, so JUnit's new instance per test gives each test a fresh activity.
     */
    private final Activity activity = Robolectric.buildActivity(DiscountCouponActivity.class).setup().get();

    private void check(boolean forced) {
        // force_update is added as a bare JSON boolean, true or false, taken straight from the
        // loop value.
        UpdateBean bean = JsonUtils.deserialize("{\"update\":true,\"force_update\":" + forced
                + ",\"updateUrl\":\"" + URL + "\"}", UpdateBean.class);
        TempUpdateManager.getInstance().checkUpdate(activity, bean, true);
    }

    @Test
    public void onlyOptionalUpdateCanBeDismissed() {
        for (boolean forced : new boolean[] {false, true}) {
            check(forced);
            // The loop runs false first, then true. Each pass reads the newest dialog, which is
            // the one its own check call created.
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(forced ? View.GONE : View.VISIBLE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
            assertEquals(!forced, shadowOf(dialog).isCancelable());
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Taking the intent removes it, so the next pass sees only the intent its own click
            // started.
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(URL, opened.getDataString());
            // A forced update keeps its dialog up after the positive tap, while an optional one
            // closes it.
            assertEquals(forced, dialog.isShowing());
        }
    }
}
