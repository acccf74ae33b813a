/*
 * Opens an Android Camera2 device and feeds its YUV preview frames to native code. startCamera
 * picks a camera through selectCamera, which sets the output size, field of view, orientation and
 * feature flags, then starts a handler thread and opens the device while holding a one-permit
 * semaphore. The device callback creates an ImageReader and a record-template session whose
 * repeating request switches off the processing modes the camera reports. The image listener
 * copies each frame's planes into one reused byte array and passes it to onFrameDataNative with a
 * time aligned to the wall clock. Focus calls replace the repeating request, and stopCamera and
 * the device callbacks coordinate through cameraState and the semaphore.
 */
package com.netease.insightar.input;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.MeteringRectangle;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Size;
import android.util.SizeF;
import android.view.Surface;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.netease.insightar.commonbase.util.DeviceUtils;
import com.netease.insightar.commonbase.util.LogUtils;
import com.netease.insightar.commonbase.util.analytics.Analytics;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * 使用Camera V2 API
 */
class Camera2Interface extends CameraInterface {

    /**
     * Every 600th image callback (frameCount 600, 1200, …) posts a garbage collection request to
     * the camera thread.
     */
    private static final int GC_FRAME_INTERVAL = 600;           // 多少帧回调时进行一次gc操作

    /**
     * Set in selectCamera. focusOnCenterArea uses it again to read the sensor active array of
     * cameraId.
     */
    private CameraManager cameraManager;                        // 用于管理 CameraDevice 设备
    /**
     * Set in onOpened. Set to null in onClosed, onDisconnected and onError. createPreviewSession
     * and onConfigured treat null as no open device.
     */
    private CameraDevice cameraDevice;                          // 获取到相机返回引用
    /**
     * Assigned only in onConfigured. The focus methods return early while it is null.
     */
    private CameraCaptureSession captureSession;                // 相机捕获会话
    /**
     * Looper of cameraThread. The device, session, capture and image callbacks, and the GC
     * runnable, are all dispatched on it. stopBackgroundThread sets it to null.
     */
    private Handler cameraHandler;                              // 相机操作线程
    private HandlerThread cameraThread;                         // 相机操作线程
    /**
     * One permit. startCamera takes it before openCamera, and onOpened returns it after issuing
     * the session request. stopCamera takes it before close, and onClosed returns it.
     * onDisconnected and onError return it as well. Fewer than one available permit therefore
     * means an open or close is in flight.
     */
    private Semaphore cameraLock = new Semaphore(1);            // 相机使用锁，防止相机被多次打开
    /**
     * Set by selectCamera to the first listed camera that has the requested facing and a stream
     * configuration map.
     */
    private String cameraId;                                    // 相机的id编号，以字符串方式标识
    /**
     * Allocated in createImageReader. Its surface is the only output of the capture session and
     * the only target of the request.
     */
    private ImageReader imageReader;                            // 相机图像read
    /**
     * Kept after the session starts so the focus methods can change single fields and rebuild the
     * repeating request from it.
     */
    private CaptureRequest.Builder requestBuilder;              // 相机捕捉请求构建器
    /**
     * Built in onConfigured. The aperture, exposure and ISO getters read the values set on this
     * request, not values the camera reports back.
     */
    private CaptureRequest previewRequest;                      // 相机预览请求对象
    /**
     * Staging buffer the same size as yuvBuffer. Each plane is written into it at a fixed offset
     * and then copied out in one get.
     */
    private ByteBuffer frameBuffer;                             // 图像数据缓存
    /**
     * Reused for every frame handed to native. It holds previewWidth*previewHeight*2 bytes, so
     * 1280x960 gives 2457600 bytes.
     */
    private byte[] yuvBuffer;                                   // 图像数据缓存
    /**
     * One-shot check scheduled in onOpened. It reports error 3 if no frame has arrived 2.5 s after
     * the device opened.
     */
    private TimerTask timeoutTask;                              // 相机打开后无帧数据的超时检测
    /**
     * A value of zero or below makes cancelAutoFocus do nothing.
     */
    private float minFocusDistance = -1.0f;                     // 最短对焦距离，-1表示固定焦距
    /**
     * These flags are set by readCharacteristics when the camera reports the matching key.
     * createPreviewSession reads them to decide which request fields to switch off.
     */
    private boolean hasAberrationModes = false;
    private boolean hasAntibandingModes = false;
    private boolean hasEffectModes = false;
    private boolean hasVideoStabilizationModes = false;
    private boolean hasDistortionCorrection = false;
    private boolean hasEdgeModes = false;
    private boolean hasHotPixelModes = false;
    private boolean hasHotPixelMapModes = false;
    private boolean hasOpticalStabilization = false;
    private boolean hasTestPatternModes = false;
    private boolean hasShadingModes = false;
    private boolean hasLensShadingMap = false;
    private boolean supportsFaceDetect = false;
    private boolean hasOisDataModes = false;
    /**
     * Taken from CONTROL_MAX_REGIONS_AF. Zero makes focusOnCenterArea a no-op.
     */
    private int maxAfRegions = 0;                               // 支持的最大自动对焦区域数
    /**
     * Set after focusOnCenterArea issues an AF trigger START. openAutoFocus then sends one CANCEL
     * capture before returning to continuous focus.
     */
    private boolean afTriggerPending = false;

