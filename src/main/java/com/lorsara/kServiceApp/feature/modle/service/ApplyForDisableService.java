/*
 * Model for the complaint-invalidation request. applyForDisable sends the given body unchanged to
 * the Api's invalid-complaint endpoint through a client from createWithBuiltClient, and adds the
 * default retry. The response is typed as Object, so callers receive no typed payload.
 */
package com.lorsara.kServiceApp.feature.modle.service;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.Api;
import com.lorsara.kServiceApp.feature.modle.body.ApplicationInvalidComplaintBody;

import app.network.RetryTransformers;
import storage.RetrofitManager;

import app.worksheet.ComplaintDisable;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class ApplyForDisableService implements ComplaintDisable.Model{

    private RetrofitManager mHttpHelper;

    @Inject
    public ApplyForDisableService(RetrofitManager httpHelper) {
        this.mHttpHelper = httpHelper;
    }

    @Override
    public Flowable<InfoResponse<Object>> applyForDisable(ApplicationInvalidComplaintBody applicationInvalidComplaintBody) {
        return mHttpHelper.createWithBuiltClient(Api.class).applicationINvalidComplaint(applicationInvalidComplaintBody).compose(RetryTransformers.defaultRetry());
    }
}
