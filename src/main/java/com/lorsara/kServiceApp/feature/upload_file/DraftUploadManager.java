/*
 * Sends saved drafts to the server. submitDraft chooses, by the draft's item type, a builder that
 * turns the draft into a request body and a submit method that posts that body through a Retrofit
 * service wrapped in the default retry transformer. A draft that has attached file paths first
 * goes through uploadFiles, which sends the files as one multipart request and then builds the
 * same request body, with the returned strings as media entries. Every result and progress update
 * goes to one static DraftStore callback, and the context and callback are fixed by the first
 * getInstance call.
 */
package com.lorsara.kServiceApp.feature.upload_file;

import android.content.Context;

import com.lorsara.arms.data.net.NetError;
import com.lorsara.arms.data.net.NetResult;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.Api;
import com.lorsara.kServiceApp.feature.modle.body.CompleteItemWorkBody;
import com.lorsara.kServiceApp.feature.modle.body.DraftsAuditBody;
import com.lorsara.kServiceApp.feature.modle.body.DraftsWelvoVexBody;
import com.lorsara.kServiceApp.feature.modle.body.DraftsValetMaintenanceBody;
import com.lorsara.kServiceApp.feature.modle.body.DraftsWorkItemAssignBody;
import com.lorsara.kServiceApp.feature.modle.body.DraftsWorkItemDetailBody;
import com.lorsara.kServiceApp.feature.modle.body.ItemMediaBody;
import com.lorsara.kServiceApp.feature.modle.body.WelvoVexBody;
import com.lorsara.kServiceApp.feature.modle.body.ValetMaintenanceBody;
import com.lorsara.kServiceApp.feature.modle.body.WorkItemAssignBody;
import com.lorsara.kServiceApp.feature.modle.entity.BaseDraftsEntity;
import com.lorsara.kServiceApp.feature.modle.special_task.body.AuditBody;
import com.lorsara.kServiceApp.feature.modle.special_task.body.DraftsSpecialTaskItemDetailBody;
import com.lorsara.kServiceApp.feature.modle.uploadFileNet.FileUploadService;
import com.lorsara.kServiceApp.feature.modle.uploadFileNet.MultipartBuilder;
import com.lorsara.kServiceApp.feature.modle.uploadFileNet.RetrofitUploadFileBuilder;
import com.lorsara.kServiceApp.feature.modle.uploadFileNet.responsesubscriber.FileUpLoadSubscriber;

import app.network.RetryTransformers;

import cache.LruMemoryCache;

import db.SpUtils;

import drafts.DraftStore;

import util.StringUtils;

import storage.RetrofitManager;

import storage.ServiceProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * Process-wide singleton whose state lives in static fields, so every instance method reads the
 * context and callback captured at first creation.
 */
public class DraftUploadManager {


    /**
     * Set once in init and configured with a fresh NetConfig; the submit methods each fetch the
     * manager again through RetrofitManager.getInstance with the same context and cache.
     */
    private static RetrofitManager netManager = null;
    private static DraftUploadManager instance;
    /**
     * Receives markSynced(true, null) after a successful submit, markSynced(false, message) after
     * a failed upload or submit, and updateProgress during file upload.
     */
    private static DraftStore callback;
    /**
     * Used both to build the Retrofit manager and to read the toast strings in the validation
     * methods.
     */
    private static Context context;

    /**
     * Creation is guarded by a lock on the class, so two threads cannot both build an instance.
     * Only the first call's context and cb are kept; later calls return the existing instance and
     * ignore their arguments.
     */
    public static DraftUploadManager getInstance(Context context, DraftStore cb) {
        synchronized (DraftUploadManager.class) {
            if (instance == null) {
                // The context must be stored before init runs, because init passes it to
                // RetrofitManager.getInstance.
                DraftUploadManager.context = context;
                instance = new DraftUploadManager();
                init(cb);
            }
        }
        return instance;
    }

