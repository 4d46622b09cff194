package com.lorsara.kServiceApp.feature.modle.entity.oderSheet;

import adapter.ListItem;

/**
 * Every instance reports item type 1, whatever its contents.
 */
public class OwnerHistoryEntity  implements ListItem {
    @Override
    public int getItemType() {
        return 1;
    }
}
