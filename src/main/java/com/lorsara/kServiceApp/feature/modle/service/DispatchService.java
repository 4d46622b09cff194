/*
 * Implements Dispatch.Model by forwarding a dispatch request: the id and DispatchBody are passed
 * unchanged to Api.dispatch, and the Flowable is composed with the default retry transformer. The
 * only state is the injected RetrofitManager.
 */
package com.lorsara.kServiceApp.feature.modle.service;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.Api;
import com.lorsara.kServiceApp.feature.modle.body.DispatchBody;

import storage.RetrofitManager;

import app.network.RetryTransformers;

import app.worksheet.Dispatch;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class DispatchService implements Dispatch.Model
{
    private RetrofitManager mHttpHelper;
    @Inject
    public DispatchService(RetrofitManager mHttpHelper)
    {
        this.mHttpHelper = mHttpHelper;
    }

    @Override
    public Flowable<InfoResponse<Object>> dispatch(int id, DispatchBody body)
    {

        return mHttpHelper.createWithBuiltClient(Api.class)
                .dispatch(id,body)
                .compose(RetryTransformers.defaultRetry());
    }
}
