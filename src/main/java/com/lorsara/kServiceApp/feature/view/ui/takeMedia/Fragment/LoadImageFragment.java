/*
 * Shows one image from a URL in a zoomable page of the image preview. newInstance stores the URL
 * in the arguments, initData reads it back and calls loadImage, and loadImage shows the progress
 * bar while ImageLoader fetches the URL into mImageView. The request listener hides the bar once
 * the image is ready. Taps on the image go to the registered OnLoadFragmentClickListener. The key
 * "data_key" links newInstance to initData, so the fragment has to be created through newInstance.
 */
package com.lorsara.kServiceApp.feature.view.ui.takeMedia.Fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import butterknife.BindView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.lorsara.arms.base.BaseFragment;
import com.lorsara.arms.di.module.ImageLoader;
import com.lorsara.kServiceApp.R;

import uk.co.senab.photoview.PhotoViewAttacher;

public class LoadImageFragment extends BaseFragment {

    @BindView(R.id.image)
    ImageView mImageView;
    @BindView(R.id.loading)
    ProgressBar mProgressBar;

    private String imageUrl;
    private PhotoViewAttacher imageAttacher;
    private OnLoadFragmentClickListener clickListener;

    /**
     * The URL goes into the arguments bundle under "data_key", the same key initData reads.
     * Android keeps arguments when it recreates the fragment, so the URL survives recreation.
     */
    public static LoadImageFragment newInstance(String imageUrl){
        Bundle bundle = new Bundle();
        bundle.putString("data_key", imageUrl);
        LoadImageFragment fragment = new LoadImageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Needs the bound views and imageUrl, so it runs from initData after the URL has been read;
     * calling it again starts a fresh request into the same view.
     */
    public void  loadImage(){
        mProgressBar.setVisibility(View.VISIBLE);
        ImageLoader
                .with(getContext())
                .load(imageUrl)
                .listener(new RequestListener() {
                    @Override
                    public boolean onResourceReady(Object o, Object o2, Target target, DataSource dataSource, boolean b) {
                        // The first argument is the loaded resource; the cast assumes the request
                        // yields a Drawable.
                        return hideProgressBar((Drawable) o,o2,target,dataSource,b);
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean b) {

                        // Returning false leaves failure handling to Glide's normal path for the
                        // target.
                        return false;
                    }

                    // Returning false lets Glide go on to set the drawable on mImageView;
                    // returning true would leave that to this listener.
                    public boolean hideProgressBar(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                        mProgressBar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(mImageView);
    }
    public void setOnLoadFragmentClickListener(OnLoadFragmentClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_load_image;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments there is no URL to load, so setup stops here.
        if (bundle == null) {
            throw new RuntimeException("必须使用 LoadImageFragment.newInstance() 初始化!");
        }
        imageUrl = bundle.getString("data_key");
        loadImage();
        // A tap asks the host to show or hide its bars.
        mImageView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onFragmentClick();
            }
        });
    }

    /**
     * PreviewImageFragment reads this to tell its host which image was deleted.
     */
    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * PreviewImageFragment implements this to toggle its title and bottom bars.
     */
    public interface OnLoadFragmentClickListener {
        void onFragmentClick();
    }
}