    /**
     * Stores the callback first, then builds the network manager from the already saved context.
     */
    private static void init(DraftStore cb) {
        callback = cb;

        netManager = RetrofitManager.getInstance(context, LruMemoryCache.getInstance());
        ServiceProvider.NetConfig config = new ServiceProvider.NetConfig();
        netManager.setConfig(config);
    }

    /**
     * A null or empty draft file list skips the upload step and submits right away with a null
     * file list. Otherwise uploadFiles runs and submits only after the upload succeeds. Item types
     * 1, 2, 3, 4, 6 and 7 are handled. Any other value, such as 5, matches no case, so nothing is
     * sent and the callback is never called. Each case casts the draft to its concrete type, so
     * the item type and the runtime class have to agree or the cast throws.
     */
    public void submitDraft(BaseDraftsEntity base) {
        if (base.getDraftsFile() == null || base.getDraftsFile().isEmpty()) {
            switch (base.getItemType()) {
                case 1:
                    // With a null file list the built body never has setMedias called. The
                    // builders for types 4, 6 and 7 instead always set a list, which is empty
                    // here.
                    submitWelvoVex(buildWelvoVexBody((DraftsWelvoVexBody) base, null), base);
                    break;
                case 2:
                    submitValetMaintenance(buildValetMaintenanceBody((DraftsValetMaintenanceBody) base, null), base);
                    break;
                case 3:
                    // Type 3 reads the task id from the draft and passes it to the same
                    // completeWorkItemData endpoint that type 7 uses.
                    completeWorkItemRequest(getWorkItemTaskId((DraftsWorkItemDetailBody) base),
                            buildWorkItemCompleteBody((DraftsWorkItemDetailBody) base, null), base);
                    break;
                case 4:
                    submitTaskReport(buildWorkItemAssignBodies((DraftsWorkItemAssignBody) base, null), base);
                    break;
                case 6:
                    submitAudit(getAuditTaskId((DraftsAuditBody) base),
                            buildAuditBody((DraftsAuditBody) base, null), base);
                    break;
                case 7:
                    completeWorkItem(((DraftsSpecialTaskItemDetailBody) base).getTaskId(),
                            buildSpecialTaskCompleteBody((DraftsSpecialTaskItemDetailBody) base, null), base);
                    break;
            }
        } else {
            uploadFiles(base);
        }

    }

    /**
     * Checks the fields in a fixed order and stops at the first gap, showing its toast. For
     * example, an empty description shows the problem-description message and returns false before
     * the division id is looked at. A division id of 0 counts as not chosen.
     */
    private boolean validateWelvoVex(DraftsWelvoVexBody welvoVexBody) {
        if (StringUtils.isEmpty(welvoVexBody.getDescribe())) {
            ToastUtils.show(context.getResources().getString(R.string.please_description_problem/**请输入问题描*/));
            return false;
        }
        if (welvoVexBody.getTaskItemDivisionId() == 0) {

            ToastUtils.show(context.getResources().getString(R.string.please_choose_standard/**请选择所属标准*/));
            return false;
        }
        if (StringUtils.isEmpty(welvoVexBody.getRequiredTime())) {
            ToastUtils.show(context.getResources().getString(R.string.please_select_specified_completion_time/**请选选择指定完成时间*/));
            return false;
        }

        if (StringUtils.isEmpty(welvoVexBody.getPersonLiableName())) {
            ToastUtils.show(context.getResources().getString(R.string.please_select_person_responsible/**请选择选择负责人*/));
            return false;
        }
        return true;
    }

