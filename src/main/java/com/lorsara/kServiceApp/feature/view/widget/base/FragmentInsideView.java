/*
 * Three-tab switcher over a ViewPager; each tab has a button and an indicator view that together
 * choose one of exactly three fragments. setupFragments labels the buttons, highlights the tab
 * whose title equals tag and wires the clicks. It then builds the adapter and moves the pager to
 * that tab. Clicks run selectTab, which first tells the optional OnTabClickListener. It then
 * recolours the buttons, swaps the indicators and changes the page without animation.
 */
package com.lorsara.kServiceApp.feature.view.widget.base;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.adapter.BasePageAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * 内部fragment选择器（三个选项）
 */

public class FragmentInsideView extends BaseFrameLayout implements View.OnClickListener {

    @BindView(R.id.inside_mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.view_already_qualified)
    View viewAlreadyQualified;
    @BindView(R.id.view_need_change)
    View viewNeedChange;
    @BindView(R.id.view_completed)
    View viewCompleted;
    @BindView(R.id.button_need_change)
    Button buttonNeedChange;//为换控
    @BindView(R.id.button_already_qualified)
    Button buttonAlreadyQualified;//已合格
    @BindView(R.id.button_completed)
    Button buttonCompleted;//已完成

    private Context context;

    private BasePageAdapter pageAdapter;

    private List<Fragment> fragments;
    private FragmentManager fragmentManager;

    public FragmentInsideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.base_fragment_inside_view;
    }

    private String[] titles;


    /**
     * 初始化 fragment
     */
    public void setupFragments(FragmentManager manager, List<Fragment> fragments, String[] titles, String tag) {
        // Both must hold exactly three items. Otherwise a toast is shown and nothing is set up, so
        // the buttons stay unwired.
        if (titles.length != 3 || fragments.size() != 3) {
            ToastUtils.show("数组或集合数据错误！");
            return;
        }
        fragmentManager = manager;
        this.fragments = fragments;
        this.titles = titles;
        buttonNeedChange.setText(titles[0]);
        buttonAlreadyQualified.setText(titles[1]);
        buttonCompleted.setText(titles[2]);


        // Sets the initial highlight; the pager is moved to the matching page after setup, and
        // onTabClickListener is not notified. A tag that matches no title highlights nothing.
        if (tag.equals(titles[0]))
        {
            // Only the matched button turns orange; the other two keep the colour the layout gives
            // them. tag must be non-null.
            buttonNeedChange.setTextColor(ContextCompat.getColor(context, R.color.common_orange));
            viewNeedChange.setVisibility(View.VISIBLE);
            viewAlreadyQualified.setVisibility(View.INVISIBLE);
            viewCompleted.setVisibility(View.INVISIBLE);
        } else if (tag.equals(titles[1]))
        {
            buttonAlreadyQualified.setTextColor(ContextCompat.getColor(context, R.color.common_orange));
            viewNeedChange.setVisibility(View.INVISIBLE);
            viewAlreadyQualified.setVisibility(View.VISIBLE);
            viewCompleted.setVisibility(View.INVISIBLE);
        } else if (tag.equals(titles[2]))
        {
            buttonCompleted.setTextColor(ContextCompat.getColor(context, R.color.common_orange));
            viewNeedChange.setVisibility(View.INVISIBLE);
            viewAlreadyQualified.setVisibility(View.INVISIBLE);
            viewCompleted.setVisibility(View.VISIBLE);
        }

        buttonNeedChange.setOnClickListener(this);
        buttonAlreadyQualified.setOnClickListener(this);
        buttonCompleted.setOnClickListener(this);

        setupViewPager();
        // indexOf finds the first title equal to tag, which matches the if-chain order when titles
        // repeat. Its -1 for no match is raised to 0. Example: a tag equal to titles[2] opens page
        // 2, and an unknown tag opens page 0 with no tab highlighted.
        mViewPager.setCurrentItem(Math.max(0, Arrays.asList(titles).indexOf(tag)), false);
    }

    private void setupViewPager() {
        // A limit equal to the page count, three here, keeps all three fragments alive.
        mViewPager.setOffscreenPageLimit(fragments.size());//左右保留fragment个数
        pageAdapter = new BasePageAdapter(fragmentManager, fragments);
        mViewPager.setAdapter(pageAdapter);//使用基类
    }


    @Override
    public void onClick(View v) {
        // Ids map to tabs in titles order: need-change is 0, already-qualified 1 and completed 2.
        switch (v.getId()) {
            case R.id.button_already_qualified:
                selectTab(1);
                break;
            case R.id.button_need_change:
                selectTab(0);
                break;
            case R.id.button_completed:
                selectTab(2);
                break;
        }
    }


    private void selectTab(int i) {

        // The listener hears the index before the views change, on every click, even when that tab
        // is already shown. With no listener the call is skipped.
        if (onTabClickListener != null) {
            onTabClickListener.onTabSelected(i);
        }


        // Each branch sets all three buttons and indicators, so the result does not depend on the
        // previous tab. Any other index only moves the pager.
        if (i == 0) {
            buttonNeedChange.setTextColor(ContextCompat.getColor(context, R.color.common_orange));
            buttonAlreadyQualified.setTextColor(ContextCompat.getColor(context, R.color.common_text_gray_dark));
            buttonCompleted.setTextColor(ContextCompat.getColor(context, R.color.common_text_gray_dark));
            viewNeedChange.setVisibility(View.VISIBLE);
            viewAlreadyQualified.setVisibility(View.INVISIBLE);
            viewCompleted.setVisibility(View.INVISIBLE);
        } else if (i == 1) {
            buttonNeedChange.setTextColor(ContextCompat.getColor(context, R.color.common_text_gray_dark));
            buttonAlreadyQualified.setTextColor(ContextCompat.getColor(context, R.color.common_orange));
            buttonCompleted.setTextColor(ContextCompat.getColor(context, R.color.common_text_gray_dark));
            viewNeedChange.setVisibility(View.INVISIBLE);
            viewAlreadyQualified.setVisibility(View.VISIBLE);
            viewCompleted.setVisibility(View.INVISIBLE);
        } else if (i == 2) {
            buttonNeedChange.setTextColor(ContextCompat.getColor(context, R.color.common_text_gray_dark));
            buttonAlreadyQualified.setTextColor(ContextCompat.getColor(context, R.color.common_text_gray_dark));
            buttonCompleted.setTextColor(ContextCompat.getColor(context, R.color.common_orange));
            viewNeedChange.setVisibility(View.INVISIBLE);
            viewAlreadyQualified.setVisibility(View.INVISIBLE);
            viewCompleted.setVisibility(View.VISIBLE);
        }
        mViewPager.setCurrentItem(i, false);//选择项，是否动画滚动

    }

    /**
     * Null until setClickChangeListener is called, and passing null removes it. setupFragments
     * never notifies it.
     */
    private OnTabClickListener onTabClickListener;

    public void setClickChangeListener(OnTabClickListener listener) {
        this.onTabClickListener = listener;
    }


    /**
     * Callback for tab clicks; i is 0, 1 or 2 as passed to selectTab.
     */
    public interface OnTabClickListener {
        void onTabSelected(int i);
    }

}
