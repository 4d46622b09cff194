/*
 * A single field, the state of one work sheet after a batch complete.
 */
package com.lorsara.kServiceApp.feature.modle.entity.eaf;

/**
 * One entry of the answer to PUT /maapi/eaf/worksheet-ex-batch-complete; a worksheetState of 2
 * means the work sheet is complete.
 */
public class BatchCompleteResult {
    /**
     * Held as long; compare it with 2 to tell whether the sheet is complete.
     */
    private long worksheetState;

    public long getWorksheetState() {
        return worksheetState;
    }
}
