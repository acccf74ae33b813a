/*
 * Adds photo capture and screen recording controls to a sticker AR view built on
 * BaseStickerFragment. A tap on the shot button either takes a photo into a new timestamped file
 * or starts or stops a recording, depending on captureMode; the switch button flips that mode
 * unless a recording runs. The recording flag is set only by recordCallback, registered in onStart
 * and removed in onStop, and its start and finish events start and stop a CountDownTimer driving
 * the progress ring and seconds counter. Results land in the thumbnail, whose taps go to an
 * optional ThumbnailClickListener.
 */
package com.netease.insightar;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.insightar.callback.OnArInsightCaptureFileSavedCallback;
import com.netease.insightar.callback.OnArInsightRecordCallback;
import com.netease.insightar.commonbase.util.FileUtils2;
import com.netease.insightar.commonbase.widgets.customview.CircleImageView;
import com.netease.insightar.commonbase.widgets.customview.RecordingProgressBar;
import com.netease.insightar.entity.ArInsightAlgResult;
import com.netease.insightar.entity.ArInsightRecorderParam;
import com.netease.insightar.entity.ArInsightRenderResult;
import com.netease.insightar.entity.message.IAr3dEventMessage;

import java.io.File;
import java.io.IOException;

public class DefaultInsightStickerFragment extends BaseStickerFragment implements View.OnClickListener,
        OnArInsightCaptureFileSavedCallback {
    /**
     * setRecordingCountTime accepts seconds from 10 to 20 inclusive; anything else falls back to
     * DEFAULT_RECORD_DURATION.
     */
    private static final int MIN_RECORD_SECONDS = 10;
    private static final int MAX_RECORD_SECONDS = 20;
    /**
     * Public pictures folder plus an InsightAR subfolder; the trailing separator lets file names
     * be appended directly.
     */
    private static final String DEFAULT_SAVE_DIR = Environment.getExternalStoragePublicDirectory
            (Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator + "InsightAR" + File.separator;
    /**
     * In milliseconds: 10 seconds plus the same 500 ms that setRecordingCountTime adds.
     */
    private static final int DEFAULT_RECORD_DURATION = 10500;
    private FrameLayout shotLayout;
    private ImageView switchModeView;
    private ImageView takePhotoView;
    private CircleImageView thumbnailView;
    private TextView recordingCounter;
    private RecordingProgressBar recordingProgressBar;
    private CountDownTimer countDownTimer;
    private final String tag = DefaultInsightStickerFragment.class.getSimpleName();
    private boolean recording;
    private ThumbnailClickListener clickListener;
    private int recordDuration = DEFAULT_RECORD_DURATION; // 录制时时长
    private String saveDir = DEFAULT_SAVE_DIR;
    private int captureMode = 2; // 1 拍照，2 录像

    public DefaultInsightStickerFragment() {
    }

    /**
     * Creates the save folder if needed, then an empty jpg named with the current time in
     * milliseconds, and returns its path; it returns null only when file creation throws. A file
     * already present under that name is reused as is.
     */
    private String initStickerManager() {
        if (!FileUtils2.isFileExists(saveDir)) {
            new File(saveDir).mkdirs();
        }
        String picureName = "insight_ar_p" + System.currentTimeMillis() + ".jpg";
        String picturePath = saveDir + picureName;
        if (!FileUtils2.isFileExists(picturePath)) {
            try {
                new File(picturePath).createNewFile();
                return picturePath;
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            return picturePath;
        }
        return null;
    }

    /**
     * Same steps as initStickerManager but for an mp4 recording target; a null return reaches
     * doArStartRecord as the video path.
     */
    private String initMoreStickerView() {
        if (!FileUtils2.isFileExists(saveDir)) {
            new File(saveDir).mkdirs();
        }
        String recordName = "insight_ar_v" + System.currentTimeMillis() + ".mp4";
        String recordPath = saveDir + recordName;
        if (!FileUtils2.isFileExists(recordPath)) {
            try {
                new File(recordPath).createNewFile();
                return recordPath;
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            return recordPath;
        }
        return null;
    }

    /**
     * Reports whether a recording is running, as tracked by recordCallback.
     */
    private boolean initStickerSelectView() {
        return recording;
    }

    /**
     * Flips captureMode between 1 and 2 and swaps both icons to match; any other mode value
     * changes nothing.
     */
    private void initViews() {
        if (captureMode == 1) {
            captureMode = 2;
            switchModeView.setImageDrawable(getContext().getResources().getDrawable(R.drawable
                    .insight_ar_camera_turn_camera));
            takePhotoView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.insight_ar_camera_recording));
        } else if (captureMode == 2) {
            captureMode = 1;
            switchModeView.setImageDrawable(getContext().getResources().getDrawable(R.drawable
                    .insight_ar_camera_turn_recording));
            takePhotoView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.insight_ar_camera_shot));
        }
    }

    public static DefaultInsightStickerFragment newInstance() {
        Bundle args = new Bundle();
        DefaultInsightStickerFragment fragment = new DefaultInsightStickerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getBottomViewXml() {
        return R.layout.insight_ar_sticker_function_control;
    }

    @Override
    protected void initBottomView() {
        shotLayout = (FrameLayout) findViewById(R.id.shot_layout);
        takePhotoView = (ImageView) findViewById(R.id.insight_ar_take_photo_iv);
        switchModeView = (ImageView) findViewById(R.id.insight_ar_switch_take_mode);
        thumbnailView = (CircleImageView) findViewById(R.id.insight_ar_photo_thumbnail_iv);
        recordingCounter = (TextView) findViewById(R.id.insight_ar_recording_counter);
        recordingProgressBar = (RecordingProgressBar) findViewById(R.id.insight_ar_round_recording_bar);
        shotLayout.setOnClickListener(this);
        thumbnailView.setOnClickListener(this);
        switchModeView.setOnClickListener(this);
        // The total length is read from recordDuration once, here, with a tick every 100 ms;
        // onTick reads recordDuration again on each tick.
        countDownTimer = new CountDownTimer(recordDuration, 100) {
            @Override
            public void onFinish() {
                doArStopRecord();
                stopTimer();
                countDownTimer.cancel();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Elapsed time as a percent of the whole: with 10500 ms total and 5250 ms left,
                // (10500 - 5250) * 100 / 10500 = 50, and the counter shows 5250 / 1000 = 5s.
                int secondsFinished = (int) ((recordDuration - millisUntilFinished) * 100 / recordDuration);
                recordingProgressBar.setProgress(secondsFinished);
                recordingCounter.setText((recordDuration - millisUntilFinished) / 1000 + "s");
            }
        };
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.shot_layout){
            if (captureMode == 1) {
                // Photo results come back through this fragment's onCaptureFinish or
                // onCaptureError.
                doArTakePhoto(initStickerManager(), this);
            } else {
                // While recording, a tap stops it and resets the timer UI; otherwise a new mp4
                // path is made and recording starts. The timer itself starts only when
                // recordCallback reports onRecordStart.
                if (initStickerSelectView()) {
                    doArStopRecord();
                    stopTimer();
                } else {
                    String videoPath = initMoreStickerView();
                    doArStartRecord(new ArInsightRecorderParam
                            .Builder()
                            .setVideoSavedPath(videoPath)
                            .setVideoBitRate(16000000)
                            .build());
                }
            }
        } else if (id == R.id.insight_ar_photo_thumbnail_iv) {
            if (clickListener != null) {
                clickListener.onThumbnailClick();
            }
        } else if (id == R.id.insight_ar_switch_take_mode) {
            // Mode switching is ignored during a recording.
            if (initStickerSelectView()) {
                return;
            }
            initViews();
        }
    }

    @Override
    public void onArRenderResult(ArInsightRenderResult arInsightRenderResult) {
        Log.e(tag, "ArInsightRenderResult: " + arInsightRenderResult.getErrorCode() + " - " + arInsightRenderResult
                .getExceptionMessage());
        // Every code is logged above; only 24 and 25 also get a toast.
        switch (arInsightRenderResult.getErrorCode()) {
            case 24:
                Toast.makeText(getActivity(), "需要升级客户端", Toast.LENGTH_SHORT).show();
                break;
            case 25:
                Toast.makeText(getActivity(), "内容版本过旧", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onArEngineResult(ArInsightAlgResult arInsightAlgResult) {

    }

    @Override
    public void on3dEventMessage(IAr3dEventMessage ar3dEventMessage) {
    }

    @Override
    public void onMoreItemClicked() {

    }

    @Override
    public void onCaptureFinish(String savePath, final Bitmap thumbnailBitmap) {
        // A missing thumbnail is reported as a failure, and the previous thumbnail stays.
        if (thumbnailBitmap == null) {
            showToast("拍照缩略图片渲染失败");
            return;
        }
        showToast("拍照成功");
        thumbnailView.setImageBitmap(thumbnailBitmap);
    }

    @Override
    public void onCaptureError(String errorMessage) {
        showToast("拍照失败: " + errorMessage);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears the flag, unregisters the record callback and resets the timer UI, so a
        // recording's later events are no longer handled here.
        recording = false;
        unRegisterArRecordListener(recordCallback);
        stopTimer();
    }

    /**
     * Keeps the recording flag and timer in step with the recorder: start sets the flag and starts
     * the timer, error clears the flag, and finish clears it, resets the timer UI and shows the
     * thumbnail.
     */
    private OnArInsightRecordCallback recordCallback = new OnArInsightRecordCallback() {
        @Override
        public void onRecordStart() {
            recording = true;
            startTimer();
        }

        @Override
        public void onRecordError(String errorMessage) {
            recording = false;
            showToast("录屏失败： " + errorMessage);
        }

        @Override
        public void onRecordFinish(String savePath, final Bitmap thumbnailBitmap) {
            recording = false;
            stopTimer();
            if (thumbnailBitmap == null) {
                showToast("录屏缩略图片渲染失败");
                return;
            }
            showToast("保存成功");
            thumbnailView.setImageBitmap(thumbnailBitmap);
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        // The built-in recording counter is hidden so only this fragment's counter shows.
        getInsightArView().hideDefaultRecordingCounter();
        registerArRecordListener(recordCallback);
    }

    /**
     * Example: 15 gives 15 * 1000 + 500 = 15500 ms; 5 or 25 gives the default 10500 ms.
     */
    public void setRecordingCountTime(int seconds) {
        if (seconds < MIN_RECORD_SECONDS || seconds > MAX_RECORD_SECONDS) {
            recordDuration = DEFAULT_RECORD_DURATION;
        } else {
            recordDuration = seconds * 1000 + 500;
        }
    }

    /**
     * Shows the progress ring and counter, hides the shot icon and sticker selector, then starts
     * the countdown.
     */
    public void startTimer() {
        recordingProgressBar.setVisibility(View.VISIBLE);
        takePhotoView.setVisibility(View.INVISIBLE);
        setStickerSelectViewVisibility(false);
        countDownTimer.start();
        recordingCounter.setVisibility(View.VISIBLE);
    }

    /**
     * Reverses startTimer and resets the counter text to 0s; it runs on stop taps, in onStop, when
     * the timer finishes and when recordCallback reports a finish.
     */
    public void stopTimer() {
        takePhotoView.setVisibility(View.VISIBLE);
        recordingProgressBar.setVisibility(View.INVISIBLE);
        setStickerSelectViewVisibility(true);
        countDownTimer.cancel();
        recordingCounter.setVisibility(View.INVISIBLE);
        recordingCounter.setText("0s");
    }

    /**
     * Callback for taps on the thumbnail; with none set, taps do nothing.
     */
    public interface ThumbnailClickListener {
        void onThumbnailClick();
    }

    public void setClickListener(ThumbnailClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
