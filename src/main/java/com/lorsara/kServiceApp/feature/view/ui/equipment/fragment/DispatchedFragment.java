package com.lorsara.kServiceApp.feature.view.ui.equipment.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.ui.equipment.activity.DispatchCenterActivity;

import app.di.ComponentFactory;
import app.zaldavel.DispatchTaskPresenter;
import app.workorder.EquipmentItemSearchContract;
import com.chad.library.adapter.base.BaseQuickAdapter;
import equipment.task.ZaldaVelStatusAdapter;

/**
 * 已派遣: the dispatch center's paged list of dispatched tasks for one "status" (todo, complete or
 * closed). The todo count goes to the dispatch center's tab badge.
 */
public class DispatchedFragment extends EquipmentTaskListFragment implements EquipmentItemSearchContract.View2 {

    /**
     * Placeholder that onCreate replaces with the "status" argument; the adapter and every request
     * use the value.
     */
    private String status = "todo";

    @Override
    public BaseQuickAdapter createAdapter() {
        return new ZaldaVelStatusAdapter(getActivity(), status, R.layout.item_dispatched_task, items);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The caller must supply arguments; the value read here becomes the filter for this
        // instance's list.
        status = getArguments().getString("status");
    }

    @Override
    public void handleBundle(Bundle savedInstanceState) {
        // Member injection through the service component built from this fragment's module.
        ComponentFactory.createServiceComponent(getFragmentModule()).inject(this);
    }

    @Override
    protected void requestPage(int pageIndex, int pageSize) {
        ((DispatchTaskPresenter) presenter).fetchEquipmentItem(status, pageIndex, pageSize);
    }

    @Override
    protected void showTotalRecords(int totalRecords) {
        if ("todo".equals(status)) {
            ((DispatchCenterActivity) getActivity()).setTabNumber(totalRecords);
        }
    }

    @Override
    protected boolean refreshesOnTaskEvent() {
        // The closed list keeps its contents when "eaf_task_refresh" arrives; the other two reload
        // from page 0.
        return "todo".equals(status) || "complete".equals(status);
    }
}
