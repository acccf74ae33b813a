package com.baijiayun.bjyrtcsdk;

/**
 * One video encoder preset: a name, a capture resolution, a frame rate and a bitrate (kbps).
 */
public class VideoBaseProps {
    public String name;
    /**
     * Shared with getVideoProp, so changing width or height here changes which request finds this
     * preset.
     */
    public VideoResolution resolution;
    public int frameRate;
    /**
     * Holds the maximum bitrate given to updateVideoPropByName.
     */
    public int bitRate;

    public VideoBaseProps(String name, VideoResolution resolution, int frameRate, int bitRate) {
        this.name = name;
        this.resolution = resolution;
        this.frameRate = frameRate;
        this.bitRate = bitRate;
    }

    /**
     * Pushes frameRate and bitRate into the engine's own config; presets without one have nothing
     * to push.
     */
    public void updateProps() {
    }

    public static class VideoResolution {
        public int width;
        public int height;

        public VideoResolution(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
