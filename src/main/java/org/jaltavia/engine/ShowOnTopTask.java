/*
 * Runnable that sets the surface view's media-overlay z-order and attaches the surface view to its
 * container again.
 */
package org.jaltavia.engine;

class ShowOnTopTask implements Runnable {
	final TrtcRenderView renderView;
	final boolean onTop;

	ShowOnTopTask(TrtcRenderView renderView, boolean onTop) {
		this.renderView = renderView;
		this.onTop = onTop;
	}

	@Override
	public void run() {
		this.renderView.surfaceView.setZOrderMediaOverlay(this.onTop);
		// Android applies a SurfaceView's z-order on attach, so the view is removed and re-added
		// with its existing layout params.
		this.renderView.container.removeAllViews();
		this.renderView.container.addView(this.renderView.surfaceView, this.renderView.surfaceView.getLayoutParams());
	}
}
