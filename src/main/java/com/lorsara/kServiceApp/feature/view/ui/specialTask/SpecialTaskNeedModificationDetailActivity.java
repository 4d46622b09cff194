/*
 * Shows a read-only detail screen for a special task that needs modification, opened through the
 * ARouter path on the class. initData(Bundle) reads the task id from the launching Intent and asks
 * the presenter for the task detail and for two pages of media; the presenter answers through the
 * show* callbacks, which fill the bound rows. showWorkItemDetail stores the detail, and onClick
 * needs it before it opens the schedule screen. showWarning and showLoading toast, post
 * ItemListEvent and finish, and onMessageEvent closes this screen whenever that event arrives.
 */
package com.lorsara.kServiceApp.feature.view.ui.specialTask;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding2.view.RxView;
import com.lorsara.arms.base.XDaggerActivity;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemDetailDataEntity;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemMediaEntity;
import com.lorsara.kServiceApp.feature.modle.event.ItemListEvent;
import com.lorsara.kServiceApp.feature.view.ui.workItem.CheckStandardActivity;
import com.lorsara.kServiceApp.feature.view.ui.workItem.OrderScheduleActivity;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemAllTextView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemEditTextView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemOneLineSelectTextView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemPhotoView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemSelectView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import workitem.presenter.SpecialTaskNeedModificationDetailPresenter;

import app.contract.WorkItemReadContract;

import app.di.ComponentFactory;
import app.lookup.MediaTypeNames;
import app.ui.TitleBarUtils;
import app.util.LabelText;

