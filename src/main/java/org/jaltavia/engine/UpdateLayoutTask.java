package org.jaltavia.engine;

import android.util.Pair;
import android.widget.FrameLayout;

import org.jaltavia.engine2.RtcTypes;

class UpdateLayoutTask implements Runnable {
	final TrtcRenderView renderView;

	UpdateLayoutTask(TrtcRenderView renderView) {
		this.renderView = renderView;
	}

	@Override
	public void run() {
		// Does nothing while the surface has no layout params.
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.renderView.surfaceView.getLayoutParams();
		if (params != null) {
			// Fit sizes the surface to the fitted video and centers it, since 17 is
			// Gravity.CENTER. Other modes use -1, which is MATCH_PARENT, to fill the container.
			if (this.renderView.renderMode == RtcTypes.RenderView.BRTCVideoRenderModeFit) {
				Pair<Integer, Integer> size = this.renderView.computeFitSize();
				params.width = (Integer) size.first;
				params.height = (Integer) size.second;
				params.gravity = 17;
			} else {
				params.width = -1;
				params.height = -1;
			}

			this.renderView.surfaceView.setLayoutParams(params);
		}
	}
}
