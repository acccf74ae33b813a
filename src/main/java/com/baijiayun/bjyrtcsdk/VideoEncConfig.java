package com.baijiayun.bjyrtcsdk;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * The presets an engine supports and the one selected. The first preset is selected until
 * selectVideoByResolution picks another.
 */
public abstract class VideoEncConfig {
    private static final String TAG = "bjyrtc-VideoEncConfig";
    protected List<VideoBaseProps> lstVideoProps = new ArrayList<>();
    private VideoBaseProps selectedVideoProp;

    /**
     * The super constructor runs initSupportedVideoPropList before the subclass's own fields are
     * set, so that method may rely only on lstVideoProps.
     */
    public VideoEncConfig() {
        initSupportedVideoPropList();
        // With no presets, the selection stays null.
        if (!lstVideoProps.isEmpty()) {
            selectedVideoProp = lstVideoProps.get(0);
        }
    }

    protected abstract void initSupportedVideoPropList();

    public VideoBaseProps getSelectedVideoProp() {
        return selectedVideoProp;
    }

    /**
     * The preset with exactly this resolution, or null.
     */
    public VideoBaseProps getVideoProp(int width, int height) {
        // When two presets share a resolution, the first in the list wins.
        for (VideoBaseProps props : lstVideoProps) {
            if (props.resolution.width == width && props.resolution.height == height) {
                return props;
            }
        }
        return null;
    }

    /**
     * False, with the selection kept, when no preset has this resolution.
     */
    public boolean selectVideoByResolution(int width, int height) {
        VideoBaseProps props = getVideoProp(width, height);
        if (props == null) {
            return false;
        }
        selectedVideoProp = props;
        return true;
    }

    public void printSupportedVideoProps() {
        for (VideoBaseProps props : lstVideoProps) {
            Log.d(TAG, props.toString());
        }
    }

    /**
     * Sets the named preset's frame rate and bitrate (the maximum) and pushes them to the engine
     * config.
     */
    public void updateVideoPropByName(String strName, int frameRate, int minBitrate, int maxBitrate,
                                      int reserved1, int reserved2) {
        for (VideoBaseProps props : lstVideoProps) {
            // Every preset with this name is updated; minBitrate and the reserved values are not
            // stored.
            if (props.name.equals(strName)) {
                props.frameRate = frameRate;
                props.bitRate = maxBitrate;
                props.updateProps();
            }
        }
    }
}
