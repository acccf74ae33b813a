/*
 * Lets the user hear a calendar entry's reference audio and record their own reading with a
 * press-and-hold button, then uploads that recording. The caller's extras supply the text shown,
 * the reference audio address and the entry id. A long press stops playback, shows the recording
 * tip and starts the shared AudioManager recorder, which feeds the amplitude meter. Dragging off
 * the button switches the tip to its cancel state, and releasing either finishes and uploads or
 * discards. The presenter reports success through finishWithSuccess, which returns the entry id to
 * the caller as RESULT_OK.
 */
package com.baijiayun.weilin.module_hawkeye.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.baijiayun.basic.activity.MvpActivity;
import com.baijiayun.basic.widget.TopBarView;
import com.baijiayun.weilin.module_hawkeye.R;
import com.baijiayun.weilin.module_hawkeye.contact.CalendarRecordContact;
import com.baijiayun.weilin.module_hawkeye.presenter.CalendarRecordPresenter;
import com.baijiayun.weilin.module_hawkeye.widget.LongPressRecordView;
import com.baijiayun.weilin.module_hawkeye.widget.VoiceAmplitudeView;
import com.nj.baijiayun.logger.log.Logger;

import io.reactivex.disposables.Disposable;

import java.io.File;

import www.baijiayun.module_common.audioplayer.AudioManager;
import www.baijiayun.module_common.audioplayer.AudioPlayer;
import www.baijiayun.module_common.audioplayer.AudioRecorder;

public class CalendarRecordActivity extends MvpActivity<CalendarRecordContact.ICalendarRecordPresenter> implements CalendarRecordContact.ICalendarRecordView {

