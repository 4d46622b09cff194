/*
 * Shows a special task's work item and lets the user allocate it by picking a related check
 * standard, a required completion time, the required upload media type and a responsible person.
 * initViews reads the task and work item ids from the intent, sends presenter requests and wires
 * throttled click streams; the View2 callbacks then fill the fields and media views or close the
 * screen. A chosen standard arrives as a CheckStandardEntity event that sets selectedStandardId,
 * and the duty picker and the confirm check both need it. Confirm validates standard, time and
 * duty, then sends one AllocationItemBody built from selectedEmployee.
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
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorsara.arms.base.XDaggerActivity;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.CheckStandardEntity;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemDetailDataEntity;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemMediaEntity;
import com.lorsara.kServiceApp.feature.modle.event.ItemListEvent;
import com.lorsara.kServiceApp.feature.modle.special_task.body.AllocationItemBody;
import com.lorsara.kServiceApp.feature.view.ui.workItem.CheckStandardActivity;
import com.lorsara.kServiceApp.feature.view.ui.workItem.OrderScheduleActivity;
import com.lorsara.kServiceApp.feature.view.ui.workItem.RelateCheckStandardActivity;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemAllTextView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemOneLineSelectTextView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemPhotoView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemRadioSelectView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemSelectView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemTextWithArrowsView;
import com.lorsara.lib_ui.widget.wheelpicker.data.DataListEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import rxview.RxViewHelper;
import db.SpUtils;
import util.StringUtils;
import date.DateFormatUtils;
import app.di.ComponentFactory;
import app.lookup.MediaTypeNames;
import app.lookup.TaskCategoryNames;
import app.lookup.TaskStatusNames;
import workitem.presenter.SpecialTaskDetailPresenterImpl;
import app.contract.AllocationContract;
import app.ui.TitleBarUtils;
import app.wheel.LinkedWheelDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import annotation.BindEventBus;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Event handlers at the end of the class run on the main thread: a CheckStandardEntity updates the
 * chosen standard, and an ItemListEvent closes the screen.
 */
@BindEventBus
public class SpecialTaskDetailActivity extends XDaggerActivity<SpecialTaskDetailPresenterImpl> implements AllocationContract.View2 {

    @BindView(R.id.iTextView_task_name)
    ItemAllTextView iTextViewTaskName;
    @BindView(R.id.iTextView_task_source)
    ItemAllTextView iTextViewTaskSource;
    @BindView(R.id.iTextView_report_name)
    ItemAllTextView iTextViewReportName;
    @BindView(R.id.iTextView_report_time)
    ItemAllTextView iTextViewReportTime;
    @BindView(R.id.iTextView_task_type)
    ItemAllTextView iTextViewTaskType;
    @BindView(R.id.iTextView_relevance_standard)
    ItemOneLineSelectTextView iTextViewRelevanceStandard;

    @BindView(R.id.ipv_complete_media)
    ItemPhotoView ipvCompleteMedia;

    @BindView(R.id.ipv_complete_media_photo_view)
    ItemPhotoView ipvCompleteMediaPhotoView;


    @BindView(R.id.btn_confirm)
    Button btnConfirm;


    @BindView(R.id.isv_required)
    ItemRadioSelectView isvRequired;

    @BindView(R.id.itemSelectView_requite_uploading)
    ItemSelectView itemSelectViewRequiteUploading;

    @BindView(R.id.iTextView_stipulate_complete_time)
    ItemAllTextView iTextView_stipulate_complete_time;

    @BindView(R.id.itv_complete_time)
    ItemTextWithArrowsView itvCompleteTime;
    @BindView(R.id.itv_standard)
    ItemTextWithArrowsView itvStandard;

    @BindView(R.id.iTextView_details_plan)
    ItemOneLineSelectTextView iTextViewDetailsPlan;

