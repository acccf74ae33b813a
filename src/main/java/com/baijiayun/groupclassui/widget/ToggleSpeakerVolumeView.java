/*
 * A seek bar that sets the device's voice-call stream volume and reports each change made by the
 * user. The bar runs from 0 to max minus min, so a progress value is an offset above the stream's
 * lowest volume. Each change made by the user is written to the device and then passed to the
 * listener with the stream's range.
 */
package com.baijiayun.groupclassui.widget;

import android.content.Context;
import android.media.AudioManager;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * A slider for the device's volume (the stream the room plays on); each change is set on the
 * device and told to the listener with the volume's range.
 */
public class ToggleSpeakerVolumeView extends AppCompatSeekBar {
    /**
     * Every read and write goes to this one stream, so the bar's range and its position both come
     * from it.
     */
    private static final int STREAM = AudioManager.STREAM_VOICE_CALL;
    private OnVolumeChangeListener listener;

    public ToggleSpeakerVolumeView(Context context) {
        super(context);
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int min = minVolume(audioManager);
        // Shifting by the minimum lets the bar start at 0. For example, with min 1 and max 7 the
        // bar gets max 6, and a device volume of 4 shows as progress 3.
        setMax(audioManager.getStreamMaxVolume(STREAM) - min);
        setProgress(audioManager.getStreamVolume(STREAM) - min);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Programmatic setProgress calls also arrive here. Skipping them means only a drag
                // writes to the device.
                if (!fromUser) {
                    return;
                }
                int volume = progress + min;
                // Flags 0 sets the volume without showing the system volume panel.
                audioManager.setStreamVolume(STREAM, volume, 0);
                if (listener != null) {
                    listener.onVolumeChange(volume, min, audioManager.getStreamMaxVolume(STREAM));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    private static int minVolume(AudioManager audioManager) {
        // getStreamMinVolume exists only from API 28 (P). Older devices use 0 as the floor.
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P ? audioManager.getStreamMinVolume(STREAM) : 0;
    }

    public void setListener(OnVolumeChangeListener listener) {
        this.listener = listener;
    }

    public interface OnVolumeChangeListener {
        void onVolumeChange(int deviceVolume, int minimumVolume, int maximumVolume);
    }
}
