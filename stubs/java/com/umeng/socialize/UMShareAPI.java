// Stand-in for the UMeng share SDK 6.x (com.umeng.socialize): only the members this app calls.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/**
 * One per process. With no share service there is never a share waiting for an activity result,
 * so results passed in are not for it.
 */
public class UMShareAPI {
    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * Empty here. The UMeng SDK hands the result on to the platform handler of the pending share.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
