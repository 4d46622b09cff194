/*
 * Read-only type and url; an unset type reads 0, not 2, so it counts as a video.
 */
package com.lorsara.kServiceApp.feature.modle.entity;

/**
 * Describe: 现场照片/视频. One scene media file; type 2 is a picture, any other type a video.
 */
public class SceneMediaEntity {

    private int type;
    private String url;

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
