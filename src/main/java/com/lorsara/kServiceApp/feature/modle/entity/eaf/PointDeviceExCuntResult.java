package com.lorsara.kServiceApp.feature.modle.entity.eaf;

/**
 * Row of the query EafPlanPointDeviceDao.queryPointDeviceExCount: how many devices of a work sheet
 * are to do, normal and in error.
 */
public class PointDeviceExCuntResult extends EafRow {
    private int id;
    private int todo;
    private int normal;
    private int error;

    public void setId(int id) {
        this.id = id;
    }

    public int getTodo() {
        return todo;
    }

    public void setTodo(int todo) {
        this.todo = todo;
    }

    public void setNormal(int normal) {
        this.normal = normal;
    }

    public void setError(int error) {
        this.error = error;
    }
}
