/*
 * Splash screen that picks the first real screen. initData(Bundle) makes the status bar immersive,
 * shows the privacy dialog if the clause is not yet agreed, and requests permissions either
 * directly or from the dialog's onAgree. Each permission result (granted, denied or never ask)
 * posts message 0 with a 1500 ms delay; the handler then opens MainActivity if the logged-in flag
 * is set, or LoginActivity otherwise, and finishes this activity. If onAgree is never called, no
 * permissions are requested and no screen is opened.
 */
package com.lorsara.kServiceApp.feature.view;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;

import com.lorsara.arms.base.BaseActivity;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.ui.home.MainActivity;

import db.SpUtils;

import app.constants.AppKeys;
import app.util.ClauseCallback;
import com.lorsara.arms.utils.PermissionUtils;
import app.util.PrivacyClauseDialog;

import app.statusbar.ImmersiveUtil;

import java.util.List;

public class WelcomeActivity extends BaseActivity {


    @Override
    public int getLayoutId2() {
        return R.layout.activity_welcome;
    }

    /*处理跳转的Handler*/
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            Intent intent = new Intent();
            switch (message.what) {
                case 0:
                    // A missing flag reads as false, so a fresh install or a logout goes to
                    // LoginActivity.
                    if (SpUtils.getInstance().getBoolean(AppKeys.loggedInFlag, false)) {
                        intent.setClass(WelcomeActivity.this, MainActivity.class);
                        startActivity(intent);
                    }else {
                        intent.setClass(WelcomeActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                    // Finishing after startActivity takes the splash screen off the back stack.
                    finish();
                    break;
            }
            // Returning true marks the message as handled, including any what other than 0, which
            // is ignored.
            return true;
        }
    });

    @Override
    public void initData(Bundle bundle) {
        initSwipeBack();
        if (PrivacyClauseDialog.isClauseNotAgreed(this)) {
            PrivacyClauseDialog.showPrivacyDialog(this, new ClauseCallback() {
                @Override
                public void onAgree() {
                    requestPermissions();
                }
            });
        } else {
            requestPermissions();
        }
    }

    /**
     * Sets an immersive status bar with light-status-bar styling; nothing is changed if the window
     * is null.
     */
    private void initSwipeBack() {
        Window window = getWindow();
        if (window == null) {
            return;
        }

        ImmersiveUtil.setImmersiveStatusBar(window);
        ImmersiveUtil.setLightStatusBar(window);
    }

    /**
     * All three outcomes post the same delayed message, so navigation goes ahead whatever the user
     * decides about permissions.
     */
    private PermissionUtils.PermissionCallback permissionCallback = new PermissionUtils.PermissionCallback() {
        @Override
        public void onGranted(List<String> list) {
            handler.sendEmptyMessageDelayed(0, 1500);
        }

        @Override
        public void onDenied(List<String> list) {
            handler.sendEmptyMessageDelayed(0, 1500);
        }

        @Override
        public void onNeverAsk(List<String> list) {
            handler.sendEmptyMessageDelayed(0, 1500);
        }
    };

    private void requestPermissions() {
        // All twelve permissions are requested in one call, and the callback receives the lists of
        // names for each outcome.
        PermissionUtils.request(this, permissionCallback,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.CHANGE_WIFI_STATE,
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.WAKE_LOCK,
                Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS
        );
    }
}
