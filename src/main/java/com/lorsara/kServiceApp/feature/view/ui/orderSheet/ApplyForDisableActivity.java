/*
 * Screen for requesting that a work sheet be marked invalid. The user writes a description, can
 * attach media through the describe widget, and confirms. The confirm click checks the text and
 * builds an ApplicationInvalidComplaintBody from the description, the stored project id and the
 * work sheet id taken from the intent. It sends the body through the presenter, with files or
 * without them. The presenter answers through showSuccess or showMessage; on success this screen
 * and two related order screens close, and an ApplyDisableEvent is posted.
 */
package com.lorsara.kServiceApp.feature.view.ui.orderSheet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;

import com.lorsara.arms.base.XDaggerActivity;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.body.ApplicationInvalidComplaintBody;
import com.lorsara.kServiceApp.feature.modle.event.ApplyDisableEvent;
import com.lorsara.kServiceApp.feature.view.ui.orderSheet.PendingOrder.PendingCompleteDetailsActivity;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemTextWriteDescribePhotoView;

import rxview.RxViewHelper;

import common.ActivityStack;
import db.SpUtils;

import util.StringUtils;

import app.ui.TitleBarUtils;
import app.di.ComponentFactory;
import app.worksheet.ComplaintDisable;
import presenter.ApplyForDisablePresenter;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ApplyForDisableActivity extends XDaggerActivity<ApplyForDisablePresenter> implements ComplaintDisable.View2 {

    @BindView(R.id.itwd_complete_describe)
    ItemTextWriteDescribePhotoView itwdCompleteDescribe;
    @BindView(R.id.button_confirm)
    Button buttonConfirm;

    /**
     * Work sheet id read from the intent extra "id"; it is 0 when the extra is absent.
     */
    private int workSheetId;

    /**
     * Builds the launch intent and stores the id under the same "id" key that initData reads.
     */
    public static Intent newIntent(Context context, int workSheetId) {
        Intent intent = new Intent(context, ApplyForDisableActivity.class);
        intent.putExtra("id", workSheetId);
        return intent;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        workSheetId = getIntent().getIntExtra("id", 0);
        TitleBarUtils.enableBackNavigation(this);
        TitleBarUtils.setCenterText(this, getResources().getString(R.string.invalid_application));
        // The media mode starts at 0, which matches neither upload case in initSwipeBack. So the
        // request goes without files unless the widget's mode becomes 2 or 4.
        itwdCompleteDescribe.bindActivity(this).setMediaMode(0);
        itwdCompleteDescribe.setMediaTypeMode(0);
        // throttleFirst keeps only the first click in each one-second window, so a quick double
        // tap sends one request. An empty description stops at a toast and sends nothing.
        RxViewHelper.clicks(buttonConfirm).throttleFirst(
                1, TimeUnit.SECONDS).subscribe(o -> {
            if (StringUtils.isEmpty(itwdCompleteDescribe.getContent())) {
                ToastUtils.show(getResources().getString(R.string.please_input_describe));
            } else {
                initSwipeBack();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so that the describe widget also sees every activity result this screen
        // receives.
        itwdCompleteDescribe.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void handleBundle(Bundle savedInstanceState) {
        ComponentFactory.createActivityComponent(getActivityModule()).inject(this);
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_apply_for_disable;
    }

    /**
     * Builds and sends the request. For example, mode 2 with three picked images gives three files
     * and goes through disableWithFiles, while any other mode leaves the list empty and goes
     * through disable. The project id comes from shared preferences under "propertyprojectid" and
     * defaults to 0.
     */
    private void initSwipeBack() {
        List<File> fileList = new ArrayList<>();
        // mode 2 uploads the picked images, mode 4 the video files mapped to them
        switch (itwdCompleteDescribe.getMediaMode()) {
            case 2:
                for (int i = 0; i < itwdCompleteDescribe.getImagesData().size(); i++) {
                    String url = itwdCompleteDescribe.getImagesData().get(i);
                    fileList.add(new File(url));
                }
                break;
            case 4:
                for (int i = 0; i < itwdCompleteDescribe.getImagesData().size(); i++) {
                    String url = itwdCompleteDescribe.getImagesData().get(i);
                    fileList.add(new File(itwdCompleteDescribe.getMapVideoPath().get(url)));
                }
                break;
        }
        ApplicationInvalidComplaintBody applicationInvalidComplaintBody = new ApplicationInvalidComplaintBody();
        applicationInvalidComplaintBody.setContent(itwdCompleteDescribe.getContent());
        applicationInvalidComplaintBody.setProjectId(SpUtils.getInstance().getInt("propertyprojectid", 0));
        applicationInvalidComplaintBody.setWorkSheetId(workSheetId);
        if (fileList.size() != 0) {
            presenter.disableWithFiles(fileList, applicationInvalidComplaintBody);
        } else {
            presenter.disable(applicationInvalidComplaintBody);
        }
    }

    /**
     * On success, ActivityStack finishes any open PendingCompleteDetailsActivity and
     * DispatchDetailActivity, then the event is posted and this screen ends.
     */
    @Override
    public void showSuccess() {
        ToastUtils.show(getResources().getString(R.string.apply_success));
        ActivityStack.getInstance().finishActivity(PendingCompleteDetailsActivity.class);
        ActivityStack.getInstance().finishActivity(DispatchDetailActivity.class);
        EventBus.getDefault().post(new ApplyDisableEvent());
        finish();
    }

    @Override
    public void showMessage(String message) {
        // The message argument is not displayed; the user always sees the generic failure string.
        ToastUtils.show(getResources().getString(R.string.apply_fail));
    }
}
