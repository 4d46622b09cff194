/*
 * Binds dispatched work-order rows for one list mode, fixed at construction, which decides the
 * status text and action button each row shows. convert fills the shared detail labels by
 * prefixing resource strings to item fields and refills the tag group. It then hands off to
 * updateActionButtons for the mode-specific part. Button taps are only registered with the base
 * adapter's child-click mechanism, and actionText can be changed later to relabel that button.
 */
package app.adapter.complain;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.DistributeLeafletsEntity;
import com.lorsara.lib_ui.widget.MultipleTextViewGroup;

import java.util.List;

import util.StringUtils;
import app.util.LabelText;

/**
 * 分发工单列表
 * 1 = 待分配, 2 = 待审核, 3 = 待完成, 4 = 待评价/完毕, 5 = 待处理驳回
 */

public class DistributeLeafletsAdapter extends BaseQuickAdapter<DistributeLeafletsEntity.EntitiesBean, BaseViewHolder> {
    private Context context;
    /**
     * Read only by updateActionButtons; a value outside 1 to 5 matches no case, so status and
     * button views keep whatever the layout or a previous binding left in them.
     */
    private int mode;
    /**
     * Custom label for button_allocation in modes 1 and 5; when null or empty, the button keeps
     * the text it already has.
     */
    private String actionText;

    public DistributeLeafletsAdapter(int layoutResId, @Nullable List<DistributeLeafletsEntity.EntitiesBean> data, int mode, Context context, String actionText) {
        super(layoutResId, data);
        this.mode = mode;
        this.context = context;
        this.actionText = actionText;
    }

    /**
     * Only rows bound after this call pick up the new label; nothing here triggers a refresh, so
     * the caller must notify the adapter.
     */
    public void setActionText(String actionText) {
        this.actionText = actionText;
    }


    @Override
    protected void convert(BaseViewHolder helper, DistributeLeafletsEntity.EntitiesBean item) {
        helper.setText(R.id.tv_title,context.getResources().getString(R.string.title)+item.getDescription())
                .setText(R.id.tv_build_number,context.getResources().getString(R.string.building_room_number)+item.getBuildingName()+item.getHouseName())
                .setText(R.id.tv_time,context.getResources().getString(R.string.dispatch_publish_time)+item.getCreatedIn())
                .setText(R.id.tv_complete_time,context.getResources().getString(R.string.required_completion_time)+item.getRequiredTime())
                .setText(R.id.tv_area,context.getResources().getString(R.string.complaint_respective_region)+LabelText.getCategoryName(item.getRangeType()))
                .setText(R.id.tv_resource,context.getResources().getString(R.string.complaint_task_source)+LabelText.getReportSourceName(item.getOriginType()));
        // Hidden for every mode before the mode branch runs; mode 1 hides it again.
        helper.getView(R.id.tv_person_liable).setVisibility(View.GONE);
        MultipleTextViewGroup multipleTextView = helper.getView(R.id.tv_multiauto);
        // Cleared before refilling because rows are recycled; without this, an item with null tags
        // would keep the previous item's tags.
        multipleTextView.clearTextViews();
        if (item.getTag()!=null){
            multipleTextView.setTextViews(item.getTag());
        }
        updateActionButtons(helper,item);
    }
    private void updateActionButtons(BaseViewHolder helper, DistributeLeafletsEntity.EntitiesBean item){
        switch (mode){
            case 1: // 待分配
                // Registers the button so taps reach the adapter's child-click listener, where the
                // caller decides what the action does.
                helper.addOnClickListener(R.id.button_allocation);
                helper.getView(R.id.tv_person_liable).setVisibility(View.GONE);
                helper.getView(R.id.button_allocation).setVisibility(View.VISIBLE);
                if (!StringUtils.isEmpty(actionText)){
                    helper.setText(R.id.button_allocation,actionText);
                }
                break;
            case 2: // 待审核
                helper.getView(R.id.button_allocation).setVisibility(View.GONE);
                helper.setText(R.id.textView_status, LabelText.getReviewStatusText(item.getShowState()));
                break;
            case 3: // 待完成
                // Modes 3 and 4 reveal tv_number and reuse it for the finish time; mode 4 shows
                // satisfaction text instead of the review status.
                helper.setText(R.id.textView_status, LabelText.getReviewStatusText(item.getShowState()))
                        .setText(R.id.tv_number,context.getResources().getString(R.string.finish_time)+item.getCompleteTime());
                helper.getView(R.id.tv_number).setVisibility(View.VISIBLE);
                helper.getView(R.id.button_allocation).setVisibility(View.GONE);
                break;
            case 4: // 待评价
                helper.setText(R.id.textView_status, LabelText.getSatisfactionText(item.getSatisfaction()))
                        .setText(R.id.tv_number,context.getResources().getString(R.string.finish_time)+item.getCompleteTime());
                helper.getView(R.id.tv_number).setVisibility(View.VISIBLE);
                helper.getView(R.id.button_allocation).setVisibility(View.GONE);
                break;
            case 5: //待处理驳回
                // Same button handling as mode 1, but no status text is set and the person-liable
                // view relies on convert having hidden it.
                helper.addOnClickListener(R.id.button_allocation);
                helper.getView(R.id.button_allocation).setVisibility(View.VISIBLE);
                if (!StringUtils.isEmpty(actionText)){
                    helper.setText(R.id.button_allocation,actionText);
                }
                break;
        }
    }
}
