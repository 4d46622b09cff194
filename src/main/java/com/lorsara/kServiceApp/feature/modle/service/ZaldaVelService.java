/*
 * Wraps the equipment task endpoints, covering task counts, several task lists and worksheet
 * completion. Every method gets an Api instance from the injected RetrofitManager with
 * createWithBuiltClient, calls one endpoint and composes the default retry transformer. Most
 * methods pass the caller's map or body through untouched; only downLoadWorkSheet builds its own
 * map. The methods share no state beyond the helper, so they can be called in any order.
 */
package com.lorsara.kServiceApp.feature.modle.service;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.Api;
import com.lorsara.kServiceApp.feature.modle.body.eaf.BatckCompleteWorkSheetBody;
import com.lorsara.kServiceApp.feature.modle.body.eaf.WorksheetCompleteBody;
import com.lorsara.kServiceApp.feature.modle.entity.MainEntity;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.BatchCompleteResult;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.EafWorkSheet;
import com.lorsara.kServiceApp.feature.modle.entity.equipment.ZaldaVelEntity;
import com.lorsara.kServiceApp.feature.modle.entity.equipment.ZaldaVelItemDataEntity;

import storage.RetrofitManager;

import app.network.RetryTransformers;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ZaldaVelService
{
    private RetrofitManager mHttpHelper;
    @Inject
    public ZaldaVelService(RetrofitManager mHttpHelper)
    {
        this.mHttpHelper = mHttpHelper;
    }


    /**
     * 获取设备任务数量统计
     */
    public Flowable<InfoResponse<ZaldaVelEntity>> getZaldaVelCount(){

        return mHttpHelper
                .createWithBuiltClient(Api.class)
                .getZaldaVelCount()
                .compose(RetryTransformers.defaultRetry());
    }

    /**
     * 获取待巡检/待保养/待维修列表
     */
    public Flowable<InfoResponse<List<MainEntity>>> getTaskMenuList(Map<String, String> map){

        // The map goes through unchanged, so the caller supplies every query key.
        return mHttpHelper
                .createWithBuiltClient(Api.class)
                .getZaldaVelMenuList(map)
                .compose(RetryTransformers.defaultRetry());
    }

    /**
     * 获取巡检/保养/维修任务列表
     */
    public Flowable<InfoResponse<ZaldaVelItemDataEntity>> getTaskList(Map<String, String> map){

        // This method and the audit-center and dispatch-center list methods below take the same
        // map type and return the same result type; they differ only in which Api endpoint they
        // call.
        return mHttpHelper
                .createWithBuiltClient(Api.class)
                .getZaldaVelList(map)
                .compose(RetryTransformers.defaultRetry());
    }

    /**
     * 获取稽查中心 巡检/保养/维修任务列表
     */
    public Flowable<InfoResponse<ZaldaVelItemDataEntity>> getAuditCenterTaskList(Map<String, String> map){

        return mHttpHelper
                .createWithBuiltClient(Api.class)
                .getEquipmentAuditCenterTaskList(map)
                .compose(RetryTransformers.defaultRetry());
    }

    /**
     * 获取调度中心 巡检/保养/维修任务列表
     */
    public Flowable<InfoResponse<ZaldaVelItemDataEntity>> getDispatchCenterTaskList(Map<String, String> map){

        return mHttpHelper
                .createWithBuiltClient(Api.class)
                .getEquipmentDispatchCenterTaskList(map)
                .compose(RetryTransformers.defaultRetry());
    }

    /**
     * 工单完成
     */
    public Flowable<InfoResponse> worksheetComplete(long id, WorksheetCompleteBody body){

        // Returns InfoResponse without a type argument, so any payload reaches the caller untyped.
        return mHttpHelper
                .createWithBuiltClient(Api.class)
                .worksheetComplete(id,body)
                .compose(RetryTransformers.defaultRetry());
    }
    public Flowable<InfoResponse<List<EafWorkSheet>>> downLoadWorkSheet(String ids){

        // The ids string is placed unchanged under the "ids" key, so its format is whatever the
        // caller builds; one response carries a list of EafWorkSheet.
        HashMap<String, String> map = new HashMap<>();
        map.put("ids",ids);
        return mHttpHelper
                .createWithBuiltClient(Api.class)
                .downLoadWorkSheet(map)
                .compose(RetryTransformers.defaultRetry());
    }
    /**
     * 批量完成工单
     */
    public Flowable<InfoResponse<List<BatchCompleteResult>>> worksheetBatchComplete(List<BatckCompleteWorkSheetBody> body){

        // The whole list is sent in one request, whatever its size, and a list of
        // BatchCompleteResult comes back.
        return mHttpHelper
                .createWithBuiltClient(Api.class)
                .worksheetBatchComplete(body)
                .compose(RetryTransformers.defaultRetry());
    }
}
