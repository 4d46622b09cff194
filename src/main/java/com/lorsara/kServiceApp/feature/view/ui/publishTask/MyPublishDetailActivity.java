/*
 * Shows the details of one published task and lets a permitted user send it for rework or approve
 * it. initData(Bundle) reads the task id and parent id from the intent, asks the presenter for the
 * detail and the first media page, and queries local permissions under the parent id to reveal the
 * two hidden buttons. The presenter answers through showWorkItemDetail and showWorkItemMedia,
 * which fill the rows. showWorkItemDetail also stores the entity that the click handlers read, so
 * taps that need it do nothing until it arrives. After a successful submit, showSubmitSuccess
 * broadcasts a refresh event and closes the screen.
 */
package com.lorsara.kServiceApp.feature.view.ui.publishTask;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import app.constants.AppKeys;
import app.contract.WorkItemDetailContract;
import app.di.ComponentFactory;
import app.lookup.MediaTypeNames;
import app.lookup.TaskStatusNames;
import app.ui.TitleBarUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorsara.arms.base.XDaggerActivity;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.database.AppDatabase;
import com.lorsara.kServiceApp.feature.modle.database.AppDatabaseUtils;
import com.lorsara.kServiceApp.feature.modle.entity.JurisdictionEntity;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemDetailDataEntity;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemMediaEntity;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.MyPublishTaskEntity;
import com.lorsara.kServiceApp.feature.modle.event.RefreshEvent;
import com.lorsara.kServiceApp.feature.modle.special_task.body.AuditBody;
import com.lorsara.kServiceApp.feature.view.ui.home.JurisdictionView;
import com.lorsara.kServiceApp.feature.view.ui.specialTask.QcsNeedAbarbeitungActivity;
import com.lorsara.kServiceApp.feature.view.ui.workItem.CheckStandardActivity;
import com.lorsara.kServiceApp.feature.view.ui.workItem.OrderScheduleActivity;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemAllTextView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemEditTextView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemOneLineShowRightSideView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemPhotoView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemRadioSelectView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemTextWithArrowsView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import util.StringUtils;

import org.greenrobot.eventbus.EventBus;

import presenter.task.MyPublishTaskPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * description :项目里面的发布任务详情
 */
public class MyPublishDetailActivity extends XDaggerActivity<MyPublishTaskPresenter> implements WorkItemDetailContract.View2 {

    @BindView(R.id.iTextView_task_name)
    ItemAllTextView iTextViewTaskName;
    @BindView(R.id.iTextView_relevance_standard)
    ItemTextWithArrowsView iTextViewRelevanceStandard;
    @BindView(R.id.iTextView_report_name)
    ItemAllTextView iTextViewReportName;
    @BindView(R.id.iTextView_public_time)
    ItemAllTextView iTextViewPublicTime;
    @BindView(R.id.iTextView_stipulate_complete_time)
    ItemEditTextView iTextViewStipulateComplete_time;
    @BindView(R.id.isv_required)
    ItemRadioSelectView isvRequired;
    @BindView(R.id.ipv_complete_media)
    ItemPhotoView ipvCompleteMedia;
    @BindView(R.id.tv_task_type)
    ItemAllTextView tvTaskType;
    @BindView(R.id.iTextView_audit_time)
    ItemAllTextView iTextViewAuditTime;
    @BindView(R.id.iTextView_task_progress)
    ItemOneLineShowRightSideView iTextViewTaskProgress;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    /**
     * Read from the "task_id" extra and used for both loads and for the audit request; it is null
     * when the extra is absent.
     */
    private String taskId;
    /**
     * Null until showWorkItemDetail runs; onClick checks it before reading ids from it.
     */
    private WorkItemDetailDataEntity workItemDetail;
    /**
     * Taken from the "parentid" extra, 0 when absent; it scopes the permission query that decides
     * which buttons appear.
     */
    private long parentId;

