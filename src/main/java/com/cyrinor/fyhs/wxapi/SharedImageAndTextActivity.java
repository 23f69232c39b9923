/*
 * Supplies share content to the share SDK's customize callback. Title, links, text, image and site
 * are stored on the object, either field by field through setters or all at once from a
 * BaseSharedImageAndText bean, and onShare then copies them into ShareParams for the chosen
 * platform. Each platform helper checks lengths against CharsConfig; when a value is too long it
 * shows a toast through mContext and returns early, leaving the remaining parameters unset.
 * Setters keep the previous value when given an empty string, while BaseImageAndText overwrites
 * every field.
 */
package com.cyrinor.fyhs.wxapi;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.sharesdk.alipay.friends.Alipay;
import cn.sharesdk.alipay.moments.AlipayMoments;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.Platform.ShareParams;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.cyrinor.fyhs.sharedUtils.onekeyshare.ShareContentCustomizeCallback;

/**
 * 图片与文字类型分享
 * 
 */
public class SharedImageAndTextActivity implements ShareContentCustomizeCallback,
        SharedTypeBean {

    // 分享标题
    private String title;
    // 分享标题链接
    private String titleUrl;
    // 分享内容
    private String text;
    // 分享icon的url
    private String imageUrl;
    // 分享网站的名字
    private String site;
    // 分享网站的url
    private String siteUrl;
    // 上下文对象
    private Context mContext;

    /**
     * Picks the helper by comparing platform.getName() with each platform's NAME. All three WeChat
     * targets share getWechat, Alipay friends gets no parameters, Alipay Moments gets only a
     * toast, and any other platform is just logged.
     */
    @Override
    public void onShare(Platform platform, ShareParams paramsToShare) {
        if (QQ.NAME.equals(platform.getName())) {
            getQQ(paramsToShare);
        } else if (QZone.NAME.equals(platform.getName())) {
            getQQZone(paramsToShare);
        } else if (Wechat.NAME.equals(platform.getName())) {
            getWechat(paramsToShare);
        } else if (WechatFavorite.NAME.equals(platform.getName())) {
            getWechat(paramsToShare);
        } else if (WechatMoments.NAME.equals(platform.getName())) {
            getWechat(paramsToShare);
        } else if (Alipay.NAME.equals(platform.getName())) {
            // 支付宝好友不做处理
        } else if (AlipayMoments.NAME.equals(platform.getName())) {
           Toast.makeText(mContext, "不好意思生活圈不支持文字和图片分享", Toast.LENGTH_SHORT).show();
        } else if (SinaWeibo.NAME.equals(platform.getName())) {
            // Sina takes only text and image; text over 140 chars shows a toast and returns before
            // the image is set.
            if (!TextUtils.isEmpty(text)) {
                boolean maxValues = CharsConfig.isMaxValues(text, CharsConfig.sinaText);
                if (maxValues) {
                    Toast.makeText(mContext, "字数超范围了", Toast.LENGTH_SHORT).show();
                    return;
                }
                paramsToShare.setText(text);
            }
            if (!TextUtils.isEmpty(imageUrl))
                paramsToShare.setImageUrl(imageUrl);
        } else {
            Log.e("ImageAndTextActivity", platform.getName() + "平台分享失败请检查参数是否正确。");

        }

    }

    /**
     * 获取微信的值
     * 
     * @param paramsToShare
     **/
    private void getWechat(ShareParams paramsToShare) {

        // Only title and image are copied for WeChat, and the share type is set to SHARE_IMAGE. A
        // title over 256 chars returns early, so neither the image nor the share type is set.
        if (!TextUtils.isEmpty(title)) {
            boolean maxValues = CharsConfig.isMaxValues(title, CharsConfig.wechatTitle);
            if (maxValues) {
                Toast.makeText(mContext, "字数超范围了", Toast.LENGTH_SHORT).show();
                return;
            }
            paramsToShare.setTitle(title);
        }
        if (!TextUtils.isEmpty(imageUrl))
            paramsToShare.setImageUrl(imageUrl);
        paramsToShare.setShareType(Platform.SHARE_IMAGE);

    }

    /**
     * 获取支付宝好友的值
     * 
     * @param paramsToShare
     */
    private void getAlipay(ShareParams paramsToShare) {
        // Copies title, text and image with no length checks and marks the share as an image.
        if (!TextUtils.isEmpty(title))
            paramsToShare.setTitle(title);

        if (!TextUtils.isEmpty(text))
            paramsToShare.setText(text);

        if (!TextUtils.isEmpty(imageUrl))
            paramsToShare.setImageUrl(imageUrl);
        paramsToShare.setShareType(Platform.SHARE_IMAGE);

    }

    /**
     * 获取qqweb
     * 
     * @param paramsToShare
     */
    private void getQQWeb(ShareParams paramsToShare) {
        // Text is limited to qqWebText, 140 chars; a longer text returns before the image is set.
        if (!TextUtils.isEmpty(text)) {
            boolean maxValues = CharsConfig.isMaxValues(text, CharsConfig.qqWebText);
            if (maxValues) {
                Toast.makeText(mContext, "字数超范围了", Toast.LENGTH_SHORT).show();
                return;
            }
            paramsToShare.setText(text);
        }

        if (!TextUtils.isEmpty(imageUrl))
            paramsToShare.setImageUrl(imageUrl);
    }

    /**
     * 获取QQ的值
     * 
     * @param paramsToShare
     */
    private void getQQ(ShareParams paramsToShare) {
        // Title is checked before text. A 35-char title fails the 30 limit with nothing set, while
        // a valid title with a 45-char text leaves title and titleUrl set but text and image
        // unset.
        if (!TextUtils.isEmpty(title)) {
            boolean maxValues = CharsConfig.isMaxValues(title, CharsConfig.qqTitle);
            if (maxValues) {
                Toast.makeText(mContext, "字数超范围了", Toast.LENGTH_SHORT).show();
                return;
            }
            paramsToShare.setTitle(title);
        }
        if (!TextUtils.isEmpty(titleUrl))
            paramsToShare.setTitleUrl(titleUrl);

        if (!TextUtils.isEmpty(text)) {
            boolean maxValues = CharsConfig.isMaxValues(text, CharsConfig.qqText);
            if (maxValues) {
                Toast.makeText(mContext, "字数超范围了", Toast.LENGTH_SHORT).show();
                return;
            }
            paramsToShare.setText(text);
        }
        if (!TextUtils.isEmpty(imageUrl))
            paramsToShare.setImageUrl(imageUrl);

    }

    /**
     * 获取QQ空间的值
     * 
     * @param paramsToShare
     */
    private void getQQZone(ShareParams paramsToShare) {
        // Same order as getQQ, with limits of 200 for title and 600 for text; site and siteUrl are
        // only reached when both checks pass.
        if (!TextUtils.isEmpty(title)) {
            boolean maxValues = CharsConfig.isMaxValues(title, CharsConfig.qqZoneTitle);
            if (maxValues) {
                Toast.makeText(mContext, "字数超范围了", Toast.LENGTH_SHORT).show();
                return;
            }
            paramsToShare.setTitle(title);
        }
        if (!TextUtils.isEmpty(titleUrl))
            paramsToShare.setTitleUrl(titleUrl);

        if (!TextUtils.isEmpty(text)) {
            boolean maxValues = CharsConfig.isMaxValues(text, CharsConfig.qqZoneText);
            if (maxValues) {
                Toast.makeText(mContext, "字数超范围了", Toast.LENGTH_SHORT).show();
                return;
            }
            paramsToShare.setText(text);
        }
        if (!TextUtils.isEmpty(imageUrl))
            paramsToShare.setImageUrl(imageUrl);

        if (!TextUtils.isEmpty(site))
            paramsToShare.setSite(site);

        if (!TextUtils.isEmpty(siteUrl))
            paramsToShare.setSiteUrl(siteUrl);

    }

    /**
     * Empty or null input is ignored so an earlier value survives; the other string setters below
     * follow the same rule.
     */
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
     * Must be set before onShare reaches a toast, since every length failure and the Alipay
     * Moments branch use it.
     */
    public void setContext(Context mContext) {
        this.mContext = mContext;
    }

    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            this.title = title;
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

    public void setTitleUrl(String titleUrl) {
        if (!TextUtils.isEmpty(titleUrl)) {
            this.titleUrl = titleUrl;
        }
    }

    @Override
    public void BaseText(BaseSharedText bean) {

    }

    @Override
    public void BaseImageAndText(BaseSharedImageAndText bean) {
        // A null bean throws before any field changes; otherwise all six fields are replaced, even
        // with null or empty values, unlike the setters.
        if (bean == null) {
            throw new NullPointerException("请上传分享参数");
        }
        title = bean.getTitle();
        titleUrl = bean.getTitleUrl();
        text = bean.getText();
        imageUrl = bean.getImageUrl();
        site = bean.getSite();
        siteUrl = bean.getSiteUrl();
    }

    @Override
    public void BaseLinks(BaseSharedLinks bean) {

    }

}
