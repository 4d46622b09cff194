/*
 * Binds dispatch task rows whose visible lines depend on the item's origin type, then wires the
 * dispatch button. convert first calls bindOriginFields to fill and show or hide tv_title1 to
 * tv_title6. It then sets a listener that formats the dispatch URL template with the task id, the
 * stored token and the project id, and opens it in EAFWebActivity.
 */
package equipment.task;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.equipment.ZaldaVelItemDataEntity;
import com.lorsara.kServiceApp.feature.view.ui.equipment.activity.EAFWebActivity;
import app.constants.ApiUrls;
import db.SpUtils;

import java.util.List;

/**
 * 派单任务列表
 */
public class ZaldaVelDispatchAdapter extends BaseQuickAdapter<ZaldaVelItemDataEntity.ItemBean, BaseViewHolder> {

    private Context context;

    public ZaldaVelDispatchAdapter(Context context, int layoutResId, @Nullable List<ZaldaVelItemDataEntity.ItemBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ZaldaVelItemDataEntity.ItemBean item) {
        bindOriginFields(helper, item);

        helper.getView(R.id.tv_dispatch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new listener is set on every bind, so a click uses the item now held by this
                // recycled row. The template takes id, token and project id in that order.
                String url = ApiUrls.h5Host + String.format(context.getResources().getString(R.string.eaf_task_dispatch_url),
                        "" + item.getId(),
                        SpUtils.getInstance().getString("k-saas-token"),
                        "" + SpUtils.getInstance().getValue("propertyprojectid"));
                EAFWebActivity.start(context, url);
            }
        });
    }

    /**
     * Only origin types 6 and 3 are handled; for any other type, the six title views keep whatever
     * text and visibility they already had.
     */
    private void bindOriginFields(BaseViewHolder helper, ZaldaVelItemDataEntity.ItemBean item) {
        int originType = item.getOriginType();

        switch (originType) {
            case 6: //告警
                helper.getView(R.id.tv_title1).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_title1, "标题：" + item.getDescription());

                helper.getView(R.id.tv_title2).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_title2, "告警设备：" + item.getDeviceName());

                helper.getView(R.id.tv_title3).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_title3, "发布时间：" + item.getCreatedIn());

                helper.getView(R.id.tv_title4).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_title4, "规定完成时间：" + item.getRequiredTime());

                helper.getView(R.id.tv_title5).setVisibility(View.GONE);
                helper.getView(R.id.tv_title6).setVisibility(View.GONE);
                break;
            case 3://保养
                helper.getView(R.id.tv_title1).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_title1, "标题：" + item.getDescription());

                helper.getView(R.id.tv_title2).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_title2, "保养等级：" + item.getLevelName());

                helper.getView(R.id.tv_title3).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_title3, "保养设备：" + item.getDeviceName());

                helper.getView(R.id.tv_title4).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_title4, "发布时间：" + item.getCreatedIn());

                helper.getView(R.id.tv_title5).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_title5, "规定完成时间：" + item.getRequiredTime());
                helper.getView(R.id.tv_title6).setVisibility(View.GONE);
                break;
        }
    }


}
