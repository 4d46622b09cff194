/*
 * Implements WorkItemReadContract's read model. It loads a work item's detail by id and its media
 * by a string map, and it also exposes an audit call that takes an AuditBody. All three methods
 * build an Api service from the injected RetrofitManager and apply
 * RetryTransformers.defaultRetry().
 */
package com.lorsara.kServiceApp.feature.modle.special_task;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.Api;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemDetailDataEntity;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemMediaEntity;
import com.lorsara.kServiceApp.feature.modle.special_task.body.AuditBody;

import storage.RetrofitManager;

import app.contract.WorkItemReadContract;

import app.network.RetryTransformers;

import io.reactivex.Flowable;

import java.util.Map;

import javax.inject.Inject;

public class SpecialTaskNeedModificationDetailDataService implements WorkItemReadContract.WorkItemReadModel {

    private RetrofitManager mHttpHelper;

    @Inject
    public SpecialTaskNeedModificationDetailDataService(RetrofitManager mHttpHelper) {
        this.mHttpHelper = mHttpHelper;
    }

    @Override
    public Flowable<InfoResponse<WorkItemDetailDataEntity>> getWorkItemDatailData(String workItemId) {
        // The work item id is passed through unchanged, and nothing here validates it.
        return mHttpHelper.createService(Api.class)
                .getWorkItemDetailData(workItemId)
                .compose(RetryTransformers.defaultRetry());
    }

    @Override
    public Flowable<InfoResponse<WorkItemMediaEntity>> getWorkItemDetailMediaData(Map<String, String> body) {
        return mHttpHelper.createService(Api.class)
                .getWorkItemDetailMediaDatas(body)
                .compose(RetryTransformers.defaultRetry());
    }

    public Flowable<InfoResponse<String>> auditTaskOperate(String workItemId, AuditBody body) {
        return mHttpHelper.createService(Api.class)
                .auditTaskOperate(workItemId, body)
                .compose(RetryTransformers.defaultRetry());
    }
}
