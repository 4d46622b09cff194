/*
 * Model for the paged complaint-sheet lists. getComplaintSheetList builds one parameter map and
 * picks one of three Api list endpoints from listType, each with the default retry transformer.
 */
package com.lorsara.kServiceApp.feature.modle.service;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.Api;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.ComplainSheetEntity;

import app.network.RetryTransformers;
import storage.RetrofitManager;

import app.worksheet.ComplaintSheetList;

import io.reactivex.Flowable;

import java.util.HashMap;

import javax.inject.Inject;

public class ComplaintSheetService implements ComplaintSheetList.Model {

    private RetrofitManager mHttpHelper;

    @Inject
    public ComplaintSheetService(RetrofitManager httpHelper) {

        this.mHttpHelper = httpHelper;
    }


    @Override
    public Flowable<InfoResponse<ComplainSheetEntity>> getComplaintSheetList(int projectId, int pageIndex, int pageCount, int listType) {
        // The same map of projectId, pagesize and pageindex goes to whichever endpoint is picked;
        // pageCount is sent as the page size.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectId", projectId);
        params.put("pagesize", pageCount);
        params.put("pageindex", pageIndex);
        // Only 1 and 2 are matched explicitly; any other value, such as 0 or 3, falls through to
        // the approved list.
        switch (listType) {
            case 1://我申请的
                return mHttpHelper.createWithBuiltClient(Api.class).
                        getComplainSheetInitiatedList(params).compose(RetryTransformers.defaultRetry());
            case 2://待我审批的
                return mHttpHelper.createWithBuiltClient(Api.class).
                        getComplainSheetPendingApprovalList(params).compose(RetryTransformers.defaultRetry());
            default://已审批
                return mHttpHelper.createWithBuiltClient(Api.class).
                        getComplainSheetApprovedList(params).compose(RetryTransformers.defaultRetry());
        }

    }
}
