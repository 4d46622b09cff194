/*
 * Pages project work orders that were published as tasks. Each row is a WorkSheetRow plus a
 * description, a close time and a revisit time, all read-only strings.
 */
package com.lorsara.kServiceApp.feature.modle.entity.oderSheet;

import com.lorsara.kServiceApp.feature.modle.entity.PageData;
import com.lorsara.kServiceApp.feature.modle.entity.worksheet.WorkSheetRow;

/**
 * One page of the project work orders published as tasks.
 */
public class PrjOrderTaskEntity extends PageData<PrjOrderTaskEntity.EntitiesBean> {

    public static class EntitiesBean extends WorkSheetRow {
        private String description;
        /**
         * Both times are strings as received and stay null unless the answer fills them.
         */
        private String closeTime;
        private String revisitTime;

        public String getDescription() {
            return description;
        }

        public String getCloseTime() {
            return closeTime;
        }

        public String getRevisitTime() {
            return revisitTime;
        }
    }
}
