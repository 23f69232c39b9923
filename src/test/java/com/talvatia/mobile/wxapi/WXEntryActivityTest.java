/*
 * Robolectric tests of WXEntryActivity's payment form. fill writes four EditTexts. A click on pay
 * or wechat_pay either shows a dialog naming the first field that is wrong, or leaves no dialog,
 * stores a signature in the private field sign and leads to the toast that FyPay.pay shows. The
 * tests read those three results through dialogMessage, signature and ShadowToast.
 */
package com.talvatia.mobile.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;

import cc.cyteria.sdk.R;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    private WXEntryActivity activity;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
    }

    private void fill(String mchntCd, String orderId, String userNo, String amount) {
        ((EditText) activity.findViewById(R.id.mchntCd)).setText(mchntCd);
        ((EditText) activity.findViewById(R.id.mchntorderid)).setText(orderId);
        ((EditText) activity.findViewById(R.id.mchnt_cd)).setText(userNo);
        ((EditText) activity.findViewById(R.id.amout)).setText(amount);
    }

    private String dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // This gives null when no dialog has been shown in the current test.
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    private String signature() throws Exception {
        // sign is private, so it is read by reflection. The tests expect it to stay null until an
        // order passes every check.
        Field sign = WXEntryActivity.class.getDeclaredField("sign");
        sign.setAccessible(true);
        return (String) sign.get(activity);
    }

    @Test
    public void opensWithANineDigitOrderNumber() {
        String orderId = ((EditText) activity.findViewById(R.id.mchntorderid)).getText().toString();
        assertTrue(orderId, orderId.matches("\\d{9}"));
    }

    @Test
    public void eachWrongFieldShowsItsMessage() throws Exception {
        // Each row holds the four field values followed by the expected message, with only one
        // field wrong. The two amount rows show that both an empty amount and "1.5" are rejected,
        // while "100" passes.
        String[][] cases = {
                {"", "123456789", "u1", "100", "请输入正确的商户号"},
                {"0002900F0313432", "123456789", "u1", "", "请输入正确的金额"},
                {"0002900F0313432", "123456789", "u1", "1.5", "请输入正确的金额"},
                {"0002900F0313432", "", "u1", "100", "请输入正确的商户订单号"},
                {"0002900F0313432", "123456789", "", "100", "请输入正确的用户编号"},
        };
        for (String[] c : cases) {
            fill(c[0], c[1], c[2], c[3]);
            activity.findViewById(R.id.wechat_pay).performClick();
            assertEquals(c[4], dialogMessage());
        }
        // the last, an empty user number, stops there too: nothing is signed or paid
        assertNull(signature());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCorrectOrderIsSignedAndAnsweredNotPaid() throws Exception {
        fill("0002900F0313432", "123456789", "u1", "100");
        for (int button : new int[] {R.id.pay, R.id.wechat_pay}) {
            // The toast is reset so that the second button's toast can't be mistaken for the first
            // one's.
            ShadowToast.reset();
            activity.findViewById(button).performClick();
            assertNull(dialogMessage());
            // Both buttons give the same signature for the same four fields.
            assertEquals("552a5a8911a72960bcfd2d9776c51d72", signature());
            assertEquals("订单未支付", ShadowToast.getTextOfLatestToast());
        }
    }
}