    /**
     * 相机打开状态监听
     */
    @SuppressLint("NewApi")
    private CameraDevice.StateCallback cameraDeviceCallback = new CameraDevice.StateCallback() {

        // Runs after the device is closed, either by stopCamera or by onOpened when a stop arrived
        // mid-open. Returning the permit here lets a later startCamera acquire it. The handler
        // thread keeps running.
        @Override
        public void onClosed(@NonNull CameraDevice camera) {
            LogUtils.info(TAG, "CameraDevice.State onClosed");
            releaseImageReader();
            // The release happens only while no permit is free, so a close arriving when the
            // permit is already free cannot raise the count to two.
            if (cameraLock.availablePermits() < 1) {
                cameraLock.release();
            }
            cameraDevice = null;
            cameraState = CameraInterface.CAMERA_CLOSED;
            onCameraDisconnectedNative();
        }

        // The device was lost. It is closed, the no-frame timeout is cancelled, the permit is
        // freed, and native is told the camera disconnected. Unlike onError, the handler thread is
        // left running.
        @Override
        public void onDisconnected(@NonNull CameraDevice camera) {
            LogUtils.error(TAG, "CameraDevice.State  onDisconnected");
            releaseImageReader();
            if (timeoutTask != null) {
                timeoutTask.cancel();
                timeoutTask = null;
            }
            if (cameraDevice != null) {
                cameraDevice.close();
            }
            cameraDevice = null;
            if (cameraLock.availablePermits() < 1) {
                cameraLock.release();
            }
            cameraState = CameraInterface.CAMERA_CLOSED;
            onCameraDisconnectedNative();
        }

        // Tears down the same way as onDisconnected but also stops the handler thread. Camera2
        // error codes are mapped to native codes: in use, too many cameras in use, or disabled
        // give 4; device or service errors give 1; anything else gives 5.
        @Override
        public void onError(@NonNull CameraDevice camera, int error) {
            LogUtils.error(TAG, "CameraDevice.State onError:" + error);
            int insightarError;
            releaseImageReader();
            if (cameraDevice != null) {
                cameraDevice.close();
            }
            cameraDevice = null;
            stopBackgroundThread();
            if (cameraLock.availablePermits() < 1) {
                cameraLock.release();
            }
            cameraState = CameraInterface.CAMERA_CLOSED;
            switch (error) {
                case CameraDevice.StateCallback.ERROR_CAMERA_IN_USE:
                case CameraDevice.StateCallback.ERROR_MAX_CAMERAS_IN_USE:
                case CameraDevice.StateCallback.ERROR_CAMERA_DISABLED:
                    insightarError = 4;
                    break;
                case CameraDevice.StateCallback.ERROR_CAMERA_DEVICE:
                case CameraDevice.StateCallback.ERROR_CAMERA_SERVICE:
                    insightarError = 1;
                    break;
                default:
                    insightarError = 5;
                    break;
            }
            onCameraErrorNative(insightarError);
        }

        // A normal open cancels any old timeout, creates the reader, tells native the camera
        // parameters, and requests the session. The permit is released only after that.
        @Override
        public void onOpened(@NonNull CameraDevice camera) {
            LogUtils.info(TAG, "CameraDevice.State onOpened:" + camera);
            // A stopCamera that arrived while the open was in flight is carried out here. The
            // permit stays held and is returned in onClosed.
            if (cameraState == CameraInterface.CAMERA_CLOSING) {
                camera.close();
                return;
            }
            cameraDevice = camera;//获得对象
            if (timeoutTask != null) {
                timeoutTask.cancel();
            }
            // Runs once on the Timer's thread. cameraState becomes OPENNED only in onConfigured,
            // so a session that never configures does not raise error 3 here.
            timeoutTask = new TimerTask() {
                @Override
                public void run() {
                    if (frameCount == 0 && cameraState == CameraInterface.CAMERA_OPENNED) {
                        onCameraErrorNative(3);
                    }
                }
            };
            new Timer().schedule(timeoutTask, 2500L);//2.5s内没有帧数据，认为相机超时
            // The reader must exist before createPreviewSession, which uses its surface as the
            // output. It also allocates the frame buffers that the image listener checks.
            createImageReader();
            // Native receives the field of view, size, format and orientation before the session
            // starts, so it knows the layout before the first onFrameDataNative.
            onCameraOpenedNative(getFOVX(), getWidth(), getHeight(), getImagePixelFormat(), getCameraOrientation());
            //新建会话
            createPreviewSession();
            // The lock is released only after the session request has been issued. A stopCamera
            // that arrives while the open is in flight therefore returns early and leaves the
            // close to onOpened instead of closing a half-set-up device.
            if (cameraLock.availablePermits() < 1) {
                cameraLock.release();
            }
        }
    };

    /**
     * 相机会话状态监听
     * CameraCaptureSession用于捕获图像帧，从相机预览到拍照和录制视频，CameraCaptureSession是必需的。
     * 通过CameraDevice.createCaptureSession()创建它们，方法接收一个或多个目标返回的CaptureRequest。
     */
    @SuppressLint("NewApi")
    private CameraCaptureSession.StateCallback sessionCallback = new CameraCaptureSession.StateCallback() {

        // Clears the builder and session references once the session closes. The focus methods
        // check both and become no-ops afterwards.
        @Override
        public void onClosed(@NonNull CameraCaptureSession session) {
            LogUtils.info(TAG, "--CaptureSession.State onClosed");
            if (requestBuilder != null) {
                if (imageReader != null) {
                    // 清除事件监听
                    imageReader.setOnImageAvailableListener(null, null);
                    requestBuilder.removeTarget(imageReader.getSurface());
                }
                requestBuilder = null;
            }
            captureSession = null;
        }

        // If a stop is under way, it returns and leaves cleanup to the close path. Otherwise it
        // detaches the listener and drops the builder. cameraState is left unchanged in both
        // cases.
        @Override
        public void onConfigureFailed(@NonNull CameraCaptureSession session) {
            LogUtils.error(TAG, "--CaptureSession.State onConfigureFailed");
            if (cameraState == CameraInterface.CAMERA_CLOSING || cameraState == CameraInterface.CAMERA_CLOSED) {
                return;
            }
            if (requestBuilder != null) {
                if (imageReader != null) {
                    imageReader.setOnImageAvailableListener(null, null);
                    requestBuilder.removeTarget(imageReader.getSurface());
                }
                requestBuilder = null;
            }
        }

        // Starts the repeating preview request once the session is ready, unless the device was
        // closed or a stop began while the session was being configured.
        @Override
        public void onConfigured(@NonNull CameraCaptureSession session) {
            LogUtils.info(TAG, "--CaptureSession.State onConfigured");
            // The device can be cleared by a device callback between createCaptureSession and this
            // callback.
            if (cameraDevice == null) {
                cameraState = CameraInterface.CAMERA_NOT_OPEND;
                return;
            }
            if (cameraState == CameraInterface.CAMERA_CLOSING || cameraState == CameraInterface.CAMERA_CLOSED) {
                return;
            }
            captureSession = session;
            try {
                // 设置自动对焦模式
                requestBuilder.set(CaptureRequest.CONTROL_AF_MODE,
                        CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO);
                // 发送重复请求，获取相机捕获数据
                previewRequest = requestBuilder.build();
                // Frames begin arriving on the image listener from this point. The request targets
                // the reader surface added in createPreviewSession.
                session.setRepeatingRequest(previewRequest, captureCallback, cameraHandler);
                // The no-frame timeout task checks for this state, so the 2.5 s check only raises
                // an error after this point.
                cameraState = CameraInterface.CAMERA_OPENNED;
                // Marks continuous auto focus as the current repeating request. openAutoFocus
                // returns early and cancelAutoFocus proceeds while it is true.
                autoFocusEnabled = true;
            } catch (Exception e) {
                e.printStackTrace();
                cameraState = CameraInterface.CAMERA_CLOSED;
                LogUtils.error(TAG, "--camera setRepeatingRequest Error:" + android.util.Log.getStackTraceString(e));
            }
        }
    };

