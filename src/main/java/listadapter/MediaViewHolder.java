/*
 * Caches a row's child views by id, so a found view costs one findViewById for the holder's life.
 * The constructor stores the holder as the row view's tag, where an adapter can read it back when
 * the row is reused.
 */
package listadapter;

import android.util.SparseArray;
import android.view.View;

/**
 * The views of one row of a {@link CommonAdapter}. It is kept as the row view's tag, and the child
 * views found by id are cached.
 */
public class MediaViewHolder {

    private final View itemView;
    private final SparseArray<View> views = new SparseArray<>();

    public MediaViewHolder(View itemView) {
        this.itemView = itemView;
        itemView.setTag(this);
    }

    /**
     * The child view with the given id, or null if the row has none.
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        // A null from the cache means either a miss or an id the row lacks. Both fall through to
        // findViewById, so only views that were found save later lookups.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    public View getItemView() {
        return itemView;
    }
}
