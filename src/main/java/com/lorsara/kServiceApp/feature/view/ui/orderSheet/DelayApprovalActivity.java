package com.lorsara.kServiceApp.feature.view.ui.orderSheet;

import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorsara.arms.base.XDaggerActivity;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.body.DelayAuditBody;
import com.lorsara.kServiceApp.feature.modle.event.WorkSheetItemListEvent;
import com.lorsara.kServiceApp.feature.view.ui.orderSheet.PendingOrder.PendingDetailsActivity;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemTextWriteDescribeNoPhotoView;

import common.ActivityStack;
import app.worksheet.DelayAudit;
import app.di.ComponentFactory;
import org.greenrobot.eventbus.EventBus;
import presenter.DelayAuditPresenter;
import app.ui.TitleBarUtils;
import util.StringUtils;

public class DelayApprovalActivity extends XDaggerActivity<DelayAuditPresenter> implements DelayAudit.View2 {


    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.itwdnpv_disagree_reason)
    ItemTextWriteDescribeNoPhotoView disagreeContent;
    /**
     * Id of the delay request from the "id" extra; 0 if absent, and sent as text, e.g. 0 becomes
     * "0".
     */
    private int auditId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_delay_approval;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        auditId = getIntent().getIntExtra("id", 0);
        // 初始化 TitleBar
        TitleBarUtils.enableBackNavigation(this);
        TitleBarUtils.setCenterText(this, getResources().getString(R.string.was_no_passage));
        disagreeContent.setHintContent(getResources().getString(R.string.was_please_input_disagree_reason));
    }


    @OnClick(R.id.btn_submit)
    public void submit() {
        // A blank reason stops here with the hint text shown as a toast, so no request is sent.
        if (StringUtils.isEmpty(disagreeContent.getContent())) {
            ToastUtils.show(getResources().getString(R.string.was_please_input_disagree_reason));
            return;
        }

        // 2 is the fixed result value this screen sends with every request.
        presenter.delayAudit(String.valueOf(auditId), new DelayAuditBody(2, disagreeContent.getContent()));
    }

    @Override
    public void handleBundle(Bundle savedInstanceState) {
        ComponentFactory.createActivityComponent(getActivityModule()).inject(this);

    }

    @Override
    public void showDelaySuccess() {
        ToastUtils.show(getResources().getString(R.string.was_approval_success));
        // 刷新界面
        WorkSheetItemListEvent workSheetItemListEvent = new WorkSheetItemListEvent();
        workSheetItemListEvent.setType("todo");
        EventBus.getDefault().post(workSheetItemListEvent);
        // The pending details screen is closed as well, so the user does not land back on it after
        // this screen finishes.
        ActivityStack.getInstance().finishActivity(PendingDetailsActivity.class);
        finish();
    }

    @Override
    public void showMessage(String error) {
        // Empty messages produce no toast; the screen stays open either way.
        if (!StringUtils.isEmpty(error)) {
            ToastUtils.show(error);
        }

    }
}
