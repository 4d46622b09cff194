/*
 * Abstract description of a row for the tree adapter. Subclasses give the view ids and make and
 * bind their holder. Equality by class lets any instance stand for its whole type.
 */
package app.tree.node;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * How one kind of tree row looks: its layout, the ids of the views that toggle expansion, toggle
 * the check and take item clicks (0 for none), and how its holder is made and bound. Two item
 * types of the same class are equal, so a row keeps its identity when its content is rebuilt.
 */
public abstract class NodeItemType<VH extends RecyclerView.ViewHolder> {

    public abstract int getLayoutId();

    public abstract int getToggleId();

    public abstract int getCheckedId();

    public abstract int getClickId();

    public abstract VH creatViewHolder(View itemView);

    public abstract void bindViewHolder(VH holder, int position, TreeNode node);

    @Override
    public boolean equals(Object other) {
        // No field is compared: two instances of one subclass are equal, while a subclass and its
        // superclass are not.
        return other != null && other.getClass() == getClass();
    }

    @Override
    public int hashCode() {
        // Hashes by class as well, so equal item types get the same hash, as equals requires.
        return getClass().hashCode();
    }

    /**
     * A row holder that finds child views by id.
     */
    public static class NodeHolder extends RecyclerView.ViewHolder {

        public NodeHolder(View itemView) {
            super(itemView);
        }

        public View findViewById(int id) {
            // Searches only within this row's view.
            return itemView.findViewById(id);
        }
    }
}
