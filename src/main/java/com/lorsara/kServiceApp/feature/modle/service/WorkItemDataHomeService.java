/*
 * Loads the sort options and screening conditions for work items, fulfilling
 * ScreenConditionContract.ScreenConditionModel. Both calls go through createService on the
 * injected RetrofitManager and compose in the shared default retry.
 */
package com.lorsara.kServiceApp.feature.modle.service;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.Api;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemSortEntity;
import com.lorsara.kServiceApp.feature.modle.entity.worksheet.ScreenConditionsEntity;

import storage.RetrofitManager;

import app.contract.ScreenConditionContract;

import io.reactivex.Flowable;

import app.network.RetryTransformers;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class WorkItemDataHomeService  implements ScreenConditionContract.ScreenConditionModel {


    private RetrofitManager mHttpHelper;

    @Inject
    public WorkItemDataHomeService(RetrofitManager mHttpHelper) {
        this.mHttpHelper = mHttpHelper;
    }


    @Override
    public Flowable<InfoResponse<List<WorkItemSortEntity>>> getSortCondition() {

        // The map is created empty and nothing is added, so the sort request sends no parameters
        // from here.
        HashMap<String,Object> map=new HashMap<>();
        return mHttpHelper.createService(Api.class).getSortCondition(map).compose(RetryTransformers.defaultRetry());
    }

    @Override
    public Flowable<InfoResponse<List<ScreenConditionsEntity>>> getScreenCoditionData() {
        // Screening conditions take no arguments at all.
        return mHttpHelper.createService(Api.class).getScreenData().compose(RetryTransformers.defaultRetry());
    }



}
