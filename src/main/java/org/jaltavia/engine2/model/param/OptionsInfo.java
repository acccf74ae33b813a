/*
 * Video encoder settings. A new instance already holds 640x480 at 15 fps and 300 kbps, in portrait
 * with the BASELINE profile, so callers change only what differs.
 */
package org.jaltavia.engine2.model.param;

/**
 * Video encoder settings: resolution, frame rate, bitrate (kbps), orientation and profile.
 */
public class OptionsInfo {
    public Resolution resolution = new Resolution();
    public int frameRate = 15;
    public int bitRate = 300;
    public Orientation orientation = Orientation.ORIENTATION_MODE_PORTRAIT;
    public Profile profile = Profile.BASELINE;

    public static class Resolution {
        public int width = 640;
        public int height = 480;
    }

    public enum Orientation {
        ORIENTATION_MODE_PORTRAIT,
        ORIENTATION_MODE_LANDSACPE
    }

    public enum Profile {
        BASELINE
    }
}
