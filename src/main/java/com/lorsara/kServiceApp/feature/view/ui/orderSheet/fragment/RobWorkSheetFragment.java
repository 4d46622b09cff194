package com.lorsara.kServiceApp.feature.view.ui.orderSheet.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorsara.arms.base.XDaggerRefreshRecycleFragment;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.PageData;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.RobWorkSheetEntity;
import com.lorsara.kServiceApp.feature.modle.event.RefreshEvent;
import com.lorsara.kServiceApp.feature.view.ui.orderSheet.RobWorkSheetDetailActivity;

import app.adapter.complain.RobWorkSheetAdapter;
import app.dialog.TipDialog;
import app.di.ComponentFactory;
import util.StringUtils;
import app.worksheet.RobWorkSheetList;
import presenter.RobWorkSheetPresenter;

import annotation.BindEventBus;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@BindEventBus
public class RobWorkSheetFragment extends XDaggerRefreshRecycleFragment implements BaseQuickAdapter
        .OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, RobWorkSheetList.View2 {

    private List<RobWorkSheetEntity> entities = new ArrayList<>();
    private String status;
    private int pageIndex = 0;
    /**
     * 20 rows per request. pageIndex is the next page to load and moves forward only in
     * showRobWorkSheetList.
     */
    private int pageSize = 20;

    @Override
    public BaseQuickAdapter createAdapter() {
        // The adapter is built over the entities list itself, so clearing or appending to that
        // list changes what the recycler shows after notifyDataSetChanged.
        return buildAdapter();
    }

    /**
     * The type int selects the status in initData and is also passed to the adapter and to the
     * detail screen on row clicks.
     */
    public static RobWorkSheetFragment newInstance(int type) {
        RobWorkSheetFragment fragment = new RobWorkSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void handleBundle(Bundle arguments) {
        ComponentFactory.createActivityComponent(getFragmentModule()).inject(this);
    }

    @Override
    public void onRefreshData() {
        // A refresh asks for page 0 again; showRobWorkSheetList then clears the list because the
        // reply's page index is 0.
        pageIndex = 0;
        ((RobWorkSheetPresenter) presenter).loadRobWorkSheetList(pageIndex, pageSize, status);
    }

    @Override
    public void onLoadMoreData() {
        ((RobWorkSheetPresenter) presenter).loadRobWorkSheetList(pageIndex, pageSize, status);
    }

    /**
     * Loads the page that pageIndex points at. initData relies on its initial value of 0, and the
     * retry dialog resets it to 0 first.
     */
    private void loadData() {
        ((RobWorkSheetPresenter) presenter).loadRobWorkSheetList(pageIndex, pageSize, status);
    }

    public RobWorkSheetAdapter buildAdapter() {
        return new RobWorkSheetAdapter(R.layout.item_rob_work_sheet, entities, getArguments().getInt
                ("type", 0));
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_refresh_recycler_view;
    }

    private void showRobSuccessDialog(final int workSheetId) {
        // Posted before the dialog opens, so subscribers start reloading from page 0 while the
        // dialog is shown.
        EventBus.getDefault().post(new RefreshEvent("rob"));
        TipDialog tipDialog = new TipDialog(getActivity());
        tipDialog.setMessageLayout(R.layout.dialog_rob_success).setCancelable(false);
        tipDialog.setButtons(
                getResources().getString(R.string.rob_detail), getResources()
                        .getColor(R.color.c_ee7800),
                getResources().getString(R.string.rob_again),
                getResources().getColor(R.color.c_ee7800),
                new DialogInterface
                        .OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which 1 opens the detail screen for the grabbed sheet, always with type
                        // 1; which 2 dismisses the dialog; any other value does nothing.
                        switch (which) {
                            case 1:
                                startActivity(RobWorkSheetDetailActivity.newIntent
                                        (getActivity(), workSheetId, 1));
                                break;
                            case 2:
                                dialog.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                });
        tipDialog.getDialog().show();
    }

    private void showRobFailureDialog() {
        TipDialog tipDialog = new TipDialog(getActivity());
        tipDialog.setMessageLayout(R.layout.dialog_rob_failure).setCancelable(false);
        tipDialog.setSingleButton(R.string.rob_again, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Retry restarts at page 0, so the reply replaces the list.
                pageIndex = 0;
                loadData();
            }
        });
        tipDialog.getDialog().show();
    }

    /**
     * A click on a child view inside a row grabs that row's sheet; i indexes entities directly.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        ((RobWorkSheetPresenter) presenter).grabWorkSheet(entities.get(i).getId());

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        // A row click opens the detail screen with the fragment's own type, unlike the success
        // dialog, which passes 1.
        startActivity(RobWorkSheetDetailActivity.newIntent(getActivity(), entities.get(i).getId()
                , getArguments().getInt("type", 0)));
    }

    @Override
    public void showRobCount(int workSheetId) {
        showRobSuccessDialog(workSheetId);
    }

    /**
     * Any grab error shows the retry dialog, whatever its text.
     */
    @Override
    public void showError(String s) {
        showRobFailureDialog();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // status has to be set before the first load and before any refresh event, because the
        // event handler ignores events while status is empty.
        status = getArguments().getInt("type", 0) == 0 ? "todo" : "grabed";
        loadData();
    }

    @Override
    public void onViewReady() {
        // Listeners are attached to the adapter that the base class holds, cast back to the
        // RobWorkSheetAdapter that createAdapter returned.
        super.onViewReady();
        ((RobWorkSheetAdapter) adapter).setOnItemChildClickListener(this);
        ((RobWorkSheetAdapter) adapter).setOnItemClickListener(this);
    }

    @Subscribe
    public void event(RefreshEvent event) {
        // Only "rob" refreshes count, and only after initData has set status.
        if (event.getRefreshType().equals("rob") && !StringUtils.isEmpty(status)) onRefreshData();
    }

    @Override
    public void showRobWorkSheetList(PageData pageData) {
        // Whether to clear is decided by the reply's own page index, not by the local pageIndex.
        if (pageData.getPageIndex() == 0) entities.clear();
        if (pageData.getPageIndex() == 0 && pageData.getEntities().size() == 0)
            ((RobWorkSheetAdapter) adapter).setEmptyView(R.layout.layout_nodata);
        // Example with 45 records: page 0 gives 20 rows and pageIndex 1, page 1 gives 40 and
        // pageIndex 2, and page 2 gives 45 while pageIndex stays 2. A further load-more asks for
        // page 2 again, but 45 is not below 45, so nothing is appended twice.
        if (pageData.getPageIndex() == 0 || entities.size() < pageData.getTotalRecords())
            entities.addAll(pageData.getEntities());
        if (entities.size() < pageData.getTotalRecords()) pageIndex++;
        ((RobWorkSheetAdapter) adapter).notifyDataSetChanged();
        finishRefreshing();
    }

    @Override
    public void showMessage(String s) {
        // Empty messages are not shown as a toast, but the refresh is finished in every case.
        if (!StringUtils.isEmpty(s)) ToastUtils.showShort(s);
        finishRefreshing();
    }
}
