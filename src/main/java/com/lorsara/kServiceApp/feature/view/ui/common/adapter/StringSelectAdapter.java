/*
 * Shows a plain list of strings and colours the row at selectedPosition orange, leaving every
 * other row grey.
 */
package com.lorsara.kServiceApp.feature.view.ui.common.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.lorsara.kServiceApp.R;

import java.util.List;

/**
 * @file StringSelectAdapter
 */
@Deprecated
public class StringSelectAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<String, com.chad.library.adapter.base.BaseViewHolder> {

    /**
     * Starts at 0, so the first row is highlighted until the caller sets another position.
     */
    private int selectedPosition = 0;
    private Context context;

    public StringSelectAdapter(Context mC, int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.context = mC;
    }

    /**
     * Stores the value without rebinding; visible rows change colour only after a notify call.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_select, item);
        // Both branches set a colour, so a recycled view cannot keep the orange from an earlier
        // row.
        if (helper.getAdapterPosition() == selectedPosition) {
            ((TextView) helper.getView(R.id.tv_select)).setTextColor(context.getResources().getColor(R
                    .color.orange));
        } else {
            ((TextView) helper.getView(R.id.tv_select)).setTextColor(context.getResources().getColor(R
                    .color.common_text_gray_dark));

        }

    }
}
