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
        bj.c_2<TaskItemOwnerHistoryEntity, bj.f_2> {

    public TaskItemOwnerHistoryAdapter(int layoutResId, @Nullable List<TaskItemOwnerHistoryEntity> data) {
        super(layoutResId, data);
    }

    /**
     * Rows in order: visit theme name, visit time, employee name. Any null value shows as the text
     * "null".
     */
    @Override
    protected void a(bj.f_2 helper, TaskItemOwnerHistoryEntity item) {
        helper.a(R.id.tv_item_first, p.getResources().getString(R.string.history_visited_theme) + item.getName())
                .a(R.id.tv_item_second, p.getResources().getString(R.string.history_visited_time) + item
                        .getVisitTime())
                .a(R.id.tv_item_third, p.getResources().getString(R.string.history_employee) + item.getEmployeeName());

    }
}
