/*
 * Stand-in for the AR SDK's native tracking session: it keeps the size of the surface the scene
 * is shown on.
 */
package com.netease.insightar.ar;

public class InsightARSession {
    private int width;
    private int height;

    public void onSurfaceChanged(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
