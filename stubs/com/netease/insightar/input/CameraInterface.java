/*
 * Stand-in for the AR SDK's camera base class, whose frames and errors went to the native AR
 * engine (a downloaded .so that cannot load here). It holds the camera state and preview settings
 * the two camera classes share and takes their frames and errors without an engine behind it.
 */
package com.netease.insightar.input;

import android.content.Context;

public abstract class CameraInterface {
    public static final int CAMERA_NOT_OPEND = 0;
    public static final int CAMERA_OPENING = 1;
    public static final int CAMERA_OPENNED = 2;
    public static final int CAMERA_CLOSING = 3;
    public static final int CAMERA_CLOSED = 4;

    protected static String TAG = "CameraInterface";

    protected volatile int cameraState = CAMERA_NOT_OPEND;
    protected int cameraInput = 1;
    protected int cameraOrientation;
    protected int previewWidth;
    protected int previewHeight;
    protected int pixelFormat;
    protected int mode;
    protected boolean autoFocusEnabled;
    protected boolean continuousFocusOn;
    protected int facing;
    protected float fovX;
    protected int frameCount;
    protected double frameWindowStart;
    protected int timeSyncCount;
    protected double firstSystemTime;
    protected double firstFrameTimestamp;

    public int startCamera(Context context, int resolution, float ratio, boolean enableProcess) {
        frameCount = 0;
        return 0;
    }

    public int stopCamera() {
        return 0;
    }

    public void lockAE() {
    }

    public abstract void openAutoFocus();

    public abstract void cancelAutoFocus(float distance);

    protected abstract void focusOnCenterArea();

    public abstract float getCameraAperture();

    public abstract float getExposureDuration();

    public abstract float getISO();

    public float getFOVX() {
        return fovX;
    }

    public int getWidth() {
        return previewWidth;
    }

    public int getHeight() {
        return previewHeight;
    }

    public int getImagePixelFormat() {
        return pixelFormat;
    }

    public int getCameraOrientation() {
        return cameraOrientation;
    }

    /** The camera is open, with the field of view, size, format and orientation of its frames. */
    protected void onCameraOpenedNative(float fovX, int width, int height, int format, int orientation) {
    }

    /** The frames' format changed. */
    protected void onCameraChangedNative(float fovX, int width, int height, int format, int orientation) {
    }

    protected void onCameraDisconnectedNative() {
    }

    /** A preview frame for the engine. */
    protected void onFrameDataNative(byte[] data, double timestamp) {
    }

    /** A camera error for the engine. */
    protected void onCameraErrorNative(int error) {
    }
}
