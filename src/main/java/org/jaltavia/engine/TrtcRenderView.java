/*
 * Shows video from the media SDK in an Android FrameLayout. It wraps a SurfaceView in a
 * TXCloudVideoView and maps the engine's mirror and render modes onto it. It also resizes the
 * surface whenever the mode, the video size or the container changes. All layout changes are
 * posted to the inherited handler, so they run on that handler's thread.
 */
package org.jaltavia.engine;

import android.content.Context;
import android.util.Log;
import android.util.Pair;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloudDef;

import org.jaltavia.engine2.RtcTypes;
import org.jaltavia.engine2.VideoViewHolder;

class TrtcRenderView extends VideoViewHolder {
	FrameLayout container;
	SurfaceView surfaceView;
	/**
	 * Zero until updateVideoSize is called. While either value is zero, computeFitSize falls back
	 * to the full container size.
	 */
	private int videoWidth;
	private int videoHeight;

	TrtcRenderView(Context context) {
		super(context);
	}

	final void updateLayout() {
		// Posts the work instead of running it, so it is safe to call from any thread. The size is
		// read only when the task runs.
		this.handler.post(new UpdateLayoutTask(this));
	}

	// Largest size with the video's aspect ratio that fits into the container.
	final Pair<Integer, Integer> computeFitSize() {
		// Scales by the smaller of the two ratios, and the int cast rounds down. For example, a
		// 1080x1920 container and 640x480 video give rw=1.6875 and rh=4.0. So r=1.6875, and the
		// size is 1080x810.
		if (this.videoWidth != 0 && this.videoHeight != 0) {
			int viewWidth = this.container.getWidth();
			int viewHeight = this.container.getHeight();
			float rw = 1.0F * (float) viewWidth / (float) this.videoWidth;
			float rh = 1.0F * (float) viewHeight / (float) this.videoHeight;
			float r = Math.min(rw, rh);
			int nw = (int) ((float) this.videoWidth * r);
			int nh = (int) ((float) this.videoHeight * r);
			return new Pair(nw, nh);
		} else {
			// Video size not yet known: the surface fills the whole container.
			return new Pair(this.container.getWidth(), this.container.getHeight());
		}
	}


	@Override
	public void setMirrorMode(RtcTypes.VideoView mirror) {
		TXCloudVideoView renderView = (TXCloudVideoView) this.view;
		Log.i("mirror", "mirror: " + mirror);
		switch (mirror) {
			case BRTCVideoMirrorModeEnabled:
				renderView.setMirror(true);
				break;
			case BRTCVideoMirrorModeDisabled:
				renderView.setMirror(false);
				break;
			// Any mode other than enabled turns mirroring off.
			default:
				renderView.setMirror(false);
				break;
		}
	}

	@Override
	protected void initView() {
		this.surfaceView = new SurfaceView(this.context);
		// The SurfaceView is kept in its own field so UpdateLayoutTask can change its layout
		// parameters later.
		this.view = new TXCloudVideoView(this.surfaceView);
		this.setMirrorMode(this.mirrorMode);
		this.setRenderMode(this.renderMode);
	}

	@Override
	public void setRenderMode(RtcTypes.RenderView mode) {
		// Stored before it is applied, because UpdateLayoutTask reads renderMode to choose between
		// fit and fill sizing.
		this.renderMode = mode;
		TXCloudVideoView renderView = (TXCloudVideoView) this.view;
		switch (mode) {
			case BRTCVideoRenderModeFill:
				renderView.setRenderMode(TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL);
				break;
			case BRTCVideoRenderModeFit:
			// Every mode other than fill is shown as fit.
			default:
				renderView.setRenderMode(TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT);
				break;
		}


		// Fit and fill size the surface differently, so each mode change triggers a new layout.
		this.updateLayout();
	}

	@Override
	public void setMuted(boolean onTop) {
		this.handler.post(new ShowOnTopTask(this, onTop));
	}

	void attachContainer(View view) {
		// The view must be a FrameLayout, or this cast throws ClassCastException.
		this.container = (FrameLayout) view;
		this.handler.post(new AddViewTask(this));
		this.container.addOnLayoutChangeListener(new LayoutChangeListener(this));
	}

	void updateVideoSize(int videoWidth, int videoHeight) {
		int lastVideoWidth = this.videoWidth;
		int lastVideoHeight = this.videoHeight;
		this.videoWidth = videoWidth;
		this.videoHeight = videoHeight;
		// Relayout only when the size changes. Repeated frames of the same size post no task.
		if (lastVideoWidth != this.videoWidth || lastVideoHeight != this.videoHeight) {
			this.updateLayout();
		}

	}
}
