/*
 * Fetches an assign list for the WorkItemAssignContract model by passing a caller-built map
 * straight to Api.getAssignList and wrapping the stream with RetryTransformers.defaultRetry(). The
 * injected RetrofitManager is its only state, and every call shares it.
 */
package com.lorsara.kServiceApp.feature.modle.special_task;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.Api;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemDataEntity;

import app.contract.WorkItemAssignContract;

import app.network.RetryTransformers;

import storage.RetrofitManager;

import io.reactivex.Flowable;

import java.util.Map;

import javax.inject.Inject;

public class AlreadyQualifiedFragmentDataService implements WorkItemAssignContract.Model {

    private RetrofitManager mHttpHelper;

    @Inject
    public AlreadyQualifiedFragmentDataService(RetrofitManager mHttpHelper) {
        this.mHttpHelper = mHttpHelper;
    }

    @Override
    public Flowable<InfoResponse<WorkItemDataEntity>> getAssignList(Map<String, Object> body) {
        // A new Api service is built from mHttpHelper on each call, and nothing is sent until the
        // caller subscribes to the returned Flowable.
        return mHttpHelper.createService(Api.class)
                .getAssignList(body)
                .compose(RetryTransformers.defaultRetry());
    }
}
