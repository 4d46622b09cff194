/*
 * Fetches personal-centre data in the model role of PersonCenterContract. It uses an Api proxy
 * made by createService on the injected RetrofitManager and wraps the reply with the default retry
 * transformer.
 */
package com.lorsara.kServiceApp.feature.modle.service;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.Api;
import com.lorsara.kServiceApp.feature.modle.entity.PersonCenterEntity;

import storage.RetrofitManager;

import app.contract.PersonCenterContract;

import app.network.RetryTransformers;

import io.reactivex.Flowable;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * 个人中心数据获取
 */
public class PersonDataService implements PersonCenterContract.Model {
    /**
     * Set once by the injected constructor and read on every fetch.
     */
    private RetrofitManager mHttpHelper;

    @Inject
    public PersonDataService(RetrofitManager HttpManager) {
        this.mHttpHelper = HttpManager;
    }

    @Override
    public Flowable<InfoResponse<PersonCenterEntity>> getPersonData() {
        // An empty map is passed, so the request adds no parameters of its own.
        return   mHttpHelper.createService(Api.class)
                .getPersonData(new HashMap<>())
                .compose(RetryTransformers.defaultRetry());

    }
}
