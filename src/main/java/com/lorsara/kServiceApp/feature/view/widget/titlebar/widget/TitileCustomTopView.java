/*
 * Builds a row of text tabs inside this LinearLayout and gives each tab a numeric badge. setTitles
 * inflates one tab per title, styles the first as left, the last as right and the rest as middle,
 * binds a QBadgeView to each tab and selects the first. tabViews and badgeViews are parallel lists
 * filled in the same order, so the badge methods reach a tab either by its position or by its
 * text. A tab click restyles the row, tells the OnTabClickListener and moves any attached
 * ViewPager. Page changes from that pager restyle the row through updateSelection.
 */
package com.lorsara.kServiceApp.feature.view.widget.titlebar.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;

import util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * 顶部带数字上标的TAB
 */

public class TitileCustomTopView extends LinearLayout {

    /**
     * Holds one badge per tab, at the same index as its view in tabViews. Only setTitles adds to
     * it.
     */
    private List<Badge> badgeViews = new ArrayList<Badge>();
    private ArrayList<TextView> tabViews;
    /**
     * Only its size is read, to find the index of the last tab when restyling.
     */
    private ArrayList<String> titles;
    /**
     * One shared handler serves every tab. It finds the clicked tab's index by comparing the view
     * against tabViews.
     */
    private TabClickHandler tabClickHandler = new TabClickHandler();
    private Context context;

