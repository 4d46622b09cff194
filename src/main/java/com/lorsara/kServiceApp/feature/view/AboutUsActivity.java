/*
 * Shows the app's version name, read from the package manager, under a title bar with back
 * navigation.
 */
package com.lorsara.kServiceApp.feature.view;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.lorsara.arms.base.BaseActivity;
import com.lorsara.kServiceApp.R;

import app.ui.TitleBarUtils;

/**
 * 关于我们: the app's name and installed version.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        TitleBarUtils.enableBackNavigation(this);
        TitleBarUtils.setCenterText(this, getString(R.string.about_us));
        TextView tvVersion = findViewById(R.id.tv_about_version);
        // Stays empty if the package lookup fails, and a null versionName is also turned into an
        // empty string, so the format argument is never null.
        String versionName = "";
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        tvVersion.setText(getString(R.string.about_version, versionName == null ? "" : versionName));
    }
}
