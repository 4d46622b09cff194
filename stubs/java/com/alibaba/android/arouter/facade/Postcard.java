// Stand-in for ARouter 1.5.x (com.alibaba.android.arouter, arouter-api): only the members this app calls.
package com.alibaba.android.arouter.facade;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * A navigation to a path being put together: the extras for the activity and its transition.
 */
public final class Postcard {

    private final String path;

    private final Bundle extras = new Bundle();

    private int enterAnim = -1;

    private int exitAnim = -1;

    public Postcard(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public Bundle getExtras() {
        return extras;
    }

    public int getEnterAnim() {
        return enterAnim;
    }

    public int getExitAnim() {
        return exitAnim;
    }

    public Postcard withInt(String key, int value) {
        extras.putInt(key, value);
        return this;
    }

    public Postcard withLong(String key, long value) {
        extras.putLong(key, value);
        return this;
    }

    public Postcard withBoolean(String key, boolean value) {
        extras.putBoolean(key, value);
        return this;
    }

    public Postcard withString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    /**
     * The enter and exit animations of the activity change.
     */
    public Postcard withTransition(int enterAnim, int exitAnim) {
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
        return this;
    }

    /**
     * Starts the activity from the given context (the app's context when null).
     */
    public void navigation(Context context) {
        // Unlike ARouter, nothing is returned and no interceptor runs; the route is found only by
        // the path's last segment, with no group or generated route table.
        ARouter.getInstance().navigation(context, this);
    }
}
