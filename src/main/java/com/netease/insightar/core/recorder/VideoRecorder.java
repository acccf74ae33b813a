/*
 * Records rendered frames to an MP4 file with MediaRecorder, using a surface as the video source.
 * createOutput unpacks the bind data, prepares and starts a recorder, and wraps the recorder's
 * input surface in a SurfaceOutput stage that frames are drawn into. runStage resets that stage
 * and starts it at the first frame's timestamp. releaseRecorder stops and frees the recorder and
 * clears the field. Quality comes from the best CamcorderProfile the device offers, with frame
 * size, frame rate, codecs and bit rates set over it.
 */
package com.netease.insightar.core.recorder;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.util.Size;

import com.netease.insightar.commonbase.util.FileUtils2;
import com.netease.insightar.commonbase.util.LogUtils;
import com.netease.insightar.core.algo.wrapper.FrameCallback;
import com.netease.insightar.entity.ArInsightRecorderParam;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class VideoRecorder extends RecordTask {
    private static final String logTag = "h";
    /**
     * Default video bit rates by tier: 4,000,000 for 1080p, 2,560,000 for 720p and 1,280,000 for
     * 480p. They are used when the caller gives no positive rate.
     */
    private static final int highBitRate = 4 * 1000 * 1000;
    private static final int midBitRate = 256 * 10 * 1000;
    private static final int lowBitRate = 128 * 10 * 1000;
    private static final int audioBitRate = 44800;
    private static final int frameRate = 30;

    private MediaRecorder recorder;

    private MediaRecorder prepareRecorder(ArInsightRecorderParam recordParam, int width, int height) throws IOException {
        // The output file must already exist; this method does not create it.
        if (!FileUtils2.isFileExists(recordParam.getVideoSavedPath())) {
            throw new IOException("output file is not exist");
        }

        MediaRecorder recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
        recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);

        int videoQuality;
        CamcorderProfile profile;
        // The highest of 1080p and 720p that the device offers is chosen, with 480p as the
        // fallback.
        if (CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_1080P)) {
            videoQuality = CamcorderProfile.QUALITY_1080P;
            profile = CamcorderProfile.get(videoQuality);
            if (recordParam.getVideoBitRate() <= 0) {
                profile.videoBitRate = highBitRate;
            } else {
                profile.videoBitRate = recordParam.getVideoBitRate();
            }
        } else if (CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_720P)) {
            videoQuality = CamcorderProfile.QUALITY_720P;
            profile = CamcorderProfile.get(videoQuality);
            if (recordParam.getVideoBitRate() <= 0) {
                profile.videoBitRate = midBitRate;
            } else {
                profile.videoBitRate = recordParam.getVideoBitRate();
            }
        } else {
            videoQuality = CamcorderProfile.QUALITY_480P;
            profile = CamcorderProfile.get(videoQuality);
            if (recordParam.getVideoBitRate() <= 0) {
                profile.videoBitRate = lowBitRate;
            } else {
                profile.videoBitRate = recordParam.getVideoBitRate();
            }
        }

        // The computed size replaces the profile's own frame size, so the video matches the
        // rendered frames rather than the profile tier.
        Size formatSize = computeVideoSize(width, height);
        profile.videoFrameWidth = formatSize.getWidth();
        profile.videoFrameHeight = formatSize.getHeight();
        profile.videoFrameRate = frameRate;
        profile.videoCodec = MediaRecorder.VideoEncoder.H264;
        profile.fileFormat = MediaRecorder.OutputFormat.MPEG_4;
        if (recordParam.getAudioBitRate() > 0) {
            profile.audioBitRate = recordParam.getAudioBitRate();
        } else {
            profile.audioBitRate = audioBitRate;
        }
        // Without a positive caller value, the profile's own sample rate is kept.
        if (recordParam.getAudioSampleRate() > 0) {
            profile.audioSampleRate = recordParam.getAudioSampleRate();
        }
        profile.audioCodec = MediaRecorder.AudioEncoder.AAC;

        // MediaRecorder needs the sources set before setProfile and needs everything set before
        // prepare, which is why the calls come in this order.
        recorder.setProfile(profile);
        recorder.setOutputFile(recordParam.getVideoSavedPath());
        recorder.setOrientationHint(0);

        try {
            // Failures are logged and rethrown, so createSurfaceOutput passes them to its caller.
            recorder.prepare();
        } catch (IOException e) {
            LogUtils.error(logTag, "MediaRecorder failed on prepare() " + e.getMessage());
            throw e;
        }
        LogUtils.error(logTag, "width * height: " + profile.videoFrameWidth + " * " + profile.videoFrameHeight);
        return recorder;
    }

    /**
     * 以较短边为基准将分辨率修正为16:9，且不超过实际输出分辨率
     *
     * @param realPreviewWidth  实际输出分辨率宽
     * @param realPreviewHeight 实际输出分辨率高
     * @return 修正后的分辨率
     */
    private Size computeVideoSize(int realPreviewWidth, int realPreviewHeight) {
        Size videoSize;
        // Landscape: the width is set from the height. For 1920x1080, 1080*16/9 = 1920, giving
        // 1920x1080. For 1440x1080 the computed 1920 is clamped to 1440, so that result is not
        // 16:9.
        if (realPreviewWidth > realPreviewHeight) {
            int calWidth = realPreviewHeight * 16 / 9;
            videoSize = new Size(calWidth > realPreviewWidth ? realPreviewWidth : calWidth, realPreviewHeight);
        } else {
            // Portrait: the height is set from the width. For 720x1280, 720*16/9 = 1280, giving
            // 720x1280. Integer division truncates.
            int calHight = realPreviewWidth * 16 / 9;
            videoSize = new Size(realPreviewWidth, calHight > realPreviewHeight ? realPreviewHeight : calHight);
        }

        return videoSize;
    }

    private Size findCameraPreviewSize(Context context, int heightMax) {

        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            // Only the first camera id in the list is examined. The result is null when there is
            // no stream map or camera access fails.
            CameraCharacteristics characteristics = manager.getCameraCharacteristics(manager.getCameraIdList()[0]);

            StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            if (map == null) {
                return null;
            }

            Size[] supportedSizes = map.getOutputSizes(ImageFormat.YUV_420_888);

            return pickBestSize(supportedSizes, heightMax);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }

        return null;
    }

    private Size pickBestSize(Size[] supportedSizes, int heightMax) {

        List<Size> sizes = new ArrayList<>();
        for (Size size : supportedSizes) {
            // Both remainders are non-negative, so the sum is zero only when width and height are
            // both multiples of 16.
            if (size.getHeight() % 16 + size.getWidth() % 16 != 0) {
                continue;
            }

            // Only heights from 480 to heightMax, inclusive, are kept.
            if (size.getHeight() > heightMax || size.getHeight() < 480) {
                continue;
            }

            // The width must equal the truncated 4:3 or 16:9 width for the height. Example: 720
            // gives 1280 for 16:9, so 1280x720 is kept, and 480 gives 640 for 4:3, so 640x480 is
            // kept.
            int targetWidth43 = (int) (size.getHeight() * (4F / 3F));
            int targetWidth169 = (int) (size.getHeight() * (16F / 9F));
            if (size.getWidth() == targetWidth169 || size.getWidth() == targetWidth43) {
                sizes.add(size);
            }
        }

        if (sizes.isEmpty()) {
            return null;
        }

        // Returns the largest area among the kept sizes, or null above when none pass.
        return Collections.max(sizes, new AreaComparator());
    }

    @Override
    protected MediaStage createOutput(Object[] data) throws Exception {
        return createSurfaceOutput(data);
    }

    @Override
    protected void releaseRecorder() {
        if (recorder != null) {
            MediaRecorder rec = recorder;
            // The error listener is cleared before stopping so errors raised during teardown do
            // not reach it.
            rec.setOnErrorListener(null);
            rec.setPreviewDisplay(null);
            // stop throws if no valid data was recorded. In that case reset and release still
            // run and the field is cleared.
            try {
                recorder.stop();
            } catch (Exception exception) {
                exception.printStackTrace();
            } finally {
                recorder.reset();
                recorder.release();
                recorder = null;
            }
        }
    }

    @Override
    public void runStage(FrameCallback callback, int initialWidth, long firstFrameTimeStamp) {
        if (this.stage == null) {
            return;
        }

        // The stage is reset, the callback is notified, and the timestamp is set before the stage
        // starts, so it begins from the first frame's time.
        this.stage.reset();
        callback.onStageStart(initialWidth);
        this.stage.setTimestamp(firstFrameTimeStamp);
        this.stage.start();
    }

    protected SurfaceOutput createSurfaceOutput(Object... bindData) throws Exception {
        // Expected layout: [0] frame target, [1] surface texture, [2] recorder parameters, [3] and
        // [4] frame width and height as Integer values.
        FrameTarget sink = (FrameTarget) bindData[0];
        SurfaceTexture surfaceTexture = (SurfaceTexture) bindData[1];
        ArInsightRecorderParam param = (ArInsightRecorderParam) bindData[2];
        int realFrameWidth = (Integer) bindData[3];
        int realFrameHeight = (Integer) bindData[4];

        MediaRecorder recorder = null;
        try {
            recorder = prepareRecorder(param, realFrameWidth, realFrameHeight);
            // The field is set before start, so releaseRecorder can still free the recorder if
            // start throws.
            this.recorder = recorder;
            recorder.start();
            // The recorder's surface is usable only after prepare. releaseOnClose is false because
            // the surface belongs to the recorder, which releaseRecorder frees.
            return new SurfaceOutput(sink, this.recorder.getSurface(), false);
        } catch (IOException e) {
            throw e;
        }
    }

    private
    class AreaComparator implements Comparator {
        @Override
        public int compare(Object first, Object second) {
            return compareArea((Size) first, (Size) second);
        }

        public int compareArea(android.util.Size first, android.util.Size second) {
            // The areas are multiplied as long so large sizes cannot overflow int; signum turns
            // the difference into -1, 0 or 1.
            return Long.signum((long) first.getWidth() * first.getHeight() - (long) second.getWidth() * second.getHeight());
        }
    }
}
