/*
 * Adapts the shared camera preview to the photo-and-video screen: its hooks go to an
 * OnCameraStatusListener (zoom range, zoom changes, pinch end, pictures) and to an OnMoveListener
 * (swipes). getCamera, getSfaceHolder and getSizeList give a MediaRecorder the unlocked camera,
 * the surface and the sizes. resetCamera frees the camera without wanting it back, so a recreated
 * surface stays empty until openCamera or restartPreview is called.
 */
package com.lorsara.kServiceApp.feature.view.widget.camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

import java.util.List;

/**
 * 拍照/录像共用的相机预览（TakePhotoActivity）：左右滑动切换拍照和录像，双指缩放。
 */
public class CameraPreview extends BaseCameraPreview {

    /**
     * Either listener may stay null; every hook checks before calling.
     */
    private OnCameraStatusListener cameraStatusListener;
    private OnMoveListener moveListener;

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCameraStatusListener(OnCameraStatusListener listener) {
        this.cameraStatusListener = listener;
    }

    public void setMoveListener(OnMoveListener listener) {
        this.moveListener = listener;
    }

    public void openCamera() {
        open();
    }

    /**
     * Switches to the back or front camera (Camera.CameraInfo.CAMERA_FACING_*) and opens it.
     */
    public void setCameraTyep(int facing) {
        // open() replaces the camera only when the facing differs; with the same facing it just
        // restarts the preview.
        cameraFacing = facing;
        open();
    }

    /**
     * The camera, unlocked for a MediaRecorder.
     *
     * @param restartPreview start a fresh video preview first
     */
    public Camera getCamera(boolean restartPreview) {
        // With restartPreview true the camera is reopened each time; with false an open camera is
        // only unlocked.
        return cameraForRecorder(restartPreview);
    }

    public SurfaceHolder getSfaceHolder() {
        return getHolder();
    }

    public List<Camera.Size> getSizeList() {
        return videoSizes();
    }

    /**
     * Frees the camera (after a recording, so the surface can play the clip).
     */
    public void resetCamera() {
        // Calls release(false), so surfaceCreated will not reopen the camera on its own.
        release(false);
    }

    public void openLight() {
        setTorch(true);
    }

    public void closeLight() {
        setTorch(false);
    }

    public void takePicture() {
        capture();
    }

    public void restartPreview(int facing, boolean photoMode, int zoom) {
        // Always reopens the camera, even with the same facing; the zoom is clamped to the
        // camera's range.
        restart(facing, photoMode, zoom);
    }

    public void setZoom(int zoom) {
        setZoomValue(zoom);
    }

    @Override
    protected void onMaxZoom(int max) {
        if (cameraStatusListener != null) {
            // Called on every camera configuration, with 0 when the camera has no zoom.
            cameraStatusListener.setMaxZoom(max);
        }
    }

    @Override
    protected void onZoom(int zoom) {
        if (cameraStatusListener != null) {
            cameraStatusListener.setZoomProgress(zoom);
        }
    }

    @Override
    protected void onPinchEnd() {
        if (cameraStatusListener != null) {
            cameraStatusListener.hideSeekbarDelayed();
        }
    }

    @Override
    protected void onSwipe(boolean toLeft) {
        if (moveListener == null) {
            return;
        }
        // The video tab sits right of the photo tab: a swipe to the left brings it in.
        if (toLeft) {
            moveListener.onVideoSelected();
        } else {
            moveListener.onPhotoSelected();
        }
    }

    @Override
    protected void onPicture(byte[] data) {
        if (cameraStatusListener != null) {
            cameraStatusListener.onPictureTaken(data);
        }
    }

    public interface OnCameraStatusListener {
        /**
         * The JPEG bytes of a picture taken.
         */
        void onPictureTaken(byte[] data);

        /**
         * Called each time a camera is configured; 0 means pinching is off.
         */
        void setMaxZoom(int maxZoom);

        /**
         * A pinch changed the zoom.
         */
        void setZoomProgress(int progress);

        /**
         * The pinch ended.
         */
        void hideSeekbarDelayed();
    }

    public interface OnMoveListener {
        void onPhotoSelected();

        void onVideoSelected();
    }
}
