/*
 * Lists equipment tasks for one status, flags tasks already held as stored work sheets, and lets
 * the user select tasks and download them. Each load first asks the presenter's queryWorkSheets
 * for stored sheets, keeps them in cachedSheets, then requests the remote page. showEquipmentItem
 * merges that page into items and marks entries whose id matches a stored sheet. While the bottom
 * bar is visible, taps toggle checks, and the download button sends the checked, uncached ids to
 * fetchEquipmentTasks. showWorkSheets flattens fetched sheets into their nested records, saves
 * them and opens MineDownloadActivity on success.
 */
package com.lorsara.kServiceApp.feature.view.ui.equipment.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorsara.arms.base.XDaggerRefreshRecycleFragment;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.EafMaterial;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.EafPlanPoint;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.EafPlanPointDeviceItemSheet;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.EafPointDevice;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.EafPointDeviceItem;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.EafWorkSheet;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.EafWorkSheetDataDbListener;
import com.lorsara.kServiceApp.feature.modle.entity.equipment.ZaldaVelItemDataEntity;
import com.lorsara.kServiceApp.feature.modle.event.RefreshEvent;
import com.lorsara.kServiceApp.feature.view.ui.equipment.activity.EAFWebActivity;
import com.lorsara.kServiceApp.feature.view.ui.equipment.activity.MineDownloadActivity;
import com.lorsara.kServiceApp.feature.view.ui.equipment.activity.TaskCenterActivity;
import com.lorsara.lib_ui.widget.loadingdialog.LoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.constants.ApiUrls;
import app.di.ComponentFactory;
import app.zaldavel.EafWorkSheetSyncPresenter;
import app.workorder.ZaldaVelListContract;
import db.SpUtils;
import util.StringUtils;
import divider.DividerDecoration;
import equipment.task.ZaldaVelAdapter3;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskCenterFragment extends XDaggerRefreshRecycleFragment implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener, com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener, ZaldaVelListContract.View2 {

    @BindView(R.id.mRecyclerView)
    RecyclerView recyclerview;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;

    @BindView(R.id.cb_all)
    CheckBox cbAll;

    /**
     * Created in onCreate; shown when a download starts and dismissed by the save callbacks or by
     * showMessage.
     */
    private LoadingDialog loadingDialog;
    /**
     * Counts non-empty remote pages received; refreshData and showWorkSheets reset it to 0.
     */
    private int pageIndex = 0;
    private int pageSize = 10;
    private String status = "todo";
    private boolean isRefresh = false;
    private List<ZaldaVelItemDataEntity.ItemBean> items = new ArrayList<>();

    private List<EafWorkSheet> workSheets = new ArrayList<>();
    private List<EafPlanPoint> planPoints = new ArrayList<>();
    private List<EafMaterial> materials = new ArrayList<>();
    private List<EafPointDevice> devicePoints = new ArrayList<>();
    private List<EafPointDeviceItem> deviceItems = new ArrayList<>();
    /**
     * Stored work sheets from the last successful query; markCachedItems compares page item ids
     * against their worksheet ids.
     */
    private List<EafWorkSheet> cachedSheets = new ArrayList<>();

    @Override
    public com.chad.library.adapter.base.BaseQuickAdapter createAdapter() {
        return createTaskAdapter();
    }

    // 设备任务列表
    public ZaldaVelAdapter3 createTaskAdapter() {
        ZaldaVelAdapter3 taskAdapter = new ZaldaVelAdapter3(getActivity(), status, R.layout.item_task_center_list, items);
        return taskAdapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_task_center;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        status = getArguments().getString("status");
        loadingDialog = new LoadingDialog(getActivity());
    }

    @Override
    public void initInjector(Bundle savedInstanceState) {
        ComponentFactory.create(getAppComponent()).inject(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initRecyclerView();
        initData();
        setAllClick();
    }

    /**
     * RecyclerView 初始化
     */
    private void initRecyclerView() {
        recyclerView.addItemDecoration(new DividerDecoration(getActivity(), 1, 20, getResources().getColor(R.color.common_bg)));
        ((ZaldaVelAdapter3) adapter).setEmptyView(R.layout.layout_nodata);
        ((ZaldaVelAdapter3) adapter).setOnItemClickListener(this);
        ((ZaldaVelAdapter3) adapter).setOnItemChildClickListener(this);
    }

    /**
     * 初始数据
     */
    private void initData() {
        queryWorkSheets();
    }

    /**
     * 下拉刷新
     */
    private void refreshData() {
        isRefresh = true;
        pageIndex = 0;
        queryWorkSheets();
        // Leaves selection mode: hides the bottom bar and clears showCheck on the rows still shown
        // until the new page replaces them.
        setBottomVisible(View.GONE);
    }

    /**
     * 上拉加载更多
     */
    private void loadMore() {
        isRefresh = false;
        queryWorkSheets();
    }

    /**
     * 全选按钮的点击事件
     */
    private void setAllClick() {
        cbAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                setAllChecked(b);
            }
        });
    }

    /**
     * 全选
     */
    private void setAllChecked(boolean checked) {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setCheck(checked);
        }
        ((ZaldaVelAdapter3) adapter).notifyDataSetChanged();
    }

    @Override
    public void onRefreshData() {
        refreshData();
    }

    @Override
    public void onLoadMoreData() {
        loadMore();
    }

    @Override
    public void showEquipmentItem(ZaldaVelItemDataEntity data) {
        if (isRefresh) {
            items.clear();
        }
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        }
        if (data != null && data.getEntities() != null && data.getEntities().size() > 0) {
            // Marking runs only when stored sheets exist; for example, cached worksheet ids {7}
            // and a page with ids 5, 7 and 9 set isCache on the item with id 7 only.
            items.addAll(cachedSheets.size() == 0 ? data.getEntities() : markCachedItems(data.getEntities()));
            pageIndex++;
        }
        ((ZaldaVelAdapter3) adapter).notifyDataSetChanged();
        if ("todo".equals(status) && data != null) {
            ((TaskCenterActivity) getActivity()).selectTab(data.getTotalRecords());
        }
        // Example, totalRecords 12 and pageSize 10: after the first page items holds 10 and
        // load-more stays on; a second page of 2 brings it to 12, switching load-more off with no
        // toast, which appears only for an empty page.
        if (data != null && items.size() != 0 && data.getEntities() != null) {
            if (data.getEntities().size() > 0 && data.getTotalRecords() > items.size()) {
                super.refreshLayout.setEnableLoadMore(true);
            } else {
                super.refreshLayout.setEnableLoadMore(false);
                if (data.getEntities().size() == 0) {
                    ToastUtils.showInfo(getString(R.string.eaf_task_no_more));
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        if ("eaf_task_refresh".equals(event.getRefreshType())) {
            if ("todo".equals(status) || "complete".equals(status)) {
                refreshData();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showWorkSheets(List models) {
        // The next page request starts again from page 0.
        pageIndex = 0;
        // The select-all listener fires only on an actual change, so this unchecks every row
        // through setAllChecked only when the box was checked.
        cbAll.setChecked(false);
        workSheets.clear();
        // setUserId stamps each sheet in place with the stored "userid" value before anything is
        // saved.
        workSheets.addAll(setUserId(models));

        // Flattens the hierarchy of sheets, plan points, point devices and device items, plus each
        // sheet's materials, into flat lists for one save call.
        List<EafPlanPoint> planPoints = getSubPlan(workSheets);
        List<EafPointDevice> devicePoints = getSubPoint(planPoints);
        List<EafPointDeviceItem> deviceItems = getSubDeviceItem(devicePoints);
        List<EafMaterial> materials = getSubSheets(workSheets);

        // Round-trips the device items through JSON to build EafPlanPointDeviceItemSheet objects,
        // whose fields are filled wherever a JSON name matches and left unset otherwise.
        Gson gson = new Gson();
        List items = gson.fromJson(gson.toJson(deviceItems), new TypeToken<List<EafPlanPointDeviceItemSheet>>() {
        }.getType());

        ((EafWorkSheetSyncPresenter) presenter).saveWorkSheetData(workSheets.toArray(new EafWorkSheet[workSheets.size()])
                , planPoints.toArray(new EafPlanPoint[planPoints.size()])
                , devicePoints.toArray(new EafPointDevice[devicePoints.size()])
                , deviceItems.toArray(new EafPointDeviceItem[deviceItems.size()])
                , materials.toArray(new EafMaterial[materials.size()])
                , (EafPlanPointDeviceItemSheet[]) items.toArray(new EafPlanPointDeviceItemSheet[items.size()]),
                new EafWorkSheetDataDbListener.InsertListener() {
                    @Override
                    public void onInsertSuccess() {
                        // Hides the bottom bar, which onItemClick reads as the end of selection
                        // mode, then opens MineDownloadActivity.
                        loadingDialog.dismiss();
                        rlBottom.setVisibility(View.GONE);
                        Intent intent = new Intent(getActivity(), MineDownloadActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onInsertFailure() {
                        // Only the dialog closes; the bottom bar and checks stay as they were.
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * 设置用户id
     */
    private List<EafWorkSheet> setUserId(List<EafWorkSheet> workSheet) {
        // Returns a new list holding the same sheet objects, which are changed in place; an empty
        // input gives an empty list.
        List<EafWorkSheet> workSheets1 = new ArrayList<>();
        if (workSheet.isEmpty()) {
            return workSheets1;
        }
        for (EafWorkSheet sheet : workSheet) {
            sheet.setUserId(SpUtils.getInstance().getInt("userid"));
            workSheets1.add(sheet);
        }
        return workSheets1;
    }

    /**
     * 从工单中取出计划点
     */
    private List<EafPlanPoint> getSubPlan(List<EafWorkSheet> workSheet) {
        List<EafPlanPoint> planPoints = new ArrayList<>();
        if (workSheet.isEmpty()) {
            return planPoints;
        }
        for (EafWorkSheet sheet : workSheet) {
            // getSub() must be non-null for every sheet here, since addAll on null throws;
            // getSubPoint and getSubDeviceItem skip null children instead.
            planPoints.addAll(sheet.getSub());
        }
        return planPoints;
    }

    /**
     * 从工单中取出工单材料
     */
    private List<EafMaterial> getSubSheets(List<EafWorkSheet> workSheet) {
        List<EafMaterial> eafMaterials = new ArrayList<>();
        if (workSheet.isEmpty()) {
            return eafMaterials;
        }
        for (EafWorkSheet sheet : workSheet) {
            // Same requirement: getMaterials() must be non-null for each sheet.
            eafMaterials.addAll(sheet.getMaterials());
        }
        return eafMaterials;
    }

    /**
     * 从计划点中取出点位
     */
    private List<EafPointDevice> getSubPoint(List<EafPlanPoint> planPoint) {
        List<EafPointDevice> pointDevices = new ArrayList<>();
        if (planPoint.isEmpty()) {
            return pointDevices;
        }
        for (EafPlanPoint point : planPoint) {
            if (point.getSub() != null) {
                pointDevices.addAll(point.getSub());
            }
        }
        return pointDevices;
    }

    /**
     * 从点位中取出设备清单
     */
    private List<EafPointDeviceItem> getSubDeviceItem(List<EafPointDevice> pointDevices) {
        List<EafPointDeviceItem> eafPointDeviceItems = new ArrayList<>();
        if (pointDevices.isEmpty()) {
            return eafPointDeviceItems;
        }
        for (EafPointDevice sub : pointDevices) {
            if (sub.getSub() != null) {
                eafPointDeviceItems.addAll(sub.getSub());
            }
        }
        return eafPointDeviceItems;
    }

    @Override
    public void showNotice(String message) {
        ToastUtils.showToast(message);
    }

    /**
     * 显示隐藏部分信息
     */
    public void setBottomVisible(int visibility) {
        rlBottom.setVisibility(visibility);
        // Bottom bar visibility doubles as the selection-mode flag that onItemClick reads.
        setItemsShowCheck(visibility == View.VISIBLE);
    }

    /**
     * 显示这部分信息
     */
    private void setItemsShowCheck(boolean show) {
        for (ZaldaVelItemDataEntity.ItemBean item : items) {
            item.setShowCheck(show);
        }
        ((ZaldaVelAdapter3) adapter).notifyDataSetChanged();
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        // In selection mode a tap toggles the row's check and redraws only that row.
        if (rlBottom.getVisibility() == View.VISIBLE) {
            ((ZaldaVelAdapter3) this.adapter).getData().get(position).setCheck(!((ZaldaVelAdapter3) this.adapter).getData().get(position).isCheck());
            ((ZaldaVelAdapter3) this.adapter).notifyItemChanged(position);
        } else {
            // Fills the four placeholders of eaf_task_url in order with origin type, item id,
            // stored token and project id, then prefixes ApiUrls.h5Host.
            String url = ApiUrls.h5Host + String.format(getResources().getString(R.string.eaf_task_url)
                    , items.get(position).getOriginType() + "", items.get(position).getId() + ""
                    , SpUtils.getInstance().getString("k-saas-token"), SpUtils.getInstance().getInt("propertyprojectid") + "");
            EAFWebActivity.start(getActivity(), url);
        }
    }

    /**
     * Child-view taps toggle the check whether or not the bottom bar is visible.
     */
    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        ((ZaldaVelAdapter3) this.adapter).getData().get(position).setCheck(!((ZaldaVelAdapter3) this.adapter).getData().get(position).isCheck());
        ((ZaldaVelAdapter3) this.adapter).notifyItemChanged(position);
    }

    /**
     * 拼接id
     */
    private String getCheckedIds() {
        // Collects checked rows not already cached; for example, ids 5 (checked), 7 (checked,
        // cached) and 9 (checked) build "5,9,", and the trailing comma is cut to give "5,9".
        Iterator<ZaldaVelItemDataEntity.ItemBean> iterator = ((ZaldaVelAdapter3) this.adapter).getData().iterator();
        StringBuffer sb = new StringBuffer("");
        while (iterator.hasNext()) {
            ZaldaVelItemDataEntity.ItemBean item = iterator.next();
            if (item.isCheck() && !item.isCache()) {
                sb.append(item.getId());
                sb.append(",");
            }
        }
        // An empty buffer yields "", which downLoadWorkSheet treats as no selection.
        return sb.toString().length() > 0 ? sb.toString().substring(0, sb.toString().length() - 1) : "";
    }

    @OnClick(R.id.btn_download)
    public void downLoadWorkSheet(View v) {
        String ids = getCheckedIds();
        // With no eligible selection a hint is shown and no request is sent.
        if (StringUtils.isEmpty(ids)) {
            ToastUtils.showToast(getResources().getString(R.string.eaf_select_download));
            return;
        }
        // The dialog stays up until the save callbacks in showWorkSheets or showMessage dismiss
        // it.
        loadingDialog.show();
        ((EafWorkSheetSyncPresenter) presenter).fetchEquipmentTasks(ids);
    }

    @Override
    public void showMessage(String message) {
        loadingDialog.dismiss();
        ToastUtils.showToast(message);
        // Asks the refresh layout to start a refresh so the list reloads.
        refreshLayout.autoRefresh();
    }

    //查询数据
    private void queryWorkSheets() {
        ((EafWorkSheetSyncPresenter) presenter).queryWorkSheets(status, pageIndex, pageSize, bindLifecycle(), new EafWorkSheetDataDbListener.EafWorkSheetQueryListener() {
            @Override
            public void queryEafWorkSheetSuccess(List<EafWorkSheet> models) {
                // cachedSheets is filled before the remote page is requested, so showEquipmentItem
                // marks against the latest stored sheets.
                cachedSheets.clear();
                cachedSheets.addAll(models);
                ((EafWorkSheetSyncPresenter) presenter).fetchEquipmentTasksPage(status, pageIndex, pageSize);
            }

            // When the stored-sheet query fails, the remote page is still requested and
            // cachedSheets keeps its previous contents.
            @Override
            public void queryEafWorkSheetFailure() {
                ((EafWorkSheetSyncPresenter) presenter).fetchEquipmentTasksPage(status, pageIndex, pageSize);
            }
        });
    }

    //标记已经下载的任务
    private List<ZaldaVelItemDataEntity.ItemBean> markCachedItems(List<ZaldaVelItemDataEntity.ItemBean> data) {
        // Returns a new list with the same item objects in page order; items with no matching
        // sheet keep whatever isCache value they already had.
        List<ZaldaVelItemDataEntity.ItemBean> resultList = new ArrayList<>();
        for (ZaldaVelItemDataEntity.ItemBean item : data) {
            for (EafWorkSheet cachedWorkSheet : cachedSheets) {
                if (cachedWorkSheet.getWorksheetId() == item.getId()) {
                    item.setCache(true);
                }
            }
            resultList.add(item);
        }
        return resultList;
    }
}
