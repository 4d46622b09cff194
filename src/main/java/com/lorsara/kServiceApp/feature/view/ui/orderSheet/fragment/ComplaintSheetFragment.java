/*
 * Shows one complaint-sheet tab as a paged list with pull-to-refresh. newInstance stores the tab
 * type and a pageNumber in the arguments bundle, onCreateView reads them back, and initView reads
 * the property project id from SpUtils before auto-refreshing. Refresh and load-more both ask the
 * presenter for page pageIndex, and showSheetList merges each result into the entities list that
 * the adapter holds, then moves pageIndex forward. A RefreshEvent whose type ends in
 * "REFRESH_COMPLAIN" reloads every tab except type 1. Tapping a row opens the details screen with
 * the row id, type and pageNumber.
 */
package com.lorsara.kServiceApp.feature.view.ui.orderSheet.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.adapter.complain.ComplainSheetAdapter;
import app.di.ComponentFactory;
import app.worksheet.ComplaintSheetList;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorsara.arms.base.XDaggerRefreshRecycleFragment;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.ComplainSheetEntity;
import com.lorsara.kServiceApp.feature.modle.event.RefreshEvent;
import com.lorsara.kServiceApp.feature.view.ui.orderSheet.ComplaintSheetDetailsActivity;

import db.SpUtils;

import util.StringUtils;

import divider.DividerDecoration;

import presenter.ComplaintSheetPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ComplaintSheetFragment extends XDaggerRefreshRecycleFragment<ComplainSheetAdapter,
        ComplaintSheetPresenter> implements ComplaintSheetList.View2 {

    /**
     * The adapter is built on this same list instance, so pages are added here and then redrawn
     * with notifyDataSetChanged; reassigning the field would detach it from the adapter.
     */
    private List<ComplainSheetEntity.EntitiesBean> entities = new ArrayList<>();
    //页码
    private int pageIndex = 0;
    //每页数量
    private int pageSize = 20;
    //不同的Tab
    private int type;
    //物业id
    private int propertyProjectId;
    /**
     * Only passed on to the details screen; paging uses pageIndex instead.
     */
    private long pageNumber;

    public static ComplaintSheetFragment newInstance(int type, long pageNumber) {
        ComplaintSheetFragment fragment = new ComplaintSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putLong("pageNumber", pageNumber);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void handleBundle(Bundle savedInstanceState) {
        ComponentFactory.createActivityComponent(getFragmentModule()).inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_refresh_recycler_view;
    }

    @Override
    public ComplainSheetAdapter createAdapter() {
        return newAdapter();
    }

    public ComplainSheetAdapter newAdapter() {
        // The adapter gets the entities reference and the value type has at the moment it is
        // built.
        return new ComplainSheetAdapter(getHostContext(), R.layout.adapter_item_complaint_order, entities, type);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Type falls back to 1 when the bundle has no "type" key.
        type = getArguments().getInt("type", 1);
        pageNumber = getArguments().getLong("pageNumber");
        // The guard stops a second register call when the view is rebuilt for the same instance,
        // since EventBus throws on duplicate registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        recyclerView.addItemDecoration(new DividerDecoration(mContext, 1, 20,getResources().getColor(R.color.common_bg)));
        // Read once per view creation; 0 when nothing is stored under "propertyprojectid".
        propertyProjectId = SpUtils.getInstance().getInt("propertyprojectid", 0);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // The first load starts through the refresh layout, not through a direct presenter call.
        refreshLayout.autoRefresh();
        adapter.setEmptyView(R.layout.layout_nodata);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The callback's adapter parameter shadows the field, so the row is looked up
                // through ComplaintSheetFragment.this.adapter.
                startActivity(ComplaintSheetDetailsActivity.createIntent(getActivity(),
                        ComplaintSheetFragment.this.adapter.getData().get(position).getId(), type,pageNumber));
            }
        });
    }

    @Override
    public void showSheetList(ComplainSheetEntity sheetEntity, int totalPage) {
        // Page 0 means a refresh, so old rows are dropped. For example, a refresh clears the list,
        // adds 20 rows and sets pageIndex to 1; the next load-more asks for page 1 and appends.
        if (pageIndex == 0) {
            entities.clear();
        }
        if (sheetEntity != null && sheetEntity.getEntities() != null) {
            entities.addAll(sheetEntity.getEntities());
            adapter.notifyDataSetChanged();
        }
        // The counter moves forward even when the response carried no entities.
        pageIndex++;
        // Load-more stays on only while totalPage is larger than the number of rows shown. With 45
        // and 40 rows it stays enabled; with 45 and 45 rows it turns off.
        refreshLayout.setEnableLoadMore(totalPage > adapter.getData().size());
        finishRefreshing();
    }

    @Override
    public void onRefreshData() {
        pageIndex = 0;
        presenter.loadSheetList(propertyProjectId, pageIndex, pageSize, type);
    }

    @Override
    public void onLoadMoreData() {
        // Uses the pageIndex left by the last showSheetList, with no reset.
        presenter.loadSheetList(propertyProjectId, pageIndex, pageSize, type);
    }

    @Override
    public void showMessage(String message) {
        // Both checks are needed because a failure can arrive during either a refresh or a
        // load-more, and the matching animation has to be closed.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        }
        if (!StringUtils.isEmpty(message)) {
            ToastUtils.show(message);
        }
    }

    // -------------------------------- @Subscribe ----------------------------------------------

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(RefreshEvent refreshEvent) {
        // endsWith matches any refresh type that has this suffix; the type 1 tab ignores the
        // event.
        if (refreshEvent.getRefreshType().endsWith("REFRESH_COMPLAIN")) {
            if (type != 1) {
                onRefreshData();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateView.
        EventBus.getDefault().unregister(this);
    }
}