    public TitileCustomTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initTabViews();
    }

    /**
     * 初始化TabView
     */
    private void initTabViews() {
        tabViews = new ArrayList<>();
    }

    /**
     * 设置titles
     *
     * @param titles
     */
    public void setTitles(ArrayList<String> titles, String baseTitle) {
        // An empty list returns before anything is added, so no tab is selected and the
        // index-based badge calls have nothing to reach.
        if (titles.isEmpty()){
            return;
        }
        int tabViewCount = titles.size();

        this.titles = titles;
        if(tabViewCount > 0) {

            for (int i = 0; i < tabViewCount; i++) {

                if(i==0){
                    addView(createLeftTab(i, titles.get(i)));
                }else if(i == tabViewCount-1){
                    addView(createRightTab(i, titles.get(i)));
                }else{
                    addView(createMiddleTab(i, titles.get(i)));
                }

                // The badge is bound to the tab created just above. Tabs and badges are appended
                // in the same loop, so index i is the same in both lists. The count starts at 0.
                badgeViews.add(new QBadgeView(context)
                        .bindTarget(tabViews.get(i))
                        .setBadgeNumber(0)
                        .setBadgeTextSize(8.0F, true)
                        .setGravityOffset(0.0F, -2.0F, true));

            }
        }
        // The first tab starts with the selected style. This does not call the click listener or
        // move the pager.
        updateSelection(tabViews.get(0));


    }

    /**
     * 创建Tab样式
     */
    private TextView createLeftTab(int position, String title) {

        TextView view = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_layout_tltlebtn_left, null);

        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The tabs sit next to each other in the LinearLayout, with the spacing between them taken
        // from dimension resources.
        layoutParams.setMargins(0, 0, getResources().getDimensionPixelSize(R.dimen.marge_size__1), 0);
        view.setLayoutParams(layoutParams);

        view.setText(title);

        tabViews.add(view);
        // Tabs are appended in index order starting from an empty list, so tabViews.get(position)
        // is the view just added. Each tab is therefore tagged with itself, and updateSelection
        // compares these tags.
        view.setTag(tabViews.get(position));
        view.setOnClickListener(tabClickHandler);
        return view;
    }

    /**
     * 创建Tab样式
     */
    private TextView createMiddleTab(int position, String title) {

        TextView view = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_layout_tltlebtn_middle, null);

        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(getResources().getDimensionPixelSize(R.dimen.marge_size_0), 0, 0, 0);
        view.setLayoutParams(layoutParams);

        view.setText(title);

        tabViews.add(view);
        view.setTag(tabViews.get(position));
        view.setOnClickListener(tabClickHandler);
        return view;
    }

    /**
     * 创建Tab样式
     */
    private TextView createRightTab(int position, String title) {

        TextView view = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_layout_tltlebtn_right, null);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(getResources().getDimensionPixelSize(R.dimen.marge_size__1), 0, 0, 0);
        view.setLayoutParams(layoutParams);
        view.setText(title);

        tabViews.add(view);
        view.setTag(tabViews.get(position));
        view.setOnClickListener(tabClickHandler);
        return view;
    }

    /**
     * 更新TabView的选中状态
     */
    private void updateSelection(View selectedTabView) {
        // Every tab is restyled. The tab whose tag matches gets the selected style for its
        // position and all others get the normal style. For example, with 3 titles, index 0 uses
        // the left style, index 2 the right style and index 1 the middle style. With a single
        // title, index 0 is styled as left.
        for (TextView tabView : tabViews) {
            if (selectedTabView.getTag().equals(tabView.getTag())) {
                if (tabViews.indexOf(tabView) == 0) {
                    setLeftSelected(tabView);
                } else if (tabViews.indexOf(tabView) == titles.size() - 1) {
                    setRightSelected(tabView);
                } else {
                    setMiddleSelected(tabView);
                }

            } else {
                if (tabViews.indexOf(tabView) == 0) {
                    setLeftNormal(tabView);
                } else if (tabViews.indexOf(tabView) == titles.size() - 1) {
                    setRightNormal(tabView);
                } else {
                    setMiddleNormal(tabView);
                }
            }
        }
    }

    private void setLeftSelected(TextView normalTextView) {
        // The selected style sets the common_orange text colour and a white corner drawable that
        // matches the tab's position.
        normalTextView.setTextColor(getContext().getResources().getColor(R.color.common_orange));
        normalTextView.setBackground(getResources().getDrawable(R.drawable.bg_titlebtn_white_left_corners));
    }

    private void setMiddleSelected(TextView normalTextView) {
        normalTextView.setTextColor(getContext().getResources().getColor(R.color.common_orange));
        normalTextView.setBackground(getResources().getDrawable(R.drawable.bg_titlebtn_white_middle_corners));
    }

    private void setRightSelected(TextView normalTextView) {
        normalTextView.setTextColor(getContext().getResources().getColor(R.color.common_orange));
        normalTextView.setBackground(getResources().getDrawable(R.drawable.bg_titlebtn_white_right_corners));
    }


    private void setLeftNormal(TextView normalTextView) {
        // The normal style sets white text and an orange corner drawable that matches the tab's
        // position.
        normalTextView.setTextColor(getContext().getResources().getColor(R.color.white));
        normalTextView.setBackground(getResources().getDrawable(R.drawable.bg_titlebtn_orange_left_corners));

    }

    private void setRightNormal(TextView normalTextView) {
        normalTextView.setTextColor(getContext().getResources().getColor(R.color.white));
        normalTextView.setBackground(getResources().getDrawable(R.drawable.bg_titlebtn_orange_right_corners));
    }

    private void setMiddleNormal(TextView normalTextView) {
        normalTextView.setTextColor(getContext().getResources().getColor(R.color.white));
        normalTextView.setBackground(getResources().getDrawable(R.drawable.bg_titlebtn_orange_middle_corners));
    }


    /**
     * 设置对应tab的数字上标
     *
     * @param index
     * @param numer
     */
    public void setBadgeNumber(int index, int numer) {
        // The index must be between 0 and the tab count minus 1; otherwise List.get throws
        // IndexOutOfBoundsException.
        badgeViews.get(index).setBadgeNumber(numer);
    }

    /**
     * 获取对应tab的数字上标
     *
     * @param index
     */
    public int getBadgeNumber2(int index) {
        return badgeViews.get(index).getBadgeNumber();
    }

    /**
     * 通过tab的标题 设置该tab的数字上标
     *
     * @param indexTitle
     * @param numer
     */
    public void setBadgeNumberByTitle(String indexTitle, int numer) {

        // Returns without effect when StringUtils reports the title as empty or when no tabs exist
        // yet.
        if (StringUtils.isEmpty(indexTitle) || tabViews.size() == 0) {
            return;
        }

        for (int i = 0; i < tabViews.size(); i++) {
            // Every tab whose text matches gets the number, so duplicate titles share the same
            // count.
            if (tabViews.get(i).getText().toString().equals(indexTitle)) {
                badgeViews.get(i).setBadgeNumber(numer);
            }
        }

    }

    /**
     * 通过tab的标题 获取该tab的数字上标
     *
     * @param indexTitle
     * @return 上标数字
     */
    public int getBadgeNumberByTitle(String indexTitle) {
        int number = 0;
        if (StringUtils.isEmpty(indexTitle) || tabViews.size() == 0) {
            return number;
        }

        for (int i = 0; i < tabViews.size(); i++) {
            if (tabViews.get(i).getText().toString().equals(indexTitle)) {
                // If several tabs match, the last one's count is returned. If none match, the
                // result stays 0.
                number = badgeViews.get(i).getBadgeNumber();
            }
        }
        return number;

    }

    private ViewPager viewPager;

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // The pager is kept even without an adapter, so tab clicks still move it. Only the
        // page-change listener, which restyles tabs on swipes, is skipped in that case.
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        viewPager.addOnPageChangeListener(new PageChangeHandler());
    }

    /**
     * 当前TabView的点击事件
     */
    private OnTabClickListener tabClickListener;

    public void setOnTabClickListener(OnTabClickListener l) {
        this.tabClickListener = l;
    }

    /**
     * index is the tab's position in the order given to setTitles.
     */
    public static interface OnTabClickListener {
        public void onTabSelected(int index);
    }

    /**
     * 点击TabView的事件监听
     */
    private class TabClickHandler implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            for (int i = 0; i < tabViews.size(); i++) {
                // Matches by identity, because the click handler is given the tab view itself.
                if (v == tabViews.get(i)) {
                    updateSelection(v);
                    if (tabClickListener != null) {
                        tabClickListener.onTabSelected(i);
                    }
                    if (viewPager != null) {
                        // If a PageChangeHandler is attached and the page actually changes,
                        // onPageSelected runs updateSelection again for the same tab.
                        viewPager.setCurrentItem(i);
                    }
                    return;
                }
            }
        }
    }

    private class PageChangeHandler implements ViewPager.OnPageChangeListener {
        private int scrollState;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            int tabViewCount = tabViews.size();
            if (tabViewCount == 0 || position < 0 || position >= tabViewCount) {
                return;
            }
        }

        @Override
        public void onPageScrollStateChanged(int scrollState) {
            this.scrollState = scrollState;
        }

        @Override
        public void onPageSelected(int position) {

            // Pages beyond the tab count show a toast instead of restyling.
            if (position < tabViews.size()) {
                updateSelection(tabViews.get(position));
            } else {
                ToastUtils.show("页面出错了");
            }

        }

    }

}
