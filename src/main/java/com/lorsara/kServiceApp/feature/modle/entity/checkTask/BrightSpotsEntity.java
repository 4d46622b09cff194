/*
 * Holds one highlight record: a text content string and a list of attached ItemWorksheetMediaBody
 * items. Both are set and read through plain accessors with no checks, so each value stays null
 * until its setter runs.
 */
package com.lorsara.kServiceApp.feature.modle.entity.checkTask;

import com.lorsara.kServiceApp.feature.modle.body.ItemWorksheetMediaBody;

import java.util.List;

/**
 * 亮点
 */
public class BrightSpotsEntity {

    /**
     * medias : []
     * content : 11
     */

    private List<ItemWorksheetMediaBody> medias;
    private String content;

    public void setMedias(List<ItemWorksheetMediaBody> medias) {
        this.medias = medias;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<ItemWorksheetMediaBody> getMedias() {
        return medias;
    }

    public String getContent() {
        return content;
    }
}
