/*
 * Adapts a list to rows that all inflate one layout. A row is inflated only when the list view has
 * none to recycle; otherwise the holder tagged on the recycled row is reused. Each getView binds
 * an optional click listener for that position, then passes the holder, the position and the item
 * from getItem to the subclass's convert.
 */
package listadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A ListView / GridView adapter whose rows all use one layout. Subclasses fill a row in
 * {@link #convert(MediaViewHolder, int, Object)}; rows are recycled through their holder. The item
 * passed to convert comes from {@link #getItem(int)}, so a subclass that overrides getItem and
 * getCount (for example to add a trailing "add" cell) gets its own item there. A null list counts
 * as empty.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mData;
    protected int mLayoutId;
    protected LayoutInflater mInflater;

    private OnItemClickListener onItemClickListener;

    public CommonAdapter(Context context, List<T> data, int layoutId) {
        this.mContext = context;
        this.mData = data;
        this.mLayoutId = layoutId;
        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * Once set, a click on any row reports that row's position. convert may still set its own click
     * listener on the row view, which then replaces this one.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        // The list view asks only for positions below getCount, which is 0 for a null list, so a
        // null mData is not read here.
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when items are inserted or removed.
        return position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MediaViewHolder holder;
        if (convertView == null) {
            holder = new MediaViewHolder(mInflater.inflate(mLayoutId, parent, false));
        } else {
            // A recycled row must carry its MediaViewHolder as the view tag.
            holder = (MediaViewHolder) convertView.getTag();
        }
        if (onItemClickListener != null) {
            // The listener is set again on every bind because row views are recycled, and the
            // captured position must match the row's current position.
            holder.getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(position);
                }
            });
        }
        convert(holder, position, (T) getItem(position));
        return holder.getItemView();
    }

    public abstract void convert(MediaViewHolder holder, int position, T item);
}
