/*
 * Binds equipment task items awaiting audit to list rows, and opens the audit web page when a row
 * is tapped. convert fills the fixed title, applicant, creation-time and required-time rows.
 * bindOriginType then fills the origin-dependent rows tv_title6 and tv_title7, and
 * bindWorksheetState sets the status icon and tv_title5. A tap builds a URL on the H5 host from a
 * string-resource template and launches EAFWebActivity with it.
 */
package equipment.task;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.equipment.ZaldaVelItemDataEntity;
import com.lorsara.kServiceApp.feature.view.ui.equipment.activity.EAFWebActivity;

import app.constants.ApiUrls;
import db.SpUtils;

import java.util.List;

public class EquipmentAuditAdapter extends BaseQuickAdapter<ZaldaVelItemDataEntity.ItemBean, BaseViewHolder> {

    private Context context;

    public EquipmentAuditAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<ZaldaVelItemDataEntity.ItemBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ZaldaVelItemDataEntity.ItemBean item) {


        helper.setText(R.id.tv_title1, "标题：" + item.getDescription());
        helper.setText(R.id.tv_title2, "申请人：" + item.getAssignByUsername());
        helper.setText(R.id.tv_title3, "发布时间：" + item.getCreatedIn());

        helper.setText(R.id.tv_title4,"规定完成时间：" + item.getRequiredTime());


        // The two helpers touch disjoint views, so their order does not matter. Both must run on
        // every bind, because their branches reset the visibility that a recycled row carries
        // over.
        bindOriginType(helper,item);

        bindWorksheetState(helper,item);


        // Setting a fresh listener on each bind replaces the one left by the row's previous item,
        // so the captured item is always the one now shown.
        helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The template takes three values in order: the item id, the token stored under
                // k-saas-token, and the stored property project id. The numbers become strings by
                // concatenation with an empty string. Both stored values are read at tap time, not
                // bind time.
                String url = ApiUrls.h5Host
                        + String.format(context.getResources().getString(R.string.eaf_task_audit_url),
                        ""+item.getId(), SpUtils.getInstance().getString("k-saas-token"),""+SpUtils.getInstance().getInt("propertyprojectid"));
                EAFWebActivity.start(context, url);

            }
        });


    }

    private String getCycleUnit(int cycle){
//        1：小时 2：天 3：周 4：月
        String res = "";
        switch (cycle){
            case 1:
                res = "小时";
                break;
            case 2:
                res = "天";
                break;
            case 3:
                res = "周";
                break;
            case 4:
                res = "月";
                break;
        }
        return res;
    }

    /**
     * Origin 3 fills both detail rows with the device and level names. Origins 4 and 5 show the
     * area name under different labels, and 6 shows the device name. Any other origin hides both
     * rows. Every branch sets the visibility of both views, so nothing leaks in from a recycled
     * row.
     */
    private void bindOriginType(BaseViewHolder helper, ZaldaVelItemDataEntity.ItemBean item){
        switch (item.getOriginType()){
            case 3:
                helper.getView(R.id.tv_title6).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_title6,"保养设备："+item.getDeviceName());

                helper.getView(R.id.tv_title7).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_title7,"保养等级："+item.getLevelName());
                break;
            case 4:
                helper.getView(R.id.tv_title6).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_title6,"报事地址："+item.getAreaName());
                helper.getView(R.id.tv_title7).setVisibility(View.GONE);
                break;
            case 5:
                helper.getView(R.id.tv_title6).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_title6,"维修地址："+item.getAreaName());
                helper.getView(R.id.tv_title7).setVisibility(View.GONE);
                break;
            case 6:
                helper.getView(R.id.tv_title6).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_title6,"告警设备："+item.getDeviceName());
                helper.getView(R.id.tv_title7).setVisibility(View.GONE);
                break;
            default:
                helper.getView(R.id.tv_title6).setVisibility(View.GONE);
                helper.getView(R.id.tv_title7).setVisibility(View.GONE);
                break;
        }
    }


    /**
     * State 7 shows one icon and hides tv_title5. State 8 shows another icon and puts the
     * delay-application time in tv_title5. All other states hide both views.
     */
    private void bindWorksheetState(BaseViewHolder helper,ZaldaVelItemDataEntity.ItemBean item){
        switch (item.getWorksheetState()){
            case 7:
                //上报单
                helper.getView(R.id.iv_status).setVisibility(View.VISIBLE);
                ((ImageView) helper.getView(R.id.iv_status)).setImageResource(R.mipmap.icon_eaf_shangbao);
                helper.getView(R.id.tv_title5).setVisibility(View.GONE);
                break;
            case 8:
                //延期单
                helper.getView(R.id.iv_status).setVisibility(View.VISIBLE);
                ((ImageView) helper.getView(R.id.iv_status)).setImageResource(R.mipmap.icon_eaf_yanqi);
                helper.getView(R.id.tv_title5).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_title5,"申请延期时间："+item.getDelayApplyTime());
                break;

            default:
                helper.getView(R.id.iv_status).setVisibility(View.GONE);
                helper.getView(R.id.tv_title5).setVisibility(View.GONE);
                break;
        }
    }

}
