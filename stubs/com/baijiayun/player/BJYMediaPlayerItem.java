/*
 * Stand-in for the native video engine's source description (the engine itself can't run on the
 * JVM): where to play from and how.
 */
package com.baijiayun.player;

public class BJYMediaPlayerItem {
    public String path;
    public int startPos;
    public int defType;
    public int decodeType;
    public boolean is360Vr;
}
