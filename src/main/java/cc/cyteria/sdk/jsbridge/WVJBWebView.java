/*
 * Runs a message bridge between app code and a page's JavaScript bridge script. The constructor
 * turns on JavaScript, sets the client and exposes this object to the page. injectJavascriptFile
 * loads the script from the assets, then runs the messages queued before it existed. Outgoing
 * calls get an id and a stored callback, leave through sendMessage, and are matched again when the
 * page answers with that id as responseId. Incoming messages arrive on a WebView thread and are
 * moved to the main thread. Each is either such an answer or a request for a handler registered by
 * name.
 */
package cc.cyteria.sdk.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import cc.cyteria.sdk.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * WebView that talks to the page's bridge script (assets/bridge.js): the page hands its queued
 * messages to handleMessages, the app sends its own through the script's _handleMessageFromJava.
 */
public class WVJBWebView extends WebView {

    /**
     * Receives a request from the page; calling the callback sends the answer back under the
     * page's callbackId.
     */
    public interface WVJBHandler {
        void request(Object data, WVJBResponseCallback callback);
    }

    public interface WVJBResponseCallback {
        void callback(Object data);
    }

    private static final String SCRIPT_FILE = "bridge.js";

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, WVJBHandler> mHandlers = new HashMap<>();
    /**
     * Callbacks waiting for the page's answer, keyed by the id made in callHandler. Each is
     * removed when its answer arrives, so it runs at most once.
     */
    private final Map<String, WVJBResponseCallback> mResponseCallbacks = new HashMap<>();
    /** Scripts of messages sent before the bridge script is in the page; null once it is. */
    private List<String> mStartupScripts = new ArrayList<>();
    /**
     * Counter behind the callback ids; it is incremented before use, so the first id is java_cb_1.
     */
    private long mUniqueId;

    public WVJBWebView(Context context) {
        this(context, null);
    }

    public WVJBWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WVJBWebViewClient(this));
        addJavascriptInterface(this, WVJBConstants.INTERFACE);
    }

    public void registerHandler(String handlerName, WVJBHandler handler) {
        // A later registration under the same name replaces the earlier handler.
        mHandlers.put(handlerName, handler);
    }

    public void callHandler(String handlerName, Object data, WVJBResponseCallback callback) {
        WVJBMessage message = new WVJBMessage();
        message.handlerName = handlerName;
        message.data = data;
        message.callbackId = "java_cb_" + (++mUniqueId);
        mResponseCallbacks.put(message.callbackId, callback);
        sendMessage(message);
    }

    public void injectJavascriptFile() {
        try {
            // The whole asset is read into memory and evaluated as one script.
            InputStream in = getContext().getAssets().open(SCRIPT_FILE);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            in.close();
            evaluateJavascript(out.toString("UTF-8"), null);
        } catch (IOException e) {
            LogUtils.e(WVJBConstants.TAG, "Cannot read " + SCRIPT_FILE + ": " + e);
            return;
        }
        // Queued scripts run in the order they were sent, after the bridge script exists in the
        // page. Setting the list to null makes sendMessage evaluate at once from then on.
        if (mStartupScripts != null) {
            for (String script : mStartupScripts) {
                evaluateJavascript(script, null);
            }
            mStartupScripts = null;
        }
    }

    public void flushMessageQueue() {
        // Asks the page's script to hand over its queued messages, which then arrive through
        // handleMessages.
        evaluateJavascript("WebViewJavascriptBridge._fetchQueue();", null);
    }

    /**
     * Called by the page's script, on a thread of the WebView's, with a JSON array of messages.
     */
    @JavascriptInterface
    public void handleMessages(final String messagesJson) {
        // The work is posted to the main thread so that handlers, both maps and evaluateJavascript
        // are touched only there. A bad element stops the loop with a log line, but the messages
        // before it have already been handled.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONArray messages = new JSONArray(messagesJson);
                    for (int i = 0; i < messages.length(); i++) {
                        handleMessage(messages.getJSONObject(i));
                    }
                } catch (JSONException e) {
                    LogUtils.e(WVJBConstants.TAG, "Bad messages from the page: " + messagesJson);
                }
            }
        });
    }

    private void handleMessage(JSONObject json) {
        WVJBMessage message = new WVJBMessage();
        // optString with a null fallback keeps absent keys null, which the responseId test below
        // relies on.
        message.handlerName = json.optString("handlerName", null);
        message.callbackId = json.optString("callbackId", null);
        message.data = json.isNull("data") ? JSONObject.NULL : json.opt("data");
        message.responseId = json.optString("responseId", null);
        message.responseData = json.isNull("responseData") ? JSONObject.NULL : json.opt("responseData");

        // A message with a responseId answers an earlier callHandler; an id with no waiting
        // callback is ignored.
        if (message.responseId != null) {
            WVJBResponseCallback callback = mResponseCallbacks.remove(message.responseId);
            if (callback != null) {
                callback.callback(message.responseData);
            }
            return;
        }
        WVJBHandler handler = mHandlers.get(message.handlerName);
        if (handler == null) {
            LogUtils.e(WVJBConstants.TAG, "No handler for message from the page: " + json);
            return;
        }
        // The page's callbackId is captured so that the handler's answer, whenever it comes, goes
        // back as a response carrying that id.
        final String callbackId = message.callbackId;
        handler.request(message.data, new WVJBResponseCallback() {
            @Override
            public void callback(Object data) {
                WVJBMessage response = new WVJBMessage();
                response.responseId = callbackId;
                response.responseData = data;
                sendMessage(response);
            }
        });
    }

    private void sendMessage(WVJBMessage message) {
        // All five fields go in whether or not they are set, so requests and answers share one
        // shape.
        Map<String, Object> json = new HashMap<>();
        json.put("handlerName", message.handlerName);
        json.put("callbackId", message.callbackId);
        json.put("data", message.data);
        json.put("responseId", message.responseId);
        json.put("responseData", message.responseData);
        // JSON is a JavaScript literal, so the message goes into the script as it is.
        String script = "WebViewJavascriptBridge._handleMessageFromJava(" + new JSONObject(json) + ");";
        // Until injectJavascriptFile has flushed the queue, scripts are held so that none runs
        // before the bridge script defines _handleMessageFromJava.
        if (mStartupScripts != null) {
            mStartupScripts.add(script);
        } else {
            evaluateJavascript(script, null);
        }
    }
}
