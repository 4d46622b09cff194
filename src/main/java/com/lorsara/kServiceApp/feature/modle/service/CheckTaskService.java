/*
 * One model backs four check-task contracts: three paged list queries and one submission. Each
 * list query packs its arguments into a HashMap keyed by the request names and passes it to the
 * matching Api method. brightSpots passes the task id and entity straight through. Every call uses
 * a client from createWithBuiltClient with the default retry transformer, and the injected
 * RetrofitManager is the only state.
 */
package com.lorsara.kServiceApp.feature.modle.service;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.Api;
import com.lorsara.kServiceApp.feature.modle.entity.checkTask.BrightSpotsEntity;
import com.lorsara.kServiceApp.feature.modle.entity.checkTask.CheckTaskEntity;
import com.lorsara.kServiceApp.feature.modle.entity.checkTask.ChildCheckTaskEntity;
import com.lorsara.kServiceApp.feature.modle.entity.checkTask.ThirdCheckTaskEntity;

import app.network.RetryTransformers;
import checktask.BrightSpotsContract;
import checktask.CheckTaskContract;
import checktask.ChildCheckTaskContract;
import checktask.ThirdCheckTaskContract;

import io.reactivex.Flowable;

import java.util.HashMap;

import javax.inject.Inject;

import storage.RetrofitManager;

public class CheckTaskService implements BrightSpotsContract.BrightSpotsModel, CheckTaskContract.CheckTaskModel, ChildCheckTaskContract.ChildCheckTaskModel, ThirdCheckTaskContract.ThirdCheckTaskModel {
    private RetrofitManager mHttpHelper;

    @Inject
    public CheckTaskService(RetrofitManager httpHelper) {
        this.mHttpHelper = httpHelper;
    }


    @Override
    public Flowable<InfoResponse<CheckTaskEntity>> getCheckTask(int type, int pageIndex, int pageSize) {
        // In all three list queries pagesize is put as a String while the other numbers stay
        // Integer; for example, pageSize 10 is stored as "10".
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("pageindex", pageIndex);
        params.put("pagesize", "" + pageSize);
        return mHttpHelper.createWithBuiltClient(Api.class).getCheckTask(params).compose(RetryTransformers.defaultRetry());
    }

    @Override
    public Flowable<InfoResponse<ChildCheckTaskEntity>> getChildCheckTask(int tid, int pid, int pageIndex, int pageSize) {
        // The child list is scoped by tid and pid and uses the same paging keys as getCheckTask;
        // no type is sent here.
        HashMap<String, Object> params = new HashMap<>();
        params.put("tid", tid);
        params.put("pageindex", pageIndex);
        params.put("pagesize", "" + pageSize);
        params.put("pid", pid);
        return mHttpHelper.createWithBuiltClient(Api.class).getChildCheckTask(params).compose(RetryTransformers.defaultRetry());
    }

    @Override
    public Flowable<InfoResponse<ThirdCheckTaskEntity>> getThirdCheckTask(String type, int taskType, int tid, int cid, int pid, String orderby, int pageIndex, int pageSize) {
        // The third-level query sends all eight arguments. type and orderby are Strings put in as
        // given, and a null is kept as a null value, which HashMap allows.
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("tasktype", taskType);
        params.put("tid", tid);
        params.put("cid", cid);
        params.put("pid", pid);
        params.put("orderby", orderby);
        params.put("pageindex", pageIndex);
        params.put("pagesize", "" + pageSize);
        return mHttpHelper.createWithBuiltClient(Api.class).getThirdCheckTask(params).compose(RetryTransformers.defaultRetry());
    }

    @Override
    public Flowable<InfoResponse<String>> brightSpots(String taskId, BrightSpotsEntity brightSpotsEntity) {

        return mHttpHelper.createWithBuiltClient(Api.class).brightSpots(taskId, brightSpotsEntity).compose(RetryTransformers.defaultRetry());
    }
}
