/*
 * Binds each work-order progress entry to one timeline row in a list, filling its status, event,
 * description and time texts and a grid of photo and video thumbnails. The list library calls
 * convert once per row being shown. It first sets default texts through LabelText, then a switch
 * on the entry's state overwrites most of them with state-specific string resources and hides the
 * fields that state does not use. Tapping a thumbnail opens either a full-screen photo viewer or a
 * video player, and the connector lines above and below each row are hidden at the ends of the
 * list.
 */
package app.adapter.complain;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.LabelText;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.worksheet.WorkSheetDetailEntity;
import com.lorsara.kServiceApp.feature.view.ui.common.PhotoViewActivity;
import com.lorsara.kServiceApp.feature.view.ui.takeMedia.LocalVideoPlayActivity;
import com.lorsara.lib_ui.widget.ShowAllGridView;
import listadapter.CommonAdapter;
import listadapter.MediaViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 工单处理进度
 */
public class WorkSheetProgressAdapter extends BaseQuickAdapter<WorkSheetDetailEntity.ProgressBean, BaseViewHolder> {

    /**
     * Context kept from construction; it supplies string resources, builds the thumbnail grid
     * adapter and starts the photo and video activities.
     */
    private Context context;

    /**
     * layoutResId is the row layout. It must contain every view id that convert looks up: status,
     * event, description, time, the media grid and the two connector lines.
     */
    public WorkSheetProgressAdapter(Context context, int layoutResId, @Nullable List<WorkSheetDetailEntity.ProgressBean> data) {
        super(layoutResId, data);
        this.context = context;

    }