    /**
     * Sent as strings to the media load. Nothing here changes them, so only page 0 with a size of
     * 10 is ever requested.
     */
    private int pageNum = 0;
    private int pageSize = 10;

    @Override
    public int getLayoutId2() {
        return R.layout.layout_smartrefresh_title_content;
    }

    /**
     * Inflates activity_public_detail, which holds the bound rows and buttons, into the refresh
     * container. Both refresh and load-more are turned off, so the container only scrolls.
     */
    @Override
    protected void initData() {
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        View view = getLayoutInflater().inflate(R.layout.activity_public_detail, null);
        refreshLayout.addView(view);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
    }

    /**
     * Loads are started before the title and buttons are set up. The buttons are hidden here, and
     * only the later permission callback can show them again.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        taskId = getIntent().getStringExtra("task_id");
        parentId = getIntent().getLongExtra("parentid", 0);
        mPresenter.loadWorkItemDetail(taskId);
        // Every query argument is turned into a string by concatenating it with "", so page 0 and
        // size 10 go out as "0" and "10".
        mPresenter.loadWorkItemMedia(taskId, (AppKeys.flagOne + ""), (pageNum + ""), (pageSize + ""));
        TitleBarUtils.enableBackNavigation(this);
        TitleBarUtils.setCenterText(this, getResources().getString(R.string.task_detail));
        // The required-time row is made read-only and left aligned so it works as plain display
        // text.
        iTextViewStipulateComplete_time.setEidtEnabled(false);
        iTextViewStipulateComplete_time.setGravity(Gravity.LEFT);

        //获取button 的权限
        btnSave.setVisibility(View.GONE);
        // btnSave opens the rework screen and btnCommit sends the approval; see onClick.
        btnSave.setText(R.string.need_change);
        btnCommit.setVisibility(View.GONE);
        btnCommit.setText(R.string.qualified);
        initSwipeBack();
    }

    /**
     * Looks up the permission entries stored under parentId and shows a button for each matching
     * entry number: one number reveals btnSave, the other reveals btnCommit, and any other entry
     * is ignored. An empty list leaves both buttons hidden. If the query reports a failure through
     * refresh(), a retry toast is shown instead.
     */
    private void initSwipeBack() {
        AppDatabaseUtils.getInstance().queryJurisdiction(parentId, AppDatabase.getDatabase(MyPublishDetailActivity.this), new JurisdictionView() {
            @Override
            public void showJurisdictions(List<JurisdictionEntity> jurisdictionEntities) {
                for (JurisdictionEntity entity : jurisdictionEntities) {
                    if ("1080101030201".equals(entity.getNo())) {
                        btnSave.setVisibility(View.VISIBLE);
                    } else if ("1080101030202".equals(entity.getNo())) {
                        btnCommit.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void refresh() {
                ToastUtils.showToast(getResources().getString(R.string.software_exceptions_please_again));
            }
        });
    }

    /**
     * Builds the component from the activity module and injects this activity, which sets
     * mPresenter; initData(Bundle) and submitAudit both call it.
     */
    @Override
    public void handleBundle(Bundle savedInstanceState) {
        ComponentFactory.create(getActivityModule()).inject(this);
    }


    @Override
    public void showDistributeLeaflets(MyPublishTaskEntity entity) {

    }

    @Override
    public void showError(String content) {

    }

    /**
     * Keeps the entity for the click handlers and copies its fields into the rows. The media type
     * and show state are codes, which the lookup tables turn into readable labels.
     */
    @Override
    public void showWorkItemDetail(WorkItemDetailDataEntity entity) {
        workItemDetail = entity;
        iTextViewTaskName.setContent(entity.getDescription());
        iTextViewRelevanceStandard.setContent(entity.getCheckStandard());
        iTextViewReportName.setContent(entity.getAssignToEmployeeName());
        iTextViewPublicTime.setContent(entity.getCreatedIn());
        iTextViewStipulateComplete_time.setEditeContent(entity.getRequiredTime());
        isvRequired.setContent(MediaTypeNames.getLabel(entity.getRequiredUploadMediaType()));
        tvTaskType.setContent(TaskStatusNames.getLabel(entity.getShowState()));
        if (!StringUtils.isEmpty(entity.getAuditedTime())) { //没有审核之前，该字段是空的
            iTextViewAuditTime.setVisibility(View.VISIBLE);
            iTextViewAuditTime.setContent(entity.getAuditedTime());
        } else {
            iTextViewAuditTime.setVisibility(View.GONE);
        }

    }

    @Override
    public void showAuditSuccess(String content) {

    }

    /**
     * Collects the media URLs in list order and takes the media type from the last entry, because
     * the photo view receives one type for all pictures: entries with types 1, 1, 3 give 3. With
     * no entries the type stays 2, and the view is hidden but still gets the empty list.
     */
    @Override
    public void showWorkItemMedia(WorkItemMediaEntity entity) {
        List<WorkItemMediaEntity.MediaEntity> entities = entity.getEntities();
        ArrayList<String> originalPictures = new ArrayList<>();
        int type = 2;
        for (int i = 0; i < entities.size(); i++) {
            originalPictures.add(entities.get(i).getUrl());
            type = entities.get(i).getType();
        }
        ipvCompleteMedia.setVisibility(originalPictures.size() == 0 ? View.GONE : View.VISIBLE);
        ipvCompleteMedia.setPictures(this, type, originalPictures);
    }

    @Override
    public void showApproveSuccess(String content) {

    }

    /**
     * Shows the given message, posts a RefreshEvent tagged "REFRESH_COMPLAIN" so subscribed lists
     * can reload, then closes the screen.
     */
    @Override
    public void showSubmitSuccess(String content) {
        ToastUtils.showToast(content);
        EventBus.getDefault().post(new RefreshEvent("REFRESH_COMPLAIN"));
        finish();
    }

    @Override
    public void showDetailError(String message) {
        ToastUtils.showToast(message);
    }

    /**
     * Dispatches by view id. The progress, rework and standard branches need the loaded detail and
     * do nothing while workItemDetail is null; the approve branch only needs taskId.
     */
    @OnClick({R.id.btn_save, R.id.btn_commit, R.id.iTextView_relevance_standard, R.id.iTextView_task_progress})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iTextView_task_progress:
                if (workItemDetail == null) {
                    break;
                }
                Intent toDetail = new Intent(this, OrderScheduleActivity.class);
                // The item id goes out as a string under "wiid", with a fixed title for the next
                // screen.
                toDetail.putExtra("wiid", workItemDetail.getId() + "");
                toDetail.putExtra("title", "任务详情");
                startActivity(toDetail);
                break;
            case R.id.btn_save:
                if (workItemDetail == null) {
                    break;
                }
                // Opens the rework screen for this item's id.
                startActivity(QcsNeedAbarbeitungActivity.newIntent(getContext2(), workItemDetail.getId()));
                break;
            case R.id.btn_commit:
                //提交
                submitAudit();
                break;
            case R.id.iTextView_relevance_standard:
                //查看关联标准
                if (workItemDetail == null) {
                    break;
                }
                Intent intent = new Intent(mActivity, CheckStandardActivity.class);
                intent.putExtra("type", "Patrol");
                // The division id is passed as a string under "data_key", with the type fixed to
                // "Patrol".
                intent.putExtra("data_key", workItemDetail.getTaskItemDivisionId() + "");
                startActivity(intent);
                break;
        }
    }

    /**
     * Builds an AuditBody with audit state 1 and hands it, with taskId, to the presenter. The
     * btnCommit branch of onClick is its only caller.
     */
    private void submitAudit() {
        AuditBody body = new AuditBody();
        body.setAuditState(1);
        mPresenter.auditTask(taskId, body);
    }
}
