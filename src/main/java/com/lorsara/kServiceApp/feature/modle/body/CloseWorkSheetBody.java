/*
 * A setter-only body: the close reason and a list of ItemMediaBody, which stays null unless set.
 */
package com.lorsara.kServiceApp.feature.modle.body;

import java.util.List;

/**
 * 关闭工作项参数. The reason for closing a work item, with the uploaded media.
 */
public class CloseWorkSheetBody {

    /**
     * Left unset, the reason stays null.
     */
    private String content;
    private List<ItemMediaBody> medias;

    public void setContent(String content) {
        this.content = content;
    }

    public void setMedias(List<ItemMediaBody> medias) {
        this.medias = medias;
    }
}
