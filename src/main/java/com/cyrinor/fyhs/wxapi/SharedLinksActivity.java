/*
 * Fills ShareSDK share parameters for a link share, choosing per platform which of the stored
 * title, text, image URL, link URL, site and site URL to send. Values start as defaults and can be
 * replaced one at a time through the setters, which ignore empty input, or all at once through
 * BaseLinks, which copies the bean as it is. When ShareSDK calls onShare for a platform, the
 * matching private helper checks lengths with CharsConfig and writes into the params. A value over
 * the limit shows a Toast built from the context given to setContext.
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
 * 按平台定制链接分享的内容
 */
public class SharedLinksActivity implements ShareContentCustomizeCallback, SharedTypeBean{
    /**
     * Default share values. They stay in effect unless a setter receives non-empty input or
     * BaseLinks overwrites them.
     */
    private      String  title = "示例平台";
    private String text = "示例平台-新手专项15%年化，快来注册吧！";
    private      String  imageUrl = "http://cdn.example/share.jpg";
    /**
     * url, siteUrl and titleUrl have no default, so the helpers skip them until a setter or
     * BaseLinks supplies one.
     */
    private      String       url;
    private String site = "分享";
    private String siteUrl;
    private String titleUrl;
    private Context context;
    public void setContext(Context context){
        this.context = context;
    }
    @Override
    public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
        // The three WeChat targets share getWechat and the two Alipay targets share getAlipay. Any
        // platform not matched here is only logged, and its params are left untouched.
        if (QQ.NAME.equals(platform.getName())) {
               getQQ(paramsToShare);
        } else if (QZone.NAME.equals(platform.getName())) {//qq空间
            getQQZone(paramsToShare);
        } else if (Wechat.NAME.equals(platform.getName())) {//微信
                getWechat(paramsToShare);
        } else if (WechatMoments.NAME.equals(platform.getName())) {//微信朋友圈
                getWechat(paramsToShare);
        } else if (WechatFavorite.NAME.equals(platform.getName())) {//微信收藏
                getWechat(paramsToShare);
        } else if (Alipay.NAME.equals(platform.getName())) {//支付宝
                getAlipay(paramsToShare);
        } else if (AlipayMoments.NAME.equals(platform.getName())) {//支付宝朋友圈
               getAlipay(paramsToShare);
        } else if (SinaWeibo.NAME.equals(platform.getName())) {//新浪微博
            // Weibo gets only the text with imageUrl appended directly, with no separator. The
            // limit check covers the text alone, so the appended URL is not counted toward it.
            if (!TextUtils.isEmpty(text)) {
                    boolean  maxValues = CharsConfig.isMaxValues(text, CharsConfig.sinaText);
                    if (maxValues){
                        Toast.makeText(context, "字数超范围了", Toast.LENGTH_SHORT).show();
                    }else {
                        paramsToShare.setText(text+imageUrl);
                    }
            }
        }else {
            Log.e("SharedLinksActivity", platform.getName() + "平台分享失败请检查参数是否正确。");
        }
    }
//  支付宝
    private void getAlipay(Platform.ShareParams paramsToShare) {
        // The share type is set before anything else, so Alipay always receives it. The other
        // fields are copied when non-empty, with no length check.
        paramsToShare.setShareType(4);
        if (!TextUtils.isEmpty(title)){
            paramsToShare.setTitle(title);
        }
        if (!TextUtils.isEmpty(text)) {
            paramsToShare.setText(text);
        }

        if (!TextUtils.isEmpty(imageUrl)) {
            paramsToShare.setImageUrl(imageUrl);
        }
        if (!TextUtils.isEmpty(url)) {
            paramsToShare.setUrl(url);
        }
    }
