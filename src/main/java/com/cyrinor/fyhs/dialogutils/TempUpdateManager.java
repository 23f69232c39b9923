/*
 * Decides from an UpdateBean whether to offer an update, and builds the dialog for it. With no
 * update it returns, showing a toast only when asked to. Otherwise the dialog's confirm button
 * opens the update URL. The force flag removes cancelling by back or outside taps, drops the later
 * button, and keeps the dialog open after confirming.
 */
package com.cyrinor.fyhs.dialogutils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cc.cyteria.sdk.utils.ToastUtil;

import com.cyrinor.fyhs.model.UpdateBean;

/**
 * Shows the backend's newest edition: a dialog whose confirm button opens the download page. A
 * forced update has no cancel button and stays open.
 */
public class TempUpdateManager {

    private static final TempUpdateManager INSTANCE = new TempUpdateManager();

    public static TempUpdateManager getInstance() {
        return INSTANCE;
    }

    /**
     * showLatest: with no update, whether to tell the user the app is up to date.
     */
    public void checkUpdate(final Context context, final UpdateBean bean, boolean showLatest) {
        if (!bean.isUpdate()) {
            if (showLatest) {
                ToastUtil.showShort("当前已是最新版本");
            }
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(bean.getTitle())
                .setMessage("版本：" + bean.getVersion() + "\n" + bean.getContent())
                .setCancelable(!bean.isForce_update())
                .setPositiveButton("立即更新", null);
        if (!bean.isForce_update()) {
            builder.setNegativeButton("以后再说", null);
        }
        final AlertDialog dialog = builder.show();
        // Set after show so that the button does not close a forced update's dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getUpdateUrl())));
                // Only an optional update closes here; a forced one stays up, so the download is
                // the only way forward.
                if (!bean.isForce_update()) {
                    dialog.dismiss();
                }
            }
        });
    }
}
