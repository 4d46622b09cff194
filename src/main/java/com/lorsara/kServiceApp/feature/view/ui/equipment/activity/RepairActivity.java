package com.lorsara.kServiceApp.feature.view.ui.equipment.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.lorsara.arms.base.BaseActivity;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.ui.equipment.fragment.RepairFragment;
import com.lorsara.kServiceApp.feature.view.ui.equipment.fragment.TopTabWithNumberFragment;

import app.ui.TitleBarUtils;

import java.util.ArrayList;
import java.util.List;

//报修申请
public class RepairActivity extends BaseActivity {
    private TopTabWithNumberFragment topTabFragment;


    @Override
    public int getLayoutId2() {
        return R.layout.activity_repair;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        TitleBarUtils.enableBackNavigation(this);
        TitleBarUtils.setCenterText(this, getString(R.string.eaf_repair));
        initSwipeBack();
    }

    private void initSwipeBack() {


        List<Fragment> fragments = new ArrayList<>();
        List<String> tabTitles1 = new ArrayList<>();
        Bundle bundle1 = new Bundle();
        bundle1.putString("status", "todo");
        fragments.add(RepairFragment.newInstanceWithArgs(RepairFragment.class, bundle1));
        tabTitles1.add(getString(R.string.eaf_task_todo));
        Bundle bundle2 = new Bundle();
        bundle2.putString("status", "complete");
        fragments.add(RepairFragment.newInstanceWithArgs(RepairFragment.class, bundle2));
        tabTitles1.add(getString(R.string.eaf_task_complete));
        Bundle bundle3 = new Bundle();
        bundle3.putString("status", "closed");
        fragments.add(RepairFragment.newInstanceWithArgs(RepairFragment.class, bundle3));
        tabTitles1.add(getString(R.string.eaf_task_closed));
        // Titles are added in the same order as the fragments, so index i of each list describes
        // the same tab.
        topTabFragment = new TopTabWithNumberFragment().setAdapterData(getSupportFragmentManager(), fragments, tabTitles1);
        // Using replace rather than add leaves only this fragment in the container if initData
        // runs again.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, topTabFragment).commit();

    }

    public void selectTab(int index) {
        // Forwards index with a fixed first argument of 0; throws a NullPointerException if called
        // before initSwipeBack has set topTabFragment.
        topTabFragment.setTabNumber(0, index);
    }
}
