/*
 * A BaseLayer that builds one menu window when the room becomes active and tears it down when the
 * room goes inactive or the layer is destroyed. The window type follows the live room's
 * small-class template. The one-on-one template gets a LeftMenuWindow that is wrap-content wide
 * and full height. Any other template gets a BottomMenuWindow added with default layout params.
 * onRoomStatusChange drives the cycle and acts only when the base class accepts the change.
 */
package com.baijiayun.groupclassui.container;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baijiayun.groupclassui.layer.BaseLayer;
import com.baijiayun.groupclassui.window.BaseWindow;
import com.baijiayun.groupclassui.window.bottommenu.BottomMenuWindow;
import com.baijiayun.groupclassui.window.bottommenu.LeftMenuWindow;
import com.baijiayun.livecore.context.LPConstants;

/**
 * 用途: 功能容器
 */
public class MenuContainer extends BaseLayer {

    private final String TAG = MenuContainer.class.getCanonicalName();

    /**
     * Holds the current menu window so release can call its onDestroy; it is null until
     * initTemplate runs and after release.
     */
    private BaseWindow bottomMenuWindow;

    public MenuContainer(@NonNull Context context) {
        this(context, null);
    }

    public MenuContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MenuContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MenuContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Disposes the inherited subscriptions first, then destroys and drops the window. The window's
     * view is not removed from this layer here.
     */
    private void release() {
        compositeDisposable.dispose();
        if (bottomMenuWindow != null) {
            bottomMenuWindow.onDestroy();
        }
        bottomMenuWindow = null;
    }

    /**
     * Does nothing until both the router and its live room are available.
     */
    public void initTemplate() {
        if (router == null || router.getLiveRoom() == null)
            return;
        if (router.getLiveRoom().getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.ONEONONE) {
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            bottomMenuWindow = new LeftMenuWindow(getContext());
            addView(bottomMenuWindow.getView(), layoutParams);
        } else {
            bottomMenuWindow = new BottomMenuWindow(getContext());
            addView(bottomMenuWindow.getView());
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        release();
    }


    @Override
    public boolean onRoomStatusChange(boolean isRoomActive) {
        if (super.onRoomStatusChange(isRoomActive)) {
            if (isRoomActive) {
                initTemplate();
            } else {
                release();
            }
        }
        // Reports true whether or not the base class accepted the change.
        return true;
    }

}
