/*
 * Holds a user id, three lists of Integer ids and an untyped extras object. Each setter stores the
 * reference it is given, so changes to a list after it is set show through its getter.
 */
package com.lorsara.kServiceApp.feature.modle.entity;

import java.util.List;

/**
 * Describe: base基础信息
 */

public class TokenEntity {
    /**
     * Declared as Object, so callers must cast it or check its runtime type before use.
     */
    private Object extras;

    /**
     * The list elements are Integer objects, so unboxing a null element to int throws
     * NullPointerException.
     */
    private List<Integer> secRoleIds;

    private List<Integer> secSysIds;

    private List<Integer> secOrgIds;

    private int secUserId;

    public int getSecUserId() {
        return secUserId;
    }

    public void setSecUserId(int secUserId) {
        this.secUserId = secUserId;
    }

    public Object getExtras() {
        return extras;
    }

    public void setExtras(Object extras) {
        this.extras = extras;
    }

    public List<Integer> getSecRoleIds() {
        return secRoleIds;
    }

    public void setSecRoleIds(List<Integer> secRoleIds) {
        this.secRoleIds = secRoleIds;
    }

    public List<Integer> getSecSysIds() {
        return secSysIds;
    }

    public void setSecSysIds(List<Integer> secSysIds) {
        this.secSysIds = secSysIds;
    }

    public List<Integer> getSecOrgIds() {
        return secOrgIds;
    }

    public void setSecOrgIds(List<Integer> secOrgIds) {
        this.secOrgIds = secOrgIds;
    }
}
