package com.lorsara.kServiceApp.feature.view.ui.orderSheet.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import app.adapter.complain.DistributeLeafletsAdapter;
import app.di.ComponentFactory;
import app.worksheet.DistributeLeaflets;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorsara.arms.base.XDaggerRefreshRecycleFragment;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.database.AppDatabase;
import com.lorsara.kServiceApp.feature.modle.database.AppDatabaseUtils;
import com.lorsara.kServiceApp.feature.modle.entity.JurisdictionEntity;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.DistributeLeafletsEntity;
import com.lorsara.kServiceApp.feature.modle.event.ApplyDisableEvent;
import com.lorsara.kServiceApp.feature.modle.event.RefreshEvent;
import com.lorsara.kServiceApp.feature.view.ui.home.JurisdictionView;
import com.lorsara.kServiceApp.feature.view.ui.orderSheet.DispatchActivity;
import com.lorsara.kServiceApp.feature.view.ui.orderSheet.DispatchDetailActivity;

import divider.DividerDecoration;

import presenter.DistributeLeafletsPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DispatchCenterFragment extends XDaggerRefreshRecycleFragment<DistributeLeafletsAdapter,
        DistributeLeafletsPresenter> implements DistributeLeaflets.View2 {

    //页码
    private int pageIndex = 0;
    //每页数量
    private int pageSize = 20;
    private int type;
    /**
     * Used for the jurisdiction query and passed on to both target screens.
     */
    private long pageNumber;
    /**
     * Set once in onCreate; an empty string for any type outside 1–5.
     */
    private String status;

    /**
     * Stays null until the jurisdiction query finds the code. newAdapter passes whatever value it
     * has at that moment, and a later match reaches the adapter through setActionText.
     */
    private String title;

    private List<DistributeLeafletsEntity.EntitiesBean> entities = new ArrayList<>();

    public static DispatchCenterFragment newInstance(int type, long pageNumber) {
        DispatchCenterFragment fragment = new DispatchCenterFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putLong("pageNumber", pageNumber);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_refresh_recycler_view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered without an isRegistered guard; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        pageNumber = getArguments().getLong("pageNumber");
        // A missing "type" gives 0, which getStatusText maps to "".
        type = getArguments().getInt("type", 0);
        status = getStatusText(type);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        recyclerView.addItemDecoration(new DividerDecoration(getActivity(), 1, 20, getResources().getColor(R.color.common_bg)));
        loadJurisdiction();
        adapter.setEmptyView(R.layout.layout_nodata);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // On tabs 1 and 5 a row tap does nothing; other tabs open the detail screen.
                if (type != 1 && type != 5) {
                    startActivity(DispatchDetailActivity.buildIntent(getActivity(),
                            DispatchCenterFragment.this.adapter.getData().get(position).getId(), pageNumber));
                }
            }
        });
        // Every child click routes to DispatchActivity without checking which child view was
        // clicked.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(DispatchActivity.newIntent(getActivity(),
                        DispatchCenterFragment.this.adapter.getData().get(position).getId(), pageNumber));
            }
        });
    }

    private void loadJurisdiction() {
        // Both callbacks end in onRefreshData, so the first list request is sent only after the
        // database answers.
        AppDatabaseUtils.getInstance().queryJurisdiction(pageNumber, AppDatabase.getDatabase(getActivity()), new JurisdictionView() {
            @Override
            public void showJurisdictions(List<JurisdictionEntity> entities) {
                // Each matching entry sets the same title again, so a duplicate code has no extra
                // effect.
                if (entities.size() != 0) {
                    for (JurisdictionEntity entity : entities) {
                        if (entity.getNo().equals("1080201020101")) {
                            title = getResources().getString(R.string.distribute_leaflets);
                            adapter.setActionText(title);
                        }
                    }
                }
                onRefreshData();
            }

            @Override
            public void refresh() {
                onRefreshData();
            }
        });
    }

    @Override
    public void onRefreshData() {
        // Restarts at page 0, so showLeaflets replaces the list
        // instead of appending.
        pageIndex = 0;
        presenter.loadLeaflets(status, pageSize, pageIndex);
    }

    @Override
    public void onLoadMoreData() {
        // Asks for the page after the last one shown, because showLeaflets has already moved
        // pageIndex forward.
        presenter.loadLeaflets(status, pageSize, pageIndex);
    }

    @Override
    public DistributeLeafletsAdapter createAdapter() {
        return newAdapter();
    }

    public DistributeLeafletsAdapter newAdapter() {
        return new DistributeLeafletsAdapter(R.layout.adapter_item_dispatch_center, entities, type, getActivity(), title);
    }

    @Override
    public void handleBundle(Bundle savedInstanceState) {
        ComponentFactory.createActivityComponent(getFragmentModule()).inject(this);
    }

    @Override
    public void showLeaflets(DistributeLeafletsEntity leafletsEntity) {
        // Page 0 means a refresh, so the old rows are cleared before the new ones are added.
        if (pageIndex == 0) {
            entities.clear();
        }
        if (leafletsEntity != null && leafletsEntity.getEntities() != null) {
            entities.addAll(leafletsEntity.getEntities());
        }
        // A null response turns load-more off. Otherwise total records are compared with the rows
        // shown: with 53 total and 40 shown it stays on, and with 53 shown it turns off.
        refreshLayout.setEnableLoadMore(leafletsEntity != null
                && leafletsEntity.getTotalRecords() > adapter.getData().size());
        // Runs even when nothing was added, so a cleared list still redraws and can show the empty
        // view.
        adapter.notifyDataSetChanged();
        // Moves forward even on a null response, so a later load-more asks for the next page.
        pageIndex++;
        finishRefreshing();
    }

    @Override
    public void showMessage(String message) {
        // Stops the refresh or load-more animation before the toast appears.
        finishRefreshing();
        ToastUtils.show(message);
    }

    private String getStatusText(int type) {
        // Maps tabs 1–5 to the status strings sent to the server; any other value falls through to
        // "".
        switch (type) {
            case 1://待处理
                return "todo";
            case 2:
                return "processing";
            case 3:
                return "complete";
            case 4:
                return "revisited";
            case 5:
                return "expired";
        }
        return "";
    }
    // -------------------------------- @Subscribe ----------------------------------------------

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(RefreshEvent refreshEvent) {
        // Only the type 1 tab reloads, and only for an exact "DispatchCenter" refresh type.
        if (type == 1 && refreshEvent.getRefreshType().equals("DispatchCenter")) {
            //如果是待处理的列表，那么需要刷新
            onRefreshData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(ApplyDisableEvent refreshEvent) {
        // The type 4 tab reloads on any ApplyDisableEvent without looking at its contents; other
        // tabs ignore it.
        if (type == 4) {
            onRefreshData();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
