/*
 * A fluent wrapper over Glide. with picks the RequestManager, the setters store a url, the
 * placeholder, error and fallback images and a listener, and into starts the load. Calls before
 * into only record settings.
 */
package com.lorsara.arms.di.module;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads an image (a url or a file path) into an ImageView through Glide:
 * ImageLoader.with(context).load(url).placeholder(res).into(imageView).
 */
public class ImageLoader {

    private final RequestManager requestManager;
    /**
     * One options object collects every image setting and is applied whole in into.
     */
    private final RequestOptions options = new RequestOptions();
    private String url;
    private RequestListener listener;

    private ImageLoader(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public static ImageLoader with(Context context) {
        // Glide.with(context) ties the load to the activity's lifecycle when the context is one,
        // and to the application's otherwise.
        return new ImageLoader(Glide.with(context));
    }

    public static ImageLoader with(Activity activity) {
        return new ImageLoader(Glide.with(activity));
    }

    public static ImageLoader with(View view) {
        // Glide.with(view) ties the load to the fragment or activity that holds the view.
        return new ImageLoader(Glide.with(view));
    }

    public ImageLoader load(String url) {
        this.url = url;
        return this;
    }

    public ImageLoader placeholder(int resId) {
        options.placeholder(resId);
        return this;
    }

    public ImageLoader error(int resId) {
        options.error(resId);
        return this;
    }

    /**
     * Glide shows the fallback when the url is null, and the error image when a non-null url
     * fails.
     */
    public ImageLoader fallback(int resId) {
        options.fallback(resId);
        return this;
    }

    /** Told when the image is ready or fails to load. */
    public ImageLoader listener(RequestListener listener) {
        this.listener = listener;
        return this;
    }

    public void into(ImageView imageView) {
        // Without load the url is null, so Glide shows the fallback if one is set, or else the
        // error image.
        requestManager.load(url).apply(options).listener(listener).into(imageView);
    }
}
