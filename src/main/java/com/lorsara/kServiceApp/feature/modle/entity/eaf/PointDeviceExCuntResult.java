package com.lorsara.kServiceApp.feature.modle.entity.eaf;

/**
 * Row of the query EafPlanPointDeviceDao.queryPointDeviceExCount: how many devices of a work sheet
 * are to do, normal and in error.
 */
public class PointDeviceExCuntResult {
    private String ext1;
    private String ext2;
    private String ext3;
    private String ext4;
    private int id;
    private String metaCreated;
    private String metaUpdated;
    private int todo;
    private int normal;
    private int error;

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    public void setExt2(String ext2) {
        this.ext2 = ext2;
    }

    public void setExt3(String ext3) {
        this.ext3 = ext3;
    }

    public void setExt4(String ext4) {
        this.ext4 = ext4;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMetaCreated(String metaCreated) {
        this.metaCreated = metaCreated;
    }

    public void setMetaUpdated(String metaUpdated) {
        this.metaUpdated = metaUpdated;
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
