/*
 * Shows one work item's details and lets the user attach a description plus photos or video, then
 * either save that as a local draft or submit it. The data comes from one of two sources: a draft
 * parcel passed in the intent, or a presenter request whose answer arrives in showWorkItemDetail.
 * Both paths end in bindDetail and bindClicks, and the click handlers read detailEntity, so clicks
 * are only bound once it is set. Jurisdiction rows from the local database decide which action
 * buttons appear. Submitting uploads the chosen files first and then passes the returned paths to
 * presenter.submitWorkItem; hideLoading then clears any matching draft, posts ItemListEvent and
 * finishes.
 */
package com.lorsara.kServiceApp.feature.view.ui.workItem;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.lorsara.arms.base.XDaggerActivity;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.body.DraftsWorkItemDetailBody;
import com.lorsara.kServiceApp.feature.modle.database.AppDatabase;
import com.lorsara.kServiceApp.feature.modle.database.AppDatabaseUtils;
import com.lorsara.kServiceApp.feature.modle.entity.DraftsEntity;
import com.lorsara.kServiceApp.feature.modle.entity.JurisdictionEntity;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemDetailDataEntity;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemMediaEntity;
import com.lorsara.kServiceApp.feature.modle.event.DraftsEvent;
import com.lorsara.kServiceApp.feature.modle.event.ItemListEvent;
import com.lorsara.kServiceApp.feature.modle.uploadFileNet.FileUploadService;
import com.lorsara.kServiceApp.feature.modle.uploadFileNet.MultipartBuilder;
import com.lorsara.kServiceApp.feature.modle.uploadFileNet.RetrofitUploadFileBuilder;
import com.lorsara.kServiceApp.feature.upload_file.UploadService;
import com.lorsara.kServiceApp.feature.view.ui.drafts.DraftsContract;
import com.lorsara.kServiceApp.feature.view.ui.home.JurisdictionView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemAllTextView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemEditTextView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemPhotoView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemTextWithArrowsView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemTextWriteDescribePhotoView;
import com.lorsara.kServiceApp.feature.view.widget.OneLineTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.contract.WorkItemOperateContract;
import app.di.ComponentFactory;
import app.dialog.TipDialog;
import drafts.DraftStore;
import app.network.RetryTransformers;
import db.SpUtils;
import workitem.presenter.WorkItemDataPresenter;
import annotation.BindEventBus;
import rxview.RxViewHelper;
import util.StringUtils;
import app.ui.TitleBarUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Detail and operate screen for a work item; the generic presenter is injected in handleBundle and
 * receives every network and media request.
 */
@BindEventBus
public class WorkItemDetailActivity extends XDaggerActivity<WorkItemDataPresenter> implements WorkItemOperateContract.WorkItemOperateView {