    @BindView(R.id.itv_duty)
    ItemTextWithArrowsView itvDuty;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Replaced wholesale by showMedia with the entities from the latest media response.
     */
    private List<WorkItemMediaEntity.MediaEntity> mediaEntities = new ArrayList<>();
    private String remark = "";
    private String extraText = "";
    /**
     * Both ids come from intent extras in initViews and are 0 when the extra is missing.
     */
    private int taskId;
    /**
     * Sent to the presenter as strings in initViews; pageIndex goes with allocateTask and
     * statusFilter with saveAllocation.
     */
    private int pageIndex = 1, statusFilter = 2, pageOffset = 0, pageSize = 10;
    private int propertyProjectId = 1;

    /**
     * Cache of duty options for the current standard; null means they must be loaded again, and
     * onMessageEvent resets it when the standard id changes.
     */
    private ArrayList dutyOptions;
    /**
     * The second-level entry picked in the duty dialog; buildAllocationBodies parses its position
     * and id as ints.
     */
    private DataListEntity selectedEmployee;
    /**
     * 0 means no standard chosen yet; showDutyPicker and isInputValid both refuse to go on while
     * it is 0.
     */
    private int selectedStandardId;
    /**
     * Upload media type sent in the allocation body; set by the radio selection in initViews.
     */
    private int requiredUploadType;
    private WorkItemDetailDataEntity workItemDetail;
    private int workItemId;


    @Override
    public void initData(Bundle savedInstanceState) {
        // Builds the activity component from this activity's module and injects this activity.
        ComponentFactory.createActivityComponent(getActivityModule()).inject(this);
    }

    @Override
    public int getLayoutId2() {
        return R.layout.layout_smartrefresh_title_content;
    }

    @Override
    protected void initData() {
        // Inflates the detail layout into the refresh layout; pull-to-refresh and load-more are
        // switched off, so gestures never start a reload or paging.
        SmartRefreshLayout rl = findViewById(R.id.refreshLayout);
        View view = getLayoutInflater().inflate(R.layout.activity_await_allocation_detail, null);
        rl.addView(view);

        rl.setEnableLoadMore(false);
        rl.setEnableRefresh(false);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @SuppressLint("WrongViewCast")
    @Override
    public void initViews(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);

        ipvCompleteMedia.setTag(getString(R.string.medio_photo));
        itemSelectViewRequiteUploading.setTag(getString(R.string.require_uploading));
        itemSelectViewRequiteUploading.setContent("   ");
        btnConfirm.setText(R.string.allocation);

        TitleBarUtils.enableBackNavigation(this);
        TitleBarUtils.setCenterText(this, "任务详情");

        // Both extras default to 0, which then goes to the presenter and into the allocation body
        // as the id.
        taskId = getIntent().getIntExtra("task_id", 0);
        workItemId = getIntent().getIntExtra("workitemid", 0);
        // Three presenter requests go out at once; all ids and paging values are passed as
        // strings.
        presenter.loadAllocationDetail(String.valueOf(taskId));
        presenter.allocateTask(taskId + "", String.valueOf(pageIndex), pageOffset + "", pageSize + "");
        presenter.saveAllocation(taskId + "", String.valueOf(statusFilter), pageOffset + "", pageSize + "");


        // throttleFirst drops further taps within one second, so a fast double tap opens only one
        // standard picker.
        addDisposable(RxViewHelper.clicks(itvStandard)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> openRelateStandard(o)));

        // The three radio options map index 0 to type 2, index 1 to type 3 and index 2 to type 1;
        // the field starts at 2 to match preselected index 0.
        String[] items = new String[]{"照片", "视频", "均不"};
        requiredUploadType = 2;
        isvRequired.setItems(items, 0, new ItemRadioSelectView.OnSelectListener() {
            @Override
            public void onSelected(int index) {
                switch (index) {
                    case 0:
                        requiredUploadType = 2;
                        break;
                    case 1:
                        requiredUploadType =3;
                        break;
                    case 2:
                        requiredUploadType = 1;
                        break;
                }
            }
        });


