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
 * 描述：报事的 适配器
 */
public class ReportTaskAdapter extends BaseQuickAdapter<ZaldaVelItemDataEntity.ItemBean, BaseViewHolder> {

    /**
     * Supplies strings and colours during binding, and is the context used to start the web
     * activity from the click handlers.
     */
    private Context context;
    private String status;

    /**
     * The status is stored once and applied to every row; the layout id and the list are passed
     * unchanged to the superclass.
     */
    public ReportTaskAdapter(Context context, String status, int layoutResId, @Nullable List<ZaldaVelItemDataEntity.ItemBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ZaldaVelItemDataEntity.ItemBean item) {
        // Labels are fixed prefixes joined to the getter value; this row's address line carries
        // its own prefix, distinct from the other list's.
        helper.setText(R.id.tv_title1, "标题：" + item.getDescription());
        helper.setText(R.id.tv_status, getStatusText(status));
        helper.setText(R.id.tv_title2, "责任人：" + item.getEmployeeName());
        helper.setText(R.id.tv_title3, "发布时间：" + item.getCreatedIn());
        helper.setText(R.id.tv_title4, "规定完成时间：" + item.getRequiredTime());
        helper.setText(R.id.tv_title6, "报事地址：" + item.getAreaName());
        // This base visibility for tv_title5 and ll_view_details has to come before
        // bindWorksheetState, which may hide tv_title5 or only replace its text.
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
            helper.getView(R.id.tv_title5).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_view_details).setVisibility(View.GONE);
        }
        // Called last so the per-item state has the final say. Cases that only set text keep the
        // visibility chosen above; under "closed", state 9 shows tv_title5 with the transfer time.
        bindWorksheetState(helper, item);

        // A new listener is set on each bind, so a recycled row opens the item bound now, reached
        // through the final parameter.
        helper.getView(R.id.ll_view_details).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The details template here is the report-matter record page. It takes the id, the
                // "k-saas-token" value and the "propertyprojectid" int as text, in that order, and
                // the result follows ApiUrls.h5Host.
                String url = ApiUrls.h5Host + String.format(context.getResources().getString(R.string.eaf_task_record_report_matter_url), item.getId() + "", SpUtils.getInstance().getString("k-saas-token"), "" + SpUtils.getInstance().getInt("propertyprojectid"));
                EAFWebActivity.start(context, url);
            }
        });

        // The whole row opens the task page whatever the status is, even when the details link is
        // hidden.
        helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Four arguments fill this template in order: origin type, id, token and project
                // id, each turned into text first.
                String url = ApiUrls.h5Host + String.format(context.getResources().getString(R.string.eaf_task_url), item.getOriginType() + "", item.getId() + "", SpUtils.getInstance().getString("k-saas-token"), "" + SpUtils.getInstance().getInt("propertyprojectid"));
                EAFWebActivity.start(context, url);
            }
        });

    }

    /**
     * Looks up the localized label for the status; the empty starting value is returned unchanged
     * when the status matches none of the three values.
     */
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
        // State 2 hides iv_status, and every other listed state shows it with an icon. States 5,
        // 14 and 8 hide tv_title5, while 2, 7, 9, 20 and 21 only set its text.
        switch (item.getWorksheetState()) {
            case 5:
                helper.getView(R.id.iv_status).setVisibility(View.VISIBLE);
                ((ImageView) helper.getView(R.id.iv_status)).setImageResource(R.mipmap.icon_eaf_chaoshi);
                helper.getView(R.id.tv_title5).setVisibility(View.GONE);
                break;
            case 2:
                helper.getView(R.id.iv_status).setVisibility(View.GONE);
                // States 2, 20 and 21 show getCompleteTime; states 7 and 9 show getProcessTime.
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
            // Hides both views for any unlisted state, so a reused row does not keep the icon or
            // time line of an earlier item.
            default:
                helper.getView(R.id.iv_status).setVisibility(View.GONE);
                helper.getView(R.id.tv_title5).setVisibility(View.GONE);
                break;
        }
    }
}
