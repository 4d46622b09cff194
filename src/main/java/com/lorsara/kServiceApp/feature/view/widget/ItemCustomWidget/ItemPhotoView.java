/*
 * A read-only media row: a tag label, an optional text line and a grid of photos or videos
 * supplied by the caller. Each setPictures call builds a new adapter that hides delete icons and
 * opens the video player or photo preview on tap, without asking for a result. The view also
 * implements AdapterView.OnItemClickListener, opening a full-screen image detail or, in videoMode,
 * handing the click to an ItemClickCallback. That listener runs only if a caller registers this
 * view with setOnItemClickListener.
 */
package com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import listadapter.CommonAdapter;
import listadapter.MediaViewHolder;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.Glide;
import com.lorsara.kServiceApp.AppStyleable;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.ui.other.SpaceImageDetailActivity;
import com.lorsara.kServiceApp.feature.view.ui.takeMedia.LocalVideoPlayActivity;
import com.lorsara.kServiceApp.feature.view.ui.takeMedia.PreviewPictureActivity;
import com.lorsara.lib_ui.widget.ShowAllGridView;

import java.util.ArrayList;

public class ItemPhotoView extends FrameLayout implements AdapterView.OnItemClickListener {

  private TextView tagView;
  private ShowAllGridView pictureGrid;
  private Context context;

  private final TypedArray styledAttributes;
  private LinearLayout tagLayout;
  private TextView contentView;
  /**
   * Switches onItemClick between opening the image detail and notifying the callback.
   */
  private boolean videoMode = false;


  /**
   * Supplies the image data for the detail screen and the position currently shown, which keeps
   * the same item from being reopened.
   */
  public interface ItemClickCallback {

    String getImageUrl(AdapterView<?> parent, View view, int position, long id);

    int getCurrentPosition();
  }

  private ItemClickCallback callback;

