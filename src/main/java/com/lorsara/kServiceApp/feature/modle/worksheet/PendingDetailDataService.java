/*
 * Implements the work-sheet completion contract and adds a dispatch-detail lookup. The two detail
 * calls differ only in the endpoint they hit, and the completion call posts a body for a document.
 * Every call builds the API proxy per request and applies the shared default retry.
 */
package com.lorsara.kServiceApp.feature.modle.worksheet;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.Api;
import com.lorsara.kServiceApp.feature.modle.MediaEntity;
import com.lorsara.kServiceApp.feature.modle.body.CompleteItemWorksheetBody;
import com.lorsara.kServiceApp.feature.modle.entity.worksheet.WorkSheetDetailEntity;

import storage.RetrofitManager;

import app.network.RetryTransformers;

import app.worksheet.contract.WorkSheetCompleteContracts;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

public class PendingDetailDataService implements WorkSheetCompleteContracts.WorkSheetCompleteApi {
    private RetrofitManager mHttpHelper;

    @Inject
    public PendingDetailDataService(RetrofitManager httpHelper) {
        this.mHttpHelper = httpHelper;
    }

    @Override
    public Flowable<InfoResponse<WorkSheetDetailEntity>> getWorkSheetDetail(String documentId) {
        return mHttpHelper.createService(Api.class)
                .getWorkSheetDetail(documentId)
                .compose(RetryTransformers.defaultRetry());
    }

    /**
     * Uses the getDispatchWorkSheetDetail endpoint but returns the same WorkSheetDetailEntity type
     * as getWorkSheetDetail. It is not declared by the contract, so callers need this concrete
     * class to use it.
     */
    public Flowable<InfoResponse<WorkSheetDetailEntity>> getDispatchWorkSheetDetail(String documentId) {
        return mHttpHelper.createService(Api.class)
                .getDispatchWorkSheetDetail(documentId)
                .compose(RetryTransformers.defaultRetry());
    }

    @Override
    public Flowable<InfoResponse<List<MediaEntity>>> setComplete(String documentId,
        CompleteItemWorksheetBody body) {
        return mHttpHelper.createService(Api.class)
            .setComplete(documentId, body)
            .compose(RetryTransformers.defaultRetry());
    }
}
