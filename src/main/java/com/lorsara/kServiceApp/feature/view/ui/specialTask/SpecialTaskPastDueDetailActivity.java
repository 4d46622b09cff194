/*
 * Shows a read-only detail screen for a past-due special task, opened through the ARouter path on
 * the class. As on the modification screen, initData(Bundle) reads the task id and asks the
 * presenter for the task detail and two pages of media, and the presenter fills the rows through
 * the show* callbacks. This screen also shows a task-source row built from the detail's type, and
 * it reads status labels from TaskStatusNames. onViewClicked opens the schedule screen only after
 * a detail has been stored. hideLoading toasts, posts ItemListEvent and finishes. A private helper
 * compresses the launcher icon to JPEG and writes it to external storage.
 */
package com.lorsara.kServiceApp.feature.view.ui.specialTask;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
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
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemOneLineSelectTextView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemPhotoView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemSelectView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import workitem.presenter.SpecialTaskPastDueDetailPresenter;

import app.contract.WorkItemCompleteContract2;

import app.di.ComponentFactory;
import app.lookup.MediaTypeNames;
import app.lookup.TaskCategoryNames;
import app.lookup.TaskStatusNames;
import app.ui.TitleBarUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/specialtask/SpecialTaskPastDueDetailActivity")
public class SpecialTaskPastDueDetailActivity extends XDaggerActivity<SpecialTaskPastDueDetailPresenter> implements WorkItemCompleteContract2.WorkItemCompleteView {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private WorkItemDetailDataEntity detailEntity;
    @BindView(R.id.iTextView_task_name)
    ItemAllTextView iTextViewTaskName;
    @BindView(R.id.iTextView_report_name)
    ItemAllTextView iTextViewReportName;
    @BindView(R.id.iTextView_task_source)
    ItemAllTextView iTextViewTaskSource;
    @BindView(R.id.iTextView_report_time)
    ItemAllTextView iTextViewReportTime;
    @BindView(R.id.iTextView_relevance_standard)
    ItemOneLineSelectTextView iTextViewRelevanceStandard;
    @BindView(R.id.itemSelectView_requite_uploading)
    ItemSelectView itemSelectViewRequiteUploading;
    @BindView(R.id.iTextView_stipulate_complete_time)
    ItemAllTextView iTextView_stipulate_complete_time;
    @BindView(R.id.iTextView_task_type)
    ItemAllTextView iTextViewTaskType;
    @BindView(R.id.iTextView_details_plan)
    ItemOneLineSelectTextView iTextViewDetailsPlan;
    @BindView(R.id.ipv_complete_media)
    ItemPhotoView ipvCompleteMedia;
    @BindView(R.id.ipv_complete_media_photo_view)
    ItemPhotoView ipvCompleteMediaPhotoView;


    private int taskId;
    /**
     * Stays null until showWorkItemDetail runs, and onViewClicked checks it before launching the
     * schedule screen.
     */
    private WorkItemDetailDataEntity workItemDetail;
    private int workItemId;
    /**
     * Overwritten with the type-1 media list on each showMediaData call.
     */
    private List<WorkItemMediaEntity.MediaEntity> mediaEntities = new ArrayList<>();
    private String keyword = "";
    private String remark = "";

    /**
     * Type codes for the two media requests, with the page window offset 0 and limit 10.
     */
    private int firstType = 1;
    private int secondType = 2;
    private int offset = 0;
    private int limit = 10;


    /**
     * Dependency injection happens here, so mPresenter is ready before initData(Bundle) sends
     * requests.
     */
    @Override
    public void handleBundle(Bundle savedInstanceState) {
        ComponentFactory.createActivityComponent(getActivityModule()).inject(this);
    }


    @Override
    public int getLayoutId2() {
        return R.layout.layout_smartrefresh_title_content;
    }

    /**
     * Adds the past-due layout to the shared refresh container with both pull gestures switched
     * off; the bound rows come from this layout, so it must be attached before they are looked up.
     */
    @Override
    protected void initData() {
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        // With a null parent, the inflated root's layout params are ignored when it is added to
        // the container.
        View view = getLayoutInflater().inflate(R.layout.activity_special_task_past_due_detail, null);
        refreshLayout.addView(view);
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
        // Spaces hold the row until the detail response replaces them with the media-type label.
        itemSelectViewRequiteUploading.setContent("   ");

        TitleBarUtils.enableBackNavigation(this);
        TitleBarUtils.setCenterText(this, "任务详情");

        Intent intent = getIntent();
        // A missing extra gives 0, and that value is passed on to all three requests.
        taskId = intent.getIntExtra("task_id", 0);
        // Three separate requests are made from the same taskId. Media type 1 uses requestMediaData
        // and type 2 uses requestOtherMediaData, both at offset "0" with limit "10".
        mPresenter.loadWorkItemDetail(String.valueOf(taskId));
        mPresenter.requestMediaData(taskId + "", String.valueOf(firstType), offset + "", limit + "");
        mPresenter.requestOtherMediaData(taskId + "", String.valueOf(secondType), offset + "", limit + "");


    }

