/*
 * Binds each survey history record to one row: the survey date, the score and the investigator.
 * Each appears after a label from string resources.
 */
package com.lorsara.kServiceApp.feature.view.ui.common.adapter;

import android.support.annotation.Nullable;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.SurveyAnswerOwnerHistoryEntity;

import java.util.List;

/**
 * @file SurveyAnswerOwnerHistoryAdapter
 * @desc 调研历史记录列表
 */
public class SurveyAnswerOwnerHistoryAdapter extends
        com.chad.library.adapter.base.BaseQuickAdapter<SurveyAnswerOwnerHistoryEntity, com.chad.library.adapter.base.BaseViewHolder> {

    public SurveyAnswerOwnerHistoryAdapter(int layoutResId, @Nullable List<SurveyAnswerOwnerHistoryEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, SurveyAnswerOwnerHistoryEntity item) {
        // The score line does not append the value. It replaces every "%" in the resource text
        // with the score, so a template "Score: %" with score 8 would read "Score: 8".
        helper.setText(R.id.tv_item_first, mContext.getResources().getString(R.string.history_survey_time) + item.getDate())
                .setText(R.id.tv_item_second, mContext.getResources().getString(R.string.history_survey_score).replace("%",
                        String.valueOf(item.getScore())))
                .setText(R.id.tv_item_third, mContext.getResources().getString(R.string.history_employee) + item.getInvestigator
                        ());
    }
}
