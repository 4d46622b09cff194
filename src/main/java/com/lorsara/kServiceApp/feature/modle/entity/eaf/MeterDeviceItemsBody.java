/*
 * Plain holder of the parameters for a paged request scoped to one worksheet, point and device,
 * plus a token string. Each field has a getter and setter and no default beyond Java's, so an
 * unset page index or size stays 0 and the token stays null.
 */
package com.lorsara.kServiceApp.feature.modle.entity.eaf;

public class MeterDeviceItemsBody {
    private String ftokenid;
    private long worksheetid;
    private long pointid;
    private long deviceid;
    /**
     * pageindex and pagesize have no bounds check; any int, including a negative one, is accepted.
     */
    private int pageindex;
    private int pagesize;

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

    public long getPointid() {
        return pointid;
    }

    public void setPointid(long pointid) {
        this.pointid = pointid;
    }

    public long getDeviceid() {
        return deviceid;
    }

    public void setDeviceid(long deviceid) {
        this.deviceid = deviceid;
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
