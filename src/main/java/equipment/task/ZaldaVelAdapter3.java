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

import java.util.List;

public class ZaldaVelAdapter3 extends BaseQuickAdapter<ZaldaVelItemDataEntity.ItemBean, BaseViewHolder> {

    private Context context;
    private String status;

    public ZaldaVelAdapter3(Context context,String status,int layoutResId, @Nullable List<ZaldaVelItemDataEntity.ItemBean> data) {
        super(layoutResId, data);
        this.context=context;
        this.status=status;
    }

    @Override
    protected void convert(BaseViewHolder helper, ZaldaVelItemDataEntity.ItemBean item) {
        helper.setText(R.id.tv_title1, "标题：" + item.getDescription());
        helper.setText(R.id.tv_status, getStatusText(status));
        helper.setText(R.id.tv_title2, "责任人：" + item.getEmployeeName());
        helper.setText(R.id.tv_title3, "发布时间：" + item.getCreatedIn());
        // The unit label comes from getTimeUnitText; e.g. hand time 3 with unit 2 gives "3"
        // followed by the day label, while an unknown unit appends nothing.
        helper.setText(R.id.tv_title4, "完成时效：" + item.getHandTime()+getTimeUnitText(item.getHandTimeUnit()));
         // The check icon and the status label share the isShowCheck flag, so they are shown or
         // hidden together.
         helper.getView(R.id.iv_check).setVisibility(item.isShowCheck()?View.VISIBLE:View.GONE);
         helper.getView(R.id.tv_status).setVisibility(item.isShowCheck()?View.VISIBLE:View.GONE);
        bindOriginInfo(helper,item);
        ImageView iv_check = (ImageView) helper.getView(R.id.iv_check);
        // Cached wins over the checked state: a cached item shows the downloaded icon whether or
        // not it is checked.
        if (item.isCache()) {
            iv_check.setImageResource(R.mipmap.icon_already_download);
        }else {
            iv_check.setImageResource(item.isCheck() ? R.drawable.check : R.drawable.uncheck);
        }

        if("complete".equals(status)){
            ((TextView)helper.getView(R.id.tv_status)).setTextColor(context.getResources().getColor(R.color.common_button_orange_normal));
            helper.getView(R.id.tv_title5).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_title5, mContext.getResources().getString(R.string.finish_time)+item.getCompleteTime());

        }else if("todo".equals(status)) {
            ((TextView)helper.getView(R.id.tv_status)).setTextColor(context.getResources().getColor(R.color.common_button_orange_normal));
            helper.getView(R.id.tv_title5).setVisibility(View.GONE);

        }else if("closed".equals(status)){
            ((TextView)helper.getView(R.id.tv_status)).setTextColor(context.getResources().getColor(R.color.common_text_gray_dark));
            helper.getView(R.id.tv_title5).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_title5, mContext.getResources().getString(R.string.finish_time)+item.getCompleteTime());

        }else{
            // Reached only when status is none of the three known values; the row then reflects
            // each item's own worksheet state instead of the adapter-wide status.
            bindWorksheetState(helper,item);

        }

    }

    /**
     * Units 1 to 4 map to fixed labels; any other value yields an empty string, so the time line
     * ends with the bare number.
     */
    private String getTimeUnitText(int handTimeUnit){
        String tips="";
        switch (handTimeUnit){
            case 1:
                tips="小时";
                break;
            case 2:
                tips="天";
                break;
            case 3:
                tips="周";
                break;
            case 4:
                tips="月";
                break;
        }
        return tips;
    }

    private String getStatusText(String status){
        String tips="";
        if("todo".equals(status)){
            tips=context.getResources().getString(R.string.eaf_task_todo);
        }else if("complete".equals(status)){
            tips=context.getResources().getString(R.string.eaf_task_complete);
        }else if("closed".equals(status)){
            tips=context.getResources().getString(R.string.eaf_task_closed);
        }
        return tips;
    }

    //1 巡检, 2 抄表, 3 保养, 4 报事, 5 维修, 6 告警
    private void bindOriginInfo(BaseViewHolder helper, ZaldaVelItemDataEntity.ItemBean item) {
        // Origin types outside 1 to 6 leave tv_title6 untouched, so a recycled row keeps its
        // previous text there.
        switch (item.getOriginType()) {
            case 1:
                // The point count and its string form are separated by three spaces.
                helper.setText(R.id.tv_title6, "巡检点：" + item.getPointCount()+"   "+item.getPointCountStr());
                break;
            case 2:
                helper.setText(R.id.tv_title6, "抄表点：" + item.getPointCount()+"   "+item.getPointCountStr());
                break;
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
        }
    }

    private void bindWorksheetState(BaseViewHolder helper, ZaldaVelItemDataEntity.ItemBean item) {
         // Made visible up front so each case that writes a time line shows it; cases 8 and 14 and
         // the default hide it again.
         helper.getView(R.id.tv_title5).setVisibility(View.VISIBLE);
         // States 2, 20 and 21 show the completion time, 5 shows the completion time under its own
         // label, and 7, 9 and 16 show the process time; state 20 reuses the icon of states 8 and
         // 14, and 21 the icon of state 5.
         switch (item.getWorksheetState()){
             case 2:
                 helper.getView(R.id.iv_status).setVisibility(View.GONE);
                 helper.setText(R.id.tv_title5,"完成时间："+ item.getCompleteTime());
                 break;
             case 5:
                 helper.getView(R.id.iv_status).setVisibility(View.VISIBLE);
                 ((ImageView)helper.getView(R.id.iv_status)).setImageResource(R.mipmap.icon_eaf_chaoshi);
                 helper.setText(R.id.tv_title5,"超时时间："+ item.getCompleteTime());
                 break;
             case 7:
                 helper.getView(R.id.iv_status).setVisibility(View.VISIBLE);
                 ((ImageView)helper.getView(R.id.iv_status)).setImageResource(R.mipmap.icon_eaf_shangbao);
                 helper.setText(R.id.tv_title5,"上报时间："+ item.getProcessTime());
                 break;
             case 9:
                 helper.getView(R.id.iv_status).setVisibility(View.VISIBLE);
                 ((ImageView)helper.getView(R.id.iv_status)).setImageResource(R.mipmap.icon_eaf_zhuandan);
                 helper.setText(R.id.tv_title5,"转单时间："+ item.getProcessTime());
                 break;
             case 16:
                 helper.getView(R.id.iv_status).setVisibility(View.VISIBLE);
                 ((ImageView)helper.getView(R.id.iv_status)).setImageResource(R.mipmap.icon_eaf_wubao);
                 helper.setText(R.id.tv_title5,"误报时间："+ item.getProcessTime());
                 break;
             // 8 and 14 set only the icon and hide tv_title5.
             case 8:
             case 14:
                 helper.getView(R.id.iv_status).setVisibility(View.VISIBLE);
                 ((ImageView)helper.getView(R.id.iv_status)).setImageResource(R.mipmap.icon_eaf_yanqi);
                 helper.getView(R.id.tv_title5).setVisibility(View.GONE);
                 break;
             case 20:
                 helper.getView(R.id.iv_status).setVisibility(View.VISIBLE);
                 ((ImageView)helper.getView(R.id.iv_status)).setImageResource(R.mipmap.icon_eaf_yanqi);
                 helper.setText(R.id.tv_title5,"完成时间："+ item.getCompleteTime());
                 break;
             case 21:
                 helper.getView(R.id.iv_status).setVisibility(View.VISIBLE);
                 ((ImageView)helper.getView(R.id.iv_status)).setImageResource(R.mipmap.icon_eaf_chaoshi);
                 helper.setText(R.id.tv_title5,"完成时间："+ item.getCompleteTime());
                 break;

             default:
                 // Any state not listed hides both the status icon and the time line.
                 helper.getView(R.id.iv_status).setVisibility(View.GONE);
                 helper.getView(R.id.tv_title5).setVisibility(View.GONE);
                 break;
         }
    }
}