    @BindView(R.id.iatv_task_type)
    ItemAllTextView iatvTaskType;
    @BindView(R.id.iatv_task_des)
    ItemAllTextView iatvTaskDes;
    @BindView(R.id.iatv_task_updatatype)
    ItemAllTextView iatvTaskUpdatatype;
    @BindView(R.id.iatv_task_standard)
    ItemTextWithArrowsView iatvTaskStandard;
    @BindView(R.id.iatv_task_frequency)
    ItemAllTextView iatvTaskFrequency;
    @BindView(R.id.ll_btns)
    LinearLayout llBtns;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.iatv_task_require_time)
    ItemEditTextView iatvTaskRequireTime;
    @BindView(R.id.iet_publish_time)
    ItemEditTextView ietPublishTime;
    @BindView(R.id.iatv_complete_time)
    ItemAllTextView iatvCompleteTime;
    @BindView(R.id.iatv_complete_des)
    ItemAllTextView iatvCompleteDes;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.ll_btn)
    View llBtn;
    @BindView(R.id.rl_btn_confrim)
    RelativeLayout rlBtnConfrim;
    @BindView(R.id.iatv_task_schedule)
    ItemTextWithArrowsView iatvTaskSchedule;
    /**
     * Start media returned by presenter.loadStartMedia via showMediaData; copied into the draft
     * when one is saved.
     */
    private WorkItemMediaEntity mediaEntity;
    @BindView(R.id.ipv_media)
    ItemPhotoView ipvMedia;

    /**
     * Completion media returned by presenter.loadEndMedia via showMediaList; also copied into the
     * draft.
     */
    private WorkItemMediaEntity completeMediaEntity;
    /**
     * Null until showWorkItemDetail runs or a draft is restored; every click handler dereferences
     * it.
     */
    private WorkItemDetailDataEntity detailEntity;
    /**
     * Read from the "task_id" extra with a default of 1, sent to the presenter as a string, and
     * used as the draft's task key.
     */
    private int taskId;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.itwd_media)
    ItemTextWriteDescribePhotoView itwdMedia;
    /**
     * True when the screen was opened from the drafts list; it changes how drafts are deleted, how
     * video paths are resolved and whether the report control shows.
     */
    private boolean fromDrafts;
    /**
     * A fresh empty body for new tasks, replaced by the intent parcel when fromDrafts; saveDraft
     * fills it, and its keyId is what deleteDraft removes after a submit from drafts.
     */
    private DraftsWorkItemDetailBody draftBody = new DraftsWorkItemDetailBody();
    @BindView(R.id.ipv_complete_media)
    ItemPhotoView ipvCompleteMedia;
    @BindView(R.id.oltv_frequency_work)
    OneLineTextView oltvFrequencyWork;
    @BindView(R.id.tv_report)
    TextView tvReport;
    /**
     * In-memory draft list kept in step with the database rows: append or replace on save,
     * removeAt on delete.
     */
    private DraftStore draftStore;
    /**
     * Accumulates every jurisdiction row delivered by the database query; applyJurisdictions
     * rescans the whole list.
     */
    private List<JurisdictionEntity> jurisdictions = new ArrayList<JurisdictionEntity>();

    private String taskType = "";
    /**
     * Read from the "pageNumber" extra (default 0); used for the jurisdiction query, stored in
     * drafts and forwarded to the dispatch screen.
     */
    private long pageNumber;
    /**
     * Blocks the save dialog while a save is pending; cleared on every path of the database
     * callback so the user can save again.
     */
    private boolean canSaveDraft = true;


    /**
     * Injects the Dagger component, which supplies presenter before initData(Bundle) calls it.
     */
    @Override
    public void handleBundle(Bundle savedInstanceState) {
        ComponentFactory.createActivityComponent(getActivityModule()).inject(this);

    }

    /**
     * Returns a shell layout that holds only a refresh container; the real content is inflated
     * into it in initData().
     */
    @Override
    public int getLayoutId2() {
        return R.layout.layout_smartrefresh_title_content;
    }

    /**
     * Inflates the detail layout into the refresh container and switches off both refresh and
     * load-more, so the container only hosts the content.
     */
    @Override
    protected void initData() {
        SmartRefreshLayout refreshView = findViewById(R.id.refreshLayout);
        View layout = getLayoutInflater().inflate(R.layout.activity_workitem_detail, null);
        refreshView.addView(layout);
        refreshView.setEnableLoadMore(false);
        refreshView.setEnableRefresh(false);
    }

    /**
     * Passes activity results on to the media widget, which is bound to this activity and needs
     * the picker results it requested.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        itwdMedia.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Picks the data source from the intent, then loads media for both sources and, where actions
     * are possible, the jurisdictions.
     */
    @SuppressLint("WrongViewCast")
    @Override
    public void initData(Bundle savedInstanceState) {
        pageNumber = getIntent().getLongExtra("pageNumber", 0);
        draftStore = UploadService.getDraftStore(this);
        TitleBarUtils.enableBackNavigation(this);
        TitleBarUtils.setCenterText(this, "任务详情");
        taskId = getIntent().getIntExtra("task_id", 1);
        taskType = getIntent().getStringExtra("data_key");
        ipvMedia.setTag("现场媒体");
        fromDrafts = getIntent().getBooleanExtra("from_drafts", false);
        // Draft path: the detail entity and the user's unsent media and description come from the
        // parcel, so no detail request is made.
        if (fromDrafts) {
            draftBody = getIntent().getParcelableExtra("/qcs/workitem");
            detailEntity = draftBody.getWorkItemDetailDataEntity();
            // The draft stores the widget's media mode (0, 2 or 4), not the server's required
            // type. It is applied after bindDetail, which sets the mode from the entity's required
            // type, so the draft's mode is the final one (4 has no case and keeps bindDetail's).
            bindDetail(detailEntity);
            applyRequiredMediaType(draftBody.getMediaType());
            bindClicks();
            if (draftBody.getMediaType() == 4) {
                // Mode 4 drafts carry video paths, which go into the video map; every other mode
                // restores the plain image list.
                itwdMedia.setMapVideoPath(draftBody.getDraftsFile());
            } else {
                itwdMedia.setImageData(draftBody.getDraftsFile());
            }
            itwdMedia.setEditeContent(draftBody.getDescribe());
            itwdMedia.setVisibility(View.VISIBLE);

        } else {
            presenter.requestWorkItemDetail(taskId + "", taskType);
            itwdMedia.setVisibility(taskType.equals("todo") ? View.VISIBLE : View.GONE);
        }
        // Both paths load start and completion media, so completed work is shown even for drafts.
        presenter.loadStartMedia(taskId + "");
        presenter.loadEndMedia(taskId + "");
        if (taskType.equals("todo") || fromDrafts) {
            AppDatabaseUtils.getInstance().queryJurisdiction(pageNumber, AppDatabase.getDatabase(this), new JurisdictionView() {
                @Override
                public void showJurisdictions(List<JurisdictionEntity> jurisdictionEntityList) {
                    jurisdictions.addAll(jurisdictionEntityList);
                    // Runs after each delivery, so the buttons reflect every row collected so far.
                    applyJurisdictions();
                }

                @Override
                public void refresh() {

                }
            });
        }
    }

    /**
     * Checks each permission row against four fixed codes, and each match reveals one control.
     * Save and confirm are already wired in bindClicks, so they only need to be made visible.
     * Report and close get their click handlers here. Report stays hidden for drafts even when the
     * row is present, though its click is still bound.
     */
    private void applyJurisdictions() {
        for (JurisdictionEntity jurisdiction : jurisdictions) {
            if (jurisdiction.getNo().equals("1080101010101")) {
                btnSave.setVisibility(View.VISIBLE);
            }
            if (jurisdiction.getNo().equals("1080101010102")) {//完成
                btnConfirm.setVisibility(View.VISIBLE);
            }
            if (jurisdiction.getNo().equals("1080101010103")) {//上报
                tvReport.setVisibility(fromDrafts ? View.GONE : View.VISIBLE);
                bindReportClick();
            }
            if (jurisdiction.getNo().equals("1080101010104")) {//关闭
                tvClose.setVisibility(View.VISIBLE);
                bindCloseClick();
            }
        }
    }

    /**
     * Presenter callback for requestWorkItemDetail; stores the entity before bindClicks so the
     * handlers can read it.
     */
    @Override
    public void showWorkItemDetail(WorkItemDetailDataEntity workItemDetailDataEntity) {
        this.detailEntity = workItemDetailDataEntity;
        applyRequiredMediaType(workItemDetailDataEntity.getRequiredUploadMediaType());
        bindDetail(workItemDetailDataEntity);
        bindClicks();
    }

    /**
     * Maps a required media type to a label and a widget mode: 0 and 1 both become mode 0, 2
     * becomes mode 2 and 3 becomes mode 4. Any other value leaves the widget unchanged. For
     * example, type 3 sets mode 4, so submitTask later takes the video branch and resolves paths
     * through getMapVideoPath.
     */
    private void applyRequiredMediaType(int type) {
        switch (type) {
            case 0:
                iatvTaskUpdatatype.setContent("均可");
                itwdMedia.bindActivity(this).setMediaMode(0);
                itwdMedia.setMediaTypeMode(0);
                break;
            case 1:
                iatvTaskUpdatatype.setContent("不需要");
                itwdMedia.bindActivity(this).setMediaMode(0);
                itwdMedia.setMediaTypeMode(0);
                break;
            case 2:
                iatvTaskUpdatatype.setContent("图片");
                itwdMedia.bindActivity(this).setMediaMode(2);
                itwdMedia.setMediaTypeMode(2);
                break;
            case 3:
                iatvTaskUpdatatype.setContent("视频");
                itwdMedia.bindActivity(this).setMediaMode(4);
                itwdMedia.setMediaTypeMode(4);
                break;
        }
    }

    /**
     * Fills the read-only rows from the entity; the task-type label is fixed text whatever the
     * entity contains.
     */
    private void bindDetail(WorkItemDetailDataEntity workItemDetailDataEntity) {

        iatvTaskType.setContent("品质巡查");
        iatvTaskDes.setContent(workItemDetailDataEntity.getName());
        // Same mapping as applyRequiredMediaType; on the draft path initData applies the draft's
        // own mode afterwards.
        switch (workItemDetailDataEntity.getRequiredUploadMediaType()) {
            case 0:
                iatvTaskUpdatatype.setContent("均可");
                itwdMedia.bindActivity(this).setMediaMode(0);
                itwdMedia.setMediaTypeMode(0);
                break;
            case 1:
                iatvTaskUpdatatype.setContent("不需要");
                itwdMedia.bindActivity(this).setMediaMode(0);
                itwdMedia.setMediaTypeMode(0);
                break;
            case 2:
                iatvTaskUpdatatype.setContent("图片");
                itwdMedia.bindActivity(this).setMediaMode(2);
                itwdMedia.setMediaTypeMode(2);
                break;
            case 3:
                iatvTaskUpdatatype.setContent("视频");
                itwdMedia.bindActivity(this).setMediaMode(4);
                itwdMedia.setMediaTypeMode(4);
                break;
        }
        iatvTaskStandard.setTag("巡查标准");
        iatvTaskStandard.setContent(workItemDetailDataEntity.getCheckStandard());
        String frequency = "";
        // showState values 0 to 7 map to status labels; any other value leaves an empty string,
        // which is shown as is.
        switch (workItemDetailDataEntity.getShowState()) {
            case 0:
                frequency = "全部";
                break;
            case 1:
                frequency = "待办";
                break;
            case 2:
                frequency = "已完成";
                break;
            case 3:
                frequency = "不合格";
                break;
            case 4:
                frequency = "已合格";
                break;
            case 5:
                frequency = "已过期";
                break;
            case 6:
                frequency = "已关闭";
                break;
            case 7:
                frequency = "已上报/已分派";
                break;
        }
        if (!taskType.equals("todo")) {
            iatvTaskFrequency.setTag("任务状态");
            iatvTaskFrequency.setContent(frequency);
            iatvTaskFrequency.setVisibility(View.VISIBLE);
        }

        // The finish time is only meaningful, and shown, for completed items.
        if (taskType.equals("complete")) {
            iatvCompleteTime.setContent(workItemDetailDataEntity.getFinishedTime());
            iatvCompleteTime.setVisibility(View.VISIBLE);
        }
        // Times go into edit views with editing disabled, so they display as plain left-aligned
        // text.
        iatvTaskRequireTime.setEditeContent(workItemDetailDataEntity.getRequiredTime());
        iatvTaskRequireTime.setGravity(Gravity.LEFT);
        iatvTaskRequireTime.setEidtEnabled(false);
        ietPublishTime.setEditeContent(workItemDetailDataEntity.getCreatedIn());
        ietPublishTime.setEidtEnabled(false);
        ietPublishTime.setGravity(Gravity.LEFT);
        oltvFrequencyWork.setContent(workItemDetailDataEntity.getRegular());

    }


    /**
     * Wires the standard, schedule, save and confirm clicks, each throttled to the first tap per
     * second so a double tap does not open two screens or two dialogs.
     */
    private void bindClicks() {
        registerCallback(RxViewHelper.clicks(iatvTaskStandard)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onStandardClicked));
        registerCallback(RxViewHelper.clicks(iatvTaskSchedule)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onScheduleClicked));
        registerCallback(RxViewHelper.clicks(btnSave)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onSaveClicked));
        registerCallback(RxViewHelper.clicks(btnConfirm)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onConfirmClicked));
    }

    /**
     * Opens the check standard screen for this item's division id, passed as a string under
     * "data_key".
     */
    private void onStandardClicked(Object o) throws Exception {
        Intent intent = new Intent(mActivity, CheckStandardActivity.class);
        intent.putExtra("type", "Patrol");
        intent.putExtra("data_key", detailEntity.getTaskItemDivisionId() + "");
        startActivity(intent);
    }

    /**
     * Opens the progress screen keyed by the work item id.
     */
    private void onScheduleClicked(Object o) throws Exception {
        Intent intent = new Intent(mActivity, OrderScheduleActivity.class);
        intent.putExtra("wiid", detailEntity.getId() + "");
        intent.putExtra("title", "进度详情");
        startActivity(intent);
    }

    /**
     * Ignored while a previous save is still waiting for its database callback.
     */
    private void onSaveClicked(Object o) throws Exception {
        if (canSaveDraft) {
            showSaveDraftDialog();
        }

    }

    private void onConfirmClicked(Object o) throws Exception {
        submitTask();
    }

    /**
     * Bound only when the close permission row is present.
     */
    private void bindCloseClick() {
        registerCallback(RxViewHelper.clicks(tvClose)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onCloseClicked));
    }

    /**
     * Passes the id, name and description so the close screen can show the item without fetching
     * it again.
     */
    private void onCloseClicked(Object o) throws Exception {
        Intent workItemCloseIntent = new Intent(this, WorkItemCloseActivity.class);
        workItemCloseIntent.putExtra("workitemid", String.valueOf(taskId));
        workItemCloseIntent.putExtra("title", detailEntity.getName());
        workItemCloseIntent.putExtra("describe", detailEntity.getTaskDescription());
        startActivity(workItemCloseIntent);

    }

    /**
     * Asks for confirmation; the draft is saved only if the user confirms and validateInput
     * passes. Cancel or failed validation leaves canSaveDraft unchanged.
     */
    private void showSaveDraftDialog() {
        TipDialog tipDialog = new TipDialog(WorkItemDetailActivity.this);
        tipDialog.setTitleVisible(false);
        tipDialog.setMessage(R.string.sure_to_save_drafts);
        tipDialog.setButtons(R.string.cancel, R.string.sure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    // 2 is the "sure" button of the tip dialog
                    case 2:
                        if (validateInput()) {
                            saveDraft();
                            canSaveDraft = false;
                        }
                        break;
                }

            }
        });
        tipDialog.getDialog().show();
    }

    /**
     * Copies the current screen state into draftBody, serialises it to JSON inside a type-3
     * DraftsEntity for the logged-in user, and hands it to the database. File paths are only
     * refreshed when media is selected; otherwise the body keeps any paths it already had.
     */
    private void saveDraft() {
        Gson gson = new Gson();
        draftBody.setWorkItemDetailDataEntity(detailEntity);
        draftBody.setCompleteWorkItemMediaEntity(completeMediaEntity);
        draftBody.setWorkItemMediaEntity(mediaEntity);
        draftBody.setTaskId(taskId);
        // Stores the widget mode (0, 2 or 4), which initData later feeds back through
        // applyRequiredMediaType when the draft is restored.
        draftBody.setMediaType(itwdMedia.getMediaMode());
        draftBody.setTaskType(taskType);
        draftBody.setPageNumber(pageNumber);
        draftBody.setDescribe(itwdMedia.getContent());
        if (itwdMedia.getImagesData().size() != 0) {
            draftBody.setFilePaths(collectFilePaths());
        }
        DraftsEntity drafts = new DraftsEntity();
        drafts.setUserId(SpUtils.getInstance().getString("userid"));
        drafts.setTaskId(taskId);
        // Type 3 is the draft category used here, in queryTodoTaskId and in deleteDraft; all three
        // must agree for a draft to be found and removed.
        drafts.setType(3);
        drafts.setData(gson.toJson(draftBody));
        // The database key returned in the callback is stored on draftBody before draftStore
        // receives it. The flag decides between replace and append.
        AppDatabaseUtils.getInstance().queryTaksDrafts(AppDatabase.getDatabase(this),
                taskId, 3, drafts, new DraftsContract.ProgressCallback() {
                    @Override
                    public void onDoneWithFlag(Integer key, boolean flag) {
                        // Success path: re-enables saving, updates the in-memory list, tells the
                        // drafts list to refresh if it opened this screen, and closes.
                        canSaveDraft = true;
                        draftBody.setKeyId(key);
                        if (flag) {
                            draftStore.replace(draftBody);
                        } else {
                            draftStore.append(draftBody);
                        }
                        Toast.makeText(WorkItemDetailActivity.this, getResources().getString(R.string.save_drafts_success), Toast.LENGTH_LONG).show();
                        if (fromDrafts) {
                            EventBus.getDefault().post(new DraftsEvent());
                        }
                        finish();
                    }

                    // Failure path: only re-enables saving and toasts, so the screen stays open
                    // for a retry.
                    @Override
                    public void onDone() {
                        canSaveDraft = true;
                        Toast.makeText(WorkItemDetailActivity.this, getResources().getString(R.string.save_drafts_fail), Toast.LENGTH_LONG).show();
                    }
                });
    }


    /**
     * Bound only when the report permission row is present.
     */
    private void bindReportClick() {
        registerCallback(RxViewHelper.clicks(tvReport)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onReportClicked));

    }

    /**
     * Routes to the dispatch screen under "/workItem/" plus that class's simple name, passing the
     * displayed task-type label, item identity, division id, a fixed dispatch mode of 2 and the
     * page number.
     */
    private void onReportClicked(Object o) throws Exception {
        ARouter.getInstance().build("/workItem/" + WorkItemDispatchActivity.class.getSimpleName())
                .withString("taskType", iatvTaskType.getContent())
                .withString("taskDes", detailEntity.getTaskDescription())
                .withInt("taskId", detailEntity.getId())
                .withString("WORK_SHEET_NAME", detailEntity.getName())
                .withInt("taskItemDivisionId", detailEntity.getTaskItemDivisionId())
                .withInt("taskDispatch", 2)
                .withLong("pageNumber", pageNumber)
                .withTransition(R.anim.activity_in_from_right, R.anim.activity_out_to_left)
                .navigation(this);
    }


    /**
     * Requires a description in every case. Media is required unless the required type is 1. For
     * example, type 1 with no media passes, while type 0 with no media fails with the upload
     * prompt.
     */
    private boolean validateInput() {
        if (StringUtils.isEmpty(itwdMedia.getContent())) {
            ToastUtils.show("请输入描述内容");
            return false;
        }
        if (itwdMedia.getImagesData().size() == 0) {
            if (detailEntity.getRequiredUploadMediaType() != 1) {
                ToastUtils.show("请上传媒体文件");
                return false;
            }
        }
        return true;
    }


    /**
     * Validates first, then submits with no upload when no media is selected; otherwise it builds
     * the file list, uploads it and submits the server paths.
     */
    private void submitTask() {
        if (!validateInput()) return;

        if (itwdMedia.getImagesData().size() == 0) {//不需要提交媒体
            presenter.submitWorkItem(taskId + "", itwdMedia.getMediaMode(), itwdMedia.getContent(), new ArrayList<>());
            return;
        }
        List<File> files = new ArrayList<>();
        int index = 0;
        String string = "";
        // Mode 2 list entries are file paths. In mode 4 the entries are keys into getMapVideoPath,
        // except for drafts, whose entries already are paths. In mode 0 no case runs, so files
        // stays empty.
        switch (itwdMedia.getMediaMode()) {
            case 2:
                for (index = 0; index < itwdMedia.getImagesData().size(); index++) {
                    string = itwdMedia.getImagesData().get(index);
                    files.add(new File(string));
                }
                break;
            case 4:
                for (index = 0; index < itwdMedia.getImagesData().size(); index++) {
                    string = itwdMedia.getImagesData().get(index);
                    if (!fromDrafts) {//不是从草稿进的提交
                        string = itwdMedia.getMapVideoPath().get(string);
                    }
                    files.add(new File(string));
                }
                break;
        }

        // Packs every collected file into one multipart request body.
        MultipartBody body = MultipartBuilder.filesToMultipartBody(files);
        // Uploads use the default retry and are bound to the activity lifecycle. onFail only
        // toasts, so a failed upload leaves the screen as it was.
        RetrofitUploadFileBuilder.buildRetrofit().create(FileUploadService.class).
                uploadFileWithRequestBody(body)
                .compose(RetryTransformers.defaultRetry())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber(new LoadingSubscriber<List<String>>() {
                    @Override
                    public void onSuccess(List<String> data) {
                        submitUploadedPaths(data);
                    }

                    public void submitUploadedPaths(List<String> pathList) {
                        presenter.submitWorkItem(taskId + "", itwdMedia.getMediaMode(), itwdMedia.getContent(), pathList);
                    }

                    @Override
                    public void onFail(NetError error) {
                        ToastUtils.show("上传失败");
                    }
                }.setShowLaoding(true, this)));


    }

    /**
     * Builds the path list stored in a draft. In mode 4 it always resolves entries through the
     * video map, while submitTask skips that step for drafts. Mode 0 gives an empty list.
     */
    private List<String> collectFilePaths() {
        List<String> fileList = new ArrayList<>();
        int index = 0;
        String string = "";
        switch (itwdMedia.getMediaMode()) {
            case 2:
                for (index = 0; index < itwdMedia.getImagesData().size(); index++) {
                    string = itwdMedia.getImagesData().get(index);
                    fileList.add(string);
                }
                break;
            case 4:
                for (index = 0; index < itwdMedia.getImagesData().size(); index++) {
                    string = itwdMedia.getImagesData().get(index);
                    fileList.add(itwdMedia.getMapVideoPath().get(string));
                }
                break;
        }
        return fileList;
    }

    /**
     * Shows the presenter's error message as is.
     */
    @Override
    public void showError(String errorMsg) {
        ToastUtils.show(errorMsg);
    }

    @Override
    public void hideLoading() {
        if (fromDrafts) {//是从草稿中进行的提交操作
            deleteDraft(draftBody.getKeyId());
        } else {
            deleteTodoDraftIfExists();
        }
        Toast.makeText(this, "完成成功", Toast.LENGTH_LONG).show();
        EventBus.getDefault().post(new ItemListEvent());
        finish();
    }

    /**
     * Looks up a type-3 draft for this task id; only a positive index counts as found, and nothing
     * happens when none exists.
     */
    private void deleteTodoDraftIfExists() {
        AppDatabaseUtils.getInstance().queryTodoTaskId(taskId, 3, AppDatabase.getDatabase(this),
                new DraftsContract.IndexCallback() {
                    @Override
                    public void onDoneWithIndex(int index) {
                        if (index > 0) {
                            deleteDraft(index);
                        }
                    }

                    @Override
                    public void onDone() {

                    }
                });
    }

    /**
     * Deletes the database row by id, type 3 and the body's task id, then removes the same id from
     * draftStore once the database confirms the delete.
     */
    private void deleteDraft(final int draftId) {
        AppDatabaseUtils.getInstance().deleteDrafts(new DraftsEntity(draftId, 3, draftBody.getTaskId()), AppDatabase.getDatabase(this), new DraftsContract.ItemCallback() {
            @Override
            public void onDoneWithValue(Integer integer) {
                draftStore.removeAt(draftId);
                // The drafts list only needs refreshing when it opened this screen.
                if (fromDrafts) {
                    EventBus.getDefault().post(new DraftsEvent());
                }
            }

            @Override
            public void onDone() {

            }
        });
    }

    /**
     * Always shows a fixed failure message; msg is not displayed.
     */
    @Override
    public void showFailure(String msg) {
        ToastUtils.show("完成失败");
    }


    /**
     * Collects every media URL; mediaType ends up as the last entity's type, or 2 if there are
     * none. For example, entities of types 2 then 4 are shown as type 4. The row is hidden when
     * the list is empty.
     */
    @Override
    public void showMediaData(WorkItemMediaEntity workItemMediaEntity) {
        this.mediaEntity = workItemMediaEntity;
        List<WorkItemMediaEntity.MediaEntity> entities = workItemMediaEntity.getEntities();
        ArrayList<String> medias = new ArrayList<>();
        int mediaType = 2;
        for (int i = 0; i < entities.size(); i++) {
            medias.add(entities.get(i).getUrl());
            mediaType = entities.get(i).getType();
        }
        ipvMedia.setPictures(this, mediaType, medias);
        if (medias.size() > 0) {
            ipvMedia.setVisibility(View.VISIBLE);
        } else {
            ipvMedia.setVisibility(View.GONE);
        }

    }

    /**
     * Same as showMediaData but for completion media; it is made visible first, then hidden again
     * if there are no URLs.
     */
    @Override
    public void showMediaList(WorkItemMediaEntity workItemMediaEntity) {
        this.completeMediaEntity = workItemMediaEntity;
        ipvCompleteMedia.setVisibility(View.VISIBLE);
        ipvCompleteMedia.setTag("完成媒体");
        List<WorkItemMediaEntity.MediaEntity> entities = workItemMediaEntity.getEntities();
        ArrayList<String> medias = new ArrayList<>();
        int mediaType = 2;
        for (int i = 0; i < entities.size(); i++) {
            medias.add(entities.get(i).getUrl());
            mediaType = entities.get(i).getType();
        }
        ipvCompleteMedia.setPictures(this, mediaType, medias);
        if (medias.size() > 0) {
            ipvCompleteMedia.setVisibility(View.VISIBLE);
        } else {
            ipvCompleteMedia.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the completion media and ignores the message.
     */
    @Override
    public void showAuditResult(String msg) {
        ipvCompleteMedia.setVisibility(View.GONE);
    }

    /**
     * Shows the warning and closes the screen.
     */
    @Override
    public void showWarning(String warning) {
        ToastUtils.show(warning);
        finish();
    }

    @Override
    public void showCompleteResult(String s) {
        ToastUtils.show(s);
    }

    /**
     * Tells list screens to reload, then closes.
     */
    @Override
    public void showSubmitResult(String msg) {
        ToastUtils.show(msg);
        EventBus.getDefault().post(new ItemListEvent());
        finish();
    }

    @Override
    public void showSuccess(String success) {
        ToastUtils.show(success);
    }

    /**
     * Any ItemListEvent, whoever posts it, closes this screen on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ItemListEvent event) {
        finish();
    }
}
