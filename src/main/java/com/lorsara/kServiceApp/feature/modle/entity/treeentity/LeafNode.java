package com.lorsara.kServiceApp.feature.modle.entity.treeentity;

import app.tree.node.BaseNode;
import app.tree.node.NodeItemType;

/**
 * Content of a leaf row of the tree: the name shown and the data the row stands for.
 * LeafViewBinder draws it.
 */
public class LeafNode<T> extends BaseNode {

    private static final LeafViewBinder ITEM_TYPE = new LeafViewBinder();

    private String name;
    private T data;

    /**
     * A row with a name and no data.
     */
    public LeafNode(String name) {
        this.name = name;
    }

    public LeafNode(String name, T data) {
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
