/*
 * Holds per-platform character limits for share titles and texts, plus a helper that tests a
 * string against one of them; SharedImageAndTextActivity uses it before filling share parameters.
 */
package com.cyrinor.fyhs.wxapi;

/**
 * 字数的一些常量
 *
 */
public class CharsConfig {

    /**
     * 微信的标题字数
     */
    public static final int wechatTitle = 256;

    /**
     * 微信的文字字数
     */
    public static final int wechatText = 500;

    /**
     * qq的标题字数
     */
    public static final int qqTitle = 30;

    /**
     * qq的文字字数
     */
    public static final int qqText = 40;

    /**
     * qq的web字数
     */
    public static final int qqWebText = 140;

    /**
     * qq空间的标题字数
     */
    public static final int qqZoneTitle = 200;

    /**
     * qq空间的文字字数
     */
    public static final int qqZoneText = 600;

    /**
     * 新浪微博的字数
     */
    public static final int sinaText = 140;

    /**
     * 字数超过设置的字数返回true,否则返回false
     *
     * @param title
     * @param chars
     * @return
     */

    public static boolean isMaxValues(String title, int chars) {
        // Counts UTF-16 chars, so a basic-plane Chinese character counts as one. For example, a
        // 141-char text checked against sinaText 140 returns true, while exactly 140 returns
        // false.
        char[] arr = title.toCharArray();
        // arr.length长度是一个汉字
        if (arr.length > chars) {
            return true;
        }
        return false;
    }

}
