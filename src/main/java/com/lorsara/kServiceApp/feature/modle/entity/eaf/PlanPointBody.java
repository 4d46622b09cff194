/*
 * Exposes a token, a worksheet id and paging values through getters only; with no setters or
 * constructor they stay null or zero unless filled some other way.
 */
package com.lorsara.kServiceApp.feature.modle.entity.eaf;

public class PlanPointBody {
    private String ftokenid;
    private long worksheetid;//巡检工单id
    private int pageindex;
    private int pagesize;

    public String getFtokenid() {
        return ftokenid;
    }

    public long getWorksheetid() {
        return worksheetid;
    }

    public int getPageindex() {
        return pageindex;
    }

    public int getPagesize() {
        return pagesize;
    }

}
