/*
 * Records a short camera clip with sound, plays it back on the same preview surface, and returns
 * the clip path and a saved frame image to the caller. The shoot button drives an integer state
 * machine in recordState: reset (0) starts recording, recording (1) stops it once 1.5 s have
 * passed, idle (-1) starts or resumes playback, and playing (2) pauses. Timer tasks run off the UI
 * thread and only post messages to handler, which updates the clock text and ends recording past
 * the limit. The cancel button either discards the clip and returns to reset, or closes the
 * screen. onPause stops playback and frees the recorder and camera.
 */
package com.lorsara.kServiceApp.feature.view.ui.takeMedia;

import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorsara.arms.base.BaseActivity;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.widget.camera.SingleVideoPreview;

import app.imaging.BitmapUtils;
import log.Logger;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SingleVideoActivity extends BaseActivity implements MediaPlayer.OnCompletionListener,MediaRecorder.OnErrorListener,MediaRecorder.OnInfoListener,View.OnClickListener {

    @BindView(R.id.linearLayout_bottom_content)
    RelativeLayout linearLayoutBottomContent;
    @BindView(R.id.imageView_camera_light)
    RelativeLayout imageViewCameraLight;
    @BindView(R.id.relativeLayout_rotate)
    RelativeLayout relativeLayoutRotate;
    @BindView(R.id.textView_photo)
    TextView textViewPhoto;
    @BindView(R.id.textView_video)
    TextView textViewVideo;
    @BindView(R.id.layout_camera_bottom)
    LinearLayout layoutCameraBottom;
    @BindView(R.id.layout_camera_middle)
    LinearLayout layoutCameraMiddle;
    @BindView(R.id.imageView_shoot)
    ImageView imageViewShoot;
    @BindView(R.id.textView_time)
    TextView textViewTime;
    @BindView(R.id.textView_camera_cancel)
    TextView textViewCancel;
    @BindView(R.id.textView_user_photo)
    TextView textViewUserPhoto;
    @BindView(R.id.surfaceView)
    SingleVideoPreview mSurfaceView; //播放/录音 视频表层控件
    @BindView(R.id.layout_camera_top)
    RelativeLayout viewBackgroudTop;

    private MediaRecorder mediaRecorder;
    private MediaPlayer mediaPlayer;
    private Camera camera;
    private Camera.Parameters cameraParameters = null;
    private Handler handler;
    private Timer timer;
    /**
     * Passed to the preview by applyCameraType each time a discarded clip returns the screen to
     * recording mode.
     */
    private int cameraType = 0;
    private boolean cancelled = false;
    /**
     * Whole seconds since recording began; incremented on the Timer thread once per second and
     * read by handler when it gets message 1.
     */
    private int recordSeconds;
    /**
     * Holds one of the four state values below, but onClick switches on the literals -1, 0, 1 and
     * 2, so the constants and those case labels must stay equal. It starts at 0, so the first
     * shoot click records.
     */
    private int recordState = 0; // 录音状态机
    /**
     * handler stops at the first tick where recordSeconds exceeds this, so with 10 the stop
     * happens when the counter reaches 11.
     */
    private int maxRecordSeconds = 10; // 视频的最长时间
    /**
     * Fallback recording size, used when the preview reports no sizes; configureRecorder
     * overwrites both fields with the first reported size.
     */
    private int videoWidth = 480;
    private int videoHeight = 320;
    /**
     * Converted to milliseconds for MediaRecorder.setMaxDuration: 10 gives 10000 ms.
     */
    private int maxDuration = 10; // 最大持续时间
    /**
     * When true, returnUserPhoto finishes without setting result code 11.
     */
    private boolean takePhotoFirst = false;
    private int stateIdle = -1; // 闲置状态
    private int stateReset = 0; // 复位状态
    private int stateRecording = 1; //录音状态
    private int statePlaying = 2; // 播放状态
    /**
     * Set by pauseVideo so the next shoot click in the idle state resumes the player instead of
     * reloading the file, and so handler skips progress updates while paused.
     */
    private boolean paused = false; // 是否暂停播放

    private boolean playbackFlag = false;
    /**
     * Wall-clock start of recording; onClick compares against it to refuse a stop before 1500 ms.
     */
    private long recordStartTime;


    /**
     * Created fresh for each recording; playback, discard and returnUserPhoto all read it, so they
     * assume a recording has already run.
     */
    private File videoFile = null; // 录音文件


    @Override
    public int getLayoutId() {
        return R.layout.activity_single_video;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        initSwipeBack();
        initPlayer();

    }

    /*
     * 初始侧滑
     */
    public void initSwipeBack() {
        // Starts the camera preview on the bound surface; the flash control is hidden and
        // swipe-back is turned off on this screen.
        mSurfaceView.resumePreview();
        imageViewCameraLight.setVisibility(View.INVISIBLE);
        setSwipeBackEnable(false);

    }

    /*
     * 设置相机类型
     */
    private void applyCameraType(){
        // discardVideo calls this when returning to recording mode, after stopAndRelease has
        // released the camera.
        mSurfaceView.setCameraTyep(cameraType);
    }

    /**
     * 视频播放的初始化
     */
    public void initPlayer() {
        // Defaults to false when the caller sends no "is_take_photo_first" extra.
        takePhotoFirst = getIntent().getBooleanExtra("is_take_photo_first",false); // 若没有拍照就显示false
        mediaPlayer = new MediaPlayer(); // 媒体播放器
        mediaPlayer.setOnCompletionListener(this); // 完成时的监听器

        // 1: 录制计时刷新，2: 播放进度刷新
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Both message kinds come from Timer tasks; handling them here keeps all view
                // updates on the thread that created the handler.
                switch (msg.what) {
                    case 1:
                        recordState = stateRecording; // 录音状态
                        // With maxRecordSeconds 10, ticks 1 to 10 show 00:00:01 to 00:00:10, and
                        // tick 11 stops the recording, switches to the playback UI and leaves the
                        // state idle.
                        if (recordSeconds > maxRecordSeconds) { // 如果时间超过最大时间
                            cancelPlaybackTimer(); // 取消播放定时器
                            stopAndRelease(); // 停止并释放录制
                            imageViewShoot.setImageDrawable(getResources().getDrawable(R.drawable.selector_play_video));
                            showPlaybackUi(); // 显示回放用户界面
                        } else {
                            textViewTime.setText("00:00:"+formatTime(recordSeconds));
                        }
                        break;
                    case 2:
                        // Skips ticks while paused or once onCompletion has set the state to idle,
                        // so a late tick does not overwrite the final time.
                        if (!paused && recordState==statePlaying) {
                            float current = mediaPlayer.getCurrentPosition(); // 得到当前位置
                            float duration = mediaPlayer.getDuration(); // 得到持续时间
                            // Works out to current / 1000: at 3500 ms into a 10000 ms clip, 0.35 ×
                            // 10 = 3.5, cast to 3, shown as 00:00:03.
                            int seconds = (int) ((current / duration) * (duration / 1000));
                            textViewTime.setText("00:00:" + formatTime(seconds));
                            imageViewShoot.setImageDrawable(getResources().getDrawable(R.drawable.selector_stop_video));
                        }
                        break;
                }
            }
        };
        initViews();
    }

    @OnClick({R.id.imageView_shoot,R.id.textView_camera_cancel,R.id.textView_user_photo,R.id.relativeLayout_rotate})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.imageView_shoot:
                switch (recordState) {
                    case -1:
                        if (!paused) {
                            startPlayback();
                        } else {
                            recordState = statePlaying; // 播放状态
                            paused = false;
                            mediaPlayer.start();
                        }
                        break;
                    case 0:
                        recordStartTime = System.currentTimeMillis(); // 录制的开始时间ms
                        startRecording(); // 开始录制
                        break;
                    case 1:
                        long time = System.currentTimeMillis() - recordStartTime;
                        // A stop within 1500 ms of the start only shows a toast, and recording
                        // continues.
                        if (time > 1500) {
                            finishRecording(); // 停止录像并释放摄像机
                        } else {
                            ToastUtils.show("录制时间不能小于1秒");
                        }
                        break;
                    case 2:
                        pauseVideo();
                        break;
                    default:
                        break;
                }
                break;
            case R.id.textView_camera_cancel:
                // Idle or playing means a clip exists, so cancel discards it and returns to
                // recording mode; in the reset or recording state it closes the activity.
                if (recordState == stateIdle || recordState == statePlaying) {
                    discardVideo(); // 丢弃视频
                } else {
                    finish();
                }
                break;
            case R.id.textView_user_photo:
                returnUserPhoto();
                break;
            case R.id.relativeLayout_rotate:

                break;
        }
    }

    /**
     * 使用照片
     */
    private void returnUserPhoto() {
        // Reads videoFile, so this is only reachable after a recording; the frame is taken from
        // the finished file.
        String path = videoFile.getAbsolutePath(); // 视频文件路径

        Bitmap frame = BitmapUtils.getVideoFrame(path); // 得到帧图像
        long dateTaken = System.currentTimeMillis(); // 得到时间戳
        String filePath = getFilesDir().getAbsolutePath() + "/video_pic/";
        // The name has one-second resolution with a 24-hour clock, so two frames saved within the
        // same second share a file name.
        String fileName = DateFormat.format("yyyy-MM-dd kk.mm.ss", dateTaken).toString() + ".jpg";
        if (frame != null) {
            BitmapUtils.saveCompressedBitmap(frame,filePath,fileName);
            // The launching intent is reused as the result, carrying the clip path under "video"
            // and the frame path under "cut_video_path".
            Intent it = getIntent();
            it.putExtra("video", path);
            it.putExtra("cut_video_path", filePath + fileName);
            // Result code 11 is set only when the caller did not ask for a photo first; the
            // activity finishes either way.
            if (!takePhotoFirst){
                setResult(11, it);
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
     * 取消播放定时器
     */
    private void cancelPlaybackTimer() {
        // Also nulls the field, so a second call does nothing.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 完成时候播放器的监听器
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // discardVideo sets cancelled while it stops playback, so a completion then skips the idle
        // update and the reset state stays. The flag is cleared either way, so only one completion is skipped.
        if (!cancelled) {
            cancelPlaybackTimer();
            // Full clip length in whole seconds: 10400 ms gives 10.
            int seconds = (int) (this.mediaPlayer.getDuration() / 1000.0f);
            textViewTime.setText("00:00:" + formatTime(seconds));
            imageViewShoot.setImageDrawable(getResources().getDrawable(R.drawable.selector_play_video));
            recordState = stateIdle;
        }
        cancelled = false;
    }

    /**
     * 创建一个视频文件来保存视频
     */
    private void createVideoFile() {
        // Clips are stored in RecordVideo under the app's private files directory; mkdirs also
        // creates any missing parents.
        File fileDirectory = new File(getFilesDir().getAbsolutePath() + File.separator+"RecordVideo/");
        if (!fileDirectory.exists()) {
            fileDirectory.mkdirs();
        }
        try {
            // createTempFile adds a unique part between "video" and ".mp4", so each recording gets
            // a new file instead of overwriting the last one. On IOException, videoFile keeps its
            // previous value.
            videoFile = File.createTempFile("video", ".mp4", fileDirectory);
            Log.d("Path:", videoFile.getAbsolutePath());
        } catch (IOException e) {
        }
    }

    /**
     * 暂停视频的方法
     */
    private void pauseVideo() {
        // The state goes to idle rather than to a separate paused state; paused = true is what
        // makes the next shoot click resume instead of restart.
        paused = true;
        mediaPlayer.pause();
        imageViewShoot.setImageDrawable(getResources().getDrawable(R.drawable.selector_play_video));
        recordState = stateIdle;
    }

    /**
     * 停止视频录制
     */
    private void finishRecording() {
        // Same teardown as the automatic stop in handler: the timer, recorder and camera are
        // released before the review controls appear.
        stopAndRelease();
        showPlaybackUi();
        recordState = stateIdle;
    }

    private void startPlayback() {
        try {
            recordState = statePlaying; // 回放状态
            Log.d("play:","");
            cancelPlaybackTimer();
            // reset after stop returns the player to the MediaPlayer idle state that setDataSource
            // requires, which also lets a finished clip be replayed.
            mediaPlayer.stop();
            String path = videoFile.getAbsolutePath();
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(path);
            Log.d("play:",path);
            // The video is drawn on the same surface the camera preview used.
            mediaPlayer.setDisplay(mSurfaceView.getHolder());
            timer = new Timer();
            // Progress ticks start after 100 ms and repeat every 200 ms; each one posts message 2
            // to handler.
            timer.schedule(new TimerTask() {
                public void run() {
                    Message msg = new Message();
                    msg.what = 2;
                    handler.sendMessage(msg);
                }
            }, 100, 200);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            // Any failure in data source setup, prepare or start is shown as a toast with the
            // exception message.
            ToastUtils.show(e.getMessage());
        }
    }

    /**
     * Used by discardVideo and onPause. The display is detached before stopping, and the progress
     * timer is cancelled, but the field keeps the cancelled Timer.
     */
    private void stopPlayback() {
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(null);
            mediaPlayer.stop();
            mediaPlayer.reset();
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    /**
     * Builds a new recorder for each recording, with setters in the order MediaRecorder needs:
     * camera and sources before setOutputFormat, then size, bit rate and encoders after it.
     * startRecording sets the output file afterwards, before prepare.
     */
    private void configureRecorder() throws IOException {
        mediaRecorder= new MediaRecorder();
        mediaRecorder.reset();
        // The preview owns the camera; it is handed to the recorder only when present.
        Camera camera = mSurfaceView.getCamera();
        if (camera != null){
            mediaRecorder.setCamera(camera);
        }
        mediaRecorder.setOnErrorListener(this);
        SurfaceHolder sh = mSurfaceView.getSfaceHolder();
        mediaRecorder.setPreviewDisplay(sh.getSurface());
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mediaRecorder.setOnInfoListener(this);
        // The first size the preview reports is used; with a null or empty list the previous
        // values stay, which is 480x320 on a first recording.
        List<Camera.Size> list = mSurfaceView.getSizeList();
        if (list!=null && !list.isEmpty()){
            videoWidth = list.get(0).width;
            videoHeight = list.get(0).height;
        }
        mediaRecorder.setVideoSize(videoWidth,videoHeight);
        // 1*1024*1024 = 1048576 bits per second.
        mediaRecorder.setVideoEncodingBitRate(1*1024*1024); // 1M
        // Stores a 90-degree rotation hint in the file, which players apply when displaying it.
        mediaRecorder.setOrientationHint(90);
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        // At 10000 ms the recorder stops itself and reports this through onInfo, separately from
        // handler's own stop on tick 11.
        mediaRecorder.setMaxDuration(maxDuration*1000); // 以毫秒为单位设置记录会话的最大持续时间
    }


    /**
     * 录像方法
     */
    private void startRecording() {
        // Order matters: the recorder is configured, then the file is created and set as output,
        // then prepare and start run, and the seconds timer begins only after prepare returns.
        recordState = stateRecording;
        paused = false;
        try {
            configureRecorder();
        } catch (IOException e) {
            e.printStackTrace();
        }
        createVideoFile();
        try {
            mediaRecorder.setOutputFile(videoFile.getAbsolutePath()); // 设置输出文件
            mediaRecorder.prepare();

            try {
                mediaRecorder.start();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }catch (RuntimeException e) {
                e.printStackTrace();
            }catch (Exception e) {
                e.printStackTrace();
            }
            // Counting restarts at 0, so the first tick after 1000 ms shows 00:00:01.
            recordSeconds = 0;
            timer = new Timer();
            timer.schedule(new TimerTask() {
                public void run()   {
                    recordSeconds++;  //计录音时长
                    Message msg = new Message();
                    msg.what = 1;
                    handler.sendMessage(msg);
                }
            }, 1000, 1000);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Pads to two digits: 7 gives "07" and 12 gives "12"; values of 100 or more print all their
     * digits.
     */
    private String formatTime(int time) {
        if (time < 10) {
            return "0" + time;
        }
        return time + "";
    }

    /*
     * 停止并且释放视频录制
     */
    public void stopAndRelease() {
        cancelRecordTimer();
        releaseMediaRecorder();
        mSurfaceView.releaseCamera();
    }

    /**
     * 取消录音定时器
     */
    public void cancelRecordTimer() {
        // Unlike cancelPlaybackTimer, this leaves the field set; Timer.cancel on an already
        // cancelled timer does nothing.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * 从视频录制中释放媒体录制器的方法
     */
    private void releaseMediaRecorder() {
        if (mediaRecorder != null) {
            mediaRecorder.setOnErrorListener(null);
            mediaRecorder.setPreviewDisplay(null);
            // MediaRecorder.stop throws a RuntimeException when no valid data was recorded; that
            // exception is caught here, and the field is still cleared below.
            try {
                mediaRecorder.stop();
                mediaRecorder.reset();
                mediaRecorder.release();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Cleared in every case, so a second call skips the block above.
        mediaRecorder = null;
    }

    /**
     * 回放用户界面的方法
     */
    private void showPlaybackUi() {
        // Switches the controls to review mode: the cancel button gets the retake text, the use
        // button appears, and the idle state makes the shoot button play the clip.
        imageViewCameraLight.setVisibility(View.INVISIBLE); // 隐藏闪光按钮
        relativeLayoutRotate.setVisibility(View.INVISIBLE);
        linearLayoutBottomContent.setVisibility(View.INVISIBLE);
        textViewCancel.setText(getString(R.string.re_photo));
        imageViewShoot.setImageDrawable(getResources().getDrawable(R.drawable.selector_play_video));
        textViewUserPhoto.setVisibility(View.VISIBLE);
        textViewUserPhoto.setText(getString(R.string.user_video));
        recordState = stateIdle;
    }

    /**
     * 丢弃视频的方法
     */
    private void discardVideo() {
        // Only reached from the idle or playing state, where a recorded file exists.
        File file = new File(videoFile.getAbsolutePath());
        if (file.exists()) {
            file.delete();
        }
        // Set while stopPlayback runs so a completion callback leaves the reset UI alone. Stopping
        // fires no completion, so the flag is cleared afterwards.
        cancelled = true;
        stopPlayback();
        cancelled = false;
        applyCameraType();
        textViewTime.setText("00:00:00");
        textViewCancel.setText(getString(R.string.cancel));
        textViewUserPhoto.setVisibility(View.INVISIBLE);
        imageViewShoot.setImageDrawable(getResources().getDrawable(R.mipmap.icon_camera_take_video));
        imageViewCameraLight.setVisibility(View.INVISIBLE);
        relativeLayoutRotate.setVisibility(View.INVISIBLE);
        // The reset state makes the next shoot click start a new recording.
        recordState = stateReset;
    }

    @Override
    protected void onPause() {
        // Stops playback first, then the record timer, the recorder and the camera, whatever state
        // the shoot button was in.
        stopPlayback();
        stopAndRelease();
        super.onPause();
    }

    private void initViews() {
        // Video mode is shown as active: the video label is gold and the photo label white.
        setupInitialLayout();
        textViewPhoto.setTextColor(getResources().getColor(R.color.white));
        textViewVideo.setTextColor(getResources().getColor(R.color.gold));
    }

    private void setupInitialLayout() {
        linearLayoutBottomContent.setVisibility(View.INVISIBLE);
        viewBackgroudTop.setBackgroundColor(getResources().getColor(R.color.transparent2));
        layoutCameraBottom.setBackgroundColor(getResources().getColor(R.color.transparent2));
        // The middle layout is given parameters that fill its parent.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        imageViewShoot.setImageDrawable(getResources().getDrawable(R.mipmap.icon_camera_take_video));
        layoutCameraMiddle.setLayoutParams(params);
        textViewTime.setVisibility(View.VISIBLE);
        relativeLayoutRotate.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onInfo(MediaRecorder mediaRecorder, int i, int i1) {
        // Recorder info events, such as reaching the maximum duration, are only logged; handler's
        // tick drives the UI change.
        Logger.e("what="+i);
        Logger.e("extra="+i1);
    }
}
