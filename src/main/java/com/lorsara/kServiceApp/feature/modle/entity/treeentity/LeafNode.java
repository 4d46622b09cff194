/*
 * Makes a NamedNode report one shared LeafViewBinder, held static final, so all leaf rows use the
 * same binder instance.
 */
package com.lorsara.kServiceApp.feature.modle.entity.treeentity;

import app.tree.node.NodeItemType;

/**
 * Content of a leaf row of the tree. LeafViewBinder draws it.
 */
public class LeafNode<T> extends NamedNode<T> {

    private static final LeafViewBinder ITEM_TYPE = new LeafViewBinder();

    public LeafNode(String name) {
        super(name);
    }

    public LeafNode(String name, T data) {
        super(name, data);
    }

    @Override
    public NodeItemType getItemType() {
        return ITEM_TYPE;
    }
}
