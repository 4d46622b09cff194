/*
 * Holds one media entry of type, url and sort, fixed at construction; unlike ItemMediaBody it
 * cannot be parcelled.
 */
package com.lorsara.kServiceApp.feature.modle.body;

/**
 * 工单附件参数. One uploaded media file of a work sheet form: its media type, url and position in the
 * upload order.
 */
public class ItemWorksheetMediaBody {

    private int type;
    private String url;
    private int sort;

    public ItemWorksheetMediaBody(int type, String url, int sort) {
        this.type = type;
        this.url = url;
        this.sort = sort;
    }
}
