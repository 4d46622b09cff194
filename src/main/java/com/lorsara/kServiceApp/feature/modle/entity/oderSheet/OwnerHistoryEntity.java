/*
 * Carries no data and always reports item type 1 for the adapter library's multi-item lists.
 */
package com.lorsara.kServiceApp.feature.modle.entity.oderSheet;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class OwnerHistoryEntity  implements MultiItemEntity {
    @Override
    public int getItemType() {
        return 1;
    }
}
