/*
 * Pairs a free-text description with a list of ItemMediaBody entries through plain getters and
 * setters; nothing is checked, so either field stays null until set.
 */
package com.lorsara.kServiceApp.feature.modle.body;

import java.util.List;

/**
 * 特殊任务-外盘人员养护任务
 */
public class CompleteItemWorkBody {
    private String description;
    private List<ItemMediaBody> medias;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<ItemMediaBody> getMedias() {
        return medias;
    }

    public void setMedias(List<ItemMediaBody> medias) {
        this.medias = medias;
    }
}
