/*
 * Adapts the shared camera preview to the photo-only screen, forwarding the zoom range, pinch
 * zoom, pinch end and picture bytes to a CameraStatusListener. It keeps the base class's empty
 * swipe handling, so horizontal swipes do nothing here. After a picture the preview has stopped;
 * resumePreview restarts it on the same camera, while releaseCamera frees it and keeps a recreated
 * surface from reopening it.
 */
package com.lorsara.kServiceApp.feature.view.widget.camera;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 拍照用的相机预览（SinglePhotoActivity）：双指缩放、闪光灯、拍照。
 */
public class SinglePhotoPreview extends BaseCameraPreview {

    /**
     * May stay null; each hook checks it.
     */
    private CameraStatusListener listener;

    public SinglePhotoPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCameraStatusListener(CameraStatusListener listener) {
        this.listener = listener;
    }

    /**
     * Opens the camera if needed and (re)starts the preview.
     */
    public void resumePreview() {
        open();
    }

    /**
     * Switches to the back or front camera (Camera.CameraInfo.CAMERA_FACING_*) and opens it.
     */
    public void setCameraTyep(int facing) {
        cameraFacing = facing;
        // With the same facing as the open camera only the preview is restarted.
        open();
    }

    public void turnFlashOn() {
        setTorch(true);
    }

    public void turnFlashOff() {
        setTorch(false);
    }

    public void takePicture() {
        capture();
    }

    public void setZoom(int zoom) {
        setZoomValue(zoom);
    }

    public void releaseCamera() {
        release(false);
    }

    @Override
    protected void onMaxZoom(int max) {
        if (listener != null) {
            listener.onMaxZoom(max);
        }
    }

    @Override
    protected void onZoom(int zoom) {
        if (listener != null) {
            listener.onZoomChanged(zoom);
        }
    }

    @Override
    protected void onPinchEnd() {
        if (listener != null) {
            listener.onPointerUp();
        }
    }

    @Override
    protected void onPicture(byte[] data) {
        if (listener != null) {
            listener.onPictureTaken2(data);
        }
    }

    public interface CameraStatusListener {
        /**
         * The JPEG bytes of a picture taken.
         */
        void onPictureTaken2(byte[] data);

        /**
         * Called on every camera configuration; 0 means the camera has no zoom and pinching is
         * off.
         */
        void onMaxZoom(int max);

        /**
         * A pinch changed the zoom.
         */
        void onZoomChanged(int zoom);

        /**
         * The pinch ended.
         */
        void onPointerUp();
    }
}
