/*
 * Holds the screen category filters and a list of house entries. getMultiItemEntitys turns the
 * house list into MultiItemEntity rows, one per entry, built by that entry's copyWithChildren.
 */
package com.lorsara.kServiceApp.feature.modle.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.lorsara.kServiceApp.feature.view.ui.common.adapter.SelectHouseEntity;

import java.util.ArrayList;

/**
 * Describe: 条件查询
 */
public class SelectEntity {

    private ScreenCategoryEntity screen_category;
    private ArrayList<SelectHouseEntity> house;

    public ArrayList<SelectHouseEntity> getHouse() {
        return house;
    }

    public ScreenCategoryEntity getScreen_category() {
        return screen_category;
    }

    /**
     * Returns null, not an empty list, when house is null or empty. The list is filled, cleared
     * and filled again, so the result holds one copy per house entry in the same order, and
     * copyWithChildren runs twice for each entry.
     */
    public  ArrayList<MultiItemEntity> getMultiItemEntitys() {
        ArrayList<MultiItemEntity> list = new ArrayList<>();

            if (house != null && house.size() != 0) {
                for (SelectHouseEntity houseEntity : house) {
                    list.add(houseEntity.copyWithChildren());
                }
            }else {
                return null;
            }

        list.clear();
        if (house != null && house.size() != 0) {
            for (SelectHouseEntity houseEntity : house) {
                list.add(houseEntity.copyWithChildren());
            }
        }else {
            return null;
        }

        return list;
    }
}
