/*
 * Builds a dialog whose window size is worked out only when it is shown. The chained setters just
 * store width and height rules, and show() reads them to set the window's width and height. Width
 * comes from a fixed pixel size or a fraction of the display width. Height is either a fixed
 * fraction of the display height, or the measured content height capped at a maximum.
 */
package com.baijiayun.basic.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.baijiayun.basic.R;

public class CommonDialog extends Dialog {


    /**
     * Fractions of the display size. A pixel size of 0 means "not set", so the matching fraction
     * is used instead.
     */
    private float widthScale = 0.8f;
    private float maxHeightScale = 0.5f;
    private float heightScale = 0;
    private int widthSize = 0;
    private int maxHeightSize = 0;

    public CommonDialog(@NonNull Context context) {
        this(context, R.style.CommonDialog);
    }

    public CommonDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public CommonDialog setCustomView(@LayoutRes int id) {
        return setCustomView(View.inflate(getContext(), id, null));
    }

    public CommonDialog setCustomView(View view) {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().addContentView(view, params);
        return this;
    }

    /**
     * Returns the fixed pixel cap when one is set, else the display height times maxHeightScale,
     * e.g. 1920 * 0.5 = 960.
     */
    private int getMaxHeight(int height) {
        if (maxHeightSize != 0) {
            return maxHeightSize;
        }
        return (int) (height * maxHeightScale);
    }

    /**
     * Any non-zero value here skips content measuring in show() and gives a fixed height; 0 turns
     * wrap-to-content sizing back on.
     */
    public CommonDialog setHeightScale(float heightScale) {
        this.heightScale = heightScale;
        return this;
    }

    public CommonDialog setMaxHeightScale(float maxHeightScale) {
        this.maxHeightScale = maxHeightScale;
        return this;
    }

    public CommonDialog setMaxHeightSizePx(int maxHeightSize) {
        this.maxHeightSize = maxHeightSize;
        return this;
    }

    public CommonDialog setWidthScale(float widthScale) {
        this.widthScale = widthScale;
        return this;
    }

    public CommonDialog setWidthSizePx(int widthSize) {
        this.widthSize = widthSize;
        return this;
    }

    /**
     * The size is applied after super.show(), so any setter called later only takes effect on the
     * next show().
     */
    @Override
    public void show() {
        super.show();
        Window dialogWindow = getWindow();
        Display display = dialogWindow.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // With widthSize 0 and the default scale, a 1080 px wide display gives 864 px.
        if (widthSize == 0) {
            lp.width = (int) (display.getWidth() * widthScale); //设置宽度
        } else {
            lp.width = widthSize;
        }
        int fullHeight = display.getHeight();
        if (heightScale == 0) {
            View decorView = dialogWindow.getDecorView();
            decorView.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            int height = decorView.getMeasuredHeight();
            // Content shorter than the cap keeps WRAP_CONTENT; anything taller is clamped to the
            // cap so the window cannot pass it.
            if (height < getMaxHeight(fullHeight)) {
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                lp.height = getMaxHeight(fullHeight);
            }
        } else {
            lp.height = (int) (fullHeight * heightScale);
        }
        dialogWindow.setAttributes(lp);
    }
}
