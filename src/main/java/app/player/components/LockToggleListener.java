/*
 * Click handler for the lock icon: it flips the frame's locked state, sends event -80016 to other
 * components and swaps the icon image.
 */
package app.player.components;

import android.view.View;

import com.nj.baijiayun.videoplayer.ui.R;

class LockToggleListener implements View.OnClickListener {
    final LockComponent owner;


    LockToggleListener(LockComponent owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {


        boolean isLocked = owner.lockLayout.isLocked();
        owner.lockLayout.setLocked(!isLocked);
        owner.notifyComponentEvent(-80016, null);
        // Picked from the state before the flip: unlocking shows ic_video_lock, locking shows
        // ic_video_unlock.
        owner.lockIcon.setImageResource(isLocked ? R.drawable.ic_video_lock : R.drawable.ic_video_unlock);
    }
}
