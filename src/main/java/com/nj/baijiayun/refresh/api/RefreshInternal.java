package com.nj.baijiayun.refresh.api;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.nj.baijiayun.refresh.constant.RefreshState;

/**
 * What a header or footer is told by the refresh layout that holds it.
 */
public interface RefreshInternal {
    @NonNull
    View getView();

    /**
     * Gives the view the layout that holds it, with its height and the furthest it may be dragged.
     */
    void onInitialized(@NonNull RefreshLayout kernel, int height, int maxDragHeight);

    /**
     * @param percent how far the view is pulled, 1 at its own height
     */
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    /**
     * The view starts its running animation here.
     */
    void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight);

    /**
     * @return how long, in ms, the finished view stays before it is pushed back
     */
    int onFinish(@NonNull RefreshLayout refreshLayout, boolean success);

    void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);

    /**
     * Each view decides what each index means.
     */
    void setPrimaryColors(@ColorInt int... colors);
}