    /**
     * 验证物业报修信息
     */
    private boolean validateValetMaintenance(DraftsValetMaintenanceBody valetMaintenanceBody) {
        if (StringUtils.isEmpty(valetMaintenanceBody.getDescribe())) {
            ToastUtils.show(context.getResources().getString(R.string.please_description_problem/**请输入问题描*/));
            return false;
        }
        if (valetMaintenanceBody.getWorksheetDivisionId() == 0) {

            ToastUtils.show(context.getResources().getString(R.string.please_choose_problem_type/**请选择问题类型*/));
            return false;
        }
        if (2 != valetMaintenanceBody.getRangeType()) {
            if (StringUtils.isEmpty(valetMaintenanceBody.getRoomNameText())) {
                ToastUtils.show(context.getResources().getString(R.string.please_choose_room_num/**请选择房间号*/));
                return false;
            }
            if (StringUtils.isEmpty(valetMaintenanceBody.getOwnerName())) {
                ToastUtils.show(context.getResources().getString(R.string.no_author_name));
                return false;
            }
            if (StringUtils.isEmpty(valetMaintenanceBody.getPhone())) {
                ToastUtils.show(context.getResources().getString(R.string.no_author_phone));
                return false;
            }
        }

        // A resident id of 0 is rejected only together with problem category type 1. With any
        // other category, 0 passes.
        if (valetMaintenanceBody.getResidentId() == 0 && valetMaintenanceBody.getProblemCategoryType() == 1) {
            ToastUtils.show(context.getResources().getString(R.string.please_choose_complaint_people/**请选择投诉人*/));
            return false;
        }

        if (StringUtils.isEmpty(valetMaintenanceBody.getRequireTime())) {
            ToastUtils.show(context.getResources().getString(R.string.please_select_specified_completion_time/**请选择指定完成时*/));
            return false;
        }
        if (StringUtils.isEmpty(valetMaintenanceBody.getPersonLiableName())) {
            ToastUtils.show(context.getResources().getString(R.string.please_select_person_responsible/**请选择负责人*/));
            return false;
        }
        return true;
    }

    /**
     * 草稿上传文件
     */
    private void uploadFiles(BaseDraftsEntity base) {
        List<File> files = collectFiles(base);

        // 1.获取文件上传的服务
        FileUploadService uploadService = RetrofitUploadFileBuilder.buildRetrofit().create(FileUploadService.class);

        //2.获取上传文件的请求体
        FileUpLoadSubscriber fileUpLoadResponseSubscriber = new FileUpLoadSubscriber() {
            @Override
            public void onUploadSuccess(Object data) {
                // The upload result is cast unchecked to a response holding a list of strings.
                // That list becomes the file list given to the body builders, one media entry per
                // string in order.
                handleUploadResult((InfoResponse<List<String>>) data);
            }

            public void handleUploadResult(InfoResponse<List<String>> response) {
                // Repeats the dispatch in submitDraft, this time with the upload's returned
                // strings instead of null. A type outside 1, 2, 3, 4, 6 and 7 again does nothing,
                // so a successful upload then produces no callback.
                switch (base.getItemType()) {
                    case 1:
                        submitWelvoVex(buildWelvoVexBody((DraftsWelvoVexBody) base, response.getData()), base);
                        break;
                    case 2:
                        submitValetMaintenance(buildValetMaintenanceBody((DraftsValetMaintenanceBody) base, response.getData()), base);
                        break;
                    case 3:
                        completeWorkItemRequest(getWorkItemTaskId((DraftsWorkItemDetailBody) base),
                                buildWorkItemCompleteBody((DraftsWorkItemDetailBody) base, response.getData()), base);
                        break;
                    case 4:
                        submitTaskReport(buildWorkItemAssignBodies((DraftsWorkItemAssignBody) base, response.getData()), base);
                        break;
                    case 6:
                        submitAudit(getAuditTaskId((DraftsAuditBody) base),
                                buildAuditBody((DraftsAuditBody) base, response.getData()), base);
                        break;
                    case 7:
                        completeWorkItem(((DraftsSpecialTaskItemDetailBody) base).getTaskId(),
                                buildSpecialTaskCompleteBody((DraftsSpecialTaskItemDetailBody) base, response.getData()), base);
                        break;


                }

            }

            @Override
            public void onUploadFail(Throwable e) {
                //调用失败事件
                callback.markSynced(false, e.getMessage());
            }

            @Override
            public void onProgress(int progress, BaseDraftsEntity b) {
                // Progress is reported with the draft the multipart builder was given, which lets
                // the store tell apart drafts uploading at the same time.
                callback.updateProgress(progress, b);


            }
        };

        // The subscriber and draft are passed in along with the files, so the multipart body can
        // call back onProgress while bytes are written.
        MultipartBody requestBody = MultipartBuilder.filesToMultipartForUploadBody(files, fileUpLoadResponseSubscriber, base);
        // Keeps the subscriber on the draft so that later code holding the draft can reach this
        // upload's subscriber.
        base.setFileUpLoadSubscriber(fileUpLoadResponseSubscriber);


        //3.开始上传文件
        uploadService.uploadFileInDraftWithRequestBody(requestBody).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(fileUpLoadResponseSubscriber);
    }

