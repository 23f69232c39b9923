/*
 * Stand-in for the ShareSDK library, which no registry here serves: the activity that takes a
 * payment app's answer to a share. There is no such app here, so no answer ever arrives.
 */
package cn.sharesdk.alipay.utils;

import android.app.Activity;

public class AlipayHandlerActivity extends Activity {
}
