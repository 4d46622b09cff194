/*
 * Keeps a tree of TreeNode objects as the flat row list a RecyclerView shows, with expand,
 * collapse and check handling per row. flatten builds visibleNodes by walking the roots
 * depth-first and descending only into expanded nodes. Single toggles edit visibleNodes in place
 * and report exact ranges, while expandAll and collapseAll snapshot the list, change it, and let
 * DiffUtil work out the row changes. Row types come from the NodeItemType list, matched by layout
 * id. Subclasses supply the four abstract callbacks that draw state and react to clicks.
 */
package app.tree;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.tree.node.NodeItemType;
import app.tree.node.TreeNode;

import java.util.ArrayList;
import java.util.List;

public abstract class ExpandableTreeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Roots as given by the caller; only the constructor and setData read this list, to rebuild
     * visibleNodes.
     */
    protected List<TreeNode> rootNodes = new ArrayList<>();
    /**
     * Flattened rows in display order; the adapter position of a node is its index here, so every
     * insert or remove must be matched by a notify call.
     */
    protected List<TreeNode> visibleNodes = new ArrayList<>();

    /**
     * Row types; a node's type is matched to one of these by comparing layout ids.
     */
    private List<? extends NodeItemType> itemTypes = new ArrayList<>();

    // indentation width per depth level
    private int indentWidth = 30;
    // allow sync parent check
    private boolean syncParents = false;

    /**
     * Bundle keys shared by getChangePayload, which writes them, and the payload onBindViewHolder,
     * which reads them.
     */
    private static final String EXPAND_KEY = "expand";
    private static final String CHECK_KEY = "check";
    // holder of the last toggled or clicked item
     private NodeItemType.NodeHolder itemListener;

    public ExpandableTreeAdapter(List<TreeNode> rootNodes, List<? extends NodeItemType> itemTypes) {
        this.itemTypes = itemTypes;
        this.rootNodes = rootNodes;
        // A null root list leaves visibleNodes empty until setData is called.
        if (rootNodes != null) {
            rebuildVisible(rootNodes);
        }
    }

    public void setItemListener(NodeItemType.NodeHolder itemListener) {
        this.itemListener = itemListener;
    }

    public NodeItemType.NodeHolder getItemListener() {
        return itemListener;
    }

    public ExpandableTreeAdapter(List<? extends NodeItemType> itemTypes) {
        this(null, itemTypes);
    }

    public void setData(List<TreeNode> rootNodes) {

        this.rootNodes = rootNodes;

        // flatten returns at once on null, so setData(null) just empties the rows.
        rebuildVisible(rootNodes);

        notifyDataSetChanged();
    }

    private void rebuildVisible(List<TreeNode> rootNodes) {
        // Wipe visible nodes and regenerate
        visibleNodes.clear();
        flatten(visibleNodes, rootNodes);
    }
    /**
     * Flatten a list of nodes into a list of visible nodes
     */
    private void flatten(List<TreeNode> visibleNodes, List<TreeNode> nodes) {
        if (nodes == null) return;
        for (TreeNode node : nodes) {
            // Add the node
            visibleNodes.add(node);
            // If expanded, add children
            if (node.isExpanded()) {
                flatten(visibleNodes, node.getChildren());
            }
        }
    }
    @Override
    public int getItemViewType(int position) {

        // The layout id doubles as the view type, so onCreateViewHolder can inflate it directly.
        return visibleNodes.get(position).getItemType().getLayoutId();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(viewType, parent, false);

        // Needs at least one item type; the first type's holder is the fallback, and the loop
        // below replaces it with the holder of the last type whose layout id matches.
        RecyclerView.ViewHolder holder = itemTypes.get(0).creatViewHolder(view);

        for (NodeItemType itemType : itemTypes) {
            if (itemType.getLayoutId() == viewType) {
                holder = itemType.creatViewHolder(view);
            }
        }
        return holder;
    }

    /**
     * Binds a full row: indent, the type's own binding, then click listeners for whichever of the
     * toggle, check and click view ids the type sets to nonzero. With the default width of 30, a
     * node at depth 2 gets 60 px of left padding.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // set default indent padding
        holder.itemView.setPadding(
                visibleNodes.get(position).getDepth() * indentWidth, 0, 0, 0);

        for (NodeItemType itemType : itemTypes) {

            if (itemType.getLayoutId() == visibleNodes.get(position).getItemType().getLayoutId()) {

                itemType.bindViewHolder(holder, position, visibleNodes.get(position));

                // handle expand toggle
                if (itemType.getToggleId() != 0) {
                    ((NodeItemType.NodeHolder) holder)
                            .findViewById(itemType.getToggleId())
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The listeners read holder.getLayoutPosition() at click time
                                    // rather than the bound position, so they still find the right
                                    // node after rows above were inserted or removed.
                                    setItemListener(((NodeItemType.NodeHolder) holder));
                                    // Only records the holder and reports the requested (negated)
                                    // state; changing the tree is left to the subclass, which can
                                    // call toggleExpandCurrent to act on the holder recorded just
                                    // above.
                                    onExpandToggled(((NodeItemType.NodeHolder) holder), view,
                                            !visibleNodes.get(holder.getLayoutPosition()).isExpanded(),
                                                    visibleNodes.get(holder.getLayoutPosition()));

                                }
                            });
                }

                // handle check toggle
                if (itemType.getCheckedId() != 0) {
                    ((NodeItemType.NodeHolder) holder).findViewById(itemType.getCheckedId())
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Holds the node's new checked state, as returned by
                                    // toggleCheck, despite the variable name.
                                    boolean expanded = toggleCheck(visibleNodes.get(holder.getLayoutPosition()));
                                    bindCheckState(((NodeItemType.NodeHolder) holder), view, expanded,
                                            visibleNodes.get(holder.getLayoutPosition()));
                                }

                            });
                }
                if (itemType.getClickId()!= 0) {
                    ((NodeItemType.NodeHolder) holder).findViewById(itemType.getClickId())
                            .setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {

                                    // A plain click also records the holder and reports an expand
                                    // request, just as the toggle view does.
                                    onItemClick((NodeItemType.NodeHolder) holder, v,
                                            visibleNodes.get(holder.getLayoutPosition()));

                                    setItemListener(((NodeItemType.NodeHolder) holder));

                                    onExpandToggled(((NodeItemType.NodeHolder) holder), v,
                                            !visibleNodes.get(holder.getLayoutPosition()).isExpanded(),
                                            visibleNodes.get(holder.getLayoutPosition()));
                                }
                            });
                }
            }
        }
    }
    
    /**
     * Partial bind for payloads built in getChangePayload: only the first payload is read, as a
     * Bundle, and only keys whose view id is nonzero are redrawn. The default super implementation
     * then calls the full onBindViewHolder, so the row is fully rebound as well.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (payloads != null && !payloads.isEmpty()) {
            Bundle change = (Bundle) payloads.get(0);
            TreeNode node = visibleNodes.get(position);

            for (String key : change.keySet()) {
                if (EXPAND_KEY.equals(key) && node.getItemType().getToggleId() != 0) {
                    Boolean expanded = change.getBoolean(key);
                    bindExpandState(((NodeItemType.NodeHolder) holder), ((NodeItemType.NodeHolder) holder)
                            .findViewById(node.getItemType().getToggleId()), expanded, node);
                }

                if (CHECK_KEY.equals(key) && node.getItemType().getCheckedId() != 0) {
                    Boolean V = change.getBoolean(key);
                    bindCheckState(((NodeItemType.NodeHolder) holder), ((NodeItemType.NodeHolder) holder)
                            .findViewById(node.getItemType().getCheckedId()), V, node);
                }
            }
        }
        super.onBindViewHolder(holder, position, payloads);
    }

    /**
     * Toggle a nodes checked state
     */
    private boolean toggleCheck(TreeNode node) {
        // The new state is the inverse of the current one and is applied to the whole subtree; the
        // node is taken from visibleNodes, so nodeIndex is a real row.
        boolean checked = !node.isChecked();
        int nodeIndex = visibleNodes.indexOf(node);

        // Toggle children
        int changedChildren = setSubtreeChecked(node, checked);
        // Notify items that may have changed checked state
        notifyItemRangeChanged(nodeIndex, changedChildren + 1);

        // Start with parent
        TreeNode parent = node.getParent();
        // While we have a parent
        while (parent != null && syncParents) {
            // Get the parents index for notifying
            int parentIdx = visibleNodes.indexOf(parent);
            // Parent takes the same checked state
            parent.setChecked(checked);
            // Notify parent changed
            notifyItemChanged(parentIdx);
            // Climb up the family tree
            parent = parent.getParent();
        }
        return checked;
    }
    /**
     * Set nodes subtree to checked
     *
     */
    private int setSubtreeChecked(TreeNode node, boolean checked) {

        node.setChecked(checked);
        List<TreeNode> children = node.getChildren();

        int count = 0;

        if (node.isExpanded()) {

            count = children.size();
        }
        for (TreeNode child : children) {

        count += setSubtreeChecked(child, checked);
        }

        return count;
    }

    /**
     * Acts on the holder last recorded by a toggle or click listener.
     */
    public void toggleExpandCurrent() {
        toggleExpand(getItemListener());
    }

    /**
     * Toggle a node and refresh to show or hide its children
     */
    public void toggleExpand(NodeItemType.NodeHolder holder) {

        //been expanded or collapsed.
        TreeNode expand = visibleNodes.get(holder.getLayoutPosition());

        boolean expanded = expand.isExpanded();

        // First row after the node, where its children start or will start. A collapsed node at
        // row 4 with two leaf children gets rows 5 and 6 inserted and notified as a range of two.
        int index = visibleNodes.indexOf(expand) + 1;

        // Expand or collapse the node appropriately
        int itemsChanged = 0;
        // The collapse path passes collapseNode true and the expand path relies on insertChildren,
        // so in both cases the node's expanded flag is changed before bindExpandState is told the
        // new state.
        if (expanded) {
            // CollapsedItem all children
            itemsChanged = removeDescendants(expand, true, false);
            // Notify adapter we removed items
            notifyItemRangeRemoved(index, itemsChanged);
        } else {
            // Need to expand children
            itemsChanged = insertChildren(expand, index, false);
            // Notify adapter we added items
            notifyItemRangeInserted(index, itemsChanged);
        }
        // bind state
        bindExpandState(holder, holder.findViewById(visibleNodes.get(holder.getLayoutPosition()).getItemType().getToggleId()),
                !expanded, expand);
    }

    /**
     * Remove all descendants of a node
     */
    private int removeDescendants(TreeNode node, boolean collapseNode, boolean collapseChildren) {

        int count = 0;
        // Nothing to remove from leaf node
        if (!node.isLeaf()) {
            List<TreeNode> children = node.getChildren();
            // Remove the children (all visible nodes)
            count += children.size();
            visibleNodes.removeAll(children);
            // Remove all children of children if children are currently visible
            for (TreeNode child : children) {

                // In a collapse-all pass, expanded children are toggled closed before recursing,
                // so the whole subtree ends up collapsed.
                if (child.isExpanded() && collapseChildren) {
                    child.toggle();
                }

                if (child.isExpanded() || collapseChildren) {

                    count += removeDescendants(child, false, collapseChildren);
                }
            }
        }

        if (collapseNode) {

            node.toggle();
        }

        return count;
    }

    /**
     * @param includeSubExpanded indicates whether or not to add expanded child nodes
     */
    private int insertChildren(TreeNode node, int index, boolean includeSubExpanded) {

        int itemsChanged = 0;

        List<TreeNode> visibleChildren = node.getChildren();

        for (TreeNode child : visibleChildren) {

            if (visibleNodes.indexOf(child) < 0) {

                visibleNodes.add(index + itemsChanged, child);
            }

            itemsChanged++;
            // Iterative over all sub nodes if node is expanded
            if (child.isExpanded() || includeSubExpanded) {

                int subItems = insertChildren(child, index + itemsChanged, includeSubExpanded);

                itemsChanged += subItems;
            }
        }

        if (!node.isExpanded()) {
            // Node is expanded if it wasn't at the beginning of this traversal
            node.toggle();
        }

        return itemsChanged;
    }

    /**
     * Collapses every foldable visible node and animates the result through DiffUtil against a
     * snapshot taken first.
     */
    public void collapseAll() {

        List<TreeNode> oldCopy = prepareCollapse();

        dispatchDiff(oldCopy);
    }



    private List<TreeNode> prepareCollapse() {
        // Remove the descendants of every foldable visible node
        // and collapse the expanded ones

        // Copy before changes for diff
        List<TreeNode> oldCopy = copyNodes(visibleNodes);


        // collectFoldable returns a separate list, so removing rows from visibleNodes here does
        // not disturb the iteration.
        for (TreeNode node : collectFoldable()) {

            // Only nodes now expanded are toggled closed; collapsed ones still have any stray
            // descendant rows removed.
            removeDescendants(node, node.isExpanded(), true);
        }

        return oldCopy;
    }

    public void expandAll() {

        List<TreeNode> oldCopy = prepareExpand();

        dispatchDiff(oldCopy);

    }

    /**
     * Opens every foldable visible node and its whole subtree; the foldable list is taken before
     * any insertion, and nodes revealed on the way are opened inside the recursion.
     */
    private List<TreeNode> prepareExpand() {
        // Insert all descendants of every foldable visible node

        // Copy before changes for diff
        List<TreeNode> oldCopy = copyNodes(visibleNodes);

        // Add All childrens
        for (TreeNode node : collectFoldable()) {

            // The position is looked up again for each node because earlier insertions shift the
            // rows.
            insertChildren(node, visibleNodes.indexOf(node) + 1, true);
        }

        return oldCopy;
    }

    /**
     * Snapshots node state for the diff; when copy throws CloneNotSupportedException the same
     * instance is kept, so that node shows its current flags on both sides of the diff.
     */
    private List<TreeNode> copyNodes(List<TreeNode> original) {

        List<TreeNode> copy = new ArrayList<>();

        for (TreeNode node : original) {
            try {
                copy.add(node.copy());
            } catch (CloneNotSupportedException e) {
                copy.add(node);
            }
        }
        return copy;
    }

    /**
     * Compares the snapshot with the current visibleNodes and sends the moves, inserts, removals
     * and changes to this adapter.
     */
    private void dispatchDiff(final List<TreeNode> oldCopy) {
        // Dispatch diff animations
        DiffUtil.calculateDiff(new DiffUtil.Callback() {

            //the size before the change
            @Override
            public int getOldListSize() {
                return oldCopy.size();
            }

            //the size after the change
            @Override
            public int getNewListSize() {
                return visibleNodes.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                // Rows count as the same item when their item types are equal; a node with a null
                // type never matches.
                return oldCopy.get(oldItemPosition).getItemType() != null
                        && oldCopy.get(oldItemPosition).getItemType().equals(visibleNodes.get(newItemPosition).getItemType());
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                TreeNode oldN = oldCopy.get(oldItemPosition);
                TreeNode newN = visibleNodes.get(newItemPosition);
                // Contents also require equal expanded and checked flags; a mismatch leads to
                // getChangePayload.
                return oldN.getItemType() != null && oldN.getItemType().equals(newN.getItemType())
                        && oldN.isExpanded() == newN.isExpanded()
                        && oldN.isChecked() == newN.isChecked();
            }

            @Nullable
            @Override
            public Object getChangePayload(int oldItemPosition, int newItemPosition) {
                TreeNode oldNode = oldCopy.get(oldItemPosition);
                TreeNode newNode = visibleNodes.get(newItemPosition);

                Bundle bundle = new Bundle();

                if (oldNode.isExpanded() != newNode.isExpanded()) {
                    bundle.putBoolean(EXPAND_KEY, newNode.isExpanded());
                }
                if (oldNode.isChecked() != newNode.isChecked()) {
                    bundle.putBoolean(CHECK_KEY, newNode.isChecked());
                }
                // Returning null when neither flag changed sends an empty payload list, which the
                // payload bind leaves to the full rebind.
                return bundle.size() == 0 ? null : bundle;
            }
        }).dispatchUpdatesTo(ExpandableTreeAdapter.this);
    }
    /**
     * Collect all nodes capable of being expanded/collapsed
     */
    private List<TreeNode> collectFoldable() {

        List<TreeNode> expandable = new ArrayList<>();

        for (TreeNode node : visibleNodes) {

            if (node.isFoldable()) {

                expandable.add(node);
            }
        }

        return expandable;
    }

    /**
     * Called from the row's click view before the expand request is reported.
     */
    public abstract void onItemClick(NodeItemType.NodeHolder holder, View item, TreeNode expand);

    /**
     * Called from the toggle view and the click view with the state the row would switch to.
     */
    public abstract void onExpandToggled(NodeItemType.NodeHolder holder, View toggleButton, boolean isExpand, TreeNode expand);

    /**
     * Draws expansion on the toggle view; called from toggleExpand and from payload binds after
     * expandAll or collapseAll.
     */
    public abstract void bindExpandState(NodeItemType.NodeHolder holder, View toggleButton, boolean isExpand, TreeNode expand);

    /**
     * Draws checked state; called after a check click and from payload binds.
     */
    public abstract void bindCheckState(NodeItemType.NodeHolder holder, View toggleButton, boolean isCheck, TreeNode expand);

    @Override
    public int getItemCount() {

        // Collapsed descendants are absent from visibleNodes, so they take no row.
        return visibleNodes.size();
    }

    public int getIndentWidth() {
        return indentWidth;
    }

    public void setIndentWidth(int indentWidth) {
        // Affects rows bound afterwards; no notify is sent here.
        this.indentWidth = indentWidth;
    }

    public boolean getSyncParents() {
        return syncParents;
    }

    public void setSyncParents(boolean syncParents) {
        // Read on each toggleCheck; when true, checking a node gives its parent, grandparent and
        // every higher ancestor the same state.
        this.syncParents = syncParents;
    }
}
