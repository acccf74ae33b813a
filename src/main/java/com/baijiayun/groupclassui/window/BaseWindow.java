/*
 * Connects a window to the room's active state and to a presenter. The constructor registers with
 * a RouterListener context and watches attachment. A status change that arrives before the view is
 * attached is remembered and replayed once on attach. An inactive room triggers unSubscribe, which
 * destroys the presenter set by setBasePresenter; onDestroy does the same and removes the attach
 * listener. The permission helpers check and request permissions through the view's context.
 */
package com.baijiayun.groupclassui.window;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.View.OnAttachStateChangeListener;

import androidx.annotation.UiThread;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.baijiayun.groupclassui.base.BasePresenter;
import com.baijiayun.groupclassui.global.IRouter;
import com.baijiayun.groupclassui.global.RouterListener;

public abstract class BaseWindow extends com.baijiayun.liveuibase.base.BaseWindow implements IRoomStatusListener {
    protected IRouter iRouter;
    protected final String[] pushStreamPermissions = new String[]{
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    protected BasePresenter basePresenter;
    protected boolean isWindowInit;
    private boolean laterCallback;
    private boolean isRoomActive;
    private OnAttachStateChangeListener onAttachStateChangeListener;

    @UiThread
    public BaseWindow(Context context) {
        super(context);
        // Only the status listener is registered here; the router itself is fetched later, in
        // doOnCreateView.
        if (context instanceof RouterListener) {
            ((RouterListener) context).addRoomStatusListener(this);
        }
        onAttachStateChangeListener = new OnAttachStateChangeListener() {
            //挂载到窗口时回调，补发挂载前收到的房间状态
            @Override
            public void onViewAttachedToWindow(View v) {
                // Set before the replay so that onRoomStatusChange acts at once instead of
                // deferring again.
                isWindowInit = true;
                if (laterCallback) {
                    onRoomStatusChange(isRoomActive);
                    laterCallback = false;
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {

            }
        };
        view.addOnAttachStateChangeListener(onAttachStateChangeListener);
    }

    @Override
    protected void doOnCreateView(Context context) {
        super.doOnCreateView(context);
        if (context instanceof RouterListener) {
            iRouter = ((RouterListener) context).getRouter();
        }
    }

    /**
     * True only when every permission is granted; an empty array gives true.
     */
    protected boolean hasPermissions(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(view.getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected boolean isAdmin() {
        // False whenever the router has not been set yet.
        return iRouter != null && (iRouter.getLiveRoom().isTeacherOrAssistant()
                || iRouter.getLiveRoom().isGroupTeacherOrAssistant());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (basePresenter != null) {
            basePresenter.destroy();
            basePresenter = null;
        }
        if (view != null) {
            view.removeOnAttachStateChangeListener(onAttachStateChangeListener);
        }
        // After this, status changes are deferred again as if the view were not attached.
        isWindowInit = false;
    }

    /**
     * Returns whether the status was handled now. Example: false arrives before attach, so
     * laterCallback is set and isRoomActive is false. On attach, the listener calls this with
     * false, which now unsubscribes. An active status is only recorded.
     */
    @Override
    public boolean onRoomStatusChange(boolean active) {
        if (isWindowInit) {
            if (!active) {
                unSubscribe();
            }
        } else {
            laterCallback = true;
        }
        isRoomActive = active;
        return isWindowInit;
    }

    protected void requestPermissions(String[] permissions, int requestCode) {
        // Needs the view's context to be an Activity, because of the cast.
        ActivityCompat.requestPermissions((Activity) view.getContext(), permissions, requestCode);
    }

    public void setAllowTouch(boolean allowTouch){
        this.allowTouch = allowTouch;
    }

    protected void setBasePresenter(BasePresenter basePresenter) {
        // Uses iRouter, so it should be called after doOnCreateView; the presenter subscribes
        // straight away.
        this.basePresenter = basePresenter;
        this.basePresenter.setRouter(iRouter);
        this.basePresenter.subscribe();
    }

    @Override
    protected void unSubscribe() {
        super.unSubscribe();
        if (basePresenter != null) {
            basePresenter.destroy();
            basePresenter = null;
        }
    }

    public String getId() {
        // The default id is an empty string.
        return "";
    }
}
