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
        bj.c_2<SurveyAnswerOwnerHistoryEntity, bj.f_2> {

    public SurveyAnswerOwnerHistoryAdapter(int layoutResId, @Nullable List<SurveyAnswerOwnerHistoryEntity> data) {
        super(layoutResId, data);
    }

    /**
     * Rows in order: survey date, score, investigator. A null date or investigator shows as
     * "null".
     */
    @Override
    protected void a(bj.f_2 helper, SurveyAnswerOwnerHistoryEntity item) {
        // replace swaps every "%" in the label for the score. For example, "Score: %" with 85
        // becomes "Score: 85". A label without "%" shows no score.
        helper.a(R.id.tv_item_first, p.getResources().getString(R.string.history_survey_time) + item.getDate())
                .a(R.id.tv_item_second, p.getResources().getString(R.string.history_survey_score).replace("%",
                        String.valueOf(item.getScore())))
                .a(R.id.tv_item_third, p.getResources().getString(R.string.history_employee) + item.getInvestigator
                        ());
    }
}
