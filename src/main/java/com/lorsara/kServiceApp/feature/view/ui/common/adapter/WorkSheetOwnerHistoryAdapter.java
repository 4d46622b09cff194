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
        bj.c_2<WorkSheetOwnerHistoryEntity, bj.f_2> {

    public WorkSheetOwnerHistoryAdapter(int layoutResId, @Nullable List<WorkSheetOwnerHistoryEntity> data) {
        super(layoutResId, data);
    }

    /**
     * Rows in order: question category, required completion time, responsible person. Any null
     * value is concatenated as the text "null".
     */
    @Override
    protected void a(bj.f_2 helper, WorkSheetOwnerHistoryEntity item) {
        helper.a(R.id.tv_item_first, p.getResources().getString(R.string.visited_question_category) + item
                .getCategoryName())
                .a(R.id.tv_item_second, p.getResources().getString(R.string.required_completion_time) + item
                        .getRequireTime())
                .a(R.id.tv_item_third, p.getResources().getString(R.string.responsible_person) + item
                        .getEmployeeName());
    }
}
