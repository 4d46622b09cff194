/*
 * Binds project work-order rows for one list mode, chosen at construction, and decides per row
 * which action buttons and status text appear. The host supplies permission flags and button
 * labels through setButtonState. Until then every flag is false and every label empty, so
 * permission-gated buttons stay hidden. convert fills the common detail labels and the tag group,
 * while updateActionButtons combines the mode, the flags and each item's audit or show state to
 * set visibility. Taps are only registered with the base adapter's child-click mechanism, so the
 * caller's listener must tell the buttons apart.
 */
package app.adapter.complain;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.ProjectWorkOrderEntity;
import com.lorsara.lib_ui.widget.MultipleTextViewGroup;

import java.util.List;

import app.util.LabelText;

/**
 * 项目工单列表
 * 1 = 待处理, 2 = 待评价/处理中, 3 = 草稿/待联络, 4 = 待处理驳回列表, 5 = 已完成
 */

public class ProjectWorkOrderAdapter extends BaseQuickAdapter<ProjectWorkOrderEntity.EntitiesBean, BaseViewHolder> {
    private Context context;
    private int mode;
    /**
     * Flags and labels for the complete, allocate and remind buttons; each flag gates its button
     * together with the item's state.
     */
    private boolean canComplete;
    private String completeText = "";
    private boolean canAllocate;
    private String allocateText = "";
    private boolean canRemind;
    private String remindText = "";

    public ProjectWorkOrderAdapter(Context context, int mode, int layoutResId, @Nullable List<ProjectWorkOrderEntity.EntitiesBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.mode = mode;
    }

    /**
     * Affects only rows bound afterwards; the caller must refresh the list for rows already on
     * screen to change.
     */
    public void setButtonState(boolean canComplete, String completeText,
                               boolean canAllocate, String allocate,
                               boolean canRemind, String remind){
        this.canComplete = canComplete;
        this.canAllocate = canAllocate;
        this.canRemind = canRemind;
        this.completeText = completeText;
        this.allocateText = allocate;
        this.remindText = remind;
    }


    @Override
    protected void convert(BaseViewHolder helper, ProjectWorkOrderEntity.EntitiesBean item) {
        helper.setText(R.id.tv_title,context.getResources().getString(R.string.title)+item.getDescription())
                .setText(R.id.tv_build_number,context.getResources().getString(R.string.building_room_number)+item.getBuildingName()+item.getHouseName())
                .setText(R.id.tv_issue_time,context.getResources().getString(R.string.complaint_publish_time)+item.getCreatedIn())
                .setText(R.id.tv_required_time,context.getResources().getString(R.string.required_completion_time)+item.getRequiredTime())
                .setText(R.id.tv_complete_time,context.getResources().getString(R.string.finish_time)+item.getCompleteTime())
                .setText(R.id.tv_area,context.getResources().getString(R.string.complaint_respective_region)+LabelText.getCategoryName(item.getRangeType()))
                .setText(R.id.tv_resource,context.getResources().getString(R.string.complaint_task_source)+LabelText.getReportSourceName(item.getOriginType()));

        updateActionButtons(helper,item);
        MultipleTextViewGroup multipleTextView = helper.getView(R.id.tv_multiauto);
        // Cleared first because rows are recycled; otherwise an item with null tags would show the
        // tags of the row it replaced.
        multipleTextView.clearTextViews();
        if (item.getTag()!=null){
            multipleTextView.setTextViews(item.getTag());
        }
    }

    private void updateActionButtons(BaseViewHolder helper, ProjectWorkOrderEntity.EntitiesBean item){
        switch (mode){
            case 1: // 待处理
                helper.setText(R.id.button_complete,completeText)
                        .setText(R.id.button_allocation,allocateText)
                        .addOnClickListener(R.id.button_allocation) // 此处事件都走点击,可通过状态判断是什么事件,更改按钮内容
                        .addOnClickListener(R.id.button_complete);
                // A button shows only when the item's audit state is 2 and its flag is set; for
                // example, audit state 2 with canComplete true and canAllocate false shows only
                // the complete button.
                helper.getView(R.id.button_complete).setVisibility(item.getAuditState()==2&&canComplete?View.VISIBLE:View.GONE);
                helper.getView(R.id.button_allocation).setVisibility(item.getAuditState()==2&&canAllocate?View.VISIBLE:View.GONE);
                break;
            // Modes 2 and 3 share this branch; only the status check below tells them apart.
            case 2:
            case 3: // 待评价/处理中
                helper.addOnClickListener(R.id.btn_reminder_completion);
                helper.getView(R.id.tv_complete_time).setVisibility(View.GONE);
                helper.getView(R.id.button_allocation).setVisibility(View.GONE);
                helper.getView(R.id.button_complete).setVisibility(View.GONE);
                helper.setText(R.id.btn_reminder_completion,remindText);
                // The remind button depends only on canRemind, not on any item state.
                helper.getView(R.id.btn_reminder_completion).setVisibility(canRemind?View.VISIBLE:View.GONE);

                // Status text appears only in mode 2 for items with show state 3; mode 3 always
                // hides it.
                if (item.getShowState()==3&&mode==2){
                    helper.setText(R.id.textView_status, LabelText.getReviewStatusText(item.getShowState()));
                    helper.getView(R.id.textView_status).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.textView_status).setVisibility(View.GONE);
                }
                break;
            case 4:// 待处理驳回列表
                helper.setText(R.id.button_complete,completeText)
                        .setText(R.id.button_allocation,allocateText)
                        .addOnClickListener(R.id.button_allocation) // 此处事件都走点击,可通过状态判断是什么事件,更改按钮内容
                        .addOnClickListener(R.id.button_complete);
                // Show state 4 replaces both buttons with a fixed status message. Any other state
                // gates the buttons on audit type 1 rather than on the audit state used in mode 1,
                // and always shows the review status.
                if (item.getShowState()==4){
                    helper.getView(R.id.button_complete).setVisibility(View.GONE);
                    helper.getView(R.id.button_allocation).setVisibility(View.GONE);
                    helper.getView(R.id.textView_status).setVisibility(View.VISIBLE);
                    helper.setText(R.id.textView_status, context.getResources().getString(R.string.was_progress_task_audit_tasks));
                }else {
                    helper.getView(R.id.button_complete).setVisibility(item.getAuditType()==1&&canComplete?View.VISIBLE:View.GONE);
                    helper.getView(R.id.button_allocation).setVisibility(item.getAuditType()==1&&canAllocate?View.VISIBLE:View.GONE);
                    helper.setText(R.id.textView_status, LabelText.getReviewStatusText(item.getShowState()));
                    helper.getView(R.id.textView_status).setVisibility(View.VISIBLE);
                }
                break;
            case 5: // 已完成
                // Hides the whole button container, so the flags and labels from setButtonState
                // have no visible effect in this mode.
                helper.getView(R.id.ll_buttons).setVisibility(View.GONE);
                helper.setText(R.id.textView_status, LabelText.getSatisfactionText(item.getSatisfaction()));
                helper.getView(R.id.textView_status).setVisibility(View.VISIBLE);
                break;
        }
    }
}
