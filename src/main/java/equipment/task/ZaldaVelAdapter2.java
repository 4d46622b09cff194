/*
 * Binds ZaldaVelItemDataEntity.ItemBean items into list rows showing description, responsible
 * person, creation and required times, and the device name. A status label's text, colour and
 * detail visibility come from the status string fixed at construction. updateStatusIcon then
 * adjusts the status icon and tv_title5 from each item's worksheet state. Tapping the row opens
 * the general task page and tapping the details area opens a record page. Both are H5 URLs built
 * from string templates, the stored token and the project id, and shown in EAFWebActivity.
 */
package equipment.task;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.equipment.ZaldaVelItemDataEntity;
import com.lorsara.kServiceApp.feature.view.ui.equipment.activity.EAFWebActivity;
import app.constants.ApiUrls;
import db.SpUtils;

import java.util.List;

public class ZaldaVelAdapter2 extends BaseQuickAdapter<ZaldaVelItemDataEntity.ItemBean,
        BaseViewHolder> {

    /**
     * Serves both resource lookups and starting EAFWebActivity from the click listeners.
     */
    private Context context;
    private String status;

    public ZaldaVelAdapter2(Context context, String status, int layoutResId,
                                 @Nullable List<ZaldaVelItemDataEntity.ItemBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ZaldaVelItemDataEntity.ItemBean item) {
        helper.setText(R.id.tv_title1, "标题：" + item.getDescription());
        helper.setText(R.id.tv_status, getStatusText(status));
        helper.setText(R.id.tv_title2, "责任人：" + item.getEmployeeName());
        helper.setText(R.id.tv_title3, "发布时间：" + item.getCreatedIn());
        helper.setText(R.id.tv_title4, "规定完成时间：" + item.getRequiredTime());
        helper.setText(R.id.tv_title6, "保养设备：" + item.getDeviceName());
        if ("complete".equals(status)) {
            ((TextView) helper.getView(R.id.tv_status)).setTextColor(context.getResources().getColor
                    (R.color.common_button_orange_normal));
            helper.getView(R.id.ll_view_details).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_title5).setVisibility(View.VISIBLE);
        } else if ("todo".equals(status)) {
            ((TextView) helper.getView(R.id.tv_status)).setTextColor(context.getResources().getColor
                    (R.color.common_button_orange_normal));
            helper.getView(R.id.ll_view_details).setVisibility(View.GONE);
            helper.getView(R.id.tv_title5).setVisibility(View.GONE);

        } else if ("closed".equals(status)) {
            ((TextView) helper.getView(R.id.tv_status)).setTextColor(context.getResources().getColor
                    (R.color.common_text_gray_dark));
            helper.getView(R.id.ll_view_details).setVisibility(View.GONE);
            helper.getView(R.id.tv_title5).setVisibility(View.VISIBLE);
        }
        // Runs last, so its choices win. With status "closed" and worksheet state 5, the branch
        // shows tv_title5 and this call hides it again while showing the icon. With state 9 or 21,
        // the text is filled and stays visible.
        updateStatusIcon(helper, item);
        // Reassigned on every bind so the final item captured by the listener matches the row
        // currently shown.
        helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The task template gets origin type, id, the "k-saas-token" value and the project
                // id, in that order. The result is prefixed with ApiUrls.h5Host.
                String url = ApiUrls.h5Host + String.format(context.getResources().getString(R
                        .string.eaf_task_url), item.getOriginType() + "", item.getId() + "",
                        SpUtils.getInstance().getString("k-saas-token"), SpUtils.getInstance().getValue
                                ("propertyprojectid") + "");
                EAFWebActivity.start(context, url);
            }
        });
        helper.getView(R.id.ll_view_details).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record template takes three arguments: id, token and project id, without the
                // origin type.
                String url = ApiUrls.h5Host + String.format(context.getResources().getString(R
                        .string.eaf_task_record_maintenance_url), item.getId() + "",
                        SpUtils.getInstance().getString("k-saas-token"), SpUtils.getInstance().getValue
                        ("propertyprojectid") + "");
                EAFWebActivity.start(context, url);
            }
        });
    }

    /**
     * Returns an empty string for unknown or null status because equals is called on each literal.
     */
    private String getStatusText(String status) {
        String statusText = "";
        if ("todo".equals(status)) {
            statusText = context.getResources().getString(R.string.eaf_task_todo);
        } else if ("complete".equals(status)) {
            statusText = context.getResources().getString(R.string.eaf_task_complete);
        } else if ("closed".equals(status)) {
            statusText = context.getResources().getString(R.string.eaf_task_closed);
        }
        return statusText;
    }


    /**
     * Chooses which icon resource to show and what, if anything, tv_title5 says. Cases 2, 9, 20
     * and 21 set its text without touching its visibility.
     */
    private void updateStatusIcon(BaseViewHolder helper, ZaldaVelItemDataEntity.ItemBean taskItemDataEntity) {
        switch (taskItemDataEntity.getWorksheetState()) {
            case 1:
            case 3:
            case 11:
            case 12:
            case 13:
            case 15:
            case 16:
            case 17:
            case 19:
            // Every state without a dedicated case, including the listed ones, hides both icon and
            // label.
            default:
                helper.getView(R.id.iv_status).setVisibility(View.GONE);
                helper.getView(R.id.tv_title5).setVisibility(View.GONE);
                break;
            case 2:
                helper.getView(R.id.iv_status).setVisibility(View.GONE);
                helper.setText(R.id.tv_title5, "完成时间：" + taskItemDataEntity.getCompleteTime());
                break;
            // States 5, 8 and 14 show an icon and hide tv_title5.
            case 5:
                helper.getView(R.id.iv_status).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_title5).setVisibility(View.GONE);
                ((ImageView) helper.getView(R.id.iv_status)).setImageResource(R.mipmap.icon_eaf_chaoshi);
                break;
            case 8:
                helper.getView(R.id.iv_status).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_title5).setVisibility(View.GONE);
                ((ImageView) helper.getView(R.id.iv_status)).setImageResource(R.mipmap.icon_eaf_yanqi);
                break;
            // Besides the icon, writes the process time into tv_title5.
            case 9: //已转单
                helper.getView(R.id.iv_status).setVisibility(View.VISIBLE);
                ((ImageView) helper.getView(R.id.iv_status)).setImageResource(R.mipmap.icon_eaf_zhuandan);
                helper.setText(R.id.tv_title5, "转单时间：" + taskItemDataEntity.getProcessTime());
                break;
            case 14:  //已延期
                helper.getView(R.id.iv_status).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_title5).setVisibility(View.GONE);
                ((ImageView) helper.getView(R.id.iv_status)).setImageResource(R.mipmap.icon_eaf_yanqi);
                break;
            // Cases 20 and 21 share the completion-time text and differ only in the icon resource.
            case 20:
                helper.getView(R.id.iv_status).setVisibility(View.VISIBLE);
                ((ImageView) helper.getView(R.id.iv_status)).setImageResource(R.mipmap.icon_eaf_yanqi);
                helper.setText(R.id.tv_title5, "完成时间：" + taskItemDataEntity.getCompleteTime());
                break;
            case 21:
                helper.getView(R.id.iv_status).setVisibility(View.VISIBLE);
                ((ImageView) helper.getView(R.id.iv_status)).setImageResource(R.mipmap.icon_eaf_chaoshi);
                helper.setText(R.id.tv_title5, "完成时间：" + taskItemDataEntity.getCompleteTime());
                break;
        }
    }
}
