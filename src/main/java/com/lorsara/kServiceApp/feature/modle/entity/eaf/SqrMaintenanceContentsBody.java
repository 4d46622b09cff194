package com.lorsara.kServiceApp.feature.modle.entity.eaf;

/**
 * Body of the H5 request /sqr/maintenance-contents: the same work sheet id and page as
 * EafWorkSheetMaterialsBody.
 */
public class SqrMaintenanceContentsBody extends EafWorkSheetMaterialsBody {
}
