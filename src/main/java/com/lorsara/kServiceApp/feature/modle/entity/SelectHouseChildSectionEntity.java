/*
 * Row of a sectioned option list: either a header built from a label or an item wrapping one
 * SelectHouseChildEntity. Each row also carries a group type number and a checked flag, both set
 * by callers.
 */
package com.lorsara.kServiceApp.feature.modle.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

import com.lorsara.kServiceApp.feature.view.ui.common.adapter.SelectHouseChildEntity;

import java.io.Serializable;

public class SelectHouseChildSectionEntity extends SectionEntity<SelectHouseChildEntity> implements Serializable {
    /**
     * Stays 0 until setGroupType is called; header rows built by ScreenCategoryEntity.toSection
     * never get one, so they read 0.
     */
    private int groupType;
    /**
     * Starts unchecked, and only setCheck changes it.
     */
    private boolean isCheck =false;
    public SelectHouseChildSectionEntity(SelectHouseChildEntity object) {
        super(object);
    }

    public SelectHouseChildSectionEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }


    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public int getGroupType() {
        return groupType;
    }

    public  boolean isCheck(){
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
