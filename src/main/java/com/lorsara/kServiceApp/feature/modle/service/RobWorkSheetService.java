/*
 * Handles grabbing work orders: listing orders of a type page by page, grabbing one order by id,
 * and reading one order's detail. Each call creates an Api proxy through createWithBuiltClient on
 * the injected RetrofitManager and composes the default retry transformer.
 */
package com.lorsara.kServiceApp.feature.modle.service;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.Api;
import com.lorsara.kServiceApp.feature.modle.entity.PageData;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.RobWorkSheetDetailEntity;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.RobWorkSheetEntity;

import storage.RetrofitManager;

import app.network.RetryTransformers;

import io.reactivex.Flowable;

import java.util.HashMap;

import javax.inject.Inject;

public class RobWorkSheetService {

    /**
     * Set once by the injected constructor; all three methods read it.
     */
    private RetrofitManager mHttpHelper;

    @Inject
    public RobWorkSheetService(RetrofitManager httpHelper) {
        this.mHttpHelper = httpHelper;
    }

    /**
     * 抢工单的工单列表
     *
     * @param type      类型
     * @param pageIndex 第几页
     * @param pageSize  分页大小
     * @return 工单列表
     */
    public Flowable<InfoResponse<PageData<RobWorkSheetEntity>>> robWorkSheetList(int pageIndex, int pageSize, String type) {

        HashMap<String, Object> stringStringHashMap = new HashMap<>();
        // Page values are turned into strings first, so pageSize 20 and pageIndex 3 give
        // {pagesize="20", pageindex="3", type=type}; the other services here store raw Integer
        // values instead.
        stringStringHashMap.put("pagesize", String.valueOf(pageSize));
        stringStringHashMap.put("pageindex", String.valueOf(pageIndex));
        stringStringHashMap.put("type", type);

        return mHttpHelper.createWithBuiltClient(Api.class)
                .robWorkSheetList(stringStringHashMap)
                .compose(RetryTransformers.defaultRetry());
    }

    /**
     * 抢工单
     *
     * @param id 工单Id
     */
    public Flowable<InfoResponse<Object>> robWorkSheet(int id) {
        // The int id is sent as decimal text, so 57 becomes "57"; the detail lookup converts its
        // id the same way.
        return mHttpHelper.createWithBuiltClient(Api.class)
                .robWorkSheet(String.valueOf(id))
                .compose(RetryTransformers.defaultRetry());
    }

    /**
     * 抢工单详情
     *
     * @param id      工单Id
     */
    public Flowable<InfoResponse<RobWorkSheetDetailEntity>> robWorkSheetDetail(int id) {
        return mHttpHelper.createWithBuiltClient(Api.class)
                .robWorkSheetDetail(String.valueOf(id))
                .compose(RetryTransformers.defaultRetry());
    }
}
