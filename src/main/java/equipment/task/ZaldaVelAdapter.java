package equipment.task;

import android.content.Context;
import android.support.annotation.LayoutRes;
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

public class ZaldaVelAdapter extends BaseQuickAdapter<ZaldaVelItemDataEntity.ItemBean, BaseViewHolder> {

    private Context context;

    private String state;

    public ZaldaVelAdapter(Context context,String state, @LayoutRes int layoutResId, @Nullable List<ZaldaVelItemDataEntity.ItemBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.state = state;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ZaldaVelItemDataEntity.ItemBean item) {

        helper.setText(R.id.tv_title1, "标题：" + item.getDescription());

        //status
        helper.setText(R.id.tv_status, getStatusText(state));

        helper.setText(R.id.tv_title2, "责任人：" + item.getEmployeeName());
        helper.setText(R.id.tv_title3, "发布时间：" + item.getCreatedIn());
        helper.setText(R.id.tv_title4,"规定完成时间：" + item.getRequiredTime());
        helper.setText(R.id.tv_title6,"告警设备：" + item.getDeviceName());

        if("complete".equals(state)){
            ((TextView)helper.getView(R.id.tv_status)).setTextColor(context.getResources().getColor(R.color.common_button_orange_normal));

            helper.getView(R.id.tv_title5).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_view_details).setVisibility(View.VISIBLE);
        }else if("todo".equals(state)){
            ((TextView)helper.getView(R.id.tv_status)).setTextColor(context.getResources().getColor(R.color.common_button_orange_normal));

            helper.getView(R.id.tv_title5).setVisibility(View.GONE);
            helper.getView(R.id.ll_view_details).setVisibility(View.GONE);
        }else if("closed".equals(state)){
            ((TextView)helper.getView(R.id.tv_status)).setTextColor(context.getResources().getColor(R.color.common_text_gray_dark));

            helper.getView(R.id.tv_title5).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_view_details).setVisibility(View.GONE);
        }

        // This call must come after the state branch. Its default case hides tv_title5 again even
        // where the state made it visible, while its other cases only set the text and keep the
        // state's visibility.
        bindStateIcon(helper,item);


        // The listener is attached even when ll_view_details is hidden. A GONE view receives no
        // taps, so it only fires in the complete list.
        helper.getView(R.id.ll_view_details).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The record template takes the item id, the stored token and the stored project
                // id, in that order.
                String url = ApiUrls.h5Host
                        + String.format(context.getResources().getString(R.string.eaf_task_record_alarm_url),
                        ""+item.getId(), SpUtils.getInstance().getString("k-saas-token"),""+SpUtils.getInstance().getInt("propertyprojectid"));
                EAFWebActivity.start(context, url);

            }
        });



        helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The task template takes four values in order: origin type, item id, the token
                // stored under k-saas-token, and the property project id. All are read and
                // formatted when the row is tapped.
                String url = ApiUrls.h5Host
                        + String.format(context.getResources().getString(R.string.eaf_task_url),
                        ""+item.getOriginType(),""+item.getId(), SpUtils.getInstance().getString("k-saas-token"),
                        ""+SpUtils.getInstance().getInt("propertyprojectid"));
                EAFWebActivity.start(context, url);
            }
        });


    }



    /**
     * Maps the three known states to their localized labels and returns an empty string for any
     * other value, including null, because the literal is the receiver of equals.
     */
    private String getStatusText(String state){
        String res = "";
        if("todo".equals(state)){
            res = context.getResources().getString(R.string.eaf_task_todo);
        }else if("complete".equals(state)){
            res = context.getResources().getString(R.string.eaf_task_complete);
        }else if("closed".equals(state)){
            res = context.getResources().getString(R.string.eaf_task_closed);
        }
        return res;
    }

    /**
     * Cases with an icon set the image and make it visible, while 2 and the default case hide it.
     * 2, 7, 9, 16, 20 and 21 write a time to tv_title5: 7, 9 and 16 use the process time and the others
     * use the completion time, while 5, 8 and 14 clear it.
     */
    private void bindStateIcon(BaseViewHolder helper, ZaldaVelItemDataEntity.ItemBean item){
        switch (item.getWorksheetState()){
            case 2:
                helper.getView(R.id.iv_status).setVisibility(View.GONE);
                helper.setText(R.id.tv_title5,"完成时间："+item.getCompleteTime());
                break;
            case 5:
                //超时单
                helper.getView(R.id.iv_status).setVisibility(View.VISIBLE);
                ((ImageView)helper.getView(R.id.iv_status)).setImageResource(R.mipmap.icon_eaf_chaoshi);
                helper.setText(R.id.tv_title5,"");
                break;
            case 7:
                //上报单
                helper.getView(R.id.iv_status).setVisibility(View.VISIBLE);
                ((ImageView)helper.getView(R.id.iv_status)).setImageResource(R.mipmap.icon_eaf_shangbao);
                helper.setText(R.id.tv_title5,"上报时间："+item.getProcessTime());
                break;
            case 8:
                //延期申请单
                helper.getView(R.id.iv_status).setVisibility(View.VISIBLE);
                ((ImageView)helper.getView(R.id.iv_status)).setImageResource(R.mipmap.icon_eaf_yanqi);
                helper.setText(R.id.tv_title5,"");
                break;
            case 9:
                //转单
                helper.getView(R.id.iv_status).setVisibility(View.VISIBLE);
                ((ImageView)helper.getView(R.id.iv_status)).setImageResource(R.mipmap.icon_eaf_zhuandan);
                helper.setText(R.id.tv_title5,"转单时间："+item.getProcessTime());
                break;
            case 20:
                //延期单
                helper.getView(R.id.iv_status).setVisibility(View.VISIBLE);
                ((ImageView)helper.getView(R.id.iv_status)).setImageResource(R.mipmap.icon_eaf_yanqi);
                helper.setText(R.id.tv_title5,"完成时间："+item.getCompleteTime());
                break;
            case 21:
                //超时
                helper.getView(R.id.iv_status).setVisibility(View.VISIBLE);
                ((ImageView)helper.getView(R.id.iv_status)).setImageResource(R.mipmap.icon_eaf_chaoshi);
                helper.setText(R.id.tv_title5,"完成时间："+item.getCompleteTime());
                break;
            case 16:
                //误报单
                helper.getView(R.id.iv_status).setVisibility(View.VISIBLE);
                ((ImageView)helper.getView(R.id.iv_status)).setImageResource(R.mipmap.icon_eaf_wubao);
                helper.setText(R.id.tv_title5,"误报时间："+item.getProcessTime());
                break;
            case 14:
                //延期单
                helper.getView(R.id.iv_status).setVisibility(View.VISIBLE);
                ((ImageView)helper.getView(R.id.iv_status)).setImageResource(R.mipmap.icon_eaf_yanqi);
                helper.setText(R.id.tv_title5,"");
                break;
            default:
                helper.getView(R.id.iv_status).setVisibility(View.GONE);
                helper.getView(R.id.tv_title5).setVisibility(View.GONE);
                break;
        }
    }
}
