/*
 * Fetches the two lists a filter screen needs from the backend: sort options and screening
 * conditions. Each method asks the injected RetrofitManager for the Api interface through
 * createWithBuiltClient, calls one endpoint, and composes in the shared default retry before
 * handing back the Flowable.
 */
package com.lorsara.kServiceApp.feature.modle.service;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.Api;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemSortEntity;
import com.lorsara.kServiceApp.feature.modle.entity.worksheet.ScreenConditionsEntity;

import storage.RetrofitManager;

import io.reactivex.Flowable;

import app.network.RetryTransformers;

import java.util.List;

import javax.inject.Inject;

public class WasFilterService {


    /**
     * Package-private, and set only once, by the injected constructor.
     */
    RetrofitManager httpHelper;

    @Inject
    public WasFilterService(RetrofitManager httpHelper) {
        this.httpHelper = httpHelper;
    }

    public Flowable<InfoResponse<List<WorkItemSortEntity>>> wasOrderBy() {

        return httpHelper.createWithBuiltClient(Api.class).wasOrderBy().compose(RetryTransformers.defaultRetry());
    }

    public Flowable<InfoResponse<List<ScreenConditionsEntity>>> wasSearchBy() {

        return httpHelper.createWithBuiltClient(Api.class).wasSearchBy().compose(RetryTransformers.defaultRetry());
    }
}
