/*
 * Screen where a worker files a report on a work order, or instead transfers it or asks for an
 * extension, chosen from action names passed in the intent. The chosen action, held in actionType,
 * decides whether the delay-time row shows, which kind of assisting people is fetched and cached
 * for the person picker, and whether a delay time goes into the request. On confirm, submitReport
 * validates the form, uploads any attached media first, then gives an OrderReportBody to the
 * presenter. The success callback showOrderReportSuccess posts a refresh event and closes this
 * screen and the pending details screen.
 */
package com.lorsara.kServiceApp.feature.view.ui.orderSheet.PendingOrder;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import app.di.ComponentFactory;
import app.network.RetryTransformers;
import app.ui.TitleBarUtils;
import app.wheel.LinkedWheelDialog;
import app.worksheet.contract.OrderReportContracts;
import app.worksheet2.OrderReportPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorsara.arms.base.XDaggerActivity;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.body.ItemWorksheetMediaBody;
import com.lorsara.kServiceApp.feature.modle.body.OrderReportBody;
import com.lorsara.kServiceApp.feature.modle.entity.worksheet.WorkSheetDetailEntity;
import com.lorsara.kServiceApp.feature.modle.event.RefreshEvent;
import com.lorsara.kServiceApp.feature.modle.uploadFileNet.FileUploadService;
import com.lorsara.kServiceApp.feature.modle.uploadFileNet.MultipartBuilder;
import com.lorsara.kServiceApp.feature.modle.uploadFileNet.RetrofitUploadFileBuilder;
import com.lorsara.kServiceApp.feature.modle.worksheet.AssistingPeopleListener;
import com.lorsara.kServiceApp.feature.modle.worksheet.AssistingPeopleService;
import com.lorsara.kServiceApp.feature.view.ui.home.fragment.AssistingPeopleFragment;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemAllTextView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemOneLineShowRightSideView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemSelectStyleView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemTextWriteDescribePhotoView;
import com.lorsara.lib_ui.widget.wheelpicker.base.WheelPicker;
import com.lorsara.lib_ui.widget.wheelpicker.data.DataListEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import common.ActivityStack;
import db.SpUtils;
import util.StringUtils;


import date.DateFormatUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;

/**
 * 工单 递交报告
 */
public class OrderReportActivity extends XDaggerActivity<OrderReportPresenter> implements OrderReportContracts.OrderReportView {


    @BindView(R.id.issl_select_style)
    ItemSelectStyleView isslSelectStyle;

    @BindView(R.id.itwd_complete_describe)
    ItemTextWriteDescribePhotoView itwdCompleteDescribe;
    @BindView(R.id.iatv_surplus_limit_num)
    ItemAllTextView iatvSurplusLimitNum;//剩余字数
    @BindView(R.id.iTextView_postpone_time)
    ItemOneLineShowRightSideView iTextViewPostponeTime;
    @BindView(R.id.iTextView_work_plan)
    ItemOneLineShowRightSideView iTextViewWorkPlan;
    @BindView(R.id.button_confirm)
    Button buttonConfirm;
    @Inject
    AssistingPeopleService assistingPeopleService;
    private WorkSheetDetailEntity workSheetDetail;//工单详情
    private AssistingPeopleFragment assistingPeopleFragment;
    private WheelPicker wheelPicker;//轮子列表
    private String selectedText = "";

    private List<DataListEntity> workPlanItems = new ArrayList<>();
    private ArrayList<DataListEntity> postponeItems = new ArrayList<>();
    private List<WorkSheetDetailEntity.ProgressBean> progressList = new ArrayList<>();
    private int actionType = 0;// 0 递交报告 1 转派 2 延期
    private ArrayList<String> actionNames = new ArrayList<>();
    private int taskId;
    /**
     * Set from the picker's second-level entry and sent as the report's employee; it stays 0 until
     * a pick, but submitReport stops while the person row is empty, and that row is filled
     * together with this id.
     */
    private int employeeId;
    private int workItemId;
    private int problemCategoryId;//问题维修分类id

    /**
     * Building the activity component and injecting this fills assistingPeopleService, which
     * loadAssistingPeople needs before the first tap on the person row.
     */
    @Override
    public void handleBundle(Bundle bundle) {
        // 注入依赖
        ComponentFactory.createActivityComponent(getActivityModule()).inject(this);
    }

