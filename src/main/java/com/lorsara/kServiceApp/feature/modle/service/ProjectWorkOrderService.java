/*
 * Serves project work orders for both model roles of ProjectWorkOrder: a paged list filtered by
 * type, and an approval submission. Both methods create an Api proxy through createWithBuiltClient
 * on the injected RetrofitManager and compose the default retry transformer.
 */
package com.lorsara.kServiceApp.feature.modle.service;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.Api;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.ProjectWorkApprovalEntity;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.ProjectWorkOrderEntity;

import storage.RetrofitManager;

import app.worksheet.ProjectWorkOrder;

import app.network.RetryTransformers;

import io.reactivex.Flowable;

import java.util.HashMap;

import javax.inject.Inject;

public class ProjectWorkOrderService implements ProjectWorkOrder.Model,ProjectWorkOrder.Model2 {
    private RetrofitManager mHttpHelper;

    @Inject
    public ProjectWorkOrderService(RetrofitManager HttpManager) {
        this.mHttpHelper = HttpManager;
    }

    @Override
    public Flowable<InfoResponse<ProjectWorkOrderEntity>> getProjectWorkOrderList(String type,int PageIndex,int PageSize) {
        // Page size and index go in as Integer values under the lower-case keys pagesize and
        // pageindex, for example {type=t, pagesize=10, pageindex=0}.
        HashMap<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("type", type);
        objectHashMap.put("pagesize", PageSize);
        objectHashMap.put("pageindex", PageIndex);

        return mHttpHelper.createWithBuiltClient(Api.class)
                .getProjectWorkOrderList(objectHashMap)
                .compose(RetryTransformers.defaultRetry());
    }

    @Override
    public Flowable<InfoResponse<String>> approval(ProjectWorkApprovalEntity projectWorkApprovalEntity) {
        // The approval entity supplies its own id as the Api's first argument and is also sent
        // whole as the second argument.
        return mHttpHelper.createWithBuiltClient(Api.class)
                .approvalProjectWorkOrder(projectWorkApprovalEntity.getId(),projectWorkApprovalEntity)
                .compose(RetryTransformers.defaultRetry());
    }
}
