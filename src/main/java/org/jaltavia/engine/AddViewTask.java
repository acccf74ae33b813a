/*
 * Runnable that adds the render view's surface view to that render view's container.
 */
package org.jaltavia.engine;

class AddViewTask implements Runnable {
	final TrtcRenderView renderView;

	AddViewTask(TrtcRenderView renderView) {
		this.renderView = renderView;
	}

	@Override
	public void run() {
		this.renderView.container.addView(this.renderView.surfaceView);
	}
}
