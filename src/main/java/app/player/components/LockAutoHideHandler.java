/*
 * Main-looper handler that receives the lock component's delayed auto-hide message and fades the
 * lock icon out when it arrives.
 */
package app.player.components;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class LockAutoHideHandler extends Handler {
    final LockComponent owner;


    LockAutoHideHandler(LockComponent owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // auto-hide message scheduled by LockComponent
        if (msg.what == LockComponent.HIDE_DELAY_MESSAGE) {
            owner.setControlsVisible(false);
        }
    }
}
