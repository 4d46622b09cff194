/*
 * Shows one check work item and lets the user report a problem on it or verify it. initData reads
 * the task id, type, question id and page number from the intent, asks the presenter for the
 * detail and shows or hides rows by type. It also reads the local permission list, which reveals
 * the two action buttons. The presenter returns the item through showWorkItemDetail, which stores
 * it and fills the rows; onClick does nothing until then. Verifying goes through a TipDialog, and
 * a successful status request ends in showSuccess, which posts a CheckTaskEvent and closes the
 * screen.
 */
package com.lorsara.kServiceApp.feature.view.ui.checkTask.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorsara.arms.base.XDaggerActivity;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.database.AppDatabase;
import com.lorsara.kServiceApp.feature.modle.database.AppDatabaseUtils;
import com.lorsara.kServiceApp.feature.modle.entity.JurisdictionEntity;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemDetailDataEntity;
import com.lorsara.kServiceApp.feature.modle.event.CheckTaskEvent;
import com.lorsara.kServiceApp.feature.view.ui.home.JurisdictionView;
import com.lorsara.kServiceApp.feature.view.ui.home.WelvoVexActivity;
import com.lorsara.kServiceApp.feature.view.ui.orderSheet.DispatchActivity;
import com.lorsara.kServiceApp.feature.view.ui.specialTask.SpecialTaskNeedModificationDetailActivity;
import com.lorsara.kServiceApp.feature.view.ui.workItem.CheckStandardActivity;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemAllTextView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemEditTextView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemOneLineSelectTextView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemPhotoView;

import checktask.WorkItemStatusContract;

import db.SpUtils;

import app.di.ComponentFactory;

import app.dialog.TipDialog;

import org.greenrobot.eventbus.EventBus;

import app.presenter.WorkItemPresenter;

import app.ui.TitleBarUtils;