    @Override
    public void showWorkItemDetail(WorkItemDetailDataEntity detail) {
        // Stored here, because onViewClicked needs the item id and does nothing until this has
        // run.
        workItemDetail = detail;
        iTextViewTaskName.setContent(detail.getName());
        // The task source shown here is the label for the detail's numeric type.
        iTextViewTaskSource.setContent(TaskCategoryNames.getLabel(detail.getType()));
        iTextViewReportName.setContent(detail.getAssignByEmployeeName());
        iTextViewReportTime.setContent(detail.getCreatedIn());
        iTextViewRelevanceStandard.setContent(detail.getCheckStandard());
        itemSelectViewRequiteUploading.setContent(MediaTypeNames.getLabel(detail.getRequiredUploadMediaType()));
        // Unlike the modification screen, this row is a plain text row, so no edit locking is
        // needed.
        iTextView_stipulate_complete_time.setContent(detail.getRequiredTime());
        iTextViewTaskType.setContent(TaskStatusNames.getLabel(detail.getShowState()));
        iTextViewTaskType.setContentColor(R.color.common_orange);

        // Subscribes again on each call; throttleFirst lets one click through per second, and the
        // lambda uses the detail from this call.
        addDisposable(RxView.clicks(iTextViewRelevanceStandard)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    Intent intent = new Intent(mContext, CheckStandardActivity.class);
                    // Only the division id is sent; the modification screen also sends a "type"
                    // extra, which this screen leaves out.
                    intent.putExtra("data_key", detail.getTaskItemDivisionId() + "");
                    startActivity(intent);
                }));


    }

    //    获得媒体文件
    @Override
    public void showMediaData(WorkItemMediaEntity data) {
        mediaEntities = data.getEntities();
        ArrayList<String> bingImagePath = new ArrayList<>();//要绑定的图片地址
        // Stays 2 for an empty list; otherwise it ends as the type of the last entity, so types 2,
        // 2, 1 give 1.
        int type = 2;
        for (int i = 0; i < mediaEntities.size(); i++) {
            bingImagePath.add(mediaEntities.get(i).getUrl());
            type = mediaEntities.get(i).getType();

        }

        ipvCompleteMedia.setPictures(this, type, bingImagePath);
        // A response with no URLs hides the first media row.
        if (bingImagePath.size() > 0) {
            ipvCompleteMedia.setVisibility(View.VISIBLE);
        } else {
            ipvCompleteMedia.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMediaList(WorkItemMediaEntity data) {
        // Shown first and hidden again below when the response has no entries.
        ipvCompleteMediaPhotoView.setVisibility(View.VISIBLE);
        ipvCompleteMediaPhotoView.setTag("完成媒体");
        // A local list that hides the field of the same name, so type-2 results never replace the
        // stored type-1 list.
        List<WorkItemMediaEntity.MediaEntity> mediaEntities = data.getEntities();
        ArrayList<String> bingImagePath = new ArrayList<>();//要绑定的图片地址
        int type = 2;
        for (int i = 0; i < mediaEntities.size(); i++) {
            bingImagePath.add(mediaEntities.get(i).getUrl());
            type = mediaEntities.get(i).getType() ;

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
        // An audit result only hides the second media row.
        ipvCompleteMediaPhotoView.setVisibility(View.GONE);
    }


    @Override
    public void showError(String error) {
        ToastUtils.showToast(error);
    }


    /**
     * Shows the completion toast, posts ItemListEvent so that item lists can react, and then
     * closes this screen.
     */
    @Override
    public void hideLoading() {
        ToastUtils.showToast("完成成功");
        EventBus.getDefault().post(new ItemListEvent());
        finish();
    }

    @Override
    public void showSubmitFailure(String msg) {
        ToastUtils.showToast("完成失败");
    }

    // 将图标图片压缩后保存到外部存储
    @NonNull
    private File createLauncherImageFile() {
        // 得到icon的位图
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                R.mipmap.ic_launcher);
        // 图片压缩
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The first pass at quality 100 sets the starting size that the loop below measures.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;
        // Sizes are measured in whole kilobytes; for example, 620 KB at quality 100 leads to a
        // retry at 90, and the loop stops at the first pass that gives 500 KB or less.
        while (baos.toByteArray().length / 1024 > 500) { // 循环判断如果压缩后图片是否大于500kb,大于继续压缩
            // Reset is needed so that each pass replaces the bytes of the previous one instead of
            // appending to them.
            baos.reset();// 重置baos即让下一次的写入覆盖之前的内容
            options -= 10;// 图片品质每次减少10
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
            int length = baos.toByteArray().length;

        }
        // Always the same name in the external storage root, so each call overwrites the file from
        // the previous call.
        File file = new File(Environment.getExternalStorageDirectory(),
                "123.png");
        // Both exceptions are only printed, and the File is returned whether or not the write
        // succeeded.
        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                fos.write(baos.toByteArray());
                fos.flush();
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Reached through the plan row click; the null check ignores taps that come before the detail
     * response.
     */
    @OnClick({R.id.iTextView_details_plan})
    public void onViewClicked() {
        if (workItemDetail == null) {
            return;
        }
        Intent planIntent = new Intent(this, OrderScheduleActivity.class);
        // The item id goes as a string under "wiid", with the same title text that this screen
        // uses.
        planIntent.putExtra("wiid", workItemDetail.getId() + "");
        planIntent.putExtra("title", "任务详情");
        startActivity(planIntent);
    }


}
