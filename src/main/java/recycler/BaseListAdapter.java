/*
 * A base RecyclerView adapter over a caller-supplied list and one row layout. onCreateViewHolder
 * inflates the layout into an ItemHolder, and onBindViewHolder passes the item at that position to
 * the subclass's convert. The mutators change the list given to the constructor itself and then
 * call notifyDataSetChanged, so the caller's list and the display stay in step.
 */
package recycler;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseListAdapter<T> extends RecyclerView.Adapter {
    private int layoutId;
    private List<T> data;

    /**
     * With this constructor, data stays null and layoutId stays 0, so getItemCount and every list
     * method throw unless a subclass overrides them.
     */
    public BaseListAdapter() {
    }

    public BaseListAdapter(int layoutId, List<T> data) {
        this.layoutId = layoutId;
        this.data = data;
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast holds as long as createHolder returns an ItemHolder.
        bindHolder((ItemHolder) holder, position);
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ItemHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        ItemHolder itemHolder = new ItemHolder(view);
        return itemHolder;
    }

    public void bindHolder(ItemHolder holder, int position) {
        convert(holder, getItem(position), position);
    }

    @Override public int getItemCount() {
        return data.size();
    }

    /**
     * Returns null past the end instead of throwing; a negative position still throws from
     * List.get.
     */
    public T getItem(int position) {
        if (position >= data.size()){
            return null;
        }
        return data.get(position);
    }

    public void add(T t) {
        data.add(t);
        notifyDataSetChanged();
    }

    public void addAll(List<T> t) {
        data.addAll(t);
        notifyDataSetChanged();
    }

    public void replace(T oldT, T newT) {
        // If oldT is absent, indexOf gives -1 and setItem fails with an IndexOutOfBoundsException.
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
        notifyDataSetChanged();
    }

    public abstract void convert(ItemHolder holder, T data, int position);
}
