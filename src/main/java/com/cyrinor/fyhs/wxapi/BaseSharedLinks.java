package com.cyrinor.fyhs.wxapi;

/**
 * 链接类型分享
 * 
 * 
 */
public interface BaseSharedLinks {

	/**
	 * 分享的标题
	 * 
	 * @return
	 */
	String getTitle();

	/**
	 * 分享的文字
	 * 
	 * @return
	 */

	String getText();

	/**
	 * 分享的图片的url
	 * 
	 * @return
	 */
	String getImageUrl();

	/**
	 * 分享的url
	 * 
	 * @return
	 */
	String getUrl();

}
