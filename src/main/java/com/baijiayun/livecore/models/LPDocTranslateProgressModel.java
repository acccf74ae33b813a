/*
 * A document translation progress value with a message, both given to the constructor.
 */
package com.baijiayun.livecore.models;

public class LPDocTranslateProgressModel {
    public int progress;
    public String message;

    public LPDocTranslateProgressModel(int progress, String message) {
        this.progress = progress;
        this.message = message;
    }
}
