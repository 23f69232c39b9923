/*
 * Mutable holder for a link share. Code fills it through the setters, and anything that takes a
 * BaseSharedLinks reads it through the overridden getters. Fields that are never set stay null and
 * come back as null.
 */
package com.cyrinor.fyhs.model;

import com.cyrinor.fyhs.wxapi.BaseSharedLinks;

/** A link share's title, text, cover image and link. */
public class SharedLinksBean implements BaseSharedLinks {

    private String title;
    private String text;
    private String imageUrl;
    private String url;

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
