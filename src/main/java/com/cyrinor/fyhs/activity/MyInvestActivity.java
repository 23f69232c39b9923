/*
 * Shows MyInvestFragment, made with "0", filling the activity's content view.
 */
package com.cyrinor.fyhs.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.cyrinor.fyhs.fragment.MyInvestFragment;

/** 投资记录: all of the user's investments. */
public class MyInvestActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This happens only on a first start. On re-creation the restored fragment is already
        // there, and a second add would lay another on top.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, MyInvestFragment.newInstance("0")).commit();
        }
    }
}
