/*
 * Extends NetCallback with a hook that sees the whole envelope, code and message included.
 */
package com.lorsara.arms.data.net;

/**
 * A NetCallback that also receives the whole envelope of a successful reply, before the data.
 */
public interface NetSubscriber<T> extends NetCallback<T> {

    void onSuccessResponse(NetResponse<T> response);
}
