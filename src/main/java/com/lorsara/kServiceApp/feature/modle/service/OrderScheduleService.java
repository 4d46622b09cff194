/*
 * Implements OrderScheduleContract.OrderScheduleModel by fetching the work records for one id
 * through Api.getWordRecord, composed with the default retry transformer.
 */
package com.lorsara.kServiceApp.feature.modle.service;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.Api;
import com.lorsara.kServiceApp.feature.modle.entity.OrderScheduleEntity;

import storage.RetrofitManager;

import app.contract.OrderScheduleContract;

import app.network.RetryTransformers;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class OrderScheduleService implements OrderScheduleContract.OrderScheduleModel {

    private RetrofitManager mHttpHelper;

    @Inject
    public OrderScheduleService(RetrofitManager mHttpHelper) {
        this.mHttpHelper = mHttpHelper;
    }

    @Override
    public Flowable<InfoResponse<OrderScheduleEntity.DataBean>> getData(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("wiid", id);
        // Paging is fixed: one request for page "0" with a page size of 100, so records beyond the
        // first 100 are not fetched by this call. Both values are sent as strings.
        params.put("pagesize", "100");
        params.put("pageindex", "0");
        return mHttpHelper
                .createWithBuiltClient(Api.class)
                .getWordRecord(params)
                .compose(RetryTransformers.defaultRetry())
                ;
    }
}