    @Override
    public int getLayoutId2() {
        return R.layout.layout_smartrefresh_title_content;
    }


    /**
     * The base layout is only a refresh container; the report form is inflated into it here with
     * pull-to-refresh and load-more both turned off, so the container never triggers loading.
     */
    @Override
    protected void initData() {
        SmartRefreshLayout refreshLayout = findViewById(R.id.refreshLayout);
        View view = getLayoutInflater().inflate(com.lorsara.kServiceApp.R.layout.activity_order_report, null);
        refreshLayout.addView(view);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
    }

    /**
     * Every activity result is forwarded to the description and media widget so it can handle
     * results of requests it started.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        itwdCompleteDescribe.onActivityResult(requestCode, resultCode, data);
    }

    @SuppressLint("WrongViewCast")
    @Override
    public void initData(Bundle savedInstanceState) {
        TitleBarUtils.enableBackNavigation(this);
        TitleBarUtils.setCenterText(this, getResources().getString(R.string.report_slip));

        Intent intent = getIntent();
        // pageNumber must carry at least one action name: the first sets the starting action
        // below, and the whole list becomes the selector's choices with index 0 preselected.
        actionNames = intent.getStringArrayListExtra("pageNumber");
        taskId = intent.getIntExtra("task_id", 1);
        workItemId = intent.getIntExtra("workitemid", 1);
        // Sent later with the assisting-people request; defaults to 0 when the extra is absent.
        problemCategoryId = intent.getIntExtra("PROBLEM_CATEGORY_ID", 0);

        actionType = resolveActionType(actionNames.get(0));
        iTextViewPostponeTime.setVisibility(actionType == 2 ? View.VISIBLE : View.GONE);

        isslSelectStyle.setTextViewTag(getResources().getString(R.string.please_select_style));
        isslSelectStyle.setItems(actionNames, 0);
        // Tapping a choice changes only actionType and the delay row; a person already picked and
        // the cached people lists are kept.
        isslSelectStyle.setOnItemGridClickListener(new ItemSelectStyleView.OnItemGridClickListener() {
            @Override
            public void onItemClick(int position) {
                actionType = resolveActionType(actionNames.get(position));
                // The delay-time row shows only for the extension action.
                iTextViewPostponeTime.setVisibility(actionType == 2 ? View.VISIBLE : View.GONE);

            }
        });

        // Starts the media widget in mode 0; the mode it reports at submit time (2 or 4) decides
        // how submitReport collects files.
        itwdCompleteDescribe.bindActivity(this).setMediaMode(0);
        itwdCompleteDescribe.setMediaTypeMode(0);
    }

    /**
     * Per-action caches of assisting people, filled by the first request that returns entries and
     * reused on later taps; report (0) uses extensionItems, transfer (1) transferItems and
     * extension (2) reportItems.
     */
    private ArrayList<DataListEntity> transferItems = new ArrayList<>();
    private ArrayList<DataListEntity> extensionItems = new ArrayList<>();
    private ArrayList<DataListEntity> reportItems = new ArrayList<>();

