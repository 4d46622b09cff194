/*
 * Serves the WorkItemAssignPageContract model by forwarding a request map unchanged to
 * Api.getAssignList and applying RetryTransformers.defaultRetry() to the result. The
 * RetrofitManager comes in through injection and is reused for every request.
 */
package com.lorsara.kServiceApp.feature.modle.special_task;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.Api;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemDataEntity;

import app.contract.WorkItemAssignPageContract;

import app.network.RetryTransformers;

import storage.RetrofitManager;

import io.reactivex.Flowable;

import java.util.Map;

import javax.inject.Inject;

public class AlreadySendCompletedFragmentDataService implements WorkItemAssignPageContract.Model {

    private RetrofitManager mHttpHelper;

    @Inject
    public AlreadySendCompletedFragmentDataService(RetrofitManager mHttpHelper) {
        this.mHttpHelper = mHttpHelper;
    }

    @Override
    public Flowable<InfoResponse<WorkItemDataEntity>> getAssignList(Map<String, Object> body) {
        // The Api service is created from mHttpHelper per call, and the returned Flowable does
        // nothing until a caller subscribes to it.
        return mHttpHelper.createService(Api.class)
                .getAssignList( body)
                .compose(RetryTransformers.defaultRetry());
    }
}
