package com.baijiayun.groupclassui.util;

/**
 * Sizes of chat pictures.
 */
public class ChatImageUtil {
    /**
     * Scales widthHeight in place to fit maxWidth × maxHeight, keeping its ratio; a picture of
     * unknown size (a side of 0 or less) takes the whole box.
     */
    public static void calculateImageSize(int[] widthHeight, int maxWidth, int maxHeight) {
        if (widthHeight[0] <= 0 || widthHeight[1] <= 0) {
            widthHeight[0] = maxWidth;
            widthHeight[1] = maxHeight;
            return;
        }
        // Example: 800×400 in a 400×400 box gives a scale of 0.5, so 400×200.
        float scale = Math.min(maxWidth / (float) widthHeight[0], maxHeight / (float) widthHeight[1]);
        // Only shrinks. A picture smaller than the box keeps its size.
        if (scale < 1) {
            widthHeight[0] = Math.round(widthHeight[0] * scale);
            widthHeight[1] = Math.round(widthHeight[1] * scale);
        }
    }
}
