/*
 * Binds each check-task entity to one row of a BaseQuickAdapter list, writing its name, a
 * start~end date range, project name and state text into fixed view ids of the given layout.
 */
package checktask2;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.checkTask.CheckTaskEntity;

import java.util.List;

public class CheckTaskAdapter extends BaseQuickAdapter<CheckTaskEntity.EntitiesEntity, BaseViewHolder> {


    public CheckTaskAdapter(int layoutResId, @Nullable List<CheckTaskEntity.EntitiesEntity> data) {
        super(layoutResId, data);
    }

    @Override  protected void convert(BaseViewHolder helper, CheckTaskEntity.EntitiesEntity item) {
        // The time field joins the two sub dates with a tilde, so start A and end B show as "A~B";
        // a null date shows as the text "null".
        helper.setText(R.id.tv_task_title, item.getName())
                .setText(R.id.tv_time, item.getSubStartDate() + "~" + item.getSubEndDate())
                .setText(R.id.tv_area, item.getProjectName())
                .setText(R.id.tv_task_status, item.getStateText());
    }
}
