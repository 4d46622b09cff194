/*
 * Makes a NamedNode report one shared BranchViewBinder as its item type. Because the binder is
 * static final, every branch row uses the same binder instance.
 */
package com.lorsara.kServiceApp.feature.modle.entity.treeentity;

import app.tree.node.NodeItemType;

/**
 * Content of a branch row of the tree. BranchViewBinder draws it.
 */
public class BranchNode<T> extends NamedNode<T> {

    private static final BranchViewBinder ITEM_TYPE = new BranchViewBinder();

    public BranchNode(String name) {
        super(name);
    }

    public BranchNode(String name, T data) {
        super(name, data);
    }

    @Override
    public NodeItemType getItemType() {
        return ITEM_TYPE;
    }
}
