/*
 * Connects the collected share settings to the panel pages. show picks a page by orientation, and
 * the page reads getContext and getPlatformList to fill its grid. A tapped platform comes back to
 * share. Cells are plain Objects, either Platform instances or CustomerLogo entries, and the page
 * tells them apart.
 */
package com.cyrinor.fyhs.sharedUtils.onekeyshare;

import android.content.Context;
import android.content.res.Configuration;

import cn.sharesdk.alipay.friends.Alipay;
import cn.sharesdk.alipay.moments.AlipayMoments;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.cyrinor.fyhs.sharedUtils.onekeyshare.themes.classic.PlatformPage;
import com.cyrinor.fyhs.sharedUtils.onekeyshare.themes.classic.land.PlatformPageLand;

import java.util.ArrayList;

/** Holds what OnekeyShare collected and shares to the platform tapped in the panel. */
public class OnekeyShareThemeImpl {

    private Context context;
    private ShareContentCustomizeCallback customizeCallback;
    private PlatformActionListener callback;
    private ArrayList<CustomerLogo> customerLogos;

    /**
     * The logo list is kept as passed, so it is the same list OnekeyShare holds.
     */
    OnekeyShareThemeImpl(Context context, ShareContentCustomizeCallback customizeCallback,
            PlatformActionListener callback, ArrayList<CustomerLogo> customerLogos) {
        this.context = context;
        this.customizeCallback = customizeCallback;
        this.callback = callback;
        this.customerLogos = customerLogos;
    }

    /** Opens the landscape page when the screen is landscape, else the portrait one. */
    void show() {
        int orientation = context.getResources().getConfiguration().orientation;
        // PlatformPageLand is a PlatformPage, so one variable holds either. onCreate builds and
        // shows the dialog at once.
        PlatformPage page = orientation == Configuration.ORIENTATION_LANDSCAPE
                ? new PlatformPageLand(this) : new PlatformPage(this);
        page.onCreate();
    }

    public Context getContext() {
        return context;
    }

    /** The panel's cells: every platform, then the custom logos. */
    public ArrayList<Object> getPlatformList() {
        // Each call makes a new list with fresh platform objects. The platforms always come first
        // in this fixed order, followed by the custom logos.
        ArrayList<Object> platformList = new ArrayList<Object>();
        platformList.add(new Wechat());
        platformList.add(new WechatMoments());
        platformList.add(new WechatFavorite());
        platformList.add(new QQ());
        platformList.add(new QZone());
        platformList.add(new SinaWeibo());
        platformList.add(new Alipay());
        platformList.add(new AlipayMoments());
        platformList.addAll(customerLogos);
        return platformList;
    }

    /** Shares fresh params, filled for this platform by the customize callback. */
    public void share(Platform platform) {
        // Each share starts from empty params, so nothing from an earlier share carries over. The
        // listener is set before share so that the outcome reaches callback.
        Platform.ShareParams params = new Platform.ShareParams();
        customizeCallback.onShare(platform, params);
        platform.setPlatformActionListener(callback);
        platform.share(params);
    }
}
