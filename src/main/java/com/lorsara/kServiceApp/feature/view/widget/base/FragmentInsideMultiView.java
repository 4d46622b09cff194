/*
 * Two-tab switcher over a ViewPager, with one button and one indicator view per tab.
 * setupFragments labels the buttons from the titles, highlights the tab matching tag and wires the
 * clicks. It then builds the pager adapter and, for the second title, moves to page 1. Clicks go
 * through selectTab, which recolours both buttons, swaps the indicators, changes the page without
 * animation and records the index that getIndexPosition returns.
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

import java.util.List;

/**
 * 内部fragment选择器（工单界面）
 */

public class FragmentInsideMultiView extends BaseFrameLayout implements View.OnClickListener {

    @BindView(R.id.inside_mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.view_already_qualified)
    View viewAlreadyQualified;
    @BindView(R.id.view_need_change)
    View viewNeedChange;

    @BindView(R.id.button_need_change)
    Button buttonNeedChange;//为换控
    @BindView(R.id.button_already_qualified)
    Button buttonAlreadyQualified;//已合格

    private Context context;

    private BasePageAdapter pageAdapter;
    /**
     * Changes only in selectTab; a page reached any other way leaves it as is. It stays 0 until a
     * tab is selected.
     */
    private int currentIndex;//viewpager当前项

    private List<Fragment> fragments;
    private FragmentManager fragmentManager;


    public FragmentInsideMultiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {

    }


    @Override
    public int getLayoutId() {
        return R.layout.base_fragment_work_order_inside_view;
    }

    private String[] titles;


    /**
     * 初始化 fragment
     */
    public void setupFragments(FragmentManager manager, List<Fragment> fragments, String[] titles, String tag) {
        // Only the sizes are compared, but titles[0] and titles[1] are read next, so at least two
        // titles and a non-null tag are needed.
        if (titles.length != fragments.size()) {
            ToastUtils.show("数组或集合数据错误！");
            return;
        }

        fragmentManager = manager;
        this.fragments = fragments;
        this.titles = titles;
        buttonNeedChange.setText(titles[0]);
        buttonAlreadyQualified.setText(titles[1]);

        // The tag chooses which tab is selected at first; the second title also moves the pager. A
        // tag that matches neither title leaves both buttons as the layout styles them.
        if (tag.equals(titles[0]))//为换控
        {
            buttonNeedChange.setTextColor(ContextCompat.getColor(context, R.color.common_orange));
            viewNeedChange.setVisibility(View.VISIBLE);
            viewAlreadyQualified.setVisibility(View.INVISIBLE);
        } else if (tag.equals(titles[1]))//已合格
        {
            buttonAlreadyQualified.setTextColor(ContextCompat.getColor(context, R.color.common_orange));
            viewNeedChange.setVisibility(View.INVISIBLE);
            viewAlreadyQualified.setVisibility(View.VISIBLE);
        }

        // Clicks are wired only here, so the buttons do nothing until setupFragments passes its
        // check.
        buttonNeedChange.setOnClickListener(this);
        buttonAlreadyQualified.setOnClickListener(this);

        setupViewPager();
        // When both titles equal tag, the first branch above already highlighted tab 0, so the
        // pager stays on page 0.
        if (tag.equals(titles[1]) && !tag.equals(titles[0])) {
            selectTab(1);
        }
    }

    private void setupViewPager() {
        // A limit equal to the page count keeps every fragment alive while paging.
        mViewPager.setOffscreenPageLimit(fragments.size());//左右保留fragment个数
        pageAdapter = new BasePageAdapter(fragmentManager, fragments);
        mViewPager.setAdapter(pageAdapter);//使用基类
    }




    @Override
    public void onClick(View v) {
        // Need-change maps to tab 0 and already-qualified to tab 1; other ids are ignored.
        switch (v.getId()) {
            case R.id.button_already_qualified://已合格
                selectTab(1);
                break;
            case R.id.button_need_change://待换控
                selectTab(0);
                break;
        }
    }


    private void selectTab(int i) {
        // Indexes other than 0 and 1 skip the restyling but still move the pager and set
        // currentIndex.
        if (i == 0) {
            buttonNeedChange.setTextColor(ContextCompat.getColor(context, R.color.common_orange));
            buttonAlreadyQualified.setTextColor(ContextCompat.getColor(context, R.color.common_text_gray_dark));
            viewNeedChange.setVisibility(View.VISIBLE);
            viewAlreadyQualified.setVisibility(View.INVISIBLE);
        } else if (i == 1) {
            buttonNeedChange.setTextColor(ContextCompat.getColor(context, R.color.common_text_gray_dark));
            buttonAlreadyQualified.setTextColor(ContextCompat.getColor(context, R.color.common_orange));
            viewNeedChange.setVisibility(View.INVISIBLE);
            viewAlreadyQualified.setVisibility(View.VISIBLE);
        }
        mViewPager.setCurrentItem(i, false);//选择项，是否动画滚动
        currentIndex = i;
    }

    public int getIndexPosition() {
        return currentIndex;
    }
}
