/*
 * Robolectric tests that play the web page's side of the JavaScript bridge in NewWebViewActivity.
 * Setup builds MainActivity, takes the activity it started, builds NewWebViewActivity from that
 * intent, checks that the web view loaded BASE_URL and then signals that the bridge has loaded.
 * fromPage hands a JSON array of messages to Java the way the page would. toPage unwraps the last
 * script Java evaluated back into a message. answer joins the two to call one handler and return
 * its responseData. Each check reads only the latest evaluated script, so every call must be
 * checked before the next one is made.
 */
package com.cyrinor.fyhs.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import backend.BackendStandIn;
import cc.cyteria.sdk.jsbridge.WVJBConstants;
import cc.cyteria.sdk.jsbridge.WVJBWebView;
import cc.cyteria.sdk.utils.HttpConstans;

import com.cyrinor.fyhs.MainActivity;
import com.cyrinor.fyhs.MyApplication;
import com.cyrinor.fyhs.R;
import com.cyrinor.fyhs.Waits;
import com.cyrinor.fyhs.activity.DiscountCouponActivity;
import com.cyrinor.fyhs.activity.InvsetDetailTwoActivity;
import com.cyrinor.fyhs.activity.MyInvestActivity;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebViewHandlerManagerTest {

    /**
     * Every message sent to the page is a script with this prefix. toPage strips the prefix and
     * the trailing ");" to get the message JSON.
     */
    private static final String TO_PAGE = "WebViewJavascriptBridge._handleMessageFromJava(";
    private MainActivity main;
    private NewWebViewActivity page;
    private WVJBWebView webView;

    @Before
    public void startAppAndLoadBridge() {
        // setup runs create, start and resume. The next line expects that MainActivity has started
        // the web page activity by then.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        page = Robolectric.buildActivity(NewWebViewActivity.class, intent).setup().get();
        webView = (WVJBWebView) page.findViewById(R.id.web_view);
        assertEquals(HttpConstans.BASE_URL, shadowOf(webView).getLastLoadedUrl());
        // This imitates bridge.js announcing itself. The first test expects the Initialization
        // message to be the last script evaluated after this call.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "cyrinor://__BRIDGE_LOADED__");
    }

    /** Hands the page's queued messages over as bridge.js does. */
    private void fromPage(String messages) {
        // The queue signal should make Java ask for the queue. Checking for _fetchQueue here shows
        // whether the signal was heard before the messages are handed over as the page's reply.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "cyrinor://__WVJB_QUEUE_MESSAGE__");
        assertEquals("WebViewJavascriptBridge._fetchQueue();", shadowOf(webView).getLastEvaluatedJavascript());
        ((WVJBWebView) shadowOf(webView).getJavascriptInterface(WVJBConstants.INTERFACE)).handleMessages(messages);
        // Handler work posted to the main looper runs here, so answers, toasts and started intents
        // exist before the caller asserts on them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private JSONObject toPage() throws Exception {
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(script, script.startsWith(TO_PAGE) && script.endsWith(");"));
        // For example, the script _handleMessageFromJava({"responseId":"cb_x"}); is cut from the
        // end of the prefix to length minus 2, which leaves {"responseId":"cb_x"}.
        return new JSONObject(script.substring(TO_PAGE.length(), script.length() - 2));
    }

    private Object answer(String handlerName, String data) throws Exception {
        // For example, answer("goRedBag", null) sends
        // [{"handlerName":"goRedBag","callbackId":"cb_goRedBag"}]. With "{}" it adds ,"data":{}.
        // data is spliced in as raw JSON, so callers must quote strings themselves.
        fromPage("[{\"handlerName\":\"" + handlerName + "\",\"callbackId\":\"cb_" + handlerName
                + "\"" + (data == null ? "" : ",\"data\":" + data) + "}]");
        JSONObject answer = toPage();
        // The echoed callbackId proves the last script is the answer to this call and not some
        // earlier message.
        assertEquals("cb_" + handlerName, answer.getString("responseId"));
        // This is a String or a JSONObject, depending on what the handler answered, and callers
        // cast it.
        return answer.get("responseData");
    }

    private Intent nextStarted() {
        // Robolectric removes each intent as it is read, so tests must read intents in the order
        // they were started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void initializationReachesPageAndNavigationHandlersOpenScreens() throws Exception {
        // No call has been made yet, so the last script is still the message sent when the bridge
        // loaded.
        JSONObject initialization = toPage();
        assertEquals("Initialization", initialization.getString("handlerName"));
        assertEquals("Initial……", initialization.getString("data"));

        assertEquals("跳转成功", answer("goInvestDetail", "{\"borrowId\":\"42\"}"));
        Intent detail = nextStarted();
        assertEquals(InvsetDetailTwoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("42", detail.getStringExtra("id"));

        assertEquals("跳转成功", answer("goRedBag", null));
        assertEquals(DiscountCouponActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(page.isFinishing());

        // The test expects isFinishCurrentPage 0 to close the page. goRedBag, which has no data,
        // left the page open.
        assertEquals("跳转成功", answer("goMyInvest", "{\"isFinishCurrentPage\":0}"));
        assertEquals(MyInvestActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void tabHandlersCloseEveryActivityButMain() throws Exception {
        answer("goInvestList", "{}");
        // SE_CURRENT_TAB is static, so its value carries over between tests in the same JVM. Each
        // check reads it right after the call that sets it.
        assertEquals(1, MainActivity.SE_CURRENT_TAB);
        assertEquals("跳转成功", answer("goAccount", "{}"));
        assertEquals(3, MainActivity.SE_CURRENT_TAB);
        assertTrue(page.isFinishing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void toastPhoneAndUserIdHandlersAnswerThePage() throws Exception {
        assertEquals("hello js!!", answer("showToast", "{\"show_msg\":\"投资成功\"}"));
        assertEquals("投资成功", ShadowToast.getTextOfLatestToast());

        assertEquals("10086", ((JSONObject) answer("callPhone", "{\"phoneNum\":\"10086\"}")).getString("phoneNum"));
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());

        ((MyApplication) page.getApplication()).userId = "1001";
        assertEquals("1001", ((JSONObject) answer("getUserId", null)).getString("userId"));
    }

    @Test
    public void pageResponseReachesStoredCallbackAndUnknownHandlerIsDropped() throws Exception {
        final Object[] received = new Object[1];
        // This is a call that Java starts. The callbackId sent to the page must come back as
        // responseId to reach this lambda, and the one-element array lets the lambda store what it
        // receives.
        webView.callHandler("pageHandler", "ping", data -> received[0] = data);
        String callbackId = toPage().getString("callbackId");

        fromPage("[{\"responseId\":\"" + callbackId + "\",\"responseData\":{\"pong\":1}}]");
        assertEquals(1, ((JSONObject) received[0]).getInt("pong"));

        fromPage("[{\"handlerName\":\"noSuchHandler\",\"callbackId\":\"cb_x\"}]");
        // An unknown handler gets no answer at all, so the last script is still the _fetchQueue
        // call made inside fromPage.
        assertEquals("WebViewJavascriptBridge._fetchQueue();", shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void checkUpdateShowsTheBackendsNewEditionOrSaysUpToDate() throws Exception {
        BackendStandIn server = BackendStandIn.start(new File("stubs/backend/data.json"));
        // BASE_URL is static and is pointed at the local server, so it is saved here and restored
        // in finally for the other tests.
        String baseUrl = HttpConstans.BASE_URL;
        try {
            HttpConstans.BASE_URL = server.baseUrl();
            assertEquals("已经调起检查更新", answer("checkUpdate", null));
            // The update check answers through the HTTP server and not at once, so the test polls
            // for the dialog instead of asserting straight away.
            Waits.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            assertEquals("发现新版本", shadowOf(dialog).getTitle().toString());
            server.stop();

            File upToDate = File.createTempFile("editions", ".json");
            // The only edition here has update false, so the expected result is the up-to-date
            // toast and no dialog.
            Files.write(upToDate.toPath(), "{\"editions\":[{\"versionCode\":13,\"update\":false}]}".getBytes("UTF-8"));
            server = BackendStandIn.start(upToDate);
            HttpConstans.BASE_URL = server.baseUrl();
            answer("checkUpdate", null);
            Waits.until(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            HttpConstans.BASE_URL = baseUrl;
            // This stops whichever server is assigned at that moment: the second one, or the first
            // if a failure came before it was replaced.
            server.stop();
        }
    }

    private void tapFirstPlatformOfSharePanel() {
        ViewGroup content = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        GridView grid = (GridView) content.getChildAt(0);
        // Building position 0 with no view to reuse and then clicking it picks the first platform
        // in the panel.
        grid.getAdapter().getView(0, null, grid).performClick();
    }

    @Test
    public void performShareShowsShareButtonOrAnswersBadParameters() throws Exception {
        View shareButton = page.findViewById(R.id.btn_share);
        // The share button stays hidden until performShare asks for it with showShareBtn.
        assertEquals(View.GONE, shareButton.getVisibility());
        assertEquals("成功", answer("performShare",
                "{\"showShareBtn\":true,\"shareUrl\":\"http://x.example/a\",\"shareTitle\":\"邀请\"}"));
        assertEquals(View.VISIBLE, shareButton.getVisibility());
        shareButton.performClick();
        tapFirstPlatformOfSharePanel();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        // Without showShareBtn the panel opens at once and the answer comes only after a platform
        // is picked. That is why the call goes through fromPage and toPage is read after the tap,
        // and why status 0 marks success.
        fromPage("[{\"handlerName\":\"performShare\",\"callbackId\":\"cb_panel\",\"data\":{\"shareUrl\":\"http://x.example/a\"}}]");
        tapFirstPlatformOfSharePanel();
        JSONObject shared = toPage();
        assertEquals("cb_panel", shared.getString("responseId"));
        assertEquals(0, shared.getJSONObject("responseData").getInt("status"));

        // A shareUrl that is not a string is expected to give status 1 and an error message
        // instead of opening a panel.
        JSONObject bad = (JSONObject) answer("performShare", "{\"shareUrl\":{\"not\":\"a string\"}}");
        assertEquals(1, bad.getInt("status"));
        assertEquals("js 传递的参数错误", bad.getString("msg"));
    }
}
