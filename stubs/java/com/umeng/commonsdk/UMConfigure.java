// Stand-in for the UMeng common SDK 1.x (com.umeng.commonsdk): only the members this app calls.
// No analytics service is reached; the configuration is kept.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/**
 * Keeps the app key and channel given at init; nothing is sent anywhere.
 */
public class UMConfigure {
    private static final String TAG = "UMConfigure";

    private static boolean logEnabled;
    private static String appKey;
    private static String channel;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void init(Context context, String appkey, String channelName, int deviceType, String pushSecret) {
        appKey = appkey;
        channel = channelName;
        if (logEnabled) {
            Log.i(TAG, "init appkey=" + appkey + " channel=" + channelName + " deviceType=" + deviceType);
        }
    }
}
