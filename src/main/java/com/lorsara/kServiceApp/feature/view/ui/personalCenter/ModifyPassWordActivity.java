/*
 * Password change screen. onCreate injects the service before the base class builds the screen,
 * and initView sets up the title bar, finds the three fields and wires the button. submit compares
 * the two new entries, builds the request body from the old and new password, and sends it for the
 * stored user id. The shared send helper handles the button, the toasts and closing the screen.
 */
package com.lorsara.kServiceApp.feature.view.ui.personalCenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Button;
import android.widget.EditText;

import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.body.ModifyPasswordBody;

import app.di.ComponentFactory;
import app.injection.module.ActivityModule;
import app.ui.TitleBarUtils;

import db.SpUtils;

/**
 * 修改密码: the old password, the new one twice; the change is sent for the signed-in user
 * (SpUtils "userid"). The server checks the old password.
 */
public class ModifyPassWordActivity extends PersonCenterFormActivity {

    private EditText etOriginalPassword;
    private EditText etNewPassword;
    private EditText etConfirmPassword;
    private Button btnModifyPassword;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The service is injected before the base class builds the screen.
        ComponentFactory.createActivityComponent(new ActivityModule(this)).inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        TitleBarUtils.enableBackNavigation(this);
        TitleBarUtils.setCenterText(this, getString(R.string.modify_password_title));
        etOriginalPassword = findViewById(R.id.et_original_password);
        etNewPassword = findViewById(R.id.et_new_password);
        etConfirmPassword = findViewById(R.id.et_confirm_password);
        btnModifyPassword = findViewById(R.id.btn_modify_password);
        btnModifyPassword.setOnClickListener(v -> submit());
    }

    private void submit() {
        // The new password is used exactly as typed, with no trimming.
        String password = etNewPassword.getText().toString();
        // The only check made on the device is that both new entries are the same; everything else
        // is left to the server's answer.
        if (!password.equals(etConfirmPassword.getText().toString())) {
            ToastUtils.show(getString(R.string.password_not_same));
            return;
        }
        ModifyPasswordBody body = new ModifyPasswordBody();
        // The old password is sent untrimmed, just as the new one is.
        body.setOriginalPwd(etOriginalPassword.getText().toString());
        body.setPassword(password);
        // The user id is read from SpUtils at the moment of the tap, so it is the account stored
        // then.
        send(personCenterService.modifyPassword(SpUtils.getInstance().getString("userid"), body), btnModifyPassword, R.string.modify_password_success);
    }
}
