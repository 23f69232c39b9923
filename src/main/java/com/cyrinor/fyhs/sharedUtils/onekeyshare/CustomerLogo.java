/*
 * Plain data for one extra panel icon: its label, its bitmap and its click handler.
 */
package com.cyrinor.fyhs.sharedUtils.onekeyshare;

import android.graphics.Bitmap;
import android.view.View;

/**
 * 分享面板中的自定义图标
 */

public class CustomerLogo{
	public String label;//文字
	public Bitmap logo;//icon
	public View.OnClickListener listener;//点击
}
