/*
 * Pairs a worksheet id with a state code, both longs with plain getters and setters; it holds the
 * same two values as PatrolCompleteResult.
 */
package com.lorsara.kServiceApp.feature.modle.entity.eaf;

public class WorkSheetCompleteResult {
    private long worksheetId;
    private long worksheetState;

    public long getWorksheetId() {
        return worksheetId;
    }

    public void setWorksheetId(long worksheetId) {
        this.worksheetId = worksheetId;
    }

    public long getWorksheetState() {
        return worksheetState;
    }

    public void setWorksheetState(long worksheetState) {
        this.worksheetState = worksheetState;
    }
}
