/*
 * Implements WorkItemDetailContract2's model with four pass-through calls: detail by work item id,
 * media by a string map, completion with a CompleteItemWorkBody, and an audit action with an
 * AuditBody. Each one builds an Api service from the injected RetrofitManager and wraps the
 * endpoint's Flowable with RetryTransformers.defaultRetry(). No state is kept between calls.
 */
package com.lorsara.kServiceApp.feature.modle.special_task;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.Api;
import com.lorsara.kServiceApp.feature.modle.body.CompleteItemWorkBody;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemDetailDataEntity;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemMediaEntity;
import com.lorsara.kServiceApp.feature.modle.special_task.body.AuditBody;

import storage.RetrofitManager;

import app.contract.WorkItemDetailContract2;

import app.network.RetryTransformers;

import io.reactivex.Flowable;

import java.util.Map;

import javax.inject.Inject;

public class SpecialTaskModificationDetailDataService implements WorkItemDetailContract2.WorkItemDetailModel {

    private RetrofitManager mHttpHelper;

    @Inject
    public SpecialTaskModificationDetailDataService(RetrofitManager mHttpHelper) {
        this.mHttpHelper = mHttpHelper;
    }

    @Override
    public Flowable<InfoResponse<WorkItemDetailDataEntity>> getWorkItemDatailData(String workItemId) {
        // The id reaches getWorkItemDetailData unchanged, the same endpoint the other detail
        // services in this package use.
        return mHttpHelper.createService(Api.class)
                .getWorkItemDetailData(workItemId)
                .compose(RetryTransformers.defaultRetry());
    }

    @Override
    public Flowable<InfoResponse<WorkItemMediaEntity>> getWorkItemDetailMediaData(Map<String, String> body) {
        // The media map goes to getWorkItemDetailMediaDatas unchanged, so its keys must match what
        // that endpoint reads.
        return mHttpHelper.createService(Api.class)
                .getWorkItemDetailMediaDatas(body)
                .compose(RetryTransformers.defaultRetry());
    }

    @Override
    public Flowable<InfoResponse> completeWorkItemData(String workItemId, CompleteItemWorkBody body) {
        // This call yields an untyped InfoResponse, unlike auditTaskOperate below, which returns a
        // String payload.
        return mHttpHelper.createService(Api.class)
                .completeWorkItemData(workItemId, body)
                .compose(RetryTransformers.defaultRetry());
    }

    @Override
    public Flowable<InfoResponse<String>> auditTaskOperate(String workItemId, AuditBody body) {
        // The id and body are forwarded unchanged, and the retry transformer wraps this write call
        // just as it wraps the reads.
        return mHttpHelper.createService(Api.class)
                .auditTaskOperate(workItemId, body)
                .compose(RetryTransformers.defaultRetry());
    }
}
