package com.netease.insightar.core.recorder;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public class SurfaceOutput extends MediaStage {
    private Surface surface;
    private boolean releaseOnClose;

    /**
     * Creates a media stage for the given target that outputs to the given surfaceTexture.
     *
     * @param target         The target of this media stage
     * @param surfaceTexture The surfaceTexture used as output of this stage
     */
    public SurfaceOutput(FrameTarget target, SurfaceTexture surfaceTexture) {
        // This path stores no Surface, so attachSink later throws for a stage built from a
        // texture.
        super(target);
        bindTexture(surfaceTexture);
    }

    public SurfaceOutput(FrameTarget target, Surface surface, boolean releaseOnClose) {
        super(target);
        bindSurface(surface);
        this.surface = surface;
        this.releaseOnClose = releaseOnClose;
    }

    /**
     * Rebinds the same Surface to a new target. This works only for stages created from a Surface.
     */
    public void attachSink(FrameTarget sink) {
        Surface localSurface = this.surface;
        if (localSurface == null) {
            throw new RuntimeException("not yet implemented for SurfaceTexture");
        }
        this.target = sink;
        bindSurface(localSurface);
    }


    @Override
    public void close() {
        // Detaches before releasing, so the target stops drawing into a Surface that is about to
        // be released.
        detach();

        if (surface != null) {
            if (releaseOnClose) {
                surface.release();
            }

            // The field is cleared even when the stage does not own the Surface, so a second close
            // does nothing and attachSink then throws.
            surface = null;
        }
    }
}
