/*
 * Binds follow-up work items to rows showing category, required completion time and responsible
 * person, plus an optional coloured status label. Whether the status appears is fixed for each
 * adapter when it is built: the three-argument constructor keeps it hidden, and the four-argument
 * one takes it from the caller.
 */
package customer.visit.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.customerVisited.VisitedItemEntity;

import java.util.List;

public class VisitedItemAdapter extends BaseQuickAdapter<VisitedItemEntity, BaseViewHolder> {

    private Context context;
    /**
     * Defaults to false, so the shorter constructor hides tv_status on every row.
     */
    private boolean showStatus = false;

    public VisitedItemAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<VisitedItemEntity> data) {
        super(layoutResId, data);
        this.context = context;
    }

    public VisitedItemAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<VisitedItemEntity> data, boolean showStatus) {
        super(layoutResId, data);
        this.context = context;
        this.showStatus = showStatus;
    }

    @Override
    protected void convert(BaseViewHolder helper, VisitedItemEntity item) {
        // These values go straight to the views with no label prefix, unlike the other visit
        // adapters.
        helper.setText(R.id.tv_visited_question_category, item.getCategoryName())
                .setText(R.id.tv_required_completion_time, item.getRequireTime())
                .setText(R.id.tv_responsible_person, item.getEmployeeName());

            // Both branches set the status view's visibility explicitly, so a row never depends on
            // what an earlier bind left behind.
            if (showStatus){
                helper.getView(R.id.tv_status).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_status,item.getStateText());
                // Worksheet state 4 colours the status with c_39a75d, state 6 uses the dark gray
                // text colour, and every other state falls back to orange. The text itself always
                // comes from getStateText.
                switch (item.getWorksheetState()){
                    case 4:
                        helper.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.c_39a75d));
                        break;
                    case 6:
                        helper.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.common_text_gray_dark));
                        break;
                    default:
                        helper.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.orange));
                        break;
                }

            }else {
                helper.getView(R.id.tv_status).setVisibility(View.GONE);
            }



    }
}
