/*
 * Read-only view of one check standard: no code here assigns the fields, so each getter returns 0
 * or null until the object is filled from outside.
 */
package com.lorsara.kServiceApp.feature.modle.entity;

/**
 * Describe: 检查标准详情. One check standard. The detail screen posts it on the EventBus when a standard
 * is picked, and the forms that wait for the pick read its id and name.
 */
public class CheckStandardEntity {

    private int id;
    private String name;
    /**
     * categoryId and categoryName describe the same category; nothing here checks that they agree.
     */
    private int categoryId;
    private String categoryName;
    private String textStandard;
    private String checkRequirement;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getTextStandard() {
        return textStandard;
    }

    public String getCheckRequirement() {
        return checkRequirement;
    }
}
