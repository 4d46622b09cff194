/*
 * Read-only media type and url; the class assigns neither, so unset values read as 0 and null.
 */
package com.lorsara.kServiceApp.feature.modle.entity;

/**
 * Describe: 巡检记录附件. One media file of a check standard record; type is the media type the photo
 * view shows it with.
 */
public class ItemCheckStandardRecordMediaEntity {

    private int type;
    private String url;

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
