/*
 * Sign-in flow: initData binds the fields and a throttled click stream, and each click records the
 * typed account and calls the presenter. The presenter answers through showLoginSuccess or
 * showLoginError. The account field links a request to its result, since the success callback
 * carries only a token.
 */
package com.lorsara.kServiceApp.feature.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.lorsara.arms.base.XDaggerActivity;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.ui.home.MainActivity;

import com.jakewharton.rxbinding2.view.RxView;

import db.SpUtils;

import workitem.presenter.LoginPresenter;

import app.constants.AppKeys;
import app.contract.LoginContract;
import app.di.ComponentFactory;

import java.util.concurrent.TimeUnit;

/**
 * Sign-in screen: account and password go to the presenter on the login button. On success (the
 * presenter has stored the token under "k-saas-token") the logged-in flag and the signed-in account
 * are stored and the home screen opens; on failure the server's message is shown and the screen
 * stays. Opened by WelcomeActivity and, after logout, by SettingActivity with "isSaveUserAccount"
 * true, which fills in the account last signed in.
 */
public class LoginActivity extends XDaggerActivity<LoginPresenter> implements LoginContract.View2 {

    private EditText etAccount;
    private EditText etPassword;
    private Button btnLogin;

    /**
     * The account of the request under way; stored once it has signed in.
     */
    private String account;

    @Override
    public int getLayoutId2() {
        return R.layout.activity_login;
    }

    @Override
    public void handleBundle(Bundle savedInstanceState) {
        // presenter, used by the login button, is set by this injection.
        ComponentFactory.createActivityComponent(getActivityModule()).inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        etAccount = findView(R.id.et_account);
        etPassword = findView(R.id.et_password);
        btnLogin = findView(R.id.btn_login);
        // Defaults to false, so a plain launch leaves the account field empty.
        if (getIntent().getBooleanExtra(AppKeys.saveAccountKey, false)) {
            etAccount.setText(SpUtils.getInstance().getString(AppKeys.userAccountKey));
        }
        // 登录
        registerCallback(RxView.clicks(btnLogin).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> login(o)));
    }

    // 登录
    private void login(Object o) throws Exception {
        // Read at click time: if a second click sends another account before the first one
        // answers, success stores the later account.
        account = etAccount.getText().toString();
        presenter.login2(account, etPassword.getText().toString());
    }

    /**
     * MainActivity reads the account stored under "userAccount" as the key of its per-account
     * "position already chosen" flag; WelcomeActivity reads the logged-in flag.
     */
    @Override
    public void showLoginSuccess(String token) {
        SpUtils.getInstance().put(AppKeys.loggedInFlag, true);
        SpUtils.getInstance().put(AppKeys.userAccountKey, account);
        // Both values are written before MainActivity starts, and finish() removes this screen, so
        // going back from home does not return here.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void showLoginError(String msg) {
        // The screen stays open with its fields filled, so the user can retry at once.
        ToastUtils.show(msg);
    }
}
