/*
 * Supplies the AssignListContract.AssignListModel assign list by forwarding the caller's map to
 * Api.getAssignList and composing RetryTransformers.defaultRetry(). The injected RetrofitManager
 * is kept as the single shared dependency for each request.
 */
package com.lorsara.kServiceApp.feature.modle.special_task;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.Api;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemDataEntity;

import storage.RetrofitManager;

import app.contract.AssignListContract;

import app.network.RetryTransformers;

import io.reactivex.Flowable;

import java.util.Map;

import javax.inject.Inject;

public class SpecialTaskFragmentDataService implements AssignListContract.AssignListModel {

    private RetrofitManager mHttpHelper;

    @Inject
    public SpecialTaskFragmentDataService(RetrofitManager mHttpHelper) {
        this.mHttpHelper = mHttpHelper;
    }

    @Override
    public Flowable<InfoResponse<WorkItemDataEntity>> getAssignList(Map<String, Object> body) {
        // An Api service is created from mHttpHelper on every call, and no request occurs until
        // the Flowable is subscribed.
        return mHttpHelper.createService(Api.class)
                .getAssignList(body)
                .compose(RetryTransformers.defaultRetry());
    }


}
