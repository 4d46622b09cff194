// Stand-in for the UMeng share SDK 6.x (com.umeng.socialize): only the members this app calls.
package com.umeng.socialize;

/**
 * Keeps the WeChat app id, which WXCallbackActivity reads back; the secret is not used here.
 */
public class PlatformConfig {
    private static String weixinAppId;

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
    }

    public static String getWeixinAppId() {
        return weixinAppId;
    }
}
