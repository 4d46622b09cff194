/*
 * Implements the WorkItemDetailContract model by turning each call into a request on the Api
 * Retrofit interface through the injected RetrofitManager. Every returned Flowable is wrapped with
 * the default retry transformer. The list call builds its client with createWithBuiltClient and
 * sends its paging filter as a map. The detail, media and audit calls use createService and pass
 * their arguments straight through. No state is kept beyond the manager, so the calls can be made
 * in any order.
 */
package com.lorsara.kServiceApp.feature.modle.my_publish;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.Api;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemDetailDataEntity;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemMediaEntity;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.MyPublishTaskEntity;
import com.lorsara.kServiceApp.feature.modle.special_task.body.AuditBody;

import app.contract.WorkItemDetailContract;
import app.network.RetryTransformers;
import storage.RetrofitManager;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class MyPublishTaskService implements WorkItemDetailContract.Model {
    private RetrofitManager mHttpHelper;

    @Inject
    public MyPublishTaskService(RetrofitManager httpHelper) {
        this.mHttpHelper = httpHelper;
    }

    @Override
    public Flowable<InfoResponse<MyPublishTaskEntity>> getDistributeLeafletsList(String type, int pagesize, int pageindex, int tasktype) {
        // All four arguments go into the map unchanged; for example, page 2 of 20 items puts
        // pagesize 20 and pageindex 2 as Integers, next to type and tasktype.
        HashMap<String, Object> params = new HashMap<>();
        params.put("pagesize", pagesize);
        params.put("pageindex", pageindex);
        params.put("type", type);
        params.put("tasktype", tasktype);
        return mHttpHelper.createWithBuiltClient(Api.class).getMyPublishTaskList(params).compose(RetryTransformers.defaultRetry());
    }

    @Override
    public Flowable<InfoResponse<WorkItemDetailDataEntity>> getWorkItemDatailData(String taskId) {
        return mHttpHelper.createService(Api.class).getWorkItemDetailData(taskId).compose(RetryTransformers.defaultRetry());
    }

    @Override
    public Flowable<InfoResponse<WorkItemMediaEntity>> getWorkItemDetailMediaData(Map<String, String> ids) {
        return mHttpHelper.createService(Api.class).getWorkItemDetailMediaDatas(ids).compose(RetryTransformers.defaultRetry());

    }

    @Override
    public Flowable<InfoResponse<String>> auditTaskOperate(String taskId, AuditBody body) {
        return mHttpHelper.createService(Api.class).auditTaskOperate(taskId,body).compose(RetryTransformers.defaultRetry());
    }
}
