// Stand-in for the UMeng common SDK 1.x (com.umeng.commonsdk): only the members this app calls.
// No analytics service is reached.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/**
 * init only logs the app key and channel it is given; nothing is sent anywhere.
 */
public class UMConfigure {
    private static final String TAG = "UMConfigure";

    private static boolean logEnabled;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void init(Context context, String appkey, String channelName, int deviceType, String pushSecret) {
        if (logEnabled) {
            Log.i(TAG, "init appkey=" + appkey + " channel=" + channelName + " deviceType=" + deviceType);
        }
    }
}
