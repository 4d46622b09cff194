/*
 * Binds each reported-matter work-order item into a row of a BaseQuickAdapter list. The status
 * string given at construction holds for the whole adapter, so every row gets the same status
 * label, status colour and starting visibility for tv_title5 and the details link.
 * bindWorksheetState then adjusts the status icon and tv_title5 per item. Two click listeners on
 * each row build a URL from a string resource template, the item id, a stored token and a stored
 * project id, and open it in EAFWebActivity.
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
 * 描述：报修的 适配器
 */
public class RepairTaskAdapter extends BaseQuickAdapter<ZaldaVelItemDataEntity.ItemBean, BaseViewHolder> {

    private Context context;
    private String status;

    public RepairTaskAdapter(Context context, String status, int layoutResId, @Nullable List<ZaldaVelItemDataEntity.ItemBean> data) {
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
        helper.setText(R.id.tv_title6, "维修地址：" + item.getAreaName());
        if ("complete".equals(status)) {
            ((TextView) helper.getView(R.id.tv_status)).setTextColor(context.getResources().getColor(R.color.common_button_orange_normal));
            helper.getView(R.id.tv_title5).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_view_details).setVisibility(View.VISIBLE);
        } else if ("todo".equals(status)) {
            ((TextView) helper.getView(R.id.tv_status)).setTextColor(context.getResources().getColor(R.color.common_button_orange_normal));
            helper.getView(R.id.tv_title5).setVisibility(View.GONE);
            helper.getView(R.id.ll_view_details).setVisibility(View.GONE);
        } else if ("closed".equals(status)) {
            ((TextView) helper.getView(R.id.tv_status)).setTextColor(context.getResources().getColor(R.color.common_text_gray_dark));
            helper.getView(R.id.ll_view_details).setVisibility(View.GONE);
            helper.getView(R.id.tv_title5).setVisibility(View.VISIBLE);
        }
        bindWorksheetState(helper, item);

        helper.getView(R.id.ll_view_details).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = ApiUrls.h5Host + String.format(context.getResources().getString(R.string.eaf_task_record_repair_url), item.getId() + "", SpUtils.getInstance().getString("k-saas-token"), "" + SpUtils.getInstance().getInt("propertyprojectid"));
                EAFWebActivity.start(context, url);
            }
        });

        helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = ApiUrls.h5Host + String.format(context.getResources().getString(R.string.eaf_task_url), item.getOriginType() + "", item.getId() + "", SpUtils.getInstance().getString("k-saas-token"), "" + SpUtils.getInstance().getInt("propertyprojectid"));
                EAFWebActivity.start(context, url);
            }
        });

    }

    private String getStatusText(String status) {
        String name = "";
        if ("todo".equals(status))
            name = context.getResources().getString(R.string.eaf_task_todo);
        else if ("complete".equals(status))
            name = context.getResources().getString(R.string.eaf_task_complete);
        else if ("closed".equals(status))
            name = context.getResources().getString(R.string.eaf_task_closed);
        return name;
    }

    //根据工单状态设置状态图标及时间
    private void bindWorksheetState(BaseViewHolder helper, ZaldaVelItemDataEntity.ItemBean item) {
        switch (item.getWorksheetState()) {
            case 5:
                helper.getView(R.id.iv_status).setVisibility(View.VISIBLE);
                ((ImageView) helper.getView(R.id.iv_status)).setImageResource(R.mipmap.icon_eaf_chaoshi);
                helper.getView(R.id.tv_title5).setVisibility(View.GONE);
                break;
            case 2:
                helper.getView(R.id.iv_status).setVisibility(View.GONE);
                helper.setText(R.id.tv_title5, "完成时间：" + item.getCompleteTime());
                break;
            case 14:
                helper.getView(R.id.iv_status).setVisibility(View.VISIBLE);
                ((ImageView) helper.getView(R.id.iv_status)).setImageResource(R.mipmap.icon_eaf_yanqi);
                helper.getView(R.id.tv_title5).setVisibility(View.GONE);
                break;
            case 7:
                helper.getView(R.id.iv_status).setVisibility(View.VISIBLE);
                ((ImageView) helper.getView(R.id.iv_status)).setImageResource(R.mipmap.icon_eaf_shangbao);
                helper.setText(R.id.tv_title5, "上报时间：" + item.getProcessTime());
                break;
            case 8:
                helper.getView(R.id.iv_status).setVisibility(View.VISIBLE);
                ((ImageView) helper.getView(R.id.iv_status)).setImageResource(R.mipmap.icon_eaf_yanqi);
                helper.getView(R.id.tv_title5).setVisibility(View.GONE);
                break;
            case 9:
                helper.getView(R.id.iv_status).setVisibility(View.VISIBLE);
                ((ImageView) helper.getView(R.id.iv_status)).setImageResource(R.mipmap.icon_eaf_zhuandan);
                helper.setText(R.id.tv_title5, "转单时间：" + item.getProcessTime());
                break;
            case 20:
                helper.getView(R.id.iv_status).setVisibility(View.VISIBLE);
                ((ImageView) helper.getView(R.id.iv_status)).setImageResource(R.mipmap.icon_eaf_yanqi);
                helper.setText(R.id.tv_title5, "完成时间：" + item.getCompleteTime());
                break;
            case 21:
                helper.getView(R.id.iv_status).setVisibility(View.VISIBLE);
                ((ImageView) helper.getView(R.id.iv_status)).setImageResource(R.mipmap.icon_eaf_chaoshi);
                helper.setText(R.id.tv_title5, "完成时间：" + item.getCompleteTime());
                break;
            default:
                helper.getView(R.id.iv_status).setVisibility(View.GONE);
                helper.getView(R.id.tv_title5).setVisibility(View.GONE);
                break;
        }
    }
}
