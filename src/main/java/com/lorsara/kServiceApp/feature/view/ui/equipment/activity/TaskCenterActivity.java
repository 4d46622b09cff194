package com.lorsara.kServiceApp.feature.view.ui.equipment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lorsara.arms.base.BaseActivity;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.ui.equipment.fragment.TaskCenterFragment;
import com.lorsara.kServiceApp.feature.view.ui.equipment.fragment.TopTabWithNumberFragment;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.CommonTitleBar;

import app.ui.TitleBarUtils;

import java.util.ArrayList;
import java.util.List;

//工单中心
public class TaskCenterActivity extends BaseActivity implements View.OnClickListener {
    private TopTabWithNumberFragment topTabFragment;

    @BindView(R.id.title_bar)
    CommonTitleBar commonTitleBar;

    private BottomSheetDialog actionDialog;
    private List<Fragment> fragments = new ArrayList<>();


    @Override
    public int getLayoutId2() {
        return R.layout.activity_task_center;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        TitleBarUtils.enableBackNavigation(this);
        TitleBarUtils.setCenterText(this, getString(R.string.eaf_task_center));
        initSwipeBack();
        initPlaceholder();
    }

    private void initSwipeBack() {

        List<String> tabTitles1 = new ArrayList<>();
        Bundle bundle1 = new Bundle();
        bundle1.putString("status", "todo");
        fragments.add(TaskCenterFragment.newInstanceWithArgs(TaskCenterFragment.class, bundle1));
        tabTitles1.add(getString(R.string.eaf_task_todo));
        Bundle bundle2 = new Bundle();
        bundle2.putString("status", "complete");
        fragments.add(TaskCenterFragment.newInstanceWithArgs(TaskCenterFragment.class, bundle2));
        tabTitles1.add(getString(R.string.eaf_task_complete));
        Bundle bundle3 = new Bundle();
        bundle3.putString("status", "closed");
        fragments.add(TaskCenterFragment.newInstanceWithArgs(TaskCenterFragment.class, bundle3));
        tabTitles1.add(getString(R.string.eaf_task_closed));
        topTabFragment = new TopTabWithNumberFragment().setAdapterData(getSupportFragmentManager(), fragments, tabTitles1);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, topTabFragment).commit();
    }

    private void showDownloadDialog() {
        // A new dialog is built on every tap and stored in actionDialog, which onClick dismisses.
        actionDialog = new BottomSheetDialog(this);
        View inflate = LayoutInflater.from(this).inflate(R.layout.download_dialog, null);//加载dialogView
        TextView tv_check_download = inflate.findViewById(R.id.tv_check_download);//查看下载
        TextView tv_select_task = inflate.findViewById(R.id.tv_select_task);//选取任务
        TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);//取消

        //利用BottomSheetDialog展示动作列表
        actionDialog.setContentView(inflate);
        actionDialog.show();

        // The listeners are set after show; all three rows go to this activity's onClick.
        tv_check_download.setOnClickListener(this);
        tv_select_task.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    private void initPlaceholder() {
        TitleBarUtils.setRightText(this, getString(R.string.eaf_task_download));
        // Each tap on the right text view opens a freshly built download sheet.
        commonTitleBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDownloadDialog();
            }
        });
    }


    public void selectTab(int index) {
        // Forwards index with a fixed first argument of 0; initSwipeBack must have set
        // topTabFragment first.
        topTabFragment.setTabNumber(0, index);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_check_download://查看下载
                Intent intent = new Intent(this, MineDownloadActivity.class);
                startActivity(intent);
                break;


            case R.id.tv_select_task://选取任务
                TaskCenterFragment fragment = (TaskCenterFragment) fragments.get(0);
                fragment.setBottomVisible(View.VISIBLE);
                break;


            case R.id.tv_cancel://取消
                break;


            default:

        }
        // Reached for every row, cancel included, so any choice closes the sheet; actionDialog is
        // the sheet most recently shown.
        actionDialog.dismiss();
    }
}
