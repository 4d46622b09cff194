/*
 * Shows the details of one pending work order, and the same screen also handles delay audits. It
 * first reads the order ids and flags from the launching intent. It then loads the user's
 * permission entries for pageNumber from the local database, which decide which buttons show, and
 * only after that asks the presenter for the order detail. The detail is drawn in
 * showWorkSheetDetail. From there the user can commit a completion (upload media first, then
 * complete the item), save a local draft, approve or reject a delay, or open the report screen.
 * Presenter callbacks post list-refresh events on EventBus and close the screen.
 */
package com.lorsara.kServiceApp.feature.view.ui.orderSheet.PendingOrder;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.lorsara.arms.base.XDaggerActivity;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.body.DelayAuditBody;
import com.lorsara.kServiceApp.feature.modle.body.DraftsWorkSheetDetailEntity;
import com.lorsara.kServiceApp.feature.modle.database.AppDatabase;
import com.lorsara.kServiceApp.feature.modle.database.AppDatabaseUtils;
import com.lorsara.kServiceApp.feature.modle.entity.DraftsEntity;
import com.lorsara.kServiceApp.feature.modle.entity.JurisdictionEntity;
import com.lorsara.kServiceApp.feature.modle.entity.worksheet.WorkSheetDetailEntity;
import com.lorsara.kServiceApp.feature.modle.event.ItemListEvent;
import com.lorsara.kServiceApp.feature.modle.event.WorkSheetItemListEvent;
import com.lorsara.kServiceApp.feature.modle.uploadFileNet.FileUploadService;
import com.lorsara.kServiceApp.feature.modle.uploadFileNet.MultipartBuilder;
import com.lorsara.kServiceApp.feature.modle.uploadFileNet.RetrofitUploadFileBuilder;
import com.lorsara.kServiceApp.feature.view.ui.common.PhotoViewActivity;
import com.lorsara.kServiceApp.feature.view.ui.common.fragment.OwnerHistoryDataFragment;
import com.lorsara.kServiceApp.feature.view.ui.drafts.DraftsContract;
import com.lorsara.kServiceApp.feature.view.ui.home.JurisdictionView;
import com.lorsara.kServiceApp.feature.view.ui.home.fragment.AssistingPeopleFragment;
import com.lorsara.kServiceApp.feature.view.ui.orderSheet.DelayApprovalActivity;
import com.lorsara.kServiceApp.feature.view.ui.takeMedia.LocalVideoPlayActivity;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemAddressPhotoView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemAllTextView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemEditTextView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemOneLineShowRightSideView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemRadioSelectView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemSelectView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemTextWriteDescribePhotoView;
import com.lorsara.kServiceApp.feature.view.widget.OneLineTextView;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.CommonTitleBar;
import com.lorsara.lib_ui.widget.wheelpicker.data.DataListEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.adapter.complain.SceneMediaAdapter;
import app.worksheet.contract.WorkSheetCompleteContracts;
import app.di.ComponentFactory;
import app.dialog.TipDialog;
import app.util.LabelText;
import app.lookup.MediaTypeNames;
import app.lookup.ServiceAreaNames;
import db.SpUtils;
import app.network.RetryTransformers;
import annotation.BindEventBus;
import app.ui.TitleBarUtils;
import util.StringUtils;
import app.worksheet2.PendingDetailAuditPresenter;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 待定详情。
 * 包含延期审核
 * */
