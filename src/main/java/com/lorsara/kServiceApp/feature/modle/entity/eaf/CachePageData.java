package com.lorsara.kServiceApp.feature.modle.entity.eaf;

import java.util.List;

/**
 * One page of rows read from the local database, in the shape the offline H5 page reads.
 */
public class CachePageData<T> {
    private List<T> entities;
    private int pageIndex;
    private int pageSize;
    private int totalRecords;

    public void setEntities(List<T> entities) {
        this.entities = entities;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }
}
