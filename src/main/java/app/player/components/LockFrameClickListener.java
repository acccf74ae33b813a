/*
 * Click handler for the lock frame that toggles the lock icon's visibility through the owning
 * component.
 */
package app.player.components;

import android.view.View;

class LockFrameClickListener implements View.OnClickListener {
    final LockComponent owner;


    LockFrameClickListener(LockComponent owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.toggleControls();
    }
}
