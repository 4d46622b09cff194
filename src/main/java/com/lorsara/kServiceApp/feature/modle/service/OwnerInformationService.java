/*
 * Loads the lists used to narrow a search down to one house, and then that house's owner details.
 * The three list methods take, in turn, a property project id, a project and group id pair, and a
 * building id. Each puts its ids with a fixed first page into an object map, creates an Api proxy
 * through createService on the injected RetrofitManager, and composes the default retry
 * transformer onto the call. getOwnerInformation passes the house id straight to the Api instead
 * of using a map.
 */
package com.lorsara.kServiceApp.feature.modle.service;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.Api;
import com.lorsara.kServiceApp.feature.modle.entity.PageData;
import com.lorsara.kServiceApp.feature.modle.entity.welvoVex.BuildingEntity;
import com.lorsara.kServiceApp.feature.modle.entity.welvoVex.GroupEntity;
import com.lorsara.kServiceApp.feature.modle.entity.welvoVex.HouseEntity;
import com.lorsara.kServiceApp.feature.modle.entity.welvoVex.OwnerInformationEntity;

import storage.RetrofitManager;

import app.network.RetryTransformers;

import io.reactivex.Flowable;

import java.util.HashMap;

import javax.inject.Inject;

public class OwnerInformationService {

    private RetrofitManager mHttpHelper;

    @Inject
    public OwnerInformationService(RetrofitManager mHttpHelper) {
        this.mHttpHelper = mHttpHelper;
    }

    /*获取属组列表数据*/
    public Flowable<InfoResponse<PageData<GroupEntity>>> getGroupData(int propertyProjectId) {

        HashMap<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("propertyprojectid", propertyProjectId);
        // Paging is fixed at index 0 with size 1000, so one request returns at most 1000 groups
        // and no later page is ever requested.
        objectHashMap.put("pageindex", 0);
        objectHashMap.put("pagesize", 1000);
        return mHttpHelper.createService(Api.class)
                .getGroupList(objectHashMap)
                .compose(RetryTransformers.defaultRetry());
    }

    /*获取楼栋列表数据*/
    public Flowable<InfoResponse<PageData<BuildingEntity>>> getBuildingsData(int projectId
            , int groupId) {

        HashMap<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("projectid", projectId);
        // The group id goes under the short key gid, next to projectid.
        objectHashMap.put("gid", groupId);
        objectHashMap.put("pageindex", 0);
        objectHashMap.put("pagesize", 1000);

        return mHttpHelper.createService(Api.class)
                .getBuildingList(objectHashMap)
                .compose(RetryTransformers.defaultRetry());
    }

    /*获取房屋列表数据*/
    public Flowable<InfoResponse<PageData<HouseEntity>>> getHouseData(int buildingId) {
        HashMap<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("buildingid", buildingId);
        objectHashMap.put("pageindex", 0);
        // Uses the same single page of up to 1000 entries as the group and building lists.
        objectHashMap.put("pagesize", 1000);

        return mHttpHelper.createService(Api.class)
                .getHouseList(objectHashMap)
                .compose(RetryTransformers.defaultRetry());
    }

    /*获取业主信息数据*/
    public Flowable<InfoResponse<OwnerInformationEntity>> getOwnerInformation(int houseId) {
        // There is no map here; the int house id is the Api method's direct argument.
        return mHttpHelper.createService(Api.class)
                .getOwnerInformation(houseId)
                .compose(RetryTransformers.defaultRetry());
    }

}
