/*
 * Declares one entry point per share kind (text, image with text, links), each taking its own
 * bean.
 */
package com.cyrinor.fyhs.wxapi;

public interface SharedTypeBean {
    /**
     * 分享纯文字
     */
    void BaseText(BaseSharedText bean);

    /**
     * 分享图片和文字
     */
    void BaseImageAndText(BaseSharedImageAndText bean);

    /**
     * 分享连接和文字
     */
    void BaseLinks(BaseSharedLinks bean);
}