  public ItemPhotoView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    styledAttributes = context.obtainStyledAttributes(attrs, AppStyleable.ItemStyleables.ItemAllTextView);
    initViews();

  }

  private void initViews() {
    View view = LayoutInflater.from(context).inflate(getLayoutId(), this);
    // Read before recycle(); the index is a position in the AppStyleable array.
    String content = styledAttributes.getString(6);
    styledAttributes.recycle();
    tagView = (TextView) view.findViewById(R.id.textView_tag);
    tagLayout = (LinearLayout) view.findViewById(R.id.linearLayout_tag);
    setTag(content);
    pictureGrid = (ShowAllGridView) view.findViewById(R.id.gv_photo);
    contentView = (TextView) view.findViewById(R.id.textView_content);

  }

  public boolean isVideoMode() {
    return videoMode;
  }

  public void setVideo(boolean videoMode) {
    this.videoMode = videoMode;
  }

  public int getLayoutId() {
    return R.layout.base_item_photo;
  }

  public void setLlTagVisible(int visible) {
    tagLayout.setVisibility(visible);
  }

  /**
   * Null is ignored. Long tags clear tagLayout first so repeated calls do not stack rows, then
   * split into four-character rows; a nine-character tag gives 4, 4 and 1. Tags of up to four
   * characters go to tagView with trailing spaces, more for shorter tags.
   */
  public void setTag(String tag) {
    if (tag == null) {
      return;
    }
    if (tag.length() > 4) {
      tagLayout.removeAllViews();
      while (true){
        if (tag.length() > 4){
          TextView textView = new TextView(context);
          textView.setTextAppearance(context, R.style.CommonTextViewDarkMiddle);
          textView.setGravity(Gravity.CENTER_HORIZONTAL);
          textView.setText(tag.substring(0,4));
          tag = tag.substring(4);
          tagLayout.addView(textView);
          if (tag.length() <= 4){
            TextView textView2 = new TextView(context);
            textView2.setTextAppearance(context, R.style.CommonTextViewDarkMiddle);
            textView2.setGravity(Gravity.CENTER_HORIZONTAL);
            textView2.setText(tag);
            tagLayout.addView(textView2);
            break;
          }
        }
      }
    } else {
      tagView.setVisibility(View.VISIBLE);
      switch (tag.length()) {

        case 1:
          tagView.setText(tag + "            ");
          break;
        case 2:
          tagView.setText(tag + "        ");
          break;
        case 3:
          tagView.setText(tag + "    ");
          break;
        default:
          tagView.setText(tag);
      }
    }
  }

  /**
   * Hides the grid when the list is null or empty, and builds a fresh adapter on every call.
   * mediaMode takes the ItemPhotoUpView constants.
   */
  public void setPictures(final Activity activity, final int mediaMode, final ArrayList<String> paths) {
    if (paths == null || paths.size() == 0) {
      pictureGrid.setVisibility(GONE);
    } else {
      pictureGrid.setVisibility(VISIBLE);
    }
    CommonAdapter<String> pictureAdapter = new CommonAdapter<String>(activity, paths, R.layout.item_publish_pic) {
      @Override public void convert(MediaViewHolder holder, int position, String s) {
        bindItem(holder, position, s);
      }

      private void bindItem(MediaViewHolder holder, final int position, String s) {
        ImageView photoView = (ImageView) holder.getView(R.id.item_grid_image);
        ImageView videoView = (ImageView) holder.getView(R.id.imageView_video);
        ImageView ivDelete = (ImageView) holder.getView(R.id.iv_delete);
        // In other modes the video badge keeps whatever visibility the reused item view had.
        if (mediaMode == ItemPhotoUpView.MODE_SINGLE_PHOTO && mData.size() != position){
          videoView.setVisibility(View.GONE);
        }else if (mediaMode == ItemPhotoUpView.MODE_VIDEO){
          videoView.setVisibility(View.VISIBLE);
        }
        // This row only displays media, so the delete icon is always hidden.
        ivDelete.setVisibility(View.GONE);
        final String imagePath = mData.get(position);
        if (imagePath != null) {
          // The default icon covers loading, a failed load and a null source.
          Glide.with(activity)
                        .load(imagePath)
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.icon_default)
                                .error(R.mipmap.icon_default)
                                .fallback(R.mipmap.icon_default))
                        .into(photoView);
          holder.getItemView().setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
              // These start without a result since nothing can be deleted here; the video player
              // gets the same path as both the trimmed and the source video.
              switch (mediaMode) {
                case ItemPhotoUpView.MODE_VIDEO:
                  Intent intent = new Intent(activity, LocalVideoPlayActivity.class);
                  intent.putExtra("cut_video_path", paths.get(position));
                  intent.putExtra("video", paths.get(position));
                  intent.putExtra("is_show_delect", false);
                  activity.startActivity(intent);
                  break;
                case ItemPhotoUpView.MODE_SINGLE_PHOTO:
                  Intent intent2 = new Intent(activity, PreviewPictureActivity.class);
                  intent2.putExtra("is_show_delect", false);
                  intent2.putExtra("data_key", paths);
                  intent2.putExtra("curr_position", position);
                  activity.startActivity(intent2);
                  break;
              }
            }
          });
        }
      }
    };
    pictureGrid.setAdapter(pictureAdapter);
  }


  /**
   * In video mode the callback's return value is ignored; the call only passes the click on.
   */
  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    if (!videoMode) {
      openImageDetail(parent, view, position, id);
    } else {
      if (callback != null) {
        callback.getImageUrl(parent, view, position, id);
      }
    }
  }

  /**
   * Passes the tapped view's screen position and measured size so the detail screen can start from
   * where the thumbnail sits. It starts only when a callback exists and the position differs from
   * the callback's current one. getContext() must be an Activity for the zero-animation transition
   * override.
   */
  private void openImageDetail(AdapterView<?> parent, View view, int position, long id) {
    Intent intent = new Intent(getContext(), SpaceImageDetailActivity.class);
    if (callback != null) {
      intent.putExtra("images", callback.getImageUrl(parent, view, position, id));
    }
    intent.putExtra("position", position);
    int[] location = new int[2];
    view.getLocationOnScreen(location);
    intent.putExtra("locationX", location[0]);
    intent.putExtra("locationY", location[1]);

    intent.putExtra("width", view.getMeasuredWidth());
    intent.putExtra("height", view.getMeasuredHeight());
    if (callback != null && position != callback.getCurrentPosition()) {
      getContext().startActivity(intent);
      ((Activity) getContext()).overridePendingTransition(0, 0);

    }
  }

  public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
    pictureGrid.setOnItemClickListener(onItemClickListener);
  }


  public void setGridViewNumColumns(int numColumns) {
    pictureGrid.setNumColumns(numColumns);
  }


  /**
   * Shows the text line and hides the grid, so pictures stay hidden until setPictures is called
   * again with a non-empty list.
   */
  public void setContent(String content) {
    contentView.setVisibility(View.VISIBLE);
    contentView.setText(content);
    pictureGrid.setVisibility(GONE);
  }
}
