/*
 * Grid adapter that shows one thumbnail for each path in photoPaths, loading it through
 * ImageLoader into the cell's image view. The count follows the list size, and item ids are the
 * positions.
 */
package com.lorsara.kServiceApp.feature.view.ui.drafts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lorsara.arms.di.module.ImageLoader;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.widget.ViewFinder;

import java.util.List;

public class DraftsPhotoAdapter extends BaseAdapter {

    // 上下文
    private Context context;
    // 照片路径
    private List<String> photoPaths;
    // 是否显示视频标识
    private boolean showVideoOverlay = false;

    // 带参构造
    public DraftsPhotoAdapter(Context context, List<String> photoPaths, boolean showVideoOverlay) {
        this.context = context;
        this.photoPaths = photoPaths;
        this.showVideoOverlay = showVideoOverlay;
    }

    @Override
    public int getCount() {
        return photoPaths.size();   // 返回照片路径集合的长度
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new view is inflated on every call and convertView is not reused, so each cell is
        // built again from its path.
        View v = LayoutInflater.from(context).inflate(R.layout.item_drafts_photo, null);

        ImageView imageViewCache = (ImageView) ViewFinder.findView(v, R.id.imageView_cache);
        ImageView videoOverlay = (ImageView) ViewFinder.findView(v, R.id.imageView_video);

        ImageLoader.with(context).load(photoPaths.get(position)).into(imageViewCache);

        // The flag is fixed at construction, so every cell shows or hides the video badge alike.
        videoOverlay.setVisibility(showVideoOverlay ? View.VISIBLE : View.GONE);

        return v;
    }

    private String toFileUrl(String path) {
        return "file:/" + path;
    }
}
