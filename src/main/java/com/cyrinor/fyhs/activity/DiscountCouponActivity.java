package com.cyrinor.fyhs.activity;

import android.app.Activity;

/** 优惠券 */
public class DiscountCouponActivity extends Activity {
}
