/*
 * Backs a list-style widget that shows a work order's pictures and videos, using one
 * item_work_order_detail_pic view for each entry of the media list given at construction. getView
 * reuses a recycled view when one is passed in. It then loads the entry's URL into the grid image
 * through ImageLoader, with icon_default as placeholder. Item ids are simply the positions.
 */
package app.adapter.complain;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lorsara.arms.di.module.ImageLoader;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.SceneMediaEntity;
import com.lorsara.kServiceApp.feature.view.widget.ViewFinder;

import java.util.List;

/**
 * <p>列表适配器：工单详情中 查看 图片、视频</p>
 */

public class SceneMediaAdapter extends BaseAdapter {


    private Activity activity;

    /**
     * Must not be null, since getCount calls size() on it. The reference is kept as given, so the
     * caller's later changes to the list appear once the adapter is notified.
     */
    private List<SceneMediaEntity> mediaList;

    @Override
    public Object getItem(int position) {
        return getMedia(position);
    }

    public SceneMediaAdapter(Activity activity, List<SceneMediaEntity> mediaList) {
        this.activity = activity;
        this.mediaList = mediaList;
    }

    @Override
    public int getCount() {
        return mediaList.size();
    }


    public SceneMediaEntity getMedia(int position) {
        return mediaList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // Inflated without a parent, so the inflater does not apply the root layout parameters
            // from the XML.
            view = LayoutInflater.from(activity).inflate(R.layout.item_work_order_detail_pic, null);
        }
        ImageView iconIv = ViewFinder.findView(view, R.id.item_grid_image);
        ImageView videoIv = ViewFinder.findView(view, R.id.imageView_video);

        int mediaType = mediaList.get(position).getType();
        if (mediaType == 2) {
            videoIv.setVisibility(View.GONE);
            ImageLoader.with(activity)
                    .load(mediaList.get(position).getUrl())
                    .placeholder(R.mipmap.icon_default)
                    .into(iconIv);

        } else {
            videoIv.setVisibility(View.GONE);
            ImageLoader.with(activity)
                    .load(mediaList.get(position).getUrl())
                    .placeholder(R.mipmap.icon_default)
                    .into(iconIv);
        }
        return view;
    }


}
