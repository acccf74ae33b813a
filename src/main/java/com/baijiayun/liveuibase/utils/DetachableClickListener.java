/*
 * Forwards dialog click and show callbacks to a wrapped listener until a window-detach hook nulls
 * that reference, after which both callbacks do nothing. A caller picks a wrap overload and
 * registers the result on the dialog. It then calls clearOnDetach once the dialog's window exists,
 * because that method reaches the decor view through getWindow().
 */
package com.baijiayun.liveuibase.utils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.ViewTreeObserver;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Wraps a {@link DialogInterface.OnClickListener} or {@link DialogInterface.OnShowListener}
 * and drops the reference to it once the dialog window is detached.
 */
public final class DetachableClickListener implements DialogInterface.OnClickListener, DialogInterface.OnShowListener {

    public static DetachableClickListener wrap(final DialogInterface.OnClickListener delegate) {
        return new DetachableClickListener(delegate);
    }

    public static DetachableClickListener wrap(final DialogInterface.OnShowListener delegate) {
        return new DetachableClickListener(delegate);
    }

    /**
     * Each instance fills only one of the two delegate fields, whichever the constructor chosen by
     * wrap sets. The other stays null, so its callback is a no-op.
     */
    private DialogInterface.OnClickListener delegateOrNull;
    private DialogInterface.OnShowListener delegateShowOrNull;

    private DetachableClickListener(final DialogInterface.OnClickListener delegate) {
        delegateOrNull = delegate;
    }

    private DetachableClickListener(final DialogInterface.OnShowListener delegate) {
        delegateShowOrNull = delegate;
    }

    public void clearOnDetach(final Dialog dialog) {
        dialog.getWindow().getDecorView().getViewTreeObserver().addOnWindowAttachListener(new ViewTreeObserver.OnWindowAttachListener() {

            @Override
            public void onWindowAttached() {

            }

            @Override
            public void onWindowDetached() {
                // Dropping both references lets the wrapped listener, and whatever it captures, be
                // released once the window is gone, even if the dialog object lingers.
                delegateOrNull = null;
                delegateShowOrNull = null;
            }

        });
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        if (delegateOrNull != null) {
            delegateOrNull.onClick(dialog, which);
        }
    }

    @Override
    public void onShow(DialogInterface dialog) {
        if (delegateShowOrNull != null) {
            delegateShowOrNull.onShow(dialog);
        }
    }

    private MaterialDialog.SingleButtonCallback delegateOfMD;

}
