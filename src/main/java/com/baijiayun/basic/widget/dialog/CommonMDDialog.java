/*
 * Sizes the alert to 80% of the screen width and keeps its title, text, custom container and two
 * buttons as fields. The setters fill a part and make it visible, and return the dialog so calls
 * can chain. Button taps go first to the two-button listener when one is set, else the positive
 * button goes to its own listener; with neither, both buttons just dismiss. The string-resource
 * overloads resolve the text and pass it to the String versions.
 */
package com.baijiayun.basic.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.baijiayun.basic.R;

/**
 * The app's alert: a title, a text or a custom view, and a negative and a positive button, each
 * shown once its text is set. The negative button closes the dialog; the positive one calls the
 * listener, which closes it itself (or the button closes it when no listener is set).
 */
public class CommonMDDialog extends Dialog {

    public interface OnPositiveClickListener {
        void positiveClick(CommonMDDialog dialog);
    }

    /**
     * Both buttons to one listener; the negative button then does not close the dialog itself.
     */
    public interface OnClickListener {
        void negativeClick();

        void positiveClick(CommonMDDialog dialog);
    }

    private final TextView titleTv;
    private final TextView contentTv;
    private final FrameLayout customLayout;
    private final TextView negativeTv;
    private final TextView positiveTv;
    private OnPositiveClickListener onPositiveClickListener;
    private OnClickListener onClickListener;

    public CommonMDDialog(@NonNull Context context) {
        super(context, R.style.CommonDialog);
        setContentView(R.layout.basic_dialog_md);
        // 80% of the display width in pixels: a 1080px wide screen gives a dialog 864px wide.
        getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        titleTv = findViewById(R.id.tv_md_title);
        contentTv = findViewById(R.id.tv_md_content);
        customLayout = findViewById(R.id.fl_md_custom);
        negativeTv = findViewById(R.id.tv_md_negative);
        positiveTv = findViewById(R.id.tv_md_positive);
        // The negative button dismisses only when no two-button listener is set; otherwise that
        // listener must close the dialog.
        negativeTv.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.negativeClick();
            } else {
                dismiss();
            }
        });
        // The two-button listener wins over the positive-only one, which wins over plain
        // dismissal, so setting both makes the positive-only listener unused.
        positiveTv.setOnClickListener(v -> {
            if (onClickListener != null) {
                // The dialog itself is passed so the listener can dismiss it or read the custom
                // view.
                onClickListener.positiveClick(this);
            } else if (onPositiveClickListener != null) {
                onPositiveClickListener.positiveClick(this);
            } else {
                dismiss();
            }
        });
    }

    public CommonMDDialog setTitleTxt(@StringRes int resId) {
        return setTitleTxt(getContext().getString(resId));
    }

    public CommonMDDialog setTitleTxt(String title) {
        titleTv.setText(title);
        titleTv.setVisibility(View.VISIBLE);
        return this;
    }

    public CommonMDDialog setContentTxt(@StringRes int resId) {
        return setContentTxt(getContext().getString(resId));
    }

    public CommonMDDialog setContentTxt(CharSequence content) {
        contentTv.setText(content);
        contentTv.setVisibility(View.VISIBLE);
        return this;
    }

    public CommonMDDialog setCustomView(@LayoutRes int layoutResId) {
        // Inflated without a parent, so the layout root's size params are not applied inside the
        // container.
        return setCustomView(View.inflate(getContext(), layoutResId, null));
    }

    public CommonMDDialog setCustomView(View view) {
        // Any earlier custom view is removed first, so the container holds at most one.
        customLayout.removeAllViews();
        customLayout.addView(view);
        customLayout.setVisibility(View.VISIBLE);
        return this;
    }

    public CommonMDDialog setNegativeTxt(@StringRes int resId) {
        return setNegativeTxt(getContext().getString(resId));
    }

    public CommonMDDialog setNegativeTxt(String text) {
        negativeTv.setText(text);
        negativeTv.setVisibility(View.VISIBLE);
        return this;
    }

    public CommonMDDialog setPositiveTxt(@StringRes int resId) {
        return setPositiveTxt(getContext().getString(resId));
    }

    public CommonMDDialog setPositiveTxt(String text) {
        positiveTv.setText(text);
        positiveTv.setVisibility(View.VISIBLE);
        return this;
    }

    public CommonMDDialog setOnPositiveClickListener(OnPositiveClickListener listener) {
        onPositiveClickListener = listener;
        return this;
    }

    public CommonMDDialog setOnClickListener(OnClickListener listener) {
        onClickListener = listener;
        return this;
    }
}
