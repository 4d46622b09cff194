/*
 * Pages dispatch centre rows through PageData. Each row is a WorkSheetRow extended with a
 * description and a satisfaction code.
 */
package com.lorsara.kServiceApp.feature.modle.entity.oderSheet;

import com.lorsara.kServiceApp.feature.modle.entity.PageData;
import com.lorsara.kServiceApp.feature.modle.entity.worksheet.WorkSheetRow;

/**
 * One page of the dispatch centre list (work sheets waiting to be dispatched or dispatched).
 */
public class DistributeLeafletsEntity extends PageData<DistributeLeafletsEntity.EntitiesBean> {

    public static class EntitiesBean extends WorkSheetRow {
        private String description;
        /**
         * An int code that reads 0 unless set, the Java default.
         */
        private int satisfaction;

        public String getDescription() {
            return description;
        }

        public int getSatisfaction() {
            return satisfaction;
        }
    }
}
