// Stand-in for RxErrorHandler 2.x (me.jessyan.rxerrorhandler): only the members this app calls.
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

/**
 * Receives every error an ErrorHandleSubscriber sees.
 */
public interface ResponseErrorListener {
    void handleResponseError(Context context, Throwable t);
}
