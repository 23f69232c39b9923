/*
 * Connects a NewWebViewActivity to the JavaScript bridge of its WVJBWebView. The constructor
 * checks that both are present, then init sends an Initialization call to the page and registers
 * the named handlers the page can call. Each handler reads its argument as a JSONObject and acts
 * on the activity: starting screens, finishing the page, showing toasts, checking for updates,
 * dialing or sharing. It then answers the page through the bridge's response callback. Navigation
 * handlers first pass their data to checkFinishCurrentPage, which may finish the web page before
 * the next screen opens, and registerHandler lets callers add more handlers to the same view
 * later.
 */
package com.cyrinor.fyhs.web;

import android.content.Intent;

import cc.cyteria.sdk.gson.JsonUtils;
import cc.cyteria.sdk.jsbridge.WVJBWebView;
import cc.cyteria.sdk.jsbridge.WVJBWebView.WVJBHandler;
import cc.cyteria.sdk.jsbridge.WVJBWebView.WVJBResponseCallback;
import cc.cyteria.sdk.manager.AppManager;
import cc.cyteria.sdk.net.ApiRequestCallBack;
import cc.cyteria.sdk.net.ApiRequestDelegate;
import cc.cyteria.sdk.utils.LogUtils;
import cc.cyteria.sdk.utils.ToastUtil;

import cn.sharesdk.framework.Platform;

import com.cyrinor.fyhs.MainActivity;
import com.cyrinor.fyhs.MyApplication;
import com.cyrinor.fyhs.activity.DiscountCouponActivity;
import com.cyrinor.fyhs.activity.InvsetDetailTwoActivity;
import com.cyrinor.fyhs.activity.MoneyRecordDetailActivity;
import com.cyrinor.fyhs.activity.MyInvestActivity;
import com.cyrinor.fyhs.dialogutils.TempUpdateManager;
import com.cyrinor.fyhs.model.ShareTemp;
import com.cyrinor.fyhs.model.UpdateBean;
import com.cyrinor.fyhs.sharedUtils.SharedInterface;
import com.cyrinor.fyhs.utils.CommonUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WebViewHandler handler注册管理器
 * 
 */
public class WebViewHandlerManager {
    /**
     * Held for the life of the manager; the handlers use it as the Context for intents and network
     * requests, and as the page to finish.
     */
    private NewWebViewActivity mActivity;
    private WVJBWebView        mWebView;

    /**
     * Both arguments are required; a null one throws before any field is assigned, so no handler
     * is ever registered on a half-built manager.
     */
    public WebViewHandlerManager(NewWebViewActivity activity, WVJBWebView webView) {
        if (activity == null || webView == null) {
            throw new RuntimeException("activity and webView must not be null!");
        }

        this.mActivity = activity;
        this.mWebView = webView;

        // init runs last, after both fields are assigned, because every handler it registers
        // closes over mActivity and mWebView.
        init();
    }

    /**
     * Returns the same view so callers can chain further registrations. A name already used by
     * init is passed to the view as given, and the fate of the earlier handler is up to
     * WVJBWebView.
     */
    public WVJBWebView registerHandler(String handlerName, WVJBHandler handler) {
        mWebView.registerHandler(handlerName, handler);
        return this.mWebView;
    }

