package org.jaltavia.engine;

import android.util.Pair;
import android.widget.FrameLayout;

import org.jaltavia.sdk.BrtcDef;

class UpdateLayoutTask implements Runnable {
	final TrtcRenderView renderView;

	UpdateLayoutTask(TrtcRenderView renderView) {
		this.renderView = renderView;
	}

	@Override
	public void run() {
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.renderView.surfaceView.getLayoutParams();
		if (params != null) {
			if (this.renderView.renderMode == BrtcDef.RenderView.BRTCVideoRenderModeFit) {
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
