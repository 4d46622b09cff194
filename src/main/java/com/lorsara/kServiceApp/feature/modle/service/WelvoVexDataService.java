/*
 * Supplies network calls for narrowing a location down to a room and its owner, plus duty persons,
 * room search and the submit requests. Groups come by project, buildings by project and group id,
 * houses by building id, and owner details by room id. Every method builds its parameters, gets
 * the Api interface from the injected RetrofitManager via createService, and composes in the
 * shared default retry. Lists are fetched as one large first page rather than paged through.
 * Methods marked as overrides fulfil WelvoVexLookup.Model; the rest are extra calls on the same
 * class.
 */
package com.lorsara.kServiceApp.feature.modle.service;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.Api;
import com.lorsara.kServiceApp.feature.modle.body.WelvoVexBody;
import com.lorsara.kServiceApp.feature.modle.body.ValetMaintenanceBody;
import com.lorsara.kServiceApp.feature.modle.entity.DutyPersonEntity;
import com.lorsara.kServiceApp.feature.modle.entity.PageData;
import com.lorsara.kServiceApp.feature.modle.entity.welvoVex.BuildingEntity;
import com.lorsara.kServiceApp.feature.modle.entity.welvoVex.GroupEntity;
import com.lorsara.kServiceApp.feature.modle.entity.welvoVex.HouseEntity;
import com.lorsara.kServiceApp.feature.modle.entity.welvoVex.OwnerInformationEntity;
import com.lorsara.kServiceApp.feature.modle.entity.welvoVex.SearchRoomNumberEntity;
import com.lorsara.kServiceApp.feature.modle.entity.welvoVex.WelvoVexResult;

import app.util.SessionTokenHelper;

import app.welvovex.WelvoVexLookup;

import db.SpUtils;

import io.reactivex.Flowable;

import storage.RetrofitManager;

import app.network.RetryTransformers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class WelvoVexDataService implements WelvoVexLookup.Model {

    private RetrofitManager mHttpHelper;

    @Inject
    public WelvoVexDataService(RetrofitManager mHttpHelper) {
        this.mHttpHelper = mHttpHelper;
    }


    /**
     * Asks for up to 1000 duty persons in one request at page 0, so anyone past that count is not
     * returned. Unlike the method of the same name in WorkItemDataService, type is derived from
     * the session token instead of being passed in.
     */
    public Flowable<InfoResponse<PageData<DutyPersonEntity>>> getDutyPerson(int ppid,String source,int sourceId) {
        Map<String,Object> map = new HashMap<>();
        map.put("pagesize", 1000);
        map.put("pageindex",0);
        map.put("ppid",ppid);
        // type becomes 1 when any role category is 0 or 1
        int type = 0;
        List<Integer> data = SessionTokenHelper.getRoleCategories(SessionTokenHelper.loadToken());
        // The break only leaves the switch, so the loop checks every category, and once type is 1
        // nothing sets it back. For categories [2, 1, 3] type ends as 1; for [2, 3] or an empty
        // list it stays 0.
        for (int i = 0;i<data.size();i++){
            switch (data.get(i)){
                case 0:case 1:
                    type = 1;
                    break;
            }
        }
        map.put("type",type);
        map.put("source",source);
        map.put("sourceid",sourceId);
        return mHttpHelper.createService(Api.class).getDutyPerson(map).compose(RetryTransformers.defaultRetry());
    }

    public Flowable<InfoResponse> welvoVex(WelvoVexBody welvoVexBody) {
        return mHttpHelper.createService(Api.class).welvoVex(welvoVexBody).compose(RetryTransformers.defaultRetry());
    }

    /**
     * Groups are fetched as a single page of up to 1000 for the given project id.
     */
    @Override
    public Flowable<InfoResponse<PageData<GroupEntity>>> getGroupData(int propertyProjectId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("propertyprojectid", propertyProjectId);
        map.put("pageindex",0);
        map.put("pagesize",1000);
        return mHttpHelper.createService(Api.class).getGroupList(map).compose(RetryTransformers.defaultRetry());
    }

    /**
     * The same project id is sent under the key projectid here, not the propertyprojectid key that
     * getGroupData uses, with gid sent alongside it.
     */
    @Override
    public Flowable<InfoResponse<PageData<BuildingEntity>>> getBuildingsData(int propertyProjectId ,int gid) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("projectid", propertyProjectId);
        map.put("gid",gid);
        map.put("pageindex",0);
        map.put("pagesize",1000);
        return mHttpHelper.createService(Api.class).getBuildingList(map).compose(RetryTransformers.defaultRetry());
    }

    /**
     * Houses are looked up by building id alone, again as one page of up to 1000.
     */
    @Override
    public Flowable<InfoResponse<PageData<HouseEntity>>> getHouseData(int buildingId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("buildingid", buildingId);
        map.put("pageindex",0);
        map.put("pagesize",1000);
        return mHttpHelper.createService(Api.class).getHouseList(map).compose(RetryTransformers.defaultRetry());
    }

    @Override
    public Flowable<InfoResponse<OwnerInformationEntity>> getOwnerInformation(int roomid) {
        return mHttpHelper.createService(Api.class).getOwnerInformation(roomid).compose(RetryTransformers.defaultRetry());
    }

    @Override
    public Flowable<InfoResponse<WelvoVexResult>> valetMaintenance(ValetMaintenanceBody valetMaintenanceBody) {
        return mHttpHelper.createService(Api.class).valetMaintenance(valetMaintenanceBody).compose(RetryTransformers.defaultRetry());
    }

    /**
     * Unlike the other list calls, the paging values are sent as strings, and the page holds at
     * most 100 matches. The project id is not a parameter: it is read from SpUtils under
     * propertyprojectid, so the search follows whichever project was last stored there.
     */
    public Flowable<InfoResponse<PageData<SearchRoomNumberEntity>>> searchRoomNumber(String roomName) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("roomname",roomName);
        map.put("pageindex",String.valueOf(0));
        map.put("pagesize",String.valueOf(100));
        map.put("projectid",String.valueOf(SpUtils.getInstance().get("propertyprojectid")));
        return mHttpHelper.createService(Api.class).searchRoomNumber(map).compose(RetryTransformers.defaultRetry());
    }


}
