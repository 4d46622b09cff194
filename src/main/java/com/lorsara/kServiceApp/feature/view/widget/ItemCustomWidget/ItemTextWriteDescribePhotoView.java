/*
 * Combines a tag label, a length-capped text field and a grid of photo or video thumbnails with an
 * add cell. A host must call bindActivity before any media method, since that creates the grid
 * adapter, and must forward its onActivityResult here. Tapping add requests storage, camera and
 * audio permissions, then starts a capture screen chosen by mediaMode. Results append paths to
 * imagePaths, and the first result fixes the mode to photo or video. Preview and playback screens
 * return paths to remove, whose files are also deleted, and a removal that empties the list
 * restores defaultMediaMode.
 */
package com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorsara.arms.utils.PermissionUtils;
import com.lorsara.arms.utils.ResponseErrorListenerImpl;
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

import app.ui.DisplayUtils;

import listadapter.CommonAdapter;
import listadapter.MediaViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 部件：文字编写描述（有图片）布局
 */
public class ItemTextWriteDescribePhotoView extends FrameLayout implements TextWatcher {
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult. All three
     * capture modes start their screens with REQUEST_PHOTO.
     */
    public final static int REQUEST_PHOTO = 0x111;
    public final static int REQUEST_PREVIEW = 0x222;
    public final static int REQUEST_VIDEO = 0x333;
    /**
     * Grid caps: once there are 9 photos or 3 videos, the adapter stops showing the add cell.
     */
    public final static int MAX_PHOTO_COUNT = 9;
    public final static int MAX_VIDEO_COUNT = 3;
    /**
     * Values of mediaMode. launchMediaActivity starts nothing for any other value.
     */
    public final static int MODE_TAKE_PHOTO = 0;//拍照
    public final static int MODE_SINGLE_PHOTO = 2; //单图
    public final static int MODE_SINGLE_VIDEO = 4; //单视频
/***需要的控件**/
    private ShowAllGridView pictureGridView; //图列表
    private ImageView takePhotoImageView;  //添加图按钮
    private TextView tagView; //标签
    private EditText contentEditText;//内容编辑
    private Context context;
    /**
     * Attributes of the ItemTextWriteDescribePhotoView styleable, read once in initViews.
     */
    private final TypedArray typedArray;
    /**
     * 设置是否显示删除按钮（默认显示）
     */
    private boolean showDeleteButton = true;
    private int maxLen = 200;// 最大限制
    /**
     * 当前媒体模式，未选择前为0
     */
    private int mediaMode;


    /**
     * Mode restored whenever a removal leaves the list empty. It is set through setMediaTypeMode
     * and stays 0 (MODE_TAKE_PHOTO) until then.
     */
    private int defaultMediaMode;
    /**
     * 记录视频路径：key 为视频裁剪路径，value 为视频路径
     */
    private Map<String, String> videoPathMap = new HashMap<>();
    /**
     * Paths shown in the grid: photo paths, or for videos the cut path that keys videoPathMap.
     */
    private ArrayList<String> imagePaths = new ArrayList<>(); //填充到图片的paths 图列表的
    private CommonAdapter<String> pictureAdapter;   //图adapter
    private Activity activity;
    /**
     * When set, the grid's add cell calls this listener instead of requesting permissions. The
     * separate takePhotoImageView button is not affected.
     */
    private OnAddClickListener customClickListener;

    public ItemTextWriteDescribePhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        typedArray = context.obtainStyledAttributes(attrs, AppStyleable.ItemStyleables.ItemTextWriteDescribePhotoView);
        initViews();
    }

    /**
     * 设置添加按钮的自定义点击监听
     */
    public void setCustomClickListener(OnAddClickListener listener) {
        customClickListener = listener;
    }

    public void setMaxLen(int maxLen) {
        this.maxLen = maxLen;
    }

    public List<String> getImagesData() {
        return imagePaths;
    }

    public int getLayoutId() {//返回布局
        return R.layout.base_item_text_describe_photo_write;
    }

    private void initViews() {
        // Index 0 of the styleable decides whether the photo preview offers deletion; if the
        // attribute is missing, it is true.
        showDeleteButton = typedArray.getBoolean(0, true);
        // Inflates straight into this FrameLayout, so the ids below are looked up among its own
        // children.
        View contentView = LayoutInflater.from(context).inflate(getLayoutId(), this);
        tagView = (TextView) contentView.findViewById(R.id.textView_tag);

        contentEditText = (EditText) contentView.findViewById(R.id.editeText_content);
        pictureGridView = (ShowAllGridView) contentView.findViewById(R.id.gv_photo); //添加图列表
        takePhotoImageView = (ImageView) contentView.findViewById(R.id.iv_click_to_take_photo);
        contentEditText.addTextChangedListener(this);
        contentEditText.setFocusable(true);
        contentEditText.setFocusableInTouchMode(true);
        takePhotoImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without bindActivity there is no Activity to request permissions or start
                // screens from, so the tap is ignored.
                if (activity != null) {
                    requestPermissions();
                }
            }
        });


        contentEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {//说明失去焦点了
                    //隐藏键盘
                    DisplayUtils.hideKeyboard(contentEditText);
                }
            }
        });
    }

    /**
     * 动态权限
     */
    private void requestPermissions() {
        // onGranted starts the capture screen; either kind of denial only shows a toast.
        PermissionUtils.request(new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                launchMediaActivity();
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
                ToastUtils.showErrorToast("获取权限失败");
            }

            @Override
            public void onNeverAsk(List<String> permanentDeniedPermissions) {
                ToastUtils.showErrorToast("拒绝获取权限");
            }
        }, new RxPermissions(activity), RxErrorHandler
                .builder()
                .with(activity)
                .responseErrorListener(new ResponseErrorListenerImpl())
                .build(), Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    public Map<String, String> getMapVideoPath() {
        return videoPathMap;
    }

    /**
     * Restores saved videos. Each path is added to the grid and mapped to itself, so playback and
     * deletion treat the cut path and the video path as one file. Needs bindActivity first,
     * because pictureAdapter is used here.
     */
    public void setMapVideoPath(List<String> videoPath) {
        if (videoPath != null) {
            imagePaths.addAll(videoPath);
            pictureAdapter.notifyDataSetChanged();
        }
        // The grid and the add image are shown one at a time. An empty list shows only the add
        // image; otherwise only the grid shows, and its own add cell takes over.
        if (imagePaths.size() == 0) {
            setPictureVisible(false);
            setClickToTakePhotoImageVisible(true);
        } else {
            setPictureVisible(true);
            setClickToTakePhotoImageVisible(false);
        }
        if (videoPath != null) {
            for (String s : videoPath) {
                videoPathMap.put(s, s);
            }
        }
    }

    /**
     * Uses the current mediaMode. After the first photo only the single-photo screen opens, and
     * after the first video only the single-video screen. Before either, mode 0 opens
     * TakePhotoActivity unless setMediaMode chose otherwise.
     */
    public void launchMediaActivity() {

        switch (mediaMode) {
            case MODE_TAKE_PHOTO:
                activity.startActivityForResult(new Intent(activity, TakePhotoActivity.class), REQUEST_PHOTO);
                break;
            case MODE_SINGLE_PHOTO:
                activity.startActivityForResult(new Intent(activity, SinglePhotoActivity.class), REQUEST_PHOTO);
                break;
            case MODE_SINGLE_VIDEO:
                activity.startActivityForResult(new Intent(activity, SingleVideoActivity.class), REQUEST_PHOTO);
                break;
        }
    }

    /**
     * 提供给activity/fragment调用-activity的RESULT回调结果
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result without an Intent is ignored, so nothing is added or removed.
        if (data == null) return;
        switch (requestCode) {
            case REQUEST_PHOTO:
                handleMediaResult(data);
                break;
            case REQUEST_PREVIEW:
                removeSelectedPhotos(data);
                break;
            case REQUEST_VIDEO:
                removeVideo(data);
                break;
        }
    }

    /**
     * 删除视频
     *
     * @param data
     */
    private void removeVideo(Intent data) {
        // The grid stores the cut path. The original video path is looked up in videoPathMap and
        // falls back to the cut path, so both files are deleted when they differ.
        String cur_Video_path = data.getStringExtra("cut_video_path");
        if (cur_Video_path != null && imagePaths.contains(cur_Video_path)) {
            File file = new File(cur_Video_path);
            String video_Path = videoPathMap.get(cur_Video_path);
            if (video_Path == null) video_Path = cur_Video_path;
            File video = new File(video_Path);
            imagePaths.remove(cur_Video_path);
            if (video.exists()) {
                video.delete();
            }
            if (file.exists()) {
                file.delete();
            }
        }
        // The refresh and the visibility update run even when no path matched.
        pictureAdapter.notifyDataSetChanged();

        if (imagePaths.size() == 0) {
            setPictureVisible(false);
            setClickToTakePhotoImageVisible(true);
            // Once the list is empty, the mode returns to defaultMediaMode so the next add can
            // choose photo or video again.
            mediaMode = defaultMediaMode;
        } else {
            setPictureVisible(true);
            setClickToTakePhotoImageVisible(false);
        }
    }

    /**
     * 删除图片
     *
     * @param data
     */
    private void removeSelectedPhotos(Intent data) {
        // The preview screen returns the paths the user deleted under data_key. Each path is
        // dropped from the list and its file removed.
        ArrayList<String> picPaths = data.getStringArrayListExtra("data_key");
        if (picPaths == null) return;
        for (String path : picPaths) {
            // remove(Object) drops only the first equal entry, so a duplicated path stays once.
            imagePaths.remove(path);
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
        }
        pictureAdapter.notifyDataSetChanged();

        if (imagePaths.size() == 0) {
            setPictureVisible(false);
            setClickToTakePhotoImageVisible(true);
            mediaMode = defaultMediaMode;
        } else {
            setPictureVisible(true);
            setClickToTakePhotoImageVisible(false);
        }
    }

    /**
     * Accepts either a photo_path extra or a video result carrying video and cut_video_path. If
     * both are present, photo_path wins.
     */
    public void handleMediaResult(Intent data) {
        /** 返回的数据，可能是视频路径或者是图片路径*/
        String photo_path = data.getStringExtra("photo_path");
        if (photo_path != null) {
            // Only the first item sets the mode, so a list started with a photo stays in photo
            // mode until it is emptied.
            if (imagePaths.size() == 0) {
                mediaMode = MODE_SINGLE_PHOTO;
            }
            imagePaths.add(photo_path);
        } else {
            String video = data.getStringExtra("video");
            String video_path = data.getStringExtra("cut_video_path");
            // Stored before the null check, so a result without cut_video_path still adds a map
            // entry under a null key but adds nothing to the grid.
            videoPathMap.put(video_path, video);
            if (imagePaths.size() == 0) {
                mediaMode = MODE_SINGLE_VIDEO;
            }
            if (video_path != null) {
                imagePaths.add(video_path);
            }
        }
        pictureAdapter.notifyDataSetChanged();
        if (imagePaths.size() == 0) {
            setPictureVisible(false);
            setClickToTakePhotoImageVisible(true);
        } else {
            setPictureVisible(true);
            setClickToTakePhotoImageVisible(false);
        }
    }

    /**
     * 设置照片，用于回显
     *
     * @param picPaths
     */
    public void setImageData(List<String> picPaths) {
        // Appends rather than replaces, so calling it twice duplicates the paths. Needs
        // bindActivity first.
        if (picPaths != null) {
            imagePaths.addAll(picPaths);
            pictureAdapter.notifyDataSetChanged();
        }
        if (imagePaths.size() == 0) {
            setPictureVisible(false);
            setClickToTakePhotoImageVisible(true);
        } else {
            setPictureVisible(true);
            setClickToTakePhotoImageVisible(false);
        }
    }

    public void setTag(String tag) {
        tagView.setText(tag);
    }

    public void setTagVisibily(boolean visibily) {
        if (visibily) {
            tagView.setVisibility(VISIBLE);
        } else {
            tagView.setVisibility(GONE);
        }
    }

    /**
     * Shows the tag even if setTagVisibily(false) hid it earlier.
     */
    public void setHtmlTag(CharSequence tag) {
        tagView.setVisibility(VISIBLE);
        tagView.setText(tag);
    }

    public void setClickToTakePhotoImageVisible(boolean visible) {
        if (visible) {
            takePhotoImageView.setVisibility(VISIBLE);
        } else {
            takePhotoImageView.setVisibility(GONE);
        }
    }

    public void setPictureVisible(boolean visible) {
        if (visible) {
            pictureGridView.setVisibility(VISIBLE);
        } else {
            pictureGridView.setVisibility(GONE);
        }
    }

    /**
     * Replaces the adapter made by bindActivity. The media methods still notify pictureAdapter, so
     * the grid no longer reflects their changes.
     */
    public void setPictureAdapter(ListAdapter listAdapter) {
        pictureGridView.setAdapter(listAdapter);
    }

    public void setPictureOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        pictureGridView.setOnItemClickListener(onItemClickListener);
    }

    /**
     * Replaces the permission-and-launch listener set in initViews.
     */
    public void setImageViewOnClickListener(OnClickListener onClickListener) {
        takePhotoImageView.setOnClickListener(onClickListener);
    }

    public void setEidtEnabled(boolean enable) {
        contentEditText.setEnabled(enable);
    }

    public void setHintContent(String content) {
        contentEditText.setHint(content);
    }

    public void setEditeContent(String content) {
        contentEditText.setText(content);
    }

    public String getContent() {
        return contentEditText.getText().toString().trim();
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Example: with maxLen 200, 230 characters and the cursor at 230 become the first 200
        // characters with the cursor at 200. The setText call re-enters this method with length
        // 200, which is not over the limit, so it stops.
        Editable editable = contentEditText.getText();
        int len = editable.length();
        if (len > maxLen) {
            int selEndIndex = Selection.getSelectionEnd(editable);
            String str = editable.toString();
            String newStr = str.substring(0, maxLen);
            contentEditText.setText(newStr);
            editable = contentEditText.getText();

            int newLen = editable.length();
            if (selEndIndex > newLen) {
                selEndIndex = editable.length();
            }
            Selection.setSelection(editable, selEndIndex);
            ToastUtils.showToast("最大限制" + maxLen + "个字符");
        }

    }

    public int getMediaMode() {
        return mediaMode;
    }

    /**
     * Changes which capture screen launchMediaActivity opens and how the adapter counts and marks
     * cells. Existing paths are not checked against the new mode.
     */
    public void setMediaMode(int mediaMode) {
        this.mediaMode = mediaMode;
    }

    public void setMediaTypeMode(int mediaType) {
        defaultMediaMode = mediaType;
    }

    /**
     * A hard input filter, separate from maxLen, which cuts text after each edit; the smaller of
     * the two limits applies.
     */
    public void setEditTextMaxLentth(int maxLentth) {
        //设置EditText的显示最大长度
        contentEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter
                (maxLentth)});
    }

    public Activity getmActivity() {
        return activity;
    }

    /**
     * Must run before any media method, because it creates pictureAdapter. Calling it again builds
     * a new adapter over the same imagePaths. Returns this for chaining.
     */
    public ItemTextWriteDescribePhotoView bindActivity(Activity activity) {
        this.activity = activity;
        pictureAdapter = new CommonAdapter<String>(context, imagePaths, R.layout.item_publish_pic) {
            // The adapter's data list; getCount, convert and the delete button all read it, and
            // the delete button also removes from it.
            private final List<String> datas = mData;

            @Override
            public Object getItem(int position) {
                // For the extra add cell this returns an empty string instead of going out of
                // range.
                return getImagePath(position);
            }

            public void convert(MediaViewHolder holder, final int position, String item) {
                ImageView itemImageView = (ImageView) holder.getView(R.id.item_grid_image);//图
                ImageView imageView_video = (ImageView) holder.getView(R.id.imageView_video); //视频
                ImageView imageViewDel = (ImageView) holder.getView(R.id.iv_delete);//删除按钮
                // The size check leaves out the add cell. In other modes the video badge is left
                // unchanged here.
                if (mediaMode == MODE_SINGLE_PHOTO && datas.size() != position) {
                    imageView_video.setVisibility(View.GONE);
                } else if (mediaMode == MODE_SINGLE_VIDEO) {
                    imageView_video.setVisibility(View.VISIBLE);
                }
                imageViewDel.setVisibility(View.VISIBLE);
                /**添加按钮*/
                if (position == datas.size()) {
                    Glide.with((Activity) activity).load(Integer.valueOf(R.mipmap.btn_add_pic)).into(itemImageView);
                    imageViewDel.setVisibility(View.GONE);
                    imageView_video.setVisibility(View.GONE);
                    holder.getItemView().setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (customClickListener != null) {
                                customClickListener.onAddClick();
                            } else {
                                requestPermissions();
                            }
                        }
                    });
                } else {
                    String imgPath = datas.get(position);
                    if (imgPath != null) {
                        // Removes the entry only from the list, without deleting its file. The
                        // position is captured at bind time, and notifyDataSetChanged then redraws
                        // the grid.
                        imageViewDel.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //数组长度变化通知
                                datas.remove(position);
                                notifyDataSetChanged();

                                if (datas.size() == 0) {
                                    setPictureVisible(false);
                                    setClickToTakePhotoImageVisible(true);
                                    mediaMode = defaultMediaMode;
                                } else {
                                    setPictureVisible(true);
                                    setClickToTakePhotoImageVisible(false);
                                }
                            }
                        });
                        Glide.with(context).load(imgPath).into(itemImageView);
                        holder.getItemView().setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Reads the mode at tap time. Photos open a preview that reports
                                // deletions under REQUEST_PREVIEW, and videos open playback with
                                // both paths under REQUEST_VIDEO. Mode 0 does nothing.
                                switch (getMediaMode()) {
                                    case MODE_SINGLE_PHOTO:
                                        Intent intent = new Intent(activity, PreviewPictureActivity.class);
                                        if (showDeleteButton) {
                                            intent.putExtra("is_show_delect", true);
                                        } else {
                                            intent.putExtra("is_show_delect", false);
                                        }
                                        // Passes the whole imagePaths list and the tapped index,
                                        // so the preview can page through all photos.
                                        intent.putExtra("data_key", imagePaths);
                                        intent.putExtra("curr_position", position);
                                        activity.startActivityForResult(intent, REQUEST_PREVIEW);
                                        break;
                                    case MODE_SINGLE_VIDEO:
                                        Intent fileIntent = new Intent(activity, LocalVideoPlayActivity.class);
                                        fileIntent.putExtra("cut_video_path", imagePaths.get(position));
                                        fileIntent.putExtra("video", videoPathMap.get(imagePaths.get(position)) == null ? imagePaths
                                                .get(position) : videoPathMap.get(imagePaths.get(position)));
                                        // Video playback always offers deletion, whatever
                                        // showDeleteButton says.
                                        fileIntent.putExtra("is_show_delect", true);
                                        activity.startActivityForResult(fileIntent, REQUEST_VIDEO);
                                        break;
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public int getCount() {
                // Example: 4 photos give 5 cells, the last one being add, while 9 photos give 9
                // cells and no add cell. Mode 0 always adds one cell.
                switch (mediaMode) {
                    default:
                        break;
                    case MODE_SINGLE_PHOTO:
                        if (datas.size() == MAX_PHOTO_COUNT) {
                            return datas.size();
                        }
                        break;
                    case MODE_SINGLE_VIDEO:
                        if (datas.size() == MAX_VIDEO_COUNT) {
                            return datas.size();
                        }
                        break;
                }
                return datas.size() + 1;
            }

            public String getImagePath(int index) {
                return index == datas.size() ? "" : datas.get(index);
            }
        };
        pictureGridView.setAdapter(pictureAdapter);
        return this;
    }


}
