/*
 * A FrameLayout that creates one FullScreenLayer filling its whole area, through init which every
 * constructor reaches, and forwards toolbar and layout-listener calls to that layer. Callers get
 * the toolbar window through getToolBarVindow and attach its view with addToolbarWindow, and both
 * go through the same layer instance.
 */
package com.baijiayun.groupclassui.container;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.baijiayun.groupclassui.layer.FullScreenLayer;
import com.baijiayun.groupclassui.widget.DragRelativeLayout;
import com.baijiayun.groupclassui.window.toolbar.ToolbarWindow;

/**
 * 用途: 放全屏收起工具箱的View
 */
public class FullScreenContainer extends FrameLayout {

    /**
     * Assigned once in init and never replaced; it is the only child this container adds itself.
     */
    private FullScreenLayer mFullScreenLayer;


    public FullScreenContainer(@NonNull Context context) {
        this(context, null);
    }

    public FullScreenContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FullScreenContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public FullScreenContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * The layer is added at MATCH_PARENT in both directions, so toolbar views placed on it can use
     * the whole container area.
     */
    private void init() {
        mFullScreenLayer = new FullScreenLayer(getContext());
        addView(mFullScreenLayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The toolbar window comes from the layer itself, and its view is added back onto that same
     * layer.
     */
    public void addToolbarWindow() {
        if (mFullScreenLayer != null)
            mFullScreenLayer.addView(getToolBarVindow().getView());
    }

    public ToolbarWindow getToolBarVindow() {
        if (mFullScreenLayer == null) return null;
        return mFullScreenLayer.getToolBarVindow();
    }

    /**
     * Passes the listener straight to the layer; with no layer the call is ignored.
     */
    public void setOnUpdateLayoutParamsListener(DragRelativeLayout.OnUpdateLayoutParamsListener onUpdateLayoutParamsListener) {
        if (mFullScreenLayer == null) return;
        mFullScreenLayer.setOnUpdateLayoutParamsListener(onUpdateLayoutParamsListener);
    }


}
