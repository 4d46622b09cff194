/*
 * Stores a display name and an optional typed payload for a tree row; subclasses add only the item
 * type. Both fields are set once in a constructor and never changed.
 */
package com.lorsara.kServiceApp.feature.modle.entity.treeentity;

import app.tree.node.BaseNode;

/**
 * Content of a tree row: the name shown and the data the row stands for. Each kind of row
 * (RootNode, BranchNode, LeafNode) names the binder that draws it.
 */
public abstract class NamedNode<T> extends BaseNode {

    private String name;
    private T data;

    /**
     * A row with a name and no data.
     */
    public NamedNode(String name) {
        this.name = name;
    }

    /**
     * The one-argument form leaves data null, so getData must be null-checked for such rows.
     */
    public NamedNode(String name, T data) {
        this.name = name;
        this.data = data;
    }

    public String getName() {
        return name;
    }

    public T getData() {
        return data;
    }
}
