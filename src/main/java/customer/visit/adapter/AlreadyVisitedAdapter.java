/*
 * Binds each visited-record entity to one RecyclerView row through BaseQuickAdapter, which calls
 * convert once for each visible position with the item at that position. Each text field is a
 * localized label from string resources followed by the entity's value, so label and value share
 * one TextView.
 */
package customer.visit.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.customerVisited.AlreadyVisitedEntity;

import java.util.List;

public class AlreadyVisitedAdapter extends BaseQuickAdapter<AlreadyVisitedEntity, BaseViewHolder> {

    private Context context;
    private boolean showStatus;

    public AlreadyVisitedAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<AlreadyVisitedEntity> data, boolean showStatus) {
        super(layoutResId, data);
        this.context = context;
        this.showStatus = showStatus;
    }

    @Override
    protected void convert(BaseViewHolder helper, AlreadyVisitedEntity item) {
        // The chained setters each return the same holder. The title is the raw name. The month
        // row puts the value first and the month suffix after it, so month 7 shows 7 and then the
        // suffix. A null value in any concatenated field shows as the text null.
        helper.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_visited_owner_name, context.getResources().getString(R.string.visited_owner_name) + item.getResidentName())
                .setText(R.id.tv_visited_owner_phone, context.getResources().getString(R.string.visited_phone_number) + item.getVisitPhone())
                .setText(R.id.tv_visited_name, context.getResources().getString(R.string.visited_name) + item.getVisitName())
                .setText(R.id.tv_visit_charge_person, context.getResources().getString(R.string.visit_charge_person) + item.getEmployeeName())
                .setText(R.id.tv_visit_time, context.getResources().getString(R.string.visit_time) + item.getVisitTime())
                .setText(R.id.tv_visit_satisfaction, context.getResources().getString(R.string.visit_satisfaction) + item.getSatisfactionText())
                .setText(R.id.tv_month, item.getMonth() + context.getResources().getString(R.string.month));
    }


}
