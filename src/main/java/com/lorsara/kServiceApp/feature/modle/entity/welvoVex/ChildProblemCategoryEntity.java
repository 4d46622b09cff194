/*
 * Models a second-level row of the problem category list: an expandable item whose children are
 * divisions. It reports level 1 and item type 1, between the parent row (0) and division rows (2).
 * It has setters for id, name, type and requireTime, which SecondChildProblemCategoryEntity uses
 * to build one from a division.
 */
package com.lorsara.kServiceApp.feature.modle.entity.welvoVex;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A second-level problem category. With children it expands into them; without, choosing it
 * chooses the category.
 */
public class ChildProblemCategoryEntity extends AbstractExpandableItem<SecondChildProblemCategoryEntity>
        implements MultiItemEntity {
    private int id;
    private String name;
    private int parentId;
    private int type;
    private String requireTime;
    /**
     * There is no setter, so a row built from a division keeps the default false and has no
     * children.
     */
    private boolean hasChild;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getParentId() {
        return parentId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRequireTime() {
        return requireTime;
    }

    public void setRequireTime(String requireTime) {
        this.requireTime = requireTime;
    }

    public boolean isHasChild() {
        return hasChild;
    }

    @Override
    public int getLevel() {
        return 1;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
