/*
 * Push state lives in static fields read across the app, while the manager instance only carries
 * the alias sequence number. setAlias raises both flags, and release lowers only registered and
 * drops the instance. A new instance therefore starts its sequence at 1 again.
 */
package com.lorsara.kServiceApp.feature.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * The app's push state. MainActivity sets this device's alias once the staff member is known
 * (registered then stays true, so the alias is set once per sign-in); logout resets the count and
 * the enabled flag and releases the manager, so the next sign-in registers again.
 */
public class JPushManager {

    /** True once the alias of the signed-in staff member is set. */
    public static boolean registered;
    /** Pushes received in this session. */
    public static int pushCount;
    /** True while pushes for the signed-in staff member are on. */
    public static boolean pushEnabled;

    private static JPushManager instance;

    /**
     * Per instance, so the sequence restarts at 1 after release.
     */
    private int sequence;

    public static synchronized JPushManager getInstance() {
        if (instance == null) {
            instance = new JPushManager();
        }
        return instance;
    }

    /**
     * Hands the alias to the push client; each call carries its own sequence number.
     */
    public void setAlias(Context context, String alias) {
        sequence++;
        // The application context is passed so that the push client holds no activity.
        JPushInterface.setAlias(context.getApplicationContext(), sequence, alias);
        registered = true;
        // Both flags are set once the call is handed over, before the push client reports any
        // result.
        pushEnabled = true;
    }

    /**
     * Marks the alias as no longer registered; the next getInstance starts afresh.
     */
    public void release() {
        // pushEnabled and pushCount are not touched here.
        registered = false;
        synchronized (JPushManager.class) {
            instance = null;
        }
    }
}
