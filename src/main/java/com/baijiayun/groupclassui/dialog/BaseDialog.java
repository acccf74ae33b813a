/*
 * Dialog base that defaults to a translucent fullscreen theme with no title. When created, it
 * hides the system bottom UI and places a GaussianBlurView behind the dialog's own content.
 * dismiss() swallows any exception thrown by the platform dismiss.
 */
package com.baijiayun.groupclassui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baijiayun.groupclassui.widget.GaussianBlurView;
import com.baijiayun.liveuibase.utils.DisplayUtils;

public class BaseDialog extends Dialog {
    public BaseDialog(@NonNull Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public BaseDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void dismiss() {
        // Any exception from the platform dismiss is ignored, so callers never see it.
        try {
            super.dismiss();
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Without a window, both the UI hiding and the blur are skipped.
        if (window == null) return;
        DisplayUtils.hideBottomUIMenu(window);

        GaussianBlurView gaussianBlurView = new GaussianBlurView(getContext());
        ViewGroup viewGroup = (ViewGroup) window.getDecorView().getRootView();
        viewGroup.addView(gaussianBlurView);
        // addView appends the blur as the last child, which would draw on top of the content;
        // bringToFront moves the first child (the content) to the end so it draws above the blur.
        viewGroup.getChildAt(0).bringToFront();
    }


}
