/*
 * Wraps a single long worksheet id exposed through one getter.
 */
package com.lorsara.kServiceApp.feature.modle.entity.eaf;

public class WorkSheetIdBody {
    private long worksheetid;

    public long getWorksheetid() {
        return worksheetid;
    }

}
