/*
 * Holds one tag name string, read through its getter; there is no setter.
 */
package com.lorsara.kServiceApp.feature.modle.entity.oderSheet;

/**
 * A tag of a resident, shown in the owner history.
 */
public class ResidentTagOwnerEntity {
    private String tagName;

    public String getTagName() {
        return tagName;
    }
}
