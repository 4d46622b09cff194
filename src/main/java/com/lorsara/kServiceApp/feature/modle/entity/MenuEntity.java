/*
 * Wraps entries for a sectioned list. One constructor makes a header row labelled groupName; the
 * other wraps a MainEntity as an item row.
 */
package com.lorsara.kServiceApp.feature.modle.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * Describe: 首页数据
 */
public class MenuEntity extends SectionEntity<MainEntity> {

    public MenuEntity(boolean isGroupHeader, String groupName) {
        super(isGroupHeader, groupName);
    }

    public MenuEntity(MainEntity item) {
        super(item);
    }
}
