/*
 * Binds a PrjOrderTaskEntity.EntitiesBean into each row of a BaseQuickAdapter list. Every row gets
 * six labelled texts and its tag chips. Area and source are shown as labels looked up by
 * ServiceAreaNames and ReportChannelNames. When taskType is 5, the row also shows a review status
 * and a single time, which formatTimeByState picks from the entity state. The bound entity is
 * stored as the row view's tag.
 */
package app.task.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.PrjOrderTaskEntity;
import com.lorsara.lib_ui.widget.MultipleTextViewGroup;

import app.lookup.ReportChannelNames;
import app.lookup.ServiceAreaNames;
import app.util.LabelText;

import java.util.List;

public class PrjOrderTaskAdapter extends BaseQuickAdapter<PrjOrderTaskEntity.EntitiesBean, BaseViewHolder> {
    private int taskType;
    private Context context;

    public PrjOrderTaskAdapter(int layoutResId, @Nullable List<PrjOrderTaskEntity.EntitiesBean> data, int taskType, Context context) {
        super(layoutResId, data);
        this.taskType = taskType;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PrjOrderTaskEntity.EntitiesBean item) {
        // The room text joins building name and house name directly. The region and source texts
        // turn numeric codes into labels through the lookup classes.
        helper.setText(R.id.tv_title, context.getResources().getString(R.string.title) + item.getDescription())
                .setText(R.id.tv_room_number, context.getResources().getString(R.string.building_room_number) + item.getBuildingName() + item.getHouseName())
                .setText(R.id.tv_area, context.getResources().getString(R.string.complaint_respective_region) + ServiceAreaNames.getLabel(item.getRangeType()))
                .setText(R.id.tv_receive_time, context.getResources().getString(R.string.required_completion_time) + item.getRequiredTime())
                .setText(R.id.tv_end_time, context.getResources().getString(R.string.dispatch_publish_time) + item.getCreatedIn())
                .setText(R.id.tv_resource, context.getResources().getString(R.string.complaint_task_source) + ReportChannelNames.getLabel(item.getOriginType()));
        TextView textFinishTime = (TextView) helper.getView(R.id.tv_finish_time);
        TextView tvTime = (TextView) helper.getView(R.id.textView_status);
        MultipleTextViewGroup tagGroup = (MultipleTextViewGroup) helper.getView(R.id.tv_multiauto);
        // Clears any chips a recycled holder still has from an earlier item before this item's
        // tags are applied.
        tagGroup.clearTags();

        // Only taskType 5 shows the review status and time. Other types hide the time, while the
        // textView_status visibility is left as it already was.
        if (taskType == 5) {
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(LabelText.getReviewStatusText(item.getShowState()));
            textFinishTime.setText(formatTimeByState(item.getShowState(), item));
            textFinishTime.setVisibility(View.VISIBLE);
        } else {
            textFinishTime.setVisibility(View.GONE);
        }

        // A null or empty tag list leaves the group empty; the clearTags call here repeats the one
        // made above.
        List<String> tags = item.getTag();
        if (tags == null || tags.isEmpty()) {
            tagGroup.clearTags();
        } else {
            tagGroup.setTextViews(tags);
        }
        // Lets code holding the row view get the bound entity back through getTag().
        helper.itemView.setTag(item);
    }

    /**
     * Picks the time label from the state. For example, state 6 gives the close-time label plus
     * getCloseTime(), state 10 gives the revisit label plus getRevisitTime(), and any other state,
     * such as 2, gives the completion label plus getCompleteTime().
     */
    private String formatTimeByState(int state, PrjOrderTaskEntity.EntitiesBean item) {
        switch (state) {
            case 6:
                return context.getResources().getString(R.string.close_time) + item.getCloseTime();
            case 10:
                return context.getResources().getString(R.string.return_visit_time) + item.getRevisitTime();
            default:
                return context.getResources().getString(R.string.complete_time) + item.getCompleteTime();
        }
    }
}
