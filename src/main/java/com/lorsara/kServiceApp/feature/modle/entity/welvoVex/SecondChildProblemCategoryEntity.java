/*
 * Models a division row of item type 2. It can copy itself into a ChildProblemCategoryEntity when
 * divisions are listed at the second level.
 */
package com.lorsara.kServiceApp.feature.modle.entity.welvoVex;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A work sheet division (GET /maapi/was/worksheetdivisions): the leaf of the problem category
 * picker.
 */
public class SecondChildProblemCategoryEntity implements MultiItemEntity {
    private int id;
    private String name;
    private int type;
    private String requireTime;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getRequireTime() {
        return requireTime;
    }

    /**
     * The same division as a second-level category without children, for a category whose
     * divisions are shown directly under it.
     */
    public ChildProblemCategoryEntity getChildProblemCategoryEntity() {
        // Copies id, name, type and requireTime only. parentId and hasChild stay 0 and false, so
        // the copy is a category without children.
        ChildProblemCategoryEntity entity = new ChildProblemCategoryEntity();
        entity.setId(id);
        entity.setName(name);
        entity.setType(type);
        entity.setRequireTime(requireTime);
        return entity;
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
