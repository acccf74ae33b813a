/*
 * Applies the render mode to the surface's size when it runs on the handler thread. Fit mode makes
 * the surface the largest centred area with the video's aspect ratio. Fill mode makes it match the
 * parent.
 */
package org.jaltavia.engine;

import android.util.Pair;
import android.view.Gravity;
import android.widget.FrameLayout;

import org.jaltavia.engine2.RtcTypes;

class UpdateLayoutTask implements Runnable {
	final TrtcRenderView renderView;

	UpdateLayoutTask(TrtcRenderView renderView) {
		this.renderView = renderView;
	}

	@Override
	public void run() {
		// The cast assumes the surface sits in a FrameLayout.
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.renderView.surfaceView.getLayoutParams();
		// Null until the surface has layout parameters, such as after being added to a parent.
		// Until then, nothing is changed.
		if (params != null) {
			if (this.renderView.renderMode == RtcTypes.RenderView.BRTCVideoRenderModeFit) {
				Pair<Integer, Integer> size = this.renderView.computeFitSize();
				params.width = size.first;
				params.height = size.second;
				// Centres the smaller surface, leaving bars on the sides that do not fill.
				params.gravity = Gravity.CENTER;
			} else {
				params.width = FrameLayout.LayoutParams.MATCH_PARENT;
				params.height = FrameLayout.LayoutParams.MATCH_PARENT;
			}

			// Setting the parameters again makes the surface request a new layout.
			this.renderView.surfaceView.setLayoutParams(params);
		}
	}
}
