/*
 * Shows maintenance tasks as one tab fragment with to-do, complete and closed lists, each a
 * MaintenanceFragment that gets its status through a Bundle argument. initData enables back
 * navigation and sets the title, then builds the tabs and adds the tab fragment into the
 * container. updateTabNumber writes a count onto the first tab and needs initData to have run
 * first.
 */
package com.lorsara.kServiceApp.feature.view.ui.equipment.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.lorsara.arms.base.BaseActivity;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.ui.equipment.fragment.MaintenanceFragment;
import com.lorsara.kServiceApp.feature.view.ui.equipment.fragment.TopTabWithNumberFragment;

import app.ui.TitleBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc :保养任务
 */
public class MaintenanceActivity extends BaseActivity{
    private TopTabWithNumberFragment tabFragment;

    @Override
    public int getLayoutId2() {
        return R.layout.activity_maintenance;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        TitleBarUtils.enableBackNavigation(this);
        TitleBarUtils.setCenterText(this, getString(R.string.eaf_maintenance));
        initSwipeBack();
    }
    /**
     * Builds the three status lists in display order and commits the tab fragment into
     * R.id.container; fragments, titles and status strings must stay aligned by index.
     */
    private void initSwipeBack() {
        List<Fragment> tabFragmentList = new ArrayList<>();
        List<String> tabTitleList = new ArrayList<>();

        Bundle bundle = new Bundle();
        bundle.putString("status", "todo");
        tabFragmentList.add(MaintenanceFragment.newInstanceWithArgs(MaintenanceFragment.class, bundle));
        tabTitleList.add(getString(R.string.eaf_task_todo));

        Bundle bundle1 = new Bundle();
        bundle1.putString("status", "complete");
        tabFragmentList.add(MaintenanceFragment.newInstanceWithArgs(MaintenanceFragment.class, bundle1));
        tabTitleList.add(getString(R.string.eaf_task_complete));

        Bundle bundle5 = new Bundle();
        bundle5.putString("status", "closed");
        tabFragmentList.add(MaintenanceFragment.newInstanceWithArgs(MaintenanceFragment.class, bundle5));
        tabTitleList.add(getString(R.string.eaf_task_closed));

        tabFragment = new TopTabWithNumberFragment().setAdapterData(getSupportFragmentManager(), tabFragmentList, tabTitleList);

        getSupportFragmentManager().beginTransaction().add(R.id.container, tabFragment).commit();
    }

    /**
     * Index 0 is the to-do tab; tabFragment is null until initData has run.
     */
    public void updateTabNumber(int number) {
        tabFragment.setTabNumber(0, number);
    }
}
