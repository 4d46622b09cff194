/*
 * Fetches a work sheet's detail as a Flowable for the work-sheet media API. On each call the
 * injected RetrofitManager builds the Api service, and the response stream is wrapped in the
 * default retry transformer from RetryTransformers.
 */
package com.lorsara.kServiceApp.feature.modle.worksheet;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.Api;
import com.lorsara.kServiceApp.feature.modle.entity.worksheet.WorkSheetDetailEntity;

import storage.RetrofitManager;

import app.network.RetryTransformers;

import app.worksheet.contract.WorkSheetMediaContracts;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class WorkOrderScheduleDataService implements WorkSheetMediaContracts.WorkSheetMediaApi {
    private RetrofitManager mHttpHelper;

    @Inject
    public WorkOrderScheduleDataService(RetrofitManager httpHelper) {
        this.mHttpHelper = httpHelper;
    }

    /**
     * 获取工单详情
     */
    @Override
    public Flowable<InfoResponse<WorkSheetDetailEntity>> getWorkSheetDetail(String id) {
        // The Api service is built from the helper on every call rather than kept in a field.
        return mHttpHelper.createService(Api.class).getWorkSheetDetail(id)
                .compose(RetryTransformers.<InfoResponse<WorkSheetDetailEntity>>defaultRetry());
    }


}
