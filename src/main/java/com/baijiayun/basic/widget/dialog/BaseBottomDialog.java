package com.baijiayun.basic.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

import com.baijiayun.basic.R;

/**
 * A dialog that sits at the bottom of the screen; subclasses set its content and size.
 */
public class BaseBottomDialog extends Dialog {

    public BaseBottomDialog(@NonNull Context context) {
        super(context, R.style.CommonBottomDialog);
        // Gravity is set on the window here. Each subclass then sets its own content and width.
        getWindow().setGravity(Gravity.BOTTOM);
    }
}
