/*
 * Each get on the returned provider builds a new RxErrorHandler for the application that the given
 * provider supplies at that moment; its response-error listener only logs the throwable through
 * Timber, so nothing is shown to the user.
 */
package com.lorsara.arms.di.module;

import android.content.Context;

import com.lorsara.arms.base.BaseApplication;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import timber.log.Timber;

/**
 * Provides the RxErrorHandler; the errors it is handed are logged.
 */
public final class RxErrorHandlerModule {

    private RxErrorHandlerModule() {
    }

    public static Provider<RxErrorHandler> provideRxErrorHandler(final Provider<BaseApplication> application) {
        return new Provider<RxErrorHandler>() {
            @Override
            public RxErrorHandler get() {
                return RxErrorHandler.builder()
                        .with(application.get())
                        .responseErrorListener(new ResponseErrorListener() {
                            @Override
                            public void handleResponseError(Context context, Throwable t) {
                                Timber.e(t);
                            }
                        })
                        .build();
            }
        };
    }
}