import util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CheckTaskDetailActivity extends XDaggerActivity<WorkItemPresenter> implements WorkItemStatusContract.WorkItemStatusView {
    @BindView(R.id.iTextView_task_name)
    ItemAllTextView iTextViewTaskName;
    @BindView(R.id.iTextView_relevance_standard)
    ItemOneLineSelectTextView iTextViewRelevanceStandard;
    @BindView(R.id.iTextView_report_name)
    ItemAllTextView iTextViewReportName;
    @BindView(R.id.iTextView_report_time)
    ItemAllTextView iTextViewReportTime;
    @BindView(R.id.iTextView_stipulate_complete_time)
    ItemEditTextView iTextView_stipulate_complete_time;
    @BindView(R.id.btn_find_problem)
    Button btnFindProblem;
    @BindView(R.id.btn_verification_correct)
    Button btnVerificationCorrect;
    @BindView(R.id.iTextView_verification_time)
    ItemAllTextView iTextViewVerificationTime;
    @BindView(R.id.iTextView_verification_result)
    ItemAllTextView iTextViewVerificationResult;
    @BindView(R.id.ipv_bright_spots)
    ItemPhotoView ipvBrightSpots;
    @BindView(R.id.ll_bottom)
    View llBottom;
    @BindView(R.id.iTextView_task_status)
    ItemAllTextView iTextViewTaskStatus;

    /**
     * Read from the "task_id" extra and 0 when that extra is absent. It is used both to load the
     * detail and to submit the verification.
     */
    private int taskId;
    private String type;
    /**
     * Read from the long "pageNumber" extra and 0 when absent. It is only the key for the local
     * permission query.
     */
    private long pageNumber;


    /**
     * Set only by showWorkItemDetail. While it is null, onClick ignores every click.
     */
    private WorkItemDetailDataEntity workItemDetail;
    /**
     * questionType comes from the loaded detail and questionId from the "questionId" extra.
     * initSwipeBack uses both to choose and open the follow-up screen.
     */
    private String questionType;
    private int questionId;

    @Override
    public int getLayoutId2() {
        return R.layout.activity_check_task_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        TitleBarUtils.enableBackNavigation(this);
        TitleBarUtils.setCenterText(this, getResources().getString(R.string.task_detail));

        taskId = getIntent().getIntExtra("task_id", 0);
        type = getIntent().getStringExtra("type");
        questionId = getIntent().getIntExtra("questionId", 0);
        pageNumber = getIntent().getLongExtra("pageNumber", 0);
        //点击查看检查详情task
        presenter.requestWorkItemDetail(String.valueOf(taskId), type);
        // Visibility here depends only on the type extra. ipvBrightSpots is set again in
        // showWorkItemDetail, so once the detail arrives its visibility depends on whether a
        // bright-spot text exists.
        iTextViewVerificationTime.setVisibility(type.equals("complete") ? View.VISIBLE : View.GONE);
        iTextViewVerificationResult.setVisibility(type.equals("complete") ? View.VISIBLE : View.GONE);
        ipvBrightSpots.setVisibility(type.equals("complete") ? View.VISIBLE : View.GONE);
        llBottom.setVisibility(type.equals("todo") ? View.VISIBLE : View.GONE);

        // The permission list for pageNumber is read from the local database. A null result leaves
        // both action buttons untouched; otherwise updateJurisdictionButtons can reveal them.
        AppDatabase database = AppDatabase.getDatabase(this);
        AppDatabaseUtils.getInstance().queryJurisdiction(pageNumber, database, new JurisdictionView() {
            @Override
            public void showJurisdictions(List<JurisdictionEntity> jurisdictionEntities) {
                if (jurisdictionEntities == null) {
                    return;
                }
                updateJurisdictionButtons(jurisdictionEntities);
            }

            @Override
            public void refresh() {

            }
        });
    }

    /**
     * Each entry whose number equals one of two fixed codes makes the matching button visible, and
     * entries with other numbers are ignored. The method only shows buttons and never hides them.
     */
    private void updateJurisdictionButtons(List<JurisdictionEntity> jurisdictionEntities) {
        //根据权限编号显示上报问题、验证正确按钮
        for (JurisdictionEntity jud : jurisdictionEntities) {
            if (jud.getNo().equals("1080102010101")) {
                btnFindProblem.setVisibility(View.VISIBLE);
            } else if (jud.getNo().equals("1080102010102")) {
                btnVerificationCorrect.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void injectDependencies(Bundle savedInstanceState) {
        ComponentFactory.createActivityComponent(getActivityModule()).inject(this);
    }

    /**
     * Presenter callback with the loaded item. It stores the item so clicks start working, fills
     * every row and enables both action buttons. The result text comes from getShowStateText, so a
     * state other than 3, 4 or 12 leaves that row empty.
     */
    @Override
    public void showWorkItemDetail(WorkItemDetailDataEntity workItemDetail) {
        this.workItemDetail = workItemDetail;
        this.questionType = workItemDetail.getQuestionType();
        iTextViewTaskName.setContent(workItemDetail.getName());
        iTextViewReportName.setContent(workItemDetail.getAssignByEmployeeName());
        iTextViewReportTime.setContent(workItemDetail.getCreatedIn());
        iTextViewRelevanceStandard.setContent(workItemDetail.getCheckStandard());
        iTextView_stipulate_complete_time.setEditeContent(workItemDetail.getRequiredTime());
        iTextViewVerificationTime.setContent(workItemDetail.getAuditedTime());
        iTextViewVerificationResult.setContent(getShowStateText(workItemDetail.getShowState()));
        iTextViewVerificationResult.setContentColor(R.color.orange);
        iTextView_stipulate_complete_time.setGravity(3);
        // The required completion time sits in an edit row, which is made read-only here.
        iTextView_stipulate_complete_time.setEidtEnabled(false);
        ipvBrightSpots.setTag(getResources().getString(R.string.bright_spot_des));
        ipvBrightSpots.setContent(workItemDetail.getBrightSpot());
        // Pictures are set only when the media list is non-empty. All URLs are passed in order,
        // but the media type comes from the first entry alone: two medias give two URLs with the
        // type of index 0.
        if (workItemDetail.getBrightSpotMedias() != null && workItemDetail.getBrightSpotMedias().size() > 0) {
            ipvBrightSpots.setPictures(this, workItemDetail.getBrightSpotMedias().get(0).getType(), getBrightSpotUrls(workItemDetail.getBrightSpotMedias()));
        }
        // This overrides the type-based visibility set in initData, so the row is hidden whenever
        // the bright-spot text is empty.
        ipvBrightSpots.setVisibility(StringUtils.isEmpty(workItemDetail.getBrightSpot()) ? View.GONE : View.VISIBLE);
        btnFindProblem.setEnabled(true);
        btnVerificationCorrect.setEnabled(true);
        // The status row always holds the expired text and is shown only when type is "expired".
        iTextViewTaskStatus.setContent(getResources().getString(R.string.expired));
        iTextViewTaskStatus.setVisibility(type.equals("expired") ? View.VISIBLE : View.GONE);
    }

    /**
     * Copies each media's URL in list order. A list with no entries gives an empty list.
     */
    private ArrayList<String> getBrightSpotUrls(List<WorkItemDetailDataEntity.BrightSpotMediasEntity> brightSpotMedias) {
        ArrayList<String> brightSpotUrls = new ArrayList<>();
        for (WorkItemDetailDataEntity.BrightSpotMediasEntity m : brightSpotMedias) {
            brightSpotUrls.add(m.getUrl());
        }
        return brightSpotUrls;
    }

    /**
     * Maps a state code to display text. The codes 3, 4 and 12 each pick one string resource, and
     * any other code gives an empty string.
     */
    public String getShowStateText(int showState) {
        switch (showState) {
            case 3:
                return getResources().getString(R.string.abnormal);
            case 4:
                return getResources().getString(R.string.verification_correct);
            case 12:
                return getResources().getString(R.string.bright_spots);
            default:
                return "";
        }
    }

    @Override
    public void showError(String message) {
        ToastUtils.show(message);
    }

    /**
     * Shared handler for the four views wired in the view binding. It returns early while
     * workItemDetail is still null, so taps made before the detail loads do nothing.
     */
    @OnClick({R.id.iTextView_relevance_standard, R.id.btn_find_problem, R.id.btn_verification_correct, R.id.iTextView_verification_result})
    public void onClick(View v) {
        if (workItemDetail == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.iTextView_verification_result:
                // Only a result in state 3 leads anywhere; in every other state this row does
                // nothing when tapped.
                if (workItemDetail.getShowState() == 3) {
                    initSwipeBack();
                }
                break;
            case R.id.iTextView_relevance_standard:
                Intent intent = new Intent(mActivity, CheckStandardActivity.class);
                // The standard id is sent as a String extra, made by appending an empty string.
                intent.putExtra("data_key", workItemDetail.getTaskItemDivisionId() + "");
                startActivity(intent);
                break;
            case R.id.btn_find_problem://上报问题
                Intent addRepairIntent = new Intent(this, WelvoVexActivity.class);
                // Opens the reporting screen with fixed select_type 1 and type 5 extras plus this
                // work item's id.
                addRepairIntent.putExtra("select_type", 1);
                addRepairIntent.putExtra("type", 5);
                addRepairIntent.putExtra("workitemid", workItemDetail.getId());
                startActivity(addRepairIntent);
                break;
            case R.id.btn_verification_correct:
                TipDialog tipDialog = new TipDialog(this);
                tipDialog.setTitle(getResources().getString(R.string.task_verification));
                tipDialog.setMessage(getResources().getString(R.string.task_verification_tips));
                tipDialog.setButtons(getResources().getString(R.string.bright_spots), getResources().getColor(R.color.common_text_gray_dark),
                        getResources().getString(R.string.verification_correct), getResources().getColor(R.color.orange)
                        , new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // A which of 1 opens BrightSpotsActivity for this work item. A
                                // which of 2 submits the verification for taskId, and the outcome
                                // comes back through showSuccess or showError. Any other value
                                // does nothing.
                                switch (which) {
                                    case 1://亮点
                                        Intent eventIntent = new Intent(CheckTaskDetailActivity.this, BrightSpotsActivity.class);
                                        eventIntent.putExtra("id", workItemDetail.getId());
                                        startActivity(eventIntent);
                                        break;
                                    case 2://验证正确
                                        presenter.requestWorkItemStatus(String.valueOf(taskId));
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                tipDialog.getDialog().show();
                break;
            default:
        }
    }

    /**
     * Opens the follow-up screen for questionId. A "qas" question type routes through ARouter to a
     * path built from the special-task class's simple name,
     * /specialtask/SpecialTaskNeedModificationDetailActivity, with a slide transition. Any other
     * type starts DispatchActivity with 0 as the last argument.
     */
    private void initSwipeBack() {
        if(questionType.equals("qas")){
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/specialtask/" + SpecialTaskNeedModificationDetailActivity.class.getSimpleName()).withInt("task_id", questionId)
                    .withTransition(R.anim.activity_in_from_right, R.anim.activity_out_to_left).navigation(SpUtils.getContext());
        }else{
            startActivity(DispatchActivity.newIntent(this, questionId, 0));
        }
    }

    /**
     * After a successful verification the message is shown and a CheckTaskEvent goes to the
     * default EventBus for any subscribers. Then this screen closes.
     */
    @Override
    public void showSuccess(String message) {
        ToastUtils.show(message);
        EventBus.getDefault().post(new CheckTaskEvent());
        finish();
    }
}
