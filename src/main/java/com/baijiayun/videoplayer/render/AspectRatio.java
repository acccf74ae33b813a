package com.baijiayun.videoplayer.render;

/**
 * How the video is fitted into its view; the ordinal is the value of the aspect_ratio attribute.
 */
public enum AspectRatio {
    /**
     * Keep this order: attribute value 0 is 16:9 and 5 is ORIGIN.
     */
    AspectRatio_16_9,
    AspectRatio_4_3,
    AspectRatio_MATCH_PARENT,
    AspectRatio_FILL_PARENT,
    AspectRatio_FIT_PARENT,
    AspectRatio_ORIGIN
}
