/*
 * Makes a NamedNode report one shared RootViewBinder, held static final, so all root rows use the
 * same binder instance.
 */
package com.lorsara.kServiceApp.feature.modle.entity.treeentity;

import app.tree.node.NodeItemType;

/**
 * Content of a root row of the tree. RootViewBinder draws it.
 */
public class RootNode<T> extends NamedNode<T> {

    private static final RootViewBinder ITEM_TYPE = new RootViewBinder();

    public RootNode(String name) {
        super(name);
    }

    public RootNode(String name, T data) {
        super(name, data);
    }

    @Override
    public NodeItemType getItemType() {
        return ITEM_TYPE;
    }
}
