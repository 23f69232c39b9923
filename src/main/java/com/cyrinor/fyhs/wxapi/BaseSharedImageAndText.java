package com.cyrinor.fyhs.wxapi;

/**
 * 图片和文字类型
 * 
 * 
 */
public interface BaseSharedImageAndText {

	/**
	 * 分享的标题
	 * 
	 * @return
	 */
	String getTitle();

	/**
	 * 分享的标题链接
	 * 
	 * @return
	 */
	String getTitleUrl();

	/**
	 * 分享的文字内容
	 * 
	 * @return
	 */
	String getText();

	/**
	 * 分享的图标url
	 * 
	 * @return
	 */
	String getImageUrl();

	/**
	 * 分享的网页名字
	 * 
	 * @return
	 */
	String getSite();

	/**
	 * 分享的网页链接
	 * 
	 * @return
	 */

	String getSiteUrl();
}
