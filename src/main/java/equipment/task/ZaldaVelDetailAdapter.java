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
 * 按状态显示的巡检任务列表
 */
public class ZaldaVelDetailAdapter extends BaseQuickAdapter<ZaldaVelItemDataEntity.ItemBean, BaseViewHolder> {

    private Context context;
    private String status;

    public ZaldaVelDetailAdapter(Context context, String status, int layoutResId, @Nullable List<ZaldaVelItemDataEntity.ItemBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, ZaldaVelItemDataEntity.ItemBean item) {
        helper.setText(R.id.tv_status, getStatusText(status));
        helper.setText(R.id.tv_title1, "标题：" + item.getDescription());
        helper.setText(R.id.tv_title2, "责任人：" + item.getEmployeeName());
        helper.setText(R.id.tv_title3, "发布时间：" + item.getCreatedIn());
        // Duration plus a unit suffix: handTime 3 with unit 2 gives "完成时效：3天", while an unknown
        // unit adds nothing and gives "完成时效：3".
        helper.setText(R.id.tv_title4, "完成时效：" + item.getHandTime() + getTimeUnitText(item.getHandTimeUnit()));
        helper.setText(R.id.tv_title6, "巡检点：" + item.getPointCount() + "      " + item.getPointCountStr());

        if ("complete".equals(status)) {
            ((TextView) helper.getView(R.id.tv_status)).setTextColor(context.getResources().getColor(R.color.common_button_orange_normal));
            helper.getView(R.id.ll_view_details).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_title5).setVisibility(View.VISIBLE);
        } else if ("todo".equals(status)) {
            ((TextView) helper.getView(R.id.tv_status)).setTextColor(context.getResources().getColor(R.color.common_button_orange_normal));
            helper.getView(R.id.ll_view_details).setVisibility(View.GONE);
            helper.getView(R.id.tv_title5).setVisibility(View.GONE);
        } else if ("closed".equals(status)) {
            ((TextView) helper.getView(R.id.tv_status)).setTextColor(context.getResources().getColor(R.color.common_text_gray_dark));
            helper.getView(R.id.ll_view_details).setVisibility(View.GONE);
            helper.getView(R.id.tv_title5).setVisibility(View.VISIBLE);
        }

        //图标状态
        bindWorksheetState(helper, item);

        //查看巡检记录
        helper.getView(R.id.ll_view_details).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arguments fill the template's placeholders in order: task id, token, project
                // id. The "" + turns each value into a String, and a null project value becomes
                // "null".
                String url = ApiUrls.h5Host + String.format(context.getResources().getString(R.string.eaf_task_record_inspection_url),
                        "" + item.getId(),
                        SpUtils.getInstance().getString("k-saas-token"),
                        "" + SpUtils.getInstance().getValue("propertyprojectid"));
                EAFWebActivity.start(context, url);
            }
        });

        //打开任务网页
        helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the record URL, this template takes the origin type ahead of the id,
                // token and project id, so the argument order must match eaf_task_url.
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
     * Maps the adapter-wide status to a localized label; a null or unknown status yields an empty
     * string.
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
     * Turns unit codes 1 to 4 into the hour, day, week or month suffix; any other code yields an
     * empty string.
     */
    private String getTimeUnitText(int unitType) {
        String strUnitType = "";

        switch (unitType) {
            case 1:
                strUnitType = "小时";
                break;
            case 2:
                strUnitType = "天";
                break;
            case 3:
                strUnitType = "周";
                break;
            case 4:
                strUnitType = "月";
                break;
        }

        return strUnitType;
    }

    /**
     * Runs after the status block, so its default branch hides tv_title5 even where the status
     * showed it. States 9, 5 and 2 only set its text and keep the status-driven visibility. For
     * example, a "closed" list item in state 5 shows the timeout icon and "超时时间：" followed by the
     * required time.
     */
    private void bindWorksheetState(BaseViewHolder helper, ZaldaVelItemDataEntity.ItemBean item) {
        int worksheetState = item.getWorksheetState();
        switch (worksheetState) {
            case 9: //转单
                helper.getView(R.id.iv_status).setVisibility(View.VISIBLE);
                ((ImageView) helper.getView(R.id.iv_status)).setImageResource(R.mipmap.icon_eaf_zhuandan);
                helper.setText(R.id.tv_title5, "转单时间：" + item.getProcessTime());
                break;
            case 5: //超时
                helper.getView(R.id.iv_status).setVisibility(View.VISIBLE);
                ((ImageView) helper.getView(R.id.iv_status)).setImageResource(R.mipmap.icon_eaf_chaoshi);
                helper.setText(R.id.tv_title5, "超时时间：" + item.getRequiredTime());
                break;
            case 2: //完成
                helper.setText(R.id.tv_title5, "完成时间：" + item.getCompleteTime());
                helper.getView(R.id.iv_status).setVisibility(View.GONE);
                break;

            default:
                helper.getView(R.id.iv_status).setVisibility(View.GONE);
                helper.getView(R.id.tv_title5).setVisibility(View.GONE);
                break;
        }
    }

}
