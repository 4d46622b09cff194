/*
 * Renders one schedule entry per row from a single OrderScheduleEntity.DataBean, as a timeline
 * with connector lines above and below each entry. getView takes the entity at the row position
 * from getEntities(), builds a per-row CommonAdapter for its media in the embedded grid, picks the
 * status, event, description and time texts from the entity state, and then sets the connector
 * lines. Tapping a video thumbnail opens the video player. Tapping any other thumbnail opens a
 * picture gallery holding only the entity's type 2 media. The mediaAdapter field is overwritten on
 * every getView call, so it only ever holds the adapter of the row bound last.
 */
package app.schedule.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.Glide;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.OrderScheduleEntity;
import com.lorsara.kServiceApp.feature.view.ui.takeMedia.LocalVideoPlayActivity;
import com.lorsara.kServiceApp.feature.view.ui.takeMedia.PreviewPictureActivity;
import com.lorsara.kServiceApp.feature.view.widget.ViewFinder;
import com.lorsara.lib_ui.widget.ShowAllGridView;

import listadapter.CommonAdapter;
import listadapter.MediaViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The row count comes from data.getEntities().size(), and each row reads its entity by position
 * from that list, so the list must not be null.
 */
public class OrderScheduleAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    /**
     * Replaced with a new instance, or set to null, on every getView call; the grid of each row
     * keeps its own reference through setAdapter.
     */
    private CommonAdapter mediaAdapter; // 这是类，并不是接口|
    private Activity activity;
    private OrderScheduleEntity.DataBean data;
    private boolean expanded = false;

    /**
     * The Activity serves as the inflater source, the Glide context, the resources source and the
     * starter for the preview activities.
     */
    public OrderScheduleAdapter(Activity activity, OrderScheduleEntity.DataBean data) {
        this.activity = activity;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.data = data;
    }

    @Override
    public int getCount() {
        return this.data.getEntities().size();
    }

    @Override
    public Object getItem(int i) {
        return this.getItemData(i);
    }

    /**
     * Every position maps to the same DataBean; rows read their own entity from getEntities() in
     * getView.
     */
    public OrderScheduleEntity.DataBean getItemData(int position) {
        return data;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with a null parent, so the root layout params of item_order_schedule are
            // not applied. A recycled convertView skips this and is rebound in full below.
            convertView = inflater.inflate(
                    R.layout.item_order_schedule, null);
        }
        ShowAllGridView gridScene = (ShowAllGridView) ViewFinder.findView(convertView, R.id.myGridView_scene);
        final OrderScheduleEntity.DataBean.EntitiesBean entity = this.data.getEntities().get(position);
        final List<OrderScheduleEntity.DataBean.EntitiesBean.MediasBean> medias = entity.getMedias();
        // Cleared first so that a row with no media leaves it null, which hides the grid further
        // down.
        mediaAdapter = null;
        if (!medias.isEmpty()) {
            // The raw List cast lets the typed media list pass into CommonAdapter's constructor.
            // convert is called for each media item, and i is its index in medias.
            mediaAdapter = new CommonAdapter<OrderScheduleEntity.DataBean.EntitiesBean.MediasBean>(activity,
                    (List) medias, R.layout.item_publish_pic) {
                @Override
                public void convert(MediaViewHolder holder, final int i, final OrderScheduleEntity.DataBean.EntitiesBean.MediasBean bean) {
                    final ImageView imageView = (ImageView) holder.getView(R.id.item_grid_image);
                    ImageView imageViewVideo = (ImageView) holder.getView(R.id.imageView_video);
                    View viewClick = holder.getView(R.id.ll_image);

                    // Type 2 is shown as a plain picture with the video badge hidden. Type 4 below
                    // loads the same URL with the badge shown. Any other type matches neither
                    // branch, so no image is loaded for it here.
                    if (bean.getType() == 2) {
                        imageViewVideo.setVisibility(View.INVISIBLE);
                        Glide.with(activity)
                                .load(bean.getUrl())
                                .apply(new RequestOptions()
                                        .placeholder(R.mipmap.icon_default)// 加载成功之前占位图
                                        .error(R.mipmap.icon_default)
                                        .fallback(R.mipmap.icon_default))
                                .into(imageView);
                    }
                    if (bean.getType() == 4) {
                        imageViewVideo.setVisibility(View.VISIBLE);
                        Glide.with(activity)
                                .load(bean.getUrl())
                                .apply(new RequestOptions()
                                        .placeholder(R.mipmap.icon_default)// 加载成功之前占位图
                                        .error(R.mipmap.icon_default)
                                        .fallback(R.mipmap.icon_default))
                                .into(imageView);
                    }

                    viewClick.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!medias.isEmpty()) {
                                // The type is read again from entity.getMedias(), the same list
                                // that medias refers to, so a type 4 item opens the video page and
                                // every other type opens the gallery.
                                if (entity.getMedias().get(i).getType() == 4) {
                                    Intent intent = new Intent(activity, LocalVideoPlayActivity.class);
                                    // The same URL is passed under both "cut_video_path" and
                                    // "video".
                                    intent.putExtra("cut_video_path", medias.get(i).getUrl());
                                    intent.putExtra("video", medias.get(i).getUrl());
                                    // 视频预览页面删除按钮隐藏
                                    intent.putExtra("is_show_delect", false);
                                    activity.startActivity(intent);
                                } else {
                                    ArrayList<String> arrayList = new ArrayList<>();
                                    int currPosition = 0;
                                    // Gathers only type 2 URLs and counts how many of them come
                                    // before the tapped index. For example, with types [2, 4, 2,
                                    // 2] and i = 3, the list holds the URLs at 0, 2 and 3, and
                                    // currPosition becomes 2, which points at the tapped picture.
                                    for (int k = 0; k < medias.size(); k++) {
                                        OrderScheduleEntity.DataBean.EntitiesBean.MediasBean media = medias.get(k);
                                        if (media.getType() == 2) {
                                            if (k < i) {
                                                currPosition++;
                                            }
                                            arrayList.add(media.getUrl());
                                        }
                                    }
                                    Intent intent = new Intent(activity, PreviewPictureActivity.class);
                                    // 图片画廊页面删除按钮隐藏
                                    intent.putExtra("is_show_delect", false);
                                    intent.putExtra("data_key", arrayList);
                                    // currPosition is the index of the tapped picture among the type 2 URLs.
                                    intent.putExtra("curr_position", currPosition);
                                    activity.startActivity(intent);
                                }
                            }
                        }
                    });

                }
            };
        }
        // A null adapter means the entity has no media, so the grid is removed from the layout
        // rather than shown empty.
        if (mediaAdapter == null) {
            gridScene.setVisibility(View.GONE);
        } else {
            gridScene.setVisibility(View.VISIBLE);
            gridScene.setAdapter(mediaAdapter);
        }
        // imageViewAbove/imageViewBelow and lineAbove/lineBelow look up the same two ids. The
        // position checks near the end run last, so their INVISIBLE or VISIBLE setting replaces
        // the GONE or VISIBLE set in this block.
        View imageViewAbove = ViewFinder.findView(convertView, R.id.line_above);
        View imageViewBelow = ViewFinder.findView(convertView, R.id.line_below);
        TextView tvTaskEvent = (TextView) ViewFinder.findView(convertView, R.id.tv_task_event);
        TextView tvTaskTime = (TextView) ViewFinder.findView(convertView, R.id.tv_task_time);
        TextView tvTaskStatus = (TextView) ViewFinder.findView(convertView, R.id.tv_task_status);
        TextView tvTaskDes = (TextView) ViewFinder.findView(convertView, R.id.tv_task_des);
        View lineAbove = ViewFinder.findView(convertView, R.id.line_above);
        View lineBelow = ViewFinder.findView(convertView, R.id.line_below);
        //头部时间轴样式调整 当只有一条消息时，首条都不显示
        if (this.data.getEntities().size() == 1 && position == 0) {
            lineAbove.setVisibility(View.GONE);
            lineBelow.setVisibility(View.GONE);
        } else {
            lineAbove.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            lineBelow.setVisibility(position == this.data.getEntities().size() - 1 ? View.GONE : View.VISIBLE);
        }
        // States 3 and 4 share one text set, and so do 2 and 21. State 5 hides the description.
        // For any state not listed, only the description is hidden, and the other texts keep
        // whatever the recycled view showed before.
        switch (entity.getState()) {
            case 1:
                tvTaskStatus.setText(activity.getResources().getString(R.string.progress_status_publish));
                // The event line joins the assigner name, a resource phrase and the assignee name,
                // in that order. States 3/4, 5, 6 and 2/21 leave out the assignee.
                tvTaskEvent.setText(entity.getAssignByUsername() + activity.getResources().getString(R.string.progress_status_dispatch_to) + entity.getAssignToUsername());
                tvTaskDes.setText(activity.getResources().getString(R.string.progress_pending_describe) + entity.getDescription());
                tvTaskDes.setVisibility(View.VISIBLE);
                tvTaskTime.setText(activity.getResources().getString(R.string.progress_status_publish_time) + entity.getMetaCreated());
                break;
            case 3:
            case 4:
                tvTaskStatus.setText(activity.getResources().getString(R.string.already_review));
                tvTaskEvent.setText(entity.getAssignByUsername() + activity.getResources().getString(R.string.progress_task_completion_audit_tasks));
                // Only states 3/4 and 5 make the status text visible; the other cases leave its
                // visibility as it already was.
                tvTaskStatus.setVisibility(View.VISIBLE);
                tvTaskDes.setText(activity.getResources().getString(R.string.progress_task_completion_audit_describe) + entity.getDescription());
                tvTaskDes.setVisibility(View.VISIBLE);
                tvTaskTime.setText(activity.getResources().getString(R.string.progress_task_completion_audit_time) + entity.getMetaCreated());
                break;
            case 5:
                tvTaskStatus.setText(activity.getResources().getString(R.string.progress_task_expired));
                tvTaskEvent.setText(entity.getAssignByUsername() + activity.getResources().getString(R.string.progress_task_expired_title));
                tvTaskStatus.setVisibility(View.VISIBLE);
                tvTaskDes.setVisibility(View.GONE);
                tvTaskTime.setText(activity.getResources().getString(R.string.progress_task_expired_time) + entity.getMetaCreated());
                break;
            case 6:
                tvTaskStatus.setText(activity.getResources().getString(R.string.progress_task_closed));
                tvTaskEvent.setText(entity.getAssignByUsername() + activity.getResources().getString(R.string.progress_task_close_title));
                tvTaskDes.setText(activity.getResources().getString(R.string.progress_task_close_reason) + entity.getDescription());
                tvTaskDes.setVisibility(View.VISIBLE);
                tvTaskTime.setText(activity.getResources().getString(R.string.progress_task_already_close_time) + entity.getMetaCreated());
                break;
            case 7:
                tvTaskStatus.setText(activity.getResources().getString(R.string.progress_task_report));
                tvTaskEvent.setText(entity.getAssignByUsername() + activity.getResources().getString(R.string.progress_task_report_title) + entity.getAssignToUsername());
                tvTaskDes.setText(activity.getResources().getString(R.string.progress_task_report_describe) + entity.getDescription());
                tvTaskDes.setVisibility(View.VISIBLE);
                tvTaskTime.setText(activity.getResources().getString(R.string.progress_task_report_time) + entity.getMetaCreated());
                break;
            case 11:
                tvTaskStatus.setText(activity.getResources().getString(R.string.progress_task_dispatch));
                tvTaskEvent.setText(entity.getAssignByUsername() + activity.getResources().getString(R.string.progress_task_dispatch_title) + entity.getAssignToUsername());
                tvTaskDes.setText(activity.getResources().getString(R.string.progress_task_dispatch_describe) + entity.getDescription());
                tvTaskDes.setVisibility(View.VISIBLE);
                tvTaskTime.setText(activity.getResources().getString(R.string.progress_task_dispatch_time) + entity.getMetaCreated());
                break;
            case 2:
            case 21:
                tvTaskStatus.setText(activity.getResources().getString(R.string.progress_task_already_complete));
                tvTaskEvent.setText(entity.getAssignByUsername() + activity.getResources().getString(R.string.progress_task_already_complete_status));
                tvTaskDes.setText(activity.getResources().getString(R.string.progress_task_already_complete_describe) + entity.getDescription());
                tvTaskDes.setVisibility(View.VISIBLE);
                tvTaskTime.setText(activity.getResources().getString(R.string.progress_task_already_complete_time) + entity.getMetaCreated());
                break;
            default:
                tvTaskDes.setVisibility(View.GONE);
                break;
        }
        //第一条消息头部线段不显示 最后一条消息尾部线段不显示
        if (position == 0) {
            imageViewAbove.setVisibility(View.INVISIBLE);
        } else {
            imageViewAbove.setVisibility(View.VISIBLE);
        }

        // getCount() - 1 is the last entity. A single-entry list therefore ends up with both lines
        // INVISIBLE.
        if (position == getCount() - 1) {
            imageViewBelow.setVisibility(View.INVISIBLE);
        } else {
            imageViewBelow.setVisibility(View.VISIBLE);
        }


        return convertView;
    }
}
