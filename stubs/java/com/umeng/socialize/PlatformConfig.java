// Stand-in for the UMeng share SDK 6.x (com.umeng.socialize): only the members this app calls.
package com.umeng.socialize;

/**
 * Keeps the WeChat app id and secret; WXCallbackActivity reads the id back.
 */
public class PlatformConfig {
    private static String weixinAppId;
    private static String weixinAppSecret;

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
        weixinAppSecret = appSecret;
    }

    public static String getWeixinAppId() {
        return weixinAppId;
    }
}
