/*
 * App-wide configuration values: the shared-preference name, the umeng channel name, the support
 * phone number, and Bugly IDs and secrets for release and test.
 */
package com.cyrinor.fyhs;

/**
 * The first three fields are not final and can be reassigned at runtime; the Bugly fields are
 * compile-time constants.
 */
public class AppConfig {
    /** sharedpreference存储路径，默认app_share */
    public static String SHARED_PATH = "app_share";

    /** umeng渠道名 */
    public static String UMENG_CHANNEL = "cyrinor";

    /** 客服电话 */
    public static String PHONE_NUM = "4000000000";

    /** Bugly线上环境的配置信息 */
    public static final String BUGLY_APPID_RELEASE = "YOUR_BUGLY_APPID_RELEASE";
    public static final String BUGLY_APPSECRET_RELEASE = "YOUR_BUGLY_APPSECRET_RELEASE";

    /** Bugly测试环境的配置信息 */
    public static final String BUGLY_APPID_DEBUG = "YOUR_BUGLY_APPID_DEBUG";
    public static final String BUGLY_APPSECRET_DEBUG = "YOUR_BUGLY_APPSECRET_DEBUG";
}
