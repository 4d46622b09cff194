package com.lorsara.kServiceApp.feature.modle.entity.treeentity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorsara.kServiceApp.R;

import app.tree.node.NodeItemType;
import app.tree.node.TreeNode;

/**
 * Binds leaf tree rows. A leaf has nothing to expand, so it has no toggle view; a click on its
 * name reaches the adapter's onItemClick.
 */
public class LeafViewBinder extends NodeItemType<LeafViewBinder.ViewHolder> {
    @Override
    public int getLayoutId() {
        return R.layout.item_tree_leaf;
    }

    @Override
    public int getToggleId() {
        return 0;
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
     * The node data must be a LeafNode. A checked row gets the checked icon and a gray background.
     */
    @Override
    public void bindViewHolder(ViewHolder holder, int position, TreeNode node) {
        ((TextView) holder.findViewById(R.id.tvName)).setText(((LeafNode) node.getData()).getName());
        ((ImageView) holder.findViewById(R.id.ivCheck)).setImageResource(node.isChecked() ? R.drawable.ic_checked : R.drawable.ic_uncheck);
        holder.findViewById(R.id.llParent).setBackgroundColor(holder.itemView.getContext().getResources().getColor(node.isChecked() ? R.color.gray : R.color.white));
    }

    class ViewHolder extends NodeHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
