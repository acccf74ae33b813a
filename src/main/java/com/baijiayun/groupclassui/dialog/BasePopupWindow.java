/*
 * Abstract popup base that keeps the router for subclasses. When the parent's initColorsSelect
 * reports true, it subscribes to String events under DrawColorAllChange and passes them to
 * handleColorAllChangeRst. Each such call replaces the earlier subscription, and onDestroy
 * disposes it.
 */
package com.baijiayun.groupclassui.dialog;

import android.content.Context;

import androidx.lifecycle.LifecycleObserver;

import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.global.IRouter;
import com.baijiayun.liveuibase.widgets.popupwindow.BaseAutoArrangePopupWindow;

import io.reactivex.disposables.Disposable;

public abstract class BasePopupWindow extends BaseAutoArrangePopupWindow implements LifecycleObserver {
    protected IRouter iRouter;
    /**
     * At most one live subscription is kept here.
     */
    private Disposable disposableOfColorAllChange;

    public BasePopupWindow(Context context) {
        // This constructor leaves iRouter null.
        this(context, null);
    }

    public BasePopupWindow(Context context, IRouter iRouter) {
        super(context);
        this.iRouter = iRouter;
    }

    protected void initColor() {
    }

    @Override
    protected boolean initColorsSelect() {
        boolean isReceived = super.initColorsSelect();
        if (isReceived) {
            // Disposing the old subscription stops repeated calls from stacking duplicate
            // handlers.
            if (disposableOfColorAllChange != null) {
                disposableOfColorAllChange.dispose();
            }
            disposableOfColorAllChange = iRouter.getSubjectByKey(EventKey.DrawColorAllChange)
                    .ofType(String.class)
                    .subscribe(this::handleColorAllChangeRst);
        }
        return isReceived;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposableOfColorAllChange != null) {
            disposableOfColorAllChange.dispose();
            // Nulled so any later call skips the dispose.
            disposableOfColorAllChange = null;
        }
    }
}
