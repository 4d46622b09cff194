/*
 * The structure behind the expandable list. Each node holds content, a child list and a link to
 * its parent, and setChildren sets that link. Depth is worked out from the parent chain on every
 * call, and foldability from whether children exist. Expanded and checked are plain flags that the
 * adapter flips; nothing here passes them on to children.
 */
package app.tree.node;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the tree that ExpandableTreeAdapter shows: its content, its children and parent, and
 * whether it is expanded and checked. A new node is collapsed, unchecked and has no children.
 */
public class TreeNode<T extends BaseNode> implements Cloneable {

    private T content;
    private TreeNode parent;
    /**
     * Starts empty rather than null, so isLeaf and getChildren work on a new node.
     */
    private List<TreeNode> children = new ArrayList<>();
    private boolean expanded;
    private boolean checked;

    public TreeNode(T content) {
        this.content = content;
    }

    public T getData() {
        return content;
    }

    /**
     * Same as {@link #getData()}.
     */
    public T getNode() {
        return content;
    }

    /**
     * The item type of the content, which gives the row's layout.
     */
    public NodeItemType getItemType() {
        // Throws NullPointerException if the node was made with null content.
        return content.getItemType();
    }

    public List<TreeNode> getChildren() {
        return children;
    }

    /**
     * Replaces the children and makes this node their parent.
     */
    public void setChildren(List<TreeNode> children) {
        // The given list is kept, not copied, so later changes to it change this node's children.
        this.children = children;
        for (TreeNode child : children) {
            child.parent = this;
        }
    }

    /**
     * Null for a root node.
     */
    public TreeNode getParent() {
        return parent;
    }

    /**
     * 0 for a root node, 1 for its children and so on.
     */
    public int getDepth() {
        // Walks up to the root on each call: a node two levels down gets 0 + 1 + 1 = 2, at a cost
        // that grows with depth.
        return parent == null ? 0 : parent.getDepth() + 1;
    }

    public boolean isLeaf() {
        return children.isEmpty();
    }

    /**
     * Only a node with children can be expanded or collapsed.
     */
    public boolean isFoldable() {
        return !isLeaf();
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Flips the expanded state. ExpandableTreeAdapter calls it on an expanded node to collapse it
     * and, after inserting the children, on a collapsed node to expand it.
     */
    public void toggle() {
        expanded = !expanded;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * A shallow copy: it shares content, parent and children, and keeps the current expanded and
     * checked state.
     */
    @SuppressWarnings("unchecked")
    public TreeNode<T> copy() throws CloneNotSupportedException {
        // Object.clone copies the fields, so the copy's children field is the same list object.
        // TreeNode implements Cloneable, so the declared exception does not arise here.
        return (TreeNode<T>) clone();
    }
}
