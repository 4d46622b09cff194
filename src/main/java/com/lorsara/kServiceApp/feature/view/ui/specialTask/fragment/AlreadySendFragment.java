/*
 * Hosts three list tabs for one task type inside a FragmentInsideView. initViews builds a
 * NeedModificationFragment, an AlreadyQualifiedFragment and an AlreadySendCompletedFragment with
 * the data keys "unqualified", "qualified" and "complete". It hands them to the tab view through
 * the child fragment manager and hides the multi-view container.
 */
package com.lorsara.kServiceApp.feature.view.ui.specialTask.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;

import com.lorsara.arms.base.BaseFragment;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.widget.base.FragmentInsideMultiView;
import com.lorsara.kServiceApp.feature.view.widget.base.FragmentInsideView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class AlreadySendFragment extends BaseFragment {

    @BindView(R.id.fragment_inside_two_view)
    FragmentInsideMultiView fragmentInsideTwoView;
    @BindView(R.id.fragment_inside_view)
    FragmentInsideView fragmentInsideView;
    private List<Fragment> fragments;


    /**
     * Stores the task type and data key under the same argument keys the child fragments use.
     */
    public static AlreadySendFragment newInstance(String taskType,String dataKey) {
        AlreadySendFragment fragment = new AlreadySendFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tasktype", taskType);
        bundle.putString("data_key", dataKey);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initTabs() {
        String taskType = getArguments().getString("tasktype", "");
        String dataKey = getArguments().getString("data_key", "");

        // Every child gets the same task type but its own fixed data key; the children's event
        // handlers compare against these exact strings, so changing one here stops that tab
        // reloading on ItemListEvent.
        fragments = new ArrayList<>();
        NeedModificationFragment needModificationFragment = NeedModificationFragment.newInstance(taskType,"unqualified");
        fragments.add(needModificationFragment);

        AlreadyQualifiedFragment alreadyQualifiedFragment = AlreadyQualifiedFragment.newInstance(taskType,"qualified");
        fragments.add(alreadyQualifiedFragment);

        AlreadySendCompletedFragment alreadySendCompletedFragment = AlreadySendCompletedFragment.newInstance(taskType,"complete");
        fragments.add(alreadySendCompletedFragment);

        // The title array is parallel to the fragments list, so both must keep the same order; the
        // last argument repeats the first title.
        fragmentInsideView.setupFragments(getChildFragmentManager(), fragments, new String[]{"需整改", "已合格", "已完成"}, "需整改");
        fragmentInsideTwoView.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_already_send;
    }

    @Override
    public void initViews(Bundle bundle) {
        initTabs();
    }

}
