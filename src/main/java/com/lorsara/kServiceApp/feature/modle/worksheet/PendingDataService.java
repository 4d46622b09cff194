/*
 * Single data service for work items, serving three contracts: check standards, work-item
 * operations and work-item data. Each method builds the API proxy from the RetrofitManager, calls
 * one endpoint and applies the shared default retry transformer. The only method with logic of its
 * own is getDutyPerson, which builds its query from the department id and the session's role
 * categories. Several methods are not interface overrides, so callers reach them only through this
 * concrete type.
 */
package com.lorsara.kServiceApp.feature.modle.worksheet;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.Api;
import com.lorsara.kServiceApp.feature.modle.body.CompleteItemWorkBody;
import com.lorsara.kServiceApp.feature.modle.body.WorkItemAssignBody;
import com.lorsara.kServiceApp.feature.modle.entity.AssignDepartEntity;
import com.lorsara.kServiceApp.feature.modle.entity.AssignUserEntity;
import com.lorsara.kServiceApp.feature.modle.entity.CheckStandardEntity;
import com.lorsara.kServiceApp.feature.modle.entity.CommonMediaEntity;
import com.lorsara.kServiceApp.feature.modle.entity.DutyPersonEntity;
import com.lorsara.kServiceApp.feature.modle.entity.PageData;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemDataEntity;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemDetailDataEntity;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemMediaEntity;
import com.lorsara.kServiceApp.feature.modle.special_task.body.AuditBody;

import storage.RetrofitManager;

import app.network.RetryTransformers;

import app.util.SessionTokenHelper;

import app.contract.CheckStandardContract;
import app.contract.WorkItemOperateContract;
import app.contract.WorkItemDataContract;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class PendingDataService implements CheckStandardContract.Model, WorkItemOperateContract.WorkItemOperateModel, WorkItemDataContract.WorkItemDataModel {
    private RetrofitManager mHttpHelper;

    @Inject
    public PendingDataService(RetrofitManager httpHelper) {
        this.mHttpHelper = httpHelper;
    }

    @Override
    public Flowable<InfoResponse<WorkItemDataEntity>> getWorkItemData(Map<String, String> params) {
        return mHttpHelper.createService(Api.class)
                .getWorkItemData(params)
                .compose(RetryTransformers.defaultRetry());
    }

    /**
     * This is not part of any implemented contract, so callers that hold only the interface types
     * cannot reach it.
     */
    public Flowable<InfoResponse<WorkItemMediaEntity>> getWorkItemDetailMediaData(Map<String, Object> params) {
        return mHttpHelper.createService(Api.class)
                .getWorkItemDetailMediaData(params)
                .compose(RetryTransformers.defaultRetry());
    }

    /**
     * Closes a task by id. The response body is typed as a String.
     */
    public Flowable<InfoResponse<String>> closeTaskOperate(String taskId) {
        return mHttpHelper.createService(Api.class)
                .closeTaskOperate(taskId)
                .compose(RetryTransformers.defaultRetry());
    }

    /**
     * Sends the audit body for the given task id. Like closeTaskOperate, this method is outside
     * the implemented contracts.
     */
    public Flowable<InfoResponse<String>> auditTaskOperate(String taskId, AuditBody param) {
        return mHttpHelper.createService(Api.class)
                .auditTaskOperate(taskId,param)
                .compose(RetryTransformers.defaultRetry());
    }

    @Override
    public Flowable<InfoResponse<WorkItemDetailDataEntity>> getWorkItemDatailData(String id, Map<String, Object> params) {
        return mHttpHelper.createService(Api.class)
            .getWorkItemDetailData(id, params)
            .compose(RetryTransformers.defaultRetry());
    }

    @Override
    public Flowable<InfoResponse<CheckStandardEntity>> getCheckStandardData(String id) {
        return mHttpHelper.createService(Api.class)
                .getCheckStandardData(id)
                .compose(RetryTransformers.defaultRetry());
    }

    public Flowable<InfoResponse<PageData<CommonMediaEntity>>> getCheckStandardMediaData(Map<String, Object> params) {
        return mHttpHelper.createService(Api.class)
            .getCheckStandardMediaData(params)
            .compose(RetryTransformers.defaultRetry());
    }

    @Override
    public Flowable<InfoResponse> completeWorkItemData(String id, CompleteItemWorkBody body) {
        return mHttpHelper.createService(Api.class)
            .completeWorkItemData(id, body)
            .compose(RetryTransformers.defaultRetry());
    }

    /**
     * Sends a whole list of assignment bodies in one request.
     */
    public Flowable<InfoResponse> workitemAssign(List<WorkItemAssignBody> body) {
        return mHttpHelper.createService(Api.class)
                .workitemassign(body)
                .compose(RetryTransformers.defaultRetry());
    }

    /**
     * The departments and the users offered for assignment come from two separate paged endpoints,
     * and the caller supplies the paging keys in the map.
     */
    public Flowable<InfoResponse<PageData<AssignDepartEntity>>> getWorkitemAssignDepart(Map<String, Object> params) {
        return mHttpHelper.createService(Api.class)
                .getWorkitemAssignDepart(params)
                .compose(RetryTransformers.defaultRetry());
    }

    public Flowable<InfoResponse<PageData<AssignUserEntity>>> getWorkitemAssignUser(Map<String, Object> params) {
        return mHttpHelper.createService(Api.class)
                .getWorkitemAssignUser(params)
                .compose(RetryTransformers.defaultRetry());
    }

    /**
     * Queries duty people for a department. The id is sent under "ppid", the page size is 1000 and
     * the page index is 0. Unlike AssistingPeopleService.getAssistingPeople, this query sends no
     * "source" or "sourceid".
     */
    public Flowable<InfoResponse<PageData<DutyPersonEntity>>> getDutyPerson(int departmentId) {
        Map<String, Object> params = new HashMap<>();
        params.put("pagesize", 1000);
        params.put("pageindex", 0);
        params.put("ppid", departmentId);

        // typeCount starts at 0 and becomes 1 if any role category is 0 or 1. Examples: [3, 1]
        // gives 1, [2, 5] gives 0, and an empty list gives 0.
        int typeCount = 0;
        // The category list is read from the stored session token. Its size is used with no null
        // check.
        List<Integer> value = SessionTokenHelper.getRoleCategories(SessionTokenHelper.loadToken());
        for (int i = 0; i < value.size(); i++) {
            switch (value.get(i)) {
                case 0:
                    typeCount = 1;
                    break;
                case 1:
                    typeCount = 1;
                    break;
            }
        }
        params.put("type", typeCount);
        return mHttpHelper.createService(Api.class)
                .getDutyPerson(params)
                .compose(RetryTransformers.defaultRetry());
    }
}
