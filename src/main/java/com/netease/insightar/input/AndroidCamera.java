/*
 * Runs an Android legacy Camera as a source of preview frames. startCamera checks the permission,
 * then on a dedicated handler thread opens the camera, picks an NV21 preview size and corrects the
 * field of view for that size's aspect. It then reports the result through onCameraOpenedNative
 * and starts a buffered preview into an offscreen SurfaceTexture. Each frame goes to
 * onFrameDataNative with a timestamp in seconds, and the single buffer is handed back for reuse.
 * Open, exposure-lock and close tasks are all posted to the same handler thread, so they run in
 * call order; cameraState and error codes 1, 2 and 4 report progress and failure.
 */
package com.netease.insightar.input;

import android.Manifest;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.Camera.Size;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.netease.insightar.commonbase.util.DeviceUtils;
import com.netease.insightar.commonbase.util.LogUtils;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

class AndroidCamera extends CameraInterface implements Camera.PreviewCallback {
    /**
     * Null while no camera is open; it is assigned and released only inside tasks posted to
     * mCameraHandler.
     */
    private Camera					mCamera;
    /**
     * Cached copy of the camera settings. Edits take effect only after mCamera.setParameters, and
     * startCamera and lockAE re-read it afterwards so it matches what the device accepted.
     */
    private Camera.Parameters 		mParameters;
    /**
     * Offscreen target the preview is attached to before startPreview; it is created once and
     * reused by every later start.
     */
    private SurfaceTexture			mSurfaceTexture;
    /**
     * The one callback buffer, sized for an NV21 frame and reused for every frame.
     */
    private byte mPreviewBuffer[] 	= null;
    private Handler		 mCameraHandler   	= null;
    private HandlerThread mHandlerThread 	= null;
    /**
     * Arrival times in seconds of the most recent frames, oldest first, capped at 30 entries.
     */
    private ArrayList<Double>	mFrameTimestamps = new ArrayList<>();
    AndroidCamera(){
        TAG = AndroidCamera.class.getSimpleName();
        if (null == mSurfaceTexture) {
            mSurfaceTexture = new SurfaceTexture(10);
        }
        cameraState = CAMERA_NOT_OPEND;
    }

