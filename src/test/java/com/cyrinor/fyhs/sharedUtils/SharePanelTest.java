/*
 * Tests the share panel dialog. ShareHelper or SharedManager opens it, and the helpers find its
 * GridView, read every cell's label and tap a cell by label. result records the fields the
 * platform reports when a share completes. The tests cover a link share, an over-long title, a
 * text share that is refused, an image share, copying a link the backend built, and the landscape
 * adapter.
 */
package com.cyrinor.fyhs.sharedUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import backend.BackendStandIn;
import cc.cyteria.sdk.gson.JsonUtils;
import cc.cyteria.sdk.utils.HttpConstans;
import cn.sharesdk.framework.Platform;

import com.cyrinor.fyhs.Waits;
import com.cyrinor.fyhs.activity.DiscountCouponActivity;
import com.cyrinor.fyhs.model.ShareTemp;
import com.cyrinor.fyhs.sharedUtils.onekeyshare.themes.classic.land.PlatformPageAdapterLand;
import com.cyrinor.fyhs.wxapi.BaseSharedImageAndText;
import com.cyrinor.fyhs.wxapi.BaseSharedText;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SharePanelTest {

    /** The fields the platform reported as shared; null until a share completes. */
    private HashMap<String, Object> shared;

    /**
     * Only onComplete records anything. On a toast-only outcome the tests expect onComplete to
     * arrive with an empty map, not error or cancel.
     */
    private final SharedInterface result = new SharedInterface() {
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
            shared = data;
        }

        @Override
        public void onError(Platform platform, int action, Throwable throwable) {
        }

        @Override
        public void onCancel(Platform platform, int action) {
        }
    };

    private Activity activity;

    /** A text or image-and-text share without links. */
    private static class Content implements BaseSharedText, BaseSharedImageAndText {
        /**
         * The link getters return null, so these shares carry only title, text and image.
         */
        private final String title;
        private final String text;
        private final String imageUrl;

        Content(String title, String text, String imageUrl) {
            this.title = title;
            this.text = text;
            this.imageUrl = imageUrl;
        }

        public String getTitle() { return title; }
        public String getTitleUrl() { return null; }
        public String getText() { return text; }
        public String getImageUrl() { return imageUrl; }
        public String getSite() { return null; }
        public String getSiteUrl() { return null; }
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(DiscountCouponActivity.class).setup().get();
    }

    private static ShareTemp shareTemp(String title) {
        // The title is inserted into the JSON without escaping, so it must not contain quotes or
        // backslashes.
        return JsonUtils.deserialize("{\"shareUrl\":\"http://site.example/invite\",\"shareTitle\":\"" + title
                + "\",\"content\":\"注册有礼\",\"imageUrl\":\"http://site.example/i.png\"}", ShareTemp.class);
    }

    private static GridView panel() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The panel must be the newest dialog and must be showing. The GridView is the first child
        // of its content view.
        return (GridView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static List<String> labels(GridView grid) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < grid.getCount(); i++) {
            // Builds a new cell for each position, with the label at child 1 as the adapter lays
            // it out, instead of reading the grid's on-screen children.
            ViewGroup cell = (ViewGroup) grid.getAdapter().getView(i, null, grid);
            labels.add(((TextView) cell.getChildAt(1)).getText().toString());
        }
        return labels;
    }

    private static void tap(String label) {
        GridView grid = panel();
        // indexOf returns -1 for a label that is not present, and getView(-1) then throws
        // IndexOutOfBoundsException. The newly built cell's listener still reports the tapped item
        // to the page.
        grid.getAdapter().getView(labels(grid).indexOf(label), null, grid).performClick();
        // Any tap on the panel closes it.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void linkShareToWechatSharesTitleTextImageAndUrlAsWebPage() {
        ShareHelper.performShareWithData(activity, shareTemp("邀请好友"), result);
        GridView grid = panel();
        // Nine cells: eight platforms, then the copy cell last. In portrait that is three rows of
        // three.
        assertEquals(Arrays.asList("Wechat", "WechatMoments", "WechatFavorite", "QQ", "QZone", "SinaWeibo",
                "Alipay", "AlipayMoments", "复制黏贴"), labels(grid));
        assertFalse(grid.getAdapter() instanceof PlatformPageAdapterLand);
        tap("Wechat");
        assertEquals("邀请好友", shared.get("title"));
        assertEquals("注册有礼", shared.get("text"));
        assertEquals("http://site.example/i.png", shared.get("imageUrl"));
        assertEquals("http://site.example/invite", shared.get("url"));
        // Compared to the literal 4 here, while the image test below uses the Platform.SHARE_IMAGE
        // constant.
        assertEquals(4, shared.get("shareType"));
    }

    @Test
    public void overLongWechatTitleShowsToastAndSharesNoFields() {
        // new char[257] holds 257 NUL characters, and replace turns every one into the same
        // character, so the title is 257 characters long.
        ShareHelper.performShareWithData(activity, shareTemp(new String(new char[257]).replace('\0', '长')), result);
        tap("Wechat");
        assertEquals("字数超范围了", ShadowToast.getTextOfLatestToast());
        // The share is replaced by the toast, yet onComplete still arrives, with no fields.
        assertTrue(shared.isEmpty());
    }

    @Test
    public void textShareToQqOnlySaysItIsNotSupported() {
        SharedManager.getInstance(activity).sharedText(new Content("标题", "文字", null), result);
        tap("QQ");
        assertEquals("不好意思qq分享不支持纯文字分享", ShadowToast.getTextOfLatestToast());
        // A text-only share to QQ produces no fields and only the toast.
        assertTrue(shared.isEmpty());
    }

    @Test
    public void imageAndTextShareToWechatMomentsSharesTitleAndImageAsImage() {
        SharedManager.getInstance(activity).sharedImageAndText(new Content("标题", "文字", "http://site.example/i.png"), result);
        tap("WechatMoments");
        assertEquals("标题", shared.get("title"));
        assertEquals("http://site.example/i.png", shared.get("imageUrl"));
        assertEquals(Platform.SHARE_IMAGE, shared.get("shareType"));
        // An image share sends title and image without a text key.
        assertFalse(shared.containsKey("text"));
    }

    @Test
    public void performShareOpensThePanelWithTheUsersLinkAndCopyPutsItOnTheClipboard() throws Exception {
        BackendStandIn server = BackendStandIn.start(new File("stubs/backend/data.json"));
        try {
            HttpConstans.BASE_URL = server.baseUrl();
            // The share data is fetched from the backend first, so the panel appears only after
            // the response reaches the main looper.
            ShareHelper.performShare(activity, "1001", "7", result);
            Waits.until(() -> ShadowDialog.getLatestDialog() != null);
            tap("复制黏贴");
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // Only the end is checked, so the backend's host does not matter. The query matches
            // the one ServerCallsTest expects.
            assertTrue(clipboard.getText().toString().endsWith("invite.html?activityId=7&userid=1001"));
            assertEquals("您已复制邀请链接", ShadowToast.getTextOfLatestToast());
        } finally {
            server.stop();
        }
    }

    @Test
    public void landscapeScreenShowsTheLandscapePage() {
        // Adds the landscape qualifier before the activity is built, so its resources and
        // configuration are landscape.
        RuntimeEnvironment.setQualifiers("+land");
        Activity landscape = Robolectric.buildActivity(DiscountCouponActivity.class).setup().get();
        SharedManager.getInstance(landscape).sharedText(new Content("标题", "文字", null), result);
        assertTrue(panel().getAdapter() instanceof PlatformPageAdapterLand);
        // Opening the panel sets the host activity's requested orientation to sensor landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, landscape.getRequestedOrientation());
    }
}
