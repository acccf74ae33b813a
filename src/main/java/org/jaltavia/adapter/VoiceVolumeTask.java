/*
 * Runnable that stores the caller's list reference and a total volume. Changes made to that list
 * before run executes show up in what owner.listener.onUserVoiceVolume receives.
 */
package org.jaltavia.adapter;

import java.util.ArrayList;

class VoiceVolumeTask implements Runnable {

    final HandlerEventListener owner;
    final ArrayList volumes;
    final int totalVolume;

    VoiceVolumeTask(HandlerEventListener owner_, ArrayList v_, int tv_) {
        owner = owner_;
        volumes = v_;
        totalVolume = tv_;
    }

    @Override
    public void run() {
        owner.listener.onUserVoiceVolume(volumes, totalVolume);
    }
}
