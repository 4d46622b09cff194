package com.lorsara.kServiceApp.feature.modle.entity.treeentity;

import app.tree.node.BaseNode;
import app.tree.node.NodeItemType;

/**
 * Content of a branch row of the tree: the name shown and the data the row stands for.
 * BranchViewBinder draws it.
 */
public class BranchNode<T> extends BaseNode {

    private static final BranchViewBinder ITEM_TYPE = new BranchViewBinder();

    private String name;
    private T data;

    /**
     * A row with a name and no data.
     */
    public BranchNode(String name) {
        this.name = name;
    }

    public BranchNode(String name, T data) {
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
