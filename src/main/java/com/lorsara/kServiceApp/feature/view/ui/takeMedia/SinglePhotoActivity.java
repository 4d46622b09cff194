/*
 * Runs a single-shot camera screen: a SinglePhotoPreview shows the live camera, and its callbacks
 * onMaxZoom, onZoomChanged, onPointerUp and onPictureTaken2 drive the zoom bar and the switch into
 * review. A taken frame is rotated, mirrored for the front camera, scaled to the preview size and
 * handed to drawImageView, after which the capture controls give way to review controls, and
 * cancel from review goes back to capture. Gravity sensor readings go through onSensorChanged into
 * updateOrientation, which pushes the current device orientation to drawImageView. A UI-thread
 * Handler given to drawImageView takes message 3, which saves drawImageView's result bitmap with
 * an EXIF orientation and finishes, and message 4, which hides the zoom bar when the timer started
 * in onPointerUp fires.
 */
package com.lorsara.kServiceApp.feature.view.ui.takeMedia;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.ExifInterface;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorsara.arms.base.BaseActivity;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.widget.camera.DrawImageView;
import com.lorsara.kServiceApp.feature.view.widget.camera.SinglePhotoPreview;

import app.imaging.BitmapUtils;
import db.SpUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import log.Logger;

/**
 * 单张拍照
 */
