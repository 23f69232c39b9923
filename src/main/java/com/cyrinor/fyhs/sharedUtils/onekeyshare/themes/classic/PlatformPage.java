/*
 * Shows the share panel as a dialog around a grid whose adapter lays out the cells, and routes a
 * cell tap back to OnekeyShareThemeImpl. onCreate must run before onCellClick, since it creates
 * the dialog that a tap closes.
 */
package com.cyrinor.fyhs.sharedUtils.onekeyshare.themes.classic;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.GridView;

import cn.sharesdk.framework.Platform;

import com.cyrinor.fyhs.sharedUtils.onekeyshare.CustomerLogo;
import com.cyrinor.fyhs.sharedUtils.onekeyshare.OnekeyShareThemeImpl;

import java.util.ArrayList;

/** 分享面板的页面: a dialog holding a grid with one cell per platform and per custom logo. */
public class PlatformPage {

    private OnekeyShareThemeImpl impl;
    private Dialog dialog;

    public PlatformPage(OnekeyShareThemeImpl impl) {
        this.impl = impl;
    }

    public void onCreate() {
        PlatformPageAdapter adapter = newAdapter(impl.getPlatformList());
        GridView grid = new GridView(impl.getContext());
        // The adapter decides the column count, so a subclass that supplies another adapter
        // changes the layout too.
        grid.setNumColumns(adapter.getColumnCount());
        grid.setAdapter(adapter);
        dialog = new Dialog(impl.getContext());
        dialog.setContentView(grid);
        dialog.show();
    }

    /** Turns the activity under the panel to landscape, either way up as the sensor says. */
    public void requestSensorLandscapeOrientation() {
        ((Activity) impl.getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    /**
     * Subclasses can return another adapter here; onCreate uses whatever this method gives.
     */
    protected PlatformPageAdapter newAdapter(ArrayList<Object> platformList) {
        return new PlatformPageAdapter(this, platformList);
    }

    /** Closes the panel, then runs the custom logo's listener or shares to the platform. */
    void onCellClick(Object item, View cell) {
        // The panel closes before the action runs, for custom logos as well as platforms.
        dialog.dismiss();
        if (item instanceof CustomerLogo) {
            ((CustomerLogo) item).listener.onClick(cell);
        } else {
            impl.share((Platform) item);
        }
    }
}
