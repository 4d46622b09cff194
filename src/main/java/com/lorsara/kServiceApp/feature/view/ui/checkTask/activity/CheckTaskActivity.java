package com.lorsara.kServiceApp.feature.view.ui.checkTask.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.lorsara.arms.base.BaseActivity;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.database.AppDatabase;
import com.lorsara.kServiceApp.feature.modle.database.AppDatabaseUtils;
import com.lorsara.kServiceApp.feature.modle.entity.JurisdictionEntity;
import com.lorsara.kServiceApp.feature.view.ui.checkTask.fragment.CheckTaskFragment;
import com.lorsara.kServiceApp.feature.view.ui.home.JurisdictionView;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.CommonTitleBar;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.TitileCustomTopView;

import app.ui.TitleBarUtils;

import java.util.ArrayList;
import java.util.List;

public class CheckTaskActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Filled by the database callback. Both the tab titles and the fragments are derived from this
     * list.
     */
    private List<JurisdictionEntity> jurisdictions = new ArrayList<>();
    private int tid;
    private int childId;
    private int projectId;
    private ArrayList<String> tabTitles = new ArrayList<String>();

    @Override
    public int getLayoutId() {
        return R.layout.base_titlebar_viewpager;
    }

    private void initSwipeBack() {
        // The pageNumber extra is parsed as a long and used as the query key. A missing or
        // non-numeric value throws NumberFormatException here.
        AppDatabaseUtils.getInstance().queryJurisdiction(Long.parseLong(getIntent()
                .getStringExtra("pageNumber")), AppDatabase.getDatabase(this), new JurisdictionView() {
            @Override
            public void showJurisdictions(List<JurisdictionEntity> mJurisdictions) {
                jurisdictions.addAll(mJurisdictions);
                tabTitles.addAll(getShortNames());
                setupViewPager();
            }

            @Override
            public void refresh() {
                // On this path only a toast is shown, and the pager is not built.
                ToastUtils.showShort(getResources().getString(R.string.software_exceptions_please_again));
            }
        });
    }

    private ArrayList<String> getShortNames() {
        ArrayList<String> shortNames = new ArrayList<String>();
        for (JurisdictionEntity ent : jurisdictions) {
            shortNames.add(ent.getShortName());
        }
        return shortNames;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tid = getIntent().getIntExtra("tid", 0);
        childId = getIntent().getIntExtra("cid", 0);
        projectId = getIntent().getIntExtra("projectId", 0);
        TitleBarUtils.enableBackNavigation(this);
        initSwipeBack();
    }

    private void setupViewPager() {
        TitileCustomTopView title = (TitileCustomTopView) titleBar.getCenterCustomView()
                .findViewById(R.id.titlebtn_topview);
        // The right title-bar button is hidden, leaving the centre tab view as the title bar's
        // control.
        titleBar.getRightImageButton().setVisibility(View.GONE);
        final List<Fragment> fragments = getFragments();
        title.setTitles(tabTitles, getResources().getString(R.string.to_be_visited));
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        title.setViewPager(viewPager);
        // Allowing as many off-screen pages as there are fragments keeps every tab's fragment
        // alive while the user swipes.
        viewPager.setOffscreenPageLimit(fragments.size());
    }

    private ArrayList<Fragment> getFragments() {
        ArrayList<Fragment> fragment = new ArrayList<>();
        for (JurisdictionEntity ent : jurisdictions) {
            // Only entries with one of these three numbers get a fragment. Any other entry is
            // skipped here, although its short name was still added to tabTitles.
            if (ent.getNo().equals("1080102010100")) {
                // Each fragment receives the same task, child and project ids, plus its own entry
                // id.
                fragment.add(CheckTaskFragment.newInstance("todo", tid, childId, projectId, ent.getId()));
            } else if (ent.getNo().equals("1080102010200")) {
                fragment.add(CheckTaskFragment.newInstance("complete", tid, childId, projectId, ent.getId()));
            } else if (ent.getNo().equals("1080102010300")) {
                fragment.add(CheckTaskFragment.newInstance("expired", tid, childId, projectId, ent.getId()));
            }
        }
        return fragment;
    }
}
