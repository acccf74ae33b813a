package com.baijiayun.videoplayer.ui.component;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.baijiayun.videoplayer.player.PlayerStatus;
import com.baijiayun.videoplayer.ui.R;

import java.util.Locale;

/**
 * The player's controls: play/pause, a progress bar that seeks with the played and total time, back
 * (-80007: the screen leaves full screen, else closes) and full screen (-80006: the screen turns).
 * The play state comes as event -99031, the played and total seconds as -99019 (int_arg1,
 * int_arg2). The controls hide while the screen lock (-80016) is on.
 */
public class ControllerComponent extends BaseComponent {

    private ImageView playView;
    private TextView currentTimeView;
    private TextView totalTimeView;
    private SeekBar seekBar;
    private boolean seeking;
    private boolean locked;

    public ControllerComponent(Context context) {
        super(context);
    }

    @Override
    protected void setKey() {
        key = "controller_component";
    }

    @Override
    protected View onCreateComponentView(Context context) {
        return View.inflate(context, R.layout.bjy_pb_layout_controller_component, null);
    }

    @Override
    protected void onInitView() {
        playView = findViewById(R.id.controller_play);
        currentTimeView = findViewById(R.id.controller_current_time);
        totalTimeView = findViewById(R.id.controller_total_time);
        seekBar = findViewById(R.id.controller_seek_bar);
        playView.setOnClickListener(v -> {
            // Without a player the tap requests play, which does nothing then.
            if (getStateGetter() != null && getStateGetter().isPlaying()) {
                requestPause(null);
            } else {
                requestPlay(null);
            }
        });
        findViewById(R.id.controller_back).setOnClickListener(v -> notifyComponentEvent(-80007, null));
        findViewById(R.id.controller_full_screen).setOnClickListener(v -> notifyComponentEvent(-80006, null));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags update the time text here. The player's updates set bar and text
                // together in onPlayerEvent.
                if (fromUser) {
                    currentTimeView.setText(formatTime(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The seek happens once, on release, to the bar's value in seconds, the same unit
                // as the -99019 values.
                seeking = false;
                if (getStateGetter() != null) {
                    getStateGetter().seek(seekBar.getProgress());
                }
            }
        });
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        if (eventCode == -99031) {
            // Only STATE_STARTED shows as playing. Every other state shows the play state.
            playView.setSelected(bundle.getSerializable("serializable_data") == PlayerStatus.STATE_STARTED);
        } else if (eventCode == -99019 && !seeking) {
            // The bar moves with the player, except while the user drags it.
            seekBar.setMax(bundle.getInt("int_arg2"));
            // Max is set before progress because SeekBar clamps progress to the current max. With
            // an old max of 60, a new progress of 90 of 120 would stop at 60.
            seekBar.setProgress(bundle.getInt("int_arg1"));
            currentTimeView.setText(formatTime(bundle.getInt("int_arg1")));
            totalTimeView.setText(formatTime(bundle.getInt("int_arg2")));
        }
    }

    @Override
    public void onComponentEvent(int eventCode, Bundle bundle) {
        if (eventCode == -80016) {
            // The lock tells each change of its state; locked, no control can be reached.
            locked = !locked;
            setComponentVisibility(locked ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Same format as VideoPlayActivity.formatTime: 125 gives "02:05".
     */
    private static String formatTime(int seconds) {
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
