/*
 * Pairs a description with a list of ItemWorksheetMediaBody entries through plain getters and
 * setters; nothing is validated, so either field stays null until it is set.
 */
package com.lorsara.kServiceApp.feature.modle.body;

import java.util.List;

/**
 * 特殊任务-外盘保洁工单
 */
public class CompleteItemWorksheetBody {
    private String description;
    private List<ItemWorksheetMediaBody> medias;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<ItemWorksheetMediaBody> getMedias() {
        return medias;
    }

    public void setMedias(List<ItemWorksheetMediaBody> medias) {
        this.medias = medias;
    }
}
