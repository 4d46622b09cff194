package com.lorsara.kServiceApp.feature.modle.entity.eaf;

import android.arch.persistence.room.Entity;

/**
 * Room table eaf_plan_device_item_sheet: the same columns as EafPointDeviceItem, filled from
 * a JSON copy of the downloaded device items (EafPlanPointDeviceItemSheetDao_Impl).
 */
@Entity(tableName = "eaf_plan_device_item_sheet")
public class EafPlanPointDeviceItemSheet extends EafPointDeviceItem {
}
