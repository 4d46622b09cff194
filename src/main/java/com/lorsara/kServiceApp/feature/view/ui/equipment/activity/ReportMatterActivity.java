package com.lorsara.kServiceApp.feature.view.ui.equipment.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;

import com.lorsara.arms.base.BaseActivity;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.ui.equipment.fragment.ReportMatterFragment;
import com.lorsara.kServiceApp.feature.view.ui.equipment.fragment.TopTabWithNumberFragment;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.CommonTitleBar;

import app.constants.ApiUrls;
import db.SpUtils;
import app.ui.TitleBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 定版报事
 */
public class ReportMatterActivity extends BaseActivity implements CommonTitleBar.TitleBarListener {
    /**
     * Created in initSwipeBack; selectTab throws a NullPointerException if used before that.
     */
    private TopTabWithNumberFragment topTabFragment;

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;

    @Override
    public int getLayoutId2() {
        return R.layout.activity_repor_matter;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        TitleBarUtils.setCenterText(this, getString(R.string.eaf_report_matter));
        TitleBarUtils.setRightText(this, getString(R.string.eaf_report_matter_add));
        titleBar.setListener(this);
        initSwipeBack();
    }

    private void initSwipeBack() {


        List<Fragment> fragments = new ArrayList<>();
        List<String> tabTitles1 = new ArrayList<>();
        Bundle bundle1 = new Bundle();
        bundle1.putString("status", "todo");
        fragments.add(ReportMatterFragment.newInstanceWithArgs(ReportMatterFragment.class, bundle1));
        tabTitles1.add(getString(R.string.eaf_task_todo));
        Bundle bundle2 = new Bundle();
        bundle2.putString("status", "complete");
        fragments.add(ReportMatterFragment.newInstanceWithArgs(ReportMatterFragment.class, bundle2));
        tabTitles1.add(getString(R.string.eaf_task_complete));
        Bundle bundle3 = new Bundle();
        bundle3.putString("status", "closed");
        fragments.add(ReportMatterFragment.newInstanceWithArgs(ReportMatterFragment.class, bundle3));
        tabTitles1.add(getString(R.string.eaf_task_closed));
        topTabFragment = new TopTabWithNumberFragment().setAdapterData(getSupportFragmentManager(), fragments, tabTitles1);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, topTabFragment).commit();

    }

    @Override
    public void onClicked(View view, int action, String s) {
        switch (action) {
            case 1://返回
                onBackPressed();
                break;

            // The format resource is filled, in order, with the stored token, the project id
            // converted to a String, and eaf_id; the placeholders of eaf_task_add_url must follow
            // that order.
            case 3:
                //定版报事单H5入口
                EAFWebActivity.start(this, ApiUrls.h5Host
                        + String.format(getString(R.string.eaf_task_add_url), SpUtils.getInstance().getString("k-saas-token"), SpUtils.getInstance().getInt("propertyprojectid") + "", SpUtils.getInstance().getString("eaf_id")));
                break;
            // Any action other than 1 and 3 does nothing.
            default:
                break;
        }
    }

    public void selectTab(int index) {
        topTabFragment.setTabNumber(0, index);
    }
}
