/*
 * Binds task rows of every origin type for a list whose status is fixed at construction, so all
 * rows share one status label and colour. convert fills the common lines, and bindTypeInfo fills
 * tv_title5 (and, for maintenance, tv_title6) by origin type. The status colour is then applied,
 * and bindStateIcon shows or hides the corner icon from the worksheet state. Tapping a row formats
 * the task URL template with origin type, id, stored token and project id, and opens it in
 * EAFWebActivity.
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

/**
 * 按状态显示的任务列表
 */
public class ZaldaVelStatusAdapter extends BaseQuickAdapter<ZaldaVelItemDataEntity.ItemBean, BaseViewHolder> {

    private Context context;
    private String status;

    public ZaldaVelStatusAdapter(Context context, String status, int layoutResId, @Nullable List<ZaldaVelItemDataEntity.ItemBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, ZaldaVelItemDataEntity.ItemBean item) {
        helper.setText(R.id.tv_title1, "标题：" + item.getDescription());
        helper.setText(R.id.tv_status, getStatusText(status));
        helper.setText(R.id.tv_title2, "责任人：" + item.getEmployeeName());
        helper.setText(R.id.tv_title3, "发布时间：" + item.getCreatedIn());
        helper.setText(R.id.tv_title4, "规定完成时间：" + item.getRequiredTime());

        // Must run on each bind. It resets tv_title6 to hidden before the switch, which keeps a
        // recycled maintenance row from showing its level line under another type.
        bindTypeInfo(helper, item);

        // Completed and pending lists share the orange colour and closed lists use dark grey; any
        // other status keeps the current colour.
        if ("complete".equals(status)) {
            ((TextView) helper.getView(R.id.tv_status)).setTextColor(context.getResources().getColor(R.color.common_button_orange_normal));
        } else if ("todo".equals(status)) {
            ((TextView) helper.getView(R.id.tv_status)).setTextColor(context.getResources().getColor(R.color.common_button_orange_normal));
        } else if ("closed".equals(status)) {
            ((TextView) helper.getView(R.id.tv_status)).setTextColor(context.getResources().getColor(R.color.common_text_gray_dark));
        }

        bindStateIcon(helper, item);

        //打开任务网页
        helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The four values must match eaf_task_url's placeholder order: origin type, id,
                // token, project id. A null stored project id is concatenated as "null".
                String url = ApiUrls.h5Host + String.format(context.getResources().getString(R.string.eaf_task_url),
                        "" + item.getOriginType(),
                        "" + item.getId(),
                        SpUtils.getInstance().getString("k-saas-token"),
                        "" + SpUtils.getInstance().getValue("propertyprojectid"));
                EAFWebActivity.start(context, url);
            }
        });
    }

    /**
     * Returns the localized label for the adapter's status, or an empty string for null or unknown
     * values.
     */
    private String getStatusText(String status) {
        String strStatus = "";
        if ("todo".equals(status)) {
            strStatus = context.getResources().getString(R.string.eaf_task_todo);
        } else if ("complete".equals(status)) {
            strStatus = context.getResources().getString(R.string.eaf_task_complete);
        } else if ("closed".equals(status)) {
            strStatus = context.getResources().getString(R.string.eaf_task_closed);
        }

        return strStatus;
    }

    /**
     * Picks tv_title5's content by origin type. For example, type 2 with 12 points and point
     * string S shows "抄表点：12   S". Type 3 is the only one that also shows tv_title6, and types
     * outside 1 to 6 leave tv_title5's text untouched.
     */
    private void bindTypeInfo(BaseViewHolder helper, ZaldaVelItemDataEntity.ItemBean item) {
        int originType = item.getOriginType();
        helper.getView(R.id.tv_title6).setVisibility(View.GONE);

        switch (originType) {
            case 1://巡检
                helper.setText(R.id.tv_title5, "巡检点：" + item.getPointCount() + "   " + item.getPointCountStr());
                break;
            case 2://抄表
                helper.setText(R.id.tv_title5, "抄表点：" + item.getPointCount() + "   " + item.getPointCountStr());
                break;
            case 3://保养
                helper.setText(R.id.tv_title5, "保养设备：" + item.getDeviceName());
                helper.getView(R.id.tv_title6).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_title6, "保养等级：" + item.getLevelName());

                break;
            case 4://报事
                helper.setText(R.id.tv_title5, "报事地址：" + item.getAreaName());
                break;
            case 5://维修
                helper.setText(R.id.tv_title5, "维修地址：" + item.getAreaName());
                break;
            case 6://告警
                helper.setText(R.id.tv_title5, "告警设备：" + item.getDeviceName());
                break;
        }
    }

    /**
     * Shows iv_status with a state-specific icon for the listed states and hides it otherwise;
     * unlike the detail list, it never touches tv_title5.
     */
    private void bindStateIcon(BaseViewHolder helper, ZaldaVelItemDataEntity.ItemBean item) {
        // States 5, 9 and 21 share the timeout icon, and 14 and 20 share the extension icon. These
        // numbers are mapped differently in ZaldaVelDetailAdapter, where 9 marks a transfer.
        int worksheetState = item.getWorksheetState();
        switch (worksheetState) {
            case 9: //超时
                helper.getView(R.id.iv_status).setVisibility(View.VISIBLE);
                ((ImageView) helper.getView(R.id.iv_status)).setImageResource(R.mipmap.icon_eaf_chaoshi);
                break;
            case 21://超时
                helper.getView(R.id.iv_status).setVisibility(View.VISIBLE);
                ((ImageView) helper.getView(R.id.iv_status)).setImageResource(R.mipmap.icon_eaf_chaoshi);
                break;
            case 16:
                helper.getView(R.id.iv_status).setVisibility(View.VISIBLE);
                ((ImageView) helper.getView(R.id.iv_status)).setImageResource(R.mipmap.icon_eaf_wubao);
                break;
            case 5: //超时
                helper.getView(R.id.iv_status).setVisibility(View.VISIBLE);
                ((ImageView) helper.getView(R.id.iv_status)).setImageResource(R.mipmap.icon_eaf_chaoshi);
                break;
            case 7: //上报
                helper.getView(R.id.iv_status).setVisibility(View.VISIBLE);
                ((ImageView) helper.getView(R.id.iv_status)).setImageResource(R.mipmap.icon_eaf_shangbao);
                break;
            case 14: //延期
                helper.getView(R.id.iv_status).setVisibility(View.VISIBLE);
                ((ImageView) helper.getView(R.id.iv_status)).setImageResource(R.mipmap.icon_eaf_yanqi);
                break;
            case 20: //延期
                helper.getView(R.id.iv_status).setVisibility(View.VISIBLE);
                ((ImageView) helper.getView(R.id.iv_status)).setImageResource(R.mipmap.icon_eaf_yanqi);
                break;

            // Hiding here is what clears an icon left by a previous item in a recycled row.
            default:
                helper.getView(R.id.iv_status).setVisibility(View.GONE);
                break;
        }
    }

}
