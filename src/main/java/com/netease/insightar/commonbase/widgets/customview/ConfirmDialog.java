/*
 * Inflates the given layout and fills the title and button texts once in the constructor;
 * showDialog attaches the two click listeners just before showing. The title view is hidden when
 * the title is empty. Neither button closes the dialog by itself, so the listeners passed to
 * showDialog decide what happens, including dismissing it.
 */
package com.netease.insightar.commonbase.widgets.customview;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.netease.insightar.R;

/**
 * A question with a confirm and a cancel button, on the given layout (which holds the views
 * confirm_title, confirm_message, confirm_ok and confirm_cancel).
 */
public class ConfirmDialog extends Dialog {
    private final TextView messageView;
    private final TextView okView;
    private final TextView cancelView;

    public ConfirmDialog(Activity activity, @LayoutRes int layout, String title, String confirmText, String cancelText) {
        super(activity);
        setContentView(layout);
        // The layout must hold all four ids; for a missing one findViewById returns null and the
        // constructor fails on it.
        TextView titleView = findViewById(R.id.confirm_title);
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        messageView = findViewById(R.id.confirm_message);
        okView = findViewById(R.id.confirm_ok);
        okView.setText(confirmText);
        cancelView = findViewById(R.id.confirm_cancel);
        cancelView.setText(cancelText);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void showDialog(View.OnClickListener onConfirm, View.OnClickListener onCancel) {
        okView.setOnClickListener(onConfirm);
        cancelView.setOnClickListener(onCancel);
        show();
    }
}