    /*
     * 提交物业报修
     *  DraftsValetMaintenanceBody   ValetMaintenanceBody
     */
    private void submitValetMaintenance(ValetMaintenanceBody valetMaintenanceBody, BaseDraftsEntity base) {
        // Success is reported from onSuccessResponse, and onSuccess does nothing. The same
        // LoadingSubscriber shape is repeated in every submit method, so all draft types report
        // results to the store the same way.
        LoadingSubscriber subscriber = new LoadingSubscriber() {
            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onSuccessResponse(NetResult netResult) {
                callback.markSynced(true, null);

            }

            @Override
            public void onFail(NetError error) {
                callback.markSynced(false, error.getMessage());

            }
        };
        ResponseSubscriber response = new ResponseSubscriber(subscriber);
        // The wrapping subscriber is stored on the draft before subscribing, so the draft already
        // refers to it when the request starts.
        base.setInfoSubscriber(response);
        RetrofitManager manager = RetrofitManager.getInstance(context, LruMemoryCache.getInstance());
        // The default retry transformer sits between the call and the subscriber, so onFail is
        // reached only after those retries have run out.
        manager.createService(Api.class).valetMaintenance(valetMaintenanceBody)
                .compose(RetryTransformers.defaultRetry()).subscribe(response);
    }

    /*
     *组装物业报修参数
     *  DraftsValetMaintenanceBody   ValetMaintenanceBody
     */
    private ValetMaintenanceBody buildValetMaintenanceBody(DraftsValetMaintenanceBody body, List<String> fileList) {

        // The property project id and name come from shared preferences, not from the draft: the
        // id from key "propertyprojectid", defaulting to 0, and the name from key "villagetitle".
        // Everything else is copied field by field from the draft.
        ValetMaintenanceBody valetMaintenanceBody = new ValetMaintenanceBody();
        valetMaintenanceBody.setPropertyProjectId(SpUtils.getDefault().getInt("propertyprojectid", 0));
        valetMaintenanceBody.setBuildingId(body.getBuildingId());
        valetMaintenanceBody.setHouseId(body.getHouseId());

        valetMaintenanceBody.setOwnerName(body.getOwnerName());
        valetMaintenanceBody.setPhone(body.getPhone());

        valetMaintenanceBody.setByTheComplainant(body.getByTheComplainant());
        valetMaintenanceBody.setWorksheetDivisionId(body.getWorksheetDivisionId());
        valetMaintenanceBody.setCreatedIn(body.getCreatedIn());
        valetMaintenanceBody.setVisitTime(body.getVisitTime());
        valetMaintenanceBody.setRequireTime(body.getRequireTime());
        valetMaintenanceBody.setRangeType(body.getRangeType());
        valetMaintenanceBody.setResidentId(body.getResidentId());
        valetMaintenanceBody.setRequiredUploadMediaType(body.getRequiredUploadMediaType());
        valetMaintenanceBody.setDescription(body.getDescription());
        valetMaintenanceBody.setPropertyProjectName(SpUtils.getDefault().getString("villagetitle"));
        valetMaintenanceBody.setPrincipal(body.getPrincipal());
        valetMaintenanceBody.setAssistant(body.getAssistant());
        valetMaintenanceBody.setGroupWorksheet(body.getGroupWorksheet());
        valetMaintenanceBody.setWorkitemId(body.getWorkitemId());


        // Media is set only for a non-null list. For example, two returned strings with draft
        // media type t give two MediasBean entries, each pairing one string with t, in list order.
        if (fileList != null) {
            List<ValetMaintenanceBody.MediasBean> mediaBeans = new ArrayList<>();
            if (fileList != null) {
                for (int i = 0; i < fileList.size(); i++) {
                    ValetMaintenanceBody.MediasBean bean = new ValetMaintenanceBody.MediasBean(fileList.get(i),
                            body.getMediaType());
                    mediaBeans.add(bean);
                }
            }

            valetMaintenanceBody.setMedias(mediaBeans);
        }

        return valetMaintenanceBody;
    }


