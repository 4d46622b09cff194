/*
 * Requests project order tasks: a paged task list filtered by type, and a reminder text for one
 * task and work item. Both methods build an object map, create an Api proxy through
 * createWithBuiltClient on the injected RetrofitManager, and compose the default retry
 * transformer.
 */
package com.lorsara.kServiceApp.feature.modle.service;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.Api;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.PrjOrderTaskEntity;

import storage.RetrofitManager;

import app.network.RetryTransformers;

import io.reactivex.Flowable;

import java.util.HashMap;

import javax.inject.Inject;

public class PrjOrderTaskService {

    private RetrofitManager mHttpHelper;

    @Inject
    public PrjOrderTaskService(RetrofitManager httpHelper) {

        this.mHttpHelper = httpHelper;
    }

    /**
     * 分发传单的工单列表
     *
     * @param pageSize  分页大小
     * @param pageIndex 第几页
     * @param type      类型
     * @return 任务列表
     */
    public Flowable<InfoResponse<PrjOrderTaskEntity>> getDistributeLeafletsList(String type, int pageSize, int pageIndex, int unRead) {
        HashMap<String, Object> objectHashMap = new HashMap<>();
        // For pageSize 20, pageIndex 1 and type "a", the map is {pagesize=20, pageindex=1,
        // type=a}; the ints stay as Integer values.
        objectHashMap.put("pagesize", pageSize);
        objectHashMap.put("pageindex", pageIndex);
        objectHashMap.put("type", type);

        return mHttpHelper.createWithBuiltClient(Api.class)
                .getPrjOrderTaskList(objectHashMap)
                .compose(RetryTransformers.defaultRetry());
    }

    /**
     * Returns a reminder string for the task given by orderTaskId and workItemId, which are sent
     * under the keys id and workItemId.
     */
    public Flowable<InfoResponse<String>> getProjectRemind(String orderTaskId, String workItemId) {

        HashMap<String, Object> param = new HashMap<>();

        param.put("id", orderTaskId);
        param.put("workItemId", workItemId);
        return mHttpHelper.createWithBuiltClient(Api.class)
                .getProjectRemind(param)
                .compose(RetryTransformers.defaultRetry());
    }
}
