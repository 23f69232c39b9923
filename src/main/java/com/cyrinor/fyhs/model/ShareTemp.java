/*
 * Read-only share data filled by Gson from matching JSON keys; a missing key leaves its getter
 * returning null.
 */
package com.cyrinor.fyhs.model;

/**
 * Share data: the page's performShare JSON and the backend's getRecomUrl answer.
 */
public class ShareTemp {

    private String shareUrl;
    private String shareTitle;
    private String content;
    private String imageUrl;

    public String getShareUrl() {
        return shareUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