    /*
     * 提交发起整改
     *  DraftsWelvoVexBody   WelvoVexBody
     */
    private void submitWelvoVex(WelvoVexBody welvoVexBody, BaseDraftsEntity base) {
        LoadingSubscriber subscriber = new LoadingSubscriber() {
            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onSuccessResponse(NetResult netResult) {
                callback.markSynced(true, null);
            }

            @Override
            public void onFail(NetError error) {
                callback.markSynced(false, error.getMessage());

            }
        };
        ResponseSubscriber response = new ResponseSubscriber(subscriber);
        base.setInfoSubscriber(response);
        RetrofitManager.getInstance(context, LruMemoryCache.getInstance()).createService(Api.class).welvoVex(welvoVexBody)
                .compose(RetryTransformers.defaultRetry()).subscribe(response);
    }

    /*
     * 组装发起整改参数
     *  DraftsWelvoVexBody   WelvoVexBody
     */
    private WelvoVexBody buildWelvoVexBody(DraftsWelvoVexBody welvoVexBody, List<String> fileList) {
        // The draft's describe value becomes the request's description. The project id here comes
        // from the draft, unlike the property-repair builder, which reads it from preferences.
        WelvoVexBody entity = new WelvoVexBody();
        entity.setDescription(welvoVexBody.getDescribe());
        entity.setRequiredTime(welvoVexBody.getRequiredTime());
        entity.setTaskItemDivisionId(welvoVexBody.getTaskItemDivisionId());
        entity.setRequiredUploadMediaType(welvoVexBody.getRequiredUploadMediaType());
        entity.setEmployeeId(welvoVexBody.getEmployeeId());
        entity.setPropertyProjectId(welvoVexBody.getPropertyProjectId());
        entity.setWorkitemId(welvoVexBody.getWorkitemId());

        if (fileList != null) {
            List<ItemMediaBody> medias = new ArrayList<>();
            if (null != fileList) {
                for (int i = 0; i < fileList.size(); i++) {
                    // Each entry gets the draft's media type, the returned string and its position
                    // i. For example, ["a", "b"] becomes (t, "a", 0) and (t, "b", 1).
                    ItemMediaBody body = new ItemMediaBody(welvoVexBody.getMediaType(), fileList.get(i), i);
                    medias.add(body);
                }
            }

            entity.setMedias(medias);
        }

        return entity;
    }

    /*
     * 组装任务派单参数
     *  DraftsWorkItemAssignBody   List<WorkItemAssignBody>
     */
    private List<WorkItemAssignBody> buildWorkItemAssignBodies(DraftsWorkItemAssignBody taskReportBody, List<String> fileList) {
        // The medias list is always created, so a null file list gives an empty list rather than
        // no list.
        List<ItemMediaBody> medias = new ArrayList<>();
        if (fileList != null) {
            for (int i = 0; i < fileList.size(); i++) {
                ItemMediaBody body = new ItemMediaBody(taskReportBody.getMediaType(), fileList.get(i), i);
                medias.add(body);
            }
        }

        // The endpoint takes a list, and this method always puts exactly one assignment body into
        // it.
        List<WorkItemAssignBody> list = new ArrayList<>();
        WorkItemAssignBody workItemAssignBody = new WorkItemAssignBody();
        workItemAssignBody.setMedias(medias);
        workItemAssignBody.setWorkItemId(taskReportBody.getWorkItemId());
        workItemAssignBody.setDescription(taskReportBody.getDescribe());
        workItemAssignBody.setEmployeeId(taskReportBody.getEmployeeId());
        workItemAssignBody.setPositionId(taskReportBody.getPositionId());
        list.add(workItemAssignBody);
        return list;
    }


