/*
 * Shows one special task's details so the user can complete it, save the input as a local draft,
 * or upload media and submit. The data comes from one of two places: a parcelable draft in the
 * launching intent, or three presenter requests. Both feed the same show callbacks, which keep
 * workItemDetail and workItemMedia for the click handlers that run later. Which action controls
 * appear depends on permission entries read from the local database for pageNumber. Submitting
 * uploads the chosen files first and then passes the returned list to the presenter. hideLoading
 * then clears the stored draft, broadcasts a list refresh and closes the screen.
 */
package com.lorsara.kServiceApp.feature.view.ui.specialTask;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lorsara.arms.base.XDaggerActivity;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.database.AppDatabase;
import com.lorsara.kServiceApp.feature.modle.database.AppDatabaseUtils;
import com.lorsara.kServiceApp.feature.modle.entity.DraftsEntity;
import com.lorsara.kServiceApp.feature.modle.entity.JurisdictionEntity;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemDetailDataEntity;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemMediaEntity;
import com.lorsara.kServiceApp.feature.modle.event.DraftsEvent;
import com.lorsara.kServiceApp.feature.modle.event.ItemListEvent;
import com.lorsara.kServiceApp.feature.modle.special_task.body.DraftsSpecialTaskItemDetailBody;
import com.lorsara.kServiceApp.feature.modle.uploadFileNet.FileUploadService;
import com.lorsara.kServiceApp.feature.modle.uploadFileNet.MultipartBuilder;
import com.lorsara.kServiceApp.feature.modle.uploadFileNet.RetrofitUploadFileBuilder;
import com.lorsara.kServiceApp.feature.upload_file.UploadService;
import com.lorsara.kServiceApp.feature.view.ui.drafts.DraftsContract;
import com.lorsara.kServiceApp.feature.view.ui.home.JurisdictionView;
import com.lorsara.kServiceApp.feature.view.ui.workItem.CheckStandardActivity;
import com.lorsara.kServiceApp.feature.view.ui.workItem.OrderScheduleActivity;
import com.lorsara.kServiceApp.feature.view.ui.workItem.WorkItemCloseActivity;
import com.lorsara.kServiceApp.feature.view.ui.workItem.WorkItemDispatchActivity;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemAllTextView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemEditTextView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemOneLineSelectTextView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemPhotoView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemSelectView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemTextWriteDescribePhotoView;

import app.contract.WorkItemCompleteContract;
import app.di.ComponentFactory;
import app.dialog.TipDialog;
import app.lookup.MediaTypeNames;
import app.network.RetryTransformers;
import app.ui.TitleBarUtils;
import app.util.LabelText;
import rxview.RxViewHelper;
import db.SpUtils;
import util.StringUtils;
import drafts.DraftStore;
import org.greenrobot.eventbus.EventBus;
import com.alibaba.android.arouter.launcher.ARouter;
import workitem.presenter.SpecialTaskCompletePresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;

/**
 * Acts as the View2 side of the complete contract for the injected SpecialTaskCompletePresenter.
 * The presenter's results come back through the overridden show and error methods. User actions go
 * out through presenter calls and the local draft store.
 */
