package com.baijiayun.videoplayer.render;

import android.content.Context;

import com.baijiayun.videoplayer.player.IPlayer;

/**
 * The SurfaceView render of the engine that draws straight into a view (BjyPlayer).
 */
public class BJYRenderSurfaceView extends RenderSurfaceView {
    public BJYRenderSurfaceView(Context context) {
        super(context);
    }

    /**
     * Hands over the view itself, not its SurfaceHolder, for the engine that draws into views.
     */
    public void bindPlayer(IPlayer player) {
        player.setDisplayForBJYMediaPlayer(this);
    }
}
