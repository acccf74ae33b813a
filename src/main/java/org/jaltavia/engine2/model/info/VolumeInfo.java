/*
 * One user's voice volume, paired with that user's id.
 */
package org.jaltavia.engine2.model.info;

/**
 * One user's voice volume (0-100).
 */
public class VolumeInfo {
    public String userId;
    public int volume;

    public VolumeInfo(String userId, int volume) {
        this.userId = userId;
        this.volume = volume;
    }
}
