/*
 * Binds each revisit history record to one list row. The row has three text views, and each gets a
 * label from string resources followed by the record's revisit date, the employee name or the
 * revisit name. It relies on the base adapter's inherited mContext for resources, so no context is
 * passed in.
 */
package com.lorsara.kServiceApp.feature.view.ui.common.adapter;

import android.support.annotation.Nullable;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.RevisitsOwnerHistoryEntity;

import java.util.List;

/**
 * @file RevisitsOwnerHistoryAdapter
 * @desc 回访历史记录列表
 */
public class RevisitsOwnerHistoryAdapter extends
        com.chad.library.adapter.base.BaseQuickAdapter<RevisitsOwnerHistoryEntity, com.chad.library.adapter.base.BaseViewHolder> {

    public RevisitsOwnerHistoryAdapter(int layoutResId, @Nullable List<RevisitsOwnerHistoryEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, RevisitsOwnerHistoryEntity item) {
        // Each label is joined to its value by plain string concatenation, so a null value shows
        // as the text "null" after the label. The calls are chained because each setText returns
        // the same holder.
        helper.setText(R.id.tv_item_first, mContext.getResources().getString(R.string.history_return_time) + item.getRevisitDate())
                .setText(R.id.tv_item_second, mContext.getResources().getString(R.string.history_return_employee) + item
                        .getEmployeeName())
                .setText(R.id.tv_item_third, mContext.getResources().getString(R.string.history_employee) + item.getRevisitName
                        ());

    }
}
