package com.baijiayun.bjyrtcengine.iPlayer;

import android.content.Context;
import android.view.SurfaceView;

/**
 * The surface an RTMP stream is drawn on.
 */
public class SurfaceRenderView extends SurfaceView {
    /**
     * Adds nothing to SurfaceView; it draws like a plain one.
     */
    public SurfaceRenderView(Context context) {
        super(context);
    }
}