    private TopBarView topBarView;
    private TextView audioContentTv;
    private LongPressRecordView recordIv;
    private TextView recordTipTv;
    private ImageView audioIv;
    private TextView audioTipTv;
    private String audioUrl;
    private View recordView;
    private VoiceAmplitudeView voiceAmplitudeView;
    private View recordTipBg;
    private TextView recordActionTipTv;
    private ImageView cancelIv;
    private ImageView recordTipIv;
    private boolean isRecording = false;
    private Disposable disposable;
    /**
     * Set when recording finishes and passed to the presenter for upload.
     */
    private File file;
    /**
     * Wall-clock time of the long press, used to work out the recording length when the button is
     * released.
     */
    private long startTime;
    private String audioContent;
    private Group groupRecordTip;
    private Group groupRecordTipNormal;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.hawkeye_activity_calendar_record);
        topBarView = findViewById(R.id.top_bar_view);
        audioContentTv = findViewById(R.id.tv_audio_content);
        recordIv = findViewById(R.id.iv_record);
        recordTipTv = findViewById(R.id.tv_record_tip);
        audioIv = findViewById(R.id.iv_audio);
        audioTipTv = findViewById(R.id.tv_audio_tip);
        recordView = findViewById(R.id.record_view);
        recordTipBg = findViewById(R.id.record_tip_bg);
        recordActionTipTv = findViewById(R.id.tv_record_action_tip);
        cancelIv = findViewById(R.id.iv_cancel);
        recordTipIv = findViewById(R.id.iv_record_tip);
        voiceAmplitudeView = findViewById(R.id.voice_amplitude_view);
        groupRecordTip = findViewById(R.id.group_record_tip);
        groupRecordTipNormal = findViewById(R.id.group_record_tip_normal);
        // The cast needs the layout's image on iv_audio to be an AnimationDrawable; the play-state
        // listener starts and stops it.
        drawable= (AnimationDrawable) audioIv.getDrawable();
    }

    @Override
    protected CalendarRecordContact.ICalendarRecordPresenter onCreatePresenter() {
        return new CalendarRecordPresenter(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        audioContent = getIntent().getStringExtra("audioContent");
        audioUrl = getIntent().getStringExtra("audioUrl");
        audioContentTv.setText(audioContent);
    }

    @Override
    protected void registerListener() {
        audioIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the reference icon toggles playback of the entry's audio.
                AudioManager.getInstance().playOrStop(audioUrl, CalendarRecordActivity.this);
            }
        });
        // This replaces the list screen's listener on the shared manager; that screen sets its own
        // listener again in onResume after this one finishes.
        AudioManager.getInstance().setOnPlayStateListener(new AudioPlayer.PlayStateListener() {
            @Override
            public void onPlayStateChanged(String playId, boolean isPlaying) {
                if(isPlaying){
                    drawable.start();
                }else {
                    drawable.stop();
                }
            }
        });
        recordIv.setListener(new LongPressRecordView.OnGestureListener() {
            @Override
            public void actionUp(boolean isInView) {
                Logger.logDebug("actionUp");
                // isInView is true when the finger is lifted over the button, which keeps the
                // recording; lifting elsewhere discards it.
                if (isInView) {
                    try {
                        file = AudioManager.getInstance().finishRecord();
                    } catch (Exception e) {
                        Logger.logError(e.getMessage());
                        // If finishing fails nothing is uploaded; the tip view is hidden and the user is told.
                        hideRecordTipView();
                        showToastMsg("录音失败");
                        return;
                    }
                    // The entry id defaults to 0 if the caller sent none.
                    int id = getIntent().getIntExtra("calendarId",0);
                    // Adding 500 before dividing rounds to the nearest second: 2600 ms gives 3 and
                    // 2400 ms gives 2.
                    mPresenter.uploadRecord(file,String.valueOf(id),(int)((System.currentTimeMillis()-startTime+500)/1000));

                } else {
                    AudioManager.getInstance().cancelRecord();
                }
                // Reached after both keeping and discarding; the failure path has already hidden
                // the tip and returned.
                hideRecordTipView();
            }

            @Override
            public void areaChanged(boolean isInView) {
                Logger.logDebug("isInView" + isInView);
                changeTipView(isInView);
            }

            @Override
            public void longClick() {
                Logger.logDebug("longClick");
                // Stops the reference clip before recording starts.
                AudioManager.getInstance().stop();
                showRecordTipView();
                // Taken before startRecord, so the duration counts from the press.
                startTime = System.currentTimeMillis();
                AudioManager.getInstance().startRecord(CalendarRecordActivity.this, new AudioRecorder.AmplitudeListener() {
                    @Override
                    public void amplitudeUpdate(int amplitude) {
                        Logger.logDebug("amplitude" + amplitude);
                        voiceAmplitudeView.setAmplitude(amplitude);
                    }
                });
            }
        });
        topBarView.setListener(new TopBarView.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String tag) {
                if(action == 2){
                    onBackPressed();
                }
            }
        });
    }
    /**
     * The tip always opens in the inside-the-button state, because the press starts on the button.
     */
    private void showRecordTipView() {
        groupRecordTip.setVisibility(View.VISIBLE);
        changeTipView(true);
    }

    private void hideRecordTipView() {
        groupRecordTip.setVisibility(View.GONE);
        groupRecordTipNormal.setVisibility(View.GONE);
        cancelIv.setVisibility(View.GONE);
    }

    @Override
    public void finishWithSuccess() {
        closeLoadV();
        showToastMsg("跟读成功");
        Intent intent = new Intent();
        // The list screen reads this id in onActivityResult to mark the entry read and load its
        // recordings.
        intent.putExtra("id",getIntent().getIntExtra("calendarId",0));
        setResult(RESULT_OK,intent);
        finish();
    }
    private void changeTipView(boolean isInView){
        // Inside the button the tip says to slide away to cancel; outside it says to release to
        // cancel, and the cancel icon replaces the normal tip.
        recordTipTv.setText(isInView?R.string.hawkeye_fling_to_cancel:R.string.hawkeye_up_to_cancel);
        groupRecordTipNormal.setVisibility(isInView?View.VISIBLE:View.GONE);
        cancelIv.setVisibility(isInView?View.GONE:View.VISIBLE);
        recordTipBg.setEnabled(isInView);
    }
    AnimationDrawable drawable;
    @Override
    public void showLoadVNotCacelable() {
        // Shows a loading dialog with an empty message and false, which the method name ties to a
        // dialog the user cannot dismiss.
        showLoadDiaLog("",false);
    }

    /**
     * Returns the media duration in milliseconds, for example 2500 for a 2.5-second clip. With a
     * null uri no source is set, so reading the metadata either fails or finds nothing, and both
     * give 0.
     */
    public static int getFileDuring(Uri filePath ) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        String time;
        try {
            if (filePath != null) {
                retriever.setDataSource(filePath.toString());
            }
            // 时长以毫秒为单位
            time = retriever
                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } catch (Exception ex) {
            time = null;
        } finally {
            // The retriever is released on every path (release declares IOException on newer SDKs).
            try {
                retriever.release();
            } catch (java.io.IOException e) {
                Logger.logError(e.getMessage());
            }
        }
        // A duration that could not be read counts as 0.
        return time == null ? 0 : Integer.parseInt(time);
    }

    @Override
    protected void onDestroy() {
        // Stops any playing clip so the audio does not outlive the screen.
        AudioManager.getInstance().stop();
        if(disposable!=null){
            disposable.dispose();
        }
        super.onDestroy();
    }
}
