/*
 * Backs the WorkItemCompleteContract model with three network calls: loading a work item's detail
 * by id, loading its media from a string map, and submitting a completion body for an id. Each
 * method builds an Api service from the injected RetrofitManager and applies
 * RetryTransformers.defaultRetry(). The methods keep no state between calls, so the caller
 * controls their order.
 */
package com.lorsara.kServiceApp.feature.modle.special_task;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.Api;
import com.lorsara.kServiceApp.feature.modle.body.CompleteItemWorkBody;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemDetailDataEntity;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemMediaEntity;

import storage.RetrofitManager;

import app.contract.WorkItemCompleteContract;

import app.network.RetryTransformers;

import io.reactivex.Flowable;

import java.util.Map;

import javax.inject.Inject;

public class SpecialTaskCompleteDetailDataService implements WorkItemCompleteContract.Model {

    private RetrofitManager mHttpHelper;

    @Inject
    public SpecialTaskCompleteDetailDataService(RetrofitManager mHttpHelper) {
        this.mHttpHelper = mHttpHelper;
    }

    @Override
    public Flowable<InfoResponse<WorkItemDetailDataEntity>> getWorkItemDatailData(String workitemid) {
        return mHttpHelper.createService(Api.class)
                .getWorkItemDetailData(workitemid)
                .compose(RetryTransformers.defaultRetry());
    }

    @Override
    public Flowable<InfoResponse<WorkItemMediaEntity>> getWorkItemDetailMediaData(Map<String, String> body) {
        // The map's keys go straight to getWorkItemDetailMediaDatas, so they must match what that
        // endpoint expects.
        return mHttpHelper.createService(Api.class)
                .getWorkItemDetailMediaDatas(body)
                .compose(RetryTransformers.defaultRetry());
    }

    @Override
    public Flowable<InfoResponse> completeWorkItemData(String workItemId, CompleteItemWorkBody body) {
        return mHttpHelper.createService(Api.class)
                .completeWorkItemData(workItemId , body)
                .compose(RetryTransformers.defaultRetry());
    }
}