    /**
     * Order matters here: the generic texts and visibilities are set first and the state switch
     * then overrides them. An entry whose state is outside 1 to 14 keeps the LabelText texts and
     * the plain time and description.
     */
    @Override
    protected void convert(BaseViewHolder helper, final WorkSheetDetailEntity.ProgressBean item) {
        TextView tvStatus = (TextView) helper.getView(R.id.tv_task_status);
        // Any exception from the LabelText formatting is printed and then ignored. The event and
        // status views then keep whatever they showed before, which on a recycled row can be an
        // earlier entry's text until the switch below replaces it.
        try {
            helper.setText(R.id.tv_task_event, LabelText.getOrderLogText(item.getState(), item.getAssignByUsername(), item.getAssignToUsername()));
            tvStatus.setText(LabelText.getOrderStatusText(item.getState()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        helper.setText(R.id.tv_task_time, item.getTime());
        // Time and description are made visible on every bind because rows are recycled and states
        // 5, 6, 11 and 12 hide one of them. Without this, a row reused after such an entry would
        // keep that field hidden.
        helper.getView(R.id.tv_task_time).setVisibility(View.VISIBLE);
        helper.setText(R.id.tv_task_des, context.getResources().getString(R.string.describe) + item.getDescription());
        helper.getView(R.id.tv_task_des).setVisibility(View.VISIBLE);
        //图片或视频
        ShowAllGridView myGridView = (ShowAllGridView) helper.getView(R.id.myGridView_scene);
        // A new grid adapter is built on every bind. When the media list is null or empty, the
        // adapter stays null and the grid is hidden below.
        final List<WorkSheetDetailEntity.ProgressBean.MediasBean> medias = item.getMedias();
        CommonAdapter<WorkSheetDetailEntity.ProgressBean.MediasBean> myGridImageAdapter = null;
        if (medias != null && !medias.isEmpty()) {
            myGridImageAdapter = new CommonAdapter<WorkSheetDetailEntity.ProgressBean.MediasBean>(context, medias, R.layout.item_publish_pic) {

                @Override
                public void convert(MediaViewHolder holder, final int position, WorkSheetDetailEntity.ProgressBean.MediasBean mediasBean) {
                    // Thumbnail and play-icon views come from the item_publish_pic layout used by
                    // this grid adapter.
                    ImageView image = holder.getView(R.id.item_grid_image);
                    ImageView iv_video = holder.getView(R.id.imageView_video);
                    // The type is compared as text against "4" only to decide whether the play
                    // icon shows. Both branches load the same URL into the thumbnail with Glide.
                    if ("4".equals(String.valueOf(mediasBean.getType()))) {
                        //视频
                        iv_video.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(mediasBean.getUrl()).into(image);
                    } else {
                        //图片
                        iv_video.setVisibility(View.GONE);
                        Glide.with(mContext).load(mediasBean.getUrl()).into(image);
                    }
                    image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A tap on type 2 opens the photo viewer and a tap on type 4 opens the
                            // video player. Any other type does nothing on tap.
                            if (2 == item.getMedias().get(position).getType()) {
                                // Every media URL of the entry is passed, videos included, so
                                // image_index lines up with the grid position. For example, with
                                // medias [photo, photo, video] and a tap on position 1, the list
                                // holds three URLs and the index is 1.
                                ArrayList<String> urls_list = new ArrayList<>();
                                for (WorkSheetDetailEntity.ProgressBean.MediasBean media_item : medias) {
                                    urls_list.add(media_item.getUrl());
                                }
                                Intent intent = new Intent(context, PhotoViewActivity.class);
                                intent.putExtra("image_urls", urls_list);
                                intent.putExtra("image_index", position);
                                context.startActivity(intent);
                            } else if (4 == item.getMedias().get(position).getType()) {
                                Intent intent = new Intent(context, LocalVideoPlayActivity.class);
                                // The same video URL is sent under both the cut_video_path and
                                // video keys.
                                intent.putExtra("cut_video_path", medias.get(position).getUrl());//传递视频路径
                                intent.putExtra("video", medias.get(position).getUrl());
                                context.startActivity(intent);
                            }
                        }
                    });
                }
            };
        }
        // The grid shows only when the entry had at least one media item.
        if (myGridImageAdapter == null) {
            myGridView.setVisibility(View.GONE);
        } else {
            myGridView.setVisibility(View.VISIBLE);
            myGridView.setAdapter(myGridImageAdapter);
        }
        // Connector lines link consecutive rows: the first row has no line above and the last row
        // has no line below. With three entries, position 0 shows only the lower line, position 1
        // shows both and position 2 shows only the upper line. A single entry shows neither.
        if (mData.size() == 1 && helper.getAdapterPosition() == 0) {
            helper.getView(R.id.line_above).setVisibility(View.GONE);
            helper.getView(R.id.line_below).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.line_above).setVisibility(helper.getAdapterPosition() == 0 ? View.GONE : View.VISIBLE);
            helper.getView(R.id.line_below).setVisibility(helper.getAdapterPosition() == mData.size() - 1 ? View.GONE : View.VISIBLE);
        }
        // States 1 to 14 each replace the texts with a resource prefix followed by the entry's own
        // values. Usernames, description and time are concatenated as they are, so a null value
        // appears as the text "null".
        switch (item.getState()) {
            // Dispatch: the event line reads assigner, then the dispatch title, then the assignee.
            case 1:
                //已派单
                helper.setText(R.id.tv_task_status, context.getResources().getString(R.string.was_progress_task_dispatch));
                helper.setText(R.id.tv_task_event, item.getAssignByUsername() + context.getResources().getString(R.string.was_progress_task_dispatch_title) + item.getAssignToUsername());
                helper.setText(R.id.tv_task_des, context.getResources().getString(R.string.was_progress_task_dispatch_describe) + item.getDescription());
                helper.setText(R.id.tv_task_time, context.getResources().getString(R.string.was_progress_task_dispatch_time) + item.getTime());
                break;
            case 2:
                //任务已验收已完工
                helper.setText(R.id.tv_task_status, context.getResources().getString(R.string.was_progress_task_already_complete));
                helper.setText(R.id.tv_task_event, item.getAssignByUsername() + context.getResources().getString(R.string.was_progress_task_already_complete_status));
                helper.setText(R.id.tv_task_des, context.getResources().getString(R.string.was_progress_task_already_complete_describe) + item.getDescription());
                helper.setText(R.id.tv_task_time, context.getResources().getString(R.string.was_progress_task_already_complete_time) + item.getTime());
                break;
            // States 3 and 4 share the audit labels and reuse the completed-task description
            // prefix.
            case 3:
            case 4:
                //任务审核
                helper.setText(R.id.tv_task_status, context.getResources().getString(R.string.was_progress_task_audit_tasks));
                helper.setText(R.id.tv_task_event, item.getAssignByUsername() + context.getResources().getString(R.string.was_progress_task_audit_title));
                helper.setText(R.id.tv_task_des, context.getResources().getString(R.string.was_progress_task_already_complete_describe) + item.getDescription());
                helper.setText(R.id.tv_task_time, context.getResources().getString(R.string.was_progress_task_audit_time) + item.getTime());
                break;
            // State 5 writes the status through the tvStatus view fetched earlier, forces it
            // visible and hides the description. No description prefix is set.
            case 5:
                //任务超时
                tvStatus.setText(context.getResources().getString(R.string.was_progress_task_expired));
                helper.setText(R.id.tv_task_event, item.getAssignByUsername() + context.getResources().getString(R.string.was_progress_task_expired_title));
                tvStatus.setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_task_des).setVisibility(View.GONE);
                helper.setText(R.id.tv_task_time, context.getResources().getString(R.string.was_progress_task_expired_time) + item.getTime());
                break;
            // Closing an order shows no description, and the event line names only the assigner.
            case 6:
                //结单
                helper.setText(R.id.tv_task_status, context.getResources().getString(R.string.was_progress_close_order));
                helper.setText(R.id.tv_task_event, item.getAssignByUsername() + context.getResources().getString(R.string.was_progress_close_order_title));
                helper.getView(R.id.tv_task_des).setVisibility(View.GONE);
                helper.setText(R.id.tv_task_time, context.getResources().getString(R.string.was_progress_close_order_time) + item.getTime());
                break;
            case 7:
                //汇报任务
                helper.setText(R.id.tv_task_status, context.getResources().getString(R.string.was_progress_task_report));
                helper.setText(R.id.tv_task_event, item.getAssignByUsername() + context.getResources().getString(R.string.was_progress_task_report_title) + item.getAssignToUsername());
                helper.setText(R.id.tv_task_des, context.getResources().getString(R.string.was_progress_task_report_describe) + item.getDescription());
                helper.setText(R.id.tv_task_time, context.getResources().getString(R.string.was_progress_task_report_time) + item.getTime());
                break;
            case 8:
                //申请延期
                helper.setText(R.id.tv_task_status, context.getResources().getString(R.string.was_progress_task_application_delay));
                helper.setText(R.id.tv_task_event, item.getAssignByUsername() + context.getResources().getString(R.string.was_progress_task_application_delay_title));
                helper.setText(R.id.tv_task_des, context.getResources().getString(R.string.was_progress_task_application_delay_describe) + item.getDescription());
                helper.setText(R.id.tv_task_time, context.getResources().getString(R.string.was_progress_task_application_delay_time) + item.getTime());
                break;
            case 9:
                //转单
                helper.setText(R.id.tv_task_status, context.getResources().getString(R.string.was_progress_task_change_order));
                helper.setText(R.id.tv_task_event, item.getAssignByUsername() + context.getResources().getString(R.string.was_progress_task_change_order_title) + item.getAssignToUsername());
                helper.setText(R.id.tv_task_des, context.getResources().getString(R.string.was_progress_task_change_order_describe) + item.getDescription());
                helper.setText(R.id.tv_task_time, context.getResources().getString(R.string.was_progress_task_change_order_time) + item.getTime());
                break;
            case 10:
                //发布工单
                helper.setText(R.id.tv_task_status, context.getResources().getString(R.string.was_progress_publish_order));
                helper.setText(R.id.tv_task_event, item.getAssignByUsername() + context.getResources().getString(R.string.was_progress_publish_order_title) + item.getAssignToUsername());
                helper.setText(R.id.tv_task_des, context.getResources().getString(R.string.was_progress_publish_order_describe) + item.getDescription());
                helper.setText(R.id.tv_task_time, context.getResources().getString(R.string.was_progress_publish_order_time) + item.getTime());
                break;
            // States 11 and 12 share the delay-audit labels. The event suffix is the agree text
            // for 11 and the disagree text for 12, and the time field is hidden.
            case 11:
            case 12:
                //延期通过
                //延期不通过
                helper.setText(R.id.tv_task_status, context.getResources().getString(R.string.was_progress_task_delay_audit));

