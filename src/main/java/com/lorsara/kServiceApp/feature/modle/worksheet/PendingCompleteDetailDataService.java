/*
 * Implements the work-sheet completion contract with two calls. One loads a work sheet's detail by
 * document id. The other posts a completion body for that document and returns a list of media
 * entities. Both calls build the API proxy per request and add the default retry.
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

public class PendingCompleteDetailDataService implements WorkSheetCompleteContracts.WorkSheetCompleteApi {
    private RetrofitManager mHttpHelper;

    @Inject
    public PendingCompleteDetailDataService(RetrofitManager httpHelper) {
        this.mHttpHelper = httpHelper;
    }

    @Override
    public Flowable<InfoResponse<WorkSheetDetailEntity>> getWorkSheetDetail(String documentId) {
        return mHttpHelper.createService(Api.class)
                .getWorkSheetDetail(documentId)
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
