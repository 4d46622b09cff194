/*
 * Dispatches a work item. The user picks a responsible person from a two-level picker, writes a
 * description and attaches images or videos, then either submits the assignment or saves it as a
 * local draft. Task fields come from intent extras through ARouter, or from a parcelled
 * DraftsWorkItemAssignBody when a draft is reopened. Submitting uploads any media as a multipart
 * request, turns the returned strings into ItemMediaBody entries and passes a WorkItemAssignBody
 * to the presenter, whose results come back through showAssignResult, showPickerData or showError.
 * Drafts are written both to the database and to a DraftStore, and both are cleared once an
 * assignment succeeds.
 */
package com.lorsara.kServiceApp.feature.view.ui.workItem;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.lorsara.arms.base.XDaggerActivity;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.body.DraftsWorkItemAssignBody;
import com.lorsara.kServiceApp.feature.modle.body.ItemMediaBody;
import com.lorsara.kServiceApp.feature.modle.body.WorkItemAssignBody;
import com.lorsara.kServiceApp.feature.modle.database.AppDatabase;
import com.lorsara.kServiceApp.feature.modle.database.AppDatabaseUtils;
import com.lorsara.kServiceApp.feature.modle.entity.AssignDepartEntity;
import com.lorsara.kServiceApp.feature.modle.entity.AssignUserEntity;
import com.lorsara.kServiceApp.feature.modle.entity.DraftsEntity;
import com.lorsara.kServiceApp.feature.modle.event.DraftsEvent;
import com.lorsara.kServiceApp.feature.modle.event.ItemListEvent;
import com.lorsara.kServiceApp.feature.modle.uploadFileNet.FileUploadService;
import com.lorsara.kServiceApp.feature.modle.uploadFileNet.MultipartBuilder;
import com.lorsara.kServiceApp.feature.modle.uploadFileNet.RetrofitUploadFileBuilder;
import com.lorsara.kServiceApp.feature.upload_file.UploadService;
import com.lorsara.kServiceApp.feature.view.ui.drafts.DraftsContract;
import com.lorsara.kServiceApp.feature.view.ui.specialTask.SpecialTaskCompleteActivity;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemAllTextView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemTextWithArrowsView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemTextWriteDescribePhotoView;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.CommonTitleBar;
import com.lorsara.lib_ui.widget.wheelpicker.data.DataListEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import common.ActivityStack;
import db.SpUtils;

import app.contract.WorkItemAssignContract2;

import app.di.ComponentFactory;

import app.dialog.TipDialog;

import drafts.DraftStore;

import app.network.RetryTransformers;

import org.greenrobot.eventbus.EventBus;

import workitem.presenter.WorkItemAssignPresenter;

import com.alibaba.android.arouter.launcher.ARouter;

import rxview.RxViewHelper;

import app.ui.TitleBarUtils;

import util.StringUtils;

import app.wheel.LinkedWheelDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;

//派发任务ui页面

