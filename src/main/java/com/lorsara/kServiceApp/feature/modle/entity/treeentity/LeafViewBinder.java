/*
 * Reuses BranchViewBinder's binding with the leaf layout and a toggle id of 0, which
 * bindViewHolder treats as no toggle to rotate.
 */
package com.lorsara.kServiceApp.feature.modle.entity.treeentity;

import com.lorsara.kServiceApp.R;

/**
 * Binds leaf tree rows. A leaf has nothing to expand, so it has no toggle view; a click on its
 * name reaches the adapter's onItemClick.
 */
public class LeafViewBinder extends BranchViewBinder {
    @Override
    public int getLayoutId() {
        return R.layout.item_tree_leaf;
    }

    @Override
    public int getToggleId() {
        return 0;
    }
}
