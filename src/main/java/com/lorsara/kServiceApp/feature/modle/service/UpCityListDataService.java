/*
 * Fetches organisation-frame entries in the model role of OrgFrameContract: cities under an org
 * frame path, and projects under one parent id. Both methods build a one-key object map, create an
 * Api proxy through createService on the injected RetrofitManager, and compose the default retry
 * transformer. Each reply is a plain list of CompanyOrgFramePathEntity.DataBean.
 */
package com.lorsara.kServiceApp.feature.modle.service;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.Api;
import com.lorsara.kServiceApp.feature.modle.entity.CompanyOrgFramePathEntity;

import storage.RetrofitManager;

import app.contract.OrgFrameContract;

import app.network.RetryTransformers;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class UpCityListDataService implements OrgFrameContract.Model {

    private RetrofitManager mHttpHelper;

    @Inject
    public UpCityListDataService(RetrofitManager HttpManager) {
        this.mHttpHelper = HttpManager;
    }

    /**
     * 获取城市列表
     */
    @Override
    public Flowable<InfoResponse<List<CompanyOrgFramePathEntity.DataBean>>> getCityList(String orgFramePath) {
        HashMap<String, Object> objectHashMap = new HashMap<>();
        // The path string goes under the key orgFramePath exactly as passed.
        objectHashMap.put("orgFramePath", orgFramePath);
        return mHttpHelper.createService(Api.class)
                .getCityList(objectHashMap)
                .compose(RetryTransformers.defaultRetry());
    }

    /**
     * 获取项目列表
     */
    @Override
    public Flowable<InfoResponse<List<CompanyOrgFramePathEntity.DataBean>>> getCommpayProject(String id) {
        HashMap<String, Object> objectHashMap = new HashMap<>();
        // The id argument is sent under the key parentId, so the projects returned are those under
        // that parent.
        objectHashMap.put("parentId", id);
        return mHttpHelper.createService(Api.class)
                .getCityProjectList(objectHashMap)
                .compose(RetryTransformers.defaultRetry());
    }
}
