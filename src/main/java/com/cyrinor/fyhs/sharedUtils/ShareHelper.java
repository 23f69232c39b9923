/*
 * Fetches share content from the server and opens the share panel with it, adding a copy-link
 * button. performShare builds the request map, runs it through RetrofitClient on the IO thread,
 * and passes each ShareTemp to performShareWithData on the main thread. That method registers the
 * copy icon on a fresh SharedManager before calling sharedLinks. copy puts text on the system
 * clipboard and shows a toast.
 */
package com.cyrinor.fyhs.sharedUtils;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import cc.cyteria.sdk.utils.ToastUtil;

import com.cyrinor.fyhs.R;
import com.cyrinor.fyhs.http.ApiService;
import com.cyrinor.fyhs.http.RetrofitClient;
import com.cyrinor.fyhs.model.ShareTemp;
import com.cyrinor.fyhs.model.SharedLinksBean;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 分享帮助类
 */

public class ShareHelper {
    /**
     * Requests share data for this user and activity on the IO thread, then opens the panel on the
     * main thread. A failed request reaches sharedInterface's onError, with no platform.
     */
    public static void performShare(final Context context, String userId, String activityId, final SharedInterface sharedInterface) {
        Map<String, String> map = new HashMap<>();
        map.put("userid",userId);
        map.put("activityId",activityId);
        // onNext opens the panel, so results are delivered on the main thread.
        RetrofitClient.getInstance(ApiService.class)
                .getRecomUrl(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ShareTemp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Action 0 is passed because no platform action began.
                        sharedInterface.onError(null, 0, throwable);
                    }

                    @Override
                    public void onNext(final ShareTemp recomUrl) {
                        ShareHelper.performShareWithData(context, recomUrl, sharedInterface);
                    }
                });
    }

    /**
     * context must be an Activity because it is cast for SharedManager; any other Context type
     * throws ClassCastException.
     */
    public static void performShareWithData(final Context context, final ShareTemp recomUrl,  final SharedInterface sharedInterface) {
        final String url = recomUrl.getShareUrl();
        // setSelfUI must come before sharedLinks on this same instance. A new SharedManager is
        // made on each call, so the icon does not carry over from earlier shares.
        SharedManager sharedManager = SharedManager.getInstance((Activity) context);
        // 在分享面板中添加一个自定义平台，点击后复制链接
        sharedManager.setSelfUI(R.mipmap.share_webpage, "复制黏贴", new SharedClickListener() {
            @Override
            public void viewClick(View view) {
                // url is captured as final, so a tap copies the link from this response.
                ShareHelper.copy(url, context);
            }
        }, true);
        SharedLinksBean bean = new SharedLinksBean();
        //分享文本
        bean.setText(recomUrl.getContent());
        //分享标题
        bean.setTitle(recomUrl.getShareTitle());
        //分享的封面图片链接
        bean.setImageUrl(recomUrl.getImageUrl());
        //分享点击后的跳转链接
        bean.setUrl(url);
        sharedManager.sharedLinks(bean, sharedInterface);
    }

    /**
     * 复制
     *
     * @param data    复制数据
     * @param context Context
     */
    public static void copy(String data, Context context) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        clipboardManager.setText(data);
        ToastUtil.showShort("您已复制邀请链接");
    }
}
