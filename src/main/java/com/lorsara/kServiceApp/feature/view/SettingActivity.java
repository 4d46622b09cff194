/*
 * Settings screen with four actions: change password, feedback and about-us each open their own
 * activity, and the exit button logs the user out. Content is inflated into the shared refresh
 * layout, as in PersonCenterActivity. Each click stream is throttled to one event per second and
 * handed to registerCallback. Logout clears saved session keys, stops upload and push services,
 * closes the activity stack and opens LoginActivity.
 */
package com.lorsara.kServiceApp.feature.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.lorsara.arms.base.BaseActivity;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.upload_file.UploadService;
import com.lorsara.kServiceApp.feature.view.ui.personalCenter.FeedBackActivity;
import com.lorsara.kServiceApp.feature.view.ui.personalCenter.ModifyPassWordActivity;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemTextWithArrowsView;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.CommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.jakewharton.rxbinding2.view.RxView;

import common.ActivityStack;
import db.SpUtils;

import app.constants.AppKeys;
import app.ui.TitleBarUtils;

import com.lorsara.kServiceApp.feature.jpush.JPushManager;

import java.util.concurrent.TimeUnit;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.atwa_password_amend)
    ItemTextWithArrowsView atwaPasswordAmend;
    @BindView(R.id.itwa_feedback)
    ItemTextWithArrowsView itwaFeedback;
    @BindView(R.id.itwa_about_us)
    ItemTextWithArrowsView itwaAboutUs;
    @BindView(R.id.btn_exit)
    Button btnExit;

    @Override
    public int getLayoutId2() {
        return R.layout.layout_smartrefresh_title_content;
    }

    @Override
    protected void initData() {
        //初始化下拉刷新布局
        SmartRefreshLayout smartRefreshLayout= findViewById(R.id.refreshLayout);
        // Inflated with no parent and added to the refresh layout; views from activity_setting can
        // only be found after this.
        View customView=getLayoutInflater().inflate(R.layout.activity_setting,null);
        smartRefreshLayout.addView(customView);
        // Both refresh gestures are off, so the layout only holds the content.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableRefresh(false);
    }

    @Override
    public void initData(Bundle bundle) {
        TitleBarUtils.enableBackNavigation(this);
        TitleBarUtils.setCenterText(this,"设置");
        // setTag supplies the label text that each row shows.
        atwaPasswordAmend.setTag("修改密码");
        itwaFeedback.setTag("意见反馈");
        itwaAboutUs.setTag("关于我们");
        // 退出登陆
        registerCallback(RxView.clicks(btnExit).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> logout(o)));

        // 打开意见反馈
        registerCallback(RxView.clicks(itwaFeedback).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> openFeedback(o)));

        // 打开关于我们
        registerCallback(RxView.clicks(itwaAboutUs).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> openAboutUs(o)));

        // 打开修改密码
        registerCallback(RxView.clicks(atwaPasswordAmend).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> openModifyPassword(o)));
    }

    // 退出登陆
    private void logout(Object o) throws Exception {
        // Removing AppKeys.loggedInFlag makes the next WelcomeActivity check, which defaults to
        // false, send the user to LoginActivity instead of MainActivity.
        SpUtils.getInstance().remove("propertyprojectid");
        SpUtils.getInstance().remove("villagetitle");
        SpUtils.getInstance().remove(AppKeys.loggedInFlag);
        SpUtils.getInstance().remove("eaf_id");
        //关闭上传服务
        UploadService.getInstance(mActivity).stop();
        JPushInterface.stopPush(this);
        // Runs before LoginActivity is started, so the new login screen is not among the
        // activities being finished.
        ActivityStack.getInstance().finishAll();
        // Resets JPushManager's static counter and flag before release, so a later login starts
        // from zero with push off.
        JPushManager.pushCount = 0;
        JPushManager.pushEnabled = false;
        JPushManager.getInstance().release();
        Intent intent = new Intent(this, LoginActivity.class);
        // Passes isSaveUserAccount as true to the login screen.
        intent.putExtra("isSaveUserAccount", true);
        startActivity(intent);
    }

    // 打开意见反馈
    private void openFeedback(Object o) throws Exception {
        Intent settingIntent=new Intent(this, FeedBackActivity.class);
        startActivity(settingIntent);
    }

    // 打开关于我们
    private void openAboutUs(Object o) throws Exception {
        Intent settingIntent=new Intent(this, AboutUsActivity.class);
        startActivity(settingIntent);
    }

    // 打开修改密码
    private void openModifyPassword(Object o) throws Exception {
        Intent settingIntent=new Intent(this, ModifyPassWordActivity.class);
        startActivity(settingIntent);
    }
}
