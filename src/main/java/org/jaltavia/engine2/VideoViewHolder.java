/*
 * Base for a view that shows video. The constructor stores the context, builds a Handler on the
 * main looper and sets mirroring off with Fit rendering, then calls the subclass's initView.
 * Subclasses implement the mirror, render and mute setters; the getters return the stored fields.
 */
package org.jaltavia.engine2;

import android.content.Context;
import android.os.Handler;
import android.view.View;

public abstract class VideoViewHolder {
    public View view;
    protected Context context;
    protected Handler handler; // 主线程handler

    protected RtcTypes.VideoView mirrorMode;
    public RtcTypes.RenderView renderMode;

    protected abstract void initView();

    public VideoViewHolder(Context context) {
        this.context = context;
        handler = new Handler(context.getMainLooper());
        mirrorMode = RtcTypes.VideoView.BRTCVideoMirrorModeDisabled;
        renderMode = RtcTypes.RenderView.BRTCVideoRenderModeFit;
        // Runs while the superclass constructor is still executing, so subclass field initializers
        // have not run yet and initView must not rely on them.
        initView();
    }

    /**
     * 该接口用于设置画面是否开启镜像
     */
    public abstract void setMirrorMode(RtcTypes.VideoView mirrorMode);

    public RtcTypes.VideoView getMirrorMode() {
        return mirrorMode;
    }

    /**
     * 该接口用于设置画面渲染模式
     */
    public abstract void setRenderMode(RtcTypes.RenderView renderMode);

    public RtcTypes.RenderView getRenderMode() {
        return renderMode;
    }

    /**
     * 该接口用于设置静音模式
     */
    public abstract void setMuted(boolean mute);

    // 返回承载画面的 view
    public View getView() {
        return view;
    }
}
