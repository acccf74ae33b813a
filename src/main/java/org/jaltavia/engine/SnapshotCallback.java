/*
 * Forwards a completed snapshot bitmap, together with the originating task's user id, to that
 * task's callback.
 */
package org.jaltavia.engine;

import android.graphics.Bitmap;

import com.tencent.trtc.TRTCCloudListener;

class SnapshotCallback implements TRTCCloudListener.TRTCSnapshotListener {
	final SnapshotTask task;

	SnapshotCallback(SnapshotTask task) {
		this.task = task;
	}

	@Override
	public void onSnapshotComplete(Bitmap bitmap) {
		this.task.callback.onSnapshot(this.task.userId, bitmap);
	}
}
