package com.baijiayun.groupclassui.window.blackboard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.baijiayun.groupclassui.container.ShapePaint;
import com.baijiayun.groupclassui.window.BaseWindow;
import com.baijiayun.livecore.ppt.PPTView;

/**
 * The blackboard: the room's documents and drawings (a PPTView) on a board several screens tall,
 * scrolled as the room scrolls it.
 */
public class BlackImageWindow extends BaseWindow {
    private ScrollView scrollView;
    private PPTView pptView;
    private int whiteboardHeight;
    private ShapePaint shapePaint;

    public BlackImageWindow(Context context) {
        super(context);
    }

    @Override
    protected View onCreateView(Context context) {
        scrollView = new ScrollView(context);
        scrollView.setVerticalScrollBarEnabled(false);
        pptView = new PPTView(context);
        scrollView.addView(pptView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return scrollView;
    }

    /** The board's full height in pixels. */
    public void initWhiteBoardHeight(int whiteboardHeight) {
        this.whiteboardHeight = whiteboardHeight;
        ViewGroup.LayoutParams params = pptView.getLayoutParams();
        params.height = whiteboardHeight > 0 ? whiteboardHeight : ViewGroup.LayoutParams.MATCH_PARENT;
        pptView.setLayoutParams(params);
    }

    /** Shows the room's documents and drawings. */
    public void initListener() {
        if (iRouter != null && iRouter.getLiveRoom() != null) {
            pptView.attachLiveRoom(iRouter.getLiveRoom());
        }
    }

    public void setShapePaint(ShapePaint shapePaint) {
        this.shapePaint = shapePaint;
    }

    public void scrollTo(float scaleY) {
        scrollView.scrollTo(0, (int) (whiteboardHeight * scaleY));
    }

    @Override
    public void onDestroy() {
        pptView.destroy();
        super.onDestroy();
    }
}
