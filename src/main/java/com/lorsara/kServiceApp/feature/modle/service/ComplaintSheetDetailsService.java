/*
 * Model for a single complaint sheet: it loads the sheet's details by id and submits an approval
 * for it. Both calls go through the Api client from createWithBuiltClient with the default retry.
 * The details call sends a one-entry map keyed "id", while the approval call builds a
 * ComplainSheetApprovalEntity as the request body.
 */
package com.lorsara.kServiceApp.feature.modle.service;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.Api;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.ApprovalComplainEntity;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.ComplainSheetApprovalEntity;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.ComplainSheetDetailsEntity;

import app.network.RetryTransformers;
import storage.RetrofitManager;

import app.worksheet.ComplaintSheetDetails;

import io.reactivex.Flowable;

import java.util.HashMap;

import javax.inject.Inject;

public class ComplaintSheetDetailsService implements ComplaintSheetDetails.Model {

    private RetrofitManager mHttpHelper;

    @Inject
    public ComplaintSheetDetailsService(RetrofitManager httpHelper) {

        this.mHttpHelper = httpHelper;
    }

    @Override
    public Flowable<InfoResponse<ComplainSheetDetailsEntity>> getComplaintSheetDetails(int complaintId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", complaintId);
        return mHttpHelper.createWithBuiltClient(Api.class).
                getComplainSheetDetails(params).compose(RetryTransformers.defaultRetry());
    }

    @Override
    public Flowable<InfoResponse<ApprovalComplainEntity>> approval(int complaintId, int applyBussinessType, int flowChartId, String content) {
        // Arguments are renamed on the way into the body: flowChartId is stored as projectId and
        // applyBussinessType as type. For example, approval(5, 1, 9, "ok") sends id 5, type 1,
        // projectId 9 and content "ok".
        ComplainSheetApprovalEntity approvalEntity = new ComplainSheetApprovalEntity();
        approvalEntity.setId(complaintId);
        approvalEntity.setContent(content);
        approvalEntity.setProjectId(flowChartId);
        approvalEntity.setType(applyBussinessType);
        return mHttpHelper.createWithBuiltClient(Api.class).
                approvalComplainSheet(approvalEntity).compose(RetryTransformers.defaultRetry());
    }
}
