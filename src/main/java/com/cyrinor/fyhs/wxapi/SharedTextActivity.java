/*
 * Fills ShareSDK share parameters for a plain-text share, sending title, title URL and text where
 * the target platform takes them. Values arrive through the setters, which ignore empty input, or
 * through BaseText, which copies the bean as it is. onShare dispatches on the platform name. QQ
 * and Alipay Moments get only a Toast and no params, and values over a CharsConfig limit also show
 * a Toast using the context given to setContext.
 */
package com.cyrinor.fyhs.wxapi;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.sharesdk.alipay.friends.Alipay;
import cn.sharesdk.alipay.moments.AlipayMoments;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.cyrinor.fyhs.sharedUtils.onekeyshare.ShareContentCustomizeCallback;

/**
 * 按平台定制纯文字分享的内容
 */

public class SharedTextActivity implements ShareContentCustomizeCallback,SharedTypeBean {
    /**
     * There are no defaults. Each field stays null until a setter or BaseText fills it, and the
     * helpers skip null fields.
     */
    private String title;
    private String text;
    private String titleUrl;
    private Context context;

    @Override
    public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
        // QQ and Alipay Moments are refused with a Toast, Weibo gets the text only, and any
        // unmatched platform is only logged.
        if (QQ.NAME.equals(platform.getName())) {
            Toast.makeText(context,"不好意思qq分享不支持纯文字分享",Toast.LENGTH_SHORT).show();
        } else if (QZone.NAME.equals(platform.getName())) {//qq空间
                getQQZone(paramsToShare);
        } else if (Wechat.NAME.equals(platform.getName())) {//微信
                getWechat(paramsToShare);
      } else if (WechatFavorite.NAME.equals(platform.getName())) {//微信收藏
                getWechat(paramsToShare);
      } else if (WechatMoments.NAME.equals(platform.getName())) {//微信朋友圈
                getWechat(paramsToShare);
        } else if (Alipay.NAME.equals(platform.getName())) {//支付宝

            getAlipay(paramsToShare);
        } else if (AlipayMoments.NAME.equals(platform.getName())) {//支付宝朋友圈
            Toast.makeText(context,"不好意思生活圈不支持文字分享",Toast.LENGTH_SHORT).show();

        } else if (SinaWeibo.NAME.equals(platform.getName())) {//新浪微博
            if (!TextUtils.isEmpty(text)) {
                boolean  maxValues = CharsConfig.isMaxValues(text, CharsConfig.sinaText);
                if (maxValues){
                    Toast.makeText(context, "字数超范围了", Toast.LENGTH_SHORT).show();
                }else {
                    paramsToShare.setText(text);
                }
            }
        }else {
            Log.e("SharedTextActivity", platform.getName() + "平台分享失败请检查参数是否正确。");
        }
    }
// qq空间分享
    private void getQQZone(Platform.ShareParams paramsToShare) {
        // An over-long title returns before titleUrl and text are written. Over-long text only
        // shows a Toast, leaving title and titleUrl already set.
        if (!TextUtils.isEmpty(title)){
            boolean  maxValues = CharsConfig.isMaxValues(title, CharsConfig.qqZoneTitle);
            if (maxValues){
                Toast.makeText(context,"字数超范围了",Toast.LENGTH_SHORT).show();
                return;
            }else{
                paramsToShare.setTitle(title);
            }
        }
        if (!TextUtils.isEmpty(titleUrl)) {
            paramsToShare.setTitleUrl(titleUrl);
        }
        if (!TextUtils.isEmpty(text)) {
            // The text limit here is the literal 40 passed to isMaxValues.
            boolean  maxValues = CharsConfig.isMaxValues(text, 40);
            if (maxValues){
                Toast.makeText(context,"字数超范围了",Toast.LENGTH_SHORT).show();
            }else {
                paramsToShare.setText(text);
            }
        }

    }
//    支付宝
    private void getAlipay(Platform.ShareParams paramsToShare) {
        if (!TextUtils.isEmpty(title)){
            paramsToShare.setTitle(title);
        }
        if (!TextUtils.isEmpty(text)){
            paramsToShare.setText(text);
        }

        // The share type is set unconditionally, even when title and text are both empty.
        paramsToShare.setShareType(1);
    }
//    微信
private void getWechat(Platform.ShareParams paramsToShare) {
    // A title over the WeChat limit returns with nothing set. The text is checked only after the
    // title passes or is empty.
    if (!TextUtils.isEmpty(title)){
        boolean  maxValues = CharsConfig.isMaxValues(title, CharsConfig.wechatTitle);
        if (maxValues){
            Toast.makeText(context,"字数超范围了",Toast.LENGTH_SHORT).show();
            return;
        }else{
            paramsToShare.setTitle(title);
        }
    }

    if (!TextUtils.isEmpty(text)){
        boolean  maxValues = CharsConfig.isMaxValues(text, CharsConfig.wechatText);
        if (maxValues){
            Toast.makeText(context,"字数超范围了",Toast.LENGTH_SHORT).show();
        }else {
            paramsToShare.setText(text);
        }
    }
}
    /**
     * Setters skip null or empty input and keep the previous value.
     */
    public void setText(String text) {
        if (!TextUtils.isEmpty(text)) {
            this.text = text;
        }
    }
    public void setContext(Context context){
        this.context = context;
    }
    public void setTitle(String title){
        if (!TextUtils.isEmpty(title)){
            this.title = title;
        }
    }
    public void setTitleUrl(String titleUrl){
        if (!TextUtils.isEmpty(titleUrl)){
            this.titleUrl = titleUrl;
        }
    }

    @Override
    public void BaseText(BaseSharedText bean) {
        // Unlike the setters, BaseText copies null or empty values too, clearing earlier ones. A
        // null bean throws before any field changes.
        if (bean==null){
            throw new NullPointerException("请上传分享参数");
        }
        text = bean.getText();
        title    = bean.getTitle();
        titleUrl     = bean.getTitleUrl();
    }

    @Override
    public void BaseImageAndText(BaseSharedImageAndText bean) {

    }

    @Override
    public void BaseLinks(BaseSharedLinks bean) {

    }
}
