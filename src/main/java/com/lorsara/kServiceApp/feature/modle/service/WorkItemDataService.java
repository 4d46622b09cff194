/*
 * Gathers the work-item network calls: list and detail loading, media, check standards,
 * completing, closing, auditing, assigning and reporting. Each method gets the Api interface from
 * the injected RetrofitManager via createService and composes in the shared default retry.
 * Arguments are forwarded unchanged, except in getDutyPerson, which builds its own map. Methods
 * marked as overrides fulfil the three contracts the class implements; the others are extra calls
 * on the concrete class.
 */
package com.lorsara.kServiceApp.feature.modle.service;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.Api;
import com.lorsara.kServiceApp.feature.modle.body.CloseWorkSheetBody;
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

import app.contract.CheckStandardContract;
import app.contract.WorkItemOperateContract;
import app.contract.WorkItemDataContract;

import io.reactivex.Flowable;

import app.network.RetryTransformers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class WorkItemDataService implements CheckStandardContract.Model, WorkItemOperateContract.WorkItemOperateModel, WorkItemDataContract.WorkItemDataModel {

    /**
     * Held for the object's lifetime; each call asks it for the Api interface anew instead of
     * caching one.
     */
    private RetrofitManager mHttpHelper;

    @Inject
    public WorkItemDataService(RetrofitManager mHttpHelper) {
        this.mHttpHelper = mHttpHelper;
    }

    /**
     * The filter map is passed through untouched, so the caller chooses every query key.
     */
    @Override
    public Flowable<InfoResponse<WorkItemDataEntity>> getWorkItemData(Map<String, String> map) {
        return mHttpHelper.createService(Api.class).getWorkItemData(map).compose(RetryTransformers.defaultRetry());
    }

    /**
     * Query values are Objects here, unlike the String-only map of getWorkItemData.
     */
    public Flowable<InfoResponse<WorkItemMediaEntity>> getWorkItemDetailMediaData(Map<String, Object> map) {
        return mHttpHelper.createService(Api.class).getWorkItemDetailMediaData(map).compose(RetryTransformers.defaultRetry());

    }

    /**
     * Closing needs only the work item id, and the reply comes back with a String payload.
     */
    public Flowable<InfoResponse<String>> closeTaskOperate(String workItemId) {
        return mHttpHelper.createService(Api.class).closeTaskOperate(workItemId).compose(RetryTransformers.defaultRetry());

    }

    /**
     * Audit sends the work item id and the AuditBody to the endpoint as separate arguments.
     */
    public Flowable<InfoResponse<String>> auditTaskOperate(String workItemId, AuditBody auditBody) {
        return mHttpHelper.createService(Api.class).auditTaskOperate(workItemId, auditBody).compose(RetryTransformers.defaultRetry());

    }


    /**
     * getCheckTaskDatailData below takes the same inputs and returns the same result type, but
     * calls the check-task detail endpoint instead of this one.
     */
    @Override
    public Flowable<InfoResponse<WorkItemDetailDataEntity>> getWorkItemDatailData(String workItemId, Map<String, Object> map) {
        return mHttpHelper.createService(Api.class).getWorkItemDetailData(workItemId, map).compose(RetryTransformers.defaultRetry());

    }

    public Flowable<InfoResponse<WorkItemDetailDataEntity>> getCheckTaskDatailData(String workItemId, Map<String, Object> map) {
        return mHttpHelper.createService(Api.class).getCheckTaskDetail(workItemId, map).compose(RetryTransformers.defaultRetry());

    }

    /**
     * Looks up one check standard by its id; its media are fetched separately through
     * getCheckStandardMediaData as a paged list.
     */
    @Override
    public Flowable<InfoResponse<CheckStandardEntity>> getCheckStandardData(String checkstandardId) {
        return mHttpHelper.createService(Api.class).getCheckStandardData(checkstandardId).compose(RetryTransformers.defaultRetry());
    }

    public Flowable<InfoResponse<PageData<CommonMediaEntity>>> getCheckStandardMediaData(Map<String, Object> map) {
        return mHttpHelper.createService(Api.class).getCheckStandardMediaData(map).compose(RetryTransformers.defaultRetry());
    }

    /**
     * Completion sends the id and a CompleteItemWorkBody, and the response carries no typed
     * payload.
     */
    @Override
    public Flowable<InfoResponse> completeWorkItemData(String workItemId, CompleteItemWorkBody completeItemWorkBody) {
        return mHttpHelper.createService(Api.class).completeWorkItemData(workItemId, completeItemWorkBody).compose(RetryTransformers.defaultRetry());
    }

    /**
     * workitemAssign and taskReport take the same list of WorkItemAssignBody and differ only in
     * the endpoint called, so one list shape serves both assigning and reporting.
     */
    public Flowable<InfoResponse> workitemAssign(List<WorkItemAssignBody> workItemAssignBody) {
        return mHttpHelper.createService(Api.class).workitemassign(workItemAssignBody).compose(RetryTransformers.defaultRetry());
    }

    public Flowable<InfoResponse> taskReport(List<WorkItemAssignBody> list) {

        return mHttpHelper.createService(Api.class).taskReport(list).compose(RetryTransformers.defaultRetry());
    }

    /**
     * Departments and users to assign to both come back paged, with the paging keys left to the
     * caller's map.
     */
    public Flowable<InfoResponse<PageData<AssignDepartEntity>>> getWorkitemAssignDepart(Map<String, Object> map) {
        return mHttpHelper.createService(Api.class).getWorkitemAssignDepart(map).compose(RetryTransformers.defaultRetry());
    }

    public Flowable<InfoResponse<PageData<AssignUserEntity>>> getWorkitemAssignUser(Map<String, Object> map) {
        return mHttpHelper.createService(Api.class).getWorkitemAssignUser(map).compose(RetryTransformers.defaultRetry());
    }

    /**
     * Unlike WelvoVexDataService.getDutyPerson, type comes from the caller rather than from the
     * session's role categories. Paging is fixed at index 0 and size 1000, so only the first 1000
     * persons come back.
     */
    public Flowable<InfoResponse<PageData<DutyPersonEntity>>> getDutyPerson(int ppid, String source, int sourceid, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("pagesize", 1000);
        map.put("pageindex", 0);
        map.put("ppid", ppid);
        map.put("source", source);
        map.put("sourceid", sourceid);
        map.put("type", type);
        return mHttpHelper.createService(Api.class).getDutyPerson(map).compose(RetryTransformers.defaultRetry());
    }

    /**
     * Closing a work sheet is keyed by repairId, not a work item id, and sends the rest in
     * CloseWorkSheetBody.
     */
    public Flowable<InfoResponse> closeWorkSheet(String repairId, CloseWorkSheetBody closeWorkSheetBody) {
        return mHttpHelper.createService(Api.class).closeWorkSheet(repairId, closeWorkSheetBody).compose(RetryTransformers.defaultRetry());
    }


}
