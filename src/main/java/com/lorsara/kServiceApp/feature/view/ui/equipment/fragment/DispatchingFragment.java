/*
 * Dispatch-center page of tasks not yet dispatched. It uses the shared paging base with a dispatch
 * adapter and always asks the presenter for the fixed dispatching status. It does not override the
 * total-count hook, so it sets no badge. It keeps the base rule that the refresh event reloads it,
 * which is how the list updates after a dispatch.
 */
package com.lorsara.kServiceApp.feature.view.ui.equipment.fragment;

import android.os.Bundle;

import com.lorsara.kServiceApp.R;

import app.di.ComponentFactory;
import app.zaldavel.DispatchTaskPresenter;
import app.workorder.EquipmentItemSearchContract;
import com.chad.library.adapter.base.BaseQuickAdapter;
import equipment.task.ZaldaVelDispatchAdapter;

/**
 * 待派遣: the dispatch center's paged list of tasks still waiting to be dispatched. Each row's
 * dispatch button opens the dispatch page; a refresh event brings the list up to date afterwards.
 */
public class DispatchingFragment extends EquipmentTaskListFragment implements EquipmentItemSearchContract.View2 {

    /**
     * The dispatch center's status for tasks not dispatched yet; the other page asks for
     * todo, complete and closed.
     */
    private static final String STATUS_DISPATCHING = "dispatching";

    @Override
    public BaseQuickAdapter createAdapter() {
        // Unlike the dispatched page, this adapter gets no status, since this list has only one.
        return new ZaldaVelDispatchAdapter(getActivity(), R.layout.item_dispatching_task, items);
    }

    @Override
    public void handleBundle(Bundle savedInstanceState) {
        // Injects this fragment's members through the service component built from the fragment
        // module.
        ComponentFactory.createServiceComponent(getFragmentModule()).inject(this);
    }

    @Override
    protected void requestPage(int pageIndex, int pageSize) {
        ((DispatchTaskPresenter) presenter).fetchEquipmentItem(STATUS_DISPATCHING, pageIndex, pageSize);
    }
}
