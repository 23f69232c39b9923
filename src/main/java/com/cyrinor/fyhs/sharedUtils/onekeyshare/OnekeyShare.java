/*
 * Gathers a share's settings, then hands them to OnekeyShareThemeImpl, which builds the panel. The
 * customize callback must be set before any platform is tapped, because sharing calls it directly.
 * The result listener and the custom logos are optional.
 */
package com.cyrinor.fyhs.sharedUtils.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import cn.sharesdk.framework.PlatformActionListener;

import java.util.ArrayList;

/** 一键分享: collects the share's callbacks and custom logos, then opens the share panel. */
public class OnekeyShare {

    private ShareContentCustomizeCallback customizeCallback;
    private PlatformActionListener callback;
    /**
     * Logos appear in the order they were added, and show passes this same list on.
     */
    private ArrayList<CustomerLogo> customerLogos = new ArrayList<CustomerLogo>();

    /** The platforms here share without any sign-in, so there is no SSO step to turn off. */
    public void disableSSOWhenAuthorize() {
    }

    /** Fills each platform's share fields before it shares. */
    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        customizeCallback = callback;
    }

    /** Gets the outcome of the share. */
    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    /** Adds a cell to the panel after the platforms; tapping it runs listener. */
    public void setCustomerLogo(Bitmap logo, String label, View.OnClickListener listener) {
        CustomerLogo customerLogo = new CustomerLogo();
        customerLogo.logo = logo;
        customerLogo.label = label;
        customerLogo.listener = listener;
        customerLogos.add(customerLogo);
    }

    /** Opens the share panel over context, which must be an Activity. */
    public void show(Context context) {
        // Each call builds a new panel from the settings as they are at that moment.
        new OnekeyShareThemeImpl(context, customizeCallback, callback, customerLogos).show();
    }
}