                helper.setText(R.id.tv_task_event, item.getAssignByUsername() + (item.getState() == 11 ?
                        context.getResources().getString(R.string.was_progress_task_delay_audit_agree) :
                        context.getResources().getString(R.string.was_progress_task_delay_audit_disagree)));
                helper.setText(R.id.tv_task_des, context.getResources().getString(R.string.was_progress_task_delay_audit_describe) + item.getDescription());
                helper.getView(R.id.tv_task_time).setVisibility(View.GONE);
                break;
            // For a return visit the event line holds only the fixed title, with no username.
            case 13:
                //回访
                helper.setText(R.id.tv_task_status, context.getResources().getString(R.string.was_progress_return_visit));
                helper.setText(R.id.tv_task_event, context.getResources().getString(R.string.was_progress_return_visit_title));
                helper.setText(R.id.tv_task_des, context.getResources().getString(R.string.was_progress_return_visit_status) + item.getDescription());
                helper.setText(R.id.tv_task_time, context.getResources().getString(R.string.was_progress_return_visit_time) + item.getTime());
                break;
            // For a voiding request, the event line names only the assigner, followed by the
            // invalidation title.
            case 14:
                //申请作废
                helper.setText(R.id.tv_task_status, context.getResources().getString(R.string.was_progress_application_invalid));
                helper.setText(R.id.tv_task_event, item.getAssignByUsername() + context.getResources().getString(R.string.was_progress_application_invalid_title));
                helper.setText(R.id.tv_task_des, context.getResources().getString(R.string.was_progress_application_invalid_status) + item.getDescription());
                helper.setText(R.id.tv_task_time, context.getResources().getString(R.string.was_progress_application_invalid_time) + item.getTime());
                break;
        }
    }
}
