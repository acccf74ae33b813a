/*
 * Base for the toolbar pop-up windows. It keeps the Context for subclasses, which use it for
 * resources, system services and toasts, and provides an onCreateView returning null for
 * subclasses to override.
 */
package com.baijiayun.groupclassui.window.toolbar;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleObserver;

import com.baijiayun.groupclassui.window.BaseWindow;
import com.baijiayun.liveuibase.utils.ToastUtil;

public class ToolbarBaseWindow extends BaseWindow implements LifecycleObserver {
    public int lastImageId = -1;
    public Context context;
    public ToolbarBaseWindow(Context context) {
        super(context);
        this.context = context;
    }

    public void showToast(String message) {
        // Builds and shows a new toast on each call.
        new ToastUtil(context).setText(message).create().show();
    }

    @Override
    protected View onCreateView(Context context) {
        return null;
    }
}