    /**
     * Shows the picker from the action's cache when it has entries; otherwise it requests people
     * with an action-specific type: 3 for report, 1 for extension, 0 for transfer. Results are
     * appended to the cache and shown. An empty result leaves the cache empty, so the picker shows
     * the "nobody" toast and the next tap asks again.
     */
    private void loadAssistingPeople(int action) {
        int assistingType;

        // 缓存参与人列表 下次打开不用再请求
        switch (action) {
            case 0: // 报告
                if (extensionItems != null && extensionItems.size() > 0) {
                    showWorkPlanPicker(extensionItems);
                    return;
                }
                assistingType = 3;
                break;
            case 1: // 转派
                if (transferItems != null && transferItems.size() > 0) {
                    showWorkPlanPicker(transferItems);
                    return;
                }
                // 缓存为空时按默认类型请求
            default:
                // Transfer falls through to here when its cache is empty. Any other action value
                // also gets type 0, but the callback below neither caches nor shows that result.
                assistingType = 0;
                break;
            case 2: // 延期
                if (reportItems != null && reportItems.size() > 0) {
                    showWorkPlanPicker(reportItems);
                    return;
                }
                assistingType = 1;
                break;
        }

        // The project id is read from shared preferences and sent as a string, "0" when unset. The
        // callback runs later and switches on the action value captured at tap time, not on the
        // current actionType.
        assistingPeopleService.getAssistingPeopleRequest(String.valueOf(SpUtils.getInstance().getInt("propertyprojectid", 0)),
                "was", problemCategoryId, assistingType,
                new AssistingPeopleListener() {
                    @Override
                    public void getAssistingPeopleSuccess(ArrayList<DataListEntity> listEntities) {
                        switch (action) {
                            case 0:
                                extensionItems.addAll(listEntities);
                                showWorkPlanPicker(extensionItems);
                                break;
                            case 1:
                                transferItems.addAll(listEntities);
                                showWorkPlanPicker(transferItems);
                                break;
                            case 2:
                                reportItems.addAll(listEntities);
                                showWorkPlanPicker(reportItems);
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * Compares the name with the localized action strings; a name that matches none maps to 0, the
     * same as report.
     */
    private int resolveActionType(String str) {
        if (str.equals(getResources().getString(R.string.extension_action))) {
            return 2;
        } else if (str.equals(getResources().getString(R.string.transfer_action))) {
            return 1;
        } else if (str.equals(getResources().getString(R.string.report_action))) {
            return 0;
        }
        return 0;
    }

    /**
     * Besides finishing itself, this closes any PendingDetailsActivity on the activity stack, so
     * neither screen stays open after a successful submit.
     */
    @Override
    public void showOrderReportSuccess() {
        EventBus.getDefault().post(new RefreshEvent("PendingOrderFragment"));
        ActivityStack.getInstance().finishActivity(PendingDetailsActivity.class);
        this.finish();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    /**
     * Clicks reach here through the view binding's debounced listeners; the person row loads or
     * reuses people for whichever action is selected at that moment.
     */
    @OnClick({R.id.button_confirm, R.id.iTextView_postpone_time, R.id.iTextView_work_plan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iTextView_postpone_time:
                initSwipeBack();
                break;
            case R.id.iTextView_work_plan:
                loadAssistingPeople(actionType);
                break;
            case R.id.button_confirm:
                submitReport();
                break;
        }
    }


    //显示协助人列表
    private void showWorkPlanPicker(ArrayList<DataListEntity> items) {
        if (items != null && items.size() > 0) {
            LinkedWheelDialog dialog = new LinkedWheelDialog(this);
            // onButton does nothing, so only a completed selection changes state.
            dialog.setOnLinkedSelectListener(new LinkedWheelDialog.LinkedWheelListener() {

                @Override
                public void onButton(int buttonCode) {

                }

                @Override
                public void onSelect(DataListEntity entityFirst, DataListEntity entitySecond) {
                    // Only the second-level entry is used; its id must parse as an integer or
                    // parseInt throws, and the name written to the row is what submitReport
                    // checks.
                    if (entityFirst == null || entitySecond == null) {
                        return;
                    } else {
                        int id = Integer.parseInt(entitySecond.getId());
                        employeeId = id;
                        iTextViewWorkPlan.setContent(entitySecond.getName());
                    }
                }
            });
            dialog.setData(items).show();
        } else {
            ToastUtils.show(getResources().getString(R.string.was_there_is_no_alternative));
        }
    }

    /**
     * Date-and-time picker limited to one year from now. Calendar.set(y, m, d) changes only the
     * date, so both bounds keep the current time of day: opened at 10:30, the range runs from
     * today at 10:30 to the same day next year at 10:30. Year through minute are shown and seconds
     * are hidden; the pick is written to the postpone row as text, and that text is what goes into
     * the request.
     */
    private void initSwipeBack() {
        Calendar todayCalendar = Calendar.getInstance();

        Calendar scheduleStartCalendar = Calendar.getInstance();
        scheduleStartCalendar.set(todayCalendar.get(Calendar.YEAR),
                todayCalendar.get(Calendar.MONTH),
                todayCalendar.get(Calendar.DAY_OF_MONTH));

        Calendar scheduleEndTimeCalendar = Calendar.getInstance();
        scheduleEndTimeCalendar.set(todayCalendar.get(Calendar.YEAR) + 1,
                todayCalendar.get(Calendar.MONTH),
                todayCalendar.get(Calendar.DAY_OF_MONTH));


        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                iTextViewPostponeTime.setContent(DateFormatUtils.format(date));
            }
        });

        timePickerBuilder.setType(new boolean[]{true, true, true, true, true, false});
        timePickerBuilder.setRangDate(scheduleStartCalendar, scheduleEndTimeCalendar);
        timePickerBuilder.build().show();

    }

    //滚轮选择器列表
    private List<String> buildNumberList() {
        // Yields the strings "1" through "15", fifteen entries, because the loop stops before 16.
        List<String> list = new ArrayList<>();
        for (int i = 1; i < 16; i++) {
            list.add(String.valueOf(i));
        }
        return list;
    }

    /**
     * 生成报告
     */
    private void submitReport() {

        // Checks run in order, and the first failure shows a toast and aborts. The description is
        // required, then a chosen person, then the delay time for an extension.
        if (StringUtils.isEmpty(itwdCompleteDescribe.getContent())) {
            ToastUtils.show(getResources().getString(R.string.please_input_describe));
            return;
        }
        if (StringUtils.isEmpty(iTextViewWorkPlan.getContent())) {
            ToastUtils.show(R.string.please_select_name);
            return;
        }

        if (actionType == 2 && StringUtils.isEmpty(iTextViewPostponeTime.getContent())) {
            ToastUtils.show(R.string.please_select_delay_time);
            return;
        }

        // With no attached media the report goes straight to the presenter with no media list;
        // otherwise the files are uploaded first and the report is sent only after the upload
        // succeeds.
        if (itwdCompleteDescribe.getImagesData().size() == 0) {
            presenter.submitOrderReport(actionType, buildReportBody(null));
            return;
        }

        List<File> mFileList = new ArrayList<>();
        // Mode 2 treats each entry as an image file path; mode 4 treats each entry as a key into
        // the video path map and uploads the mapped file. Any other mode leaves the file list
        // empty.
        switch (itwdCompleteDescribe.getMediaMode()) {
            case 2:
                for (int i = 0; i < itwdCompleteDescribe.getImagesData().size(); i++) {
                    mFileList.add(new File(itwdCompleteDescribe.getImagesData().get(i)));
                }
                break;
            case 4:
                for (int i = 0; i < itwdCompleteDescribe.getImagesData().size(); i++) {
                    String imagePath = itwdCompleteDescribe.getImagesData().get(i);
                    mFileList.add(new File(itwdCompleteDescribe.getMapVideoPath().get(imagePath)));
                }
                break;
        }

        MultipartBody multipartBody = MultipartBuilder.filesToMultipartBody(mFileList);

        // The upload goes through the default retry transformer and bindLifecycle(), with a
        // loading indicator shown, and the returned URLs go in order to buildReportBody. On
        // failure only a retry toast appears: nothing is submitted and the form stays filled.
        RetrofitUploadFileBuilder
                .buildRetrofit()
                .create(FileUploadService.class)
                .uploadFileWithRequestBody(multipartBody)
                .compose(RetryTransformers.defaultRetry())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<>(new LoadingSubscriber<List<String>>() {
                    @Override
                    public void onSuccess(List<String> data) {
                        handleResult(data);
                    }

                    public void handleResult(List<String> urls) {
                        presenter.submitOrderReport(actionType, buildReportBody(urls));
                    }

                    @Override
                    public void onFail(NetError error) {
                        showMessage("上传失败，请重试");
                    }
                }.setShowLaoding(true, OrderReportActivity.this)));

    }

    /**
     * The task id is read again from the intent, with a default of 0, unlike the taskId field's
     * default of 1. Each URL becomes a media entry with the current media mode and its position,
     * so URLs [a, b] in mode 2 give (2, a, 0) and (2, b, 1). With null URLs no media list is set,
     * and the delay text is added only for the extension action.
     */
    private OrderReportBody buildReportBody(List<String> urls) {

        OrderReportBody reportBody = new OrderReportBody();
        reportBody.setEmployeeId(employeeId);
        reportBody.setId(getIntent().getIntExtra("task_id", 0));
        reportBody.setDescription(itwdCompleteDescribe.getContent());
        if (urls != null) {
            List<ItemWorksheetMediaBody> medias = new ArrayList<>();
            for (int i = 0; i < urls.size(); i++) {
                ItemWorksheetMediaBody media = new ItemWorksheetMediaBody(itwdCompleteDescribe.getMediaMode(), urls.get(i), i);
                medias.add(media);
            }
            reportBody.setMedias(medias);
        }
        if (actionType == 2) {
            reportBody.setDelayTime(iTextViewPostponeTime.getContent());
        }
        return reportBody;
    }
}
