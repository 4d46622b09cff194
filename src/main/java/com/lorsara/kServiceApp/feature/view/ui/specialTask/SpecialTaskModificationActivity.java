/*
 * Screen for filing a rectification on a special task: the user writes a description, attaches
 * photos or videos, picks a required completion time and chooses which media type the fix must
 * upload. On confirm, the input is validated, any media files are uploaded as a multipart request,
 * and the returned paths go to the presenter's completeWorkItem. Save instead writes a
 * DraftsAuditBody as JSON to the local database (type 6) and mirrors it in a DraftStore. When the
 * screen is opened with from_drafts, it refills its fields from the passed body. hideProgress ends
 * a submission by deleting the matching draft from both stores and closing the screen.
 */
package com.lorsara.kServiceApp.feature.view.ui.specialTask;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.lorsara.arms.base.XDaggerActivity;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.body.DraftsAuditBody;
import com.lorsara.kServiceApp.feature.modle.database.AppDatabase;
import com.lorsara.kServiceApp.feature.modle.database.AppDatabaseUtils;
import com.lorsara.kServiceApp.feature.modle.entity.DraftsEntity;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemDetailDataEntity;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemMediaEntity;
import com.lorsara.kServiceApp.feature.modle.event.DraftsEvent;
import com.lorsara.kServiceApp.feature.modle.event.ItemListEvent;
import com.lorsara.kServiceApp.feature.modle.uploadFileNet.FileUploadService;
import com.lorsara.kServiceApp.feature.modle.uploadFileNet.MultipartBuilder;
import com.lorsara.kServiceApp.feature.modle.uploadFileNet.RetrofitUploadFileBuilder;
import com.lorsara.kServiceApp.feature.upload_file.UploadService;
import com.lorsara.kServiceApp.feature.view.ui.drafts.DraftsContract;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemRadioSelectView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemTextWithArrowsView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemTextWriteDescribePhotoView;

import app.contract.WorkItemDetailContract2;
import com.alibaba.android.arouter.launcher.ARouter;
import date.DateFormatUtils;
import app.dialog.TipDialog;
import app.di.ComponentFactory;
import app.network.RetryTransformers;
import db.SpUtils;
import workitem.presenter.ModificationDetailPresenterImpl;
import drafts.DraftStore;
import util.StringUtils;
import app.ui.TitleBarUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;

public class SpecialTaskModificationActivity extends XDaggerActivity<ModificationDetailPresenterImpl> implements WorkItemDetailContract2.WorkItemDetailView
{
	/**
	 * Code stored with the draft and sent on submit: 2, 3 or 1 for radio options 0, 1 and 2; it
	 * starts at 2 to match the default selection.
	 */
	private int requiredUploadMediaType;
    private List<WorkItemMediaEntity.MediaEntity> mediaList = new ArrayList<>();
    private String draftText = "";
    private String reserveText = "";
    @BindView(R.id.isv_required)
    ItemRadioSelectView isvRequired;
    @BindView(R.id.itwd_media)
    ItemTextWriteDescribePhotoView itwdMedia;
    private int choiceOne = 1;

    private int choiceTwo = 2;

    private int choiceZero = 0;
    private int pageSize = 10;
    /**
     * Local draft list kept beside the database rows; entries are added, appended or removed using
     * the database row id as key.
     */
    private DraftStore draftsStore;
    @BindView(R.id.btn_save)
    Button btnSave;

    private boolean draftSaved =false;
    private boolean fromDrafts;
    /**
     * Set from the intent when opened from drafts and rebuilt on each save; its keyId is the row
     * deleted after a submission that started from a draft.
     */
    private DraftsAuditBody draftsBody;

    /**
     * Task being rectified; it is 0 when the intent carries no task_id extra, and it keys both the
     * drafts and the completeWorkItem call.
     */
    private int taskId;

    @Override
    public int getLayoutId2() {
        return R.layout.activity_special_task_modification;
    }

    /**
     * The component injection here fills the presenter used by uploadMediaAndSubmit.
     */
    @Override
    public void handleBundle(Bundle bundle) {
        ComponentFactory.createActivityComponent(getActivityModule()).inject(this);
    }

    public void initSwipeBack() {

    }

    @BindView(R.id.itv_complete_time)
    ItemTextWithArrowsView itvCompleteTime;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;
    
