package com.nj.baijiayun.refresh.smartrv;

import android.view.View;

/**
 * Sets up the header, footer and options of a refresh root view of one layout type.
 */
public interface RefreshPreset {
    /**
     * Tells which root view layout this preset is for; apply expects a root of that type.
     */
    int getLayoutType();

    void apply(View rootView);
}
