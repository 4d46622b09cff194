/*
 * Shows two RobWorkSheetFragment pages, created with arguments 0 and 1, in a ViewPager linked to
 * the title bar's custom tab view. Two titles from string resources label the tabs in the same
 * order. Everything is built synchronously in initData: titles are collected before setupViewPager
 * runs, because setTitles reads robSheetTitles.
 */
package com.lorsara.kServiceApp.feature.view.ui.orderSheet;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.lorsara.arms.base.BaseActivity;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.ui.orderSheet.fragment.RobWorkSheetFragment;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.CommonTitleBar;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.TitileCustomTopView;

import app.ui.TitleBarUtils;

import java.util.ArrayList;
import java.util.List;

public class RobWorkSheetCenterActivity extends BaseActivity {

  @BindView(R.id.title_bar) CommonTitleBar titleBar;
  @BindView(R.id.viewPager) ViewPager viewPager;

  @Override public int getLayoutId2() {
    return R.layout.activity_todo_list;
  }

  private void initSwipeBack() {
    // Must come before setupViewPager, which passes this list to the tab view.
    robSheetTitles.addAll(getTitles());
    setupViewPager();
  }

  private void setupViewPager() {
    TitileCustomTopView titieCustomTopView =
        (TitileCustomTopView) titleBar.getCenterCustomView().findViewById(R.id.titlebtn_topview);
    // The second argument is a string resource passed along with the titles.
    titieCustomTopView.setTitles(robSheetTitles, getResources().getString(R.string.to_be_done));
    final List<Fragment> fragments = createFragments();
    viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
      @Override public Fragment getItem(int position) {
        return fragments.get(position);
      }

      @Override public int getCount() {
        return fragments.size();
      }
    });
    titieCustomTopView.setViewPager(viewPager);
    // The right-hand title bar button is hidden; this screen has no filter.
    titleBar.getRightImageButton().setVisibility(View.GONE);
  }

  /**
   * Filled once by initSwipeBack; title i labels fragment i from createFragments.
   */
  private ArrayList<String> robSheetTitles = new ArrayList<>();

  private ArrayList<String> getTitles() {
    ArrayList<String> _robSheetTitles = new ArrayList<>();
    _robSheetTitles.add(getResources().getString(R.string.rob_work_sheet));
    _robSheetTitles.add(getResources().getString(R.string.rob_work_sheet_already));
    return _robSheetTitles;
  }

  private ArrayList<Fragment> createFragments() {
    ArrayList<Fragment> _fragments = new ArrayList<>();
    // Order matters: argument 0 belongs to the first title and argument 1 to the second.
    _fragments.add(RobWorkSheetFragment.newInstance(0));
    _fragments.add(RobWorkSheetFragment.newInstance(1));

    return _fragments;
  }

  @Override public void initData(Bundle savedInstanceState) {
    TitleBarUtils.enableBackNavigation(this);
    initSwipeBack();
  }
}
