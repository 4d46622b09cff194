/*
 * Binds each approval-progress entry of a complaint into a timeline row. The entry's type and
 * audit action pick which string resources fill the event, status, time and description texts. The
 * row's position hides the connector lines at the ends of the list. Any attached media appear in a
 * nested grid whose cells open a photo viewer or a video player. The stored Context serves both
 * the resource lookups and the starting of those activities, and a new grid adapter is built on
 * every bind, capturing that entry's media list.
 */
package app.adapter.complain;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.ComplainApprovalProgressEntity;
import com.lorsara.kServiceApp.feature.view.ui.common.PhotoViewActivity;
import com.lorsara.kServiceApp.feature.view.ui.takeMedia.LocalVideoPlayActivity;
import com.lorsara.lib_ui.widget.ShowAllGridView;
import listadapter.CommonAdapter;
import listadapter.MediaViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ComplainProgressAdapter extends BaseQuickAdapter<ComplainApprovalProgressEntity.EntitiesBean, BaseViewHolder> {

    /**
     * Held separately from the base adapter's own context; used for every string lookup and as the
     * source of the Intents the media cells start.
     */
    private Context context;

    public ComplainProgressAdapter(Context context, int layoutResId, @Nullable List<ComplainApprovalProgressEntity.EntitiesBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ComplainApprovalProgressEntity.EntitiesBean item) {
        // Type 1 marks an invalidation entry and takes precedence over the audit action; any other
        // type goes to the audit-action switch.
        if (item.getType() == 1) {
            helper.setText(R.id.tv_task_event, item.getEmployeeName() + context.getResources().getString(R.string.was_progress_application_invalid_title));
            helper.setText(R.id.tv_task_status, context.getResources().getString(R.string.was_progress_application_invalid));
            helper.setText(R.id.tv_task_time, context.getResources().getString(R.string.was_progress_application_invalid_time) + item.getMetaCreated());
            helper.setText(R.id.tv_task_des, context.getResources().getString(R.string.was_progress_application_invalid_status) + item.getDescription());
        } else {
            // Actions 1 and 2 share the approved wording and 3 uses the pending wording; any other
            // action sets no text, so the recycled row keeps whatever its four texts last held.
            switch (item.getAuditAction()) {
                case 1:
                case 2:
                    helper.setText(R.id.tv_task_event, item.getEmployeeName() + context.getResources().getString(R.string.was_work_sheet_already_approval));
                    helper.setText(R.id.tv_task_status, context.getResources().getString(R.string.was_work_sheet_progress_status_approvaled));
                    helper.setText(R.id.tv_task_time, context.getResources().getString(R.string.was_work_sheet_progress_status_approval_time) + item.getMetaCreated());
                    helper.setText(R.id.tv_task_des, context.getResources().getString(R.string.was_work_sheet_progress_status_approval_describe) + item.getDescription());
                    break;
                case 3:
                    helper.setText(R.id.tv_task_event, item.getEmployeeName() + context.getResources().getString(R.string.was_work_sheet_approval));
                    helper.setText(R.id.tv_task_status, context.getResources().getString(R.string.was_work_sheet_progress_status_pending_approval));
                    helper.setText(R.id.tv_task_time, context.getResources().getString(R.string.was_work_sheet_progress_status_approval_time) + item.getMetaCreated());
                    helper.setText(R.id.tv_task_des, context.getResources().getString(R.string.was_work_sheet_progress_status_approval_describe) + item.getDescription());
                    break;
            }
        }

        // With a single entry both connector lines are hidden; otherwise the first row hides only
        // the upper line and the last row only the lower one, e.g. for three rows position 0 shows
        // below only, 1 shows both and 2 shows above only.
        if (mData.size() == 1 && helper.getAdapterPosition() == 0) {
            helper.getView(R.id.line_above).setVisibility(View.GONE);
            helper.getView(R.id.line_below).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.line_above).setVisibility(helper.getAdapterPosition() == 0 ? View.GONE : View.VISIBLE);
            helper.getView(R.id.line_below).setVisibility(helper.getAdapterPosition() == mData.size() - 1 ? View.GONE : View.VISIBLE);
        }

        //bind pic video
        ShowAllGridView mGridView = (ShowAllGridView) helper.getView(R.id.myGridView_scene);
        // Captured by the click listeners below, so a tapped cell and the URL list it builds refer
        // to the same list the grid displays.
        final List<ComplainApprovalProgressEntity.EntitiesBean.MediasBean> medias = item.getMedias();
        CommonAdapter<ComplainApprovalProgressEntity.EntitiesBean.MediasBean> mFootAdapter = null;
        // A null or empty media list leaves the grid adapter null, which hides the grid further
        // down.
        if (medias != null && !medias.isEmpty()) {
            mFootAdapter = new CommonAdapter<ComplainApprovalProgressEntity.EntitiesBean.MediasBean>(context, medias, R.layout.item_publish_pic) {
                @Override
                public void convert(MediaViewHolder holder, final int position, final ComplainApprovalProgressEntity.EntitiesBean.MediasBean mediasBean) {
                    ImageView iv = (ImageView) holder.getView(R.id.item_grid_image);
                    ImageView imageview_video = (ImageView) holder.getView(R.id.imageView_video);
                    // Type "4" marks a video and only that type makes the play overlay visible;
                    // both branches load the media URL into the thumbnail through Glide.
                    if ("4".equals(mediasBean.getType())) {
                        imageview_video.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(mediasBean.getUrl()).into(iv);
                    } else {
                        Glide.with(mContext).load(mediasBean.getUrl()).into(iv);
                    }
                    iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Type "2" opens the photo viewer with the URLs of all media of this
                            // entry in list order and the tapped position as start index; tapping
                            // the second of three items passes index 1.
                            if ("2".equals(item.getMedias().get(position).getType())) {
                                ArrayList<String> urlList = new ArrayList<String>();
                                for (ComplainApprovalProgressEntity.EntitiesBean.MediasBean mediaFileBean : medias) {
                                    urlList.add(mediaFileBean.getUrl());
                                }
                                Intent intent = new Intent(context, PhotoViewActivity.class);
                                intent.putExtra("image_urls", urlList);
                                intent.putExtra("image_index", position);
                                context.startActivity(intent);
                            } else if ("4".equals(item.getMedias().get(position).getType())) {
                                Intent intent = new Intent(context, LocalVideoPlayActivity.class);
                                intent.putExtra("cut_video_path", medias.get(position).getUrl());
                                intent.putExtra("video", medias.get(position).getUrl());
                                context.startActivity(intent);
                            }
                        }
                    });
                }
            };

        }

        // Visibility is set in both branches because the row view is recycled and may have shown a
        // grid for an earlier entry.
        if (mFootAdapter == null) {
            mGridView.setVisibility(View.GONE);
        } else {
            mGridView.setVisibility(View.VISIBLE);
            mGridView.setAdapter(mFootAdapter);
        }


    }


}
