/*
 * Password-change parameters with setters only: the original password and the new one, each held
 * as a plain string.
 */
package com.lorsara.kServiceApp.feature.modle.body;

/**
 * 修改密码参数
 */

public class ModifyPasswordBody {
    private String originalPwd;
    private String password;

    public void setPassword(String password) {
        this.password = password;
    }

    public void setOriginalPwd(String originalPwd) {
        this.originalPwd = originalPwd;
    }
}
