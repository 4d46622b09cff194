/*
 * Plays one video, local or remote, on a SurfaceView, with a play/pause button, an elapsed-seconds
 * label and optional delete and cancel actions. initData reads the intent extras, shows the
 * thumbnail and creates the MediaPlayer. Preparation waits until the surface exists, because the
 * player uses the surface holder as its display. A play click starts the player and a Timer that
 * posts a message to the handler every 200 ms, and the handler refreshes the time label.
 * Completion restores the play icon and stops the timer, and onDestroy releases both the player
 * and the timer.
 */
package com.lorsara.kServiceApp.feature.view.ui.takeMedia;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsara.arms.base.BaseActivity;
import com.lorsara.arms.di.module.ImageLoader;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.uploadFileNet.FileUploadService;
import com.lorsara.kServiceApp.feature.modle.uploadFileNet.RetrofitUploadFileBuilder;
import com.lorsara.kServiceApp.feature.modle.uploadFileNet.responsesubscriber.FileDownLoadSubscriber;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.LodingCircleView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Function;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.ResponseBody;

/**
 * 视频播放
 */
public class LocalVideoPlayActivity extends BaseActivity implements MediaPlayer.OnCompletionListener, View.OnClickListener{

    //string
    private String videoUrl;
    /**
     * Set only by downloadVideo, as the target file for the downloaded copy.
     */
    private String localPath;
    private String cutVideoPath;

    //player
    private MediaPlayer mediaPlayer;

    //var
    private boolean videoReady;
    private boolean showDelete;
    private int position = 0;

    //timer
    private Timer timer;
    /**
     * The Timer fires on its own thread, so its ticks reach the views only through messages
     * handled by this handler.
     */
    private Handler handler;

