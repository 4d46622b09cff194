/*
 * Binds a complaint-sheet list row: labels from string resources are prefixed to the entity's
 * title, times, region, source, responsible person, building and room, and required time, and the
 * entity's tags fill a multi-text group. The viewType given at construction decides, for every row
 * alike, whether the time field shows the approval time with a valid/invalid badge or the
 * application time.
 */
package app.adapter.complain;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.ComplainSheetEntity;
import com.lorsara.lib_ui.widget.MultipleTextViewGroup;

import java.util.List;

public class ComplainSheetAdapter extends BaseQuickAdapter<ComplainSheetEntity.EntitiesBean, BaseViewHolder> {

    private Context context;
    /**
     * Fixed for the adapter's lifetime; value 3 selects the approval-time variant in
     * bindApproveState, any other value the application-time variant.
     */
    private int viewType;

    public ComplainSheetAdapter(Context context, int layoutResId, @Nullable List<ComplainSheetEntity.EntitiesBean> data,int viewType) {
        super(layoutResId, data);
        this.context=context;
        this.viewType=viewType;
    }

    @Override
    protected void convert(BaseViewHolder helper, ComplainSheetEntity.EntitiesBean item) {
        helper.setText(R.id.tv_title, context.getResources().getString(R.string.title)+item.getDescription());

        bindApproveState(helper,item);

        helper.setText(R.id.tv_assign_time, context.getResources().getString(R.string.complaint_publish_time)+item.getCreatedIn());
        helper.setText(R.id.tv_area, context.getResources().getString(R.string.complaint_respective_region)+item.getRangeTypeText());
        helper.setText(R.id.tv_resource, context.getResources().getString(R.string.complaint_task_source)+item.getOriginTypeText());
        helper.setText(R.id.tv_duty_people, context.getResources().getString(R.string.complaint_person_liable)+item.getEmployeeName());
        // Building and house names are joined directly with no separator.
        helper.setText(R.id.tv_build_number, context.getResources().getString(R.string.building_room_number)+item.getBuildingName()+item.getHouseName());
        helper.setText(R.id.tv_require_time, context.getResources().getString(R.string.required_completion_time)+item.getRequiredTime());


        MultipleTextViewGroup multipletextview_1 = (MultipleTextViewGroup) helper.getView(R.id.tv_multiauto);
        // Cleared before filling because the group is reused across rows; without it an entry with
        // a null tag list would still show the tags of a previously bound entry.
        multipletextview_1.clearTextViews();


        if(item.getTag()!=null){
            //设置多个tag
            multipletextview_1.setTextViews(item.getTag());
        }

    }

    private void bindApproveState(BaseViewHolder helper, ComplainSheetEntity.EntitiesBean item){
        if(viewType==3){
            helper.setText(R.id.tv_apply_time, context.getResources().getString(R.string.approval_time)+item.getApproveTime());
            // State 12 shows the badge with the effective text and 13 with the invalid text; any
            // other state hides it, so the badge appears only in the approval-time variant.
            switch (item.getShowState()){
                case 12:
                    helper.setText(R.id.textView_status,context.getResources().getString(R.string.effective_complaints));
                    helper.getView(R.id.textView_status).setVisibility(View.VISIBLE);
                    break;
                case 13:
                    helper.setText(R.id.textView_status,context.getResources().getString(R.string.invalid_complaints));
                    helper.getView(R.id.textView_status).setVisibility(View.VISIBLE);
                    break;
                default:
                    helper.getView(R.id.textView_status).setVisibility(View.GONE);
                    break;
            }
        }else{
            helper.setText(R.id.tv_apply_time, context.getResources().getString(R.string.application_time)+item.getMetaCreated());
        }
    }


}
