/*
 * Section list entry holding a String. The two-argument constructor makes a header row, and the
 * one-argument constructor makes a content row.
 */
package com.lorsara.kServiceApp.feature.view.ui.common.adapter;

/**
 * @file StringSectionEntity
 */
public class StringSectionEntity extends com.chad.library.adapter.base.entity.SectionEntity<String> {
    public StringSectionEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public StringSectionEntity(String s) {
        super(s);
    }
}
