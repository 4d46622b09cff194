/*
 * Holds the work sheet id and the paging values of a material list request, read by getters after
 * the page's JSON has filled it.
 */
package com.lorsara.kServiceApp.feature.modle.entity.eaf;

/**
 * Body of the H5 request /eaf/worksheetmaterials, with the lowercase names the page sends.
 */
public class EafWorkSheetMaterialsBody {
    private long worksheetid;
    /**
     * Page number and page size as the page sends them; this class does not check for zero or
     * negative values.
     */
    private int pageindex;
    private int pagesize;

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