    /**
     * targetAspect is width/height, and the aspect test compares h*h*aspect with w*h within 10.
     * With 4:3 and maxHeight 960, 1280x960 gives 1228800 against 1228800 and passes, 1280x720
     * fails the multiple-of-480 check, and 1920x1440 is too tall. So from 640x480 and 1280x960 the
     * larger, 1280x960, is returned. The result is null when nothing qualifies.
     */
    private Size findPreviewSize(List<Size> choices, int maxHeight, float targetAspect) {
        // Collect the multiples of 640x480 up to maxHeight whose aspect matches targetAspect
        List<Size> bigEnough = new ArrayList<>();
        for (Size option : choices) {
            int optionHeight = option.height;
            int optionWidth = option.width;
            int optionAspect = (int)(optionHeight*optionHeight*targetAspect);
            int originAspect = optionWidth*optionHeight;
            if (optionHeight%480 == 0 && optionWidth%640 == 0
                    &&	optionHeight <= maxHeight && optionHeight>=480) {
                if (Math.abs(optionAspect-originAspect) < 10)
                    bigEnough.add(option);
            }
        }

        // Pick the largest of those, assuming we found any
        if (bigEnough.size() < 1) {
            return null ;
        } else {
            return Collections.max(bigEnough, new AreaComparator());
        }
    }
    @Override
    public void openAutoFocus(){
        if (mCamera == null) return;
        if (mParameters == null) {
            mParameters = mCamera.getParameters();
        }
        if (continuousFocusOn) return;
        if (mParameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            mParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            mCamera.setParameters(mParameters);
        }
        continuousFocusOn = true;
    }
    @Override
    public void cancelAutoFocus(float atPoint){
        if (mCamera == null) return;
        if (mParameters == null) mParameters = mCamera.getParameters();
        if (!continuousFocusOn) return;
        List<String> modes = mParameters.getSupportedFocusModes();
        // A mode named "manual" is preferred when the device lists it, then fixed, then macro;
        // with none of them listed the focus mode is left as it is.
        if (modes.contains("manual")) {
            mParameters.setFocusMode("manual");
        } else if (modes.contains(Camera.Parameters.FOCUS_MODE_FIXED)) {
            mParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_FIXED);
        } else if (modes.contains(Camera.Parameters.FOCUS_MODE_MACRO)) {
            mParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_MACRO);
        }
        mCamera.setParameters(mParameters);
        continuousFocusOn = false;
    }
    /**
     * This camera path gives no centre-area focusing, and it reports 0 for aperture, exposure
     * duration and ISO.
     */
    @Override
    protected void focusOnCenterArea(){
    }
    @Override
    public float getCameraAperture(){
        return 0;
    }
    @Override
    public float getExposureDuration(){
        return 0;
    }
    @Override
    public float getISO() {
        return 0;
    }

    @Override
    public void lockAE() {
        if (mCameraHandler == null){
            LogUtils.warn(TAG,"-ar- lockAE() Failed : Camera Handler is null");
            return;
        }

        mCameraHandler.post(new Runnable() {
            @Override
            public void run() {
                boolean autoExposureLockIsSupported = false;
                try {
                    autoExposureLockIsSupported = mParameters.getAutoExposureLock();
                } catch (Exception e) {
                    LogUtils.warn(TAG,"-ar- lockAE() Failed : getAutoExposureLock() error ");
                }

                if (autoExposureLockIsSupported) { //already locked
                    return;
                }

                try {
                    mParameters.setAutoExposureLock(true);
                    mCamera.setParameters(mParameters);
                    mParameters = mCamera.getParameters();
                }
                catch(Exception e) {
                    e.printStackTrace();
                    LogUtils.warn(TAG,"-ar- lockAE() Failed");
                }
            }
        });
    }

    @Override
    public void onPreviewFrame(byte[] bytes, Camera camera) {
        // Wall-clock milliseconds converted to seconds, so 1500 ms becomes 1.5.
        double timestamp = 0.001*System.currentTimeMillis();
        // Returns the buffer to the camera's queue. With setPreviewCallbackWithBuffer, frames are
        // dropped while no buffer is queued.
        mCamera.addCallbackBuffer(mPreviewBuffer);
        onFrameDataNative(bytes, timestamp);
        frameCount++;

        // Taken after onFrameDataNative returns, so the window holds completion times rather than
        // the arrival time passed above.
        mFrameTimestamps.add(0.001*System.currentTimeMillis());
        // Keeps a sliding window of at most 30 timestamps; frameWindowStart is the oldest of them,
        // about 30 frames back.
        if (mFrameTimestamps.size() > 30) {
            mFrameTimestamps.remove(0);
        }
        frameWindowStart = mFrameTimestamps.get(0);
    }

    @Override
    public int startCamera(Context context, int resolution, float ratio, boolean enableProcess) {
        int status ;
        status = super.startCamera(context, resolution, ratio, enableProcess);
        if (status != 0) return status;
        mFrameTimestamps.clear();
        cameraState = CAMERA_OPENING;
        mode = enableProcess ? 4 : 3;

        if (!DeviceUtils.hasPermission(context, Manifest.permission.CAMERA)) {
            LogUtils.error(TAG,"PERMMISION ERR");
            cameraState = CAMERA_CLOSED;
            onCameraErrorNative(2);
            return 2;
        }
        if (mCameraHandler == null) {
            mHandlerThread = new HandlerThread("CameraHandlerThread");
            mHandlerThread.start();
            mCameraHandler = new Handler(mHandlerThread.getLooper());
        }

        mCameraHandler.post(new Runnable() {
            @Override
            public void run() {
                int cameraId = 1;
                try {
                    // facing 0 selects camera id 1; any other value selects id 0.
                    cameraId = facing == 0 ? 1 : 0;
                    mCamera = Camera.open(cameraId);
                } catch (Exception e) {
                    LogUtils.error(TAG,"ERR_CAMERA_OPEN_FAIL :\n" + e.getMessage());
                    cameraState = CAMERA_CLOSED;
                    onCameraErrorNative(1);
                }
                if (mCamera == null) {
                    LogUtils.error(TAG,"ERR_CAMERA_OPEN_FAIL null");
                    cameraState = CAMERA_CLOSED;
                    onCameraErrorNative(4);
                    return;
                }
                try {
                    // Reads the Camera object's private mHasPermission field; false is reported as
                    // code 2. If reading it fails for any reason, opening just continues.
                    Class<? extends Camera> cls = mCamera.getClass();
                    Field filed = cls.getDeclaredField("mHasPermission");
                    filed.setAccessible(true);
                    if(!(boolean)filed.get(mCamera)){
                        LogUtils.error(TAG,"ERR_CAMERA_OPEN_FAIL:no permission");
                        onCameraErrorNative(2);
                        cameraState = CAMERA_CLOSED;
                        return;
                    }
                }catch (Exception e){
                }
                try {
                    mParameters = mCamera.getParameters();
                } catch (Exception e) {
                    LogUtils.error(TAG,"ERR_CAMERA_OPEN_FAIL getParameters");
                    cameraState = CAMERA_CLOSED;
                    onCameraErrorNative(4);
                    mCamera.release();
                    mCamera = null;
                    return;
                }
                if (mParameters == null) {
                    cameraState = CAMERA_CLOSED;
                    onCameraErrorNative(4);
                    mCamera.release();
                    mCamera = null;
                    return;
                }
                mParameters.setPreviewFormat(pixelFormat = ImageFormat.NV21);
                List<Size> prevSize = mParameters.getSupportedPreviewSizes();
                // Finds the largest-area supported size. Its aspect is the reference the reported
                // view angles are corrected against below.
                int max = 1;
                Size maxSize = prevSize.get(0);
                for (Size size : prevSize) {
                    int area = size.width*size.height;
                    if (area > max) {
                        max = area;
                        maxSize = size;
                    }
                }
                // resolution is used as the maximum preview height and ratio as the width/height
                // target. Without a match, 640x480 is requested.
                Size choosenSize = findPreviewSize(prevSize, resolution, ratio);
                if (choosenSize == null) {
                    previewWidth = 640;
                    previewHeight = 480;
                } else {
                    previewWidth = choosenSize.width;
                    previewHeight = choosenSize.height;
                }
                mParameters.setPreviewSize(previewWidth, previewHeight);

                // openAutoFocus may already write the size set above. setParameters is called
                // again for the recording hint, and a re-read takes the preview size the device
                // actually accepted.
                openAutoFocus();
                mParameters.setRecordingHint(true);
                mCamera.setParameters(mParameters);
                mParameters = mCamera.getParameters();
                previewWidth = mParameters.getPreviewSize().width;
                previewHeight = mParameters.getPreviewSize().height;
                fovX = mParameters.getHorizontalViewAngle();
                float fovY = mParameters.getVerticalViewAngle();
                double previewRatio = (double)previewWidth/previewHeight;
                double maxRatio = (double)maxSize.width/maxSize.height;
                double xR = Math.tan(Math.toRadians(0.5*fovX));
                double yR = Math.tan(Math.toRadians(0.5*fovY));
                // Only the axis the preview crops is narrowed. With a 4000x3000 reference, a
                // 1920x1080 preview and fovY 45, fovY becomes 2*atan(tan 22.5° * 1.333/1.778),
                // about 34.5°. fovY is local and only logged.
                if (previewRatio < maxRatio) {
                    fovX = (float) Math.toDegrees(Math.atan(xR * previewRatio / maxRatio)) * 2;
                } else if (previewRatio > maxRatio) {
                    fovY = (float) Math.toDegrees(Math.atan(yR * maxRatio / previewRatio)) * 2;
                }

                Log.i(TAG,"--camera onOpened: "+"width:"+previewWidth+",height:"+previewHeight
                        +"\n fovX:"+fovX+",fovY"+fovY+",format:"+pixelFormat);
                cameraState = CAMERA_OPENNED;
                // Called before the preview starts, so no frame arrives before this notice.
                onCameraOpenedNative(getFOVX(), getWidth(), getHeight(), getImagePixelFormat(), getCameraOrientation());

                // NV21 uses 12 bits per pixel: 1280x960 needs 1280*960*3/2 = 1,843,200 bytes.
                mPreviewBuffer = new byte[(previewWidth*previewHeight)*3/2];
                mCamera.addCallbackBuffer(mPreviewBuffer);
                // A failure here is only logged, and the preview is started anyway.
                try {
                    mCamera.setPreviewTexture(mSurfaceTexture);
                } catch (IOException e) {
                    LogUtils.info(TAG,"--camera setPreviewTexture failed");
                }
                // The callback is registered before startPreview so the first frame reaches
                // onPreviewFrame.
                mCamera.setPreviewCallbackWithBuffer(AndroidCamera.this);
                mCamera.startPreview();
            }
        });
        return 0;
    }

    @Override
    public int stopCamera() {
        super.stopCamera();
        // Returns 1 in both cases; release happens later on the camera thread, after any open
        // still queued there, and only when a camera is then open.
        if (mCameraHandler == null) return 1;
        mCameraHandler.post(new Runnable() {
            @Override
            public void run() {
                // With no open camera the task does nothing, and cameraState is left as it is.
                if (mCamera == null) return;
                try {
                    mCamera.stopPreview();
                    mCamera.setPreviewCallback(null);
                    mCamera.addCallbackBuffer(null);
                    mCamera.setPreviewTexture(null);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Release runs even when detaching the texture threw, so the device is always
                // given back.
                mCamera.release();
                mCamera = null;
                Log.i(TAG,"--camera onClosed");
                cameraState = CAMERA_CLOSED;
                onCameraDisconnectedNative();
            }
        });
        return 1;
    }
    /**
     * Orders sizes by area computed in long so large sizes cannot overflow int; signum reduces the
     * difference to -1, 0 or 1.
     */
    private class AreaComparator implements Comparator
    {
        public int compareArea(Camera.Size s1,Camera.Size s2){
            return Long.signum((long)s1.width*s1.height-(long)s2.width*s2.height);
        }

        @Override
        public int compare(Object lhs, Object rhs) {
            return compareArea((Camera.Size)lhs, (Camera.Size)rhs);
        }
    }

}
