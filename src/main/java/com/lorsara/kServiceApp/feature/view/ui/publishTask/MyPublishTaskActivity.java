/*
 * Builds the "my publish" screen as pages of tabs chosen from the user's stored permissions.
 * initData starts a query for all permission entries. When they arrive, setupViewPager calls
 * buildTabFragments, which turns each recognised top-level entry into a TopTabFragment of
 * child-tab fragments and appends its title to tabTitles. The pages go into a ViewPager whose
 * titles are shown by the custom view in the title bar, and the right title-bar button shows only
 * on the first page. Nothing appears until the permission callback runs.
 */
package com.lorsara.kServiceApp.feature.view.ui.publishTask;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import app.ui.TitleBarUtils;

import butterknife.BindView;

import com.lorsara.arms.base.BaseActivity;
import com.lorsara.arms.base.TopTabFragment;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.database.AppDatabase;
import com.lorsara.kServiceApp.feature.modle.database.AppDatabaseUtils;
import com.lorsara.kServiceApp.feature.modle.entity.JurisdictionEntity;
import com.lorsara.kServiceApp.feature.view.ui.home.JurisdictionView;
import com.lorsara.kServiceApp.feature.view.ui.publishTask.fragment.MyPublishTaskFragment;
import com.lorsara.kServiceApp.feature.view.ui.publishTask.fragment.PrjOrderTaskFragment;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.CommonTitleBar;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.TitileCustomTopView;

import annotation.ContentView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：我的发布
 */
@ContentView(R.layout.activity_my_publish)
public class MyPublishTaskActivity extends BaseActivity {

  @BindView(R.id.title_bar) CommonTitleBar titleBar;
  @BindView(R.id.viewpager) ViewPager viewpager;

  /**
   * Found inside the title bar's center custom view; it shows tabTitles and follows the pager.
   */
  private TitileCustomTopView titleTopView;
  private String pageTitle;
  /**
   * Filled by the permission callback and read by buildTabFragments.
   */
  private List<JurisdictionEntity> jurisdictions = new ArrayList<>();
  /**
   * Holds one title per top-level page. Each title is appended in the same branch that appends its
   * fragment, so title i matches page i.
   */
  private ArrayList<String> tabTitles=new ArrayList<>();

  @Override
  public int getLayoutId2() {
    return R.layout.activity_todo_list;
  }

  /**
   * The pager is not set up here; it waits for the permission query to answer.
   */
  @Override
  public void initData(Bundle savedInstanceState) {
    TitleBarUtils.enableBackNavigation(this);
    titleTopView=(TitileCustomTopView)titleBar.getCenterCustomView().findViewById(R.id.titlebtn_topview);
    initSwipeBack();
  }

  /**
   * Queries every permission entry. On success it stores them and builds the pager; on failure it
   * shows a retry toast.
   */
  private void initSwipeBack() {
    AppDatabaseUtils.getInstance().queryAllJurisdiction(AppDatabase.getDatabase(MyPublishTaskActivity.this),new JurisdictionView() {
      @Override
      public void showJurisdictions(List<JurisdictionEntity> entities) {
        jurisdictions.addAll(entities);
        setupViewPager();
      }

      @Override
      public void refresh() {
        ToastUtils.showToast(getResources().getString(R.string.software_exceptions_please_again));
      }
    });
  }