public class SinglePhotoActivity extends BaseActivity implements SensorEventListener, MediaPlayer
        .OnCompletionListener, MediaRecorder.OnErrorListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener, SinglePhotoPreview.CameraStatusListener {
    /**
     * Marks an unset value; it seeds both orientation and unsetState.
     */
    public static final int noValue = -1;
    /**
     * MediaStore table that insertImage adds its row to.
     */
    public static final Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    private static final int modeOff = 0;
    private static final int modeOn = 1;
    private static final int modeReview = 2;
    @BindView(R.id.surfaceView)
    SinglePhotoPreview mSurfaceView;

    @BindView(R.id.textView_photo)
    TextView textViewPhoto;

    @BindView(R.id.textView_video)
    TextView textViewVideo;
    @BindView(R.id.layout_camera_top)
    RelativeLayout viewBackgroudTop;
    @BindView(R.id.layout_camera_bottom)
    LinearLayout layoutCameraBottom;

    @BindView(R.id.imageView_shoot)
    ImageView imageViewShoot;
    @BindView(R.id.textView_time)
    TextView textViewTime;
    @BindView(R.id.textView_camera_cancel)
    TextView textViewCancel;

    @BindView(R.id.textView_user_photo)
    TextView textViewUserPhoto;
    @BindView(R.id.seekbar_zoom)
    SeekBar seekbarZoom;

    @BindView(R.id.textView_minus)
    TextView textViewMinus;
    @BindView(R.id.textView_plus_sign)
    TextView textViewPlusSign;

    @BindView(R.id.layout_seekbar)
    LinearLayout layoutSeekbar;
    @BindView(R.id.imageView_light)
    ImageView imageViewLight;

    @BindView(R.id.imageView_camera_light)
    RelativeLayout imageViewCameraLight;
    @BindView(R.id.relativeLayout_rotate)

    RelativeLayout relativeLayoutRotate;
    @BindView(R.id.layout_camera_middle)

    LinearLayout layoutCameraMiddle;
    @BindView(R.id.drawImageView)
    DrawImageView drawImageView;
    @BindView(R.id.linearLayout_bottom_content)
    RelativeLayout linearLayoutBottomContent;
    /**
     * gravitySensor stays null when the device lists no gravity sensor; onResume and onPause then
     * skip registering and unregistering.
     */
    private SensorManager sensorManager;
    private Sensor gravitySensor;
    /**
     * Kept equal to the seek bar's progress so showCaptureUi can restore the same zoom after a
     * review.
     */
    private int zoomLevel = 0; //当前zoom值
    /**
     * Stays 0 until onMaxZoom reports the camera's limit, so before that the plus button cannot
     * raise the zoom.
     */
    private int maxZoom = 0; //最大zoom值
    /**
     * Toggled by switchCamera and read by onPictureTaken2 to decide whether to mirror the frame.
     */
    private int cameraType = Camera.CameraInfo.CAMERA_FACING_BACK;//当前相机模式
    /**
     * Holds unsetState (-1) while the review UI is shown and idleState (0) while capturing; the
     * cancel button branches on it.
     */
    private int captureState = 0; //当前拍照逇阶段
    /**
     * When true, savePhoto sets no activity result.
     */
    private boolean takePhotoFirst = false;//先拍照
    /**
     * Last Surface rotation sent to drawImageView; starting at noValue means the first bucketed
     * reading is always sent.
     */
    private int orientation = noValue;
    private final int stateOff = 0;
    private final int stateOn = 1;
    private final int stateReview = 2;
    private final int stateDone = 3;
    private int unsetState = noValue;
    private int idleState = 0;
    private boolean flashOn = false;
    private Handler handler;
    /**
     * Latest timer started by onPointerUp; cancelTimer stops it before it can post message 4.
     */
    private Timer timer;


    @Override
    public int getLayoutId2() {
        return R.layout.activity_single_photo;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        initSwipeBack();
        initHandler();
    }

    /**
     * Makes this activity the preview's status listener and starts the preview, hides the bottom
     * content row, takes the first gravity sensor the device lists, if any, and turns swipe-back
     * off.
     */
    public void initSwipeBack() {
        mSurfaceView.setOnCameraStatusListener(this);
        mSurfaceView.resumePreview();
        linearLayoutBottomContent.setVisibility(View.INVISIBLE);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        List<Sensor> gravitySensors = sensorManager.getSensorList(Sensor.TYPE_GRAVITY);
        if (gravitySensors.size() > 0) {
            gravitySensor = gravitySensors.get(0);
        }
        setSwipeBackEnable(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (gravitySensor != null) {
            // SENSOR_DELAY_GAME gives frequent readings so the orientation follows the device
            // quickly.
            sensorManager.registerListener(this,
                    gravitySensor,
                    SensorManager.SENSOR_DELAY_GAME);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (gravitySensor != null) {
            // Removes this listener from every sensor it was registered on.
            sensorManager.unregisterListener(this);
        }
    }

    /**
     * 切换相机
     */
    private void switchCamera() {
        // Toggles between back and front; any other value is left unchanged. The preview is then
        // resumed so it reopens with the new facing.
        switch (cameraType) {
            case Camera.CameraInfo.CAMERA_FACING_BACK:
                cameraType = Camera.CameraInfo.CAMERA_FACING_FRONT;
                break;
            case Camera.CameraInfo.CAMERA_FACING_FRONT:
                cameraType = Camera.CameraInfo.CAMERA_FACING_BACK;
                break;
        }
        mSurfaceView.setCameraTyep(cameraType);
        mSurfaceView.resumePreview();
    }

    public void initHandler() {
        // Read from the launching intent; defaults to false, which makes savePhoto return the path
        // as a result.
        takePhotoFirst = getIntent().getBooleanExtra("is_take_photo_first", false);
        // A Handler built with no looper argument binds to the creating thread, here the UI
        // thread, so message 4 posted from the Timer's own thread is handled where views may be
        // changed.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                int what = msg.what;
                if (what == 3) {
                    // Names the file by the current time to the second (kk is the 1 to 24 hour),
                    // so two saves within one second produce the same name in the app's
                    // files/photo/ folder.
                    CharSequence charSequence =
                            DateFormat.format("yyyy-MM-dd kk.mm.ss", System.currentTimeMillis());
                    String imgName = charSequence.toString() + ".jpg";
                    String photoPath = getFilesDir().getAbsolutePath() + "/photo/";
                    try {
                        savePhoto(photoPath, imgName, drawImageView.getResultBitmap());
                    } catch (Exception e) {

                        // A save failure is only printed; the activity still finishes, and with no
                        // result if savePhoto threw before setResult.
                        e.printStackTrace();
                    }
                    finish();
                } else if (what == 4) {
                    // Message 4 comes from the onPointerUp timer three seconds after the finger
                    // leaves the screen.
                    layoutSeekbar.setVisibility(View.GONE);
                    cancelTimer();
                }
            }
        };
        drawImageView.setDrawHandle(handler);
    }

    @Override
    @OnClick({R.id.textView_camera_cancel, R.id.imageView_camera_light, R.id.imageView_shoot,
            R.id.textView_user_photo, R.id.textView_minus, R.id.textView_plus_sign, R
            .id.relativeLayout_rotate})
    public void onClick(View v) {
        // Progress is read once, then plus and minus step it by one within 0..maxZoom. setProgress
        // triggers onProgressChanged, which applies the zoom to the preview, but only after
        // onMaxZoom has registered the listener.
        int progress = seekbarZoom.getProgress();
        switch (v.getId()) {
            case R.id.textView_user_photo:
                sendUserPhotoMessage();
                break;

            case R.id.relativeLayout_rotate:
                switchCamera();
                break;
            case R.id.textView_minus:
                if (progress > 0) {
                    seekbarZoom.setProgress(progress - 1);
                    zoomLevel = progress - 1;
                }
                break;
            case R.id.textView_plus_sign:
                if (progress < maxZoom) {
                    seekbarZoom.setProgress(progress + 1);
                    zoomLevel = progress + 1;
                }
                break;
            case R.id.imageView_camera_light:
                if (!flashOn) {
                    flashOn = true;
                    turnOnFlash();
                } else {
                    flashOn = false;
                    turnOffFlash();
                }
                break;
            case R.id.textView_camera_cancel:
                // In review (captureState == unsetState) cancel returns to the capture UI; in
                // capture it closes the screen.
                if (captureState == unsetState) {
                    showCaptureUi();
                } else {
                    finish();
                }
                break;
            case R.id.imageView_shoot:
                // The captured frame comes back later through onPictureTaken2.
                takePhoto();
                break;

        }

    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Logger.e("切换");

    }

    @Override
    public void onError(MediaRecorder mr, int what, int extra) {

    }

    @Override
    public void onCompletion(MediaPlayer mr) {

    }

    /**
     * 发送用头拍照的消息
     */
    private void sendUserPhotoMessage() {
        Message message = new Message();
        // The message carries what = 2 and goes to drawImageView's own handler, not to this
        // activity's handler.
        message = Message.obtain(drawImageView.handler, 2);
        drawImageView.handler.sendMessage(message);
    }

    /**
     * 开启闪光灯
     */
    public void turnOnFlash() {
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_camera_light);
        imageViewLight.setImageDrawable(drawable);
        mSurfaceView.turnFlashOn();
    }

    /**
     * 关闭闪光灯
     */
    public void turnOffFlash() {
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_camera_light_close);
        imageViewLight.setImageDrawable(drawable);
        mSurfaceView.turnFlashOff();
    }

    /**
     * 拍照
     */
    public void takePhoto() {
        // Before capturing, the flash icon is set to its off image, any pending hide timer is
        // cancelled and the zoom bar is hidden at once.
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_camera_light_close);
        imageViewLight.setImageDrawable(drawable);
        cancelTimer();
        layoutSeekbar.setVisibility(View.GONE);
        mSurfaceView.takePicture();
    }

    /**
     * 保存拍摄到的图片
     */
    private void savePhoto(String photoPath, String imageName, Bitmap photobt) throws Exception {
        // The bitmap is written only when present; ExifInterface then opens photoPath + imageName
        // and throws if no file is there, and that exception reaches the handler's catch.
        String fileName = photoPath + imageName;
        if (photobt != null) {
            BitmapUtils.saveCompressedBitmap(photobt, photoPath, imageName);
        }
        ExifInterface exifInterface = new ExifInterface(fileName);
        // Mode 1 maps to 270 degrees, 2 to 180 and 3 to 90; any other mode leaves the orientation
        // tag untouched before saveAttributes.
        switch (drawImageView.getTempOritionMode()) {
            case 1:
                exifInterface.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf
                        (ExifInterface.ORIENTATION_ROTATE_270)); //旋转270度
                break;
            case 2:
                exifInterface.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf
                        (ExifInterface.ORIENTATION_ROTATE_180)); //旋转180度

                break;
            case 3:
                exifInterface.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf
                        (ExifInterface.ORIENTATION_ROTATE_90)); //旋转90度
                break;
        }
        exifInterface.saveAttributes();
        if (!takePhotoFirst) {
            // Returns result code 11 with the full file path under "photo_path", reusing the
            // launching intent as the result data.
            setResult(11, getIntent().putExtra("photo_path", fileName));
        }

    }

    /**
     * 获取保存的照片的路径
     */
    private ArrayList<String> queryGalleryPaths() {
        ArrayList arrayList = new ArrayList();
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        // Column 1 is DATA per the projection, so each row adds one stored image path.
        while (cursor.moveToNext()) {
            String photoPaths = cursor.getString(1);
            arrayList.add(photoPaths);
        }
        cursor.close();
        return arrayList;
    }

    private Uri insertImage(ContentResolver contentResolver, String s, long l, String
            photoPath, String imageName, Bitmap bitmap, byte[] data) {

        // Writes the image file first, then registers it in MediaStore; either I/O failure returns
        // null with no row inserted.
        String fileName = photoPath + imageName;

        OutputStream outputStream = null; //输出流
        try {
            File file = new File(photoPath);
            if (!file.exists()) {
                file.mkdirs();
            }

            File myCaptureFile = new File(photoPath, imageName);
            // createNewFile returns false when the file already exists; nothing is written then,
            // but the row below is still inserted for that path.
            boolean creates = myCaptureFile.createNewFile();
            if (creates) {

                outputStream = new FileOutputStream(myCaptureFile);
                if (bitmap != null) {
                    // JPEG at quality 100 when a bitmap is given; otherwise the raw bytes are
                    // written unchanged.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                } else {
                    outputStream.write(data);
                }

            }
        } catch (FileNotFoundException e) {
            return null;
        } catch (IOException e) {
            return null;
        } finally {

            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Throwable e) {
                }
            }
        }
        // Keys are MediaStore column names: title, display name, date taken, MIME type and file
        // path.
        ContentValues values = new ContentValues(7);
        values.put("title", s);
        values.put("_display_name", imageName);
        values.put("datetaken", l);
        values.put("mime_type", "image/jpeg");
        values.put("_data", fileName);
        return contentResolver.insert(imageUri, values);
    }

    private Bitmap decodeBytes(byte[] data) {
        // Decodes the whole array; BitmapFactory returns null when the bytes are not an image.
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    @Override
    public void onPictureTaken2(byte[] data) {
        try {
            Log.i("TAG", "==onCameraStopped==");
            // Rotation comes from getDisplayRotation: in portrait (ROTATION_0) the frame turns 90
            // degrees. For the front camera a vertical flip is applied after the rotation.
            // createScaledBitmap then stretches the frame to exactly the preview's width and
            // height, whatever its aspect ratio.
            Bitmap tempbt = BitmapUtils.decodeSampledBitmap(data);
            Matrix matrix = new Matrix();
            matrix.setRotate(getDisplayRotation(SinglePhotoActivity.this));
            if (cameraType == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                matrix.postScale(1, -1);
            }
            tempbt = Bitmap.createBitmap(tempbt, 0, 0, tempbt.getWidth(), tempbt.getHeight(),
                    matrix, false);
            Bitmap rotate = Bitmap.createScaledBitmap(tempbt, mSurfaceView.getWidth(),
                    mSurfaceView.getHeight(), false);
            drawImageView.setPhoto(rotate, SpUtils.getInstance().getString("username"));
            drawImageView.setVisibility(View.VISIBLE);
        } catch (Exception e) {

        }
        // Any exception above is dropped, and the review UI is shown either way.
        showReviewUi();
    }


    /**
     * 最大的放大
     */
    @Override
    public void onMaxZoom(int max) {
        // The seek bar listener is registered only here, so earlier setProgress calls do not reach
        // setZoom.
        maxZoom = max;
        seekbarZoom.setMax(max);
        seekbarZoom.setOnSeekBarChangeListener(this);
    }

    /**
     * 放大值改变
     */
    @Override
    public void onZoomChanged(int zoom) {
        //zoom 实时变化
        zoomLevel = zoom;
        // Cancels a pending hide and shows the bar while zoom changes; the following setProgress
        // also fires onProgressChanged, which calls setZoom again with the same value.
        cancelTimer();
        layoutSeekbar.setVisibility(View.VISIBLE);
        seekbarZoom.setProgress(zoom);
    }

    private void cancelTimer() {
        // Timer.cancel has no effect on an already cancelled timer, and the reference is kept.
        if (timer != null) {
            timer.cancel();
        }

    }

    /**
     * 手不在按住屏幕
     */
    @Override
    public void onPointerUp() {
        // A new Timer is created on each pointer up; its task runs on the Timer's own thread, so
        // after 3000 ms it posts message 4 through the handler instead of touching views.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 4;
                handler.sendMessage(message);
            }
        }, 3000);
    }

    /**
     * Hides the preview and the capture controls, relabels cancel as re-photo and shows the
     * user-photo button. Setting captureState to unsetState makes the next cancel call
     * showCaptureUi.
     */
    private void showReviewUi() {
        mSurfaceView.setVisibility(View.GONE);
        linearLayoutBottomContent.setVisibility(View.INVISIBLE);
        imageViewCameraLight.setVisibility(View.INVISIBLE);
        relativeLayoutRotate.setVisibility(View.INVISIBLE);
        imageViewShoot.setVisibility(View.INVISIBLE);
        textViewCancel.setText(getString(R.string.re_photo));
        textViewUserPhoto.setText(getString(R.string.user_photo));
        textViewUserPhoto.setVisibility(View.VISIBLE);
        captureState = unsetState;
    }

    /**
     * Reverses showReviewUi, hides the drawn photo and reapplies zoomLevel to both the seek bar
     * and the preview.
     */
    private void showCaptureUi() {
        textViewCancel.setText(getString(R.string.cancel));
        textViewUserPhoto.setVisibility(View.INVISIBLE);
        imageViewShoot.setVisibility(View.VISIBLE);
        imageViewCameraLight.setVisibility(View.VISIBLE);
        relativeLayoutRotate.setVisibility(View.VISIBLE);
        mSurfaceView.setVisibility(View.VISIBLE);
        drawImageView.setVisibility(View.GONE);
        seekbarZoom.setProgress(zoomLevel);
        mSurfaceView.setZoom(zoomLevel);
        captureState = idleState;
    }

    /**
     * 获取当前的角度
     */
    public static int getDisplayRotation(Activity activity) {
        // Maps the display rotation to the angle onPictureTaken2 turns the captured frame: 0 gives
        // 90, 90 gives 0, 180 gives 270 and 270 gives 180. Any other value gives 0.
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_0:
                return 90;
            case Surface.ROTATION_90:
                return 0;
            case Surface.ROTATION_180:
                return 270;
            case Surface.ROTATION_270:
                return 180;
        }
        return 0;
    }

    @Override
    protected void onDestroy() {
        // The camera is released and the hide timer is stopped before super.onDestroy, so no
        // message 4 arrives after teardown.
        mSurfaceView.releaseCamera();
        cancelTimer();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    @Override
    public void onSensorChanged(SensorEvent event) {

        float[] values = event.values;
        // Gravity readings are negated before use. Example: device on its side with values (9.8,
        // 0, 0) gives ax = -9.8, ay = 0, az = 0.
        float ax = -values[0];
        float ay = -values[1];
        float az = -values[2];

        int rotation = -1;
        // The rotation is only derived while the device is not lying close to flat;
        // otherwise -1 is reported.
        if ((ax * ax + ay * ay) * 4 >= az * az) {

            // 57.29578 converts radians to degrees
            int angle = Math.round((float) Math.atan2(-ay, ax) * 57.29578F);
            rotation = 90 - angle;
            // These loops bring any angle into 0..359.
            while (rotation >= 360) {
                rotation -= 360;
            }
            while (rotation < 0) {
                rotation += 360;
            }
        }
        updateOrientation(rotation);
    }


    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Buckets rotation into four Surface values: (45, 135) gives ROTATION_270, (135, 225) gives
     * ROTATION_180, (225, 315) gives ROTATION_90, and (315, 360) or (0, 45) give ROTATION_0. The
     * exact values 0, 45, 135, 225, 315 and -1 match no bucket and leave orientation as it was.
     * drawImageView is told only when the bucket changes; for example, 270 gives ROTATION_90.
     */
    private void updateOrientation(int rotation) {
        //右模屏
        if (rotation > 45 && rotation < 135) {
            if (orientation != Surface.ROTATION_270) {
                Logger.e("sss切换右横屏");
                orientation = Surface.ROTATION_270;
                drawImageView.setOrientation(orientation);

            }
        } else if (rotation > 135 && rotation < 225) {
            if (orientation != Surface.ROTATION_180) {
                orientation = Surface.ROTATION_180;
                Logger.e("sss切换倒屏");
                drawImageView.setOrientation(orientation);

            }
        } else if (rotation > 225 && rotation < 315) {
            if (orientation != Surface.ROTATION_90) {
                orientation = Surface.ROTATION_90;
                Logger.e("sss切换左横屏");
                drawImageView.setOrientation(orientation);

            }
        } else if ((rotation > 315 && rotation < 360) || (rotation > 0 && rotation < 45)) {
            if (orientation != Surface.ROTATION_0) {
                orientation = Surface.ROTATION_0;
                Logger.e("sss切换竖屏");
                drawImageView.setOrientation(orientation);
            }

        }
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs for both user drags and setProgress calls; any zoom change cancels the pending hide
        // and applies the new level to the preview.
        cancelTimer();
        zoomLevel = progress;
        mSurfaceView.setZoom(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
