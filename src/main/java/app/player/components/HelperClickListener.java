/*
 * Click handler for the helper tips view: a tap dismisses the tips and asks playback to resume.
 */
package app.player.components;

import android.view.View;

class HelperClickListener implements View.OnClickListener {
    final HelperComponent owner;

    HelperClickListener(HelperComponent owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.setShown(false);
        owner.requestResume(null);
    }
}
