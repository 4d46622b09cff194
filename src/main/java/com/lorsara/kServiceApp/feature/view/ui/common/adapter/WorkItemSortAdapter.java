/*
 * Lists work order categories by name and colours the row at selectedPosition orange, leaving
 * every other row grey. The owner moves the highlight by calling setSelectedPosition and then
 * refreshing the list.
 */
package com.lorsara.kServiceApp.feature.view.ui.common.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemSortEntity;

import java.util.List;

/**
 * @file WorkItemSortAdapter
 * @desc 选择工单大类的列表
 */
public class WorkItemSortAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<WorkItemSortEntity, com.chad.library.adapter.base.BaseViewHolder> {

    /**
     * Defaults to 0, so the first category is highlighted before any choice is made.
     */
    private int selectedPosition = 0;
    private Context context;

    public WorkItemSortAdapter(Context mC, int layoutResId, @Nullable List<WorkItemSortEntity> data) {
        super(layoutResId, data);
        this.context = mC;
    }

    /**
     * Only records the position; nothing is redrawn until the adapter is notified.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, WorkItemSortEntity item) {
        helper.setText(R.id.tv_select, item.getName());
        // Compared with the adapter position at bind time. Each branch sets the colour explicitly,
        // because the recycled views are reused.
        if (helper.getAdapterPosition() == selectedPosition) {
            ((TextView) helper.getView(R.id.tv_select)).setTextColor(context.getResources().getColor(R
                    .color.orange));
        } else {
            ((TextView) helper.getView(R.id.tv_select)).setTextColor(context.getResources().getColor(R
                    .color.common_text_gray_dark));

        }

    }
}
