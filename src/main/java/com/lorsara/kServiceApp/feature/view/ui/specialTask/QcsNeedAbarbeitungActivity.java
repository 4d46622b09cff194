/*
 * Screen where a user asks for a task to be reworked: they enter a description of up to 300
 * characters, pick a deadline and confirm. The task id arrives as the "id" int extra, which
 * initData reads. Picking a time stores a formatted string in requiredTime. Confirming checks both
 * inputs and sends an AuditBody with state 2 through the presenter's auditTask. When the presenter
 * reports success through showSubmitSuccess, the screen posts a refresh event, closes the publish
 * detail screen and finishes itself.
 */
package com.lorsara.kServiceApp.feature.view.ui.specialTask;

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
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemDetailDataEntity;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemMediaEntity;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.MyPublishTaskEntity;
import com.lorsara.kServiceApp.feature.modle.event.RefreshEvent;
import com.lorsara.kServiceApp.feature.modle.special_task.body.AuditBody;
import com.lorsara.kServiceApp.feature.view.ui.publishTask.MyPublishDetailActivity;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemOneLineShowRightSideView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemTextWriteDescribeNoPhotoView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import app.contract.WorkItemDetailContract;
import app.di.ComponentFactory;
import app.ui.DisplayUtils;
import app.ui.TitleBarUtils;
import common.ActivityStack;
import util.StringUtils;
import date.DateFormatUtils;
import org.greenrobot.eventbus.EventBus;
import presenter.task.MyPublishTaskPresenter;

import java.util.Calendar;

public class QcsNeedAbarbeitungActivity extends XDaggerActivity<MyPublishTaskPresenter> implements WorkItemDetailContract.View2 {
    @BindView(R.id.itwd_complete_describe)
    ItemTextWriteDescribeNoPhotoView itwdCompleteDescribe;
    @BindView(R.id.iols_select_abarbeitung_time)
    ItemOneLineShowRightSideView iolsSelectAbarbeitungTime;
    @BindView(R.id.button_confirm)
    Button buttonConfirm;
    private int activityId;

    private String requiredTime;
    private String description;

    /**
     * Builds the launch intent under the "id" key that initData reads back, so both sides must use
     * the same key.
     */
    public static Intent newIntent(Context packageContext, int id) {
        Intent intent = new Intent(packageContext, QcsNeedAbarbeitungActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    @Override
    public void setupComponent(Bundle savedInstanceState) {
        ComponentFactory.createActivityComponent(getActivityModule())
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_need_abarbeitung;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing extra yields 0, and that 0 is then sent as the task id on submit.
        activityId = getIntent().getIntExtra("id", 0);
        TitleBarUtils.enableBackNavigation(this);
        TitleBarUtils.setCenterText(this, getString(R.string.need_change));
        buttonConfirm.setText(R.string.certain);
        itwdCompleteDescribe.setHintContent(getResources().getString(R.string.please_enter_description));
        itwdCompleteDescribe.setTextCharMaxLen(300);
        buttonConfirm.setText(R.string.commit_confirm);
    }


    /**
     * Both bound views route here: the time row opens the deadline picker, and the button
     * validates the inputs and submits them.
     */
    @OnClick({R.id.iols_select_abarbeitung_time, R.id.button_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iols_select_abarbeitung_time:
                // Hides the soft keyboard first so it does not cover the picker that initSwipeBack
                // opens.
                DisplayUtils.hideKeyboard(view);
                initSwipeBack();
                break;
            case R.id.button_confirm:
                // The description is captured before validation. On empty text the method returns
                // before anything is sent.
                description = itwdCompleteDescribe.getContent();
                if (StringUtils.isEmpty(itwdCompleteDescribe.getContent())) {
                    ToastUtils.show(R.string.please_input_describe);
                    return;
                }
                // requiredTime is set only by the picker callback, so it stays empty until a time
                // has been chosen at least once.
                if (StringUtils.isEmpty(requiredTime)) {
                    ToastUtils.show(R.string.please_select_time);
                    return;
                }
                AuditBody auditBody = new AuditBody();
                // The audit state is fixed at 2 for this screen, and the id is converted to a
                // string for the presenter call.
                auditBody.setAuditState(2);
                auditBody.setContent(description);
                auditBody.setRequiredTime(requiredTime);
                presenter.auditTask(String.valueOf(activityId), auditBody);
                break;
            default:
                break;
        }

    }

    /**
     * Opens a date-time picker bounded from now to the same day and time one year ahead. Per the
     * setType flags, the columns are year, month, day, hour and minute, with seconds turned off.
     * The choice is written to requiredTime and shown on the time row.
     */
    private void initSwipeBack() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        //超始时间
        startDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));
        // The three-argument set changes only year, month and day, so both bounds keep the current
        // time of day from getInstance. Calendar is lenient by default, so an end bound set from a
        // leap day rolls into the following month.
        Calendar endDate = Calendar.getInstance();
        //结束时间
        endDate.set(selectedDate.get(Calendar.YEAR) + 1, selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));
        //时间选择器
        new TimePickerBuilder(mActivity, (date, v) -> {
            // The picked Date is formatted by DateFormatUtils, and that string is both sent on
            // submit and displayed.
            requiredTime = DateFormatUtils.formatDate(date);
            iolsSelectAbarbeitungTime.setContent(requiredTime);
        }).setType(new boolean[]{true, true, true, true, true, false}).setRangDate(startDate, endDate).build().show();
    }

    /**
     * Shows the presenter's message as a toast; this is the only error path this screen surfaces.
     */
    @Override
    public void showDetailError(String message) {
        ToastUtils.show(message);
    }

    /**
     * Required by WorkItemDetailContract.View2 but not used here; the same holds for the other
     * empty callbacks in this class.
     */
    @Override
    public void showWorkItemDetail(WorkItemDetailDataEntity list) {

    }

    @Override
    public void showError(String message) {

    }

    /**
     * Posts a RefreshEvent tagged "NeedAbarbeitung" for subscribers. It then removes any
     * MyPublishDetailActivity from the activity stack before finishing this screen.
     */
    @Override
    public void showSubmitSuccess(String message) {
        //通知列表刷新，并关闭发布详情页
        EventBus.getDefault().post(new RefreshEvent("NeedAbarbeitung"));
        ToastUtils.show(message);
        ActivityStack.getInstance().finishActivity(MyPublishDetailActivity.class);
        finish();
    }

    @Override
    public void showApproveSuccess(String message) {

    }

    @Override
    public void showAuditSuccess(String message) {

    }

    @Override
    public void showWorkItemMedia(WorkItemMediaEntity list) {

    }

    @Override
    public void showDistributeLeaflets(MyPublishTaskEntity list) {

    }
}
