/*
 * Renders third-level check tasks in a BaseQuickAdapter list, prefixing each text field with a
 * label read from string resources. The status string fixed at construction picks the row's extras
 * for every row. With "complete", each row shows its inspection status text and audited time; with
 * any other status, both views are hidden. Each row also registers its ll_todotask view for the
 * adapter's child-click callback.
 */
package checktask2;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.util.LabelText;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.checkTask.ThirdCheckTaskEntity;

import java.util.List;

public class ThirdCheckTaskAdapter extends BaseQuickAdapter<ThirdCheckTaskEntity.EntitiesEntity, BaseViewHolder> {
    /**
     * Fixed per adapter, so every row takes the same branch in convert; it must be non-null
     * because convert calls equals on it.
     */
    private String status;
    /**
     * Used only to read the label strings that prefix each field.
     */
    private Context context;
    public ThirdCheckTaskAdapter(int layoutResId, @Nullable List<ThirdCheckTaskEntity.EntitiesEntity> data,String status ,Context context) {
        super(layoutResId, data);
        this.status = status;
        this.context = context;
    }

    @Override  protected void convert(BaseViewHolder helper, ThirdCheckTaskEntity.EntitiesEntity item) {
        helper.setText(R.id.tv_task_title, context.getResources().getString(R.string.title)+item.getName())
                .setText(R.id.tv_time,context.getResources().getString(R.string.qcs_publish_time)+item.getCreatedIn())
                .setText(R.id.tv_require_time,context.getResources().getString(R.string.qcs_require_time)+item.getRequiredTime());
       // The match is exact and case-sensitive, so "Complete" takes the hiding branch.
       if(status.equals("complete")){
           helper.getView(R.id.tv_status).setVisibility(View.VISIBLE);
           helper.setText(R.id.tv_status, LabelText.getInspectionStatusText(item.getShowState()));
           helper.setText(R.id.tv_assign_time, context.getResources().getString(R.string.audited_time_tip)+item.getAuditedTime());
           helper.getView(R.id.tv_assign_time).setVisibility(View.VISIBLE);
       }else {
           helper.getView(R.id.tv_status).setVisibility(View.GONE);
           helper.getView(R.id.tv_assign_time).setVisibility(View.GONE);
       }
        //点击
        helper.addOnClickListener(new int[]{R.id.ll_todotask});
    }
}
