/*
 * Ties a legacy android.hardware.Camera to this SurfaceView's lifecycle through a few fields:
 * camera and openFacing say what is open, surfaceReady whether the holder exists, previewing
 * whether frames flow, and previewWanted whether the camera should come back when the surface is
 * recreated. open() may run before the surface exists; it then only opens and configures, and
 * surfaceCreated calls open() again to start the preview. surfaceDestroyed frees the camera but
 * keeps previewWanted, while release(false) clears it. Touches become zoom steps (pinch), focus
 * requests (small tap) or swipes (wide horizontal drag), reported to subclasses through the
 * abstract hooks.
 */
package com.lorsara.kServiceApp.feature.view.widget.camera;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.imaging.CameraSizeChooser;
import app.imaging.DeviceUtils;

/**
 * The camera preview the three camera screens share: opens the chosen camera (back or front) onto
 * this surface, reopens it when the surface comes back, zooms (pinch or setZoom), switches the
 * torch, focuses where tapped and takes pictures. Subclasses pass the events on to their screen.
 */
abstract class BaseCameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * Null when no camera is held; every method checks it before use.
     */
    protected Camera camera;
    /**
     * Camera.CameraInfo.CAMERA_FACING_BACK or CAMERA_FACING_FRONT.
     */
    protected int cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
    /**
     * Facing of the camera actually open, or -1 when none; open() compares it with cameraFacing to
     * keep or replace the camera.
     */
    private int openFacing = -1;
    /**
     * True only between surfaceCreated and surfaceDestroyed; startPreview does nothing without it.
     */
    private boolean surfaceReady;
    /**
     * Also cleared when a picture arrives, since takePicture stops the preview; open() then
     * restarts it on the same camera.
     */
    private boolean previewing;
    /**
     * The preview is wanted: it is reopened when the surface is created again.
     */
    private boolean previewWanted;
    /**
     * Read only in configure, where it selects continuous video focus and the recording hint.
     */
    private boolean recordingHint;
    /**
     * Requested zoom level; kept while no camera is open and clamped to the camera's maximum when
     * one is configured.
     */
    private int zoom;
    private int maxZoom;

    private float pinchDistance;
    /**
     * True from a second finger touching down until ACTION_UP; while set, the final lift counts
     * neither as a tap nor as a swipe.
     */
    private boolean pinching;
    private float downX;
    private float downY;
    /**
     * Platform distance a finger may drift and still count as a tap; swipes need three times this.
     */
    private final int touchSlop;

    BaseCameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Opens the camera of the current facing and starts the preview once the surface is ready.
     * An open camera of the same facing is kept.
     */
    void open() {
        previewWanted = true;
        // Same facing already open: only the preview is started again, e.g. after a picture or a
        // surface recreation.
        if (camera != null && openFacing == cameraFacing) {
            startPreview();
            return;
        }
        // release(true) keeps previewWanted, which was just set, so a later surfaceCreated still
        // reopens.
        release(true);
        try {
            int id = findCameraId(cameraFacing);
            // With no camera of that facing listed, Camera.open() is tried instead; a failure to
            // connect throws RuntimeException, which leaves camera null.
            camera = id >= 0 ? Camera.open(id) : Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        // No camera: openFacing stays -1 and nothing more happens.
        if (camera == null) {
            return;
        }
        openFacing = cameraFacing;
        configure();
        startPreview();
    }

    /**
     * Stops the preview and frees the camera.
     *
     * @param keepWanted reopen it when the surface is created again
     */
    void release(boolean keepWanted) {
        // previewWanted can only be cleared here, never set; release(true) keeps its old value.
        previewWanted = keepWanted && previewWanted;
        if (camera != null) {
            try {
                // Takes the camera back from the MediaRecorder that cameraForRecorder unlocked it
                // for; the call can throw, and that is ignored.
                camera.lock();
            } catch (RuntimeException ignored) {
                // not unlocked
            }
            if (previewing) {
                camera.stopPreview();
            }
            camera.release();
            camera = null;
        }
        // Reset even when no camera was held, so afterwards the flags always describe no camera.
        previewing = false;
        openFacing = -1;
    }

    private void configure() {
        Camera.Parameters params = camera.getParameters();
        // CameraSizeChooser picks the preview and picture sizes against the screen width; it
        // receives copies of the camera's lists.
        int screenWidth = DeviceUtils.getScreenWidth(getContext());
        List<Camera.Size> previewSizes = params.getSupportedPreviewSizes();
        if (previewSizes != null && !previewSizes.isEmpty()) {
            Camera.Size size = CameraSizeChooser.getInstance().chooseBestPreviewSize(new ArrayList<>(previewSizes), screenWidth);
            params.setPreviewSize(size.width, size.height);
        }
        List<Camera.Size> pictureSizes = params.getSupportedPictureSizes();
        if (pictureSizes != null && !pictureSizes.isEmpty()) {
            Camera.Size size = CameraSizeChooser.getInstance().chooseBestPictureSize(new ArrayList<>(pictureSizes), screenWidth);
            params.setPictureSize(size.width, size.height);
        }
        List<String> focusModes = params.getSupportedFocusModes();
        if (focusModes != null) {
            // Focus mode order: continuous video when recording, else continuous picture, else
            // auto; with none of these the camera's default stays.
            if (recordingHint && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
        }
        params.setRecordingHint(recordingHint);
        maxZoom = params.isZoomSupported() ? params.getMaxZoom() : 0;
        // Example: a zoom of 40 carried over from restart becomes 30 on a camera with max 30;
        // without zoom support maxZoom is 0, which also turns pinching off in onTouchEvent.
        zoom = Math.min(zoom, maxZoom);
        if (params.isZoomSupported()) {
            params.setZoom(zoom);
        }
        try {
            // If the camera rejects the combined parameters, all of them are dropped, not just the
            // one it refused.
            camera.setParameters(params);
        } catch (RuntimeException ignored) {
            // keep the camera's own settings
        }
        // Orientation and the max zoom report are applied even when setParameters failed.
        camera.setDisplayOrientation(displayOrientation());
        onMaxZoom(maxZoom);
    }

    private int displayOrientation() {
        // Display rotation in degrees; stays 0 when no WindowManager is available.
        int degrees = 0;
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            switch (wm.getDefaultDisplay().getRotation()) {
                case Surface.ROTATION_90:
                    degrees = 90;
                    break;
                case Surface.ROTATION_180:
                    degrees = 180;
                    break;
                case Surface.ROTATION_270:
                    degrees = 270;
                    break;
                default:
                    break;
            }
        }
        // 90 is assumed when no camera of this facing is listed.
        int sensor = 90;
        int id = findCameraId(cameraFacing);
        if (id >= 0) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(id, info);
            sensor = info.orientation;
        }
        // Front-camera images are mirrored, so the sum is taken and inverted: sensor 270 at
        // rotation 0 gives (360 - 270) % 360 = 90; for a back camera with sensor 90 at rotation 90
        // the line below gives (90 - 90 + 360) % 360 = 0.
        if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (sensor + degrees) % 360) % 360;
        }
        return (sensor - degrees + 360) % 360;
    }

    private static int findCameraId(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Returns the first camera with that facing, or -1; one CameraInfo is reused for every
        // query.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        return -1;
    }

    void startPreview() {
        // Any missing condition makes this a no-op; open() or surfaceCreated call it again once
        // the rest is in place.
        if (camera == null || !surfaceReady || previewing) {
            return;
        }
        try {
            camera.setPreviewDisplay(getHolder());
            camera.startPreview();
            previewing = true;
        } catch (IOException | RuntimeException e) {
            previewing = false;
        }
    }

    /**
     * Sets the camera up for recording video when it opens.
     */
    void useForVideo() {
        recordingHint = true;
    }

    /**
     * Reopens the camera with the given facing, for photos or for video, at the given zoom.
     */
    void restart(int facing, boolean photoMode, int zoomValue) {
        // Always releases, even for the same facing, so configure applies the new recording hint
        // and zoom.
        release(true);
        cameraFacing = facing;
        recordingHint = !photoMode;
        zoom = zoomValue;
        open();
    }

    void setZoomValue(int value) {
        // Without an open camera the value is only stored; configure clamps it once a camera
        // opens.
        zoom = Math.max(0, value);
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters params = camera.getParameters();
            if (params.isZoomSupported()) {
                // Clamped to the camera's range, so the onZoom after a pinch reports the value
                // actually set.
                zoom = Math.min(zoom, params.getMaxZoom());
                params.setZoom(zoom);
                camera.setParameters(params);
            }
        } catch (RuntimeException ignored) {
            // camera busy (recording)
        }
    }

    void setTorch(boolean on) {
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters params = camera.getParameters();
            List<String> modes = params.getSupportedFlashModes();
            // Does nothing when the camera does not list the mode, so switching off a camera
            // without flash is a no-op too.
            String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
            if (modes != null && modes.contains(mode)) {
                params.setFlashMode(mode);
                camera.setParameters(params);
            }
        } catch (RuntimeException ignored) {
            // no flash
        }
    }

    /**
     * Takes a picture; the JPEG bytes go to onPicture. The torch is switched off after the shot.
     */
    void capture() {
        // Does nothing without a camera or a running preview.
        if (camera == null || !previewing) {
            return;
        }
        try {
            camera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera cam) {
                    // takePicture has stopped the preview, so the flag is cleared here; open()
                    // will start it again.
                    previewing = false;
                    setTorch(false);
                    onPicture(data);
                }
            });
        } catch (RuntimeException ignored) {
            // a shot is already running
        }
    }

    /**
     * The camera for a MediaRecorder: opened if needed and unlocked.
     *
     * @param restartPreview start the preview afresh, for video, before handing the camera over
     */
    Camera cameraForRecorder(boolean restartPreview) {
        // Reopening with recordingHint set makes configure choose video focus and the recording
        // hint before a MediaRecorder gets the camera.
        if (restartPreview && camera != null) {
            recordingHint = true;
            release(true);
        }
        if (camera == null) {
            open();
        }
        if (camera != null) {
            try {
                // Unlocking lets a MediaRecorder use the camera; release() locks it again before
                // freeing it.
                camera.unlock();
            } catch (RuntimeException ignored) {
                // already unlocked
            }
        }
        return camera;
    }

    /**
     * Video sizes the camera offers (the preview sizes when it names none), the one nearest to
     * 640x480 first, so the recorders that take the first size get a modest one.
     */
    List<Camera.Size> videoSizes() {
        if (camera == null) {
            return null;
        }
        Camera.Parameters params;
        try {
            params = camera.getParameters();
        } catch (RuntimeException e) {
            return null;
        }
        List<Camera.Size> sizes = params.getSupportedVideoSizes();
        if (sizes == null) {
            // Falls back to the preview sizes when the camera names no separate video sizes.
            sizes = params.getSupportedPreviewSizes();
        }
        if (sizes == null) {
            return null;
        }
        List<Camera.Size> sorted = new ArrayList<>(sizes);
        Collections.sort(sorted, new Comparator<Camera.Size>() {
            @Override
            public int compare(Camera.Size a, Camera.Size b) {
                // Sorted by the difference in pixel count from 640x480 (307200): 640x480 gives 0,
                // 320x240 gives 230400, 1280x720 gives 614400, in that order; Collections.sort is
                // stable, so ties keep the camera's order.
                return Integer.compare(Math.abs(a.width * a.height - 640 * 480), Math.abs(b.width * b.height - 640 * 480));
            }
        });
        return sorted;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        // Reopens only if the camera was wanted before the surface went away; open() reuses a
        // still-open camera or opens a new one.
        if (previewWanted) {
            open();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Restarts the preview after a size or format change so the camera draws into the changed
        // surface; nothing happens when no preview runs.
        if (camera != null && previewing) {
            camera.stopPreview();
            previewing = false;
            startPreview();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        // The camera does not outlive its surface, but previewWanted is kept so the next
        // surfaceCreated brings it back.
        release(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every case breaks to return true, so this view receives all events of a gesture.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                pinching = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second finger starts a pinch; a third does not reset the start
                // distance.
                if (event.getPointerCount() == 2) {
                    pinching = true;
                    pinchDistance = distance(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (pinching && event.getPointerCount() >= 2 && maxZoom > 0) {
                    float d = distance(event);
                    // One zoom step per 1/40 of the view's width the fingers move apart or together.
                    int steps = (int) ((d - pinchDistance) / Math.max(1f, getWidth() / 40f));
                    // Example: a view 1080 px wide gives 27 px a step; fingers moving 60 px apart
                    // give 2 steps, and pinchDistance moves to the new distance, so the spare 6 px
                    // are not carried over; closing fingers give negative steps.
                    if (steps != 0) {
                        pinchDistance = d;
                        // Clamped to 0..maxZoom; onZoom then reports the value setZoomValue kept.
                        setZoomValue(Math.max(0, Math.min(maxZoom, zoom + steps)));
                        onZoom(zoom);
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Runs for each finger lifted while others remain; pinching stays true until
                // ACTION_UP.
                if (pinching) {
                    onPinchEnd();
                }
                break;
            case MotionEvent.ACTION_UP:
                // The lift that ends a pinch counts neither as a tap nor as a swipe.
                if (pinching) {
                    pinching = false;
                    break;
                }
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                // Example with touchSlop 8: a move 30 px left and 10 px down is a swipe (30 > 24
                // and 30 > 20); moves between 8 and 24 px do nothing.
                if (Math.abs(dx) > touchSlop * 3 && Math.abs(dx) > Math.abs(dy) * 2) {
                    onSwipe(dx < 0);
                } else if (Math.abs(dx) < touchSlop && Math.abs(dy) < touchSlop) {
                    focusAt(event.getX(), event.getY());
                    // Reports the tap as a click, so a click listener set on this view still
                    // fires.
                    performClick();
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private static float distance(MotionEvent event) {
        // Only the first two pointers are used.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    private void focusAt(float x, float y) {
        // Focusing needs a running preview and a camera that supports focus areas.
        if (camera == null || !previewing) {
            return;
        }
        try {
            Camera.Parameters params = camera.getParameters();
            if (params.getMaxNumFocusAreas() <= 0) {
                return;
            }
            // The tap and this view's size go to DeviceUtils for the rect; the single area gets
            // weight 1000, the highest a Camera.Area takes.
            Rect rect = DeviceUtils.calculateFocusRect(getWidth(), getHeight(), 0.15f, x, y,
                    0, getWidth(), 0, getHeight());
            List<Camera.Area> areas = new ArrayList<>();
            areas.add(new Camera.Area(rect, 1000));
            params.setFocusAreas(areas);
            if (params.getSupportedFocusModes() != null
                    && params.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                // Auto mode replaces the continuous mode from configure, so focus stays at the
                // tapped spot until the camera is configured again.
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            camera.setParameters(params);
            camera.autoFocus(null);
        } catch (RuntimeException ignored) {
            // focus is a nicety
        }
    }

    /**
     * The largest zoom value of the open camera (0: no zoom).
     */
    protected abstract void onMaxZoom(int max);

    /**
     * A pinch changed the zoom.
     */
    protected abstract void onZoom(int zoom);

    /**
     * The fingers of a pinch lifted.
     */
    protected abstract void onPinchEnd();

    /**
     * A horizontal swipe: toLeft is a swipe from right to left.
     */
    protected void onSwipe(boolean toLeft) {
    }

    /**
     * Gets the JPEG bytes of a picture; the preview has already stopped when this runs.
     */
    protected abstract void onPicture(byte[] data);
}
