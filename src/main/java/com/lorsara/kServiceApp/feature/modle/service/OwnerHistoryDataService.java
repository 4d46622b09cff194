/*
 * Fetches one house's owner history from the server as RxJava Flowables: resident tags as a plain
 * list, and work orders, work-order check items, reported matters and satisfaction answers as
 * paged data. Every method builds a fresh string map that holds only the house id under the key
 * "houseid". It then gets an Api proxy from the injected RetrofitManager through
 * createWithBuiltClient and hands the map to the matching Api method. The methods share only the
 * manager, so they can be called in any order.
 */
package com.lorsara.kServiceApp.feature.modle.service;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.Api;
import com.lorsara.kServiceApp.feature.modle.entity.PageData;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.ResidentTagOwnerEntity;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.RevisitsOwnerHistoryEntity;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.SurveyAnswerOwnerHistoryEntity;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.TaskItemOwnerHistoryEntity;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.WorkSheetOwnerHistoryEntity;

import storage.RetrofitManager;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class OwnerHistoryDataService {
    /**
     * Assigned once in the constructor; every request method reads it to obtain the Api proxy.
     */
    private RetrofitManager mHttpHelper;

    @Inject
    public OwnerHistoryDataService(RetrofitManager httpHelper) {

        this.mHttpHelper = httpHelper;
    }

    /**
     * 业主标签信息
     */
    public Flowable<InfoResponse<List<ResidentTagOwnerEntity>>> residentTagOwner(long houseId) {
        HashMap<String, String> params = new HashMap<>();
        // The long id is sent as decimal text, so 1024L becomes "1024".
        params.put("houseid", String.valueOf(houseId));
        return mHttpHelper.createWithBuiltClient(Api.class)
                .residentTagOwner(params);
    }

    /**
     * 业主历史查询工单
     */
    public Flowable<InfoResponse<PageData<WorkSheetOwnerHistoryEntity>>> workSheetOwnerHistory(long houseId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("houseid", String.valueOf(houseId));
        // Uses the same one-key map as residentTagOwner, but the reply is wrapped in PageData
        // instead of a bare list.
        return mHttpHelper.createWithBuiltClient(Api.class)
                .workSheetOwnerHistory(params);
    }

    /**
     * 业主历史工单检查项详情
     */
    public Flowable<InfoResponse<PageData<TaskItemOwnerHistoryEntity>>> taskItemsOwnerHistory(long houseId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("houseid", String.valueOf(houseId));
        // The check items are looked up by house id alone, not by any work-order id.
        return mHttpHelper.createWithBuiltClient(Api.class)
                .taskItemsOwnerHistory(params);
    }

    /**
     * 业主历史查询报事
     */
    public Flowable<InfoResponse<PageData<RevisitsOwnerHistoryEntity>>> revisitsOwnerHistory(long houseId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("houseid", String.valueOf(houseId));
        return mHttpHelper.createWithBuiltClient(Api.class)
                .revisitsOwnerHistory(params);
    }

    /**
     * 业主历史查询满意度参数
     */
    public Flowable<InfoResponse<PageData<SurveyAnswerOwnerHistoryEntity>>> surveyAnswnerOwnerHistory(long houseId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("houseid", String.valueOf(houseId));
        return mHttpHelper.createWithBuiltClient(Api.class)
                .surveyAnswnerOwnerHistory(params);
    }


}
