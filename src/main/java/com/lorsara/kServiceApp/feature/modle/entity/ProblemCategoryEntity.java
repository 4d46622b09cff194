/*
 * Node of a category tree. The child field holds nested nodes, read through getList, so a walk can
 * recurse until a node's list is null or empty. Every value, ids and flags included, is a String
 * with a getter only.
 */
package com.lorsara.kServiceApp.feature.modle.entity;

import java.util.List;

public class ProblemCategoryEntity {

    private String id;
    private String name;
    private String parent_id;
    /**
     * Flags such as is_click and is_complain are Strings, so tests must compare text, not
     * booleans.
     */
    private String is_click;
    private String level;
    private String is_complain;
    private String coid;
    private String syid;
    private String organize_id;
    private String handling_time;
    /**
     * If child was never filled, getList returns null, so check for null before iterating.
     */
    private List<ProblemCategoryEntity> child;

    public List<ProblemCategoryEntity> getList() {
        return child;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getParent_id() {
        return parent_id;
    }

    public String getIs_click() {
        return is_click;
    }

    public String getLevel() {
        return level;
    }

    public String getIs_complain() {
        return is_complain;
    }

    public String getCoid() {
        return coid;
    }
    public String getSyid() {
        return syid;
    }
    public String getOrganize_id() {
        return organize_id;
    }
    public String getHandTime() {
        return handling_time;
    }



}
