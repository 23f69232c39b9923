/*
 * Shared strings for the JavaScript bridge: the URL scheme that WVJBWebViewClient intercepts and
 * the markers it looks for inside those URLs.
 */
package cc.cyteria.sdk.jsbridge;

public class WVJBConstants {

	public static final String SCHEME = "cyrinor";
	public static final String TAG = "WebViewJavascriptBridge";

	public static final String BRIDGE_LOADED = "__BRIDGE_LOADED__";
	public static final String MESSAGE = "__WVJB_QUEUE_MESSAGE__";
	public static final String INTERFACE = "WebViewJavascriptBridgeInterface";

}
