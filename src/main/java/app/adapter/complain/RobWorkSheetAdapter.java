/*
 * Binds grab-order rows. Every row gets title, project, room, publish time, region and source
 * labels plus a tag group. Mode 0 adds a grab control with a countdown; any other mode hides that
 * control. Only mode 0 rows register btn_rob with the base adapter's child-click mechanism.
 * Resource strings come from the base adapter's mContext rather than from a Context passed in.
 */
package app.adapter.complain;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.RobWorkSheetEntity;
import com.lorsara.kServiceApp.feature.view.widget.RobButton;
import com.lorsara.lib_ui.widget.MultipleTextViewGroup;

import java.util.List;

import app.util.LabelText;

/**
 * 抢单工单列表
 * mode = 0 待抢, 其他 = 抢到
 */

public class RobWorkSheetAdapter extends BaseQuickAdapter<RobWorkSheetEntity, BaseViewHolder> {
    private int mode;

    public RobWorkSheetAdapter(int layoutResId, @Nullable List<RobWorkSheetEntity> data, int mode) {
        super(layoutResId, data);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, RobWorkSheetEntity item) {
        helper.setText(R.id.tv_title, mContext.getResources().getString(R.string.title)+item.getDescription())
                .setText(R.id.tv_project_name, mContext.getResources().getString(R.string.rob_project_name)+item.getPropertyProjectName())
                .setText(R.id.tv_build_number, mContext.getResources().getString(R.string.building_room_number)+item.getBuildingName()+item.getHouseName())
                .setText(R.id.tv_issue_time,mContext.getResources().getString(R.string.complaint_publish_time)+item.getCreatedIn())
                .setText(R.id.tv_area,mContext.getResources().getString(R.string.complaint_respective_region)+ LabelText.getCategoryName(item.getRangeType()))
                .setText(R.id.tv_resource,mContext.getResources().getString(R.string.complaint_task_source)+ LabelText.getReportSourceName(item.getOriginType()));
        MultipleTextViewGroup multipleTextView = helper.getView(R.id.tv_multiauto);
        // Cleared first because rows are recycled; a null tag list then leaves the group empty
        // instead of showing the previous item's tags.
        multipleTextView.clearTextViews();
        if (item.getTag()!=null){
            multipleTextView.setTextViews(item.getTag());
        }
        if (mode==0){
            // The grab control is labelled, re-enabled and its countdown restarted on every bind,
            // starting from the item's getLeftTime() with 1000L as the second argument.
            RobButton robButton = helper.getView(R.id.rbutton);
            robButton.setTag(mContext.getResources().getString(R.string.rob));
            robButton.setButtonEnabled(true);
            robButton.startCountDown(item.getLeftTime(),1000L);
            helper.getView(R.id.ll_rob).setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.btn_rob);
        }else {
            helper.getView(R.id.ll_rob).setVisibility(View.GONE);
        }
    }
}
