/*
 * Binds a MyPublishTaskEntity.EntitiesBean into each row of a BaseQuickAdapter list. Four fixed
 * texts are set for every row, and the taskType given at construction decides whether a time line
 * and a status label appear. The view ids do not match what they hold: tv_end_time shows the
 * responsible person, tv_area the publish time, and tv_duty_people the required time.
 */
package app.task.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.MyPublishTaskEntity;

import app.util.LabelText;

import java.util.List;

public class MyPublishTaskAdapter extends BaseQuickAdapter<MyPublishTaskEntity.EntitiesBean, BaseViewHolder> {

    private int taskType;
    private Context context;
    /**
     * taskType is fixed per adapter and read in every convert call. Only the values 2 and 3 change
     * the layout.
     */
    public MyPublishTaskAdapter(int layoutResId, @Nullable List<MyPublishTaskEntity.EntitiesBean> data,int taskType,Context context) {
        super(layoutResId, data);
        this.taskType = taskType;
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, MyPublishTaskEntity.EntitiesBean item) {

        // Each text is a resource label followed by the raw field value, concatenated with no
        // separator.
        helper.setText(R.id.tv_title, context.getResources().getString(R.string.title) + item.getDescription())
                .setText(R.id.tv_end_time, context.getResources().getString(R.string.responsible_person) + item.getAssignToEmployeeName())
                .setText(R.id.tv_area, context.getResources().getString(R.string.daily_task_publish_time) + item.getAssignTime())
                .setText(R.id.tv_duty_people, context.getResources().getString(R.string.daily_task_require_time) + item.getRequiredTime());
        TextView tvTime = (TextView) helper.getView(R.id.tv_time);
        ImageView ivStatus = (ImageView) helper.getView(R.id.iv_status);
        // An empty finished or audit time hides the time line.
        if(taskType == 2){
            // getFinishedTime() is called before isEmpty(), so this path expects a non-null
            // string.
            if (item.getFinishedTime().isEmpty()) {
                tvTime.setVisibility(View.GONE);
            } else {
                tvTime.setVisibility(View.VISIBLE);
                tvTime.setText(context.getResources().getString(R.string.qcs_finish_time) + item.getFinishedTime());
            }
        }else if(taskType == 3){
            if (item.getAuditedTime().isEmpty()) {
                tvTime.setVisibility(View.GONE);
            } else {
                tvTime.setVisibility(View.VISIBLE);
                tvTime.setText(context.getResources().getString(R.string.audit_time) + item.getAuditedTime());
            }
            // Only type 3 shows the status label, with text mapped from getShowState() by
            // LabelText.getTaskStatusText. The other types do not change its visibility.
            helper.getView(R.id.textView_status).setVisibility(View.VISIBLE);
            helper.setText(R.id.textView_status, LabelText.getTaskStatusText(item.getShowState()));
        }else{
            tvTime.setVisibility(View.GONE);
        }
    }
}