public class SpecialTaskCompleteActivity extends XDaggerActivity<SpecialTaskCompletePresenter>
        implements WorkItemCompleteContract.View2 {
    @BindView(R.id.iTextView_task_name)
    ItemAllTextView iTextViewTaskName;
    @BindView(R.id.iTextView_report_name)
    ItemAllTextView iTextViewReportName;
    @BindView(R.id.iTextView_report_time)
    ItemAllTextView iTextViewReportTime;
    @BindView(R.id.iTextView_details_plan)
    ItemOneLineSelectTextView iTextViewDetailsPlan;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.tv_report)
    TextView tvReport;
    @BindView(R.id.ipv_complete_media)
    ItemPhotoView ipvCompleteMedia;
    @BindView(R.id.ipv_complete_media_photo_view)
    ItemPhotoView ipvCompleteMediaPhotoView;
    @BindView(R.id.itemSelectView_requite_uploading)
    ItemSelectView itemSelectViewRequiteUploading;
    @BindView(R.id.iTextView_stipulate_complete_time)
    ItemEditTextView iTextView_stipulate_complete_time;
    @BindView(R.id.iTextView_task_status)
    ItemAllTextView taskStatus;
    @BindView(R.id.iTextView_relevance_standard)
    ItemOneLineSelectTextView iTextViewRelevanceStandard;
    @BindView(R.id.btn_dispatch)
    Button btnDispatch;
    /**
     * Holds the description text, the picked images or video, and the media mode that both saving
     * and submitting read.
     */
    @BindView(R.id.itwd_media)
    ItemTextWriteDescribePhotoView itwdMedia;

    /**
     * Comes from the intent (default 0). It is passed on to the permission query, the report
     * screen and saved drafts.
     */
    private long pageNumber;
    /**
     * Replaced by each showWorkItemMedia call with the entity list of the task's attached media.
     */
    private List<WorkItemMediaEntity.MediaEntity> mediaEntities = new ArrayList<>();
    private int taskId;
    private String remark = "";
    private String extraText = "";
    private WorkItemMediaEntity workItemMedia;
    private WorkItemDetailDataEntity workItemDetail, savedWorkItemDetail;

    private int itemCount;
    //请求任务附件
    private int pageIndex = 1;
    /**
     * Sent as the second paging argument of the completed-media request, where the task media
     * request sends pageIndex instead.
     */
    private int statusFilter = 2;
    private int pageOffset = 0;
    private int pageSize = 10;
    /**
     * Local draft list that is kept in step with the database: replace or append on save, removeAt
     * after a draft is deleted.
     */
    private DraftStore uploadService;
    private int retryCount;
    private boolean fromDrafts;
    /**
     * Starts empty for a new task and is replaced by the intent's parcelable when opened from
     * drafts. Its keyId and taskId later identify the database row to delete.
     */
    private DraftsSpecialTaskItemDetailBody draftsBody = new DraftsSpecialTaskItemDetailBody();

    /**
     * Blocks the save dialog while a draft save is in flight. Either database callback sets it
     * back to true.
     */
    private boolean canSaveDraft = true;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards picker and capture results to the media widget, which would otherwise never
        // receive the files the user chose.
        itwdMedia.onActivityResult(requestCode, resultCode, data);
    }

    @SuppressLint("WrongViewCast")
    @Override
    public void initView(Bundle savedInstanceState) {
        // Lets ARouter fill any routed fields before the intent extras are read below.
        ARouter.getInstance().inject(this);
        fromDrafts = getIntent().getBooleanExtra("from_drafts", false);
        uploadService = UploadService.getDraftStore(this);
        btnSave.setText(getResources().getString(R.string.save));
        ipvCompleteMedia.setTag(getString(R.string.medio_photo));
        itemSelectViewRequiteUploading.setTag(getString(R.string.require_uploading));
        // Gives the required-upload row placeholder content until the task detail overwrites it.
        itemSelectViewRequiteUploading.setContent("   ");
        TitleBarUtils.enableBackNavigation(this);
        TitleBarUtils.setCenterText(this, getResources().getString(R.string.task_detail));

        // With no extra the id is 0, and the requests below are still sent with "0".
        taskId = getIntent().getIntExtra("task_id", 0);
        pageNumber = getIntent().getLongExtra("pageNumber", 0);
        iTextViewTaskName.setMaxLength(16);

        // A draft already carries the detail, the task media, the completed media, the description
        // and the files, so no network request is made on this branch.
        if (fromDrafts) {
            draftsBody = getIntent().getParcelableExtra("/qcs/workitem");
            showWorkItemDetail(draftsBody.getWorkItemDetailDataEntity());
            showWorkItemMedia(draftsBody.getWorkItemMediaEntity());
            showUploadedMedia(draftsBody.getCompleteWorkItemMediaEntity());
            itwdMedia.setEditeContent(draftsBody.getDescribe());
            itwdMedia.setMediaMode(draftsBody.getMediaType());
            itwdMedia.setMediaTypeMode(draftsBody.getMediaType());
            // Mode 4 is the video mode: restored video paths go into the video path map, and any
            // other mode restores them as image data.
            if (draftsBody.getMediaType() == 4) {
                itwdMedia.setMapVideoPath(draftsBody.getDraftsFile());
            } else {
                itwdMedia.setImageData(draftsBody.getDraftsFile());
            }
        } else {
            // All three requests use taskId, offset 0 and page size 10. The two media requests
            // differ only in their second argument: pageIndex (1) for the task's own media and
            // statusFilter (2) for completed media.
            presenter.loadWorkItemDetail(String.valueOf(taskId));
            presenter.requestWorkItemMedia(taskId + "", String.valueOf(pageIndex), pageOffset + "", pageSize + "");
            presenter.requestCompleteMedia(taskId + "", String.valueOf(statusFilter), pageOffset + "", pageSize + "");
        }

        // Runs on both branches. Visibility of the action controls depends only on the stored
        // permissions for pageNumber, not on how the data was loaded.
        AppDatabaseUtils.getInstance().queryJurisdiction(pageNumber, AppDatabase.getDatabase(this), new JurisdictionView() {
            @Override
            public void showJurisdictions(List<JurisdictionEntity> jurisdictionList) {
                // A null list leaves every permission-controlled control in its layout state.
                if (jurisdictionList == null) {
                    return;
                }
                showJurisdictionButtons(jurisdictionList);

            }

            @Override
            public void refresh() {

            }
        });

    }

    /**
     * Compares each permission number against five pairs of codes. A match on either code in a
     * pair shows one control. Close, report and dispatch also get their click handlers here, while
     * save and commit clicks are bound later in bindStandardClicks once the detail has arrived. An
     * entry that matches no pair is ignored.
     */
    private void showJurisdictionButtons(List<JurisdictionEntity> jurisdictionList) {
        for (JurisdictionEntity jurisdictionEntity : jurisdictionList) {
            if (jurisdictionEntity.getNo().equals("1080101020101") ||
                    jurisdictionEntity.getNo().equals("1080101020301")) {
                btnSave.setVisibility(View.VISIBLE);
            } else if (jurisdictionEntity.getNo().equals("1080101020102") ||
                    jurisdictionEntity.getNo().equals("1080101020302")) {
                btnCommit.setVisibility(View.VISIBLE);
            } else if (jurisdictionEntity.getNo().equals("1080101020104") ||
                    jurisdictionEntity.getNo().equals("1080101020304")) {
                tvClose.setVisibility(View.VISIBLE);
                initSwipeBack();
            } else if (jurisdictionEntity.getNo().equals("1080101020103") ||
                    jurisdictionEntity.getNo().equals("1080101020303")) {
                tvReport.setVisibility(View.VISIBLE);
                bindReportClick();
            } else if (jurisdictionEntity.getNo().equals("1080101020105") ||
                    jurisdictionEntity.getNo().equals("1080101020305")) {
                btnDispatch.setVisibility(View.VISIBLE);
                bindDispatchClick();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_special_task_complete;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Builds the Dagger component and injects this activity, which supplies the presenter used
        // in initView.
        ComponentFactory.create(getAppComponent()).inject(this);
    }

    @Override
    public void showWorkItemDetail(WorkItemDetailDataEntity workItemDetailEntity) {
        // Stored for the click handlers, which read its id, name and description when tapped.
        workItemDetail = workItemDetailEntity;
        fillWorkItemDetail(workItemDetailEntity);
        // Save and commit clicks depend on workItemDetail, so they are bound only after a detail
        // has been shown. Each call adds another set of subscriptions.
        bindStandardClicks();
    }

    private void initSwipeBack() {
        // throttleFirst drops further taps for one second after the first, so a double tap opens
        // only one screen.
        addDisposable(RxViewHelper.clicks(tvClose)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    Intent intent = new Intent(this, WorkItemCloseActivity.class);
                    intent.putExtra("workitemid", String.valueOf(taskId));
                    intent.putExtra("title", workItemDetail.getName());
                    intent.putExtra("describe", workItemDetail.getTaskDescription());
                    startActivity(intent);
                }));

    }

    private void bindDispatchClick() {
        addDisposable(RxViewHelper.clicks(btnDispatch)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Routes by a path built from the dispatch activity's simple name and passes
                    // the task id, division id and taskDispatch 2.
                    ARouter.getInstance().build("/workItem/" + QcsDispatchActivity.class.getSimpleName())
                            .withString("taskType", getResources().getString(R.string.quality_inspection))
                            .withString("taskDes", workItemDetail.getTaskDescription())
                            .withInt("taskId", workItemDetail.getId())
                            .withInt("taskItemDivisionId", workItemDetail.getTaskItemDivisionId())
                            .withInt("taskDispatch", 2)
                            .withTransition(R.anim.activity_in_from_right, R.anim.activity_out_to_left)
                            .navigation(this);
                }));
    }

    private void bindReportClick() {
        addDisposable(RxViewHelper.clicks(tvReport)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Same route scheme as dispatch. It additionally sends the sheet name and
                    // pageNumber so the report screen can query the same permissions.
                    ARouter.getInstance().build("/workItem/" + WorkItemDispatchActivity.class.getSimpleName())
                            .withString("taskType", getResources().getString(R.string.quality_inspection))
                            .withString("taskDes", workItemDetail.getTaskDescription())
                            .withString("WORK_SHEET_NAME", workItemDetail.getName())
                            .withInt("taskId", workItemDetail.getId())
                            .withInt("taskItemDivisionId", workItemDetail.getTaskItemDivisionId())
                            .withInt("taskDispatch", 2)
                            .withLong("pageNumber", pageNumber)
                            .withTransition(R.anim.activity_in_from_right, R.anim.activity_out_to_left)
                            .navigation(this);
                }));
    }

    /**
     * Copies the detail fields into the read-only rows and sets the media widget's mode from the
     * required upload type.
     */
    private void fillWorkItemDetail(WorkItemDetailDataEntity workItemDetailEntity) {
        iTextViewTaskName.setContent(workItemDetailEntity.getDescription());
        iTextViewReportName.setContent(workItemDetailEntity.getAssignByEmployeeName());
        iTextViewReportTime.setContent(workItemDetailEntity.getCreatedIn());
        iTextViewRelevanceStandard.setContent(workItemDetailEntity.getCheckStandard());
        // This lookup label stays only for types outside 0 to 3. The switch below overwrites it
        // for those four values.
        itemSelectViewRequiteUploading.setContent(MediaTypeNames.getLabel(workItemDetailEntity.getRequiredUploadMediaType()));
        iTextView_stipulate_complete_time.setEditeContent(workItemDetailEntity.getRequiredTime());
        iTextView_stipulate_complete_time.setGravity(Gravity.LEFT);
        // The required completion time is shown in an edit row that is locked and left-aligned, so
        // it is display only.
        iTextView_stipulate_complete_time.setEidtEnabled(false);
        taskStatus.setContent(LabelText.getTaskStatusText(workItemDetailEntity.getShowState()));
        // Mapping from required type to widget mode: 0 → 0, 1 → 0, 2 → 2 (images), 3 → 4 (video).
        // Any other value leaves the widget's mode untouched. bindActivity is called in each case
        // so the widget can start pickers from this activity.
        switch (workItemDetailEntity.getRequiredUploadMediaType()) {
            case 0:
                itemSelectViewRequiteUploading.setContent("均可");
                itwdMedia.bindActivity(this).setMediaMode(0);
                itwdMedia.setMediaTypeMode(0);
                break;
            case 1:
                itemSelectViewRequiteUploading.setContent("不需要");
                itwdMedia.bindActivity(this).setMediaMode(0);
                itwdMedia.setMediaTypeMode(0);
                break;
            case 2:
                itemSelectViewRequiteUploading.setContent("图片");
                itwdMedia.bindActivity(this).setMediaMode(2);
                itwdMedia.setMediaTypeMode(2);
                break;
            case 3:
                itemSelectViewRequiteUploading.setContent("视频");
                itwdMedia.bindActivity(this).setMediaMode(4);
                itwdMedia.setMediaTypeMode(4);
        }

    }

    private void bindStandardClicks() {
        addDisposable(RxViewHelper.clicks(iTextViewRelevanceStandard)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    Intent intent = new Intent(this, CheckStandardActivity.class);
                    // Passes the division id as a string, so a division of 12 is sent as "12".
                    intent.putExtra("type", "Relation");
                    intent.putExtra("data_key", "" + workItemDetail.getTaskItemDivisionId());
                    startActivity(intent);
                }));

        addDisposable(RxViewHelper.clicks(btnSave)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // A tap is ignored while a previous draft save is still running.
                    if (canSaveDraft) {
                        showSaveDraftDialog();
                    }
                }));

        addDisposable(RxViewHelper.clicks(btnCommit)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    uploadAndCommit();
                }));

    }

    private void showSaveDraftDialog() {
        TipDialog tipDialog = new TipDialog(this);
        tipDialog.setTitleVisible(false);
        tipDialog.setMessage(R.string.sure_to_save_drafts);
        tipDialog.setButtons(R.string.cancel, R.string.sure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the button reported as which == 2 saves, and only after validation passes.
                // Cancel and failed validation leave canSaveDraft unchanged.
                if (which == 2 && validateInput()) {
                    saveDraft();
                    canSaveDraft = false;
                }
            }
        });
        tipDialog.getDialog().show();
    }

    /**
     * Description text is always required. Media is required unless the required upload type is 1,
     * so type 1 with no files passes, while type 0 with no files fails.
     */
    private boolean validateInput() {
        if (StringUtils.isEmpty(itwdMedia.getContent())) {
            ToastUtils.show("请输入描述内容");
            return false;
        } else if (itwdMedia.getImagesData().size() == 0 && workItemDetail.getRequiredUploadMediaType() != 1) {
            ToastUtils.show("请上传媒体文件");
            return false;
        }
        return true;
    }

    /**
     * Snapshots the current input into draftsBody, then stores it as JSON in a DraftsEntity of
     * type 7 under the current user and task.
     */
    private void saveDraft() {
        Gson gson = new Gson();
        draftsBody.setMediaType(itwdMedia.getMediaMode());
        // File paths are collected for modes 2 and 4 only. Any other mode stores an empty list.
        draftsBody.setFilePaths(collectFilePaths());
        draftsBody.setTaskId(taskId);
        draftsBody.setPageNumber(pageNumber);
        draftsBody.setDescribe(itwdMedia.getContent());
        draftsBody.setWorkItemDetailDataEntity(workItemDetail);
        draftsBody.setWorkItemMediaEntity(workItemMedia);
        DraftsEntity drafts = new DraftsEntity();
        drafts.setUserId(SpUtils.getInstance().getString("userid"));
        drafts.setType(7);
        drafts.setTaskId(taskId);
        drafts.setData(gson.toJson(draftsBody));
        // The database helper is given the task id, type 7 and the new entity. It reports whether
        // an existing row was updated along with the row key, and onDone reports failure.
        AppDatabaseUtils.getInstance().queryTaksDrafts(AppDatabase.getDatabase(this), taskId, 7, drafts,
                new DraftsContract.ProgressCallback() {
                    @Override
                    public void onDoneWithFlag(Integer keyId, boolean isUpdate) {
                        canSaveDraft = true;
                        // The key is kept in draftsBody so a later submit can delete this same row
                        // through hideLoading.
                        draftsBody.setKeyId(keyId);
                        if (isUpdate) {
                            uploadService.replace(draftsBody);
                        } else {
                            uploadService.append(draftsBody);
                        }
                        Toast.makeText(SpecialTaskCompleteActivity.this, getResources().getString(R.string.save_drafts_success), Toast.LENGTH_LONG).show();
                        // The drafts screen is notified only when this screen was opened from it,
                        // so its list can reload.
                        if (getIntent().getBooleanExtra("from_drafts", false)) {
                            EventBus.getDefault().post(new DraftsEvent());
                        }
                        finish();
                    }

                    @Override
                    public void onDone() {
                        canSaveDraft = true;
                        Toast.makeText(SpecialTaskCompleteActivity.this, getResources().getString(R.string.save_drafts_fail), Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Uses the same checks as validateInput, but a type 1 task with no media is submitted at once
     * with an empty URL list and no upload.
     */
    private void uploadAndCommit() {
        if (StringUtils.isEmpty(itwdMedia.getContent())) {
            ToastUtils.show("请输入描述内容");

        } else if (itwdMedia.getImagesData().size() == 0) {
            if (workItemDetail.getRequiredUploadMediaType() == 1) {
                presenter.submitWorkItemDescribe(taskId + "", itwdMedia, new ArrayList<>());
            } else {
                ToastUtils.show("请上传媒体文件");
            }

        } else {
            List<File> files = new ArrayList<>();
            // Only modes 2 and 4 add files. In mode 4 the widget's list holds keys that map to
            // recorded video paths, except when restored from drafts, where the list holds the
            // paths themselves.
            switch (itwdMedia.getMediaMode()) {
                case 2:
                    for (int i = 0; i < itwdMedia.getImagesData().size(); i++) {
                        String path = itwdMedia.getImagesData().get(i);
                        files.add(new File(path));
                    }
                    break;
                case 4:
                    for (int i = 0; i < itwdMedia.getImagesData().size(); i++) {
                        String path = itwdMedia.getImagesData().get(i);
                        // video entries map to the recorded file path unless restored from drafts
                        if (!fromDrafts) {
                            path = itwdMedia.getMapVideoPath().get(path);
                        }
                        files.add(new File(path));
                    }
                    break;
            }
            MultipartBody filesToMultipartBody = MultipartBuilder.filesToMultipartBody(files);
            // The multipart upload is retried by the shared transformer and bound to the activity
            // lifecycle, so it is dropped if the screen is destroyed. The loading subscriber shows
            // a progress indicator while it runs.
            RetrofitUploadFileBuilder.buildRetrofit().create(FileUploadService.class)
                    .uploadFileWithRequestBody(filesToMultipartBody)
                    .compose(RetryTransformers.defaultRetry())
                    .compose(this.bindToLifecycle())
                    .subscribe(new ResponseSubscriber(new LoadingSubscriber() {
                        @Override
                        public void onSuccess(Object object) {
                            // The upload response is cast to a list of strings and forwarded with
                            // the description to the presenter's submit.
                            handleResult((List<String>) object);
                        }

                        public void handleResult(List<String> result) {
                            ToastUtils.show("上传成功");
                            presenter.submitWorkItemDescribe(taskId + "", itwdMedia, result);
                        }

                        @Override
                        public void onFail(NetError error) {
                            // On failure nothing is submitted, and the user can tap commit again.
                            ToastUtils.show("上传失败");
                        }
                    }.setShowLaoding(true, this)));
        }

    }

    /**
     * Paths for a draft: image paths as they are, and video entries looked up in the widget's
     * video path map.
     */
    private List<String> collectFilePaths() {
        List<String> filePaths = new ArrayList<>();
        switch (itwdMedia.getMediaMode()) {
            case 2:
                for (int i = 0; i < itwdMedia.getImagesData().size(); i++) {
                    String path = itwdMedia.getImagesData().get(i);
                    filePaths.add(path);
                }
                break;
            case 4:
                for (int i = 0; i < itwdMedia.getImagesData().size(); i++) {
                    String path = itwdMedia.getImagesData().get(i);
                    path = itwdMedia.getMapVideoPath().get(path);
                    filePaths.add(path);
                }
                break;
        }
        return filePaths;
    }

    @Override
    public void showUploadError(String error) {
        // Upload errors only hide the completed-media view. No message is shown.
        ipvCompleteMediaPhotoView.setVisibility(View.GONE);
    }

    @Override
    public void showError(String error) {
        ToastUtils.show(error);
    }

    /**
     * Serves as the submit completion hook. It asks the database to delete the draft row matching
     * draftsBody's key, type 7 and task id. When the delete reports a value, the key is also
     * removed from the local draft store and the drafts screen is notified if it opened this one.
     */
    @Override
    public void hideLoading() {
        AppDatabaseUtils.getInstance().deleteDrafts(new DraftsEntity(draftsBody.getKeyId(), 7, draftsBody.getTaskId()), AppDatabase.getDatabase(this), new DraftsContract.ItemCallback() {
            @Override
            public void onDoneWithValue(Integer result) {
                uploadService.removeAt(draftsBody.getKeyId());
                if (getIntent().getBooleanExtra("from_drafts", false)) {
                    EventBus.getDefault().post(new DraftsEvent());
                }
                finish();
            }

            @Override
            public void onDone() {
            }
        });
        ToastUtils.show("提交成功");
        // Task lists are told to refresh, and result code 2 is set for the caller before closing.
        EventBus.getDefault().post(new ItemListEvent());
        setResult(2);
        finish();
    }

    @Override
    public void showSubmitFailure(String error) {
        ToastUtils.show("提交失败");
    }

    @Override
    public void showTaskClosed(String message) {
        ToastUtils.show(message);
        // A closed task closes the screen after the message is shown.
        finish();
    }


    @Override
    public void showCompleteError(String error) {
        ToastUtils.show(error);
    }

    @OnClick(R.id.iTextView_details_plan)
    public void onViewClicked() {
        // Ignores taps until a detail has been shown, because the intent needs its id.
        if (workItemDetail == null) {
            return;
        }
        Intent intent = new Intent(this, OrderScheduleActivity.class);
        intent.putExtra("wiid", workItemDetail.getId() + "");
        intent.putExtra("title", "任务详情");
        startActivity(intent);
    }

    @Override
    public void showWorkItemMedia(WorkItemMediaEntity workItemMediaEntity) {
        // A null response hides the task media row and keeps the previous workItemMedia.
        if (workItemMediaEntity == null) {
            ipvCompleteMedia.setVisibility(View.GONE);
            return;
        }
        this.workItemMedia = workItemMediaEntity;
        mediaEntities = workItemMediaEntity.getEntities();
        ArrayList<String> list = new ArrayList<>();
        // The row takes one type for all its pictures: the type of the last entity, or 2 when the
        // list is empty. For example, entities of types 2 then 4 give type 4.
        int type = 2;
        for (int i = 0; i < mediaEntities.size(); i++) {
            list.add(mediaEntities.get(i).getUrl());
            type = mediaEntities.get(i).getType();
        }
        ipvCompleteMedia.setPictures(this, type, list);
        if (list.size() > 0) {
            ipvCompleteMedia.setVisibility(View.VISIBLE);
        } else {
            ipvCompleteMedia.setVisibility(View.GONE);
        }
    }

    @Override
    public void showUploadedMedia(WorkItemMediaEntity workItemMedia) {
        if (workItemMedia == null) {
            return;
        }
        ipvCompleteMediaPhotoView.setTag("完成媒体");
        ipvCompleteMediaPhotoView.setContent("完成媒体完成媒体完成媒体完成媒体完成媒体完成媒体");
        List<WorkItemMediaEntity.MediaEntity> mediaEntities = workItemMedia.getEntities();
        ArrayList<String> list = new ArrayList<>();
        int type = 2;
        for (int i = 0; i < mediaEntities.size(); i++) {
            list.add(mediaEntities.get(i).getUrl());
            type = mediaEntities.get(i).getType();
        }
        ipvCompleteMediaPhotoView.setPictures(this, type, list);
        ipvCompleteMediaPhotoView.setVisibility(View.GONE);
    }
}
