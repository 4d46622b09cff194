/*
 * Plain holder of a token, a worksheet id, a point id and paging values for a paged request over
 * one point of a worksheet, with a getter and setter per field.
 */
package com.lorsara.kServiceApp.feature.modle.entity.eaf;

public class MeterReadingDevicesBody {
    /**
     * pointid is an int here while the worksheet id is a long, so a long point id must be narrowed
     * to fit.
     */
    private int pointid;
    private String ftokenid;
    private long worksheetid;
    private int pageindex;
    private int pagesize;


    public int getPointid() {
        return pointid;
    }

    public void setPointid(int pointid) {
        this.pointid = pointid;
    }

    public String getFtokenid() {
        return ftokenid;
    }

    public void setFtokenid(String ftokenid) {
        this.ftokenid = ftokenid;
    }

    public long getWorksheetid() {
        return worksheetid;
    }

    public void setWorksheetid(long worksheetid) {
        this.worksheetid = worksheetid;
    }

    public int getPageindex() {
        return pageindex;
    }

    public void setPageindex(int pageindex) {
        this.pageindex = pageindex;
    }

    public int getPagesize() {
        return pagesize;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }
}