import annotation.BindEventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/specialtask/SpecialTaskNeedModificationDetailActivity")
@BindEventBus
public class SpecialTaskNeedModificationDetailActivity extends XDaggerActivity<SpecialTaskNeedModificationDetailPresenter> implements View.OnClickListener, WorkItemReadContract.WorkItemReadView {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iTextView_task_name)
    ItemAllTextView iTextViewTaskName;
    @BindView(R.id.iTextView_report_name)
    ItemAllTextView iTextViewReportName;
    @BindView(R.id.iTextView_report_time)
    ItemAllTextView iTextViewReportTime;
    @BindView(R.id.iTextView_relevance_standard)
    ItemOneLineSelectTextView iTextViewRelevanceStandard;
    @BindView(R.id.itemSelectView_requite_uploading)
    ItemSelectView itemSelectViewRequiteUploading;
    @BindView(R.id.iTextView_task_type)
    ItemAllTextView iTextViewTaskType;
    @BindView(R.id.iTextView_details_plan)
    ItemOneLineSelectTextView iTextViewDetailsPlan;
    @BindView(R.id.ipv_complete_media)
    ItemPhotoView ipvCompleteMedia;
    @BindView(R.id.ipv_complete_media_photo_view)
    ItemPhotoView ipvCompleteMediaPhotoView;
    @BindView(R.id.itv_complete_time)
    ItemAllTextView itvCompleteTime;

    @BindView(R.id.iTextView_stipulate_complete_time)
    ItemEditTextView iTextView_stipulate_complete_time;

    /**
     * Holds the detail from the latest showWorkItemDetail call; it stays null until then, so
     * onClick ignores taps on the plan row before the detail loads.
     */
    private WorkItemDetailDataEntity detailEntity;


    private int taskId;
    private WorkItemDetailDataEntity workItemDetail;
    private int workItemId;
    /**
     * Replaced by each showMediaData call, so it holds only the type-1 media results;
     * showMediaList uses a local list of the same name instead.
     */
    private List<WorkItemMediaEntity.MediaEntity> mediaEntities = new ArrayList<>();
    private String keyword = "";
    private String remark = "";

    /**
     * Media type codes and paging values sent with both media requests; with these values each
     * request asks for entries 0 to 9.
     */
    private int firstType = 1;
    private int secondType = 2;
    private int offset = 0;
    private int limit = 10;


    /**
     * Injects the activity's dependencies, including mPresenter, which initData(Bundle) needs
     * before it sends any request.
     */
    @Override
    public void handleBundle(Bundle savedInstanceState) {
        ComponentFactory.createActivityComponent(getActivityModule()).inject(this);
    }


    @Override
    public int getLayoutId2() {
        return R.layout.layout_smartrefresh_title_content;
    }

    @Override
    protected void initData() {
        // Looks the container up by id into a local variable, not through the bound field of the
        // same name.
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        // With a null parent, the root layout params of the inflated view are ignored when it is
        // added to the container.
        View view = getLayoutInflater().inflate(R.layout.activity_special_task_need_modification_detail, null);
        refreshLayout.addView(view);
        // Both pull gestures are switched off, so the container only serves as a scrolling frame
        // for the detail content.
        refreshLayout.setEnableRefresh(false);//是否启用刷新
        refreshLayout.setEnableLoadMore(false);//是否启用加载更多
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @SuppressLint("WrongViewCast")
    @Override
    public void initData(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        ipvCompleteMedia.setTag(getString(R.string.medio_photo));
        itemSelectViewRequiteUploading.setTag(getString(R.string.require_uploading));
        // Three spaces fill the row until showWorkItemDetail replaces them with the media-type
        // label.
        itemSelectViewRequiteUploading.setContent("   ");

        TitleBarUtils.enableBackNavigation(this);
        TitleBarUtils.setCenterText(this, "任务详情");

        // 获取传入的taskId和workItemId
        Intent intent = getIntent();

        // A missing extra gives 0, and that 0 is then sent to every presenter request as "0".
        taskId = intent.getIntExtra("task_id", 0);
        workItemId = intent.getIntExtra("workitemid", 0);

        // Set before showWorkItemDetail fills in the name, so the limit is already in place when
        // the name arrives.
        iTextViewTaskName.setMaxLength(16);

        mPresenter.loadWorkItemDetail(String.valueOf(taskId));
        // Each number is sent as a string; for example, taskId 57 gives the arguments "57", "1",
        // "0", "10", and the second request differs only in type "2".
        mPresenter.requestMediaData(taskId + "", String.valueOf(firstType), offset + "", limit + "");
        mPresenter.requestOtherMediaData(taskId + "", String.valueOf(secondType), offset + "", limit + "");
    }

//    获取任务详情
    @Override
    public void showWorkItemDetail(WorkItemDetailDataEntity detail) {
        workItemDetail = detail;
        iTextViewTaskName.setContent(detail.getName());

        itvCompleteTime.setContent(detail.getFinishedTime());
        iTextViewReportName.setContent(detail.getAssignByEmployeeName());
        iTextViewReportTime.setContent(detail.getCreatedIn());

        iTextViewRelevanceStandard.setContent(detail.getCheckStandard());
        itemSelectViewRequiteUploading.setContent(MediaTypeNames.getLabel(detail.getRequiredUploadMediaType()));
        iTextView_stipulate_complete_time.setEditeContent(detail.getRequiredTime());
        // The required-time row is filled through its edit field but locked, so the user can only
        // read it.
        iTextView_stipulate_complete_time.setEidtEnabled(false);
        iTextView_stipulate_complete_time.setGravity(Gravity.LEFT);
        // The display state from the detail is turned into text through LabelText and shown in
        // orange.
        iTextViewTaskType.setContent(LabelText.getTaskStatusText(detail.getShowState()));
        iTextViewTaskType.setContentColor(R.color.common_orange);

        // Each call adds a new click subscription that captures this call's detail; throttleFirst
        // lets the first click through and drops further clicks for one second, and addDisposable
        // registers the subscription with the base class.
        addDisposable(RxView.clicks(iTextViewRelevanceStandard)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    Intent intent = new Intent(mContext, CheckStandardActivity.class);
                    // Sends the "Relation" type together with the division id as the lookup key
                    // for the check-standard screen.
                    intent.putExtra("type", "Relation");
                    intent.putExtra("data_key", detail.getTaskItemDivisionId() + "");
                    startActivity(intent);
                }));

    }

    //    获得媒体文件
    @Override
    public void showMediaData(WorkItemMediaEntity data) {
        // Handles the type-1 media response; the entity list is stored in the field before its
        // URLs are bound.
        mediaEntities = data.getEntities();
        ArrayList<String> bingImagePath = new ArrayList<>();//要绑定的图片地址
        // The loop leaves the type of the last entity; entities with types 1, 1, 2 give 2, and an
        // empty list keeps the default 2.
        int type = 2;
        for (int i = 0; i < mediaEntities.size(); i++) {
            bingImagePath.add(mediaEntities.get(i).getUrl());
            type = mediaEntities.get(i).getType();

        }
        ipvCompleteMedia.setPictures(this, type, bingImagePath);
        // An empty response hides the photo row entirely instead of showing an empty grid.
        if (bingImagePath.size() > 0) {
            ipvCompleteMedia.setVisibility(View.VISIBLE);
        } else {
            ipvCompleteMedia.setVisibility(View.GONE);
        }
    }

    /**
     * Handles the type-2 media response in the same way as showMediaData, but into the second
     * photo view, and it leaves the field list untouched.
     */
    @Override
    public void showMediaList(WorkItemMediaEntity data) {
        // Made visible before the data is checked; the branch below hides it again when no URLs
        // come back.
        ipvCompleteMediaPhotoView.setVisibility(View.VISIBLE);
        ipvCompleteMediaPhotoView.setTag("完成媒体");
        List<WorkItemMediaEntity.MediaEntity> mediaEntities = data.getEntities();
        ArrayList<String> bingImagePath = new ArrayList<>();//要绑定的图片地址
        int type = 2;
        for (int i = 0; i < mediaEntities.size(); i++) {
            bingImagePath.add(mediaEntities.get(i).getUrl());
            type = mediaEntities.get(i).getType();
        }
        ipvCompleteMediaPhotoView.setPictures(this, type, bingImagePath);
        if (bingImagePath.size() > 0) {
            ipvCompleteMediaPhotoView.setVisibility(View.VISIBLE);
        } else {
            ipvCompleteMediaPhotoView.setVisibility(View.GONE);
        }
    }


    @Override
    public void showAuditResult(String data) {
        // An audit result only hides the second media row; nothing else on the screen changes.
        ipvCompleteMediaPhotoView.setVisibility(View.GONE);
    }

    /**
     * Shows the warning, tells item lists to update by posting ItemListEvent, and then closes this
     * screen.
     */
    @Override
    public void showWarning(String warning) {
        ToastUtils.showToast(warning);
        EventBus.getDefault().post(new ItemListEvent());
        finish();
    }

    @Override
    public void showCompleteResult(String data) {
        ToastUtils.showToast(data);
    }


    @Override
    public void showError(String error) {
        ToastUtils.showToast(error);
    }


    /**
     * Posts the same ItemListEvent as showWarning and closes the screen after the completion
     * toast.
     */
    @Override
    public void showLoading() {
        ToastUtils.showToast("完成成功");
        EventBus.getDefault().post(new ItemListEvent());
        finish();
    }

    @Override
    public void showSubmitFailure(String msg) {
        ToastUtils.showToast("完成失败");
    }

    /**
     * Handles only the plan row, which the ButterKnife binding routes here through a debouncing
     * listener.
     */
    @Override
    @OnClick({R.id.iTextView_details_plan})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iTextView_details_plan:
                if (workItemDetail == null) {
                    break;
                }
                Intent planIntent = new Intent(this, OrderScheduleActivity.class);
                // The item id is passed as a string under "wiid", together with the same title
                // text used on this screen.
                planIntent.putExtra("wiid", workItemDetail.getId() + "");
                planIntent.putExtra("title", "任务详情");
                startActivity(planIntent);
                break;
        }
    }



    /**
     * Runs on the main thread for every ItemListEvent, including the ones this class posts itself,
     * and finishes the activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ItemListEvent event) {
        //收到信息
        finish();
    }
}