//    微信
    private void getWechat(Platform.ShareParams paramsToShare) {
        // The title is checked first. If it is over the WeChat limit, the method returns at once,
        // leaving text, image, URL and share type all unset.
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
            // Over-long text returns the same way, which skips the image, URL and share type below
            // while the title is already set.
            boolean  maxValues = CharsConfig.isMaxValues(text, CharsConfig.wechatText);
            if (maxValues){
                Toast.makeText(context,"字数超范围了",Toast.LENGTH_SHORT).show();
                return;
            }else {
                paramsToShare.setText(text);
            }
        }


        if (!TextUtils.isEmpty(imageUrl)) {
            paramsToShare.setImageUrl(imageUrl);
        }
        if (!TextUtils.isEmpty(url)) {
            paramsToShare.setUrl(url);
        }



        paramsToShare.setShareType(4);
    }

    //    qq空间
    private void getQQZone(Platform.ShareParams paramsToShare) {
        // QZone is the only target given site and siteUrl.
        if (!TextUtils.isEmpty(title)) {
            boolean  maxValues = CharsConfig.isMaxValues(title, CharsConfig.qqZoneTitle);
            if (maxValues){
                Toast.makeText(context,"字数超范围了",Toast.LENGTH_SHORT).show();
                return;
            }else{
                paramsToShare.setTitle(title);
            }
        }
        if (!TextUtils.isEmpty(titleUrl)){
            paramsToShare.setTitleUrl(titleUrl);
        }
        // Over-long text returns before imageUrl, site and siteUrl are set, though title and
        // titleUrl may already be in the params.
        if (!TextUtils.isEmpty(text)) {
            boolean  maxValues = CharsConfig.isMaxValues(text, CharsConfig.qqZoneText);
            if (maxValues){
                Toast.makeText(context,"字数超范围了",Toast.LENGTH_SHORT).show();
                return;
            }else {
                paramsToShare.setText(text);
            }
        }
        if (!TextUtils.isEmpty(imageUrl)){
            paramsToShare.setImageUrl(imageUrl);
        }
        if (!TextUtils.isEmpty(site)) {
            paramsToShare.setSite(site);
        }
        if (!TextUtils.isEmpty(siteUrl)) {
            paramsToShare.setSiteUrl(siteUrl);
        }
    }


    //    qq
    private void getQQ(Platform.ShareParams paramsToShare) {
        // QQ receives title, titleUrl, text and image, but no url or site values. An over-limit
        // title or text stops the method early.
        if (!TextUtils.isEmpty(title)) {
            boolean  maxValues = CharsConfig.isMaxValues(title, CharsConfig.qqTitle);
            if (maxValues){
                Toast.makeText(context,"字数超范围了",Toast.LENGTH_SHORT).show();
                return;
            }else{
                paramsToShare.setTitle(title);
            }
        }
        if (!TextUtils.isEmpty(titleUrl)){
            paramsToShare.setTitleUrl(titleUrl);
        }
        if (!TextUtils.isEmpty(text)) {
            boolean  maxValues = CharsConfig.isMaxValues(text, CharsConfig.qqText);
            if (maxValues){
                Toast.makeText(context,"字数超范围了",Toast.LENGTH_SHORT).show();
                return;
            }else {
                paramsToShare.setText(text);
            }
        }
        if (!TextUtils.isEmpty(imageUrl)) {
            paramsToShare.setImageUrl(imageUrl);
        }

    }


    /**
     * Each setter ignores null or empty input, so setTitle("") keeps the current title, whether
     * that is the default or an earlier value.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            this.title = title;
        }
    }
    public void setTitleUrl(String titleUrl){
        if (!TextUtils.isEmpty(titleUrl)){
            this.titleUrl = titleUrl;
        }
    }
    public void setText(String text) {
        if (!TextUtils.isEmpty(text)) {
            this.text = text;
        }
    }
    public void setImageUrl(String imageUrl) {
        if (!TextUtils.isEmpty(imageUrl)) {
            this.imageUrl = imageUrl;
        }
    }

    /**
     * Setting url here does not fill titleUrl or siteUrl. Only BaseLinks copies one URL into all
     * three.
     */
    public void setUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            this.url = url;
        }
    }

    public void setSite(String site) {
        if (!TextUtils.isEmpty(site)) {
            this.site = site;
        }
    }

    public void setSiteUrl(String siteUrl) {
        if (!TextUtils.isEmpty(siteUrl)) {
            this.siteUrl = siteUrl;
        }
    }

    @Override
    public void BaseText(BaseSharedText bean) {

    }

    @Override
    public void BaseImageAndText(BaseSharedImageAndText bean) {

    }

    /**
     * Replaces every stored value without the empty checks the setters use, so a null title in the
     * bean clears the default and the helpers then skip it. A null bean throws before any field
     * changes.
     */
    @Override
    public void BaseLinks(BaseSharedLinks bean) {
        if (bean==null){
            throw new NullPointerException("请上传分享参数");
        }
        title    = bean.getTitle();
        text     = bean.getText();
        imageUrl = bean.getImageUrl();
        // The single bean URL feeds url, siteUrl and titleUrl, so the QQ and QZone title link
        // points to the address sent to WeChat and Alipay.
        url        = bean.getUrl();
        siteUrl    = bean.getUrl();
        titleUrl   = bean.getUrl();
    }
}
