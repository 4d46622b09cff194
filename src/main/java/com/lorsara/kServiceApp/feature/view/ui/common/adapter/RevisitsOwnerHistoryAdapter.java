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
        bj.c_2<RevisitsOwnerHistoryEntity, bj.f_2> {

    public RevisitsOwnerHistoryAdapter(int layoutResId, @Nullable List<RevisitsOwnerHistoryEntity> data) {
        super(layoutResId, data);
    }

    /**
     * Each row joins a label resource with a value. A null value shows as the text "null", because
     * that is how Java string concatenation renders it.
     */
    @Override
    protected void a(bj.f_2 helper, RevisitsOwnerHistoryEntity item) {
        // Rows in order: revisit date, employee name, revisit name.
        helper.a(R.id.tv_item_first, p.getResources().getString(R.string.history_return_time) + item.getRevisitDate())
                .a(R.id.tv_item_second, p.getResources().getString(R.string.history_return_employee) + item
                        .getEmployeeName())
                .a(R.id.tv_item_third, p.getResources().getString(R.string.history_employee) + item.getRevisitName
                        ());

    }
}
