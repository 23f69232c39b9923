package com.cyrinor.fyhs.activity;

import android.app.Activity;

/** 投资详情, started with "tenderId" */
public class InvestmentDetailsActivity extends Activity {
}
