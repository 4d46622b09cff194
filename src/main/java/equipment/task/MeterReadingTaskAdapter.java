/*
 * Binds meter-reading worksheet items into list rows showing description, responsible person,
 * creation and required times and meter-point counts. A status label, its colour and the detail
 * visibility are picked by the one status string given at construction. After the text is filled,
 * the status branch sets visibility and updateStatusIcon then overrides part of it from each
 * item's worksheet state. Tapping the row or its details area builds an H5 URL from a
 * string-resource template, the stored token and the project id, and opens it in EAFWebActivity.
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

public class MeterReadingTaskAdapter extends BaseQuickAdapter<ZaldaVelItemDataEntity.ItemBean, BaseViewHolder> {

    /**
     * Used both for resource lookups (strings, colours) and as the Context passed to
     * EAFWebActivity.start.
     */
    private Context context;
    private String status;

    public MeterReadingTaskAdapter(Context context, String status, int layoutResId, @Nullable List<ZaldaVelItemDataEntity.ItemBean> data) {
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
        // Shows the numeric count, then six spaces, then the item's own count string.
        helper.setText(R.id.tv_title6, "抄表点：" + item.getPointCount() + "      " + item.getPointCountStr());
        // Views are recycled, so each recognised status sets tv_title5 and the details area
        // explicitly instead of relying on layout defaults.
        if ("complete".equals(status)) {
            helper.getView(R.id.tv_title5).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_view_details).setVisibility(View.VISIBLE);

            ((TextView) helper.getView(R.id.tv_status)).setTextColor(context.getResources().getColor(R.color.common_button_orange_normal));
        } else if ("todo".equals(status)) {
            helper.getView(R.id.tv_title5).setVisibility(View.GONE);
            helper.getView(R.id.ll_view_details).setVisibility(View.GONE);

            ((TextView) helper.getView(R.id.tv_status)).setTextColor(context.getResources().getColor(R.color.common_button_orange_normal));
        } else if ("closed".equals(status)) {
            helper.getView(R.id.tv_title5).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_view_details).setVisibility(View.GONE);

            ((TextView) helper.getView(R.id.tv_status)).setTextColor(context.getResources().getColor(R.color.common_text_gray_dark));
        }
        // Must run after the status branch because it can hide tv_title5 again. With status
        // "complete" and worksheet state 1, the branch shows tv_title5 and the default case then
        // hides it. With state 2, the completion time is written but the label keeps the
        // visibility the branch gave it.
        updateStatusIcon(helper, item);
        // Listeners are set on every bind so each anonymous class captures the current item, not
        // one from an earlier binding of the recycled view.
        helper.getView(R.id.ll_view_details).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record template takes three arguments in order: the item id, the token read
                // from SpUtils under "k-saas-token", and the stored project id, each made a string
                // by concatenation. The formatted path is appended to ApiUrls.h5Host.
                String url = ApiUrls.h5Host + String.format(context.getResources().getString(R.string.eaf_task_record_meter_reading_url), item.getId() + "", SpUtils.getInstance().getString("k-saas-token"),
                        SpUtils.getInstance().getValue("propertyprojectid") + "");
                EAFWebActivity.start(context, url);
            }
        });
        helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The general task template takes four arguments: origin type first, then id,
                // token and project id.
                String url = ApiUrls.h5Host + String.format(context.getResources().getString(R.string.eaf_task_url), item.getOriginType() + "", item.getId() + "",
                        SpUtils.getInstance().getString("k-saas-token"), SpUtils.getInstance().getValue("propertyprojectid") + "");
                EAFWebActivity.start(context, url);
            }
        });
    }

    /**
     * Maps the three recognised status keys to localized string resources. Any other value, null
     * included, yields an empty string because equals is called on the literal.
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
     * Picks the status icon and the tv_title5 content from the item's worksheet state. The cases
     * that write text into tv_title5 (2, 9, 20, 21) leave its visibility as convert set it; all
     * other cases hide it.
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
            // default shares this body with the listed states, so any state without its own case
            // hides both the icon and tv_title5.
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
            // Shows the icon plus the process time rather than a completion time.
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
            // States 20 and 21 both show the completion time and differ only in which icon is set.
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
