/*
 * VideoViewHolder whose own view is an empty FrameLayout that fills its parent and centres its
 * content. It records the mirror, render and mute settings and forwards each change to an optional
 * delegate holder. setDelegate replays all three stored values onto the newly attached holder, so
 * the settings can be made before or after a delegate is attached.
 */
package org.jaltavia.adapter;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import org.jaltavia.engine2.VideoViewHolder;
import org.jaltavia.engine2.RtcTypes;

public class DelegatingSession extends VideoViewHolder {

    /**
     * Stays null until setDelegate is called; each setter still records its value while this is
     * null.
     */
    private VideoViewHolder delegate = null;
    /**
     * Defaults to false, so a delegate attached before any setMuted call is set to unmuted.
     */
    private boolean pendingMute = false;

    DelegatingSession(Context c) {
        super(c);
    }

    @Override
    public void setMirrorMode(RtcTypes.VideoView videoView_) {
        this.mirrorMode = videoView_;
        if (delegate != null) {
            delegate.setMirrorMode(videoView_);
        }
    }

    @Override
    protected void initView() {
        view = new FrameLayout(context);
        view.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
                Gravity.CENTER));
    }

    public VideoViewHolder getDelegate() {
        return delegate;
    }

    public Context getContext() {
        return this.context;
    }

    @Override
    public void setRenderMode(RtcTypes.RenderView renderView_) {
        this.renderMode = renderView_;
        if (delegate != null) {
            delegate.setRenderMode(renderView_);
        }
    }

    /**
     * The mute value is always remembered, like the views, so a delegate attached later gets the
     * last one.
     */
    @Override
    public void setMuted(boolean muted_) {
        pendingMute = muted_;
        if (delegate != null) {
            delegate.setMuted(muted_);
        }
    }

    public void setDelegate(VideoViewHolder s_) {
        this.delegate = s_;

        // Passing null only detaches the delegate; nothing is replayed, and the old delegate keeps
        // whatever settings it last received.
        if (s_ == null) {
            return;
        }

        s_.setMirrorMode(mirrorMode);
        s_.setRenderMode(renderMode);
        s_.setMuted(pendingMute);
    }
}
