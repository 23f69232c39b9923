/*
 * Mutable holder for two image-plus-link entries, one in the activity fields and one in the
 * coo_com fields. Each entry is an image, a link name and a link URL, all strings. Each getter
 * returns its field as last set, which is null until then, and each setter stores its argument
 * with no checks.
 */
package com.cyrinor.fyhs.model;

public class BaseBorrowsBean {

    /**
     * 新活动配图
     */
    private String activity_thumbnailg;

    /**
     * 配图链接名称（活动）
     */
    private String activity_chaining_name;

    /**
     * 配图链接（活动）
     */
    private String activity_chaining_url;

    /**
     * 机构或者配图
     */
    private String coo_com_thumbnailg;

    /**
     * 连接名称（合作机构）
     */
    private String coo_com_chaining_name;

    /**
     * 连接
     */
    private String coo_com_chaining_url;

    /**
     * Returns the activity image value. The five other getter and setter pairs below follow the
     * same plain read and write pattern.
     */
    public String getActivity_thumbnailg() {
        return activity_thumbnailg;
    }

    public void setActivity_thumbnailg(String activity_thumbnailg) {
        this.activity_thumbnailg = activity_thumbnailg;
    }

    public String getActivity_chaining_name() {
        return activity_chaining_name;
    }

    public void setActivity_chaining_name(String activity_chaining_name) {
        this.activity_chaining_name = activity_chaining_name;
    }

    public String getActivity_chaining_url() {
        return activity_chaining_url;
    }

    public void setActivity_chaining_url(String activity_chaining_url) {
        this.activity_chaining_url = activity_chaining_url;
    }

    public String getCoo_com_thumbnailg() {
        return coo_com_thumbnailg;
    }

    /**
     * The coo_com fields are independent of the activity fields, so setting one group leaves the
     * other unchanged.
     */
    public void setCoo_com_thumbnailg(String coo_com_thumbnailg) {
        this.coo_com_thumbnailg = coo_com_thumbnailg;
    }

    public String getCoo_com_chaining_name() {
        return coo_com_chaining_name;
    }

    public void setCoo_com_chaining_name(String coo_com_chaining_name) {
        this.coo_com_chaining_name = coo_com_chaining_name;
    }

    public String getCoo_com_chaining_url() {
        return coo_com_chaining_url;
    }

    public void setCoo_com_chaining_url(String coo_com_chaining_url) {
        this.coo_com_chaining_url = coo_com_chaining_url;
    }
}
