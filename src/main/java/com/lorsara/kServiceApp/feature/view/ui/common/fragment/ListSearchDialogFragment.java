/*
 * Abstract base for a dialog that slides up from the bottom with a search field above two
 * side-by-side ListViews. Subclasses supply the adapters through createLeftAdapter and
 * createRightAdapter; initView calls each once and attaches the results to the left and right
 * lists, typed by T and VH. onStart anchors the window at the bottom, applies the wheel dialog
 * animation, and widens it to the screen. The base class registers no click handlers on the
 * buttons, never calls searchDialogListener, and does nothing in onCancel, leaving all of that to
 * subclasses.
 */
package com.lorsara.kServiceApp.feature.view.ui.common.fragment;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;

import com.lorsara.kServiceApp.R;
import com.lorsara.lib_ui.widget.SearchEditText;

import display.ScreenUtil;

import listadapter.CommonAdapter;

/**
 * 带搜索框的左右两列列表选择对话框
 */

public abstract class ListSearchDialogFragment<T extends CommonAdapter, VH extends CommonAdapter> extends BaseDialogFragment {

    @BindView(R.id.button_cancel)
    protected Button buttonCancel;
    @BindView(R.id.button_confirm)
    protected Button buttonConfirm;
    @BindView(R.id.et_search)
    protected SearchEditText etSearch;
    @BindView(R.id.lv_left)
    protected ListView lvLeft;
    @BindView(R.id.lv_right)
    protected ListView lvRight;
    /**
     * Starts at 0; the base class never changes it, so subclasses own its meaning and updates.
     */
    protected int currentPosition = 0;
    protected T leftAdapter;
    protected VH rightAdapter;

    protected OnSearchDialogListener searchDialogListener;

    public void setOnSearchDialogListener(OnSearchDialogListener searchDialogListener) {
        this.searchDialogListener = searchDialogListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_multipie_choice;
    }

    @Override
    public void onStart() {
        super.onStart();

        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.WheelDialog_Animation;
        // Full screen width, keeping the height already stored in the window's attributes.
        getDialog().getWindow().setLayout(ScreenUtil.getScreenWidth(context), getDialog().getWindow().getAttributes().height);
    }

    @Override
    protected void initView(View view) {
        leftAdapter = createLeftAdapter();
        rightAdapter = createRightAdapter();

        lvLeft.setAdapter(leftAdapter);
        lvRight.setAdapter(rightAdapter);
        etSearch.setVisibility(View.VISIBLE);
        etSearch.setShowDeleteIcon(false);
    }

    @Override
    protected void onCancel() {

    }

    public abstract T createLeftAdapter();

    public abstract VH createRightAdapter();

    public interface OnSearchDialogListener {

        void onSearchCancel();

        void onSearchConfirm();

    }
}
