package com.lorsara.kServiceApp.feature.modle.entity;

import listadapter.MenuItem;

/**
 * Describe: 首页数据
 */
public class MenuEntity extends MenuItem<MainEntity> {

    /**
     * Builds a group header row with the given name and no MainEntity.
     */
    public MenuEntity(boolean isGroupHeader, String groupName) {
        super(isGroupHeader, groupName);
    }

    /**
     * Builds a normal row wrapping one MainEntity.
     */
    public MenuEntity(MainEntity item) {
        super(item);
    }
}
