/*
 * Read-only id and name pair; unset values read as 0 and null.
 */
package com.lorsara.kServiceApp.feature.modle.entity;

/**
 * Describe: 检查标准. One check standard under a category.
 */
public class ItemCheckStandardListEntity {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