    @BindView(R.id.play_surfaceV)
    SurfaceView playSurfaceV;
    @BindView(R.id.imageView_play)
    ImageView imageViewPlay;
    @BindView(R.id.imageView_backgroud)
    ImageView imageViewBackgroud;
    @BindView(R.id.textView_time)
    TextView textViewTime;
    @BindView(R.id.textView_delete)
    TextView textViewDelete;
    @BindView(R.id.textView_cancel)
    TextView textViewCancel;
    @BindView(R.id.loading_progress)
    LodingCircleView loadingProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_video_play;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        initSwipeBack();
        initContent();
    }

    /**
     * Reads the source ("video"), the thumbnail path ("cut_video_path") and whether deletion is
     * offered ("is_show_delect", default false).
     */
    public  void initSwipeBack(){
        Intent intent = getIntent();
        videoUrl = intent.getStringExtra("video");
        cutVideoPath = intent.getStringExtra("cut_video_path");
        showDelete = intent.getBooleanExtra("is_show_delect", false);

        // The thumbnail covers the surface until playback starts, when startPlayback hides it.
        ImageLoader.with(this).load(cutVideoPath).into(imageViewBackgroud);

        if (showDelete){

            textViewDelete.setVisibility(View.VISIBLE);
        }else {

            textViewDelete.setVisibility(View.GONE);
        }
    }

    /**
     * The player must exist before the surface callback fires, because that callback prepares this
     * same instance.
     */
    public void initContent(){

        setupMediaPlayer();
        if (videoUrl!= null){

            videoReady = true;
            imageViewPlay.setVisibility(View.VISIBLE);
        }
    }

    private void downloadVideo() {
        String sub = "/";
        // The file name is whatever follows the last slash. For ".../clips/v1.mp4", index points
        // just past the slash and myVideo is "v1.mp4". With no slash, lastIndexOf gives -1, index
        // becomes 0, and the whole string is used.
        int index = videoUrl.lastIndexOf(sub) + sub.length();
        String myVideo = videoUrl.substring(index);

        // The file is stored under a RecordVideo folder inside the app's private files directory,
        // keyed by that name.
        localPath = this.getFilesDir().getAbsolutePath() + File.separator + "RecordVideo" + File.separator + myVideo;

        loadingProgress.setVisibility(View.VISIBLE);
        imageViewPlay.setVisibility(View.INVISIBLE);

        //正文第一步
        RetrofitUploadFileBuilder
                .buildRetrofit()
                .create(FileUploadService.class)
                .downloadFile(videoUrl)
                //正文第二步
                .compose(new ObservableTransformer<ResponseBody, ResponseBody>() {
                    @Override
                    public ObservableSource<ResponseBody> apply(Observable<ResponseBody> upstream) {
                        // The request runs on an IO thread, the identity map runs on a computation
                        // thread, and delivery switches to the main thread so the callbacks below
                        // can touch views.
                        return upstream.subscribeOn(Schedulers.io()) //在子线程中执行，发射出事件
                                .observeOn(Schedulers.io())
                                .observeOn(Schedulers.computation())
                                .map(new Function<ResponseBody, ResponseBody>() {
                                    @Override
                                    public ResponseBody apply(ResponseBody responseBody) throws Exception {

                                        return extractBody(responseBody);
                                    }
                                    public ResponseBody extractBody(ResponseBody responseBody) throws Exception {
                                        return responseBody;
                                    }
                                })
                                .observeOn(AndroidSchedulers.mainThread());//在主线程中执行，所以对返回结果对View层变更

                    }
                })
                //正文第三步
                .subscribe(new FileDownLoadSubscriber(new File(localPath)) {
                    @Override
                    public void onSuccess(File file) {

                        videoReady = true;
                        // On success the spinner is swapped back for the play button that was
                        // hidden before the download.
                        loadingProgress.setVisibility(View.INVISIBLE);
                        imageViewPlay.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFail(String errorInfo) {

                    }

                    @Override
                    public void onProgress(long currentSize, long totalSize) {

                        // Progress is passed as a fraction. For example, 3,000 of 12,000 bytes
                        // gives 0.25.
                        loadingProgress.setProgressRatio((double) currentSize / totalSize, true);
                    }
                });
    }

    /**
     * The holder callback is registered here but fires only once the surface is created, so
     * prepareVideo runs after layout.
     */
    private void setupMediaPlayer() {

        mediaPlayer = new MediaPlayer();
        playSurfaceV.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        playSurfaceV.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {

                prepareVideo();

            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {

            }
        });

        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    if(mediaPlayer!=null){
                        // Both values are in milliseconds. Position 12,500 with duration 30,000
                        // gives 12,500/30,000 × 30 = 12.5, which truncates to 12 and shows as
                        // "00:00:12".
                        float current = mediaPlayer.getCurrentPosition();
                        float total = mediaPlayer.getDuration();
                        textViewTime.setText("00:00:"+formatTime((int) (current/total*(total/1000))));
                    }
                }
            }
        };
    }

    /**
     * Pads to two digits: 7 gives "07", and 42 gives "42".
     */
    private String formatTime(int count) {
        if (count < 10) {
            return "0" + count;
        }
        return "" + count;
    }

    private void prepareVideo() {

        try {
            Log.d("play:", "");
            // reset returns the player to its idle state so setDataSource is accepted even if it
            // was used before.
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setDataSource(videoUrl);
            mediaPlayer.setDisplay(playSurfaceV.getHolder());
            // Any URL containing "http" is prepared asynchronously so the UI thread does not block
            // on the network. The play button stays hidden until onPrepared shows it.
            if (videoUrl.contains("http")){
                imageViewPlay.setVisibility(View.INVISIBLE);
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        imageViewPlay.setVisibility(View.VISIBLE);
                    }
                });
                mediaPlayer.prepareAsync();
            }else{
                // Local files are prepared synchronously, and the play button keeps the visibility
                // set in initContent.
                mediaPlayer.prepare();
            }

        } catch (Exception e) {

        }
    }

    /**
     * Performs reset, data source, display, prepare and start in one synchronous sequence, without
     * the completion listener or the timer that startPlayback sets up.
     */
    private void playVideo() {

        try {

            Log.d("play:", "");
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

            mediaPlayer.setDataSource(videoUrl);
            mediaPlayer.setDisplay(playSurfaceV.getHolder());

            mediaPlayer.prepare();
            mediaPlayer.start(); //开始播放
        } catch (Exception e) {

        }
    }

    /**
     * The timer is cancelled first so no tick reaches the handler for a released player.
     */
    private void releasePlayer() {

        cancelTimer();
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(null);
            try {
                // stop throws IllegalStateException if the player never reached a prepared or
                // started state. It is caught so that reset and release still run.
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
            }
            mediaPlayer.reset();
            mediaPlayer.release();
            // Nulling the field makes the handler's null check skip any message still queued.
            mediaPlayer = null;
        }
    }

    @OnClick({R.id.imageView_play,R.id.textView_cancel,R.id.textView_delete})
    @Override
    public void onClick(View v) {

        int viewId = v.getId();

        if (viewId == R.id.imageView_play){

            // Pausing swaps the icon back to "play". Resuming goes through startPlayback, which
            // rebuilds the timer.
            if (mediaPlayer.isPlaying()){
                imageViewPlay.setImageDrawable(getResources().getDrawable(R.drawable.selector_play_video));
                mediaPlayer.pause();
            } else {
                startPlayback();
            }
        }else if(viewId == R.id.textView_cancel){

            finish();
        }else if(viewId == R.id.textView_delete){

            returnDeleteResult();
        }
    }

    private void startPlayback() {
        // The previous timer is cancelled so repeated starts never leave two timers posting ticks.
        cancelTimer();
        timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        },100,200);
        imageViewBackgroud.setVisibility(View.GONE);
        imageViewPlay.setImageDrawable(getResources().getDrawable(R.drawable.selector_stop_video));
        mediaPlayer.start();
    }

    private void returnDeleteResult() {

        Intent intent = getIntent();
        // Returns the launching intent unchanged with result code 819, so the caller can tell
        // which item the delete request refers to.
        setResult(819, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        releasePlayer();
        super.onDestroy();
    }

    private void cancelTimer() {
        if (timer!=null){
            timer.cancel();
            timer=null;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        imageViewPlay.setImageDrawable(getResources().getDrawable(R.drawable.selector_play_video));
        cancelTimer();
        // Only the duration is shown. For example, 8,400 ms becomes 8.4, which is truncated to 8
        // and shows as "00:00:08".
        float current = this.mediaPlayer.getCurrentPosition();
        float total = this.mediaPlayer.getDuration();
        total = total/1000;
        textViewTime.setText("00:00:"+formatTime((int) total));
    }
}
