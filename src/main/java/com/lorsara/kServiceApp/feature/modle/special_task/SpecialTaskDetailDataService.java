/*
 * Implements the AllocationContract model: it reads a work item's detail and media, requests
 * assignment data, lists candidate duty persons and posts allocation items. Every call goes
 * through a fresh Api service from the injected RetrofitManager, with
 * RetryTransformers.defaultRetry() applied. Only getDutyPerson does work of its own: it builds its
 * query map from its arguments plus a type flag derived from the role categories in the stored
 * session token.
 */
package com.lorsara.kServiceApp.feature.modle.special_task;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.Api;
import com.lorsara.kServiceApp.feature.modle.entity.DutyPersonEntity;
import com.lorsara.kServiceApp.feature.modle.entity.PageData;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemDetailDataEntity;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemMediaEntity;
import com.lorsara.kServiceApp.feature.modle.special_task.body.AllocationItemBody;

import storage.RetrofitManager;

import app.util.SessionTokenHelper;

import app.contract.AllocationContract;

import app.network.RetryTransformers;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class SpecialTaskDetailDataService implements AllocationContract.Model {

    private RetrofitManager mHttpHelper;

    @Inject
    public SpecialTaskDetailDataService(RetrofitManager mHttpHelper) {
        this.mHttpHelper = mHttpHelper;
    }

    @Override
    public Flowable<InfoResponse<WorkItemMediaEntity>> getWorkItemDetailMediaData(Map<String, String> body) {
        return mHttpHelper.createService(Api.class)
                .getWorkItemDetailMediaDatas(body)
                .compose(RetryTransformers.defaultRetry());
    }

    @Override
    public Flowable<InfoResponse<WorkItemDetailDataEntity>> getWorkItemAssignData() {
        return mHttpHelper.createService(Api.class)
                .workitemassign2(new ArrayList<>())
                .compose(RetryTransformers.defaultRetry());
    }

    @Override
    public Flowable<InfoResponse<WorkItemDetailDataEntity>> getWorkItemDatailData(String workitemid) {
        return mHttpHelper
                .createService(Api.class)
                .getWorkItemDetailData(workitemid)
                .compose(RetryTransformers.defaultRetry());
    }

    @Override
    public Flowable<InfoResponse<PageData<DutyPersonEntity>>> getDutyPerson(int ppid, String sourceName,
                                                                              int sourceId) {
        // Asks for page index 0 with a page size of 1000, so this call requests only one page.
        HashMap<String, Object> map = new HashMap<>();
        map.put("pagesize", 1000);
        map.put("pageindex", 0);
        map.put("ppid", ppid);
        map.put("source", sourceName);
        map.put("sourceid", sourceId);
        // Role categories come from the token that SessionTokenHelper loads, and the loop below
        // needs this list to be non-null.
        List<Integer> roleCates = SessionTokenHelper.getRoleCategories(SessionTokenHelper.loadToken());
        // type becomes 1 if the user holds role category 0 or 1
        int type = 0;
        for (int i = 0; i < roleCates.size(); i++) {
            // The break leaves only the switch, but type is never reset, so any match keeps it at
            // 1. For categories [3, 1], i=0 leaves type at 0 and i=1 sets it to 1. An empty list
            // sends 0.
            switch (roleCates.get(i)) {
                case 0:
                case 1:
                    type = 1;
                    break;
            }
        }
        map.put("type", type);

        return mHttpHelper.createService(Api.class)
                .getDutyPerson(map)
                .compose(RetryTransformers.defaultRetry());
    }

    @Override
    public Flowable<InfoResponse> allocationTask(List<AllocationItemBody> body) {
        return mHttpHelper.createService(Api.class)
                .allocationTask(body)
                .compose(RetryTransformers.defaultRetry());
    }
}
