/*
 * Callbacks for the life of one request: start and end hooks, a raw error, the success data and a
 * mapped failure.
 */
package com.lorsara.arms.data.net;

/**
 * What BaseSubscriber reports to while a request runs.
 */
public interface NetCallback<T> {

    /**
     * Whether onBegin and onCompleted are called.
     */
    boolean isShowLoading();

    void onBegin();

    void onCompleted();

    void onError(Throwable e);

    void onSuccess(T data);

    void onFail(NetError error);
}
