/*
 * Keeps everything from PlatformPageAdapter except the row width. Items, cell layout and tap
 * handling are all inherited.
 */
package com.cyrinor.fyhs.sharedUtils.onekeyshare.themes.classic.land;

import com.cyrinor.fyhs.sharedUtils.onekeyshare.themes.classic.PlatformPage;
import com.cyrinor.fyhs.sharedUtils.onekeyshare.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

/** 横屏分享面板的格子: wider rows, so the panel stays low on a landscape screen. */
public class PlatformPageAdapterLand extends PlatformPageAdapter {

    public PlatformPageAdapterLand(PlatformPage page, ArrayList<Object> platformList) {
        super(page, platformList);
    }

    @Override
    public int getColumnCount() {
        // Five cells per row against the parent's three. For example, nine entries take two rows
        // here instead of three.
        return 5;
    }
}
