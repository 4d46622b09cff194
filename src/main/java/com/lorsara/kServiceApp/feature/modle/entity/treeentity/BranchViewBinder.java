/*
 * Supplies the layout and view ids of a branch row and fills that row from a TreeNode: the name,
 * the toggle rotation, the check icon and the background colour. LeafViewBinder inherits
 * bindViewHolder and changes only the layout and toggle id, so any change here also reaches leaf
 * rows.
 */
package com.lorsara.kServiceApp.feature.modle.entity.treeentity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorsara.kServiceApp.R;

import app.tree.node.NodeItemType;
import app.tree.node.TreeNode;

/**
 * Binds branch tree rows, the same way RootViewBinder binds root rows. Its layout must differ from
 * the root's, because the tree adapter tells row kinds apart by layout id. LeafViewBinder binds
 * leaf rows the same way, without a toggle.
 */
public class BranchViewBinder extends NodeItemType<BranchViewBinder.ViewHolder> {
    @Override
    public int getLayoutId() {
        return R.layout.item_tree_branch;
    }

    @Override
    public int getToggleId() {
        return R.id.ivNode;
    }

    @Override
    public int getCheckedId() {
        return R.id.ivCheck;
    }

    @Override
    public int getClickId() {
        return R.id.tvName;
    }

    @Override
    public ViewHolder creatViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * The node data must be a NamedNode. An expanded node turns the toggle arrow 90 degrees, and
     * a checked row gets the checked icon and a gray background.
     */
    @Override
    public void bindViewHolder(ViewHolder holder, int position, TreeNode node) {
        ((TextView) holder.findViewById(R.id.tvName)).setText(((NamedNode) node.getData()).getName());
        // A toggle id of 0, as LeafViewBinder returns, means the row has no toggle view, so the
        // rotation lookup is skipped.
        if (getToggleId() != 0) {
            holder.findViewById(getToggleId()).setRotation(node.isExpanded() ? 90 : 0);
        }
        ((ImageView) holder.findViewById(R.id.ivCheck)).setImageResource(node.isChecked() ? R.drawable.ic_checked : R.drawable.ic_uncheck);
        // The binder looks up tvName, ivCheck and llParent by id, so every layout returned by this
        // class or a subclass must contain all three.
        holder.findViewById(R.id.llParent).setBackgroundColor(holder.itemView.getContext().getResources().getColor(node.isChecked() ? R.color.gray : R.color.white));
    }

    class ViewHolder extends NodeHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