    /*
     * 组装专项任务整改提交参数
     *  DraftsSpecialTaskItemDetailBody   CompleteItemWorkBody
     */
    private CompleteItemWorkBody buildSpecialTaskCompleteBody(DraftsSpecialTaskItemDetailBody body, List<String> fileList) {
        // Only media and description are filled in. The task id travels separately as a path
        // argument in completeWorkItem.
        CompleteItemWorkBody completeItemWorkBody = new CompleteItemWorkBody();

        //上传文件
        List<ItemMediaBody> medias = new ArrayList<>();
        if (fileList != null) {
            for (int i = 0; i < fileList.size(); i++) {
                ItemMediaBody itemMediaBody = new ItemMediaBody(body.getMediaType(), fileList.get(i), i);
                medias.add(itemMediaBody);
            }
        }

        completeItemWorkBody.setMedias(medias);
        //      设置描述
        completeItemWorkBody.setDescription(body.getDescribe());
        return completeItemWorkBody;
    }

    /*
     * 提交专项任务整改
     *  DraftsSpecialTaskItemDetailBody   CompleteItemWorkBody
     */
    public void completeWorkItem(int taskId, CompleteItemWorkBody completeItemWorkBody, BaseDraftsEntity base) {
        LoadingSubscriber subscriber = new LoadingSubscriber() {
            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onSuccessResponse(NetResult netResult) {
                callback.markSynced(true, null);

            }

            @Override
            public void onFail(NetError error) {
                callback.markSynced(false, error.getMessage());

            }
        };
        ResponseSubscriber response = new ResponseSubscriber(subscriber);
        base.setInfoSubscriber(response);
        RetrofitManager.getInstance(context, LruMemoryCache.getInstance())
                .createService(Api.class).completeWorkItemData(taskId + "",
                completeItemWorkBody)
                .compose(RetryTransformers.defaultRetry()).subscribe(response);
    }

    /*
     * 任务派单
     * DraftsWorkItemAssignBody   List<WorkItemAssignBody>
     */
    private void submitTaskReport(List<WorkItemAssignBody> taskReportBody, BaseDraftsEntity base) {
        // Sends the single-element list built by buildWorkItemAssignBodies and reports the result
        // to the store, as the other submit methods do.
        LoadingSubscriber subscriber = new LoadingSubscriber() {
            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onSuccessResponse(NetResult netResult) {
                callback.markSynced(true, null);
            }

            @Override
            public void onFail(NetError error) {
                callback.markSynced(false, error.getMessage());

            }
        };
        ResponseSubscriber response = new ResponseSubscriber(subscriber);
        base.setInfoSubscriber(response);
        RetrofitManager manager = RetrofitManager.getInstance(context, LruMemoryCache.getInstance());
        manager.createService(Api.class).taskReport(taskReportBody)
                .compose(RetryTransformers.defaultRetry()).subscribe(response);
    }

    /*
     * 任务整改
     *  DraftsWorkItemDetailBody   CompleteItemWorkBody
     */
    private CompleteItemWorkBody buildWorkItemCompleteBody(DraftsWorkItemDetailBody taskReportBody, List<String> fileList) {
        // Media is set only when the file list is non-null. A draft with no files therefore sends
        // a body without a media list, rather than an empty one.
        CompleteItemWorkBody completeItemWorkBody = new CompleteItemWorkBody();

        //上传文件
        if (fileList != null) {
            List<ItemMediaBody> medias = new ArrayList<>();
            for (int i = 0; i < fileList.size(); i++) {
                ItemMediaBody itemMediaBody = new ItemMediaBody(taskReportBody.getMediaType(), fileList.get(i), i);
                medias.add(itemMediaBody);
            }
            completeItemWorkBody.setMedias(medias);
        }
        //      设置描述
        completeItemWorkBody.setDescription(taskReportBody.getDescribe());
        return completeItemWorkBody;
    }

