/*
 * Holds a stream's user info, its render view and the last known video size. The size is pushed to
 * the view whichever of the two arrives last.
 */
package org.jaltavia.engine;

import org.jaltavia.engine2.model.info.UserInfo;

public class StreamHolder {
	private TrtcRenderView renderView;
	private UserInfo streamInfo;
	private int videoWidth = 0;
	private int videoHeight = 0;

	StreamHolder(String streamId) {
		this.streamInfo = new UserInfo(streamId, streamId);
	}

	UserInfo getStreamInfo() {
		return this.streamInfo;
	}

	public void setRenderView(TrtcRenderView renderView) {
		this.renderView = renderView;
		// A zero width or height means no size has arrived yet, so nothing is pushed.
		if (renderView != null && this.videoWidth != 0 && this.videoHeight != 0) {
			this.renderView.updateVideoSize(this.videoWidth, this.videoHeight);
		}

	}

	public void setVideoSize(int width, int height) {
		this.videoWidth = width;
		this.videoHeight = height;
		if (this.renderView != null) {
			this.renderView.updateVideoSize(this.videoWidth, this.videoHeight);
		}

	}
}
