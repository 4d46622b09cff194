/*
 * Node of a department tree whose nested nodes come from child through getList. Every value is a
 * String, hasChild included, and only getters exist.
 */
package com.lorsara.kServiceApp.feature.modle.entity;

import java.util.List;

public class StandardDepartmentEntity {


    private String id;
    private String name;
    private String parent_id;
    /**
     * A String flag that is never checked against child, so test the list itself before walking
     * it; getList returns null when child was never filled.
     */
    private String hasChild;
    private String class_num;
    private String type;
    private List<StandardDepartmentEntity> child;

    public List<StandardDepartmentEntity> getList() {
        return child;
    }

    public String getClass_num() {
        return class_num;
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getHasChild() {
        return hasChild;
    }

    public String getParent_id() {
        return parent_id;
    }


}
