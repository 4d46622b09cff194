/*
 * Implements the work-sheet summary contract. It sends the caller's parameter map to the
 * getWorkSheets endpoint and returns the response stream with the shared default retry applied.
 */
package com.lorsara.kServiceApp.feature.modle.worksheet;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.Api;
import com.lorsara.kServiceApp.feature.modle.entity.worksheet.WorkSheetEntity;

import storage.RetrofitManager;

import app.network.RetryTransformers;

import app.worksheet.contract.WorkSheetSummaryContracts;

import io.reactivex.Flowable;

import java.util.HashMap;

import javax.inject.Inject;

public class CompleteOrderFragmentDataService implements WorkSheetSummaryContracts.WorkSheetSummaryApi {
    private RetrofitManager mHttpHelper;

    @Inject
    public CompleteOrderFragmentDataService(RetrofitManager httpHelper) {
        this.mHttpHelper = httpHelper;
    }

    @Override
    public Flowable<InfoResponse<WorkSheetEntity>> getWorkSheets(HashMap<String, Object> param) {
        return mHttpHelper.createService(Api.class)
                .getWorkSheets(param)
                .compose(RetryTransformers.defaultRetry());
    }
}
