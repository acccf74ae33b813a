/*
 * Result of a screenshot upload holding the url.
 */
package com.baijiayun.livecore.models;

public class LPUploadScreenshotResult {
    public String url;
}
