/*
 * Contract for objects that can be torn down and report whether they already were.
 */
package com.nj.baijiayun.downloader;

public interface Releasable {
    void destroy();

    boolean isReleased();
}
