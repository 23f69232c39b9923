/*
 * Intercepts navigations whose URL starts with the bridge scheme and turns them into calls on the
 * owning WVJBWebView instead of page loads.
 */
package cc.cyteria.sdk.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import cc.cyteria.sdk.utils.LogUtils;

public class WVJBWebViewClient extends WebViewClient {

    public static final String TAG = WVJBWebViewClient.class.getSimpleName();
    private WVJBWebView mWVJBWebView;

    public WVJBWebViewClient(WVJBWebView view) {
        this.mWVJBWebView = view;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith(WVJBConstants.SCHEME)) {
            // The loaded marker is tested first, so a URL holding both markers only injects the
            // script.
            if (url.indexOf(WVJBConstants.BRIDGE_LOADED) > 0) {
                mWVJBWebView.injectJavascriptFile();
            } else if (url.indexOf(WVJBConstants.MESSAGE) > 0) {
                mWVJBWebView.flushMessageQueue();
            } else {
                LogUtils.d(TAG, "UnkownMessage:"+url);
            }
            // Every scheme URL, known or not, returns true, so the WebView never tries to load it.
            return true;
        } else {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

}
