/*
 * Stand-in for the ShareSDK library, which no registry here serves. There is no social app here
 * to hand a share to: share() reports completion at once, with the fields it was given.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public abstract class Platform {

    /** Share type for an image share (the app passes 1 for text and 4 for a web page). */
    public static final int SHARE_IMAGE = 2;
    /** The action reported to the listener for a share. */
    public static final int ACTION_SHARE = 1;

    private PlatformActionListener listener;

    public abstract String getName();

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Reports the share as done to the listener, with a copy of the given fields. */
    public void share(ShareParams params) {
        listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>(params.fields));
    }

    /** The fields of one share, by name: title, titleUrl, text, imageUrl, url, site, siteUrl, shareType. */
    public static class ShareParams {

        private final HashMap<String, Object> fields = new HashMap<String, Object>();

        public void setTitle(String title) {
            fields.put("title", title);
        }

        public void setTitleUrl(String titleUrl) {
            fields.put("titleUrl", titleUrl);
        }

        public void setText(String text) {
            fields.put("text", text);
        }

        public void setImageUrl(String imageUrl) {
            fields.put("imageUrl", imageUrl);
        }

        public void setUrl(String url) {
            fields.put("url", url);
        }

        public void setSite(String site) {
            fields.put("site", site);
        }

        public void setSiteUrl(String siteUrl) {
            fields.put("siteUrl", siteUrl);
        }

        public void setShareType(int shareType) {
            fields.put("shareType", shareType);
        }
    }
}
