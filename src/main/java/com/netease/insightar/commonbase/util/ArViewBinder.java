package com.netease.insightar.commonbase.util;

import android.view.View;

import com.netease.insightar.core.dispatch.InsightArDataManager;

/** Ties an AR view that has been attached to its window to the engine: input follows the view. */
public final class ArViewBinder {

    private ArViewBinder() {
    }

    public static void bind(View view, InsightArDataManager engine) {
        engine.setInputEnabled(view.isEnabled());
    }
}
