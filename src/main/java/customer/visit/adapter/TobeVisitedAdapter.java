/*
 * Binds pending-visit entities to list rows and exposes two tappable views on each row. Besides
 * the labelled project, progress, month and charge-person texts, it styles a visit button from the
 * item's operable code. Taps on that button or on the row view go to the adapter's item-child
 * click listener, where the caller tells them apart by view id.
 */
package customer.visit.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.customerVisited.TobeVisitedEntity;

import java.util.List;

public class TobeVisitedAdapter extends BaseQuickAdapter<TobeVisitedEntity, BaseViewHolder> {

    private Context context;

    public TobeVisitedAdapter(Context context,@LayoutRes int layoutResId, @Nullable List<TobeVisitedEntity> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TobeVisitedEntity item) {
        helper.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_project_name, context.getResources().getString(R.string.project_name) + item.getPropertyProjectName())
                .setText(R.id.tv_visits_number, context.getResources().getString(R.string.already_visits_number) + item.getCompleteAmount()+"/"+item.getAssignAmount())
                .setText(R.id.tv_visit_month, context.getResources().getString(R.string.visit_month) + item.getMonth() + context.getResources().getString(R.string.month))
                .setText(R.id.tv_visit_charge_person, context.getResources().getString(R.string.visit_charge_person) + item.getEmployeeName())
                .addOnClickListener(R.id.btn_visited)
                .addOnClickListener(R.id.itemView);
        // Operable code 1 gives an enabled orange button. Code 2 gives a visible but disabled gray
        // button with white text. Any other value hides both the button and its divider line.
        if (item.getOperable() == 1) {
            helper.getView(R.id.btn_visited).setVisibility(View.VISIBLE);
            helper.getView(R.id.btn_visited).setBackgroundResource(R.drawable.orange_btn_bg);
            helper.getView(R.id.btn_visited).setEnabled(true);
            helper.setTextColor(R.id.btn_visited, context.getResources().getColor(R.color.orange));
        } else if(item.getOperable()==2){
            helper.getView(R.id.btn_visited).setVisibility(View.VISIBLE);
            helper.getView(R.id.btn_visited).setBackgroundResource(R.drawable.gray_btn_bg);
            helper.getView(R.id.btn_visited).setEnabled(false);
            helper.setTextColor(R.id.btn_visited, context.getResources().getColor(R.color.white));
        }else {
            helper.getView(R.id.btn_visited).setVisibility(View.GONE);
            helper.getView(R.id.line).setVisibility(View.GONE);
        }


    }
}
