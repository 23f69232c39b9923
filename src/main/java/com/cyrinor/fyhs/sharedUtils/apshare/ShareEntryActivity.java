package com.cyrinor.fyhs.sharedUtils.apshare;

import cn.sharesdk.alipay.utils.AlipayHandlerActivity;

/**
 * 支付宝分享
 */
public class ShareEntryActivity extends AlipayHandlerActivity {
}
