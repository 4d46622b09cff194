package com.lorsara.kServiceApp.feature.view.ui.equipment.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.TestBackend;
import com.lorsara.kServiceApp.TestSession;
import com.lorsara.kServiceApp.feature.modle.entity.MenuEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TaskIndexActivityTest {

    @Test
    public void showsTheCountsTheModulesAndTheFirstTodosAndOpensATappedModule() throws Exception {
        TestSession.signIn();
        TaskIndexActivity activity = Robolectric.buildActivity(TaskIndexActivity.class).setup().get();
        TextView todo = activity.findViewById(R.id.tv_task_todo);
        RecyclerView menu = activity.findViewById(R.id.recyclerView_task_menu);
        RecyclerView todos = activity.findViewById(R.id.recyclerView_to_do_task);
        TestBackend.waitFor(() -> "22".contentEquals(todo.getText())
                && menu.getAdapter().getItemCount() == 12 && todos.getAdapter().getItemCount() == 3);
        assertEquals("7", ((TextView) activity.findViewById(R.id.tv_task_complete)).getText().toString());

        // three headers, each followed by the modules under its path
        List<?> entries = TestSession.rows(menu);
        StringBuilder shown = new StringBuilder();
        for (Object entry : entries) {
            MenuEntity menuEntity = (MenuEntity) entry;
            // A header entry prints as "|header:" and a module as "name ", so the whole menu reads
            // as one string.
            shown.append(menuEntity.isHeader ? "|" + menuEntity.header + ":" : menuEntity.t.getName() + " ");
        }
        assertEquals("|日常任务:巡检 抄表 保养 告警 |工单处理:报事 维修 工单中心 |管理:调度中心 审核中心 ", shown.toString());

        // Position 2 is 抄表 (0 is the first header, 1 is 巡检), which starts MeterReadingActivity.
        TestSession.row(menu, 2).performClick();
        assertEquals(MeterReadingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity has already consumed the earlier start, so null here means
        // tapping a header started nothing.
        TestSession.row(menu, 0).performClick();
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
