package com.lorsara.kServiceApp.feature.modle.entity.eaf;

/**
 * Row of the query EafPlanPointDao.queryPlanPoint: a plan point with the count of its devices in
 * each state. Field names are the column names set by EafPlanPointDao_Impl and the JSON names the
 * offline H5 page reads.
 */
public class EafPlanPointResult {
    private long id;
    private int todo;
    private int error;
    private int normal;
    private String pointName;
    private int worksheetId;
    private String ext1;
    private String ext2;
    private String ext3;
    private String ext4;
    private String metaCreated;
    private String metaUpdated;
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

    public void setMetaCreated(String metaCreated) {
        this.metaCreated = metaCreated;
    }

    public void setMetaUpdated(String metaUpdated) {
        this.metaUpdated = metaUpdated;
    }

    public void setPointId(int pointId) {
        this.pointId = pointId;
    }
}
