package com.cyrinor.fyhs.activity;

import android.app.Activity;

/** 标的详情, started with the borrow id under "id" */
public class InvsetDetailTwoActivity extends Activity {
}