    /**
     * 重复请求时预览处理
     */
    @SuppressLint("NewApi")
    private CameraCaptureSession.CaptureCallback captureCallback = new CameraCaptureSession.CaptureCallback() {

        // Capture results are not read. Only lost buffers, failures and sequence events are
        // logged.
        @Override
        @TargetApi(24)
        public void onCaptureBufferLost(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull Surface target, long frameNumber) {
            LogUtils.error(TAG, "--CaptureSession.Capture onCaptureBufferLost");
        }

        @Override
        public void onCaptureCompleted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {
        }

        @Override
        public void onCaptureFailed(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull CaptureFailure failure) {
            LogUtils.info(TAG, "--CaptureSession.Capture onCaptureFailed");
        }

        @Override
        public void onCaptureProgressed(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull CaptureResult partialResult) {
        }

        @Override
        public void onCaptureSequenceAborted(@NonNull CameraCaptureSession session, int sequenceId) {
            LogUtils.error(TAG, "--CaptureSession.Capture onCaptureSequenceAborted");
        }

        @Override
        public void onCaptureSequenceCompleted(@NonNull CameraCaptureSession session, int sequenceId, long frameNumber) {
            LogUtils.info(TAG, "--CaptureSession.Capture onCaptureSequenceCompleted");
        }

        @Override
        public void onCaptureStarted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, long timestamp, long frameNumber) {
        }
    };

    /**
     * 图像数据处理
     */
    @SuppressLint("NewApi")
    private ImageReader.OnImageAvailableListener imageListener = new ImageReader.OnImageAvailableListener() {
        // Sliding window of at most 30 arrival times in seconds. Its oldest entry is published as
        // frameWindowStart.
        private ArrayList<Double> timestamps = new ArrayList<>();

        @Override
        public void onImageAvailable(ImageReader imageReader) {
            // The counter rises on every callback, even when a frame is dropped below. The timeout
            // check and the GC interval therefore count callbacks, not delivered frames.
            frameCount++;
            timestamps.add(((double) System.currentTimeMillis()) * 0.001d);
            if (timestamps.size() > 30) {
                timestamps.remove(0);
            }
            // After 40 callbacks the window holds arrivals 11 to 40, so frameWindowStart is the
            // arrival time of callback 11.
            frameWindowStart = timestamps.get(0);
            // frameBuffer is null before createImageReader and after releaseImageReader. Returning
            // here skips acquireNextImage, so the image stays queued in the reader.
            if (frameBuffer == null || yuvBuffer == null) {
                return;
            }
            //能够获取图像数据
            Image image = imageReader.acquireNextImage();
            // Returns when no new image is queued.
            if (image == null) {
                return;
            }
            int format = image.getFormat();
            Image.Plane[] planes = image.getPlanes();
            int pixelsPerPlane;//分量
            int postion = 0;
            // Y plane pixel count. For 1280x960 it is 1228800, and the chroma offsets below are
            // derived from it.
            pixelsPerPlane = image.getWidth() * image.getHeight();
            // Only images arriving as YUV_420_888 are copied and passed to native. Images of any
            // other format are closed without being sent.
            if (format == ImageFormat.YUV_420_888) {
                // A U-plane pixel stride of 1 means the chroma planes are stored separately rather
                // than interleaved. The local format is relabelled as 56 so the change is
                // reported.
                if (planes[1].getPixelStride() == 1) {
                    // UV分量为平面存储，像素间隔为1
                    format = 56;
                }
                // A stride change switches pixelFormat between YUV_420_888 and 56. Native is
                // notified once per switch through onCameraChangedNative.
                if (format != pixelFormat) {
                    // 相机源图像格式改变
                    pixelFormat = format;
                    onCameraChangedNative(getFOVX(), getWidth(), getHeight(),
                            getImagePixelFormat(), getCameraOrientation());
                }
                // Interleaved chroma, pixel stride 2. With P = 1228800, Y is written at 0, U at P,
                // and V at P + 2P/4 = 1843200, and the end offset is 2457600. Setting the position
                // after each put fixes every plane at that offset, whatever length the plane
                // buffer had.
                if (format == ImageFormat.YUV_420_888) {
                    ((Buffer) frameBuffer).clear();
                    frameBuffer.put(planes[0].getBuffer());
                    postion += pixelsPerPlane;
                    ((Buffer) frameBuffer).position(postion);
                    //添加U
                    frameBuffer.put(planes[1].getBuffer());

                    int stride = planes[1].getPixelStride();
                    // The offset grows by stride*P/4. With stride 2 this is P/2, so each chroma
                    // plane gets half a Y plane of space.
                    postion += stride * pixelsPerPlane / 4;

                    ((Buffer) frameBuffer).position(postion);
                    //添加V
                    frameBuffer.put(planes[2].getBuffer());
                    stride = planes[2].getPixelStride();
                    postion += pixelsPerPlane * stride / 4;
                    ((Buffer) frameBuffer).position(postion);
                    // 读取YUV分量
                    ((Buffer) frameBuffer).flip();
                    frameBuffer.get(yuvBuffer);
                } else {
                    ((Buffer) frameBuffer).clear();
                    //添加Y
                    frameBuffer.put(planes[0].getBuffer());
                    postion += pixelsPerPlane;
                    ((Buffer) frameBuffer).position(postion);
                    //添加U
                    frameBuffer.put(planes[1].getBuffer());
                    postion += pixelsPerPlane / 2;
                    ((Buffer) frameBuffer).position(postion);
                    //添加V
                    frameBuffer.put(planes[2].getBuffer());
                    postion += pixelsPerPlane / 2;
                    ((Buffer) frameBuffer).position(postion);
                    // 读取YUV分量
                    ((Buffer) frameBuffer).flip();
                    frameBuffer.get(yuvBuffer);
                }

                ((Buffer) frameBuffer).rewind();
                // The first frame after the counter is zero records a reference pair: the wall
                // clock in seconds and the sensor timestamp converted from nanoseconds to seconds.
                if (timeSyncCount <= 0) {
                    //将底层时间赋值
                    firstSystemTime = (((double) System.currentTimeMillis()) * 0.001d);
                    firstFrameTimestamp = ((double) image.getTimestamp()) * 0.000000001d;
                    timeSyncCount++;
                }
                if (timeSyncCount > 0) {
                    // Each frame is stamped with the wall-clock reference plus the sensor time
                    // elapsed since the reference frame. Sensor stamps of 100.000 s and 100.033 s
                    // with a reference wall clock of 5000.0 give 5000.0 and 5000.033.
                    double timestamp = firstSystemTime + (((double) image.getTimestamp()) * 0.000000001d) - firstFrameTimestamp;
                    onFrameDataNative(yuvBuffer, timestamp);//回调给相机数据
                }
            }
            // Closing returns the image to the reader, which holds at most 7. This line is reached
            // only when an image was acquired.
            image.close();
            // The GC runs on the camera thread, after this callback returns.
            if (frameCount % GC_FRAME_INTERVAL == 0) {
                cameraHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            LogUtils.debug(TAG, "gc when imgCount % 600 == 0");
                            Runtime.getRuntime().gc();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    };

    /**
     * Sets the shared static TAG used by all the logging in this class.
     */
    Camera2Interface() {
        CameraInterface.TAG = Camera2Interface.class.getSimpleName();
    }

    // 相机搜索选择
    @TargetApi(21)
    private int selectCamera(Context context, int videoHeight, float screen_ratio) {
        // Returns 0 when a camera is chosen, 4 when the id list cannot be read, and 1 when
        // characteristics fail or no camera matches. On success it fills previewWidth,
        // previewHeight, cameraOrientation, fovX, minFocusDistance, the feature flags and
        // cameraId.
        cameraManager = (CameraManager) context.getApplicationContext().getSystemService(Context.CAMERA_SERVICE);//得到管理对象
        double ratio;
        Integer cv;
        String[] cameraIdList;
        try {
            cameraIdList = cameraManager.getCameraIdList();//获取所有可用相机id
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.error(TAG, "camera getCameraIdList Error:" + android.util.Log.getStackTraceString(e));
            return 4;
        }
        for (String cameraId : cameraIdList) {
            CameraCharacteristics characteristics;
            try {
                characteristics = cameraManager.getCameraCharacteristics(cameraId);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.error(TAG, "camera get Camera Characteristics Error:" + android.util.Log.getStackTraceString(e));
                return 1;
            }
            cv = characteristics.get(CameraCharacteristics.LENS_FACING);
            // With cameraInput 1, any camera not reported as front is accepted, including one
            // without a LENS_FACING value. Any other value accepts only front cameras, or cameras
            // that have no facing value.
            if (cameraInput == 1) {//BACK
                if (cv != null && cv == CameraCharacteristics.LENS_FACING_FRONT) {//前置摄像头，就跳过
                    continue;
                }
            } else {
                if (cv != null && cv != CameraCharacteristics.LENS_FACING_FRONT) {//不是前置摄像头，就跳过
                    continue;
                }
            }
            /**
             *最终获得一个支持的相机
             * StreamConfigurationMap - 具体细节，定义由相机设备输出的支持的相机配置(输出格式和尺寸)的映射
             * getOutputSizes 此配置支持的输出格式具体的输出大小
             */
            StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            if (map == null) {
                continue;
            }
            // Sensor rotation is mapped to native codes: 0 to 1, 90 to 3, 180 to 2, 270 to 4. Any
            // other angle leaves cameraOrientation at its earlier value.
            int rrr = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
            switch (rrr) {// 相机传感器旋转角度
                case 0:
                    cameraOrientation = 1;
                    break;
                case 90:
                    cameraOrientation = 3;
                    break;
                case 180:
                    cameraOrientation = 2;
                    break;
                case 270:
                    cameraOrientation = 4;
                    break;
                default:
                    break;
            }
            Point displaySize = new Point();//屏幕大小
            ((WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(displaySize);
            // 获取相机支持的输出尺寸集合
            Size[] outputSizes = map.getOutputSizes(ImageFormat.YUV_420_888);
            // 选取最优的尺寸
            Size bestSize = chooseOutputSize(outputSizes, videoHeight, screen_ratio);
            // All YUV_420_888 sizes are sent to analytics as a space-separated "w*h" list, whether
            // or not one was chosen.
            reportSupportedSizes(outputSizes);
            // With no qualifying size, 640x480 is used without checking that the camera lists it.
            if (bestSize == null) {
                previewWidth = 640;
                previewHeight = 480;
            } else {
                previewWidth = bestSize.getWidth();
                previewHeight = bestSize.getHeight();
            }
            // Preview aspect ratio, for example 1280/960 = 1.333, used to crop the sensor width
            // below.
            ratio = ((double) previewWidth) / previewHeight;
            double sizeX, focus;
            float[] focusList = characteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS);
            SizeF sensorSize = characteristics.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE);//相机物理尺寸
            double sizeRatio = ((double) sensorSize.getWidth()) / sensorSize.getHeight();//物理尺寸
            sizeX = sensorSize.getWidth();
            // If the sensor is wider than the preview, only the used width counts. A 6.17x4.55 mm
            // sensor (ratio 1.356) with a 1.333 preview gives 6.17*1.333/1.356 ≈ 6.07 mm.
            if (sizeRatio - ratio > 0) {//相机物理尺寸比率比录像大
                sizeX = sizeX * ratio / sizeRatio;
            }
            focus = focusList[0] * 2.0f;
            // Horizontal FOV is 2*atan(width/(2*focal)), using the first listed focal length. A
            // width of 6.07 mm and focal length 4.0 mm give 2*atan(0.759) ≈ 74.4 degrees.
            this.fovX = (float) (Math.toDegrees(Math.atan(sizeX / focus)) * 2.0d);
            /**
             * 最短焦距LENS_INFO_MINIMUM_FOCUS_DISTANCE=0表示固定焦距相机
             * 我们定义-1为固定焦距，其他有焦距
             */
            Float minF = characteristics.get(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE);
            minFocusDistance = minF == null ? -1.0f : minF;
            //如果FOV过大，强制给60度
            if (this.fovX > 80.0f) {
                this.fovX = 60.0f;
            }
            LogUtils.info(TAG, "camera params:" + previewWidth + "," + previewHeight + " | " + this.fovX + "," + rrr + "," + pixelFormat);
            // 设置相机过滤模式
            readCharacteristics(characteristics);
            this.cameraId = cameraId;
            return 0;
        }
        // Reached when every listed camera was skipped for its facing or for a missing stream map.
        return 1;
    }

    /**
     * 搜索相机选择合适尺寸
     */
    @TargetApi(21)
    private Size chooseOutputSize(Size[] outputSizes, int videoHeight, float screen_ratio) {
        //List用法和一维数组差不多，唯一的区别是 List的大小是可变的
        List<Size> videoSizes = new ArrayList<>();

        // Add all sizes that are at most videoHeight and match the ratio
        for (Size size : outputSizes) {
            // A size qualifies when its height is a multiple of 480 between 480 and videoHeight,
            // its width is a multiple of 640, and its width equals height*screen_ratio truncated.
            // With ratio 4/3 and videoHeight 1080, 640x480 and 1280x960 qualify, and 1280x720
            // fails because 720 is not a multiple of 480.
            if (size.getHeight() % 480 == 0
                    && size.getWidth() % 640 == 0
                    && size.getHeight() <= videoHeight
                    && size.getHeight() >= 480
                    && size.getWidth() == (int) (size.getHeight() * screen_ratio)) {
                videoSizes.add(size);
            }
        }

        // If none are suitable, then give up
        if (videoSizes.size() < 1) {
            // Returning null sends selectCamera to its 640x480 fallback.
            return null;
        }

        // Otherwise just use the largest quality we have
        return Collections.max(videoSizes, new SizeComparator());
    }

    /**
     * 比较两个尺寸
     */
    @TargetApi(21)
    private class SizeComparator implements Comparator {

        /**
         * Areas are computed in long before subtracting so large sizes cannot overflow int. signum
         * reduces the result to -1, 0 or 1.
         */
        public int compareByArea(Size lhs, Size rhs) {
            return Long.signum(((long) lhs.getWidth()) * lhs.getHeight() - ((long) rhs.getWidth()) * rhs.getHeight());
        }

        @Override
        public int compare(Object o1, Object o2) {
            return compareByArea((Size) o1, (Size) o2);
        }
    }

    /**
     * 匹配相机序列特征
     */
    @TargetApi(21)
    private void readCharacteristics(CameraCharacteristics characteristics) {
        // Each capability counts as supported when its key is reported at all, whatever modes it
        // lists. An empty array still sets the flag.
        if (characteristics == null) {
            return;
        }
        int[] modes;
        modes = characteristics.get(CameraCharacteristics.COLOR_CORRECTION_AVAILABLE_ABERRATION_MODES);
        if (modes != null) {
            hasAberrationModes = true;
        }
        modes = characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_ANTIBANDING_MODES);
        if (modes != null) {
            hasAntibandingModes = true;
        }
        modes = characteristics.get(CameraCharacteristics.CONTROL_AVAILABLE_EFFECTS);
        if (modes != null) {
            hasEffectModes = true;
        }
        modes = characteristics.get(CameraCharacteristics.CONTROL_AVAILABLE_VIDEO_STABILIZATION_MODES);
        if (modes != null) {
            hasVideoStabilizationModes = true;
        }
        hasDistortionCorrection = supportsDistortionCorrection(characteristics);
        modes = characteristics.get(CameraCharacteristics.EDGE_AVAILABLE_EDGE_MODES);
        if (modes != null) {
            hasEdgeModes = true;
        }
        modes = characteristics.get(CameraCharacteristics.HOT_PIXEL_AVAILABLE_HOT_PIXEL_MODES);
        if (modes != null) {
            hasHotPixelModes = true;
        }
        modes = characteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_OPTICAL_STABILIZATION);
        if (modes != null) {
            hasOpticalStabilization = true;
        }
        modes = characteristics.get(CameraCharacteristics.SENSOR_AVAILABLE_TEST_PATTERN_MODES);
        if (modes != null) {
            hasTestPatternModes = true;
        }
        hasShadingModes = supportsShadingMode(characteristics);
        modes = characteristics.get(CameraCharacteristics.STATISTICS_INFO_AVAILABLE_FACE_DETECT_MODES);
        if (modes != null) {
            supportsFaceDetect = true;
        }
        boolean[] boolModes = characteristics.get(CameraCharacteristics.STATISTICS_INFO_AVAILABLE_HOT_PIXEL_MAP_MODES);
        if (boolModes != null) {
            hasHotPixelMapModes = true;
        }
        // CONTROL_MAX_REGIONS_AF is kept as a count. Zero disables focusOnCenterArea.
        Integer maxRegions = characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
        if (maxRegions != null) {
            maxAfRegions = maxRegions;
        }
        hasLensShadingMap = supportsLensShadingMap(characteristics);
        hasOisDataModes = supportsOisData(characteristics);
    }

    /**
     * 上报支持的尺寸
     */
    private void reportSupportedSizes(Size[] sizes) {
        // Sizes are joined as "w*h " and the trailing space is trimmed. A null or empty array
        // sends an empty string.
        String sizeStr = "";
        if (sizes != null && sizes.length > 0) {
            for (Size size : sizes) {
                sizeStr += size.getWidth() + "*" + size.getHeight() + " ";
            }
        }
        HashMap<String, String> map = new HashMap<>(1);
        map.put("SupportedSize", sizeStr.trim());
        Analytics.trackEvent(null, "ar_camera_preview_supported_size", null,
                "相机预览尺寸", map);
    }

    /**
     * SHADING_MODE
     * 对于每一帧，设置像素着色等级
     * 设置为OFF时，像素着色等级为0，帧数据不做着色处理，当设置为FAST时，做像素着色
     */
    @TargetApi(Build.VERSION_CODES.M)
    private boolean supportsShadingMode(CameraCharacteristics cameraCharacteristics) {
        // SHADING_AVAILABLE_MODES exists only from API 23, so older devices report no support
        // without reading it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        } else {
            int[] modes = cameraCharacteristics.get(CameraCharacteristics.SHADING_AVAILABLE_MODES);
            return modes != null;
        }
    }

    /**
     * STATISTICS_LENS_SHADING_MAP_MODE
     * 是否输出一个镜头阴影地图
     */
    @TargetApi(Build.VERSION_CODES.M)
    private boolean supportsLensShadingMap(CameraCharacteristics cameraCharacteristics) {
        // Returns false below API 23, where the key it reads does not exist.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        } else {
            int[] sModes = cameraCharacteristics.get(CameraCharacteristics.SHADING_AVAILABLE_MODES);
            return sModes != null;
        }
    }

    /**
     * ois防抖
     */
    @TargetApi(Build.VERSION_CODES.P)
    private boolean supportsOisData(CameraCharacteristics cameraCharacteristics) {
        // STATISTICS_INFO_AVAILABLE_OIS_DATA_MODES exists only from API 28.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        } else {
            int[] oismodes = cameraCharacteristics.get(CameraCharacteristics.STATISTICS_INFO_AVAILABLE_OIS_DATA_MODES);
            return oismodes != null;
        }
    }

    /**
     * 检测镜头校正模式
     */
    @TargetApi(Build.VERSION_CODES.P)
    private boolean supportsDistortionCorrection(CameraCharacteristics c) {
        // Needs API 28 and a reported DISTORTION_CORRECTION_AVAILABLE_MODES key. Otherwise no
        // correction field is set on the request.
        if (c == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        int[] modes = c.get(CameraCharacteristics.DISTORTION_CORRECTION_AVAILABLE_MODES);
        if (modes == null) {
            LogUtils.info(TAG, "DISTORTION_CORRECTION_MODE off not support");
            return false;
        }
        return true;
    }

    /**
     * 启动相机操作线程
     */
    private void startBackgroundThread() {
        // Any previous thread is quit first, so each instance runs at most one camera thread at a
        // time.
        if (cameraThread != null) {
            stopBackgroundThread();
        }
        cameraThread = new HandlerThread("Camera2");
        cameraThread.start();
        cameraHandler = new Handler(cameraThread.getLooper());
    }

    /**
     * 停止相机操作线程
     */
    private void stopBackgroundThread() {
        if (cameraThread != null) {
            // HandlerThread.quit ends the looper without running messages still queued on it.
            cameraThread.quit();
        }
        cameraHandler = null;
        cameraThread = null;
    }

    /**
     * 创建 Image Reader
     */
    @TargetApi(21)
    private void createImageReader() {
        // 创建 ImageReader，最多缓存7帧
        imageReader = ImageReader.newInstance(previewWidth, previewHeight, pixelFormat, 7);
        // 设置监听并传递线程
        imageReader.setOnImageAvailableListener(imageListener, cameraHandler);
        // startCamera resets pixelFormat to YUV_420_888 before each open, which is when these
        // buffers are allocated. The size is width*height*2, matching the 2P end offset used by
        // the image listener.
        if (pixelFormat == ImageFormat.YUV_420_888) {
            yuvBuffer = new byte[previewWidth * previewHeight * 2];
            frameBuffer = ByteBuffer.allocate(yuvBuffer.length);
        }
    }

    /**
     * 释放 ImageReader
     */
    @TargetApi(21)
    private void releaseImageReader() {
        // yuvBuffer is kept. The null frameBuffer alone makes the image listener drop frames.
        if (imageReader != null) {
            // 清除事件监听
            imageReader.setOnImageAvailableListener(null, null);
            // 关闭资源
            imageReader.close();
            imageReader = null;
        }
        if (frameBuffer != null) {
            ((Buffer) frameBuffer).clear();
            frameBuffer = null;
        }
    }

    /**
     * 创建预览会话
     */
    @TargetApi(21)
    private void createPreviewSession() {
        // Called from onOpened. It returns with no session if the device is gone or a stop has
        // begun.
        if (cameraDevice == null) {
            cameraState = CameraInterface.CAMERA_NOT_OPEND;
            return;
        }
        if (cameraState == CameraInterface.CAMERA_CLOSING || cameraState == CameraInterface.CAMERA_CLOSED) {
            return;
        }
        try {  // 创建相机捕捉请求
            // TEMPLATE_RECORD is the base request. The flags below then switch off each processing
            // mode the camera reported.
            requestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_RECORD);
            if (hasAberrationModes) {
                // 关闭像差校正
                requestBuilder.set(CaptureRequest.COLOR_CORRECTION_ABERRATION_MODE, CaptureRequest.COLOR_CORRECTION_ABERRATION_MODE_OFF);
                LogUtils.info(TAG, "COLOR_CORRECTION_ABERRATION_MODE_OFF");
            }
            if (hasAntibandingModes) {
                // 关闭防频闪
                requestBuilder.set(CaptureRequest.CONTROL_AE_ANTIBANDING_MODE, CaptureRequest.CONTROL_AE_ANTIBANDING_MODE_OFF);
                LogUtils.info(TAG, "CONTROL_AE_ANTIBANDING_MODE_OFF");
            }
            if (hasEffectModes) {
                // 特殊效果相关设置，设置为0:无效果
                requestBuilder.set(CaptureRequest.CONTROL_EFFECT_MODE, CaptureRequest.CONTROL_EFFECT_MODE_OFF);
                LogUtils.info(TAG, "CONTROL_EFFECT_MODE_OFF");
            }
            if (hasVideoStabilizationModes) {
                // 关闭视频防抖
                requestBuilder.set(CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE, CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE_OFF);
                LogUtils.info(TAG, "CONTROL_VIDEO_STABILIZATION_MODE_OFF");
            }
            disableDistortionCorrection(requestBuilder);
            if (hasEdgeModes) {
                // 关闭边缘锐化
                requestBuilder.set(CaptureRequest.EDGE_MODE, CaptureRequest.EDGE_MODE_OFF);
                LogUtils.info(TAG, "EDGE_MODE_OFF");
            }
            if (hasHotPixelModes) {
                // HOT_PIXEL模式
                requestBuilder.set(CaptureRequest.HOT_PIXEL_MODE, CaptureRequest.HOT_PIXEL_MODE_OFF);
                LogUtils.info(TAG, "HOT_PIXEL_MODE_OFF");
            }
            if (hasOpticalStabilization) {
                // 关闭ois光学防抖
                requestBuilder.set(CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE, CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE_OFF);
                LogUtils.info(TAG, "LENS_OPTICAL_STABILIZATION_MODE_OFF");
            }
            if (hasTestPatternModes) {
                requestBuilder.set(CaptureRequest.SENSOR_TEST_PATTERN_MODE, CaptureRequest.SENSOR_TEST_PATTERN_MODE_OFF);
                LogUtils.info(TAG, "SENSOR_TEST_PATTERN_MODE_OFF");
            }
            if (hasShadingModes) {
                requestBuilder.set(CaptureRequest.SHADING_MODE, CaptureRequest.SHADING_MODE_OFF);
                LogUtils.info(TAG, "SHADING_MODE_OFF");
            }
            if (supportsFaceDetect) {
                requestBuilder.set(CaptureRequest.STATISTICS_FACE_DETECT_MODE, CaptureRequest.STATISTICS_FACE_DETECT_MODE_OFF);
                LogUtils.info(TAG, "STATISTICS_FACE_DETECT_MODE_OFF");
            }
            if (hasHotPixelMapModes) {
                requestBuilder.set(CaptureRequest.STATISTICS_HOT_PIXEL_MAP_MODE, false);
                LogUtils.info(TAG, "STATISTICS_HOT_PIXEL_MAP_MODE_false");
            }
            if (hasLensShadingMap) {
                requestBuilder.set(CaptureRequest.STATISTICS_LENS_SHADING_MAP_MODE, CaptureRequest.STATISTICS_LENS_SHADING_MAP_MODE_OFF);
                LogUtils.info(TAG, "STATISTICS_LENS_SHADING_MAP_MODE_OFF");
            }
            disableOisDataMode(requestBuilder);
        } catch (Exception e) {
            e.printStackTrace();
            // A failed request build marks the camera closed without notifying native.
            cameraState = CameraInterface.CAMERA_CLOSED;
            LogUtils.error(TAG, "camera createCaptureRequest Error:" + android.util.Log.getStackTraceString(e));
            return;
        }
        // The reader surface is both the session's only configured output and the request's
        // target. Camera2 rejects requests that target a surface not configured in the session.
        List<Surface> surfaces = Collections.singletonList(imageReader.getSurface());//单例
        //期望有从target得到的帧数据
        requestBuilder.addTarget(imageReader.getSurface());
        try {
            //创建采集会话
            cameraDevice.createCaptureSession(surfaces, sessionCallback, cameraHandler);
        } catch (Exception e) {
            e.printStackTrace();
            cameraState = CameraInterface.CAMERA_CLOSED;
            LogUtils.error(TAG, "camera createCaptureSession Error:" + android.util.Log.getStackTraceString(e));
        }
    }

    /**
     * Turn off distortion correction.
     */
    @TargetApi(Build.VERSION_CODES.P)
    private void disableDistortionCorrection(CaptureRequest.Builder builder) {
        // It writes to the requestBuilder field, not the builder parameter. The only caller passes
        // that same field.
        if (!hasDistortionCorrection) {
            return;
        }
        if (builder != null && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)) {
            requestBuilder.set(CaptureRequest.DISTORTION_CORRECTION_MODE, CaptureRequest.DISTORTION_CORRECTION_MODE_OFF);
            LogUtils.info(TAG, "DISTORTION_CORRECTION_MODE_OFF");
        }
    }

    @TargetApi(28)
    private void disableOisDataMode(CaptureRequest.Builder builder) {
        // Needs API 28 and a reported OIS data mode key, the same conditions as the distortion
        // check above.
        if (!hasOisDataModes) {
            return;
        }
        if (builder != null && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)) {
            requestBuilder.set(CaptureRequest.STATISTICS_OIS_DATA_MODE, CaptureRequest.STATISTICS_OIS_DATA_MODE_OFF);
            LogUtils.info(TAG, "STATISTICS_OIS_DATA_MODE_OFF");
        }
    }

    @TargetApi(21)
    @Override
    public void openAutoFocus() {
        // Returns when continuous focus is already current or no session is configured yet.
        // Repeated calls are harmless.
        if (autoFocusEnabled || requestBuilder == null || captureSession == null) {
            return;
        }
        try {
            // The repeating request is stopped before the builder is changed and resubmitted.
            captureSession.stopRepeating();
            // A trigger left at START by focusOnCenterArea is cancelled with one capture. The
            // trigger is then set to IDLE so later repeating frames do not carry it.
            if (afTriggerPending) {
                requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_CANCEL);
                captureSession.capture(requestBuilder.build(), captureCallback, cameraHandler);
                requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
                afTriggerPending = false;
            }
            requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO);
            CaptureRequest request = requestBuilder.build();
            captureSession.setRepeatingRequest(request, captureCallback, cameraHandler);
            autoFocusEnabled = true;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.error(TAG, "camera openAutoFocus Error:" + android.util.Log.getStackTraceString(e));
        }
    }

    @TargetApi(21)
    @Override
    public void cancelAutoFocus(float dis) {
        if (!autoFocusEnabled) {
            return;
        }
        if (requestBuilder == null || captureSession == null) {
            return;
        }
        // A minimum focus distance of zero or less (fixed-focus lens) leaves the focus unchanged.
        if (minFocusDistance <= 0.0f) {
            return;
        }
        try {
            captureSession.stopRepeating();
            requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_OFF);
            // The lens distance is set as the reciprocal of dis, so dis 2 gives 0.5 and dis 0.25
            // gives 4.
            float value = 1.0f / dis;
            requestBuilder.set(CaptureRequest.LENS_FOCUS_DISTANCE, value);
            CaptureRequest request = requestBuilder.build();
            captureSession.setRepeatingRequest(request, captureCallback, cameraHandler);
            // Marking auto focus off lets a later openAutoFocus restore continuous focus.
            autoFocusEnabled = false;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.error(TAG, "camera cancleAutoFocus Error:" + android.util.Log.getStackTraceString(e));
        }
    }

    @Override
    protected void focusOnCenterArea() {
        // Runs only while continuous focus is current and the camera reported at least one AF
        // region.
        if (!autoFocusEnabled || requestBuilder == null || captureSession == null) {
            return;
        }
        if (maxAfRegions == 0) {
            return;
        }
        try {
            LogUtils.info(TAG, "focusOnCenterArea");
            captureSession.stopRepeating();
            // START stays in the builder, so every repeating frame carries it until openAutoFocus
            // resets it through afTriggerPending.
            requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START);
            // 以传感器有效区域中心600x600的范围作为对焦区域，权重1000
            Rect rect = cameraManager.getCameraCharacteristics(cameraId).get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
            // A 600x600 box centred on half the array's right and bottom edges. An active array of
            // 0,0,4000,3000 gives 1700,1200,2300,1800.
            rect.left = rect.right / 2 - 300;
            rect.right = rect.left + 600;
            rect.top = rect.bottom / 2 - 300;
            rect.bottom = rect.top + 600;
            final MeteringRectangle meteringRectangleSet = new MeteringRectangle(rect, 1000);
            requestBuilder.set(CaptureRequest.CONTROL_AF_REGIONS, new MeteringRectangle[]{meteringRectangleSet});
            CaptureRequest request = requestBuilder.build();
            captureSession.setRepeatingRequest(request, captureCallback, cameraHandler);
            afTriggerPending = true;
            autoFocusEnabled = false;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.error(TAG, "camera focusOnCenterArea Error:" + android.util.Log.getStackTraceString(e));
        }
    }

    @TargetApi(21)
    @Override
    public float getCameraAperture() {
        // Returns -1 before the first session and 0 on any exception. A key the request does not
        // set comes back null, and unboxing it throws, which is caught here.
        if (previewRequest != null) {
            float al;
            try {
                al = previewRequest.get(CaptureRequest.LENS_APERTURE);
            } catch (Exception e) {
                return 0.0f;
            }
            return al;
        }
        return -1.0f;
    }

    @TargetApi(21)
    @Override
    public float getExposureDuration() {
        if (previewRequest != null) {
            long al;
            try {
                al = previewRequest.get(CaptureRequest.SENSOR_EXPOSURE_TIME);
            } catch (Exception e) {
                return 0.0f;
            }
            // Exposure nanoseconds are scaled by 1e-8, so 10000000 ns returns 0.1. It also returns
            // -1 before a session and 0 on any exception.
            return ((float) al) * 1.0E-8f;
        }
        return -1.0f;
    }

    @TargetApi(21)
    @Override
    public float getISO() {
        // Same pattern as the other getters: -1 before a session, and 0 if SENSOR_SENSITIVITY is
        // unset or the read throws.
        if (previewRequest != null) {
            int iso;
            try {
                iso = previewRequest.get(CaptureRequest.SENSOR_SENSITIVITY);
            } catch (Exception e) {
                return 0.0f;
            }
            return (float) iso;
        }
        return -1.0f;
    }

    @TargetApi(21)
    private void releaseCaptureSession() {
        // Captures are aborted, repeating is stopped, and then the session is closed. On
        // IllegalStateException the session is already unusable and its reference is dropped here;
        // after a normal close, sessionCallback.onClosed clears it.
        if (captureSession != null) {
            try {
                // 取消所有捕捉
                captureSession.abortCaptures();
                // 取消循环请求
                captureSession.stopRepeating();
                // 关闭相机会话
                captureSession.close();
            } catch (CameraAccessException e) {
                e.printStackTrace();
                LogUtils.error(TAG, "camera capture destroy repeat session error:" + android.util.Log.getStackTraceString(e));
            } catch (IllegalStateException e) {
                e.printStackTrace();
                LogUtils.error(TAG, "camera capture destroy repeat session error:" + android.util.Log.getStackTraceString(e));
                // 会话已不可用，丢弃引用
                captureSession = null;
            }
        }
    }

    @Override
    public void lockAE() {
        // Only delegates to the base class. No Camera2 exposure lock is set here.
        super.lockAE();

    }

    @TargetApi(21)
    @Override
    public int startCamera(Context context, int videoHeight, float screen_ratio, boolean video) {
        // Returns selectCamera's nonzero code only when selection fails. Every other path returns
        // 0 and reports errors through onCameraErrorNative.
        super.startCamera(context, videoHeight, screen_ratio, video);
        cameraState = CameraInterface.CAMERA_OPENING;
        // A missing camera permission is reported as error 2 before any thread or device is
        // touched.
        if (!DeviceUtils.hasPermission(context, "android.permission.CAMERA")) {
            LogUtils.error(TAG, "ERR_CAMERA_PERMISION");
            cameraState = CameraInterface.CAMERA_CLOSED;
            onCameraErrorNative(2);
            return 0;
        }
        // Clears any stale session and resets the format so createImageReader allocates the YUV
        // buffers.
        captureSession = null;
        pixelFormat = ImageFormat.YUV_420_888;
        // The thread must run before openCamera, which receives its handler for all device
        // callbacks.
        startBackgroundThread();
        int change = selectCamera(context, videoHeight, screen_ratio);
        if (change != 0) {
            stopBackgroundThread();
            cameraState = CameraInterface.CAMERA_CLOSED;
            // Any selection failure is reported to native as 4, even when the returned code is 1.
            onCameraErrorNative(4);
            return change;
        }
        // 默认为权限错误，打开成功时置为0
        int insightar_error = 2;
        boolean permitHeld = false;
        try {
            // Waits up to 2.5 s for an earlier open or close to return the permit. A timeout is
            // reported as error 3.
            if (cameraLock.tryAcquire(2500L, TimeUnit.MILLISECONDS)) {//尝试获取许可直至超时或线程被中断
                permitHeld = true;
                // openCamera is asynchronous. Success here only means the request was accepted,
                // and the permit is returned later by a device callback.
                cameraManager.openCamera(cameraId, cameraDeviceCallback, cameraHandler);
                insightar_error = 0;
            } else {
                cameraState = CameraInterface.CAMERA_CLOSED;
                insightar_error = 3;
            }
        } catch (SecurityException e) {
            e.printStackTrace();
            LogUtils.error(TAG, "camera open Error1:\n" + android.util.Log.getStackTraceString(e));
            cameraState = CameraInterface.CAMERA_CLOSED;
        } catch (CameraAccessException e) {
            e.printStackTrace();
            LogUtils.error(TAG, "camera open CameraAccessException:\n" + android.util.Log.getStackTraceString(e));
            cameraState = CameraInterface.CAMERA_CLOSED;
            insightar_error = 4;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.error(TAG, "camera open Error:\n" + android.util.Log.getStackTraceString(e));
            cameraState = CameraInterface.CAMERA_CLOSED;
            insightar_error = 1;
        }
        if (insightar_error != 0) {
            // The permit is released only if this call took it, so a failure cannot free a permit
            // owned by another open or close.
            if (permitHeld && cameraLock.availablePermits() < 1) {
                cameraLock.release();
            }
            onCameraErrorNative(insightar_error);//通过native调用到上层
            stopBackgroundThread();
        }

        return 0;
    }

    @TargetApi(21)
    @Override
    public int stopCamera() {
        super.stopCamera();
        // A missing permit means an open or close is still in progress. The stop is recorded in
        // the state and carried out by onOpened, rather than waiting.
        if (cameraLock.availablePermits() < 1) {
            cameraState = CameraInterface.CAMERA_CLOSING;
            return 0;
        }
        // A stop with the permit free marks CLOSING first, so session and device callbacks
        // arriving later return early.
        cameraState = CameraInterface.CAMERA_CLOSING;
        LogUtils.info(TAG, "stopCamera mCameraDevice:" + String.valueOf(cameraDevice));
        // With no device open, nothing is closed and the state stays CLOSING.
        if (cameraDevice == null) {
            return 0;
        }
        LogUtils.info(TAG, "stopCamera stopCameraPreviewSession");
        // The session is torn down before the device is closed.
        releaseCaptureSession();
        try {
            // The permit was free at the check above, so this normally does not block. onClosed
            // returns it after the device finishes closing.
            cameraLock.acquire();
            cameraDevice.close();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.error(TAG, "camera insight_ar_close Error." + android.util.Log.getStackTraceString(e));
            // If close throws, the permit is returned at once, because onClosed may never run.
            cameraLock.release();
            return 0;
        }
        return 0;
    }
}
