/*
 * Fetches a work item list from the server. It builds the Api Retrofit service through the
 * injected RetrofitManager, calls getAssignList, and wraps the resulting Flowable with
 * RetryTransformers.defaultRetry.
 */
package com.lorsara.kServiceApp.feature.modle.special_task;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.Api;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemDataEntity;

import app.contract.WorkItemListContract;
import app.network.RetryTransformers;
import io.reactivex.Flowable;
import storage.RetrofitManager;

import java.util.Map;

import javax.inject.Inject;

public class SpecialTaskPastDueFragmentDataService implements WorkItemListContract.WorkItemListModel {
    private RetrofitManager mHttpHelper;

    @Inject
    public SpecialTaskPastDueFragmentDataService(RetrofitManager httpHelper) {
        this.mHttpHelper = httpHelper;
    }

    @Override
    public Flowable<InfoResponse<WorkItemDataEntity>> getAssignList(Map<String, Object> bodyParam) {
        // createService is called on every request, and bodyParam is forwarded unchanged as the
        // request parameters.
        return mHttpHelper.createService(Api.class)
                .getAssignList(bodyParam)
                .compose(RetryTransformers.defaultRetry());
    }

}
