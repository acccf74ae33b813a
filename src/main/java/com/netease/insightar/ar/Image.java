package com.netease.insightar.ar;

import java.nio.ByteBuffer;

/** A camera frame the algorithm hands out; close() gives its buffer back. */
public class Image {
    public ByteBuffer buffer;
    public int width;
    public int height;

    public Image(ByteBuffer buffer, int width, int height) {
        this.buffer = buffer;
        this.width = width;
        this.height = height;
    }

    public void close() {
        // After close the buffer is null; width and height keep their values.
        buffer = null;
    }
}
