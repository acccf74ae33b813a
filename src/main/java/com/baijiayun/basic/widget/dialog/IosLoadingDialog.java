/*
 * A modal loading dialog with one line of text; the layout is set in the constructor, so the text
 * view exists before setLoadingTxt, which returns the dialog for chaining.
 */
package com.baijiayun.basic.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.baijiayun.basic.R;

/**
 * A small spinner with a line of text, shown while work runs.
 */
public class IosLoadingDialog extends Dialog {

    private final TextView loadingTv;

    public IosLoadingDialog(@NonNull Context context) {
        super(context, R.style.CommonDialog);
        setContentView(R.layout.basic_dialog_loading);
        loadingTv = findViewById(R.id.tv_loading);
        // Only outside touches are blocked here; the back key still cancels it, as the Dialog
        // default, unless the caller changes that.
        setCanceledOnTouchOutside(false);
    }

    public IosLoadingDialog setLoadingTxt(String text) {
        loadingTv.setText(text);
        return this;
    }
}
