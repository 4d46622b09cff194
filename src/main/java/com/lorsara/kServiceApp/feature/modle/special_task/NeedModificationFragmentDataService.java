/*
 * Provides the WorkItemAssignListContract model's assign list by sending the caller's map to
 * Api.getAssignList with RetryTransformers.defaultRetry() composed on. The only state is the
 * RetrofitManager supplied by injection, which every call shares.
 */
package com.lorsara.kServiceApp.feature.modle.special_task;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.Api;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemDataEntity;

import storage.RetrofitManager;

import app.contract.WorkItemAssignListContract;

import app.network.RetryTransformers;

import io.reactivex.Flowable;

import java.util.Map;

import javax.inject.Inject;

public class NeedModificationFragmentDataService implements WorkItemAssignListContract.Model {

    private RetrofitManager mHttpHelper;

    @Inject
    public NeedModificationFragmentDataService(RetrofitManager mHttpHelper) {
        this.mHttpHelper = mHttpHelper;
    }

    @Override
    public Flowable<InfoResponse<WorkItemDataEntity>> getAssignList(Map<String, Object> body) {
        // The map is forwarded as given with no checks, and the request runs only after the
        // returned Flowable is subscribed.
        return mHttpHelper.createService(Api.class)
                .getAssignList(body)
                .compose(RetryTransformers.defaultRetry());
    }
}
