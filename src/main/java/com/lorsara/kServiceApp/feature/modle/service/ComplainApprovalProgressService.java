/*
 * Model that fetches the approval progress of one complaint sheet. getComplaintApprovalProgress
 * puts the id under the key "id" in a one-entry map and sends it through the Api client built by
 * createWithBuiltClient, with the default retry. The injected RetrofitManager is its only state.
 */
package com.lorsara.kServiceApp.feature.modle.service;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.Api;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.ComplainApprovalProgressEntity;

import app.network.RetryTransformers;
import storage.RetrofitManager;

import app.worksheet.ComplaintApprovalProgress;

import io.reactivex.Flowable;

import java.util.HashMap;

import javax.inject.Inject;

public class ComplainApprovalProgressService implements ComplaintApprovalProgress.Model {

    private RetrofitManager mHttpHelper;

    @Inject
    public ComplainApprovalProgressService(RetrofitManager httpHelper) {

        this.mHttpHelper = httpHelper;
    }


    @Override
    public Flowable<InfoResponse<ComplainApprovalProgressEntity>> getComplaintApprovalProgress(int id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        return mHttpHelper.createWithBuiltClient(Api.class).
                getComplainSheetApprovalProgress(params).compose(RetryTransformers.defaultRetry());
    }
}