  /**
   * For each entry whose number is one of two top-level codes, scans the whole list again for
   * entries whose parentId equals that entry's id, and turns each child with a known code into a
   * tab. Children with other codes are skipped, and tabs follow list order, so a parent whose
   * children are coded for types 3 then 1 gets its sub-tabs in that order. Entries matching no
   * top-level code add no page.
   */
  private ArrayList<android.support.v4.app.Fragment> buildTabFragments() {
    ArrayList<android.support.v4.app.Fragment> fragments = new ArrayList<>();

    //首页我的发布先判断是哪个项目类型，然后匹配出对应的是哪个fragment布局
    for (JurisdictionEntity entity : jurisdictions) {
      //质检通知单项目类型
      if (entity.getNo().equals("1080104010000")) {
        List<android.support.v4.app.Fragment> fgList = new ArrayList<>();
        List<String> ftTitles = new ArrayList<>();
        tabTitles.add(entity.getShortName());

        for (JurisdictionEntity entity1 : jurisdictions) {
          //质检通知单项目下面还有3种类型
          if (entity1.getParentId() == entity.getId()) {
            //主动质检
            if ("1080104010100".equals(entity1.getNo())) {
              Bundle taskBundle = new Bundle();
              // Each child fragment gets a type from 1 to 3 and the child's own id as "parentid".
              taskBundle.putInt("type", 1);
              taskBundle.putLong("parentid", entity1.getId());
              fgList.add(MyPublishTaskFragment.newInstanceWithArgs(MyPublishTaskFragment.class, taskBundle));
              ftTitles.add(entity1.getShortName());
            }
            //被动质检
            else if ("1080104010200".equals(entity1.getNo())) {
              Bundle qcBundle = new Bundle();
              qcBundle.putInt("type", 2);
              qcBundle.putLong("parentid", entity1.getId());
              fgList.add(MyPublishTaskFragment.newInstanceWithArgs(MyPublishTaskFragment.class, qcBundle));
              ftTitles.add(entity1.getShortName());
            }
            //特殊质检
            else if ("1080104010300".equals(entity1.getNo())) {
              Bundle testListBundle = new Bundle();
              testListBundle.putInt("type", 3);
              testListBundle.putLong("parentid", entity1.getId());
              fgList.add(MyPublishTaskFragment.newInstanceWithArgs(MyPublishTaskFragment.class, testListBundle));
              ftTitles.add(entity1.getShortName());
            }
          }
        }

        // The child fragments and their titles are wrapped in one TopTabFragment, which becomes a
        // single page of the outer pager.
        TopTabFragment topTabFragment = new TopTabFragment();
        android.support.v4.app.Fragment fragment = topTabFragment.setAdapterData(getSupportFragmentManager(), fgList, ftTitles);
        fragments.add(fragment);

      }
      //工程单项目类型
      else if (entity.getNo().equals("1080104020000")) {
        tabTitles.add(entity.getShortName());
        List<android.support.v4.app.Fragment> fgList = new ArrayList<>();
        List<String> ftTitles = new ArrayList<>();

        for (JurisdictionEntity entity1 : jurisdictions) {
          //工程单项目下面的3种类型
          if (entity1.getParentId() == entity.getId()) {
            //工程待办,工程完成，工程发布
            if ("1080201040100".equals(entity1.getNo())) {
              Bundle taskBundle = new Bundle();
              // This group's children use PrjOrderTaskFragment with types 4 to 6, again passing
              // the child's id as "parentid".
              taskBundle.putInt("type", 4);
              taskBundle.putLong("parentid", entity1.getId());
              fgList.add(PrjOrderTaskFragment.newInstanceWithArgs(PrjOrderTaskFragment.class, taskBundle));
              ftTitles.add(entity1.getShortName());
            } else if ("1080201040200".equals(entity1.getNo())) {
              Bundle qcBundle = new Bundle();
              qcBundle.putInt("type", 5);
              qcBundle.putLong("parentid", entity1.getId());
              fgList.add(PrjOrderTaskFragment.newInstanceWithArgs(PrjOrderTaskFragment.class, qcBundle));
              ftTitles.add(entity1.getShortName());
            } else if ("1080201040300".equals(entity1.getNo())) {
              Bundle testListBundle = new Bundle();
              testListBundle.putInt("type", 6);
              testListBundle.putLong("parentid", entity1.getId());
              fgList.add(PrjOrderTaskFragment.newInstanceWithArgs(PrjOrderTaskFragment.class, testListBundle));
              ftTitles.add(entity1.getShortName());
            }
          }
        }

        //放置tab
        TopTabFragment topTabFragment = new TopTabFragment();
        android.support.v4.app.Fragment fragment = topTabFragment.setAdapterData(getSupportFragmentManager(), fgList, ftTitles);
        fragments.add(fragment);
      }

    }

    // The list is empty when no entry has a recognised top-level code, which leaves the pager with
    // no pages.
    return fragments;
  }

  private void setupViewPager() {
    // Must run before setTitles, because building the fragments is what fills tabTitles.
    final List<android.support.v4.app.Fragment> fragments = buildTabFragments();

    titleTopView.setTitles(tabTitles, "主动任务");
    // The adapter serves the prebuilt fragments from the captured final list rather than creating
    // them per position.
    FragmentStatePagerAdapter adapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
      @Override
      public android.support.v4.app.Fragment getItem(int position) {
        return fragments.get(position);
      }

      @Override
      public int getCount() {
        return fragments.size();
      }
    };
    viewpager.setAdapter(adapter);

    // Keeps pages within four positions of the current one alive, so swiping back does not tear
    // down a top-level tab's nested fragments.
    viewpager.setOffscreenPageLimit(4);
    // Linked after setAdapter so that the title view sees the pager's pages.
    titleTopView.setViewPager(viewpager);

    viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      // The right button is visible only on page 0: selecting page 1 hides it, and returning to 0
      // shows it. The listener is added after the adapter, so on the starting page the button
      // keeps its layout visibility.
      @Override
      public void onPageSelected(int position) {
        if (position != 0) {
          titleBar.getRightImageButton().setVisibility(android.view.View.GONE);
        } else {
          titleBar.getRightImageButton().setVisibility(android.view.View.VISIBLE);
        }

      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
  }


}
