/*
 * Runs a camera screen that takes a photo or records a short video, shows it for review, and then
 * returns it or passes it on. CameraPreview holds the camera, and this activity answers its zoom
 * and capture callbacks. For video it drives a MediaRecorder and a MediaPlayer itself. photoMode
 * and recordState together decide what each button does. Background Timers post numbered messages
 * to a main-thread Handler, which runs the recording and playback clock and hides the zoom bar. A
 * gravity sensor tracks how the device is held, so the saved photo gets an EXIF rotation; accepted
 * media goes back as result 11 or on to WelvoVexActivity.
 */
package com.lorsara.kServiceApp.feature.view.ui.takeMedia;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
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
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorsara.arms.base.BaseActivity;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.ui.home.WelvoVexActivity;
import com.lorsara.kServiceApp.feature.view.widget.camera.CameraPreview;
import com.lorsara.kServiceApp.feature.view.widget.camera.DrawImageView;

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
 * One activity serves as the listener for sensor, media player completion, recorder error, click,
 * seek bar and CameraPreview callbacks, so all of them share the fields below without locking.
 * Every UI change happens on the main thread, and the timer threads only post messages to it.
 */
@SuppressWarnings("ALL")
public class TakePhotoActivity extends BaseActivity implements
        SensorEventListener, MediaPlayer.OnCompletionListener, MediaRecorder.OnErrorListener,
        View.OnClickListener, SeekBar.OnSeekBarChangeListener, CameraPreview.OnCameraStatusListener,
        CameraPreview.OnMoveListener {

    @BindView(R.id.surfaceView)
    CameraPreview mSurfaceView;
    @BindView(R.id.imageView_light)
    ImageView imageViewLight;
    @BindView(R.id.linearLayout_bottom_content)
    RelativeLayout linearLayoutBottomContent;
    @BindView(R.id.imageView_camera_light)
    RelativeLayout imageViewCameraLight;
    @BindView(R.id.textView_camera_cancel)
    TextView textViewCancel;
    @BindView(R.id.relativeLayout_rotate)
    RelativeLayout relativeLayoutRotate;
    @BindView(R.id.seekbar_zoom)
    SeekBar seekbarZoom;
    @BindView(R.id.imageView_shoot)
    ImageView imageViewShoot;
    @BindView(R.id.textView_time)
    TextView textViewTime;
    @BindView(R.id.textView_user_photo)
    TextView textViewUserPhoto;
    @BindView(R.id.textView_plus_sign)
    TextView textViewPlusSign;
    @BindView(R.id.textView_minus)
    TextView textViewMinus;
    @BindView(R.id.drawImageView)
    DrawImageView drawImageView;
    @BindView(R.id.layout_seekbar)
    LinearLayout layoutSeekbar;
    @BindView(R.id.layout_camera_middle)
    LinearLayout layoutCameraMiddle;
    @BindView(R.id.layout_camera_bottom)
    LinearLayout layoutCameraBottom;
    @BindView(R.id.layout_camera_top)
    RelativeLayout viewBackgroudTop;
    @BindView(R.id.textView_photo)
    TextView textViewPhoto;
    @BindView(R.id.view_backgroud)
    View viewBackgroud;
    @BindView(R.id.textView_video)
    TextView textViewVideo;
    public static final int NO_VALUE = -1;
    private Camera camera;
    private Camera.Parameters cameraParameters = null;
    private int zoomLevel = 0;
    private int maxZoom = 0;
    /**
     * Starts at 0, which is Camera.CameraInfo.CAMERA_FACING_BACK, and switchCamera toggles it
     * between back and front; onPictureTaken reads it to decide whether to mirror the image.
     */
    private int cameraFacing = 0;
    /**
     * true while the photo tab is active. onClick branches on it for the cancel, shoot and confirm
     * buttons, and animateTextView reads it when the tab animation ends to choose which layout to
     * apply.
     */
    private boolean photoMode = true;
    private boolean discardRecording = false;
    //录制、播放的状态
    private int recordState = 0;
    /**
     * Counts whole seconds since startRecording. The recording timer increments it on its own
     * thread, and handler message 1 compares it against maxRecordSeconds.
     */
    private int recordSeconds = 0;
    /**
     * UI cutoff checked by handler message 1. With 10, the stop happens on the tick where
     * recordSeconds becomes 11, roughly eleven seconds after the start.
     */
    private int maxRecordSeconds = 10;
    /**
     * Fallback recording size, used only when CameraPreview reports no preview sizes; otherwise
     * prepareRecorder overwrites both fields with the first reported size.
     */
    private int videoWidth = 480;
    private int videoHeight = 320;
    /**
     * Passed to MediaRecorder.setMaxDuration as milliseconds, so 10 becomes 10000 ms. It is
     * separate from the UI cutoff in maxRecordSeconds.
     */
    private int maxDurationSeconds = 10;
    /**
     * Read from the "is_take_photo_first" intent extra. It decides whether accepted media starts
     * WelvoVexActivity or is returned through setResult.
     */
    private boolean takePhotoFirst = false;
    private boolean lightOn = false;
    private MediaRecorder mediaRecorder;
    private MediaPlayer mediaPlayer;

    /**
     * recordState holds these values. The shoot button's switch in onClick tests the raw numbers
     * 0, 1, 2 and -1 for the same states, so renumbering them means editing both places.
     */
    private int STATE_NONE = -1;
    private int STATE_READY = 0;
    private int STATE_RECORDING = 1;
    private int STATE_PLAYING = 2;

    /**
     * Set by pausePlayback. While it is true, a shoot press in STATE_NONE resumes the player with
     * start() instead of reloading the file, and handler message 2 skips its clock update.
     */
    private boolean playbackPaused = false;

    /**
     * Created in initHandler on the main thread, so messages posted from Timer threads are handled
     * where view updates are allowed.
     */
    private Handler handler;
    /**
     * Shared by recording (it posts message 1 each second) and playback (it posts message 2 every
     * 200 ms). stopRecorder, stopPlayback and stopRecordTimer all cancel it.
     */
    private Timer recordTimer;
    /**
     * Single-shot timer from hideSeekbarDelayed that posts HIDE_SEEKBAR_DELAY after 3 s;
     * cancelDelayTimer cancels whichever instance is stored here.
     */
    private Timer delayTimer;
    public static final Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    /**
     * Time at which the current recording started. onClick compares it with the next shoot press
     * to enforce the 1500 ms minimum.
     */
    private long lastPressTime;
    private static final int MODE_NONE = 0;
    private static final int MODE_ONE = 1;
    private static final int MODE_TWO = 2;
    /**
     * Last orientation mode sent to drawImageView. It starts at -1 so the first qualifying sensor
     * reading always applies a mode.
     */
    private int orientation = -1;
    /**
     * The four ORIENTATION values match the mode numbers that updateOrientation passes to
     * drawImageView, and savePhoto's switch reads them back through getTempOritionMode.
     */
    private final int ORIENTATION_UP = 0;
    private final int ORIENTATION_LEFT = 1;
    private final int ORIENTATION_DOWN = 2;
    private final int ORIENTATION_RIGHT = 3;


    private SensorManager sensorManager;
    /**
     * The first TYPE_GRAVITY sensor the device lists, or null when there is none; onResume and
     * onPause register and unregister only when it is non-null.
     */
    private Sensor sensor;

    @Override
    public int getLayoutId() {
        return R.layout.activity_take_photo;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initSwipeBack();
        initHandler();
    }

    /**
     * Registers this activity for CameraPreview's status and move callbacks before opening the
     * camera, so that early callbacks such as setMaxZoom reach it.
     */
    public void initSwipeBack() {
        mSurfaceView.setOnCameraStatusListener(this);
        mSurfaceView.setMoveListener(this);
        mSurfaceView.openCamera();
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // A device without a gravity sensor leaves sensor null, so no orientation is tracked and
        // savePhoto writes whatever mode drawImageView already holds.
        List<Sensor> list = sensorManager.getSensorList(Sensor.TYPE_GRAVITY);
        if (list.size() > 0) {
            sensor = list.get(0);
        }
        // Swipe-back is turned off, so a horizontal gesture over the preview does not close the
        // screen.
        setSwipeBackEnable(false);
    }

    /**
     * The sensor listens only while the activity is in the foreground. SENSOR_DELAY_GAME gives
     * frequent updates, so the orientation follows the device quickly.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    /**
     * Leaving the screen stops playback, stops and releases the recorder, resets the camera, and
     * cancels the zoom bar timer; a recording in progress is therefore cut short.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (sensor != null) {
            sensorManager.unregisterListener(this);
        }
        stopPlayback();
        stopAndRelease();
        cancelDelayTimer();
    }

    /**
     * Flips between front and back, then has CameraPreview reopen the camera with the new facing;
     * any other value of cameraFacing leaves it unchanged but still reopens.
     */
    private void switchCamera() {
        switch (cameraFacing) {
            case Camera.CameraInfo.CAMERA_FACING_BACK:
                cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;
                break;
            case Camera.CameraInfo.CAMERA_FACING_FRONT:
                cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
                break;
        }
        mSurfaceView.setCameraTyep(cameraFacing);
        mSurfaceView.openCamera();
    }



    @OnClick({R.id.textView_photo, R.id.textView_video})
    void selcet(View view) {
        switch (view.getId()) {
            case R.id.textView_photo:
                onPhotoSelected();
                break;
            case R.id.textView_video:
                onVideoSelected();
                break;
        }
    }

    /**
     * Reads the launch flag and builds the media player, which reports completion to onCompletion.
     * It also builds the handler that turns timer ticks and drawImageView's messages into UI
     * changes.
     */
    public void initHandler() {
        takePhotoFirst = getIntent().getBooleanExtra("is_take_photo_first", false);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(TakePhotoActivity.this);
        handler = new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // Message 3 is not sent from this activity. The handler is given to
                    // drawImageView through setDrawHandle, and this case saves drawImageView's
                    // current bitmap under a timestamp name in the app's photo folder, then closes
                    // the screen even if saving threw.
                    case 3:
                        String timeStamp = String.valueOf(DateFormat.format("yyyy-MM-dd kk.mm.ss", System.currentTimeMillis()));
                        String name = timeStamp + ".jpg";
                        String fileDirPath = getFilesDir().getAbsolutePath() + "/photo/";
                        try {
                            savePhoto(fileDirPath, name, drawImageView.getDrawBitmap());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        finish();
                        break;
                    case 1://控制录制进度的方法
                        // Message 1 comes from the recording timer once a second. Once the count
                        // passes the limit, recording is stopped and the review UI is shown;
                        // before that the clock is updated, for example 7 seconds shows
                        // "00:00:07".
                        recordState = STATE_RECORDING;
                        if (recordSeconds > maxRecordSeconds) {
                            stopRecordTimer();
                            stopAndRelease();
                            imageViewShoot.setImageDrawable(getResources().getDrawable(R.drawable.selector_play_video));
                            showVideoReview();
                        } else {
                            textViewTime.setText("00:00:" + formatTime(recordSeconds));
                        }
                        break;
                    case 2://设置播放进度
                        // Message 2 comes from the playback timer every 200 ms. The expression
                        // reduces to position/1000, so 3500 ms shows "00:00:03". A zero duration
                        // gives NaN, which the int cast turns into 0.
                        if (!playbackPaused && recordState == STATE_PLAYING) {
                            float duration = mediaPlayer.getCurrentPosition();
                            float timemax = mediaPlayer.getDuration();
                            int time = (int) ((duration / timemax) * (timemax / 1000));
                            Logger.debug("timemMax=" + timemax);
                            Logger.debug("timeposition=" + duration);
                            Logger.debug("timetime=" + time);
                            textViewTime.setText("00:00:" + formatTime(time));
                            imageViewShoot.setImageDrawable(getResources().getDrawable(R.drawable.selector_stop_video));
                        }
                        break;
                    // Sent by hideSeekbarDelayed 3 s after the camera asks for it. It hides the
                    // zoom bar and cancels that timer.
                    case HIDE_SEEKBAR_DELAY:
                        layoutSeekbar.setVisibility(View.GONE);
                        cancelDelayTimer();
                        break;
                }
            }
        };
        drawImageView.setDrawHandle(handler);
    }

    @OnClick({R.id.textView_camera_cancel, R.id.imageView_camera_light, R.id.relativeLayout_rotate,
            R.id.imageView_shoot, R.id.textView_user_photo,
            R.id.textView_minus, R.id.textView_plus_sign})
    @Override
    public void onClick(View v) {
        // Read once up front so the recording case can measure how long the shoot button has been
        // active since startRecording.
        long currentPressTime = System.currentTimeMillis();
        // Zoom steps from the plus and minus buttons start from the bar's current position, not
        // from zoomLevel.
        int progress = seekbarZoom.getProgress();
        switch (v.getId()) {
            case R.id.textView_camera_cancel:
                // In photo mode, STATE_NONE means a captured photo is under review, so cancel goes
                // back to a live preview; in any other state it closes the screen.
                if (photoMode) {
                    if (recordState == STATE_NONE) {
                        resetPreview(false);
                    } else {
                        finish();
                    }
                } else {
                    // In video mode, STATE_NONE or STATE_PLAYING means a finished clip is under
                    // review, so cancel discards it and gets ready for a new take.
                    if (recordState == STATE_NONE || recordState == STATE_PLAYING) {
                        cancelVideo();
                    } else {
                        finish();
                    }
                }
                break;
            case R.id.imageView_camera_light:
                if (!lightOn) {
                    lightOn = true;
                    turnOnLight();
                } else {
                    lightOn = false;
                    turnOffLight();
                }
                break;
            case R.id.imageView_shoot:
                if (photoMode) {
                    takePhoto();
                } else {
                    // READY starts recording. RECORDING stops only if more than 1500 ms have
                    // passed since the start, and otherwise shows a toast. PLAYING pauses. NONE
                    // plays the clip, or resumes it when playbackPaused is set.
                    switch (recordState) {
                        case 0://录制模式
                            lastPressTime = System.currentTimeMillis();
                            startRecording();
                            break;
                        case 1:
                            if (currentPressTime - lastPressTime > 1500) {
                                finishRecording();
                            } else {
                                ToastUtils.show("录制时间不能小于1秒");
                            }
                            break;
                        case 2:
                            pausePlayback();
                            break;
                        case -1:
                            if (!playbackPaused) {
                                startPlayback();
                            } else {
                                recordState = STATE_PLAYING;
                                playbackPaused = false;
                                mediaPlayer.start();
                            }
                            break;
                    }
                    break;
                }
                break;
            case R.id.textView_user_photo:
                // Confirm: in photo mode it asks drawImageView to render through requestDrawFrame,
                // and in video mode it hands on the recorded clip.
                if (photoMode) {
                    requestDrawFrame();
                } else {
                    confirmVideo();
                }
                break;
            case R.id.relativeLayout_rotate:
                switchCamera();
                break;
            case R.id.textView_minus:
                // Clamped to 0..maxZoom. setProgress calls onProgressChanged, which applies the
                // zoom to the camera, but only after setMaxZoom has registered the listener;
                // setProgress with an unchanged value calls nothing.
                if (progress > 0) {
                    progress--;
                    seekbarZoom.setProgress(progress);
                    zoomLevel = progress;
                }
                break;
            case R.id.textView_plus_sign:
                if (progress < maxZoom) {
                    progress++;
                    seekbarZoom.setProgress(progress);
                    zoomLevel = progress;
                }
                break;
        }
    }

    /**
     * Takes a frame from the recorded file as a thumbnail and saves it compressed under video_pic
     * with a timestamp name. It then attaches both paths to the incoming intent.
     */
    private void confirmVideo() {
        String videoPath = videoFile.getAbsolutePath();
        Bitmap bitmap = BitmapUtils.getVideoFrame(videoPath);
        long time = System.currentTimeMillis();
        String videoCutPicDir = getFilesDir().getAbsolutePath() + "/video_pic/";
        String videoCutPicName = String.valueOf(
                DateFormat.format("yyyy-MM-dd kk.mm.ss", time)) + ".jpg";
        // If no frame could be taken, the screen closes with a toast and without setting a result.
        if (bitmap != null) {
            BitmapUtils.saveCompressedBitmap(bitmap, videoCutPicDir, videoCutPicName);
            Intent i = getIntent();
            i.putExtra("video", videoPath);
            i.putExtra("cut_video_path", videoCutPicDir + videoCutPicName);
            if (takePhotoFirst) {
                // setClass retargets the incoming intent, so WelvoVexActivity receives all of its
                // original extras plus "video" and "cut_video_path".
                i.setClass(TakePhotoActivity.this, WelvoVexActivity.class);
                startActivity(i);
            } else {
                setResult(11, i);
            }
            finish();
        } else {
            ToastUtils.show("没有拍摄成功");
            finish();
        }
    }

    @Override
    public void onError(MediaRecorder mr, int what, int extra) {
    }

    /**
     * Unlike stopRecorder, this also clears the field, so a later cancel in stopPlayback or
     * stopRecorder skips it.
     */
    private void stopRecordTimer() {
        if (recordTimer != null) {
            recordTimer.cancel();
            recordTimer = null;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // cancelVideo sets discardRecording so a completion arriving during a discard leaves the
        // reset UI alone. The flag is cleared on every completion and after the discard.
        if (!discardRecording) {
            stopRecordTimer();
            float duration = mediaPlayer.getCurrentPosition();
            float timemax = mediaPlayer.getDuration();
            // Shows the full clip length in whole seconds; a 9800 ms clip shows "00:00:09".
            // recordState returns to STATE_NONE, so the next shoot press replays from the start.
            int time = (int) (timemax / 1000);
            textViewTime.setText("00:00:" + formatTime(time));
            imageViewShoot.setImageDrawable(getResources().getDrawable(R.drawable.selector_play_video));
            recordState = STATE_NONE;
        }
        discardRecording = false;
    }

    /*新建录像文件*/
    private File videoFile = null;

    /**
     * Makes the RecordVideo folder under app-private storage if needed. createTempFile then picks
     * a unique name that starts with "video" and ends with ".mp4". If it throws, videoFile keeps
     * its earlier value, which may be null.
     */
    private void createVideoFile() {
        File file = new File(getFilesDir().getAbsolutePath() + File.separator
                + "RecordVideo/");
        if (!file.exists()) {
            file.mkdirs();
        }
        try {
            videoFile = File.createTempFile("video", ".mp4", file);
            Log.d("Path:", videoFile.getAbsolutePath());
        } catch (IOException e) {
        }
    }

    /*暂停播放*/
    private void pausePlayback() {
        // Sets STATE_NONE together with playbackPaused, so the next shoot press goes to the resume
        // branch in onClick and not to a reload.
        playbackPaused = true;
        recordState = STATE_NONE;
        mediaPlayer.pause();
        imageViewShoot.setImageDrawable(getResources().getDrawable(R.drawable.selector_play_video));
    }

    /*结束录制*/
    private void finishRecording() {
        // Stops and releases the recorder first, so the file is finalized before the review UI
        // lets the user play it.
        recordState = STATE_NONE;
        stopAndRelease();
        showVideoReview();
    }

    /*播放录像*/
    private void startPlayback() {
        // Moves the player through stop and reset back to the idle state, because setDataSource is
        // accepted only there. It then loads videoFile, draws on the preview surface, prepares
        // synchronously and starts. Any failure shows the exception message as a toast.
        try {
            recordState = STATE_PLAYING;
            Log.d("play:", "");
            stopRecordTimer();
            mediaPlayer.stop();
            String videoFile = this.videoFile.getAbsolutePath();
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(videoFile);
            Log.d("play:", videoFile);
            mediaPlayer.setDisplay(mSurfaceView.getHolder());
            // The clock timer starts before prepare. Ticks that arrive early are harmless, because
            // message 2 reads the player's position only while recordState is STATE_PLAYING.
            recordTimer = new Timer();
            recordTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    Message msg = new Message();
                    msg.what = 2;
                    handler.sendMessage(msg);
                }
            }, 100, 200);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            ToastUtils.show(e.getMessage());
        }
    }

    /*停止播放*/
    private void stopPlayback() {
        // Detaches the display before stop so the surface is free for the camera again. It also
        // cancels the shared timer, whichever of recording or playback started it.
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(null);
            mediaPlayer.stop();
            if (recordTimer != null) {
                recordTimer.cancel();
            }
        }
    }

    /*准备录制*/
    private void prepareRecorder(boolean useFrontCamera) throws Exception {
        // Builds a new recorder on CameraPreview's camera. The setters follow MediaRecorder's
        // required order: preview and sources first, then output format, then encoders, size and
        // limits. startRecording adds the output file and prepares.
        mediaRecorder = new MediaRecorder();
        mediaRecorder.reset();
        Camera camera = null;
        // Both branches make the same call; the flag is passed straight to getCamera.
        if (useFrontCamera) {
            camera = mSurfaceView.getCamera(useFrontCamera);
        } else {
            camera = mSurfaceView.getCamera(useFrontCamera);
        }

        if (null != camera) {
            mediaRecorder.setCamera(camera);
        }
        mediaRecorder.setOnErrorListener(this);
        SurfaceHolder sfaceHolder = mSurfaceView.getSfaceHolder();
        mediaRecorder.setPreviewDisplay(sfaceHolder.getSurface());//显示预览画面
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);//视频来源,设置为临时的现实预览图像
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);//音频来源,设置为与实际保存一致的音频捕获
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);//mp4
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        // The first preview size reported by CameraPreview, if any, becomes the recording size;
        // otherwise the current fields are used, which start at 480x320.
        List<Camera.Size> sizeList = mSurfaceView.getSizeList();
        if (sizeList != null && !sizeList.isEmpty()) {
            Camera.Size get = sizeList.get(0);
            videoWidth = get.width;
            videoHeight = get.height;
        }
        mediaRecorder.setVideoSize(videoWidth, videoHeight);
        // 1024 * 1024 gives 1,048,576 bits per second.
        mediaRecorder.setVideoEncodingBitRate(1024 * 1024);
        // A 90° hint marks the file for portrait playback whatever the device orientation was.
        mediaRecorder.setOrientationHint(90);
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        mediaRecorder.setMaxDuration(maxDurationSeconds * 1000);
    }

    /**
     * Each take gets a new file. The recorder is prepared here only when none exists, because
     * cancelVideo and switchToVideoMode may already have built one.
     */
    private void startRecording() {
        recordState = STATE_RECORDING;
        playbackPaused = false;
        createVideoFile();
        if (mediaRecorder == null) {
            try {
                prepareRecorder(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            // setOutputFile must come after the output format set in prepareRecorder and before
            // prepare.
            mediaRecorder.setOutputFile(videoFile.getAbsolutePath());
            mediaRecorder.prepare();
            try {
                mediaRecorder.start();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (RuntimeException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The count is reset before the timer starts, and the first tick comes after 1000 ms,
            // so the clock shows 1 at about one second in.
            recordSeconds = 0;
            recordTimer = new Timer();
            recordTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    recordSeconds++;
                    Message msg = new Message();
                    msg.what = 1;
                    handler.sendMessage(msg);

                }
            }, 1000, 1000);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //计时
    private String formatTime(int second) {
        // Pads a single digit with a leading zero, for example 5 becomes "05"; values of 10 and
        // over are returned as they are.
        if (second < 10) {
            return "0" + second;
        }
        return second + "";
    }

    /**
     * After this, mediaRecorder is null, so the next startRecording builds a new recorder;
     * CameraPreview's camera is reset to match.
     */
    public void stopAndRelease() {
        stopRecorder();
        releaseRecorder();
        mSurfaceView.resetCamera();
    }

    /**
     * Stopping a recorder that never started, or that already stopped, throws, and that exception
     * is caught and printed so the release that follows still runs.
     */
    public void stopRecorder() {
        if (recordTimer != null) {
            recordTimer.cancel();
        }
        if (null != mediaRecorder) {
            mediaRecorder.setOnErrorListener(null);
            mediaRecorder.setPreviewDisplay(null);
            try {
                mediaRecorder.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (RuntimeException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The field is cleared even when release throws, so stale recorders are never reused.
     */
    private void releaseRecorder() {
        if (mediaRecorder != null) {
            mediaRecorder.setOnErrorListener(null);
            try {
                mediaRecorder.release();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mediaRecorder = null;
    }

    /**
     * Sends message 2 to drawImageView's own handler.
     */
    private void requestDrawFrame() {
        Message paintMsg = new Message();
        paintMsg = Message.obtain(drawImageView.drawHandler, 2);
        drawImageView.drawHandler.sendMessage(paintMsg);
    }

    /*打开闪光灯*/
    public void turnOnLight() {
        // Icon first, then the flash on CameraPreview; onClick keeps lightOn in step with these
        // two methods.
        imageViewLight.setImageDrawable(getResources().getDrawable(R.mipmap.icon_camera_light));
        mSurfaceView.openLight();
    }

    /*关闭闪光灯*/
    public void turnOffLight() {
        imageViewLight.setImageDrawable(getResources().getDrawable(R.mipmap.icon_camera_light_close));
        mSurfaceView.closeLight();
    }

    /*拍摄照片*/
    public void takePhoto() {
        // Before capturing, it shows the flash icon as off and hides the zoom bar along with its
        // pending timer.
        imageViewLight.setImageDrawable(getResources().getDrawable(R.mipmap.icon_camera_light_close));
        cancelDelayTimer();
        layoutSeekbar.setVisibility(View.GONE);
        mSurfaceView.takePicture();
    }

    /**
     * Writes the bitmap to fileDirPath + name and reopens that file to add an EXIF orientation.
     * The save must therefore happen first.
     */
    private void savePhoto(String fileDirPath, String name,Bitmap bitmap) throws Exception {
        String filePath = fileDirPath + name;
        if (bitmap != null) {
            BitmapUtils.saveCompressedBitmap(bitmap, fileDirPath, name);
        }

        ExifInterface exif = new ExifInterface(filePath);
        // 根据拍摄时的屏幕方向写入旋转信息
        int degree = drawImageView.getTempOritionMode();
        switch (degree) {
            case ORIENTATION_UP:
                // 如果拍摄时不是横屏，则不做处理
                break;
            case ORIENTATION_RIGHT:// 横屏右旋
                exif.setAttribute(ExifInterface.TAG_ORIENTATION,
                        String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
                break;
            case ORIENTATION_LEFT:// 横屏左旋
                exif.setAttribute(ExifInterface.TAG_ORIENTATION,
                        String.valueOf(ExifInterface.ORIENTATION_ROTATE_270));
                break;
            case ORIENTATION_DOWN:// 倒屏，旋转180°
                exif.setAttribute(ExifInterface.TAG_ORIENTATION,
                        String.valueOf(ExifInterface.ORIENTATION_ROTATE_180));
                break;
        }
        exif.saveAttributes();

        // When opened with is_take_photo_first, the photo goes straight on to WelvoVexActivity.
        // Otherwise it is returned as result 11 under "photo_path", the same code the video path
        // uses.
        if (takePhotoFirst) {
            Intent intent = new Intent(TakePhotoActivity.this, WelvoVexActivity.class);
            intent.putExtra("photo_path", filePath);
            startActivity(intent);
        } else {
            setResult(11, getIntent().putExtra("photo_path", filePath));
        }

    }

    /**
     * Lists the DATA path of every image row in external MediaStore; index 1 is DATA because of
     * the projection order. An empty result gives an empty list.
     */
    private ArrayList<String> queryImagePaths() {
        ArrayList<String> filePaths = new ArrayList<String>();

        ContentResolver cr = getContentResolver();
        Cursor cursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID,
                        MediaStore.Images.Media.DATA}, null, null, null);
        while (cursor.moveToNext()) {
            String filePath = cursor.getString(1);
            filePaths.add(filePath);
        }
        cursor.close();
        return filePaths;
    }

    /**
     * Writes the image under directory/filename, as JPEG at quality 100 from source, or as
     * jpegData when source is null. It then adds a MediaStore row pointing at that path. The row
     * is inserted even when the file already existed and nothing new was written.
     */
    private Uri insertImage(ContentResolver cr, String name, long dateTaken,
                            String directory, String filename, Bitmap source, byte[] jpegData) {
        OutputStream outputStream = null;
        String filePath = directory + filename;
        try {
            File dir = new File(directory);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(directory, filename);
            if (file.createNewFile()) {
                outputStream = new FileOutputStream(file);
                if (source != null) {
                    source.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                } else {
                    outputStream.write(jpegData);
                }
            }
        } catch (FileNotFoundException ex) {
            // Any open or write failure returns null before MediaStore is touched; the stream is
            // closed in finally either way.
            return null;
        } catch (IOException ex) {

            return null;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Throwable t) {
                }
            }
        }

        ContentValues values = new ContentValues(7);
        values.put(MediaStore.Images.Media.TITLE, name);
        values.put(MediaStore.Images.Media.DISPLAY_NAME, filename);
        values.put(MediaStore.Images.Media.DATE_TAKEN, dateTaken);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.ImageColumns.DATA, filePath);
        return cr.insert(imageUri, values);
    }

    /**
     * Decodes the whole array at full size, unlike onPictureTaken, which uses BitmapUtils' sampled
     * decode.
     */
    private Bitmap decodeBytes(byte[] bytes) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        return bitmap;
    }

    @SuppressLint("NewApi")
    @Override
    public void onPictureTaken(byte[] data) {
        try {

            Bitmap bitmap = BitmapUtils.decodeSampledBitmap(data);
            Matrix matrix = new Matrix();

            // Uses the angle from getDisplayRotation; in portrait, ROTATION_0, the bitmap turns
            // 90°.
            matrix.setRotate(getDisplayRotation(this));
            if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                // postScale applies after the rotation, so the flip is along the vertical axis of
                // the rotated image.
                matrix.postScale(1, -1);
            }
            Bitmap b = null;
            b = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                    bitmap.getHeight(), matrix, false);
            // Stretching to the preview's width and height makes the review image cover the same
            // area as the live preview, whatever the aspect ratio.
            Bitmap bitmap1 = Bitmap.createScaledBitmap(b, mSurfaceView.getWidth(), mSurfaceView.getHeight(), false);
            drawImageView.setImage(bitmap1, SpUtils.getInstance().getString("username"));
            drawImageView.setVisibility(View.VISIBLE);

            showPhotoReview();
        } catch (Exception e) {
        }
    }

    /*显示录制界面*/
    private void showVideoReview() {
        // Unlike photo review, the preview surface stays visible because the player draws on it.
        // Setting STATE_NONE makes the shoot button play the clip and the cancel button discard
        // it.
        imageViewCameraLight.setVisibility(View.INVISIBLE);
        relativeLayoutRotate.setVisibility(View.INVISIBLE);
        linearLayoutBottomContent.setVisibility(View.INVISIBLE);
        textViewCancel.setText(getString(R.string.re_photo));
        imageViewShoot.setImageDrawable(getResources().getDrawable(R.drawable.selector_play_video));
        textViewUserPhoto.setVisibility(View.VISIBLE);
        textViewUserPhoto.setText(getString(R.string.user_video));
        recordState = STATE_NONE;
    }

    /*拍照界面*/
    private void showPhotoReview() {
        // Hides the preview and the shoot button so only drawImageView and the retake/confirm
        // buttons remain. STATE_NONE lets cancel return to the preview.
        mSurfaceView.setVisibility(View.GONE);
        linearLayoutBottomContent.setVisibility(View.INVISIBLE);
        imageViewCameraLight.setVisibility(View.INVISIBLE);
        relativeLayoutRotate.setVisibility(View.INVISIBLE);
        imageViewShoot.setVisibility(View.INVISIBLE);
        textViewCancel.setText(getString(R.string.re_photo));
        textViewUserPhoto.setText(getString(R.string.user_photo));
        textViewUserPhoto.setVisibility(View.VISIBLE);
        recordState = STATE_NONE;
    }

    /**
     * Brings back the controls for a live preview and hides drawImageView. The camera preview is
     * restarted, with the current facing and zoom, only when the argument is true; cancel from
     * photo review passes false.
     */
    private void resetPreview(boolean photomMde) {
        textViewCancel.setText(getString(R.string.cancel));
        textViewUserPhoto.setVisibility(View.INVISIBLE);
        imageViewShoot.setVisibility(View.VISIBLE);
        linearLayoutBottomContent.setVisibility(View.VISIBLE);
        imageViewCameraLight.setVisibility(View.VISIBLE);
        relativeLayoutRotate.setVisibility(View.VISIBLE);
        mSurfaceView.setVisibility(View.VISIBLE);
        drawImageView.setVisibility(View.GONE);
        seekbarZoom.setProgress(zoomLevel);
        if (photomMde) {
            mSurfaceView.restartPreview(cameraFacing, photomMde, zoomLevel);
        }
        recordState = STATE_READY;
    }

    /*取消录制*/
    private void cancelVideo() {
        // Deletes the clip, stops and resets the player, then builds a new recorder so the next
        // shoot press can record straight away. Finally it puts the video-mode controls back in
        // STATE_READY.
        File file = new File(videoFile.getAbsolutePath());
        if (file.exists()) {
            file.delete();
        }
        discardRecording = true;
        stopPlayback();
        // reset drops any completion still queued, so the flag is cleared here.
        mediaPlayer.reset();
        discardRecording = false;
        // Reapplies the current facing to CameraPreview before the new recorder takes its camera.
        mSurfaceView.setCameraTyep(cameraFacing);
        try {
            prepareRecorder(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        textViewTime.setText("00:00:00");
        textViewCancel.setText(getString(R.string.cancel));
        textViewUserPhoto.setVisibility(View.INVISIBLE);
        imageViewShoot.setImageDrawable(getResources().getDrawable(R.mipmap.icon_camera_take_video));
        linearLayoutBottomContent.setVisibility(View.VISIBLE);
        imageViewCameraLight.setVisibility(View.INVISIBLE);
        relativeLayoutRotate.setVisibility(View.INVISIBLE);
        recordState = STATE_READY;
    }

    /**
     * Maps the screen rotation to the angle the captured bitmap needs, for example ROTATION_90
     * gives 0 and ROTATION_270 gives 180. An unknown value gives 0.
     */
    public static int getDisplayRotation(Activity activity) {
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

    /**
     * Releases the player and clears the field, so stopPlayback's null check skips it from then
     * on.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void cancelDelayTimer() {
        if (delayTimer != null) {
            delayTimer.cancel();
        }
    }

    @Override
    public void onVideoSelected() {
        // Allowed only in STATE_READY or STATE_RECORDING; switchToVideoMode then does nothing
        // unless photo mode is active.
        if (recordState != STATE_NONE && recordState != STATE_PLAYING) {
            switchToVideoMode();
        }
    }

    /**
     * Only logs whether the new configuration is portrait or landscape.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏
            Logger.debug("sss竖屏");
        }
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
            Logger.debug("sss横屏");
        }
    }

    @Override
    public void onPhotoSelected() {
        // Allowed only in STATE_READY, so review and playback states block switching back to
        // photo.
        if (recordState == STATE_READY) {
            switchToPhotoMode();
        }
    }

    /**
     * Zoom resets to 0 and the zoom bar hides. Both tabs slide right: photo by its width minus
     * space_20, video by its full width. A recorder is then prepared so the first shoot press can
     * record.
     */
    private void switchToVideoMode() {
        if (photoMode) {
            photoMode = false;
            seekbarZoom.setProgress(0);
            zoomLevel = 0;
            layoutSeekbar.setVisibility(View.GONE);
            viewBackgroud.setVisibility(View.VISIBLE);
            final float startX = textViewPhoto.getX();
            final int photoI = textViewPhoto.getWidth();
            final float finalValue = startX + photoI - getResources().getDimensionPixelSize(R.dimen.space_20);
            animateTextView(textViewPhoto, startX, finalValue);
            final float videoX = textViewVideo.getX();
            final int videoI = textViewVideo.getWidth();
            final float videoValue = videoX + videoI;
            animateTextView(textViewVideo, videoX, videoValue);
            textViewPhoto.setTextColor(getResources().getColor(R.color.white));
            textViewVideo.setTextColor(getResources().getColor(R.color.gold));

            try {
                // Passes true for the front camera. Nothing else here changes cameraFacing, so
                // that field and the camera used here can differ.
                prepareRecorder(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Restarts the photo preview first, then slides both tabs left by the same offsets that
     * switchToVideoMode used. The tabs return to their old places only if their widths have not
     * changed between switches.
     */
    private void switchToPhotoMode() {
        if (!photoMode) {
            resetPreview(true);
            // photoMode must change before the animations finish, because their last frame reads
            // it to choose the layout.
            photoMode = true;
            viewBackgroud.setVisibility(View.VISIBLE);
            final float startValue = textViewPhoto.getX();
            final int photoI = textViewPhoto.getWidth();
            final float finalValue = startValue - photoI + getResources().getDimensionPixelSize(R.dimen.space_20);
            animateTextView(textViewPhoto, startValue, finalValue);
            final float videoStartX = textViewVideo.getX();
            final int videoI = textViewVideo.getWidth();
            final float videoFinalValue = videoStartX - videoI;
            animateTextView(textViewVideo, videoStartX, videoFinalValue);
            textViewPhoto.setTextColor(getResources().getColor(R.color.gold));
            textViewVideo.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Each call also sets STATE_READY and shows the flash icon as off. A switch animates two tabs,
     * so the last-frame block runs twice with the same photoMode and sets the same values both
     * times.
     */
    private void animateTextView(final TextView view, final float startValue, final float finalValue) {
        recordState = STATE_READY;
        imageViewLight.setImageDrawable(getResources().getDrawable(R.mipmap.icon_camera_light_close));
        ValueAnimator animator = ValueAnimator.ofFloat(startValue, finalValue);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.setX((float) animation.getAnimatedValue());
                // ValueAnimator ends exactly on the last value given to ofFloat, so this equality
                // marks the last frame. Only then is the cover view hidden and the mode's layout
                // applied.
                if ((float) animation.getAnimatedValue() == finalValue) {
                    viewBackgroud.setVisibility(View.INVISIBLE);
                    // Photo layout fits the middle area between opaque black top and bottom bars;
                    // video layout lets the middle fill the parent under see-through bars and
                    // shows the timer.
                    if (photoMode) {
                        viewBackgroudTop.setAlpha(1.0f);
                        viewBackgroudTop.setBackgroundColor(getResources().getColor(R.color.black));
                        layoutCameraBottom.setAlpha(1.0f);
                        layoutCameraBottom.setBackgroundColor(getResources().getColor(R.color.black));
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT,
                                RelativeLayout.LayoutParams.MATCH_PARENT);
                        params.addRule(RelativeLayout.ABOVE, R.id.layout_camera_bottom);
                        params.addRule(RelativeLayout.BELOW, R.id.layout_camera_top);
                        layoutCameraMiddle.setLayoutParams(params);
                        imageViewShoot.setImageDrawable(getResources().getDrawable(R.drawable.selector_take_picture));
                        textViewTime.setVisibility(View.INVISIBLE);
                        relativeLayoutRotate.setVisibility(View.VISIBLE);
                        imageViewCameraLight.setVisibility(View.VISIBLE);
                    } else {
                        viewBackgroudTop.setBackgroundColor(getResources().getColor(R.color.transparent2));
                        layoutCameraBottom.setBackgroundColor(getResources().getColor(R.color.transparent2));
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT,
                                RelativeLayout.LayoutParams.MATCH_PARENT);
                        layoutCameraMiddle.setLayoutParams(params);
                        imageViewShoot.setImageDrawable(getResources().getDrawable(R.mipmap.icon_camera_take_video));
                        textViewTime.setVisibility(View.VISIBLE);
                        relativeLayoutRotate.setVisibility(View.INVISIBLE);
                        imageViewCameraLight.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float[] Vector = event.values;
        float x = -Vector[0];
        float y = -Vector[1];
        float z = -Vector[2];
        // Only compute an orientation when the device is not lying too flat
        int newOrientation = -1;
        // Passes when the in-plane part of gravity is at least half the z part, sqrt(x²+y²) ≥
        // |z|/2.
        if ((x * x + y * y) * 4 >= z * z) {
            // 57.29578 is 180/π. For example, raw x=9.8 and y=0 become x=-9.8, giving
            // atan2(0,-9.8)=180°, then 90-180=-90, which normalizes to 270 and becomes mode 1.
            float inclination = (float) Math.atan2(-y, x) * 57.29578F;
            int rounded = 90 - Math.round(inclination);
            while (rounded >= 360) {
                rounded -= 360;
            }
            while (rounded < 0) {
                rounded += 360;
            }
            newOrientation = rounded;
        }
        updateOrientation(newOrientation);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Buckets the angle into four 90° sectors around 90, 180, 270 and 0. The mode is sent only
     * when the sector changes. Exact boundaries (0, 45, 135, 225, 315) and -1 match no branch and
     * keep the previous mode.
     */
    private void updateOrientation(final int newOrientation) {
        if (newOrientation > 45 && newOrientation < 135 && orientation != 3) {
            orientation = 3;
            Logger.debug("sss切换右横屏");
            drawImageView.setOrientationMode(3);
        } else if (newOrientation > 135 && newOrientation < 225 && orientation != 2) {
            orientation = 2;
            Logger.debug("sss切换倒屏");
            drawImageView.setOrientationMode(2);
        } else if (newOrientation > 225 && newOrientation < 315 && orientation != 1) {
            orientation = 1;
            Logger.debug("sss切换左横屏");
            drawImageView.setOrientationMode(1);
        } else if ((newOrientation > 315 && newOrientation < 360 || newOrientation > 0 && newOrientation < 45) && orientation != 0) {
            orientation = 0;
            Logger.debug("sss切换竖屏");
            drawImageView.setOrientationMode(0);
        }
    }

    /**
     * Message code for the zoom bar hide. Being a static final constant, it is valid as a case
     * label in the handler even though it is declared here.
     */
    private static final int HIDE_SEEKBAR_DELAY = 4;

    /**
     * Fired by both user drags and setProgress calls. It keeps the bar visible by cancelling the
     * hide timer and pushes each value to the camera.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        cancelDelayTimer();
        zoomLevel = progress;
        mSurfaceView.setZoom(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * CameraPreview reports the camera's maximum zoom here. The bar's listener is attached only
     * now, so earlier setProgress calls did not reach the camera.
     */
    @Override
    public void setMaxZoom(int maxZoom) {
        this.maxZoom = maxZoom;
        seekbarZoom.setMax(maxZoom);
        seekbarZoom.setOnSeekBarChangeListener(this);
    }

    /**
     * CameraPreview reports a zoom change here. The bar is shown and moved to match, and any
     * pending hide is cancelled.
     */
    @Override
    public void setZoomProgress(int progress) {
        zoomLevel = progress;
        cancelDelayTimer();
        layoutSeekbar.setVisibility(View.VISIBLE);
        seekbarZoom.setProgress(progress);
    }

    @Override
    public void hideSeekbarDelayed() {
        delayTimer = new Timer();
        // After 3000 ms the timer thread posts HIDE_SEEKBAR_DELAY, and the handler hides the bar
        // on the main thread.
        delayTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = HIDE_SEEKBAR_DELAY;
                handler.sendMessage(msg);
            }
        }, 3000);
    }
}
