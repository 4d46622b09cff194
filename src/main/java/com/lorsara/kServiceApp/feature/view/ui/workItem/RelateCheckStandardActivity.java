/*
 * Lets the user choose a related check standard from tabs, one tab per standard returned by the
 * service. Standards are requested with page size 10 and level 2. Each returned entity becomes a
 * CheckStandardFragment, created from the entity id, and a page of the ViewPager titled with the
 * entity name. initApiClient runs before the request because the request goes through apiClient.
 * When the entity list is null, no tabs or pages are created.
 */
package com.lorsara.kServiceApp.feature.view.ui.workItem;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.lorsara.arms.base.BaseActivity;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.Api;
import com.lorsara.kServiceApp.feature.modle.entity.ItemCheckStandardEntity;
import com.lorsara.kServiceApp.feature.modle.entity.PageData;
import com.lorsara.kServiceApp.feature.view.ui.workItem.fragment.CheckStandardFragment;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.CommonTitleBar;

import app.network.RetryTransformers;
import app.ui.TitleBarUtils;
import cache.LruMemoryCache;
import storage.RetrofitManager;
import storage.ServiceProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RelateCheckStandardActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.tb_title)
    TabLayout tbTitle;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    private PagerAdapter pagerAdapter;
    private RetrofitManager apiClient;

    @Override
    public int getLayoutId2() {
        return R.layout.activity_relate_standard;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Sets up the title bar first, then the client, and then sends the request that builds the
        // tabs.
        TitleBarUtils.enableBackNavigation(this);
        TitleBarUtils.setCenterText(this, "选择关联标准");
        initApiClient();
        initSwipeBack();
    }


    /**
     * Despite its name, this only sends the standards request and passes a non-null result to
     * setupTabs.
     */
    private void initSwipeBack() {
        apiClient.createService(Api.class)
                .getCheckStandardData(buildParams())
                .compose(RetryTransformers.defaultRetry())
                .compose(bindToLifecycle())
                .subscribe(new ResponseSubscriber(new LoadingSubscriber() {

                    @Override
                    public void onSuccess(Object o) {
                        handleResult((PageData<ItemCheckStandardEntity>) o);
                    }

                    public void handleResult(PageData<ItemCheckStandardEntity> recordEntityPageData) {
                        // A null entity list leaves the pager with no adapter. An empty list gets
                        // through and produces an adapter with zero pages.
                        if (recordEntityPageData.getEntities() == null) {
                            return;
                        }
                        setupTabs(recordEntityPageData);

                    }

                    @Override
                    public void onFail(NetError e) {
                        super.onFail(e);
                        ToastUtils.showToast(e.getMessage());
                    }
                }));
    }

    private void setupTabs(PageData<ItemCheckStandardEntity> recordEntityPageData) {
        List<Fragment> fragments = new ArrayList<>();
        final List<ItemCheckStandardEntity> entities = recordEntityPageData.getEntities();
        for (int i = 0; i < entities.size(); i++) {
            // Concatenating with "" turns the id into the String that newInstance takes.
            fragments.add(CheckStandardFragment.newInstance("" + entities.get(i).getId()));
            // These manually added tabs are replaced when setupWithViewPager repopulates the tab
            // layout from the adapter's page titles.
            tbTitle.addTab(tbTitle.newTab().setText(entities.get(i).getName()));
        }
        // Serves the fragments in the same order as the entities, so position i pairs fragment i
        // with the name of entity i.
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // The page titles are the tab texts that setupWithViewPager uses when it rebuilds
                // the tabs.
                return entities.get(position).getName();
            }
        };
        vpContent.setAdapter(pagerAdapter);
        tbTitle.setupWithViewPager(vpContent);
    }


    private void initApiClient() {
        apiClient = new RetrofitManager(this, LruMemoryCache.getInstance());
        apiClient.setConfig(new ServiceProvider.NetConfig());
    }

    /**
     * Request parameters are a page size of 10 and level 2. No page index is sent.
     */
    private Map<String, Object> buildParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("pagesize", 10);
        params.put("level", 2);
        return params;
    }
}
