/*
 * Implements DistributeLeaflets.Model by fetching one page of leaflet-distribution records. The
 * caller's type and paging values are combined with a project id read from SpUtils. The map is
 * then sent through Api.getDistributeLeafletsList with the default retry transformer.
 */
package com.lorsara.kServiceApp.feature.modle.service;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.Api;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.DistributeLeafletsEntity;

import storage.RetrofitManager;

import app.network.RetryTransformers;

import app.worksheet.DistributeLeaflets;

import db.SpUtils;

import io.reactivex.Flowable;

import java.util.HashMap;

import javax.inject.Inject;

public class DistributeLeafletsService implements DistributeLeaflets.Model
{
    private RetrofitManager mHttpHelper;

    @Inject
    public DistributeLeafletsService(RetrofitManager mHttpHelper)
    {
        this.mHttpHelper = mHttpHelper;
    }

    @Override
    public Flowable<InfoResponse<DistributeLeafletsEntity>> getDistributeLeafletsList(String type, int pageSize, int pageIndex) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("pagesize", pageSize);
        map.put("pageindex", pageIndex);
        // Read on each call, so a project id saved under "propertyprojectid" applies to the next
        // request; if nothing is stored, 0 is sent.
        map.put("projectid", SpUtils.getInstance().getInt("propertyprojectid",0));
        return mHttpHelper.createWithBuiltClient(Api.class)
                .getDistributeLeafletsList(map)
                .compose(RetryTransformers.defaultRetry());
    }
}
