/*
 * Binds a compact task row showing only the item's description and creation time, with no status,
 * icon or click handling.
 */
package equipment.task;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.equipment.ZaldaVelItemDataEntity;

import java.util.List;

public class ZaldaVelSimpleAdapter2 extends BaseQuickAdapter<ZaldaVelItemDataEntity.ItemBean, BaseViewHolder> {

    /**
     * The context argument is not kept; binding here needs no resource lookups.
     */
    public ZaldaVelSimpleAdapter2(Context context, int layoutResId, @Nullable List<ZaldaVelItemDataEntity.ItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZaldaVelItemDataEntity.ItemBean item) {
        helper.setText(R.id.tv_title, item.getDescription());
        helper.setText(R.id.tv_time, item.getCreatedIn());
    }
}
