/*
 * A write-only result row for one plan point, holding per-state device counts that the DAO fills
 * through setters.
 */
package com.lorsara.kServiceApp.feature.modle.entity.eaf;

/**
 * Row of the query EafPlanPointDao.queryPlanPoint: a plan point with the count of its devices in
 * each state. Field names are the column names set by EafPlanPointDao_Impl and the JSON names the
 * offline H5 page reads.
 */
public class EafPlanPointResult extends EafRow {
    private long id;
    private int todo;
    private int error;
    private int normal;
    /**
     * Display name of the point, repeated on each row so the page needs no second lookup.
     */
    private String pointName;
    private int worksheetId;
    private int pointId;

    public void setId(long id) {
        this.id = id;
    }

    public void setTodo(int todo) {
        this.todo = todo;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void setNormal(int normal) {
        this.normal = normal;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public void setWorksheetId(int worksheetId) {
        this.worksheetId = worksheetId;
    }

    public void setPointId(int pointId) {
        this.pointId = pointId;
    }
}
