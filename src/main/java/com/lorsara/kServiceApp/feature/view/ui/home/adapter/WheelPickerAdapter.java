/*
 * Renders each DataListEntity as a text row for a list built on CommonAdapter. The checked entry
 * shows an arrow and orange text, while unchecked entries hide the arrow and use dark gray text.
 */
package com.lorsara.kServiceApp.feature.view.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorsara.kServiceApp.R;
import com.lorsara.lib_ui.widget.wheelpicker.data.DataListEntity;
import listadapter.CommonAdapter;
import listadapter.MediaViewHolder;

import java.util.List;

public class WheelPickerAdapter extends CommonAdapter<DataListEntity> {

    private Context context;

    public WheelPickerAdapter(Context context, List<DataListEntity> data, int id) {
        super(context, data, id);
        this.context = context;
    }

    @Override
    public void convert(MediaViewHolder holder, int position, DataListEntity item) {
        TextView textView = (TextView) holder.getView(R.id.textView);
        ImageView imageView = (ImageView) holder.getView(R.id.imageView_arrow);
        // GONE, unlike INVISIBLE, frees the arrow's space in unchecked rows. Both states are
        // written on every call, so the arrow and color always follow isCheck for the item being
        // shown.
        imageView.setVisibility(item.isCheck() ? View.VISIBLE : View.GONE);
        textView.setTextColor(item.isCheck() ? context.getResources().getColor(R.color.orange)
                : context.getResources().getColor(R.color.common_text_gray_dark));
        textView.setText(item.getName());
    }
}
