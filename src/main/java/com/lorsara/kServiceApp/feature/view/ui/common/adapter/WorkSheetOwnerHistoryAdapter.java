/*
 * Binds each work order history record to one row: the question category, the required completion
 * time and the responsible person. Each appears after a label from string resources.
 */
package com.lorsara.kServiceApp.feature.view.ui.common.adapter;

import android.support.annotation.Nullable;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.WorkSheetOwnerHistoryEntity;

import java.util.List;

/**
 * @file WorkSheetOwnerHistoryAdapter
 * @desc 工单历史记录列表
 */
public class WorkSheetOwnerHistoryAdapter extends
        com.chad.library.adapter.base.BaseQuickAdapter<WorkSheetOwnerHistoryEntity, com.chad.library.adapter.base.BaseViewHolder> {

    public WorkSheetOwnerHistoryAdapter(int layoutResId, @Nullable List<WorkSheetOwnerHistoryEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, WorkSheetOwnerHistoryEntity item) {
        // Three chained setText calls fill the fixed first, second and third text views, so
        // changing which value goes where only means swapping the getter and its label.
        helper.setText(R.id.tv_item_first, mContext.getResources().getString(R.string.visited_question_category) + item
                .getCategoryName())
                .setText(R.id.tv_item_second, mContext.getResources().getString(R.string.required_completion_time) + item
                        .getRequireTime())
                .setText(R.id.tv_item_third, mContext.getResources().getString(R.string.responsible_person) + item
                        .getEmployeeName());
    }
}
