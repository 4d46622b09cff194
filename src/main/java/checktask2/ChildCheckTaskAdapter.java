/*
 * Binds each child check-task entity to one row of a BaseQuickAdapter list, writing name, date
 * range and project name into the row layout; unlike the parent-task rows, no status text is set.
 */
package checktask2;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.checkTask.ChildCheckTaskEntity;

import java.util.List;

public class ChildCheckTaskAdapter extends BaseQuickAdapter<ChildCheckTaskEntity.EntitiesEntity, BaseViewHolder> {


    public ChildCheckTaskAdapter(int layoutResId, @Nullable List<ChildCheckTaskEntity.EntitiesEntity> data) {
        super(layoutResId, data);
    }

    @Override  protected void convert(BaseViewHolder helper, ChildCheckTaskEntity.EntitiesEntity item) {
        // The layout passed to the constructor must contain all three ids used here, and the dates
        // are joined as "start~end".
        helper.setText(R.id.tv_task_title, item.getName())
                .setText(R.id.tv_time, item.getSubStartDate() + "~" + item.getSubEndDate())
                .setText(R.id.tv_area, item.getProjectName());
    }
}
