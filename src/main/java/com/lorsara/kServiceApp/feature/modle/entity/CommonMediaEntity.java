/*
 * Read-only pair of media type and url; unset values read as 0 and null.
 */
package com.lorsara.kServiceApp.feature.modle.entity;

/**
 * Describe: 标准附件. One media file of a check standard; type 2 is a picture and 4 a video.
 */
public class CommonMediaEntity {

    private int type;
    private String url;

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
