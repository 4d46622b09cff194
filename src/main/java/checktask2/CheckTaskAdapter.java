package checktask2;

import android.support.annotation.Nullable;

import bj.c_2;
import bj.f_2;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.checkTask.CheckTaskEntity;

import java.util.List;

public class CheckTaskAdapter extends c_2<CheckTaskEntity.EntitiesEntity, f_2> {


    public CheckTaskAdapter(int layoutResId, @Nullable List<CheckTaskEntity.EntitiesEntity> data) {
        super(layoutResId, data);
    }

    @Override  protected void a(f_2 helper, CheckTaskEntity.EntitiesEntity item) {
        // Same row as ChildCheckTaskAdapter plus a status line from getStateText.
        helper.a(R.id.tv_task_title, item.getName())
                .a(R.id.tv_time, item.getSubStartDate() + "~" + item.getSubEndDate())
                .a(R.id.tv_area, item.getProjectName())
                .a(R.id.tv_task_status, item.getStateText());
    }
}
