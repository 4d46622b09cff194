/*
 * A raw-typed BaseQuickAdapter that passes a layout resource id and an optional item list to the
 * base class; getItemCount returns the base class's count.
 */
package equipment.task;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ZaldaVelSimpleAdapter extends BaseQuickAdapter {
    /**
     * The list is untyped, so items of any class are accepted.
     */
    public ZaldaVelSimpleAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }
}
