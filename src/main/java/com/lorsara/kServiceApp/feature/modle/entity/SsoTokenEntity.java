/*
 * Holds a bindSso flag and a token string, with getters and setters that store values unchanged.
 * bindSso reads false and token reads null until set.
 */
package com.lorsara.kServiceApp.feature.modle.entity;

/**
 * Describe: sso基础信息
 */
public class SsoTokenEntity {
    private boolean bindSso;

    private String token;

    public boolean isBindSso() {
        return this.bindSso;
    }

    public void setBindSso(boolean bindSso) {
        this.bindSso = bindSso;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
