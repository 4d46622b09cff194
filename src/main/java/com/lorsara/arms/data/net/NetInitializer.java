/*
 * A class that takes a context; its constructor keeps nothing and does no work.
 */
package com.lorsara.arms.data.net;

import android.content.Context;

/**
 * Made by RetrofitManager with the context it builds its clients with; nothing reads it back.
 */
public class NetInitializer {

    public NetInitializer(Context context) {
    }
}
