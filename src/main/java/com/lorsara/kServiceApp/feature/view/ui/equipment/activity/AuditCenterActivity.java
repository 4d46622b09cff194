/*
 * Lists audit tasks page by page in a pull-to-refresh list backed by dataList, which the
 * EquipmentAuditAdapter reads directly. Requests go out through the injected presenter cast to
 * AuditTaskPresenter, and replies come back through showEquipmentItem. The refreshing flag there
 * decides whether a reply replaces the list or appends to it. A RefreshEvent of type
 * "eaf_task_refresh" from EventBus reloads from page 0; the activity registers for it in onCreate
 * and unregisters in onDestroy.
 */
package com.lorsara.kServiceApp.feature.view.ui.equipment.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;

import com.lorsara.arms.base.BaseRefreshRecyclerViewActivity;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.equipment.ZaldaVelItemDataEntity;
import com.lorsara.kServiceApp.feature.modle.event.RefreshEvent;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.ui.TitleBarUtils;
import app.workorder.EquipmentItemByIdContract;
import app.zaldavel.AuditTaskPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.di.ComponentFactory;
import divider.DividerDecoration;
import equipment.task.EquipmentAuditAdapter;
import com.lorsara.arms.utils.ToastUtils;

/**
 * 审批中心
 */
public class AuditCenterActivity extends BaseRefreshRecyclerViewActivity implements CommonTitleBar.TitleBarListener, EquipmentItemByIdContract.View2 {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;

    /**
     * Zero-based number of the next page to request. It starts at 0 and grows by one only when a
     * reply brings back entities.
     */
    private int pageIndex = 0;
    private int pageSize = 10;

    /**
     * The adapter is built around this same list, so it must be changed in place with clear and
     * addAll rather than reassigned, or the adapter would keep the old list.
     */
    private List<ZaldaVelItemDataEntity.ItemBean> dataList = new ArrayList<>();
    private boolean refreshing = false;

    @Override
    public BaseQuickAdapter createAdapter() {
        return createAuditAdapter();
    }

    /**
     * 创建对应布局
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_audit_center;
    }

    /**
     * 注入依赖
     */
    @Override
    public void inject(Bundle savedInstanceState) {
        ComponentFactory.createActivityComponent(getActivityModule()).inject(this);
    }

    public EquipmentAuditAdapter createAuditAdapter() {
        return new EquipmentAuditAdapter(this, R.layout.item_audit_center_task, dataList);
    }

    /**
     * 初始化View
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        TitleBarUtils.enableBackNavigation(this);
        TitleBarUtils.setCenterText(this,getString(R.string.eaf_task_audit_center));
        titleBar.setListener(this);
    }

    /**
     * mRecyclerView and mAdapter are used right after super.onCreate, so the base class must have
     * created them by then. Registering before the first load means a refresh event can be
     * received from the start.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        mRecyclerView.addItemDecoration(new DividerDecoration(this, 1, 20, getResources().getColor(R.color.common_bg)));
        ((EquipmentAuditAdapter) mAdapter).setEmptyView(R.layout.layout_nodata);
        //加載數據
        loadData();
    }

    @Override
    public void onClicked(View v, int action, String centerView) {
        // 1: 左侧返回按钮
        if (action == 1) {
            onBackPressed();
        }
    }

    /**
     * The first load uses pageIndex as it stands (0 on creation) and leaves refreshing false, so
     * the reply appends to the empty list.
     */
    private void loadData() {
        ((AuditTaskPresenter) presenter).fetchEquipmentItemById( pageIndex, pageSize);
    }

    /**
     * Setting refreshing before the request makes the next showEquipmentItem clear dataList before
     * it adds the new page 0.
     */
    private void reloadFirstPage() {
        refreshing = true;
        pageIndex = 0;
        ((AuditTaskPresenter) presenter).fetchEquipmentItemById( pageIndex, pageSize);
    }

    /**
     * pageIndex already points past the last loaded page, and refreshing false makes the reply
     * append.
     */
    private void loadNextPage() {
        refreshing = false;
        ((AuditTaskPresenter) presenter).fetchEquipmentItemById(pageIndex, pageSize);
    }

    @Override
    public void refreshData() {
        reloadFirstPage();
    }

    @Override
    public void loadMoreData() {
        loadNextPage();
    }


    @Override
    public void showEquipmentItem(ZaldaVelItemDataEntity data) {
        // Example: with 10 items held and pageIndex 1, a refresh sets pageIndex to 0. The reply
        // clears the list, adds page 0's items, and pageIndex goes back to 1.
        if (refreshing) {
            dataList.clear();
        }
        finishRefresh();
        if (data != null && data.getEntities() != null && data.getEntities().size() > 0) {
            dataList.addAll(data.getEntities());
            pageIndex++;
        }
        ((EquipmentAuditAdapter) mAdapter).notifyDataSetChanged();
        // Returns when there is nothing listed or the reply had no entity list, which leaves the
        // load-more setting as it was.
        if (data == null || dataList.size() == 0 || data.getEntities() == null) return;
        // Load more stays on while the total exceeds what is held, so a total of 25 with 20 held
        // keeps it on, and a total of 20 turns it off. The no-more toast can show only when this
        // page was empty while earlier pages are still listed.
        if (data.getEntities().size() > 0 && data.getTotalRecords() > dataList.size()) {
            mRefreshLayout.setEnableLoadMore(true);
        } else {
            mRefreshLayout.setEnableLoadMore(false);
            if (data.getEntities().size() == 0) ToastUtils.showToast(getString(R.string.eaf_task_no_more));

        }
    }


    /**
     * Delivered on the main thread, so the reload starts from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        if ("eaf_task_refresh".equals(event.getRefreshType())) {
            reloadFirstPage();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