@BindEventBus
@Route(path = "/pendingorder/PendingDetailsActivity")
public class PendingDetailsActivity extends XDaggerActivity<PendingDetailAuditPresenter> implements ItemRadioSelectView.OnSelectListener, WorkSheetCompleteContracts.WorkSheetCompleteView {
    private String reportNote = "";
    //是否是过期工单的详情
    private boolean isExpired = false;
    private List<DataListEntity> dataListEntities = new ArrayList<>();
    /**
     * Set by onSelected from the satisfaction selector: position 0, 1 or 2 becomes level 1, 2 or
     * 3; it starts at 1.
     */
    private int satisfactionLevel = 1;
    /**
     * Read from the "task_id" extra, which defaults to 1. It keys drafts, delay audits and the
     * report screen.
     */
    private int taskId;
    /**
     * Read from the "workitemid" extra, which defaults to 1. It is sent as a string to
     * loadWorkSheetDetail and completeItem.
     */
    private int workItemId;
    //当前工单所关联的pageNumber
    private long pageNumber;
    //详情进度数据，用于work plan
    private List<WorkSheetDetailEntity.ProgressBean> progressList = new ArrayList<>();
    /**
     * Filled once by the database callback in initData(Bundle), and read by the button, text and
     * short-name builders below.
     */
    private List<JurisdictionEntity> jurisdictionList = new ArrayList<>();
    //是否是待审详情
    private boolean isDeferredAudit = false;
    private AssistingPeopleFragment assistingPeopleFragment;
    /**
     * Null until showWorkSheetDetail runs. checkDraftValid, submitWorkSheet and saveDraft
     * dereference it, so they assume the detail has already loaded.
     */
    private WorkSheetDetailEntity workSheetDetail;
    /**
     * Copied from the loaded detail and passed to the report screen under the
     * "PROBLEM_CATEGORY_ID" extra.
     */
    private int worksheetDivisionId;
    private ArrayList<DataListEntity> dataList;

    @Override
    public void handleBundle(Bundle bundle) {
        // Dagger injection must run here, before initData(Bundle) uses presenter.
        ComponentFactory.createActivityComponent(getActivityModule()).inject(this);
    }

    @Override
    public int getLayoutId2() {
        return R.layout.layout_smartrefresh_title_content;
    }

