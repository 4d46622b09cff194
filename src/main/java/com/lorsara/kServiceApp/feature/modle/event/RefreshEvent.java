/*
 * Event carrying a list name fixed at construction and an optional payload set afterwards.
 */
package com.lorsara.kServiceApp.feature.modle.event;

/**
 * 列表刷新事件推送. refreshType names the list that should reload; receivers compare it with
 * their own name. object carries an optional value, such as the id of an uploaded work sheet.
 */
public class RefreshEvent {
    private String refreshType;
    /**
     * Null unless setObject is called; its type is not checked, so receivers cast it themselves.
     */
    private Object object;

    public RefreshEvent(String refreshType) {
        this.refreshType = refreshType;
    }

    public String getRefreshType() {
        return refreshType;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
