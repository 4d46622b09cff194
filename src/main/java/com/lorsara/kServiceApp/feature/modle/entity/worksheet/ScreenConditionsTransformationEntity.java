/*
 * Flattens one condition value into a Serializable row holding the value, its label, and the
 * parent condition's name and key.
 */
package com.lorsara.kServiceApp.feature.modle.entity.worksheet;

import java.io.Serializable;

/**
 * One value of a filter condition, with the name and key of its condition, as a row of the filter
 * dialog. The key and value are the query parameter the row stands for.
 */
public class ScreenConditionsTransformationEntity implements Serializable {
    private String name;
    private String value;
    private String parentName;
    private String key;

    /**
     * The fourth argument is stored as key. parentName has no getter, so it is kept but never read
     * through this class.
     */
    public ScreenConditionsTransformationEntity(String name, String value, String parentName, String parentKey) {
        this.name = name;
        this.value = value;
        this.parentName = parentName;
        this.key = parentKey;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }
}