    @Override
    protected void initData() {
        // The base layout is a refresh container, and the detail layout is inflated into it by
        // hand.
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        //添加子内容进smartRefreshLayout内
        View content = getLayoutInflater().inflate(R.layout.activity_pending_detailsl,null);
        smartRefreshLayout.addView(content);
        (smartRefreshLayout).setEnableLoadMore(false);
        // Pull-to-refresh and load-more are both off, so the refresh layout only acts as a wrapper
        // around the content.
        smartRefreshLayout.setEnableRefresh(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Forwards every result to the describe widget so that media it started picking can reach
        // it. The request code is not filtered here.
        itwdCompleteDescribe.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    @SuppressLint("WrongViewCast")
    public void initData(Bundle savedInstanceState) {
        applicationReasons.alignContentRight();
        TitleBarUtils.enableBackNavigation(this);
        TitleBarUtils.setCenterText(this, "详情");
        // The "task_id" and "workitemid" extras fall back to 1 when missing, and pageNumber falls
        // back to 0.
        taskId = getIntent().getIntExtra("task_id", 1);
        workItemId = getIntent().getIntExtra("workitemid", 1);
        //判断是否是过期工单的详情
        isExpired = getIntent().getBooleanExtra("is_expired", false);
        //用于查询该工单当前版块的所有岗位权限
        pageNumber = getIntent().getLongExtra("pageNumber",0L);
        isDeferredAudit = getIntent().getBooleanExtra("deferred_audit",false);
        // Save starts hidden, and the permission pass below only ever sets it to GONE.
        btnSave.setVisibility(View.GONE);
        iTextViewRequiteSatisfaction.setTagText("业主满意度", false);
        iTextViewRequiteSatisfaction.setPosition(0);
        // The option order matters: setSatisfactionLevel maps index 0, 1 and 2 in this same order.
        iTextViewRequiteSatisfaction.setOptions(new String[] {"满意", "一般", "不满意"}, this);
        iTextViewAssistPeople.setContentArrows(false);
        //先隐藏工单评价
        iTextViewRequiteSatisfaction.setVisibility(View.GONE);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSaveDraftDialog();
            }
        });
        // The detail load is started from inside this callback on purpose.
        // updateButtonsByJurisdiction must first set textViewReported visible or not, because
        // showWorkSheetDetail only keeps that text if it is already visible.
        AppDatabaseUtils.getInstance().queryJurisdiction(pageNumber, AppDatabase.getDatabase(this),
                new JurisdictionView() {
                    @Override
                    public void showJurisdictions(List<JurisdictionEntity> jurisdictionEntity) {
                        jurisdictionList.addAll(jurisdictionEntity);
                        // jurisdictionList is appended, not replaced, so a second callback would
                        // add duplicate entries.
                        updateButtonsByJurisdiction();
                        //设置延期申请、转单申请、退单申请
                        textViewReported.setText(buildReportedText());
                        // Kicks off the network load whose result comes back through
                        // showWorkSheetDetail.
                        presenter.loadWorkSheetDetail(workItemId + "");
                    }

                    @Override
                    public void refresh() {

                    }
                });

    }
    //通过数据库存放的岗位，动态更新界面按钮的显示
    private void updateButtonsByJurisdiction() {
        // Each entry's code switches on at most one control, and codes that match no branch are
        // ignored. Commit, the report text and the agree/disagree buttons are only ever made
        // visible here and never hidden again. Agree and disagree also need isDeferredAudit.
        for (JurisdictionEntity jurisdictionEntity : jurisdictionList) {
            // Calls equals on getNo(), so an entry with a null code would throw here.
            if (jurisdictionEntity.getNo().equals("1080201010101") || jurisdictionEntity.getNo().equals("1080201010301")) {
                btnSave.setVisibility(View.GONE);
            } else if (jurisdictionEntity.getNo().equals("1080201010102") || jurisdictionEntity.getNo().equals("1080201010302")) {
                //提交
                btnCommit.setVisibility(View.VISIBLE);
            } else if (jurisdictionEntity.getNo().equals("1080201010103") || jurisdictionEntity.getNo().equals("1080201010104") || jurisdictionEntity.getNo().equals("1080201010107")) {
                //延期申请
                //转单申请
                //退单申请
                textViewReported.setVisibility(View.VISIBLE);
            } else if (jurisdictionEntity.getNo().equals("1080201010106")) {
                //不同意
                btnDisAgree.setVisibility(isDeferredAudit ? View.VISIBLE : View.GONE);
            } else if (jurisdictionEntity.getNo().equals("1080201010105")) {
                //同意
                btnAgree.setVisibility(isDeferredAudit ? View.VISIBLE : View.GONE);
            }
        }
    }
    /**
     * Collects the short names of the entries with the same three codes that make textViewReported
     * visible. openReportActivity passes the result to the report screen.
     */
    private ArrayList<String> getShortNames() {
        ArrayList<String> permissionAbbreviationList = new ArrayList<>();
        for (JurisdictionEntity jurisdictionEntity : jurisdictionList) {
            if (jurisdictionEntity.getNo().equals("1080201010103") || jurisdictionEntity.getNo().equals("1080201010104") || jurisdictionEntity.getNo().equals("1080201010107")) {
                permissionAbbreviationList.add(jurisdictionEntity.getShortName());
            }
        }
        return permissionAbbreviationList;
    }
    //拼接展示权限的文本显示
    private String buildReportedText(){
        // Builds the common prefix plus one label and a "、" for each matching code, in list order.
        // Within a single entry the checks run extension, then transfer, then report.
        StringBuffer sBuffer = new StringBuffer("");
        sBuffer.append(getResources().getString(R.string.extension_reporting_common));
        for (JurisdictionEntity jurisdictionEntity : jurisdictionList) {
            if (jurisdictionEntity.getNo().equals("1080201010107")) {
                sBuffer.append(getResources().getString(R.string.extension))
                .append("、");
            } 
            if (jurisdictionEntity.getNo().equals("1080201010104")) {
                sBuffer.append(getResources().getString(R.string.transfer))
                        .append("、");
            }
            if (jurisdictionEntity.getNo().equals("1080201010103")) {
                sBuffer.append(getResources().getString(R.string.was_report))
                        .append("、");
            }
        }
        // Drops the final character before the closing text is appended. With two matches,
        // "prefix" + "A、B、" becomes "prefix" + "A、B", and then the click hint follows.
        String substring = sBuffer.substring(0, sBuffer.length() - 1);
        substring += getResources().getString(R.string.was_click_application);
        return substring;
    }
    /**
     * Creates a new OwnerHistoryDataFragment that gets the house id as a long argument under
     * "houseId".
     */
    private void addOwnerHistoryFragment(long paramLong) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        OwnerHistoryDataFragment ownerHistoryDataFragment = new OwnerHistoryDataFragment();
        //创建参数
        Bundle bundle = new Bundle();
        bundle.putLong("houseId", paramLong);
        ownerHistoryDataFragment.setArguments(bundle);
        // Each call replaces the fragment in R.id.content.
        transaction.replace(R.id.content, ownerHistoryDataFragment).commit();
    }

    //展示详情
    @Override
    public void showWorkSheetDetail(final WorkSheetDetailEntity detail) {
        // Stored for later draft saving and validation. The report text stays visible only when
        // the permission pass already showed it and the detail also allows it.
        this.workSheetDetail = detail;
        //判断是否展示申请文本
        if (textViewReported.getVisibility() == View.VISIBLE && detail.isReportTextShow()) {
            textViewReported.setVisibility(View.VISIBLE);
        } else {
            textViewReported.setVisibility(View.GONE);
        }
        //设置地址和标题内容
        iapAddressPhoto.setTextViewTitle(detail.getDescription());
        //设置工单相关的版块id，用于上报
        worksheetDivisionId = detail.getWorksheetDivisionId();
        // The address is the project, building and house names joined with no separator.
        iapAddressPhoto.setTextViewAddress(detail.getPropertyProjectName() + detail.getBuildingName() + detail.getHouseName());
        //根据要求上传的媒体类型设置媒体模式
        if (detail.getRequiredUploadMediaType() == 2) {
            // Maps the required upload type to a widget media mode: 2 gives mode 2, 3 gives mode
            // 4, and any other value gives mode 0. getDraftFilePaths and submitWorkSheet only
            // collect files for modes 2 and 4.
            itwdCompleteDescribe.bindActivity(this).setMediaMode(2);
            itwdCompleteDescribe.setMediaTypeMode(2);
        } else if (detail.getRequiredUploadMediaType() == 3) {
            itwdCompleteDescribe.bindActivity(this).setMediaMode(4);
            itwdCompleteDescribe.setMediaTypeMode(4);
        } else {
            itwdCompleteDescribe.bindActivity(this).setMediaMode(0);
            itwdCompleteDescribe.setMediaTypeMode(0);
        }
        //图片详情
        SceneMediaAdapter pictureAdapter = new SceneMediaAdapter(this, detail.getSceneMedia());
        // The click handler assumes getSceneMedia() and getPaths() line up by index.
        iapAddressPhoto.setPictureAdapter(pictureAdapter);
        iapAddressPhoto.setPictureOnItemClick( new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Items of type 2 open the photo viewer with the whole path list and the tapped
                // index. Any other type plays the single path at that index in the video player,
                // with deleting turned off.
                if (detail.getSceneMedia().get(i).getType() == 2) {
                    Intent intent = new Intent(getContext2(), PhotoViewActivity.class);
                    intent.putExtra("image_urls", detail.getPaths());
                    intent.putExtra("image_index", i);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext2(), LocalVideoPlayActivity.class);
                    intent.putExtra("video", detail.getPaths().get(i));
                    intent.putExtra("is_show_delect", false);
                    startActivity(intent);
                }
            }
        });
        iTextViewSender.setTag(getResources().getString(R.string.createPeople));
        iTextViewSender.setContent(detail.getCreateByName());
        iTextViewSendTime.setTag(getResources().getString(R.string.createTime));
        iTextViewSendTime.setContent(detail.getCreatedIn());
        iTextViewTaskType.setTag(getResources().getString(R.string.originType));
        iTextViewTaskType.setContent(LabelText.getReportSourceName(detail.getOriginType()));
        iTextViewQuestionClassify.setTag(getResources().getString(R.string.qcs_problem_type));
        // Uses the second category when it is non-empty and falls back to the top category
        // otherwise.
        String text = StringUtils.isEmpty(detail.getSecondCategory()) ? detail.getTopCategory() : detail.getSecondCategory();
        iTextViewQuestionClassify.setContent(text);
        iTextViewBelongToArea.setTag(getResources().getString(R.string.respective_region));
        iTextViewBelongToArea.setContent(ServiceAreaNames.getLabel(detail.getRangeType()));
        iTextView_requite_uploading.setTag(getResources().getString(R.string.require_uploading));
        iTextView_requite_uploading.setContent(MediaTypeNames.getLabel(detail.getRequiredUploadMediaType()));
        // The visit and appointment times use edit views, but they are locked and right-aligned,
        // so they are read-only here.
        iTextViewEndTime.setEditeContent(detail.getVisitTime());
        iTextViewEndTime.setEidtEnabled(false);
        iTextViewEndTime.setGravity(Gravity.RIGHT);
        iTextViewOwnerName.setTag(getResources().getString(R.string.owner_name));
        iTextViewOwnerName.setContent(detail.getOwnerName());
        iTextViewOwnerPhone.setTag(getResources().getString(R.string.owner_phone));
        iTextViewOwnerPhone.setContent(detail .getPhone());
        iTextViewSubscribeTime.setEditeContent(detail.getRequiredTime());
        iTextViewSubscribeTime.setEidtEnabled(false);
        iTextViewSubscribeTime.setGravity(Gravity.RIGHT);
        List<WorkSheetDetailEntity.AssistantBean> assistant = detail.getAssistant();
        // Joins assistant names with "、" and no trailing mark, so assistants A and B show as
        // "A、B". A null or empty list shows the "none" string instead.
        if (assistant != null && !assistant.isEmpty()) {
            String content = "";
            for (WorkSheetDetailEntity.AssistantBean bean  : assistant) {
                // The separator depends on the text built so far, so an empty name at the front
                // means no separator is added before the next name.
                if (content.length() > 0) {
                    content += "、" + bean.getEmployeeName();
                } else {
                    content += bean.getEmployeeName();
                }
            }
            iTextViewAssistPeople.setContent(content);
        } else {
            iTextViewAssistPeople.setContent(getResources().getString(R.string.none));
        }

        //加载进度条
        progressList.clear();
        if (detail.getProgress() != null && !detail.getProgress().isEmpty()) {
            // Copied into progressList so the work plan button can pass it on later. It is cleared
            // first so a repeated detail load does not duplicate entries.
            progressList.addAll(detail.getProgress());

        }
        //显示延期审核界面
        if (detail.getShowState() == 8) {
            //初始化延期审核界面的view
            llAuditor.setVisibility(View.VISIBLE);
            // Show state 8 switches the screen to the delay audit view: the audit block shows, and
            // report, describe and commit are hidden. This overrides what the permission pass set.
            iTextViewSubmitTime.alignContentRight();
            iTextViewDelayTime.alignContentRight();
            iTextViewSubmitTime.setContent(detail.getDelayApplyTime());
            iTextViewDelayTime.setContent(detail.getDelayTime());
            applicationReasons.setContent(detail.getDelayDescription());
            applicationReasons.alignContentRight();
            textViewReported.setVisibility(View.GONE);
            itwdCompleteDescribe.setVisibility(View.GONE);
            btnCommit.setVisibility(View.GONE);
        }
        //加载住户信息
        try {
            // Long.parseLong throws NumberFormatException for null, empty or non-numeric ids, so
            // the catch also covers a missing house id.
            addOwnerHistoryFragment(Long.parseLong(detail.getHouseId()));
        } catch (NumberFormatException e) {
            // No usable house id, so the owner history is not shown.
        }
    }

    /**
     * Saving goes through a confirmation dialog. Validation and the save only run when the dialog
     * reports which value 2.
     */
    private void showSaveDraftDialog() {
        final TipDialog tipDialog = new TipDialog(this);
        tipDialog.setTitleVisible(false);
        tipDialog.setMessage(R.string.sure_to_save_drafts);
        tipDialog.setButtons(R.string.cancel, R.string.sure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (i == 2) {
                    if (checkDraftValid()) {
                        // Save is disabled before the async database call to block repeated saves.
                        // Only the failure callback turns it back on.
                        btnSave.setEnabled(false);
                        saveDraft();
                    }
                }
            }
        });
        tipDialog.getDialog().show();

    }

    /**
     * Returns the raw image paths in mode 2, the mapped video path for each key in mode 4, and an
     * empty list in any other mode.
     */
    private List<String> getDraftFilePaths() {
        List<String> filePaths = new ArrayList<>();
        String key;
        String value;
        switch (itwdCompleteDescribe.getMediaMode()) {
            case 2:
                //图片
                for (int index=0 ;index<itwdCompleteDescribe.getImagesData().size();index++) {
                    filePaths.add(itwdCompleteDescribe.getImagesData().get(index));
                }
                break;
            case 4:
                //视频的话,取映射后的视频路径
                for (int index = 0;index < itwdCompleteDescribe.getImagesData().size(); index++) {
                    key = itwdCompleteDescribe.getImagesData().get(index);
                    // A key with no entry in the video map adds null to the list.
                    value = itwdCompleteDescribe.getMapVideoPath().get(key);
                    filePaths.add(value);
                }
                break;
        }
        return filePaths;
    }

    /**
     * Builds the draft from the current detail plus the user's input, then hands it to the
     * database helper with type 4 and the current user id from shared preferences.
     */
    private void saveDraft() {
        Gson gson = new Gson();
        // Serializing the detail and parsing it as the draft class copies every field whose JSON
        // name matches into a new object.
        DraftsWorkSheetDetailEntity draftsWorkSheetDetailEntity = gson.fromJson(gson.toJson(workSheetDetail),
                DraftsWorkSheetDetailEntity.class);
        //通过一次转换，拷贝所有的数据创建新的对象
        draftsWorkSheetDetailEntity.setFilePaths(getDraftFilePaths());
        draftsWorkSheetDetailEntity.setCaheDescription(itwdCompleteDescribe.getContent());
        draftsWorkSheetDetailEntity.setMediaType(itwdCompleteDescribe.getMediaMode());
        draftsWorkSheetDetailEntity.setTaskid(taskId);
        draftsWorkSheetDetailEntity.setExpired(isExpired);
        draftsWorkSheetDetailEntity.setWorkItemId(workItemId);
        final DraftsEntity draftsEntity = new DraftsEntity();
        draftsEntity.setData(gson.toJson(draftsWorkSheetDetailEntity));
        draftsEntity.setType(4);
        draftsEntity.setTaskId(taskId);
        draftsEntity.setUserId(SpUtils.getInstance().getString("userid"));
        // The helper is given the task id, type 4 and the draft. Its callback reports success
        // through onDoneWithFlag and failure through onDone.
        AppDatabaseUtils.getInstance().queryTaksDrafts(AppDatabase.getDatabase(this),
                taskId, 4, draftsEntity, new DraftsContract.ProgressCallback() {
                    @Override
                    public void onDoneWithFlag(Integer id, boolean hasFlag) {
                        // On success the screen closes, so the save button stays disabled.
                        ToastUtils.show(getResources().getString(R.string.save_drafts_success));
                        finish();
                    }

                    @Override
                    public void onDone() {
                        btnSave.setEnabled(true);
                        ToastUtils.show(getResources().getString(R.string.save_drafts_fail));
                    }
                });

    }

    /**
     * ButterKnife routes these five views here. The save button uses its own listener set in
     * initData(Bundle).
     */
    @OnClick(value = {R.id.iTextView_work_plan, R.id.btn_commit, R.id.textView_reported, R.id.btn_agree, R.id.btn_disagree})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                //提交
                submitWorkSheet();
                break;

            case R.id.btn_agree:
                //同意
                presenter.delayAudit(taskId + "", new DelayAuditBody(1));
                break;
            case R.id.btn_disagree:
                //不同意
                Intent intent = new Intent(this, DelayApprovalActivity.class);
                intent.putExtra("id", taskId);
                startActivity(intent);
                break;
            case R.id.textView_reported:
                //申请上报
                openReportActivity();
                break;
            case R.id.iTextView_work_plan:
                //查看work plan(工作计划)
                Intent intent_workplan = new Intent(this, WorkOrderScheduleActivity.class);
                // The progress list is attached only when it is non-empty. ArrayList is
                // Serializable, so the cast holds for the list created in this class.
                if (progressList != null && !progressList.isEmpty()) {
                    intent_workplan.putExtra("progress", (Serializable) progressList);
                }
                startActivity(intent_workplan);
                break;
            default:
                break;
        }
    }

    private void openReportActivity() {
        Intent intent = new Intent(this, OrderReportActivity.class);
        intent.putExtra("task_id", taskId);
        intent.putExtra("workitemid", workItemId);
        intent.putExtra("PROBLEM_CATEGORY_ID", worksheetDivisionId);
        // The short-name list travels under the "pageNumber" key.
        intent.putStringArrayListExtra("pageNumber", getShortNames());
        startActivity(intent);
    }



    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    /**
     * Any ItemListEvent delivered on the main thread closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ItemListEvent itemListEvent) {
        finish();
    }


    /**
     * 提交工单回调
     **/
    @Override
    public void showMedia(List mediaEntities) {
        WorkSheetItemListEvent todoEvent = new WorkSheetItemListEvent();
        if (isExpired) {
            todoEvent.setType("expired");
            EventBus.getDefault().post(todoEvent);
        } else {
            todoEvent.setType("todo");
            EventBus.getDefault().post(todoEvent);
        }
        WorkSheetItemListEvent completeEvent = new WorkSheetItemListEvent();
        completeEvent.setType("complete");
        EventBus.getDefault().post(completeEvent);
        finish();
    }

    @Override
    public void showInfo(String info) {
        ToastUtils.show(info);
    }

    /**
     * Drafts need a description. They also need at least one media item unless the required upload
     * type is 1.
     */
    private boolean checkDraftValid() {
        if (StringUtils.isEmpty(itwdCompleteDescribe.getContent())) {
            ToastUtils.show("请输入描述内容");
            return false;
        }
        //服务标准中媒体类型不是非媒体类型时，提示上传媒体文件
        if (itwdCompleteDescribe.getImagesData().size() == 0 && workSheetDetail.getRequiredUploadMediaType() != 1) {
            // Unlike submitWorkSheet, this check runs before anything is uploaded, so no draft is
            // saved without media.
            ToastUtils.show("请上传媒体文件");
            return false;
        }
        return true;
    }

    /**
     * Needs a non-empty description first. With no media, type 1 completes the item directly with
     * an empty path list, and any other type asks for media. With media, it uploads the files and
     * completes the item using the returned paths.
     */
    private void submitWorkSheet() {
        if (StringUtils.isEmpty(itwdCompleteDescribe.getContent())) {
            ToastUtils.show("请输入描述内容");
            return;
        }
        if (itwdCompleteDescribe.getImagesData().size() == 0) {
            //媒体类型为非媒体类型时直接提交，否则提示上传媒体文件
            if (workSheetDetail.getRequiredUploadMediaType() == 1) {
                //模块和任务项id
                presenter.completeItem(workItemId + "", itwdCompleteDescribe.getMediaMode(), new ArrayList<String>(), itwdCompleteDescribe.getContent());
            } else {
                ToastUtils.show("请上传媒体文件");
                return;
            }

        } else {
            //上传文件
            List<File> files = new ArrayList<>();
            String key;
            String value;
            // Mode 2 uploads the image files as they are. Mode 4 uploads the mapped video files.
            // Any other mode leaves the file list empty.
            switch (itwdCompleteDescribe.getMediaMode()) {
                case 2:
                    //图片
                    for (int index = 0; index < itwdCompleteDescribe.getImagesData().size(); index++) {
                        key = itwdCompleteDescribe.getImagesData().get(index);
                        files.add(new File(key));
                    }
                    break;
                case 4:
                    //视频的话,取映射后的视频路径
                    for (int index = 0; index < itwdCompleteDescribe.getImagesData().size(); index++) {
                        key = itwdCompleteDescribe.getImagesData().get(index);
                        value = itwdCompleteDescribe.getMapVideoPath().get(key);
                        files.add(new File(value));
                    }
                    break;
            }
            // All files go in one multipart request, which is retried by the shared retry
            // transformer and bound to this activity's lifecycle.
            MultipartBody multipartBody = MultipartBuilder.filesToMultipartBody(files);
            RetrofitUploadFileBuilder
                    .buildRetrofit()
                    .create(FileUploadService.class)
                    .uploadFileWithRequestBody(multipartBody)
                    .compose(RetryTransformers.defaultRetry())
                    .compose(bindToLifecycle())
                    .subscribe(new ResponseSubscriber<>(new LoadingSubscriber<List<String>>() {
                        @Override
                        public void onSuccess(List<String> data) {
                            // Completion is sent only after a successful upload. On failure
                            // the screen stays open with a toast.
                            submitUploadedPaths(data);
                        }

                        @Override
                        public void onFail(NetError error) {
                            // A failed upload only shows a toast. Nothing is completed and the
                            // screen stays open.
                            ToastUtils.show("上传失败");
                        }
                    }.setShowLaoding(true, PendingDetailsActivity.this)));
        }


    }

    /**
     * 根据上传成功的文件路径，提交到服务器
     *
     * @param paths
     */
    private void submitUploadedPaths(List<String> paths) {
        //模块和任务项id
        presenter.completeItem(workItemId+ "", itwdCompleteDescribe.getMediaMode(), paths, itwdCompleteDescribe.getContent());
    }

    @Override
    public void onSelected(int position) {
        setSatisfactionLevel(position);
    }

    /**
     * Shifts the zero-based position up by one, so "一般" at position 1 becomes level 2. Positions
     * outside 0 to 2 leave the level unchanged.
     */
    private void setSatisfactionLevel(int position) {
        switch (position) {
            case 0:
                satisfactionLevel = 1;
                break;
            case 1:
                satisfactionLevel = 2;
                break;
            case 2:
                satisfactionLevel = 3;
                break;
            default:
        }
    }

    @Override
    public void showCompleteSuccess() {
        WorkSheetItemListEvent todoEvent = new WorkSheetItemListEvent();
        todoEvent.setType("todo");
        EventBus.getDefault().post(todoEvent);
        finish();
    }

    @Override
    public void showFailure(String message) {
        // Null or empty failure messages are not shown.
        if (!StringUtils.isEmpty(message)) {
            ToastUtils.show(message);
        }
    }

    /**
     * Container for the delay audit fields. It is only made visible when the detail's show state
     * is 8.
     */
    @BindView(value = R.id.ll_auditor)
    View llAuditor;
    //提交时间
    @BindView(value = R.id.iTextView_submit_time)
    OneLineTextView iTextViewSubmitTime;
    //延期时间
    @BindView(value = R.id.iTextView_delay_time)
    OneLineTextView iTextViewDelayTime;
    //申请原因
    @BindView(value = R.id.iatw_application_Reasons)
    ItemAllTextView applicationReasons;

    /**
     * Holds the completion description and picked media. Its media mode and its image list decide
     * what is saved or uploaded.
     */
    @BindView(value = R.id.itwd_complete_describe)
    ItemTextWriteDescribePhotoView itwdCompleteDescribe;
    @BindView(value = R.id.ipa_address_photo)
    ItemAddressPhotoView iapAddressPhoto;
    @BindView(value = R.id.iTextView_sender)
    ItemAllTextView iTextViewSender;  //发送人
    @BindView(value = R.id.iTextView_send_time)
    ItemAllTextView iTextViewSendTime;   //发送时间
    @BindView(value = R.id.iTextView_task_type)
    ItemAllTextView iTextViewTaskType; //任务类型
    @BindView(value = R.id.iTextView_question_classify)
    ItemAllTextView iTextViewQuestionClassify;  //问题分类
    @BindView(value = R.id.iTextView_belong_to_area)
    ItemAllTextView iTextViewBelongToArea; //所属区域
    @BindView(value = R.id.iTextView_requite_satisfaction)
    ItemSelectView iTextViewRequiteSatisfaction;  //满意度
    @BindView(value = R.id.iTextView_requite_uploading)
    ItemAllTextView iTextView_requite_uploading;  //要求上传的媒体
    @BindView(value = R.id.iTextView_end_time)
    ItemEditTextView iTextViewEndTime;  //上门时间
    @BindView(value = R.id.iTextView_owner_name)
    ItemAllTextView iTextViewOwnerName;  //业主名
    @BindView(value = R.id.iTextView_owner_phone)
    ItemAllTextView iTextViewOwnerPhone; //业主电话
    @BindView(value = R.id.iTextView_subscribe_time)
    ItemEditTextView iTextViewSubscribeTime;  //预约时间
    @BindView(value = R.id.iTextView_complaint_people)
    OneLineTextView iTextViewComplaintPeople;
    @BindView(value = R.id.iTextView_assist_people)
    ItemOneLineShowRightSideView iTextViewAssistPeople; //协助人
    @BindView(value = R.id.iTextView_work_plan)
    ItemOneLineShowRightSideView iTextViewWorkPlan;  //work plan
    @BindView(value = R.id.btn_commit)
    Button btnCommit;
    @BindView(value = R.id.btn_save)
    Button btnSave;
    @BindView(value = R.id.btn_disagree)
    Button btnDisAgree;
    @BindView(value = R.id.btn_agree)
    Button btnAgree;
    @BindView(value = R.id.textView_reported)
    TextView textViewReported;

    @BindView(value = R.id.title_bar)
    CommonTitleBar titleBar; // 顶部标题栏
}
