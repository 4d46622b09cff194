package com.lorsara.arms.data.net;

import android.content.Context;

/**
 * Holds the context RetrofitManager builds its clients with.
 */
public class NetInitializer {

    private final Context context;

    public NetInitializer(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
