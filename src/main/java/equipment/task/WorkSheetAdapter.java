/*
 * Binds EafWorkSheet items into list rows showing description, responsible person, creation time,
 * a time limit with its unit, and an origin-dependent detail line. The status passed at
 * construction picks the label text, its colour and whether tv_title5 is shown, the same for every
 * row. Taps on the check icon and the submit button are not handled here. They are registered as
 * child clicks and go to whatever item-child click listener is set on the adapter.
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
import com.lorsara.kServiceApp.feature.modle.entity.eaf.EafWorkSheet;

import java.util.List;

public class WorkSheetAdapter extends BaseQuickAdapter<EafWorkSheet, BaseViewHolder> {

    /**
     * Used only for resource lookups of status strings and colours.
     */
    private Context context;
    private String status;

    public WorkSheetAdapter(Context context, String status, int layoutResId,
                            @Nullable List<EafWorkSheet> data) {
        super(layoutResId, data);
        this.context = context;
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, EafWorkSheet item) {
        helper.setText(R.id.tv_title1, "标题：" + item.getDescription());
        helper.setText(R.id.tv_status, getStatusText(status));
        helper.setText(R.id.tv_title2, "责任人：" + item.getEmployeeName());
        helper.setText(R.id.tv_title3, "发布时间：" + item.getCreatedIn());
        // getUnitText appends the unit; handTime 2 with unit 2 gives "完成时效：2天". An unknown unit
        // appends nothing.
        helper.setText(R.id.tv_title4, "完成时效：" + item.getHandTime() + getUnitText(item.getHandTimeUnit()));

        // Only origin types 3 to 6 write tv_title6. Other types set nothing, so the view keeps its
        // current text.
        setOriginDetail(helper, item);
        ImageView checkView = (ImageView) helper.getView(R.id.iv_check);
        // Registering the id makes BaseQuickAdapter forward clicks on iv_check to its item-child
        // click listener together with the row position.
        helper.addOnClickListener(new int[]{R.id.iv_check});

        if ("complete".equals(status)) {
            ((TextView) helper.getView(R.id.tv_status)).setTextColor(context.getResources().getColor
                    (R.color.common_button_orange_normal));
            helper.getView(R.id.tv_title5).setVisibility(View.VISIBLE);
        } else if ("todo".equals(status)) {
            ((TextView) helper.getView(R.id.tv_status)).setTextColor(context.getResources().getColor
                    (R.color.common_button_orange_normal));
            helper.getView(R.id.tv_title5).setVisibility(View.GONE);

        } else if ("closed".equals(status)) {
            ((TextView) helper.getView(R.id.tv_status)).setTextColor(context.getResources().getColor
                    (R.color.common_text_gray_dark));
            helper.getView(R.id.tv_title5).setVisibility(View.VISIBLE);
        }
        helper.addOnClickListener(new int[]{R.id.btn_submit});
    }

    /**
     * Maps unit codes 1 to 4 to hour, day, week and month labels; any other code returns an empty
     * string.
     */
    private String getUnitText(int type) {
        String title = "";
        switch (type) {
            case 1:
                title = "小时";
                break;
            case 2:
                title = "天";
                break;
            case 3:
                title = "周";
                break;
            case 4:
                title = "月";
                break;
            default:

                break;
        }
        return title;
    }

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
     * Types 3 and 6 show a device name and types 4 and 5 an area name, each with its own prefix.
     */
    private void setOriginDetail(BaseViewHolder helper, EafWorkSheet item) {
        switch (item.getOriginType()) {
            case 3:
                helper.setText(R.id.tv_title6, "保养设备：" + item.getDeviceName());
                break;
            case 4:
                helper.setText(R.id.tv_title6, "报事地址：" + item.getAreaName());
                break;
            case 5:
                helper.setText(R.id.tv_title6, "维修地址：" + item.getAreaName());
                break;
            case 6:
                helper.setText(R.id.tv_title6, "告警设备：" + item.getDeviceName());
                break;
            default:
                break;
        }
    }

}
