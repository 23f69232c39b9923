/*
 * Loads the URL from its starting intent into a JS-bridge web view and shares the page's data on
 * request. WebViewHandlerManager receives this activity together with the web view. setShareTemp
 * stores the data it is given and makes the share button visible. A tap on that button passes the
 * stored data to ShareHelper and reports completion, error or cancel as a short toast.
 */
package com.cyrinor.fyhs.web;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import cc.cyteria.sdk.jsbridge.WVJBWebView;
import cc.cyteria.sdk.utils.ToastUtil;

import cn.sharesdk.framework.Platform;

import com.cyrinor.fyhs.R;
import com.cyrinor.fyhs.model.ShareTemp;
import com.cyrinor.fyhs.sharedUtils.ShareHelper;
import com.cyrinor.fyhs.sharedUtils.SharedInterface;

import java.util.HashMap;

/**
 * Shows the web page it was started with; the page reaches the app through WebViewHandlerManager.
 */
public class NewWebViewActivity extends Activity {

    /**
     * The intent extra holding the page to load. AppStartTest checks that the launcher puts the
     * backend's base URL here.
     */
    public static final String EXTRA_URL = "url";

    private Button mShareButton;
    /**
     * Stays null until setShareTemp is called. A tap that comes before then passes null on to
     * ShareHelper.
     */
    private ShareTemp mShareTemp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_web_view);
        WVJBWebView webView = findViewById(R.id.web_view);
        mShareButton = findViewById(R.id.btn_share);
        mShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mShareTemp is read when the tap happens, not when the listener is set, so the
                // button always shares the latest data given to setShareTemp.
                performShareWithData(mShareTemp, new SharedInterface() {
                    @Override
                    public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
                        ToastUtil.showShort("分享成功");
                    }

                    @Override
                    public void onError(Platform platform, int action, Throwable throwable) {
                        ToastUtil.showShort("分享出错");
                    }

                    @Override
                    public void onCancel(Platform platform, int action) {
                        ToastUtil.showShort("取消分享");
                    }
                });
            }
        });
        // Created before loadUrl, so whatever it sets up on the web view is in place before the
        // page starts loading.
        new WebViewHandlerManager(this, webView);
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    /**
     * Keeps the page's share data and shows the share button that shares it.
     */
    public void setShareTemp(ShareTemp shareTemp) {
        mShareTemp = shareTemp;
        // This touches a view, so it must run on the main thread. Android throws
        // CalledFromWrongThreadException otherwise.
        mShareButton.setVisibility(View.VISIBLE);
    }

    public void performShareWithData(ShareTemp shareTemp, SharedInterface sharedInterface) {
        ShareHelper.performShareWithData(this, shareTemp, sharedInterface);
    }
}
