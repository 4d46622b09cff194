/*
 * Carries only the id of the material row the H5 page asks to delete.
 */
package com.lorsara.kServiceApp.feature.modle.entity.eaf;

/**
 * Body of the H5 request /eaf/worksheetmaterial/delete.
 */
public class EafDeleteMaterialBody {
    private long id;

    public long getId() {
        return id;
    }
}