    /**
     * fetchedWorkItemDetail is filled by showWorkItemDetail; workItemDetail is assigned nowhere in
     * this class.
     */
    private WorkItemDetailDataEntity workItemDetail;
    private WorkItemDetailDataEntity fetchedWorkItemDetail;

    /**
     * Forwards results so the media widget receives the photos or videos picked in the screens it
     * starts.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        itwdMedia.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reads intent extras, sets up the media widget and radio group, and subscribes the time and
     * confirm clicks, each throttled to one per second.
     */
    @SuppressLint("WrongViewCast")
    @Override
    public void initData(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);

        draftsStore = UploadService.getDraftStore(this);
        TitleBarUtils.enableBackNavigation(this);
        TitleBarUtils.setCenterText(this,"需整改详情");
        Intent extra = getIntent();
        taskId = extra.getIntExtra("task_id", 0);
        itwdMedia.setTagVisibily(false);
        btn_confirm.setText("整改");

        // choice is the radio index to preselect; it stays 0 unless a draft supplies a code.
        int choice = 0;
        String[] requiretext = { "照片","视频","均不"};
        requiredUploadMediaType = 2;
        itwdMedia.bindActivity(this).setMediaMode(0);
        itwdMedia.setMediaTypeMode(0);
        // Draft codes map back to radio indexes as the inverse of the listener below: code 1 gives
        // index 2, code 3 gives index 1, anything else keeps index 0, e.g. a saved 3 restores the
        // second option, and tapping it again sets 3.
        fromDrafts = getIntent().getBooleanExtra("from_drafts",false);
        if(fromDrafts) {
            draftsBody = getIntent().getParcelableExtra("data_key");
            switch (draftsBody.getRequiredUploadMediaType()) {
                case 1:
                    choice = 2;
                    break;
                case 3:
                    choice = 1;
                    break;
                default:
                    break;
            }
            // Refills description, media and completion time from the draft so the user can edit
            // and resubmit it.
            itwdMedia.setEditeContent(draftsBody.getContent());
            itwdMedia.setImageData(draftsBody.getDraftsFile());
            itvCompleteTime.setContent(draftsBody.getRequiredTime());
        }
        // maps the selected option to the required upload media type
        isvRequired.setItems(requiretext, choice, new ItemRadioSelectView.OnSelectListener() {
            @Override
            public void onSelected(int index) {
                switch (index) {
                    case 0:
                        requiredUploadMediaType = 2;
                        break;
                    case 1:
                        requiredUploadMediaType = 3;
                        break;
                    case 2:
                        requiredUploadMediaType = 1;
                        break;
                    default:
                        break;
                }
            }
        });
        // throttleFirst passes the first click and drops others for one second, so a quick double
        // tap opens one picker or sends one submission.
        addDisposable(RxView.clicks(itvCompleteTime)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> showCompleteTimePicker(o)));
        addDisposable(RxView.clicks(btn_confirm)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> onConfirmClicked(o)));
    }

    /**
     * Offers dates from today to the same day one year later; startDate.set changes only year,
     * month and day, so both ends keep the current time of day.
     */
    private void showCompleteTimePicker(Object o) throws Exception {

        Calendar startDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));
        endDate.set(selectedDate.get(Calendar.YEAR) + 1, selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));



        new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picked date is stored as formatted text, which is what validateInput checks
                // and what drafts and submissions send.
                itvCompleteTime.setContent(DateFormatUtils.format(date));
            }


        }).setType(new boolean[]{true, true, true, true, true, false})//年月日时分秒 的显示与否，不设置则默认全部显示
                .setRangDate(startDate,endDate)//起始终止年月日设定
                .build()
                .show();
    }


    /**
     * Submission goes ahead only when description and completion time are filled in.
     */
    private void onConfirmClicked(Object o) throws Exception {
        if (!validateInput()) {
            return;
        }
        uploadMediaAndSubmit();

    }
    /**
     * Asks before saving; only a button click that TipDialog reports with which equal to 2 starts
     * a save.
     */
    @OnClick(R.id.btn_save)
    public void showDialog() {
        TipDialog tipDialog = new TipDialog(this);
        tipDialog.setTitleVisible(false);
        tipDialog.setMessage(R.string.sure_to_save_drafts);
        tipDialog.setButtons(R.string.cancel, R.string.sure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(which == 2) {
                    // The same checks as confirm apply, so a draft never has an empty description
                    // or time.
                    if(!validateInput()) return;
                    draftSaved  =false;
                    // Disables save while the asynchronous write runs, so the dialog cannot start
                    // a second save.
                    btnSave.setEnabled(false);
                    saveDraft();
                }
            }
        });
        tipDialog.getDialog().show();
    }

    /**
     * Builds the draft body from the current form, serialises it with Gson into a type 6 entity
     * for the current user and task, then lets the database decide between insert and update.
     */
    private void saveDraft() {

        Gson gson = new Gson();
        draftsBody = new DraftsAuditBody();
        draftsBody.setTaskId(taskId);
        draftsBody.setMediaType(itwdMedia.getMediaMode());
        draftsBody.setRequiredTime(itvCompleteTime.getContent());
        draftsBody.setContent(itwdMedia.getContent());
        draftsBody.setRequiredUploadMediaType(requiredUploadMediaType);
        // filePaths is set only when media is attached; with none the body keeps its default.
        if(itwdMedia.getImagesData().size() > 0){
            draftsBody.setFilePaths(collectFilePaths());
        }
        DraftsEntity entity = new DraftsEntity();
        entity.setUserId(SpUtils.getInstance().getString("userid"));
        entity.setType(6);
        entity.setTaskId(taskId);
        entity.setData(gson.toJson(draftsBody));
        // onDoneWithFlag reports the row id and whether a draft for this task already existed.
        // That flag decides between append and add in draftsStore.
        AppDatabaseUtils.getInstance().queryTaksDrafts(AppDatabase.getDatabase(this), taskId, 6, entity, new DraftsContract.ProgressCallback() {
            @Override
            public void onDone() {
                draftSaved  =true;
                Toast.makeText(SpecialTaskModificationActivity.this, getResources().getString(R.string.save_drafts_fail), Toast.LENGTH_LONG).show();
            }


            @Override
            public void onDoneWithFlag(Integer id, boolean hasExist) {
                draftSaved  =true;
                // The database row id becomes the body's keyId so later deletes can find the same
                // entry in both stores.
                draftsBody.setKeyId(id);
                if(hasExist){
                    draftsStore.append(draftsBody);
                }else  {
                    draftsStore.add(draftsBody);
                }
                Toast.makeText(SpecialTaskModificationActivity.this, getResources().getString(R.string.save_drafts_success), Toast.LENGTH_LONG).show();
                // Only an edit that came from the drafts screen posts DraftsEvent, so that list
                // can reload; the screen then closes.
                if(getIntent().getBooleanExtra("from_drafts",false)) {
                    EventBus.getDefault().post(new DraftsEvent());
                }
                finish();
            }

        });

    }

    @Override
    public void showMediaList(WorkItemMediaEntity workItemMediaEntity) {

    }

    @Override
    public void showMediaData(WorkItemMediaEntity result) {

    }
    
    /**
     * Keeps the fetched detail; nothing else on this screen reads it.
     */
    @Override
    public void showWorkItemDetail(WorkItemDetailDataEntity workItemDetail) {
        this.fetchedWorkItemDetail = workItemDetail;
    }
    
    /**
     * Returns false after showing a toast for the first empty field, description first, then
     * completion time.
     */
    private boolean validateInput() {

        if (StringUtils.isEmpty(itwdMedia.getContent())) {
            ToastUtils.show("请输入问题描述");
            return false;
        }
        if (StringUtils.isEmpty(itvCompleteTime.getContent())) {
            ToastUtils.show("请选择规定完成时间");
            return false;
        }

        return true;
    }

    /**
     * With no media, completes the task right away with an empty path list; otherwise uploads the
     * files first and completes with the server's returned paths.
     */
    private void uploadMediaAndSubmit(){

        if(itwdMedia.getImagesData().size() == 0){
            presenter.completeWorkItem(taskId+"", itwdMedia.getContent(), itwdMedia.getMediaMode(), itvCompleteTime.getContent(), requiredUploadMediaType, new ArrayList<>());
            return;
        }
        List<File> submitMediaList = new ArrayList<>();
        // Mode 2 sends each listed path as a file; mode 4 resolves each entry through the widget's
        // video path map, except when opened from a draft, where the listed path is used as is.
        // Other modes add no files.
        switch (itwdMedia.getMediaMode()) {
            case 2:
                for (int i = 0; i < itwdMedia.getImagesData().size(); i++) {
                    String path = itwdMedia.getImagesData().get(i);
                    submitMediaList.add(new File(path));
                }
                break;

            case 4:
                for (int i = 0; i < itwdMedia.getImagesData().size(); i++) {
                    String path = itwdMedia.getImagesData().get(i);
                    if (!fromDrafts) {
                        path = itwdMedia.getMapVideoPath().get(path);
                    }
                    submitMediaList.add(new File(path));
                }
                break;
            default:
                break;
        }

        MultipartBody builder = MultipartBuilder.filesToMultipartBody(submitMediaList);

        FileUploadService service = RetrofitUploadFileBuilder.buildRetrofit().create(FileUploadService.class);
        // The upload is retried by RetryTransformers and tied to the activity lifecycle, so a
        // result arriving after the screen is destroyed is not delivered; a loading indicator
        // shows while it runs.
        service.uploadFileWithRequestBody(builder)
                .compose(RetryTransformers.defaultRetry()).compose(bindToLifecycle())
                .subscribe(new ResponseSubscriber<>(new LoadingSubscriber<List<String>>() {
                    @Override
                    public void onSuccess(List<String> list) {
                        // Every field is read again here, after the upload, so edits made while
                        // uploading go into the submission.
                        presenter.completeWorkItem(taskId+"", itwdMedia.getContent(), itwdMedia.getMediaMode(), itvCompleteTime.getContent(), requiredUploadMediaType, list);
                    }

                    @Override
                    public void onFail(NetError e) {
                        ToastUtils.show("上传失败");
                    }
                }.setShowLaoding(true,this)));
    }

    /**
     * Collects the media paths stored in a draft, using the same mode rules as
     * uploadMediaAndSubmit; mode 4 always stores the mapped video path, and other modes return an
     * empty list.
     */
    private List<String> collectFilePaths() {
        List<String> submitMediaList = new ArrayList<>();

        switch (itwdMedia.getMediaMode()) {
            case 2:
                for (int i = 0; i < itwdMedia.getImagesData().size(); i++) {
                    submitMediaList.add(itwdMedia.getImagesData().get(i));
                }
                break;
            case 4:
                for (int i = 0; i < itwdMedia.getImagesData().size(); i++) {
                    String path = itwdMedia.getImagesData().get(i);
                    submitMediaList.add(itwdMedia.getMapVideoPath().get(path));
                }
                break;
            default:
                break;
        }
        return submitMediaList;
    }

    @Override
    public void showAuditResult(String message) {

    }

    @Override
    public void showError(String message) {

    }

    /**
     * Finishes a submission: deletes the draft that was edited, or any draft saved for this task,
     * then tells item lists to reload and closes the screen.
     */
    @Override
    public void hideProgress() {
        if(fromDrafts) {
            deleteDraftById(draftsBody.getKeyId());
        } else {
            removeTodoDraft();
        }
        ToastUtils.show("提交成功");
        EventBus.getDefault().post(new ItemListEvent());
        finish();

    }
    /**
     * Looks up a type 6 draft for this task and deletes it only when the reported index is above
     * 0, so a missing draft is skipped.
     */
    private void removeTodoDraft() {
        AppDatabaseUtils.getInstance().queryTodoTaskId(taskId, 6,
                AppDatabase.getDatabase(this),
                new DraftsContract.IndexCallback() {
            @Override
            public void onDone() {

            }

            @Override
            public void onDoneWithIndex(int index) {
                if(index > 0){
                    deleteDraftById(index);
                }
            }
        });
    }

    /**
     * Deletes the database row first and removes the same id from draftsStore in the callback,
     * creating the store if it was never set.
     */
    private void deleteDraftById(final int id) {

        AppDatabaseUtils.getInstance().deleteDrafts(new DraftsEntity(id), AppDatabase.getDatabase(this),
                new DraftsContract.ItemCallback() {
            @Override
            public void onDone() {

            }

            @Override
            public void onDoneWithValue(Integer value) {
                if(draftsStore ==null) draftsStore = UploadService.getDraftStore(SpecialTaskModificationActivity.this);
                draftsStore.removeAt(id);
                if(SpecialTaskModificationActivity.this.fromDrafts) {
                    EventBus.getDefault().post(new DraftsEvent());
                }
            }
        });
    }

    @Override
    public void showSubmitFailure(String dataBean) {
        ToastUtils.show("提交失败");
    }
}
