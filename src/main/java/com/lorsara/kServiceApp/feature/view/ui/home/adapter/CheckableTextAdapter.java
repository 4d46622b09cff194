/*
 * Lists named entries and colours each one by its own check flag, not by a stored selection index.
 * A checked entry gets orange text and the common background on the rr_left view. An unchecked one
 * gets dark gray text on white.
 */
package com.lorsara.kServiceApp.feature.view.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lorsara.kServiceApp.R;
import com.lorsara.lib_ui.widget.wheelpicker.data.DataListEntity;

import listadapter.CommonAdapter;
import listadapter.MediaViewHolder;

import java.util.List;

public class CheckableTextAdapter extends CommonAdapter<DataListEntity> {

    private Context context;
    public CheckableTextAdapter(Context context, List<DataListEntity> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context = context;
    }

    /**
     * Both colour choices are set on every call, so a reused holder never keeps the colours of the
     * entry it showed before. The check flag lives on each DataListEntity, so callers change
     * highlighting by editing the entities.
     */
    @Override
    public void convert(MediaViewHolder holder, int i, DataListEntity dataEntity) {

        TextView textView = (TextView) holder.getView(R.id.textView);
        textView.setText(dataEntity.getName());

        if(dataEntity.isCheck()){
            textView.setTextColor(context.getResources().getColor(R.color.orange));
        }else{
            textView.setTextColor(context.getResources().getColor(R.color.common_text_gray_dark));
        }

        View rrLeft = holder.getView(R.id.rr_left);

        if(dataEntity.isCheck()){
            rrLeft.setBackgroundColor(context.getResources().getColor(R.color.common_bg));
        }else{
            rrLeft.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
    }
}
