/*
 * Binds one tree root row: it gives the tree library the row layout and the view ids for the
 * expand toggle, the check box and the click target, and bindViewHolder paints the name, arrow,
 * check icon and background from the node's state. bindViewHolder casts the node data to RootNode,
 * so only nodes holding RootNode data can be shown with this binder.
 */
package com.lorsara.kServiceApp.feature.modle.entity.treeentity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorsara.kServiceApp.R;

import app.tree.node.NodeItemType;
import app.tree.node.TreeNode;

public class RootViewBinder extends NodeItemType<RootViewBinder.ViewHolder> {
    @Override
    public int getLayoutId() {
        return R.layout.item_tree_root;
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

    @Override
    public void bindViewHolder(ViewHolder holder, int position, TreeNode node) {
        ((TextView) holder.findViewById(R.id.tvName)).setText(((RootNode) node.getData()).getName());
        // The arrow is drawn at 90 degrees for an expanded node and at 0 for a collapsed one.
        holder.findViewById(R.id.ivNode).setRotation(node.isExpanded() ? 90 : 0);
        ((ImageView) holder.findViewById(R.id.ivCheck)).setImageResource(node.isChecked() ? R.drawable.ic_checked : R.drawable.ic_uncheck);
        // Checked rows get the gray background and unchecked rows get white, matching the check
        // icon set above.
        holder.findViewById(R.id.llParent).setBackgroundColor(holder.itemView.getContext().getResources().getColor(node.isChecked() ? R.color.gray : R.color.white));
    }

    /**
     * Adds nothing to NodeHolder; it gives the binder's generic parameter a concrete holder class.
     */
    class ViewHolder extends NodeHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
