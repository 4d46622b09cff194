/*
 * Implements WorkItemCompleteContract2's model for reading a work item's detail and media and for
 * submitting its completion. Each method asks the injected RetrofitManager for an Api service and
 * applies RetryTransformers.defaultRetry(). Nothing is cached, so each subscription to a returned
 * Flowable issues its own request.
 */
package com.lorsara.kServiceApp.feature.modle.special_task;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.Api;
import com.lorsara.kServiceApp.feature.modle.body.CompleteItemWorkBody;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemDetailDataEntity;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemMediaEntity;

import storage.RetrofitManager;

import app.contract.WorkItemCompleteContract2;

import app.network.RetryTransformers;

import io.reactivex.Flowable;

import java.util.Map;

import javax.inject.Inject;

public class SpecialTaskPastDueDetailDataService implements WorkItemCompleteContract2.WorkItemCompleteModel {

    private RetrofitManager mHttpHelper;

    @Inject
    public SpecialTaskPastDueDetailDataService(RetrofitManager mHttpHelper) {
        this.mHttpHelper = mHttpHelper;
    }

    @Override
    public Flowable<InfoResponse<WorkItemDetailDataEntity>> getWorkItemDatailData(String workItemId) {
        // The id is passed through unchanged to the same detail endpoint that the other detail
        // services in this package call.
        return mHttpHelper.createService(Api.class)
                .getWorkItemDetailData(workItemId)
                .compose(RetryTransformers.defaultRetry());
    }

    @Override
    public Flowable<InfoResponse<WorkItemMediaEntity>> getWorkItemDetailMediaData(Map<String, String> body) {
        // The string map goes unchanged to getWorkItemDetailMediaDatas, so it must carry the keys
        // that endpoint expects.
        return mHttpHelper.createService(Api.class)
                .getWorkItemDetailMediaDatas(body)
                .compose(RetryTransformers.defaultRetry());
    }

    @Override
    public Flowable<InfoResponse> completeWorkItemData(String workItemId, CompleteItemWorkBody body) {
        // This call takes both the id and the completion body, and its result is an untyped
        // InfoResponse.
        return mHttpHelper.createService(Api.class)
                .completeWorkItemData(workItemId, body)
                .compose(RetryTransformers.defaultRetry());
    }
}
