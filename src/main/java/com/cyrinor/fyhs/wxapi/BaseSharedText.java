package com.cyrinor.fyhs.wxapi;

/**
 * 文字类型
 * 
 */
public interface BaseSharedText {

	/**
	 * 文章的标题
	 * 
	 * @return
	 */
	String getTitle();

	/**
	 * 文章的标题链接
	 * 
	 * @return
	 */
	String getTitleUrl();

	/**
	 * 文章的内容
	 * 
	 * @return
	 */
	String getText();
}
