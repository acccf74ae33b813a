/*
 * Stand-in for the AR SDK's EGL surface that recorded frames are drawn into (OpenGL ES cannot run
 * here): it only names the target a media stage draws to.
 */
package com.netease.insightar.core.recorder;

public class FrameTarget {
}