    /**
     * 初始化,注册handler
     */
    private void init() {
        // Sent before any handler is registered; the page's reply is only surfaced as a toast when
        // LogUtils reports debug mode, and is otherwise ignored.
        mWebView.callHandler("Initialization", "Initial……", new WVJBResponseCallback() {

            @Override
            public void callback(Object data) {
                if (LogUtils.isDebug()) {
                    ToastUtil.showShort(data.toString());
                }
            }
        });

        // 跳转到我的理财
        mWebView.registerHandler("goMyInvest", new WVJBHandler() {

            @Override
            public void request(Object data, WVJBResponseCallback callback) {
                // Runs before the new screen starts, so when the page asks to close, it finishes
                // first and MyInvestActivity opens with the web page no longer beneath it.
                checkFinishCurrentPage(data);
                mActivity.startActivity(new Intent(mActivity, MyInvestActivity.class));
                callback.callback("跳转成功");
            }
        });
        // 账户流水
        mWebView.registerHandler("goCapitalList", new WVJBHandler() {

            @Override
            public void request(Object data, WVJBResponseCallback callback) {
                checkFinishCurrentPage(data);
                mActivity.startActivity(new Intent(mActivity, MoneyRecordDetailActivity.class));
                callback.callback("跳转成功");
            }
        });
        // 跳转到优惠券
        mWebView.registerHandler("goRedBag", new WVJBHandler() {

            @Override
            public void request(Object data, WVJBResponseCallback callback) {
                checkFinishCurrentPage(data);
                mActivity.startActivity(new Intent(mActivity, DiscountCouponActivity.class));
                callback.callback("跳转成功");
            }
        });

        // 跳转到投资列表
        mWebView.registerHandler("goInvestList", new WVJBHandler() {

            @Override
            public void request(Object data, WVJBResponseCallback callback) {
                checkFinishCurrentPage(data);
                // The static tab index is written before the other activities are finished;
                // goAccount repeats the same steps with index 3.
                MainActivity.SE_CURRENT_TAB = 1;
                // Closes every activity except MainActivity, which also ends this web page; no new
                // activity is started here.
                AppManager.getAppManager().finishOtherActivity(MainActivity.class);
                callback.callback("跳转成功");
            }

        });
        // 跳转到账户中心
        mWebView.registerHandler("goAccount", new WVJBHandler() {

            @Override
            public void request(Object data, WVJBResponseCallback callback) {
                checkFinishCurrentPage(data);
                MainActivity.SE_CURRENT_TAB = 3;
                AppManager.getAppManager().finishOtherActivity(MainActivity.class);
                callback.callback("跳转成功");
            }
        });
        // 跳转到标的详情页
        mWebView.registerHandler("goInvestDetail", new WVJBHandler() {

            @Override
            public void request(Object data, WVJBResponseCallback callback) {
                // optString gives an empty string when borrowId is absent, so the detail screen
                // still opens, with an empty id extra.
                String borrowId = ((JSONObject) data).optString("borrowId");
                Intent intent = new Intent(mActivity, InvsetDetailTwoActivity.class);
                intent.putExtra("id", borrowId);
                mActivity.startActivity(intent);

                callback.callback("跳转成功");
            }
        });

        // 注册节点 本地展示信息
        mWebView.registerHandler("showToast", new WVJBHandler() {

            @Override
            public void request(Object data, WVJBResponseCallback callback) {
                // A missing show_msg yields an empty toast rather than an exception, and the reply
                // text never depends on the input.
                String toastMsg = ((JSONObject) data).optString("show_msg");
                ToastUtil.showShort(toastMsg);
                callback.callback("hello js!!");
            }
        });

        // 调起检测更新
        mWebView.registerHandler("checkUpdate", new WVJBHandler() {

            @Override
            public void request(Object data, WVJBResponseCallback callback) {
                // The request is asynchronous: the page is answered below at once, before the
                // server replies, and only a successful response reaches TempUpdateManager.
                new ApiRequestDelegate(mActivity).post("app_home/getAppEdition.dql",
                    null, new ApiRequestCallBack<UpdateBean>() {

                        @Override
                        public void onSuccess(UpdateBean response) {

                            TempUpdateManager.getInstance().checkUpdate(mActivity, response, true);
                        }
                    });
                callback.callback("已经调起检查更新");
            }

        });
        // js调用拨打电话号码
        mWebView.registerHandler("callPhone", new WVJBHandler() {
            @Override
            public void request(Object data, WVJBResponseCallback callback) {
                JSONObject json = (JSONObject) data;
                String phoneNum = json.optString("phoneNum");
                CommonUtil.ringUpTo(mActivity, phoneNum);
                // Echoes the received JSON back to the page unchanged after handing the number to
                // CommonUtil.
                callback.callback(json);
            }

        });
        // 获取userid
        mWebView.registerHandler("getUserId", new WVJBHandler() {

            @Override
            public void request(Object data, WVJBResponseCallback callback) {
                MyApplication application = (MyApplication) mActivity.getApplication();
                HashMap<String, String> map = new HashMap<String, String>();
                // Reads the userId field from the application object at call time, so the page
                // sees whatever value is current when it asks.
                map.put("userId", application.userId);
                JSONObject result = new JSONObject(map);
                callback.callback(result);
            }
        });

        // 分享
        mWebView.registerHandler("performShare", new WVJBHandler() {

            @Override
            public void request(Object data, WVJBResponseCallback callback) {
                JSONObject json = (JSONObject) data;
                // Final so the share listener below can fill it in later; the same object carries
                // status 0 for success and status 1 for every failure.
                final JSONObject resultJson = new JSONObject();
                boolean isShowShareBtn = json.optBoolean("showShareBtn");
                try {
                    // With showShareBtn true, the parsed ShareTemp is only stored on the activity
                    // and the page is answered at once. With it false or missing, the share runs
                    // now and the answer waits for the SDK listener.
                    if (isShowShareBtn) {
                        ShareTemp shareTemp = JsonUtils.deserialize(data.toString(), ShareTemp.class);
                        mActivity.setShareTemp(shareTemp);
                        callback.callback("成功");
                    } else {
                        ShareTemp shareTemp = JsonUtils.deserialize(data.toString(), ShareTemp.class);
                        // Exactly one of the three listener methods answers the page, so the
                        // response arrives only after the share completes, fails or is cancelled.
                        mActivity.performShareWithData(shareTemp, new SharedInterface() {

                            @Override
                            public void onError(Platform platform, int action, Throwable throwable) {
                                try {
                                    resultJson.put("status", 1);
                                    resultJson.put("msg", "分享出错");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                callback.callback(resultJson);
                            }

                            @Override
                            public void onComplete(Platform platform, int action,
                                    HashMap<String, Object> res) {
                                try {
                                    resultJson.put("status", 0);
                                    resultJson.put("msg", "分享成功");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                callback.callback(resultJson);
                            }

                            @Override
                            public void onCancel(Platform platform, int action) {
                                try {
                                    resultJson.put("status", 1);
                                    resultJson.put("msg", "用户取消分享");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                callback.callback(resultJson);
                            }
                        });
                    }

                } catch (Exception e1) {
                    // Any exception from deserializing or starting the share lands here and is
                    // reported to the page as status 1 with a parameter error message.
                    e1.printStackTrace();
                    try {
                        resultJson.put("status", 1);
                        resultJson.put("msg", "js 传递的参数错误");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    callback.callback(resultJson);
                }

            }
        });

    }

    /**
     * 是否关闭页面
     * 
     * @param data
     */
    private void checkFinishCurrentPage(Object data) {
        // Data whose string form is "null" means no options were sent, and the page stays open.
        if (!"null".equals(data.toString())) {
            JSONObject js = (JSONObject) data;
            if (js.has("isFinishCurrentPage")) {
                String code = js.optString("isFinishCurrentPage");
                // Only a value of 0 finishes the page: {"isFinishCurrentPage":"0"} closes it,
                // while {"isFinishCurrentPage":1} keeps it open. A non-numeric string makes
                // Integer.valueOf throw NumberFormatException out of the handler.
                if (0 == Integer.valueOf(code)) {
                    mActivity.finish();
                }
            }
        }

    }
}
