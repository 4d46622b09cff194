package com.lorsara.kServiceApp.feature.view.ui.equipment.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.ui.equipment.activity.AlarmActivity;

import app.di.ComponentFactory;
import app.zaldavel.TaskListPresenter;
import app.workorder.EquipmentItemLookupContract;
import com.chad.library.adapter.base.BaseQuickAdapter;
import equipment.task.ZaldaVelAdapter;

/**
 * 告警任务: paged list of alarm tasks (origin type 6) for one "status" (todo, complete or closed).
 */
public class AlarmFragment extends EquipmentTaskListFragment implements EquipmentItemLookupContract.View2 {

    /**
     * Default that onCreate replaces with the "status" argument; the value is passed to both the
     * adapter and every page request.
     */
    private String status = "todo";

    @Override
    public BaseQuickAdapter createAdapter() {
        return new ZaldaVelAdapter(getActivity(), status, R.layout.item_alarm_task, items);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be set by whoever creates this fragment, or this line throws.
        status = getArguments().getString("status");
    }

    @Override
    public void handleBundle(Bundle savedInstanceState) {
        // Injects this fragment's members through the service component built from the fragment
        // module.
        ComponentFactory.createServiceComponent(getFragmentModule()).inject(this);
    }

    @Override
    protected void requestPage(int pageIndex, int pageSize) {
        ((TaskListPresenter) presenter).fetchEquipmentItem(status, pageIndex, pageSize);
    }

    @Override
    protected void showTotalRecords(int totalRecords) {
        if ("todo".equals(status)) {
            ((AlarmActivity) getActivity()).setTabNumber(totalRecords);
        }
    }

    @Override
    protected boolean refreshesOnTaskEvent() {
        // Example: status "closed" returns false, so an "eaf_task_refresh" event leaves that list
        // as it is.
        return "todo".equals(status) || "complete".equals(status);
    }
}
