/*
 * Carries a worksheet id and its state code as two longs, each settable and readable; the state is
 * stored without interpretation.
 */
package com.lorsara.kServiceApp.feature.modle.entity.eaf;

public class PatrolCompleteResult {
    private long worksheetState;
    private long worksheetId;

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
