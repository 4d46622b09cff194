package com.lorsara.kServiceApp.feature.view.ui.equipment.activity;

import android.os.Bundle;

import com.lorsara.arms.base.BaseActivity;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.ui.equipment.fragment.AlarmFragment;
import com.lorsara.kServiceApp.feature.view.ui.equipment.fragment.TopTabWithNumberFragment;

import java.util.ArrayList;
import java.util.List;

import app.ui.TitleBarUtils;

public class AlarmActivity extends BaseActivity {

    private TopTabWithNumberFragment topTabFragment;

    /**
     * 绑定布局
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_alarm;
    }

    /**
     * 初始化View
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        TitleBarUtils.enableBackNavigation(this);
        TitleBarUtils.setCenterText(this,getString(R.string.eaf_alarm));
        initTabs();
    }

    private void initTabs() {
        List fragmentList = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        Bundle bundletodo = new Bundle();
        bundletodo.putString("status", "todo");
        fragmentList.add(AlarmFragment.newInstanceWithArgs(AlarmFragment.class, bundletodo));
        titles.add(getString(R.string.eaf_task_todo));
        Bundle bundleComplete = new Bundle();
        bundleComplete.putString("status", "complete");
        fragmentList.add(AlarmFragment.newInstanceWithArgs(AlarmFragment.class, bundleComplete));
        titles.add(getString(R.string.eaf_task_complete));
        Bundle bundleClosed = new Bundle();
        bundleClosed.putString("status", "closed");
        fragmentList.add(AlarmFragment.newInstanceWithArgs(AlarmFragment.class, bundleClosed));
        titles.add(getString(R.string.eaf_task_closed));
        topTabFragment = new TopTabWithNumberFragment().setAdapterData(getSupportFragmentManager(), fragmentList, titles);
        // The tab fragment is added once into R.id.container, and running initTabs again would add
        // a second one.
        getSupportFragmentManager().beginTransaction().add(R.id.container, topTabFragment).commit();
    }

    public void setTabNumber(int size) {
        topTabFragment.setTabNumber(0,size);
    }
}
