/*
 * Generic page holder: entities carries the rows of type T, and the three ints describe the page.
 * pageSize can be set but has no getter.
 */
package com.lorsara.kServiceApp.feature.modle.entity;

import java.util.List;

/**
 * One page of a list the server returns: the rows of this page in entities, and totalRecords
 * counting every match. pageIndex and pageSize describe the page held.
 */
public class PageData<T> {

    private int totalRecords;
    private int pageIndex;
    private int pageSize;
    private List<T> entities;

    public int getTotalRecords() {
        return totalRecords;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List<T> getEntities() {
        return entities;
    }

    /**
     * Stores the caller's list reference, not a copy, and getEntities returns that same list.
     */
    public void setEntities(List<T> entities) {
        this.entities = entities;
    }
}
