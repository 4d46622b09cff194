/*
 * Binds each visit history record to one row: the visit theme name, the visit time and the
 * employee name. Each appears after a label from string resources and uses the base adapter's
 * inherited mContext.
 */
package com.lorsara.kServiceApp.feature.view.ui.common.adapter;

import android.support.annotation.Nullable;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.TaskItemOwnerHistoryEntity;

import java.util.List;

/**
 * @file TaskItemOwnerHistoryAdapter
 * @desc 走访历史记录列表
 */
public class TaskItemOwnerHistoryAdapter extends
        com.chad.library.adapter.base.BaseQuickAdapter<TaskItemOwnerHistoryEntity, com.chad.library.adapter.base.BaseViewHolder> {

    public TaskItemOwnerHistoryAdapter(int layoutResId, @Nullable List<TaskItemOwnerHistoryEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, TaskItemOwnerHistoryEntity item) {
        // Values are appended with string concatenation, so a null field shows as "null" after its
        // label.
        helper.setText(R.id.tv_item_first, mContext.getResources().getString(R.string.history_visited_theme) + item.getName())
                .setText(R.id.tv_item_second, mContext.getResources().getString(R.string.history_visited_time) + item
                        .getVisitTime())
                .setText(R.id.tv_item_third, mContext.getResources().getString(R.string.history_employee) + item.getEmployeeName());

    }
}
