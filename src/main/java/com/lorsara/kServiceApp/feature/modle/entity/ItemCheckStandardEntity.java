/*
 * Read-only node fields plus a mutable child list; id, parentId and name are never assigned here.
 */
package com.lorsara.kServiceApp.feature.modle.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 检查标准分类. One node of the check standard category tree. The server sends the nodes flat
 * with their parentId; data holds the child nodes the screen attaches to it, and starts empty.
 */
public class ItemCheckStandardEntity {

    private int id;
    private int parentId;
    private String name;
    private List<ItemCheckStandardEntity> data = new ArrayList<>();

    public int getId() {
        return id;
    }

    public int getParentId() {
        return parentId;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the list itself, not a copy, so adding to it attaches children to this node.
     */
    public List<ItemCheckStandardEntity> getData() {
        return data;
    }
}
