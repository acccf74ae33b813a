/*
 * Records or clears the owner's screen-share profile. When enabled, the given profile is stored in
 * screenStream; when disabled, screenStream becomes null and the profile passed in is ignored. No
 * controller call is made.
 */
package org.jaltavia.engine;

import org.jaltavia.engine2.model.param.OptionsInfo;

class ScreenProfileTask implements Runnable {
    final TrtcEngine owner;
    final boolean enable;
    final OptionsInfo profile;

    ScreenProfileTask(TrtcEngine owner, boolean enable, OptionsInfo profile) {
        this.owner = owner;
        this.enable = enable;
        this.profile = profile;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (enable) {
            owner.screenStream = profile;
        } else {
            owner.screenStream = null;
        }
    }
}
