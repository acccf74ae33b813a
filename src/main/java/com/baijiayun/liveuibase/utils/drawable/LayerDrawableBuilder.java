package com.baijiayun.liveuibase.utils.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a layer drawable: layers are drawn in the order they are added, the first at the bottom.
 */
public class LayerDrawableBuilder {
    private final List<Drawable> layers = new ArrayList<>();

    public LayerDrawableBuilder add(Drawable drawable) {
        layers.add(drawable);
        return this;
    }

    public LayerDrawable build() {
        LayerDrawable drawable = new LayerDrawable(layers.toArray(new Drawable[0]));
        // a seek bar finds its track and its fill by these ids
        if (layers.size() > 1) {
            // The first layer is the track and the last the fill. Layers in between get no id, and
            // a single layer gets neither.
            drawable.setId(0, android.R.id.background);
            drawable.setId(layers.size() - 1, android.R.id.progress);
        }
        return drawable;
    }
}
