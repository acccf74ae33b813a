// Stand-in for Tencent TRTC's TXCloudVideoView (TRTC is not served): the view a stream is drawn in,
// holding the surface it draws on, mirror and render mode.
package com.tencent.rtmp.ui;

import android.view.SurfaceView;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    private final SurfaceView surfaceView;
    private boolean mirror;
    private int renderMode;

    public TXCloudVideoView(SurfaceView surfaceView) {
        super(surfaceView.getContext());
        this.surfaceView = surfaceView;
    }

    /** The surface the stream is drawn on. */
    public SurfaceView getSurfaceView() {
        return surfaceView;
    }

    public void setMirror(boolean mirror) {
        // Only stored, since nothing is drawn here.
        this.mirror = mirror;
    }

    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }
}
