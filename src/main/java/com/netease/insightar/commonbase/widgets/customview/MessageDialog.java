package com.netease.insightar.commonbase.widgets.customview;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;

/** A message from the AR scene with one button that closes it. */
public class MessageDialog {
    private final AlertDialog.Builder builder;
    /**
     * Used unless setConfirmText gives a non-empty text.
     */
    private String confirmText = "确定";

    public MessageDialog(Activity activity, String content) {
        builder = new AlertDialog.Builder(activity).setMessage(content);
    }

    public void setTitle(String title) {
        builder.setTitle(title);
    }

    /** An empty text keeps the default one. */
    public void setConfirmText(String text) {
        if (!TextUtils.isEmpty(text)) {
            confirmText = text;
        }
    }

    public void show() {
        // The button is added only here, so setConfirmText must come before show. With a null
        // listener the button only closes the dialog.
        builder.setPositiveButton(confirmText, null).show();
    }
}
