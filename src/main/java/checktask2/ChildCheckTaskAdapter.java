package checktask2;

import android.support.annotation.Nullable;

import bj.c_2;
import bj.f_2;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.checkTask.ChildCheckTaskEntity;

import java.util.List;

public class ChildCheckTaskAdapter extends c_2<ChildCheckTaskEntity.EntitiesEntity, f_2> {


    public ChildCheckTaskAdapter(int layoutResId, @Nullable List<ChildCheckTaskEntity.EntitiesEntity> data) {
        super(layoutResId, data);
    }

    @Override  protected void a(f_2 helper, ChildCheckTaskEntity.EntitiesEntity item) {
        // The time shows start and end dates joined by "~", and the area shows the project name.
        helper.a(R.id.tv_task_title, item.getName())
                .a(R.id.tv_time, item.getSubStartDate() + "~" + item.getSubEndDate())
                .a(R.id.tv_area, item.getProjectName());
    }
}
