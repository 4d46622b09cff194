/*
 * Completion-report submission parameters: a division id, a description and a list of media items.
 * Fill it through the three-argument constructor, or through the no-argument one followed by
 * setters. The medias list is stored by reference, not copied.
 */
package com.lorsara.kServiceApp.feature.modle.body;

import java.util.List;

/**
 * 完工报告提交参数
 */

public class UpCheckStandardBody{
    private int taskItemDivisionId;
    private String description;
    private List<ItemMediaBody> medias;



    /**
     * Leaves taskItemDivisionId at 0 and description and medias null until they are set.
     */
    public UpCheckStandardBody() {
    }

    public UpCheckStandardBody(int taskItemDivisionId, String description, List<ItemMediaBody> medias) {
        this.taskItemDivisionId = taskItemDivisionId;
        this.description = description;
        this.medias = medias;
    }

    public int getTaskItemDivisionId() {
        return taskItemDivisionId;
    }

    public void setTaskItemDivisionId(int taskItemDivisionId) {
        this.taskItemDivisionId = taskItemDivisionId;
    }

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