    /*
     * 任务整改
     *
     */
    private int getWorkItemTaskId(DraftsWorkItemDetailBody workItemDetailBody) {
        return workItemDetailBody.getTaskId();
    }

    /**
     * Posts the type 3 completion using String.valueOf for the task id. It gives the same string
     * as the concatenation in completeWorkItem.
     */
    private void completeWorkItemRequest(int taskId, CompleteItemWorkBody body, BaseDraftsEntity base) {
        LoadingSubscriber subscriber = new LoadingSubscriber() {
            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onSuccessResponse(NetResult netResult) {
                callback.markSynced(true, null);
            }

            @Override
            public void onFail(NetError error) {
                callback.markSynced(false, error.getMessage());
            }
        };
        ResponseSubscriber response = new ResponseSubscriber(subscriber);
        base.setInfoSubscriber(response);
        RetrofitManager.getInstance(context, LruMemoryCache.getInstance()).createService(Api.class).completeWorkItemData(String.valueOf(taskId),
                body)
                .compose(RetryTransformers.defaultRetry()).subscribe(response);
    }


    /*
     详细审核
     *  DraftsAuditBody   AuditBody
     */
    private int getAuditTaskId(DraftsAuditBody auditBody) {
        return auditBody.getTaskId();
    }

    private AuditBody buildAuditBody(DraftsAuditBody auditBody, List<String> fileList) {
        AuditBody entity = new AuditBody();
        // The audit state is always set to 2 for drafts, whatever the draft holds. The draft's
        // media type fills both the required upload media type and each media entry's type.
        entity.setAuditState(2);
        entity.setContent(auditBody.getDescribe());
        entity.setRequiredTime(auditBody.getRequiredTime());
        entity.setRequiredUploadMediaType(auditBody.getMediaType());

        // As with the assign and special-task bodies, an empty list is sent when there are no
        // files.
        List<ItemMediaBody> medias = new ArrayList<>();

        if (fileList != null) {
            for (int i = 0; i < fileList.size(); i++) {
                ItemMediaBody body = new ItemMediaBody(auditBody.getMediaType(), fileList.get(i), i);
                medias.add(body);
            }
        }
        entity.setMedias(medias);

        return entity;
    }

    /**
     * Sends the audit with the task id as a string and reports the outcome through the shared
     * callback.
     */
    private void submitAudit(int taskId, AuditBody entity, BaseDraftsEntity base) {
        LoadingSubscriber subscriber = new LoadingSubscriber() {
            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onSuccessResponse(NetResult netResult) {
                callback.markSynced(true, null);
            }

            @Override
            public void onFail(NetError error) {
                callback.markSynced(false, error.getMessage());
            }
        };
        ResponseSubscriber response = new ResponseSubscriber(subscriber);
        base.setInfoSubscriber(response);
        RetrofitManager.getInstance(context, LruMemoryCache.getInstance()).createService(Api.class).auditTaskOperate(String.valueOf(taskId), entity)
                .compose(RetryTransformers.defaultRetry()).subscribe(response);
    }


    /**
     * Only media types 2 and 4 produce files, and both turn each stored entry into a File the same
     * way. Any other media type gives an empty list, which uploadFiles still sends as a multipart
     * body. For example, media type 2 with two stored paths gives two File objects in the same
     * order.
     */
    private List<File> collectFiles(BaseDraftsEntity base) {
        List<File> files = new ArrayList<>();
        switch (base.getMediaType()) {
            case 2:
                for (int i = 0; i < base.getDraftsFile().size(); i++) {
                    // Each stored entry is cast to String, so the draft file list must hold path
                    // strings. new File only wraps the path and does not check that the file
                    // exists.
                    String file = (String) base.getDraftsFile().get(i);
                    File f = new File(file);
                    files.add(f);
                }
                break;
            case 4:
                for (int i = 0; i < base.getDraftsFile().size(); i++) {
                    String file = (String) base.getDraftsFile().get(i);
                    File f = new File(file);
                    files.add(f);
                }
                break;
        }
        return files;
    }
}
