package com.lorsara.kServiceApp.feature.modle.entity.treeentity;

import app.tree.node.BaseNode;
import app.tree.node.NodeItemType;

/**
 * Content of a root row of the tree: the name shown and the data the row stands for.
 * RootViewBinder draws it.
 */
public class RootNode<T> extends BaseNode {

    private static final RootViewBinder ITEM_TYPE = new RootViewBinder();

    private String name;
    private T data;

    /**
     * A row with a name and no data.
     */
    public RootNode(String name) {
        this.name = name;
    }

    public RootNode(String name, T data) {
        this.name = name;
        this.data = data;
    }

    public String getName() {
        return name;
    }

    public T getData() {
        return data;
    }

    @Override
    public NodeItemType getItemType() {
        return ITEM_TYPE;
    }
}
