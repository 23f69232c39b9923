/*
 * Shows MyInvestDetailsFragment, made with "0", as the activity's whole content.
 */
package com.cyrinor.fyhs.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.cyrinor.fyhs.fragment.MyInvestDetailsFragment;

/** 资金明细: the user's fund records of every type. */
public class MoneyRecordDetailActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After re-creation the fragment manager restores the fragment, so adding it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, MyInvestDetailsFragment.newInstance("0")).commit();
        }
    }
}
