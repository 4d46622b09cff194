/*
 * Paged list shared by the equipment task pages. Subclasses supply the page request, the
 * total-count display and whether a refresh event applies. initView requests page 0,
 * pull-to-refresh resets to page 0, and load-more asks for the next page. The presenter's answers
 * arrive in showEquipmentItem, which appends them to items and decides whether more pages can be
 * loaded. The fragment listens on EventBus from onCreate to onDestroy.
 */
package com.lorsara.kServiceApp.feature.view.ui.equipment.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lorsara.arms.base.XDaggerRefreshRecycleFragment;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.equipment.ZaldaVelItemDataEntity;
import com.lorsara.kServiceApp.feature.modle.event.RefreshEvent;

import divider.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A paged list of equipment tasks (告警任务, 已派遣, 待派遣). Pages are appended to items; a refresh
 * clears them when its first page arrives. The "eaf_task_refresh" event reloads the list.
 */
public abstract class EquipmentTaskListFragment extends XDaggerRefreshRecycleFragment {

    /**
     * Zero-based number of the next page to request. It advances only after a non-empty page.
     */
    private int pageIndex = 0;
    /**
     * Every request asks for 10 rows.
     */
    private int pageSize = 10;
    /**
     * Set by refreshData and cleared by loadMore; it tells showEquipmentItem whether to clear
     * items before appending.
     */
    private boolean isRefresh = false;
    /**
     * Subclasses build their adapter over this same list, so it must be changed in place and never
     * replaced with a new list.
     */
    protected List<ZaldaVelItemDataEntity.ItemBean> items = new ArrayList<>();

    /**
     * Asks the presenter for one page of this list.
     */
    protected abstract void requestPage(int pageIndex, int pageSize);

    /**
     * Gets the total count of the list with each page that arrives.
     */
    protected void showTotalRecords(int totalRecords) {
    }

    /**
     * Whether the "eaf_task_refresh" event reloads this list.
     */
    protected boolean refreshesOnTaskEvent() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_refresh_recycler_view;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        recyclerView.addItemDecoration(new DividerDecoration(getActivity(), 1, 20, getResources().getColor(R.color.common_bg)));
        // The no-data layout appears while items is empty.
        adapter.setEmptyView(R.layout.layout_nodata);
        // First request uses pageIndex 0 with isRefresh still false.
        requestPage();
    }

    private void requestPage() {
        requestPage(pageIndex, pageSize);
    }

    /**
     * 下拉刷新
     */
    private void refreshData() {
        isRefresh = true;
        // Old items stay on screen until the first page arrives; showEquipmentItem clears them
        // then.
        pageIndex = 0;
        requestPage();
    }

    /**
     * 上拉加载更多
     */
    private void loadMore() {
        isRefresh = false;
        // pageIndex already points past the last non-empty page, so this requests the next page or
        // asks again for one that came back empty.
        requestPage();
    }

    @Override
    public void onRefreshData() {
        refreshData();
    }

    @Override
    public void onLoadMoreData() {
        loadMore();
    }

    /**
     * Answer for one page. Example: total 25, pages of 10. Page 0 gives 10 items and pageIndex 1,
     * and 25 > 10 keeps load-more on. Page 2 brings items to 25, and 25 is not > 25, so load-more
     * turns off. If a page comes back empty while items are shown, load-more turns off and the
     * no-more toast appears.
     */
    public void showEquipmentItem(ZaldaVelItemDataEntity data) {
        if (isRefresh) {
            items.clear();
        }
        // The refresh or load indicator stops for every answer, including a null one.
        finishRefreshing();
        if (data != null && data.getEntities() != null && data.getEntities().size() > 0) {
            items.addAll(data.getEntities());
            // The index moves only after a non-empty page, so an empty or failed page is requested
            // again next time.
            pageIndex++;
        }
        adapter.notifyDataSetChanged();
        if (data != null) {
            showTotalRecords(data.getTotalRecords());
        }
        // With null data or an empty list the load-more setting is left unchanged and the empty
        // view shows instead.
        if (data != null && items.size() != 0 && data.getEntities() != null) {
            if (data.getEntities().size() > 0 && data.getTotalRecords() > items.size()) {
                refreshLayout.setEnableLoadMore(true);
            } else {
                refreshLayout.setEnableLoadMore(false);
                if (data.getEntities().size() == 0) {
                    ToastUtils.showInfo(getString(R.string.eaf_task_no_more));
                }
            }
        }
    }

    /**
     * MAIN delivery runs refreshData on the main thread, where the list and presenter calls
     * happen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        // Only the exact type "eaf_task_refresh" counts, and each subclass can refuse it.
        if ("eaf_task_refresh".equals(event.getRefreshType()) && refreshesOnTaskEvent()) {
            refreshData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate, so the bus no longer delivers to a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }
}
