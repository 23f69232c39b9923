/*
 * Callback run when the custom icon in the share panel is tapped.
 */
package com.cyrinor.fyhs.sharedUtils;

import android.view.View;

/**
 * 分享面板中自定义图标的点击回调
 */

public interface SharedClickListener {
    void viewClick(View view);
}
