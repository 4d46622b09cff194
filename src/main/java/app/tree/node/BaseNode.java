/*
 * Abstract tree content whose only task is to pick the item type that draws its row.
 */
package app.tree.node;

/**
 * The content of a {@link TreeNode}. Each kind of content names the {@link NodeItemType} that
 * shows it, which gives the row's layout and its toggle, check and click views.
 */
public abstract class BaseNode {

    public abstract NodeItemType getItemType();
}