        addDisposable(RxViewHelper.clicks(itvCompleteTime)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> showCompleteTimePicker(o)));


        addDisposable(RxViewHelper.clicks(itvDuty)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> showDutyPicker(o)));

        addDisposable(RxViewHelper.clicks(btnConfirm)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> onConfirmClicked(o)));

    }

    private void openRelateStandard(Object o) throws Exception {

        Intent intent = new Intent(mActivity, RelateCheckStandardActivity.class);
        startActivity(intent);
    }

    /**
     * Calendar.set(year, month, day) leaves hour and minute at the current time, so the range
     * starts at the current moment today and ends on the same day one year later. Calendar is
     * lenient, so a February 29 start gives an end of March 1. The type flags show year, month,
     * day, hour and minute, but not seconds. The chosen date is formatted into itvCompleteTime,
     * which validation checks and the body sends.
     */
    private void showCompleteTimePicker(Object o) throws Exception {
        Calendar nowCalendar = Calendar.getInstance();
        Calendar minDate = Calendar.getInstance();
        minDate.set(nowCalendar.get(Calendar.YEAR), nowCalendar.get(Calendar.MONTH), nowCalendar.get(Calendar.DAY_OF_MONTH));
        Calendar maxDate = Calendar.getInstance();
        maxDate.set(nowCalendar.get(Calendar.YEAR) + 1, nowCalendar.get(Calendar.MONTH), nowCalendar.get(Calendar.DAY_OF_MONTH));
        new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                itvCompleteTime.setContent(DateFormatUtils.format(date));
            }
        }).setType(new boolean[]{true, true, true, true, true, false}).setRangDate(minDate, maxDate).build().show();
    }

    private void showDutyPicker(Object o) throws Exception {

        // Duty options depend on the chosen standard, so the picker refuses with a toast until one
        // is set.
        if (selectedStandardId == 0) {
            ToastUtils.showToast(getResources().getString(R.string.please_sure_choice_relate_standard));
            return;
        }


        // Options loaded once are kept by showDutyOptions and reused on later taps for the same
        // standard without a new request.
        if (dutyOptions != null) {
            showDutyOptions(dutyOptions);
            return;
        }
        // The project id comes from shared preferences (0 if absent) and is sent with the fixed
        // code "qcs" and the standard id; showDutyOptions caches whatever options it is given.
        propertyProjectId = SpUtils.getInstance().getInt("propertyprojectid", 0);
        presenter.loadDutyPersons(propertyProjectId, "qcs", selectedStandardId);
    }

    /**
     * Does nothing beyond the validation toast unless standard, time and duty are all set;
     * otherwise it submits through initSwipeBack.
     */
    private void onConfirmClicked(Object o) throws Exception {
        if (!isInputValid()) return;

        initSwipeBack();


    }

    private void initSwipeBack() {
        // Submits a list built from the current selections; no media content is passed.
        presenter.allocateTasks(buildAllocationBodies(null));
    }

    /**
     * Always builds exactly one body. selectedEmployee is non-null here because itvDuty gets its
     * text only in the dialog step that also sets selectedEmployee, and isInputValid requires that
     * text. parseInt throws NumberFormatException if the position or id is not numeric.
     */
    private List<AllocationItemBody> buildAllocationBodies(List<String> mediaContent) {

        List<AllocationItemBody> items = new ArrayList<>();
        AllocationItemBody body = new AllocationItemBody();
        body.setWorkItemId(workItemId);
        body.setPositionId(Integer.parseInt(selectedEmployee.getPosition()));
        body.setDescription("");


        // The required time is sent as the text shown in itvCompleteTime, that is,
        // DateFormatUtils' output.
        body.setRequiredTime(itvCompleteTime.getContent());

        body.setTaskItemDivisionId(selectedStandardId);
        body.setRequiredUploadMediaType(requiredUploadType);
        body.setEmployeeId(Integer.parseInt(selectedEmployee.getId()));
        items.add(body);
        return items;
    }

    /**
     * Checks run in order and stop at the first failure, so only one toast shows per tap.
     */
    private boolean isInputValid() {

       if (selectedStandardId == 0) {
            ToastUtils.showToast("请选择关联标准");
            return false;
        }
        if (StringUtils.isEmpty(itvCompleteTime.getContent())) {
            ToastUtils.showToast("请选择规定完成时间");
            return false;
        }

        if (StringUtils.isEmpty(itvDuty.getContent())) {
            ToastUtils.showToast("请选择责任人");
            return false;
        }

        return true;
    }


    /**
     * Caches the options first, so later taps for the same standard reuse them without a new
     * request.
     */
    @Override
    public void showDutyOptions(ArrayList options) {
        this.dutyOptions = options;
        LinkedWheelDialog linkedDialog = new LinkedWheelDialog(this);
        linkedDialog.setOnLinkedSelectListener(new LinkedWheelDialog.LinkedWheelListener() {
            @Override
            public void onButton(int id) {
            }

            @Override
            public void onSelect(DataListEntity dataOne, DataListEntity dataTwo) {
                // Both levels must be chosen. For first and second names "A" and "B" the field
                // shows "A-B", and only the second entry is kept as the employee.
                if (dataOne != null && null != dataTwo) {
                    itvDuty.setContent(dataOne.getName() + "-" + dataTwo.getName());
                    selectedEmployee = dataTwo;
                }
            }
        });
        linkedDialog.setData(options).show();
    }

    @Override
    public void showWorkItemDetail(final WorkItemDetailDataEntity workItemDetail) {
        // Kept for onViewClicked, which opens the schedule only once this is set.
        detailData = workItemDetail;
        iTextViewTaskName.setContent(workItemDetail.getName());
        iTextViewTaskSource.setContent(TaskCategoryNames.getLabel(workItemDetail.getType()));

        iTextViewReportName.setContent(workItemDetail.getAssignByEmployeeName());
        iTextViewReportTime.setContent(workItemDetail.getCreatedIn());
        iTextViewRelevanceStandard.setContent(workItemDetail.getCheckStandard());

        itemSelectViewRequiteUploading.setContent(MediaTypeNames.getLabel(workItemDetail.getRequiredUploadMediaType()));

        iTextView_stipulate_complete_time.setContent(workItemDetail.getRequiredTime());

        // Show state 3 gets its own string resource; every other state is looked up by label.
        iTextViewTaskType.setContent(workItemDetail.getShowState() == 3 ? getResources().getString(R.string.need_changeing) : TaskStatusNames.getLabel(workItemDetail.getShowState()));
        iTextViewTaskType.setContentColor(R.color.common_orange);

        // Tapping the related standard opens CheckStandardActivity for this detail; throttled to
        // one tap per second.
        addDisposable(RxViewHelper.clicks(iTextViewRelevanceStandard)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> openCheckStandard(workItemDetail, o)));
    }


    private void openCheckStandard(WorkItemDetailDataEntity workItemDetail, Object o) throws Exception {
        Intent intent = new Intent(mActivity, CheckStandardActivity.class);
        // The division id is passed as a string under "data_key".
        intent.putExtra("data_key", "" + workItemDetail.getTaskItemDivisionId());
        startActivity(intent);
    }

    @Override
    public void showMedia(WorkItemMediaEntity entity) {
        // Collects every URL; the media type passed to the view is that of the last entity, or 2
        // when the list is empty. For entity types 2 then 3, the view gets 3.
        mediaEntities = entity.getEntities();
        int mediaType = 2;
        ArrayList<String> imageUrls = new ArrayList<>();
        for (int i = 0; i < mediaEntities.size(); i++) {
            imageUrls.add(mediaEntities.get(i).getUrl());
            mediaType = mediaEntities.get(i).getType();
        }
        ipvCompleteMedia.setPictures(this, mediaType, imageUrls);

        // With no URLs the photo view is hidden entirely instead of showing an empty grid.
        if (imageUrls.size() > 0) {
            ipvCompleteMedia.setVisibility(View.VISIBLE);
        } else {
            ipvCompleteMedia.setVisibility(View.GONE);
        }
    }

    @Override
    public void showUploadedMedia(WorkItemMediaEntity entity) {
        // Made visible first; the count check below sets the final visibility, which is GONE when
        // there are no URLs.
        ipvCompleteMediaPhotoView.setVisibility(View.VISIBLE);

        ipvCompleteMediaPhotoView.setTag("完成媒体");
        List<WorkItemMediaEntity.MediaEntity> eneities = entity.getEntities();
        ArrayList<String> imageUrls = new ArrayList<>();
        int mediaType = 2;
        // As in showMedia, the last entity's type wins, and the default is 2.
        for (int i = 0; i < eneities.size(); i++) {
            imageUrls.add(eneities.get(i).getUrl());
            mediaType = eneities.get(i).getType();
        }
        ipvCompleteMediaPhotoView.setPictures(this, mediaType, imageUrls);

        if (imageUrls.size() > 0) {
            ipvCompleteMediaPhotoView.setVisibility(View.VISIBLE);
        } else {
            ipvCompleteMediaPhotoView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showUploadError(String error) {
        // A failed load hides the completed-media view.
        ipvCompleteMediaPhotoView.setVisibility(View.GONE);
    }

    @Override
    public void showDetailError(String error) {
        // Posts ItemListEvent and closes; onMessageEvent(ItemListEvent) below also answers that
        // event by finishing.
        EventBus.getDefault().post(new ItemListEvent());
        finish();
    }

    @Override
    public void showAllocateError(String error) {

    }

    @Override
    public void showError(String msg) {
        // Shows the presenter's message text directly as a toast.
        ToastUtils.showToast(msg);
    }

    @Override
    public void hideLoading() {
        // Shows a toast, posts ItemListEvent and closes this screen.
        ToastUtils.showToast("完成成功");
        EventBus.getDefault().post(new ItemListEvent());
        finish();
    }

    @Override
    public void showAllocateSuccess(String msg) {
        ToastUtils.showToast("完成失败");
    }


    /**
     * Save launcher image to file
     */
    @NonNull
    private File saveLauncherImageToFile() {

//        把原始的launcher 通过BitmapFactory类中的decodeResource(Resources res, int id)
//        方法来将资源图片ID转换成Bitmap图片。
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        //第一个参数：图片格式 ，第二个参数：图片质量，100为最高，0为最差  ，第三个参数：保存压缩后的数据的流
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        int length = (baos.toByteArray().length) / 1024;
        while ((baos.toByteArray().length) / 1024 > 500) {
            baos.reset(); //重置baos即清空baos
            options -= 10;//每次都减少10
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            length = (baos.toByteArray().length) / 1024;
        }
        //通过Environment的getExternalStorageDirectory()方法，获取到SD卡的路径

        File launcherImageFile = new File(Environment.getExternalStorageDirectory(), "123.png");

        FileOutputStream bos = null;//新建⼀个字节输出流，以流的形式将数据读取并且存储到读取指定输出路径的位置
        try {
            bos = new FileOutputStream(launcherImageFile);
            try {
                bos.write(baos.toByteArray());// baos转换为字节数组
                bos.flush();//刷新输出流

                bos.close();//关闭流

            } catch (IOException e) {
                e.printStackTrace();
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return launcherImageFile;
    }


    /**
     * Opens the schedule for the detail loaded by showWorkItemDetail; does nothing until detailData
     * is set.
     */
    @OnClick(R.id.iTextView_details_plan)
    public void onViewClicked() {
        if (detailData == null) {
            return;
        }
        Intent intent = new Intent(this, OrderScheduleActivity.class);
        // The work item id is passed as a string under "wiid", with a fixed title.
        intent.putExtra("wiid", "" + detailData.getId());
        intent.putExtra("title", "任务详情");
        startActivity(intent);
    }

    /**
     * Null until showWorkItemDetail runs; onViewClicked returns early while it is null.
     */
    private WorkItemDetailDataEntity detailData;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CheckStandardEntity checkEntity) {
        // A null event is ignored and the current standard stays as it was.
        if(checkEntity == null)
            return;
        itvStandard.setContent(checkEntity.getName());
        // The duty cache is cleared only when the id changes: going from 5 to 7 forces a reload,
        // and choosing 5 again reuses the loaded options.
        if (selectedStandardId != checkEntity.getId()) {
            dutyOptions = null;
        }
        selectedStandardId = checkEntity.getId();
    }

    /**
     * Any ItemListEvent closes this screen, including one posted by this activity itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ItemListEvent listEvent) {
        finish();

    }

}
