/*
 * Starts the web activity on the current base URL when created, and stays underneath it.
 */
package com.cyrinor.fyhs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cc.cyteria.sdk.utils.HttpConstans;

import com.cyrinor.fyhs.web.NewWebViewActivity;

/**
 * The launcher: opens the site's home page and stays as the root that the page's goInvestList and
 * goAccount come back to.
 */
public class MainActivity extends Activity {

    /** The tab to show when the app comes back here: 1 the invest list, 3 the account. */
    public static int SE_CURRENT_TAB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MainActivity itself is not finished, so it stays in the back stack below the page and is
        // what the app returns to.
        Intent intent = new Intent(this, NewWebViewActivity.class);
        intent.putExtra(NewWebViewActivity.EXTRA_URL, HttpConstans.BASE_URL);
        startActivity(intent);
    }
}
