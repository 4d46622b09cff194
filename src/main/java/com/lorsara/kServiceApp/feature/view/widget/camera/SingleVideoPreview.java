/*
 * A camera preview set up for video recording that hands the base preview's camera, surface
 * holder, video sizes and release to a recording screen. It is set up for video once, in the
 * constructor. resumePreview and setCameraTyep both call the base open(). The zoom, pinch and
 * picture callbacks are empty, so those events have no effect here.
 */
package com.lorsara.kServiceApp.feature.view.widget.camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

import java.util.List;

/**
 * 录像用的相机预览（SingleVideoActivity）。
 */
public class SingleVideoPreview extends BaseCameraPreview {

    public SingleVideoPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Called once, in the constructor, so it always runs before resumePreview or setCameraTyep
        // can call open().
        useForVideo();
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
        // The raw int is stored without any check before open() is called again.
        cameraFacing = facing;
        open();
    }

    /**
     * The camera, unlocked for a MediaRecorder.
     */
    public Camera getCamera() {
        return cameraForRecorder(false);
    }

    public SurfaceHolder getSfaceHolder() {
        return getHolder();
    }

    public List<Camera.Size> getSizeList() {
        return videoSizes();
    }

    public void releaseCamera() {
        release(false);
    }

    /**
     * Zoom, pinch and still-picture events from the base class are ignored in this subclass.
     */
    @Override
    protected void onMaxZoom(int max) {
    }

    @Override
    protected void onZoom(int zoom) {
    }

    @Override
    protected void onPinchEnd() {
    }

    @Override
    protected void onPicture(byte[] data) {
    }
}
