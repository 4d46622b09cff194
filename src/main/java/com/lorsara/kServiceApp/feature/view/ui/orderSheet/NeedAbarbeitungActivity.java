/*
 * Collects a description and a required time for an order that needs rectification and submits
 * them through the presenter, with audit state 2. The time comes from a picker limited to the span
 * from now to the same day one year later. Submission is refused until both values are present.
 * The presenter reports success through showMessage, which posts a refresh event, closes the open
 * order detail and publish detail screens, and finishes this one.
 */
package com.lorsara.kServiceApp.feature.view.ui.orderSheet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorsara.arms.base.XDaggerActivity;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.ProjectWorkApprovalEntity;
import com.lorsara.kServiceApp.feature.modle.event.RefreshEvent;
import com.lorsara.kServiceApp.feature.view.ui.publishTask.MyPublishDetailActivity;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemOneLineShowRightSideView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemTextWriteDescribeNoPhotoView;

import app.di.ComponentFactory;
import app.ui.DisplayUtils;
import app.ui.TitleBarUtils;
import app.worksheet.ProjectWorkOrder;
import common.ActivityStack;
import util.StringUtils;
import date.DateFormatUtils;
import org.greenrobot.eventbus.EventBus;
import presenter.ProjectWorkApprovalPresenter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;

/**
 * 需要整改
 */

public class NeedAbarbeitungActivity extends XDaggerActivity<ProjectWorkApprovalPresenter>
        implements ProjectWorkOrder.View2 {

    @BindView(R.id.itwd_complete_describe)
    ItemTextWriteDescribeNoPhotoView itwdCompleteDescribe;  //工单描述

    @BindView(R.id.iols_select_abarbeitung_time)
    ItemOneLineShowRightSideView iolsSelectAbarbeitungTime; //整改时间

    @BindView(R.id.button_confirm)
    Button buttonConfirm;  //确定

    /**
     * Copied from the description field when confirm is tapped.
     */
    private String content;

    /**
     * Order id from the "id" extra; 0 when the extra is absent.
     */
    private int activityId;

    /**
     * Null until the picker reports a choice; while empty, confirm shows a prompt and submits
     * nothing.
     */
    private String requiredTime;


    public static Intent buildIntent(Context context, int id){
        Intent intent = new Intent(context, NeedAbarbeitungActivity.class);
        intent.putExtra("id", id);

        return intent;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        activityId = getIntent().getIntExtra("id", 0);
        TitleBarUtils.enableBackNavigation(this);
        TitleBarUtils.setCenterText(this,getString(R.string.need_change));
        // The later setText with commit_confirm overrides this text.
        buttonConfirm.setText(R.string.certain);
        itwdCompleteDescribe.setHintContent(getResources().getString(R.string.please_enter_description));
        // Caps the description at 300 characters.
        itwdCompleteDescribe.setTextCharMaxLen(300);
        buttonConfirm.setText(R.string.commit_confirm);
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_need_abarbeitung;
    }

    @OnClick({R.id.iols_select_abarbeitung_time,R.id.button_confirm})
    public void onClick(View view){

        switch (view.getId()) {

            case R.id.button_confirm:
                content = itwdCompleteDescribe.getContent();
                if(StringUtils.isEmpty(itwdCompleteDescribe.getContent())){
                    ToastUtils.show(R.string.please_input_describe);
                    return ;
                }
                if(StringUtils.isEmpty(requiredTime)){
                    ToastUtils.show(R.string.please_select_time);
                    return ;
                }
                // Built only after both checks pass; audit state 2 is fixed for this screen.
                ProjectWorkApprovalEntity projectWorkApprovalEntity = new ProjectWorkApprovalEntity();
                projectWorkApprovalEntity.setAuditState(2);
                projectWorkApprovalEntity.setContent(content);
                projectWorkApprovalEntity.setId(activityId);
                projectWorkApprovalEntity.setRequiredTime(requiredTime);
                presenter.submitProjectApproval(projectWorkApprovalEntity);
                break;

            case R.id.iols_select_abarbeitung_time:
                // Hides the soft keyboard first so it does not cover the picker.
                DisplayUtils.hideKeyboard(view);
                initSwipeBack();

                break;
        }
    }

    private void initSwipeBack() {

        // Calendar.set with year, month and day keeps the current time of day, so the range starts
        // now. Opened on day D of year Y, the picker allows up to day D of year Y+1. Being
        // lenient, Calendar rolls a leap day in a non-leap year forward one day.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));
        Calendar endDate = Calendar.getInstance();
        endDate.set((selectedDate.get(Calendar.YEAR) + 1), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));
        // Uses the library's time picker; the flags show year, month, day, hour and minute and
        // hide seconds.
        new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The formatted text is both stored for submission and shown in the row, so what
                // the user sees is what is sent.
                requiredTime = DateFormatUtils.format(date);
                iolsSelectAbarbeitungTime.setContent(requiredTime);
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setRangDate(startDate, endDate)
                .build()
                .show();
    }

    @Override
    public void showError(String message) {
        // Failure only shows the message; the screen stays open so the user can retry.
        ToastUtils.showToast(message);
    }

    @Override
    public void showMessage(String message) {
        // The success path: notifies subscribers first, then closes the detail screens below
        // before finishing this one.
        EventBus.getDefault().post(new RefreshEvent("NeedAbarbeitung"));
        ToastUtils.showToast(message);
        ActivityStack.getInstance().finishActivity(WorkOrderDetailActivity.class);
        ActivityStack.getInstance().finishActivity(MyPublishDetailActivity.class);
        finish();
    }

    @Override
    public void handleBundle(Bundle arguments) {
        ComponentFactory.createActivityComponent(getActivityModule())
                .inject(this);
    }
}
