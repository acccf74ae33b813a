// Stand-in for the imuxuan floatingview fork (not served): the audio window, a play/pause toggle
// and a close button.
package com.imuxuan.floatingview;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class AudioFloatingView extends FloatingMagnetView {

    public interface OnPlayClickListener {
        /** play: the state the user asks for (true play, false pause). */
        void onPlayClick(boolean play);
    }

    private final Button playButton;
    private final Button closeButton;
    private boolean playing = true;

    public AudioFloatingView(Context context) {
        super(context);
        LinearLayout row = new LinearLayout(context);
        playButton = new Button(context);
        playButton.setText("暂停");
        closeButton = new Button(context);
        closeButton.setText("关闭");
        row.addView(playButton);
        row.addView(closeButton);
        addView(row);
    }

    public void setOnCloseClickListener(View.OnClickListener listener) {
        closeButton.setOnClickListener(listener);
    }

    public void setOnPlayClickListener(OnPlayClickListener listener) {
        playButton.setOnClickListener(v -> {
            playing = !playing;
            playButton.setText(playing ? "暂停" : "播放");
            listener.onPlayClick(playing);
        });
    }
}
