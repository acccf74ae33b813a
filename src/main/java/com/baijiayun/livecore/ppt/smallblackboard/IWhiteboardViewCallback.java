package com.baijiayun.livecore.ppt.smallblackboard;

import android.view.View;

import com.baijiayun.livecore.ppt.whiteboard.WhiteboardView;

/** What the small blackboard's pages ask of their owner. */
public interface IWhiteboardViewCallback {
    /** A page for the layer was made (width and height as measured then). */
    void instantiateWhiteboardView(WhiteboardView whiteboardView, String layerId, int width, int height);

    void destroyWhiteboardView(WhiteboardView whiteboardView);

    void onViewTap(View view, float x, float y);

    /**
     * Reports the page now showing, by position, and the layer that page draws on.
     */
    void onPageChange(int position, String layerId);
}
