/*
 * Implements MainContract.Model with three pass-through requests, for main data, staff info and
 * jurisdiction. Each method hands the caller's map unchanged to its Api endpoint, so the caller
 * decides every query parameter, and then composes the default retry transformer. All three get
 * the Api instance through createService, unlike the createWithBuiltClient calls in most sibling
 * services.
 */
package com.lorsara.kServiceApp.feature.modle.service;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.Api;
import com.lorsara.kServiceApp.feature.modle.entity.JurisdictionEntity;
import com.lorsara.kServiceApp.feature.modle.entity.MainEntity;
import com.lorsara.kServiceApp.feature.modle.entity.StaffInfoEntity;

import storage.RetrofitManager;

import app.contract.MainContract;

import app.network.RetryTransformers;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class MainDataService implements MainContract.Model
{

    private RetrofitManager mHttpHelper;
    @Inject
    public MainDataService(RetrofitManager mHttpHelper)
    {
        this.mHttpHelper = mHttpHelper;
    }

    @Override
    public Flowable<InfoResponse<List<MainEntity>>> getData(Map<String,String> maps) {

        return mHttpHelper
                .createService(Api.class)
                .getMainData(maps)
                .compose(RetryTransformers.defaultRetry());
    }

    @Override
    public Flowable<InfoResponse<StaffInfoEntity>> getStaffInfo(Map<String, String> map){
        return mHttpHelper
                .createService(Api.class)
                .getStaffInfo(map)
                .compose(RetryTransformers.defaultRetry());
    }

    @Override
    public Flowable<InfoResponse<List<JurisdictionEntity>>> getJurisdiction(Map<String, Object> params){

        return mHttpHelper
                .createService(Api.class)
                .getJurisdiction(params)
                .compose(RetryTransformers.defaultRetry());
    }
}
