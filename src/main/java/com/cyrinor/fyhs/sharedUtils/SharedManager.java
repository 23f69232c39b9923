/*
 * Builds and shows a OnekeyShare panel for one of three kinds of content: text, image with text,
 * or a link. Each share method makes a new OnekeyShare with SSO off and loads the bean into the
 * matching customize callback. It then forwards the panel's results to the given SharedInterface
 * and shows the panel. setSelfUI stores an optional extra icon, which the next share call adds
 * through createUI and then switches off. getInstance returns a new instance on each call.
 */
package com.cyrinor.fyhs.sharedUtils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.cyrinor.fyhs.sharedUtils.onekeyshare.OnekeyShare;
import com.cyrinor.fyhs.wxapi.BaseSharedImageAndText;
import com.cyrinor.fyhs.wxapi.BaseSharedLinks;
import com.cyrinor.fyhs.wxapi.BaseSharedText;
import com.cyrinor.fyhs.wxapi.SharedImageAndTextActivity;
import com.cyrinor.fyhs.wxapi.SharedLinksActivity;
import com.cyrinor.fyhs.wxapi.SharedTextActivity;

import java.util.HashMap;

public class SharedManager {

    /**
     * The Activity from getInstance. It is used to show the panel, to load icon bitmaps and as the
     * context for each customize callback.
     */
    private Context mContext;
    /**
     * There is one customize callback per content kind. Each is created once per manager and
     * reused, and every share call overwrites its context and bean.
     */
    private SharedTextActivity sharedActivity;
    private SharedImageAndTextActivity sharedImageAndTextActivity;
    private SharedLinksActivity sharedLinksActivity;
    private SharedClickListener mListener;
    //是否在分享面板中显示自定义图标
    private boolean mUseIcon = false;
    /**
     * Icon resource id, label and tap listener from setSelfUI. They stay set after use; only
     * mUseIcon is cleared.
     */
    private int mResId;
    private String mText;

    private SharedManager(Activity context) {
        mContext = context;
        sharedActivity = new SharedTextActivity();
        sharedImageAndTextActivity = new SharedImageAndTextActivity();
        sharedLinksActivity = new SharedLinksActivity();
    }

    /**
     * Not a singleton: each call returns a fresh manager, so setSelfUI must be called on the same
     * instance that then shares.
     */
    public static SharedManager getInstance(Activity context) {
        return new SharedManager(context);
    }

    /**
     * 分享文本
     */
    public void sharedText(BaseSharedText bean, final SharedInterface sharedInterface) {

        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // Loads the context and bean into the reused text callback before registering it,
        // replacing whatever the last sharedText call left.
        sharedActivity.setContext(mContext);
        sharedActivity.BaseText(bean);
        oks.setShareContentCustomizeCallback(sharedActivity);
        // Wraps sharedInterface so each panel result is passed on with the same platform, action
        // and data.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
                sharedInterface.onComplete(platform, action, data);
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                sharedInterface.onError(platform, action, throwable);
            }

            @Override
            public void onCancel(Platform platform, int action) {
                sharedInterface.onCancel(platform, action);
            }
        });
        // The custom icon is added only when setSelfUI turned it on. Clearing mUseIcon afterwards
        // means a second share on this instance shows no icon unless setSelfUI is called again.
        if (mUseIcon) {
            createUI(oks, mResId, mText, mListener);
            //置为空 防止上次的影响
            mUseIcon = false;
        }

        oks.show(mContext);
    }

    /**
     * Adds setSelfUI's icon and label to this panel. A tap goes to the listener from setSelfUI, which must
     * be non-null while the icon is on.
     */
    private void createUI(OnekeyShare oks, int resId, String label, final SharedClickListener listener) {
        // Decodes the resource into a new Bitmap each time a panel is built.
        Bitmap enableLogo = BitmapFactory.decodeResource(mContext.getResources(), resId);
        oks.setCustomerLogo(enableLogo, label,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.viewClick(v);
                    }
                });
    }

    /**
     * 分享文本和图片
     */
    public void sharedImageAndText(BaseSharedImageAndText bean, final SharedInterface sharedInterface) {

        // Same steps as sharedText, but with the image-and-text callback and bean.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        sharedImageAndTextActivity.setContext(mContext);
        sharedImageAndTextActivity.BaseImageAndText(bean);
        oks.setShareContentCustomizeCallback(sharedImageAndTextActivity);
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
                sharedInterface.onComplete(platform, action, data);
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                sharedInterface.onError(platform, action, throwable);
            }

            @Override
            public void onCancel(Platform platform, int action) {
                sharedInterface.onCancel(platform, action);
            }
        });
        if (mUseIcon) {
            createUI(oks, mResId, mText, mListener);
            //置为空 防止上次的影响
            mUseIcon = false;
        }

        oks.show(mContext);
    }

    /**
     * 分享文本和链接
     */
    public void sharedLinks(BaseSharedLinks bean, final SharedInterface sharedInterface) {

        // Same steps as sharedText, but with the link callback; this is the path ShareHelper uses.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        sharedLinksActivity.setContext(mContext);
        sharedLinksActivity.BaseLinks(bean);
        oks.setShareContentCustomizeCallback(sharedLinksActivity);
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
                sharedInterface.onComplete(platform, action, data);
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                sharedInterface.onError(platform, action, throwable);
            }

            @Override
            public void onCancel(Platform platform, int action) {
                sharedInterface.onCancel(platform, action);
            }
        });
        if (mUseIcon) {
            createUI(oks, mResId, mText, mListener);
            //置为空 防止上次的影响
            mUseIcon = false;
        }

        oks.show(mContext);
    }

    //设置下一次分享时显示的自定义图标
    public void setSelfUI(int resId, String name, SharedClickListener sharedClickListener, boolean useIcon) {
        // Only stores the values. Nothing is shown until the next share call, which reads them
        // when useIcon is true.
        mResId = resId;
        mText = name;
        mListener = sharedClickListener;
        mUseIcon = useIcon;
    }
}