@Route(path = "/workItem/WorkItemDispatchActivity")
public class WorkItemDispatchActivity
    extends XDaggerActivity<WorkItemAssignPresenter> implements WorkItemAssignContract2.WorkItemAssignView {

  @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
  @Autowired public String taskType; 
  @Autowired public int taskDispatch;
  @BindView(R.id.itv_describe) ItemAllTextView itvDescribe;
  @BindView(R.id.itv_duty) ItemTextWithArrowsView itvDuty;
  @BindView(R.id.btn_confirm) Button btnConfirm;
  @Autowired public String taskDes; 
  @BindView(R.id.itv_report_depart) ItemAllTextView itvReportDepart;
  @BindView(R.id.itv_report_name) ItemAllTextView itvReportName;
  @BindView(R.id.itw_describle) ItemTextWriteDescribePhotoView itwdMedia;
  @BindView(R.id.title_bar) CommonTitleBar titleBar;
  @BindView(R.id.itv_task_frequency) ItemAllTextView itvTaskFrequency;
  @BindView(R.id.itv_title) ItemAllTextView itvTitle;
  @BindView(R.id.btn_save) Button btnSave;
  /**
   * The second-level picker entry chosen last. Its id and departid become employeeId and
   * positionId.
   */
  private DataListEntity selectedEntity;
  /**
   * Set by the picker's onSelect or from a restored draft. Copied into both the assignment body
   * and the draft body.
   */
  protected int employeeId;
  protected int positionId;
  @Autowired public int taskId;
  @Autowired public int taskItemDivisionId;
  public AssignDepartEntity assignDepart;
  public AssignUserEntity assignUser;
  /**
   * Cached by showPickerData, so later duty clicks reopen the picker without asking the presenter
   * again.
   */
  private ArrayList pickerData;//选择器数据
  /**
   * Read once when the activity is constructed. Defaults to 0 when nothing is stored under the
   * key.
   */
  private int propertyProjectId = SpUtils.getInstance().getInt(PROPERTYPROJECTID, 0);
  private String taskName;
  /**
   * The draft passed in under "data_key". It is set only when fromDrafts is true, and its keyId
   * identifies the draft to delete after a successful submit.
   */
  private DraftsWorkItemAssignBody draftsBody;
  /**
   * Set from the "from_drafts" extra. It decides whether fields are restored, how video paths are
   * resolved, whether DraftsEvent is posted, and which way the draft is cleared.
   */
  private boolean fromDrafts = false;

  /**
   * Injects the presenter and other dependencies through a component built from the activity
   * module.
   */
  @Override public void handleBundle(Bundle bundle) {
    ComponentFactory.create(getActivityModule()).inject(this);
  }

  @Override public int getLayoutId() {
    return R.layout.layout_smartrefresh_title_content;
  }

  /**
   * Inflates the report form into the refresh layout and turns off both refresh and load-more, so
   * the layout serves only as a container for the form.
   */
  @Override protected void initData() {
    SmartRefreshLayout refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
    View headerView = getLayoutInflater().inflate(R.layout.activity_report_task, null);
    refreshLayout.addView(headerView);
    refreshLayout.setEnableLoadMore(false);
    refreshLayout.setEnableRefresh(false);
  }

  @Override public void initData(Bundle savedInstanceState) {
    fromDrafts = getIntent().getBooleanExtra("from_drafts", false);
    TitleBarUtils.enableBackNavigation(this);
    // Must run before taskType and taskDes are shown below, because this call fills them from the
    // intent.
    ARouter.getInstance().inject(this);
    taskName = getIntent().getStringExtra("WORK_SHEET_NAME");
    itvTitle.setContent(taskName);
    // Duty and confirm clicks are throttled to one per second, so a double tap does not start two
    // loads or two submissions.
    addDisposable(RxViewHelper.clicks(itvDuty)
        .throttleFirst(1, TimeUnit.SECONDS)
        .subscribe(o -> onDutyClicked(o)));

    addDisposable(RxViewHelper.clicks(btnConfirm)
        .throttleFirst(1, TimeUnit.SECONDS)
        .subscribe(o -> onConfirmClicked(o)));

    itvTaskFrequency.setContent(taskType);
    itvDescribe.setContent(taskDes);
    btnSave.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        showSaveDraftDialog();
      }
    });
  }

  /**
   * The first click asks the presenter for candidates. The list later handed to showPickerData is
   * cached, so later clicks open the picker directly.
   */
  private void onDutyClicked(Object o) throws Exception {
    if (pickerData != null) {
      showPickerData(pickerData);
    } else {
      presenter.loadDutyPersons(propertyProjectId, "qcs", taskItemDivisionId, 3);
    }
  }

  /**
   * With no media attached, the body goes to the presenter at once with an empty media list.
   * Otherwise the files are uploaded first and the report is sent from the upload callback.
   */
  private void onConfirmClicked(Object o) throws Exception {
    if (!validateInput()) return;
    if (itwdMedia.getImagesData().size() == 0) {
      List<ItemMediaBody> itemMediaBodies = new ArrayList<>();
      List<WorkItemAssignBody> itemBodies = new ArrayList<>();
      itemBodies.add(buildAssignBody(itemMediaBodies));
      presenter.reportTasks(itemBodies);
    } else {
      List<File> fileList = new ArrayList<>();
      // Mode 2 uses each displayed path as the file. Mode 4 maps each entry to its video file
      // through getMapVideoPath, except when fromDrafts, where the entry is used unchanged;
      // collectFilePaths stored the mapped video paths in the draft.
      switch (itwdMedia.getMediaMode()) {
        case 2:
          for (int i = 0; i < itwdMedia.getImagesData().size(); i++) {
            String path = itwdMedia.getImagesData().get(i);
            File file = new File(path);
            fileList.add(file);
          }
          break;
        case 4:
          for (int i = 0; i < itwdMedia.getImagesData().size(); i++) {
            String path = itwdMedia.getImagesData().get(i);
            if (!fromDrafts) {
              path = itwdMedia.getMapVideoPath().get(path);
            }
            File file = new File(path);
            fileList.add(file);
          }
          break;
      }
      MultipartBody multipartBody = MultipartBuilder.filesToMultipartBody(fileList);
      // The upload uses the default retry transformer, is bound to the activity lifecycle, and
      // runs with loading display enabled.
      RetrofitUploadFileBuilder.buildRetrofit()
          .create(FileUploadService.class)
          .uploadFileWithRequestBody(multipartBody)
          .compose(RetryTransformers.defaultRetry())
          .compose(bindLifecycle())
          .subscribe(new ResponseSubscriber<>(new LoadingSubscriber<List<String>>() {

            @Override public void onSuccess(List<String> list) {
              onUploaded(list);
            }

            // Each returned string becomes one ItemMediaBody with the current media mode and its
            // position in the list. For example, two returned strings give entries at positions 0
            // and 1.
            public void onUploaded(List<String> list) {
              ToastUtils.showToast("上传成功");
              List<ItemMediaBody> itemMediaBodies = new ArrayList<>();
              for (int z = 0; z < list.size(); z++) {
                itemMediaBodies.add(new ItemMediaBody(itwdMedia.getMediaMode(), list.get(z), z));
              }
              List<WorkItemAssignBody> itemBodies = new ArrayList<>();
              itemBodies.add(buildAssignBody(itemMediaBodies));
              // Runs inside the subscriber, so the activity's presenter field is reached through
              // the outer instance and cast to its concrete type.
              WorkItemAssignPresenter presenter =
                  (WorkItemAssignPresenter) WorkItemDispatchActivity.this.presenter;
              presenter.reportTasks(itemBodies);
            }

            @Override public void onFail(NetError error) {
              ToastUtils.showToast("上传失败");
            }
          }.setShowLaoding(true, this)));
    }
  }

  /**
   * Sets the title text and the duty field's tag and hint from taskDispatch. Values 1 and 2 each
   * get their own labels. Any other value leaves the title as an empty string and the field
   * unchanged.
   */
  private void initSwipeBack() {
    String swipeBack = "";
    if (taskDispatch == 1) {
      swipeBack = "发现问题";
      itvDuty.setTag("责任人");
      itvDuty.setHint(getResources().getString(R.string.please_choose_person));
    }
    if (taskDispatch == 2) {
      swipeBack = getResources().getString(R.string.qcs_report);
      itvDuty.setTag(getResources().getString(R.string.qcs_subjects_report));
      itvDuty.setHint(getResources().getString(R.string.please_select_subjects_report));
    }
    TitleBarUtils.setCenterText(this, swipeBack);
  }

  private void showSaveDraftDialog() {
    TipDialog dialog = new TipDialog(this);
    dialog.setTitleVisible(false);
    dialog.setMessage(R.string.sure_to_save_drafts);
    dialog.setButtons(R.string.cancel, R.string.sure, new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
        // Saves only for the button reported as which 2, and only when validation passes. The save
        // button stays disabled until a database callback re-enables it, which blocks a second
        // save in the meantime.
        if (which == 2 && validateInput()) {
          btnSave.setEnabled(false);
          saveDraft();
        }
      }
    });
    dialog.getDialog().show();
  }

  /**
   * Checks for a chosen duty person first, then for a description. The first missing one is shown
   * in a toast and stops the action.
   */
  private boolean validateInput() {
    if (StringUtils.isEmpty(itvDuty.getContent())) {
      ToastUtils.showToast("请选择责任人");
      return false;
    } else if (StringUtils.isEmpty(itwdMedia.getContent())) {
      ToastUtils.showToast("请输入描述内容");
      return false;
    }
    return true;
  }

  /**
   * Used by both submit paths. The ids come from the picker or the restored draft, and the
   * description comes from the media widget.
   */
  private WorkItemAssignBody buildAssignBody(List<ItemMediaBody> itemMediaBodies) {
    WorkItemAssignBody itemBody = new WorkItemAssignBody();
    itemBody.setMedias(itemMediaBodies);
    itemBody.setWorkItemId(taskId);
    itemBody.setDescription(itwdMedia.getContent());
    itemBody.setEmployeeId(employeeId);
    itemBody.setPositionId(positionId);
    return itemBody;
  }

  private DraftStore uploadService;
  private static final String PROPERTYPROJECTID = "propertyprojectid";

  /**
   * Builds a body holding everything needed to reopen this screen, stores it as JSON in a
   * DraftsEntity, and asks the database whether a draft for this task already exists.
   */
  private void saveDraft() {
    if (uploadService == null) {
      uploadService = UploadService.getDraftStore(this);
    }
    final DraftsWorkItemAssignBody draftBody = new DraftsWorkItemAssignBody();
    draftBody.setFilePaths(collectFilePaths());
    draftBody.setWorkItemId(taskId);
    draftBody.setTaskDispatch(taskDispatch);
    draftBody.setDescription(itwdMedia.getContent());
    draftBody.setEmployeeId(employeeId);
    draftBody.setPositionId(positionId);
    draftBody.setTaskName(taskName);
    draftBody.setDutyName(itvDuty.getContent());
    draftBody.setTaskType(itvTaskFrequency.getContent());
    draftBody.setTaskDes(itvDescribe.getContent());
    draftBody.setMediaType(itwdMedia.getMediaMode());
    draftBody.setTaskItemDivisionId(taskItemDivisionId);

    final Gson gson = new Gson();
    final DraftsEntity entity = new DraftsEntity();
    entity.setData(gson.toJson(draftBody));
    entity.setTaskId(taskId);
    // The type is 4 when taskDispatch is 1 and 5 otherwise. The same rule keys queryTodoTask here
    // and queryTodoTaskId in clearDraftIfExists, so saving and clearing address the same entry.
    entity.setType(taskDispatch == 1 ? 4 : 5);
    entity.setUserId(SpUtils.getInstance().getString("userid"));
    AppDatabaseUtils.getInstance()
        .queryTodoTask(entity, taskId,
            taskDispatch == 1 ? 4 : 5,
            AppDatabase.getDatabase(WorkItemDispatchActivity.this),
            new DraftsContract.ProgressCallback() {

              // The returned value becomes the draft's keyId, and the flag chooses between
              // replacing the existing store entry and appending a new one. The screen then
              // closes, posting DraftsEvent first when it was opened from drafts.
              @Override public void onDoneWithFlag(Integer value, boolean mProgressFlag) {
                draftBody.setKeyId(value);
                if (mProgressFlag) {
                  uploadService.replace(draftBody);
                } else {
                  uploadService.append(draftBody);
                }
                btnSave.setEnabled(true);
                Toast.makeText(WorkItemDispatchActivity.this,
                    getResources().getString(R.string.save_drafts_success), Toast.LENGTH_LONG)
                    .show();
                if (fromDrafts) {
                  EventBus.getDefault().post(new DraftsEvent());
                }
                finish();
              }

              // On failure, saving is re-enabled and the failure is shown, but the screen stays
              // open.
              @Override public void onDone() {
                btnSave.setEnabled(true);
                ToastUtils.showToast(getResources().getString(R.string.save_drafts_fail));
              }
            });
  }

  /**
   * Returns the paths to store in the draft: raw paths for mode 2, mapped video paths for mode 4,
   * and an empty list for any other mode.
   */
  private List<String> collectFilePaths() {
    List<String> pathstrList = new ArrayList<>();
    switch (itwdMedia.getMediaMode()) {
      case 2:
        for (int i = 0; i < itwdMedia.getImagesData().size(); i++) {
          pathstrList.add(itwdMedia.getImagesData().get(i));
        }
        break;
      case 4:
        for (int i = 0; i < itwdMedia.getImagesData().size(); i++) {
          String strJ = itwdMedia.getImagesData().get(i);
          pathstrList.add(itwdMedia.getMapVideoPath().get(strJ));
        }
        break;
    }
    return pathstrList;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // restoreFromDrafts writes to the bound views, so binding must come first.
    ButterKnife.bind(this);
    restoreFromDrafts();
  }

  /**
   * Depends on fromDrafts, which initData(Bundle) sets. When it is true, the task fields and
   * widgets are overwritten from the parcelled draft, including the duty text and ids, so the
   * earlier pick is kept.
   */
  private void restoreFromDrafts() {
    /**
     * fromDrafts {@code true} 从草稿箱传递过来的数据 {@code false} 正常数据
     */
    if (fromDrafts) {
      draftsBody = getIntent().getParcelableExtra("data_key");
      taskId = draftsBody.getWorkItemId();
      taskDispatch = draftsBody.getTaskDispatch();
      initSwipeBack();
      itwdMedia.setEditeContent(draftsBody.getDescribe());
      employeeId = draftsBody.getEmployeeId();
      positionId = draftsBody.getPositionId();
      itvDuty.setContent(draftsBody.getDutyName());
      itvTaskFrequency.setContent(draftsBody.getTaskType());
      itvDescribe.setContent(draftsBody.getTaskDes());
      taskItemDivisionId = draftsBody.getTaskItemDivisionId();
      taskName = draftsBody.getTaskName();
      itvTitle.setContent(taskName);
      itwdMedia.bindActivity(this).setMediaMode(draftsBody.getMediaType());
      itwdMedia.setMediaTypeMode(draftsBody.getMediaType());
      // Video drafts restore the path map, and other media types restore the image list.
      if (draftsBody.getMediaType() == 4) {
        itwdMedia.setMapVideoPath(draftsBody.getDraftsFile());
      } else {
        itwdMedia.setImageData(draftsBody.getDraftsFile());
      }
    } else {
      initSwipeBack();
      itwdMedia.bindActivity(this).setMediaMode(0);
      itwdMedia.setMediaTypeMode(0);
    }
    // The final media mode is the draft's media type, or 0 for a new dispatch.
    itwdMedia.bindActivity(this).setMediaMode(fromDrafts ? draftsBody.getMediaType() : 0);
    itwdMedia.setMediaTypeMode(fromDrafts ? draftsBody.getMediaType() : 0);
  }

  /**
   * Looks up a stored draft for this task and type, and deletes it only when the returned index is
   * above 0.
   */
  private void clearDraftIfExists() {
    AppDatabaseUtils.getInstance()
        .queryTodoTaskId(taskId,
            taskDispatch == 1 ? 4 : 5,
            AppDatabase.getDatabase(WorkItemDispatchActivity.this),

            new DraftsContract.IndexCallback() {
              @Override public void onDoneWithIndex(int value) {
                if (value > 0) {
                  deleteDraft(value);
                }
              }

              @Override public void onDone() {

              }
            });
  }

  /**
   * After a successful assignment, the related draft is removed: by its keyId when the screen was
   * reopened from drafts, or by lookup otherwise. The special-task completion and detail screens
   * are closed and ItemListEvent is posted before this screen finishes.
   */
  @Override public void showAssignResult(Object result) {
    if (fromDrafts) {
      deleteDraft(draftsBody.getKeyId());
    } else {
      clearDraftIfExists();
    }
    Toast.makeText(this, getResources().getString(R.string.qcs_success), Toast.LENGTH_LONG).show();
    ActivityStack.getInstance().finishActivity(SpecialTaskCompleteActivity.class);
    ActivityStack.getInstance().finishActivity(WorkItemDetailActivity.class);
    EventBus.getDefault().post(new ItemListEvent());
    finish();
  }

  /**
   * Removes the database row first. Only in that call's success callback is the DraftStore entry
   * for draftId removed, with the store created on demand as in saveDraft.
   */
  private void deleteDraft(final int draftId) {
    AppDatabaseUtils.getInstance().deleteDrafts(new DraftsEntity(draftId),
        AppDatabase.getDatabase(WorkItemDispatchActivity.this), new DraftsContract.ItemCallback() {
          @Override public void onDoneWithValue(Integer value) {
            if (uploadService == null) {
              uploadService = UploadService.getDraftStore(WorkItemDispatchActivity.this);
            }
            uploadService.removeAt(draftId);
            if (fromDrafts) {
              EventBus.getDefault().post(new DraftsEvent());
            }
          }

          @Override public void onDone() {

          }
        });
  }

  @Override public void showError(String error) {
    ToastUtils.showToast(error);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Forwarded so the media widget receives the results of activities it started.
    itwdMedia.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Caches the list for later duty clicks, then opens a two-level wheel dialog.
   */
  @Override public void showPickerData(ArrayList pickerData) {
    this.pickerData = pickerData;
    LinkedWheelDialog dialog = new LinkedWheelDialog(this);
    dialog.setOnLinkedSelectListener(new LinkedWheelDialog.LinkedWheelListener() {
      @Override public void onButton(int type) {
      }

      @Override public void onSelect(DataListEntity option1, DataListEntity option2) {
        // Nothing changes unless both levels have a selection.
        if (option1 == null || option2 == null) {
          return;
        }
        // Joins both names with a hyphen; for example, "Dept" and "User" give "Dept-User". The ids
        // come from the second level, and Integer.parseInt throws NumberFormatException if id or
        // departid is not numeric.
        String value = option1.getName() + "-" + option2.getName();
        itvDuty.setContent(value);
        selectedEntity = option2;
        employeeId = Integer.parseInt(selectedEntity.getId());
        positionId = Integer.parseInt(selectedEntity.getDepartid());
      }
    });
    dialog.setData(pickerData).show();
  }
}
