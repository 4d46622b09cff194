/*
 * Shows a list topped by a progress header for the intelligent inspection screen. The adapter is
 * created without data. initViews then inflates the header layout, keeps its date picker, task
 * progress view and three text views in fields, and adds the header to the adapter. Changing the
 * date in the picker writes the chosen date text to the log.
 */
package com.lorsara.kServiceApp.feature.view.ui.equipment.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorsara.arms.base.XDaggerRefreshRecycleFragment;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.equipment.ZaldaVelItemDataEntity;
import com.lorsara.kServiceApp.feature.view.widget.DatePickerView;
import com.lorsara.kServiceApp.feature.view.widget.progressbar.TaskProgressView;

import app.di.ComponentFactory;
import app.workorder.EquipmentItemScanContract;
import com.chad.library.adapter.base.BaseQuickAdapter;
import equipment.task.ZaldaVelSimpleAdapter;

/**
 * 智能巡检
 */
public class IntelligentInspectionFragment extends XDaggerRefreshRecycleFragment implements EquipmentItemScanContract.View2 {
    private TextView inspectionTimesView;
    private TextView normalTaskView;
    private TextView abnormalTaskView;
    private DatePickerView datePicker;
    private TaskProgressView taskProgressView;
    private View progressView;

    @Override
    public BaseQuickAdapter createAdapter() {
        return createAdapter12();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_refresh_recycler_view;
    }

    /**
     * The adapter starts with no data list, so the header added in initProgressHeader is the only
     * content this class gives it.
     */
    public ZaldaVelSimpleAdapter createAdapter12() {
        return new ZaldaVelSimpleAdapter(R.layout.item_inspection_intelligent_task, null);
    }

    @Override
    public void initInject(@Nullable Bundle savedInstanceState) {
        ComponentFactory.createServiceComponent(getFragmentModule()).inject(this);
    }

    /**
     * initProgressHeader casts the adapter field, so createAdapter must already have produced a
     * ZaldaVelSimpleAdapter before this runs.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        initProgressHeader();
    }

    /**
     * 初始化header（进度条）
     */
    private void initProgressHeader() {
        // Inflating with a null parent means the layout_ attributes on the header's root element
        // are not applied.
        progressView = LayoutInflater.from(getContext()).inflate(R.layout.layout_inspection_task_progress,null);
        datePicker = progressView.findViewById(R.id.date_picker);
        taskProgressView = progressView.findViewById(R.id.taskProgressView);
        inspectionTimesView = progressView.findViewById(R.id.tv_inspection_times);
        normalTaskView = progressView.findViewById(R.id.tv_task_normal);
        abnormalTaskView = progressView.findViewById(R.id.tv_task_abnormal);
        // The listener only logs the selected date text and starts no fetch.
        datePicker.setCallback(new DatePickerView.OnDateChangedListener() {
            @Override
            public void onDateChanged(String dateText) {
                Log.e("日期选择", "date ： " + dateText);
            }
        });
        ((ZaldaVelSimpleAdapter)adapter).addHeaderView(progressView);
    }
    @Override
    public void onRefreshData() {

    }

    @Override
    public void onLoadMoreData() {

    }

    @Override
    public void showEquipmentItem(ZaldaVelItemDataEntity data) {

    }
}
