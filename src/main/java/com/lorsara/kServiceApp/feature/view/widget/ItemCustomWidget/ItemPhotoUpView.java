/*
 * A media picker row: a tag label beside a grid of picked photos or videos, followed by an add
 * tile. attachActivity must be called first, since it builds the grid adapter over imagePaths and
 * supplies the Activity used for permissions, pickers and previews. Tapping the add tile requests
 * permissions, and then launchMediaPicker starts a picker for the current mode. The host Activity
 * must forward its results to onActivityResult, which adds or removes entries. The first added
 * item fixes mediaMode to photo or video, and emptying the list restores the mode given to
 * setMediaMode.
 */
package com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget;

import android.Manifest;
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
import android.widget.ListAdapter;
import android.widget.TextView;

import listadapter.CommonAdapter;
import listadapter.MediaViewHolder;

import com.bumptech.glide.Glide;
import com.lorsara.arms.utils.ResponseErrorListenerImpl;
import com.lorsara.arms.utils.PermissionUtils;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.AppStyleable;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.ui.takeMedia.LocalVideoPlayActivity;
import com.lorsara.kServiceApp.feature.view.ui.takeMedia.PreviewPictureActivity;
import com.lorsara.kServiceApp.feature.view.ui.takeMedia.SinglePhotoActivity;
import com.lorsara.kServiceApp.feature.view.ui.takeMedia.SingleVideoActivity;
import com.lorsara.kServiceApp.feature.view.ui.takeMedia.TakePhotoActivity;
import com.lorsara.lib_ui.widget.ShowAllGridView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class ItemPhotoUpView extends FrameLayout {
  /**
   * The mode decides which picker opens, which preview a tap opens and which cap getCount applies;
   * MODE_TAKE_PHOTO has no cap.
   */
  public static final int MODE_TAKE_PHOTO     = 0;
  public static final int MODE_SINGLE_PHOTO   = 2;
  public static final int MODE_VIDEO          = 4;

  /**
   * Every picker returns under REQUEST_CAPTURE; the other two codes come back from the photo
   * preview and the video player.
   */
  public static final int REQUEST_CAPTURE      = 0x111;
  public static final int REQUEST_PREVIEW      = 0x222;
  public static final int REQUEST_VIDEO_PLAY   = 0x333;

  /**
   * Once the list holds this many items in the matching mode, getCount drops the add tile.
   */
  public static final int MAX_PHOTO_COUNT  = 9;
  public static final int MAX_VIDEO_COUNT  = 3;

  private Context context;

  private LinearLayout tagLayout;
  private TextView tagView;
  private ShowAllGridView pictureGrid;
  private int defaultMediaMode;
  /**
   * The live mode, changed by the first added item; defaultMediaMode is the value it returns to
   * when the list empties.
   */
  private int mediaMode;
  private Activity activity;
  /**
   * Holds photo paths, or trimmed video paths in video mode; it is the adapter's data and what the
   * preview intents are built from.
   */
  private ArrayList<String> imagePaths = new ArrayList<>();
  /**
   * Maps each trimmed video path to the path of the video it came from.
   */
  private Map<String, String> videoPaths = new HashMap<>();
  private CommonAdapter<String> pictureAdapter;
  private final TypedArray styledAttributes;

  public ItemPhotoUpView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    styledAttributes = context.obtainStyledAttributes(attrs, AppStyleable.ItemStyleables.ItemAllTextView);
    initViews();
  }

  private void initViews() {
    View view = LayoutInflater.from(context).inflate(getLayoutId(), this);
    tagView = (TextView) view.findViewById(R.id.textView_tag);
    pictureGrid = (ShowAllGridView) view.findViewById(R.id.gv_photo);
    tagLayout = (LinearLayout) view.findViewById(R.id.linearLayout_tag);
    // Read before recycle(); the index is a position in the AppStyleable array.
    String content = styledAttributes.getString(6);
    styledAttributes.recycle();
    if (content != null) {
      setTag(content);
    }
  }

  public int getLayoutId() {
    return R.layout.base_item_photo;
  }

  /**
   * Tags longer than four characters are split into four-character TextViews stacked in tagLayout;
   * shorter ones go into tagView, padded with more spaces the shorter they are. Example: a
   * ten-character tag gives rows of 4, 4 and 2 characters, and an eight-character tag gives 4 and
   * 4. The tag must not be null; initViews skips null itself.
   */
  public void setTag(String tag) {
    if (tag.length() > 4) {
      if (tag.length() > 4){
        while (true){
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
   * Asks for storage, camera and audio permissions together; a grant opens the picker, while a
   * denial or refusal only shows a toast.
   */
  private void requestPermissions() {
    PermissionUtils.request(new PermissionUtils.PermissionCallback() {
      @Override public void onGranted() {
        launchMediaPicker();
      }

      @Override public void onDenied(List<String> deniedPermission) {
        ToastUtils.showToast("获取权限失败");
      }

      @Override public void onRefused(List<String> refusedPermission) {
        ToastUtils.showToast("拒绝获取权限");
      }
    }, new RxPermissions(activity), RxErrorHandler.builder()
            .with(activity)
            .responseErrorListener(new ResponseErrorListenerImpl())
            .build(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO);

  }

  /**
   * Returns the live map, so callers see later additions and changes.
   */
  public Map<String, String> getMapVideoPath(){
    return videoPaths;
  }

  /**
   * Needs attachActivity first. A mode other than the three constants opens nothing.
   */
  public void launchMediaPicker() {
    switch (mediaMode) {
      case MODE_TAKE_PHOTO:
        activity.startActivityForResult(new Intent(activity, TakePhotoActivity.class),
                REQUEST_CAPTURE);
        break;
      case MODE_SINGLE_PHOTO:
        activity.startActivityForResult(new Intent(activity, SinglePhotoActivity.class),
                REQUEST_CAPTURE);
        break;
      case MODE_VIDEO:
        activity.startActivityForResult(new Intent(activity, SingleVideoActivity.class),
                REQUEST_CAPTURE);
        break;
      default:
        break;
    }

  }


  /**
   * Dispatches by request code alone; resultCode is not checked, and a null Intent is ignored.
   */
  public void onActivityResult(int requestCode, int resultCode, Intent data) {


    if (data != null) {
      switch (requestCode) {
        case REQUEST_CAPTURE:
          addMedia(data);
          break;
        case REQUEST_PREVIEW:
          removePhotos(data);
          break;
        case REQUEST_VIDEO_PLAY:
          removeVideo(data);
          break;

      }
    }
  }

  /**
   * Removes one trimmed video and deletes both the trimmed file and the source file recorded in
   * videoPaths. A path that is not in the list only refreshes the grid.
   */
  private void removeVideo(Intent data) {
    String path = data.getStringExtra("cut_video_path");
    if (path != null && imagePaths.contains(path)) {
      imagePaths.remove(path);
      File pathFile = new File(path);
      File videoFile = new File(videoPaths.get(path));
      if (videoFile.exists()){
        videoFile.delete();
      }
      if (pathFile.exists()) {
        pathFile.delete();
      }
    }

    pictureAdapter.notifyDataSetChanged();
    // Emptying the grid restores the default mode, so the next pick can be either a photo or a
    // video.
    if (imagePaths.size() == 0) {
      mediaMode = defaultMediaMode;
    }
  }

  /**
   * Removes every path the preview returned under data_key and deletes those files; if the extra
   * is missing, it returns before refreshing the grid.
   */
  private void removePhotos(Intent data) {
    final ArrayList<String> removePhotos = data.getStringArrayListExtra("data_key");
    if (removePhotos == null)
      return;
    for (String path : removePhotos) {
      imagePaths.remove(path);
      File pathFile = new File(path);
      if (pathFile.exists()) {
        pathFile.delete();
      }
    }
    pictureAdapter.notifyDataSetChanged();
    if (imagePaths.size() == 0) {
      mediaMode = defaultMediaMode;
    }
  }

  /**
   * A photo_path extra marks a photo; anything else is treated as a video whose trimmed and source
   * paths are recorded in videoPaths. The mode changes only when the list was empty, so the first
   * item decides it: a photo followed by a video leaves MODE_SINGLE_PHOTO.
   */
  public void addMedia(Intent data) {

    String photo = data.getStringExtra("photo_path");
    if (photo != null) {
      if (imagePaths.size() == 0) {
        mediaMode = MODE_SINGLE_PHOTO;
      }
      imagePaths.add(photo);
    } else {
      String path = data.getStringExtra("video");
      String cutVideoPath = data.getStringExtra("cut_video_path");
      videoPaths.put(cutVideoPath, path);
      if (imagePaths.size() == 0) {
        mediaMode = MODE_VIDEO;
      }
      imagePaths.add(cutVideoPath);
    }
    pictureAdapter.notifyDataSetChanged();
    if (imagePaths.size() == 0) {
      mediaMode = defaultMediaMode;
    }
  }

  public void setHtmlTag(CharSequence tag) {
    tagView.setVisibility(View.VISIBLE);
    tagView.setText(tag);
  }

  public void setPictureAdapter(ListAdapter adapter) {
    pictureGrid.setAdapter(adapter);
  }

  public void setPictureOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
    pictureGrid.setOnItemClickListener(onItemClickListener);
  }

  public int getMediaMode() {
    return mediaMode;
  }

  /**
   * Sets both the fallback mode and the live mode. Call it before items are added, since addMedia
   * changes the live mode only when the list is empty.
   */
  public void setMediaMode(int mode) {
    defaultMediaMode = mode;
    mediaMode = mode;
  }

  public Activity getmActivity() {
    return activity;
  }

  /**
   * Must be called before the row is used: the adapter wraps imagePaths, and this activity serves
   * every Glide load, permission request and activity start. Returns this for chaining.
   */
  public ItemPhotoUpView attachActivity(Activity activity) {
    this.activity = activity;
    pictureAdapter = new CommonAdapter<String>(activity, imagePaths, R.layout.item_publish_pic) {
      @Override public void convert(MediaViewHolder holder, int position, String s) {
        bindItem(holder, position, s);
      }

      @Override public Object getItem(int position) {
        return  getPath(position);
      }
      private void bindItem(MediaViewHolder holder, int position, String photo) {
        final ImageView photoView = (ImageView) holder.getView(R.id.item_grid_image);
        ImageView videoView = (ImageView) holder.getView(R.id.imageView_video);

        ImageView ivDelete = (ImageView) holder.getView(R.id.iv_delete);
        // Badge visibility follows the live mode at bind time; in other modes the video badge
        // keeps whatever visibility the reused item view had.
        if (mediaMode == MODE_SINGLE_PHOTO && mData.size() != position){
          videoView.setVisibility(View.GONE);
        }else if (mediaMode == MODE_VIDEO){
          videoView.setVisibility(View.VISIBLE);
        }
        ivDelete.setVisibility(View.VISIBLE);
        // 最后一个显示加号图片
        if (position == mData.size()) {
          // The position equal to the data size exists only because getCount adds a slot; this
          // tile hides the delete icon and badge, and its click starts the permission and picker
          // chain.
          Glide.with(activity)
                  .load(R.mipmap.btn_add_pic)
                  .into(photoView);
          ivDelete.setVisibility(View.GONE);
          videoView.setVisibility(View.GONE);
          holder.getItemView().setOnClickListener(new OnClickListener(){
            @Override public void onClick(View v) {
              requestPermissions();
            }
          });
        } else {
          final String imagePath = mData.get(position);
          if (imagePath != null) {
            // Deleting here only drops the entry from the adapter list and refreshes the grid; the
            // file on disk and any videoPaths entry stay.
            ivDelete.setOnClickListener(new OnClickListener() {
              @Override
              public void onClick(View v) {
                mData.remove(position);
                notifyDataSetChanged();
                if ( mData.size()==0){
                  mediaMode = defaultMediaMode;
                }
              }
            });
            Glide.with(activity)
                    .load(imagePath)
                    .into(photoView);


            holder.getItemView().setOnClickListener(new OnClickListener() {
              @Override public void onClick(View v) {
                // The mode is read at click time, and MODE_TAKE_PHOTO opens nothing. Both previews
                // start for a result so that their deletions come back through onActivityResult.
                int mediaMode = getMediaMode();
                switch (mediaMode) {
                  case MODE_VIDEO:
                    Intent intent = new Intent(activity, LocalVideoPlayActivity.class);
                    intent.putExtra("cut_video_path", imagePaths.get(position));
                    intent.putExtra("video", videoPaths.get(imagePaths.get(position)));
                    intent.putExtra("is_show_delect", true);
                    activity.startActivityForResult(intent, REQUEST_VIDEO_PLAY);
                    break;
                  case MODE_SINGLE_PHOTO:
                    Intent intent2 = new Intent(activity, PreviewPictureActivity.class);
                    intent2.putExtra("is_show_delect", true);
                    intent2.putExtra("data_key", imagePaths);
                    intent2.putExtra("curr_position", position);
                    activity.startActivityForResult(intent2,
                            REQUEST_PREVIEW);
                    break;
                }
              }
            });
          }
        }
      }

      @Override
      public int getCount() {
        switch (mediaMode) {
          case MODE_SINGLE_PHOTO:
            if (mData.size() == MAX_PHOTO_COUNT) {
              return mData.size();
            }
            break;
          case MODE_VIDEO:
            if (mData.size() == MAX_VIDEO_COUNT) {
              return mData.size();
            }
        }
        return mData.size() + 1;
      }

      // The add tile's position maps to an empty string rather than reading past the end of the
      // list.
      public String getPath(int position){
        if (position == mData.size()) {
          return "";
        }
        return mData.get(position);
      }
    };
    pictureGrid.setAdapter(pictureAdapter);
    return this;
  }
  /**
   * Returns the live list backing the grid, so changes made through it show after the next
   * refresh.
   */
  public List<String> getImagesData() {
    return imagePaths;
  }
}
