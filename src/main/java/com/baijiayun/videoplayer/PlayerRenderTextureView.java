package com.baijiayun.videoplayer;

import android.content.Context;

import com.baijiayun.videoplayer.player.IPlayer;
import com.baijiayun.videoplayer.render.RenderTextureView;

/**
 * The TextureView render of the engine that draws straight into a view (BjyPlayer).
 */
public class PlayerRenderTextureView extends RenderTextureView {
    public PlayerRenderTextureView(Context context) {
        super(context);
    }

    /**
     * The player draws into this view. The player must not be null.
     */
    public void bindPlayer(IPlayer player) {
        player.setDisplayForBJYMediaPlayer(this);
    }
}
