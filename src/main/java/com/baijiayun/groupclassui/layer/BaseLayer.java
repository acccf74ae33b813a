/*
 * A layer view that takes the IRouter from its Context when that Context is a RouterListener, and
 * registers itself there for room status changes. A status change that arrives before the view is
 * attached is held back and replayed from onAttachedToWindow, while later changes go straight to
 * onRoomActive or onRoomInActive. Subclasses read the return value of onRoomStatusChange to learn
 * whether those hooks ran.
 */
package com.baijiayun.groupclassui.layer;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.baijiayun.groupclassui.global.IRouter;
import com.baijiayun.groupclassui.global.RouterListener;
import com.baijiayun.groupclassui.window.IRoomStatusListener;

import org.jetbrains.annotations.NotNull;

/**
 * 满屏的布局 为了方便获取到Router，使用layer
 */
public class BaseLayer extends com.baijiayun.liveuibase.base.BaseLayer implements IRoomStatusListener {

    protected IRouter router;

    public BaseLayer(@NotNull Context context) {
        super(context);
    }

    public BaseLayer(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseLayer(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BaseLayer(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Set on the first attach and never cleared, so once attached the layer never defers status
     * changes again.
     */
    private boolean isLayerInit;
    private boolean laterCallback;
    /**
     * Holds the latest status, so when several changes arrive before attach, only the last one is
     * replayed.
     */
    private boolean isRoomActive;


    @Override
    protected void init() {
        super.init();
        Context context = getContext();
        // When the Context is not a RouterListener, router stays null and no status callbacks are
        // registered.
        if (context instanceof RouterListener) {
            router = ((RouterListener) context).getRouter();
            ((RouterListener) context).addRoomStatusListener(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        isLayerInit = true;
        if (laterCallback) {
            onRoomStatusChange(isRoomActive);
            laterCallback = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set to null here, so subclass code that runs after destroy finds router null.
        router = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (getContext() != null && getContext() instanceof RouterListener) {
            ((RouterListener) getContext()).removeRoomStatusListener(this);
        }
    }

    protected void onRoomActive() {
    }

    protected void onRoomInActive() {
        // Overrides that skip super also skip the dispose() call on compositeDisposable.
        compositeDisposable.dispose();
    }

    @Override
    public boolean onRoomStatusChange(boolean isActive) {
        if (isLayerInit) {
            if (isActive) {
                onRoomActive();
            } else {
                onRoomInActive();
            }
        } else {
            laterCallback = true;
        }
        // Stored after dispatch; a true return means a hook ran, and false means the change was
        // deferred until attach.
        isRoomActive = isActive;
        return isLayerInit;
    }
}
