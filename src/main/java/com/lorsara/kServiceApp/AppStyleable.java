/*
 * Exposes R.styleable arrays under a second name that widget code reads by index.
 */
package com.lorsara.kServiceApp;

/**
 * The widgets' custom attributes (res/values/attrs_widgets.xml), read by index.
 */
public final class AppStyleable {

    /**
     * These fields point at the same arrays as R.styleable, so an index from either name reads the
     * same attribute.
     */
    public static class ItemStyleables {
        public static final int[] ItemAllTextView = R.styleable.ItemAllTextView;
        public static final int[] ItemTextWriteDescribePhotoView = R.styleable.ItemTextWriteDescribePhotoView;
    }

    /**
     * Static fields are inherited, so AppStyleable.styleable.ItemAllTextView resolves just as
     * R.styleable.ItemAllTextView does.
     */
    public static final class styleable extends ItemStyleables {
    }
}
