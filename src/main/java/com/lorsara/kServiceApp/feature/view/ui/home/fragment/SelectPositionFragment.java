/*
 * Shows a dialog listing the staff accounts delivered by the presenter through showStaffInfo and
 * lets the user choose one. A tap records the chosen index and highlights that account by its id.
 * Confirming stores the chosen account's token under "k-saas-token", removes "propertyprojectid"
 * from SpUtils and posts a HomeRefreshEvent with state 1 on the default EventBus. Cancelling,
 * empty data or a message from the presenter closes the dialog without changing anything.
 */
package com.lorsara.kServiceApp.feature.view.ui.home.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.base.BaseLifeCycleDialogFragment;
import com.lorsara.kServiceApp.feature.modle.entity.StaffInfoEntity;
import com.lorsara.kServiceApp.feature.modle.event.HomeRefreshEvent;
import com.lorsara.kServiceApp.feature.view.ui.home.adapter.StaffAccountAdapter;
import com.trello.rxlifecycle2.LifecycleTransformer;

import db.SpUtils;

import app.di.ComponentFactory;
import divider.DividerDecoration;
import app.util.ListUtils;
import app.staff.StaffInfo;
import app.staff2.StaffInfoPresenter;
import util.StringUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class SelectPositionFragment extends BaseLifeCycleDialogFragment<StaffInfoPresenter> implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener, StaffInfo.View2<Object> {

    @BindView(R.id.rv_position)
    RecyclerView rv_position;
    @BindView(R.id.rl_org_layout)
    RelativeLayout rl_org_layout;
    private StaffAccountAdapter adapter;
    private List<StaffInfoEntity.AccountsBean> accounts = new ArrayList<>();

    //当前选中的position
    private int selectedPosition;
    //初始化传过来position,取消关闭时不做处理
    private int initialPosition;

    /**
     * The same value goes into the adapter as its initial selection and into initialPosition,
     * which confirmSelection compares with the chosen account's id.
     */
    public SelectPositionFragment(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        this.initialPosition = selectedPosition;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the dialog title and uses the Holo light minimum-width dialog theme.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Override
    protected void afterInflate(View root, Bundle savedInstanceState) {

    }

    private void setupRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // The adapter is given the same accounts list that showStaffInfo appends to, so data that
        // arrives before or after this call reaches the list the adapter shows.
        adapter = new StaffAccountAdapter(R.layout.org_item_select_position, accounts, selectedPosition);
        adapter.setOnItemClickListener(this);
        rv_position.setLayoutManager(layoutManager);
        rv_position.setAdapter(adapter);
        rv_position.addItemDecoration(new DividerDecoration(getViewContext(), 1, 1, getResources().getColor(R.color.common_bg)));
    }

    @Override
    public void bindEvents(View view, Bundle savedInstanceState) {
        setupRecycler();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter.dismissLoadingDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.org_select_position_fragment;
    }

    @Override
    public void showStaffInfo(StaffInfoEntity entity) {
        // A null entity closes the dialog with a data error toast, and an entity with no accounts
        // closes it with the "no position" toast; in both cases the list is left unchanged.
        if (null == entity) {
            dismiss();
            ToastUtils.show(R.string.data_error);
            return;
        }
        if (ListUtils.isNullOrEmpty(entity.getAccounts())) {
            dismiss();
            ToastUtils.show(R.string.non_select_positon);
            return;
        }
        // Appends rather than replaces, so each call adds its accounts after those already in the
        // list.
        accounts.addAll(entity.getAccounts());
        rl_org_layout.setVisibility(View.VISIBLE);
        // Before bindEvents has built the adapter, the data is only stored; the adapter shows it
        // once it is created.
        if (null == adapter) {
            return;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(String message) {
        if (!StringUtils.isEmpty(message)) {
            ToastUtils.show(message);
        }
        // Closes the dialog even when the message is empty and no toast is shown.
        dismiss();
    }

    @Override
    protected void injectDependencies() {
        ComponentFactory.createActivityComponent(getFragmentModule()).inject(this);
    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        return super.bindToLifecycle();
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (null == this.adapter) {
            return;
        }
        // The index is saved for confirmSelection, while the adapter is told the account's id to
        // mark as selected.
        selectedPosition = position;
        StaffInfoEntity.AccountsBean selectibean = (StaffInfoEntity.AccountsBean) adapter.getItem(position);
        this.adapter.setSelectedId(selectibean.getId());
        this.adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.btn_cancel, R.id.btn_sure})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_sure:
                confirmSelection();
                break;
        }
    }

    //点击保存
    private void confirmSelection() {
        // An index past the end closes the dialog without saving, for example a selectedPosition
        // of 0 when no accounts were loaded.
        if (accounts.size() <= this.selectedPosition) {
            dismiss();
            return;
        }
        //点击和初始化一样的话我们不需要做什么处理
        if (accounts.get(this.selectedPosition).getId() == initialPosition) {
            dismiss();
            return;
        }

        StaffInfoEntity.AccountsBean account = accounts.get(this.selectedPosition);
        // The token is saved only when it is non-empty, but the project id is removed in every
        // case that reaches this point.
        if (!StringUtils.isEmpty(account.getSecToken())) {
            SpUtils.getInstance().put("k-saas-token", account.getSecToken());
        }
        SpUtils.getInstance().remove("propertyprojectid");

        HomeRefreshEvent refreshEvent = new HomeRefreshEvent();
        refreshEvent.state = 1;
        EventBus.getDefault().post(refreshEvent);
        dismiss();
    }
}
