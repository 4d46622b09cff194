/*
 * Turns any stream error into a log line at warning level and a short toast, so the user always
 * sees some text even when the throwable has none.
 */
package com.lorsara.arms.utils;

import android.content.Context;
import android.util.Log;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

/**
 * The RxErrorHandler listener of the media widgets and the equipment web pages: logs a stream
 * error and tells the user in a short toast.
 */
public class ResponseErrorListenerImpl implements ResponseErrorListener {

    private static final String TAG = "ResponseError";

    @Override
    public void handleResponseError(Context context, Throwable t) {
        Log.w(TAG, t);
        String message = t.getMessage();
        // A null or empty message falls back to the class name, so a bare SocketTimeoutException
        // shows "SocketTimeoutException".
        ToastUtils.show(message == null || message.isEmpty() ? t.getClass().getSimpleName() : message);
    }
}
