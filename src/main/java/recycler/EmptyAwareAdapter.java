/*
 * A RecyclerView adapter that shows a single placeholder row from layout_nodata when its list is
 * null or empty. In that case getItemCount reports 1, getItemViewType marks the position as
 * EMPTY_VIEW_TYPE, createHolder inflates the placeholder as an EmptyViewHolder, and bindHolder
 * skips convert. Once the list has items, every position is a data row built from layoutId and
 * filled by the subclass's convert.
 */
package recycler;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorsara.kServiceApp.R;

import java.util.List;

public abstract class EmptyAwareAdapter<T> extends RecyclerView.Adapter {
    private int layoutId;
    private List<T> data;
    /**
     * The view type depends on the whole list, not on the position, so all rows are either the
     * placeholder or data.
     */
    private final int EMPTY_VIEW_TYPE = 0;
    private final int DATA_VIEW_TYPE  = 1;


    public EmptyAwareAdapter(int layoutId, List<T> data) {
        this.layoutId = layoutId;
        this.data = data;
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ItemHolder) holder, position);
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Type 0 inflates the shared no-data layout; any other type uses this adapter's row layout.
     */
    public ItemHolder createHolder(ViewGroup parent, int viewType) {
        if (viewType == EMPTY_VIEW_TYPE) {
            return new EmptyViewHolder(inflateView(parent, R.layout.layout_nodata));
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            ItemHolder itemHolder = new ItemHolder(view);
            return itemHolder;
        }
    }

    private View inflateView(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    public void bindHolder(ItemHolder holder, int position) {
        if (getItemViewType(position) == EMPTY_VIEW_TYPE) {
            // Placeholder rows carry no item, so convert is never called while the list is empty.
            return;
        }
        convert(holder, getItem(position), position);
    }

    @Override public int getItemViewType(int position) {
        if (data != null && data.size() > 0) {
            return DATA_VIEW_TYPE;
        } else {
            return EMPTY_VIEW_TYPE;
        }
    }

    @Override public int getItemCount() {
        // For example, 3 items give 3 rows, while 0 items or a null list give 1 placeholder row.
        return data != null && data.size() > 0 ? data.size() : 1;
    }

    public T getItem(int position) {
        // bindHolder reaches this only with a non-empty list; a direct call on a null list throws.
        if (position >= data.size()) {
            return null;
        }
        return data.get(position);
    }

    public void add(T t) {
        // Adding the first item turns the placeholder into data rows, because notifyDataSetChanged
        // makes the RecyclerView ask for view types again.
        data.add(t);
        notifyDataSetChanged();
    }

    public void addAll(List<T> t) {
        data.addAll(t);
        notifyDataSetChanged();
    }

    public void replace(T oldT, T newT) {
        int index = data.indexOf(oldT);
        setItem(index, newT);
    }

    public void setItem(int position, T t) {
        data.set(position, t);
        notifyDataSetChanged();
    }

    public void remove(T t) {
        data.remove(t);
        notifyDataSetChanged();
    }

    public void removeAt(int index) {
        data.remove(index);
        notifyDataSetChanged();
    }

    public void replaceAll(List<T> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public boolean contains(T t) {
        return data.contains(t);
    }

    public void clear() {
        data.clear();
        // Emptying the list brings the placeholder row back.
        notifyDataSetChanged();
    }

    public abstract void convert(ItemHolder holder, T t, int position);

    /**
     * Marks the placeholder holder and adds nothing to ItemHolder.
     */
    class EmptyViewHolder extends ItemHolder {

        public EmptyViewHolder(View v) {
            super(v);
        }
    }
}
