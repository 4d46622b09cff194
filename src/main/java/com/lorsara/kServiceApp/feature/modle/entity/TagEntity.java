/*
 * Read-only tag; tagName reads null until filled from outside.
 */
package com.lorsara.kServiceApp.feature.modle.entity;

/**
 * Describe: 客户标签. One tag of a customer.
 */
public class TagEntity {

    private String tagName;

    public String getTagName() {
        return tagName;
    }
}
