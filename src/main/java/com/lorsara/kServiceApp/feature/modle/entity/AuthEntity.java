/*
 * Holds module and page lists of ModuleEntity. The getters return the stored list itself, or null
 * if it was never filled, and there are no setters.
 */
package com.lorsara.kServiceApp.feature.modle.entity;

import java.util.ArrayList;

/**
 * Describe: 权限信息
 */
public class AuthEntity {
    private ArrayList<ModuleEntity> modulelist;
    private ArrayList<ModuleEntity> pagelist;

    public ArrayList<ModuleEntity> getModulelist() {
        return modulelist;
    }

    public ArrayList<ModuleEntity> getPagelist() {
        return pagelist;
    }
    
}
