/*
 * Event carrying one settable list name; type stays null until setType is called, and such an
 * event names no list.
 */
package com.lorsara.kServiceApp.feature.modle.event;

/**
 * 工单列表刷新事件推送. type names the list that should reload ("todo", "complete", "closed",
 * "expired"); each list fragment reacts only to its own.
 */
public class WorkSheetItemListEvent {
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
