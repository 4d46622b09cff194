/*
 * Abstract Reactive Streams subscriber for network requests; subclasses supply the failure
 * handling and the re-login check.
 */
package com.lorsara.arms.data.net;

import io.reactivex.subscribers.ResourceSubscriber;

import retrofit2.HttpException;

/**
 * A subscriber to a request that turns its failures into NetError.
 */
public abstract class ApiSubscriber<T> extends ResourceSubscriber<T> {

    public abstract void onFail(NetError error);

    /**
     * Called with code "401" when isCheckReLogin accepts an HTTP error.
     */
    public abstract void checkReLogin(String code, String msg);

    public abstract boolean isCheckReLogin(HttpException ex);

    /**
     * Completion needs no work here, since results arrive through onNext.
     */
    @Override
    public void onComplete() {
    }
}
