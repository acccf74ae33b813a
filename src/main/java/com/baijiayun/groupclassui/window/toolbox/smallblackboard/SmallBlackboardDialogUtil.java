/*
 * Static helpers that show small-blackboard prompts inside an existing view tree rather than in a
 * separate window. showDialog adds a SmallBlackboardDialog that fills a ViewGroup parent, and both
 * buttons remove it before running the caller's listener. showTips adds a text badge at the
 * parent's top right and can remove it after a delay. showPopupWindow only builds a PopupWindow
 * holding text and leaves showing it to the caller.
 */
package com.baijiayun.groupclassui.window.toolbox.smallblackboard;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.baijiayun.groupclassui.R;
import com.baijiayun.liveuibase.utils.DisplayUtils;
import com.baijiayun.liveuibase.utils.ThemeDataUtil;
import com.baijiayun.liveuibase.utils.drawable.DrawableBuilder;

public class SmallBlackboardDialogUtil {

    /**
     * 从parent中移除包含view的直接子view
     */
    private static void removeView(View parent, View view) {
        // Walks up from the clicked view until its parent is the given parent, so the direct child
        // removed is the whole dialog. For example, a confirm button climbs through the button row
        // and the box up to the SmallBlackboardDialog. If the walk reaches a non-View parent
        // first, nothing is removed.
        while (parent != view.getParent()) {
            if (!(view.getParent() instanceof View)) {
                return;
            }
            view = (View) view.getParent();
        }
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    /**
     * 展示dialog
     */
    public static void showDialog(View parent, String content,
                                  View.OnClickListener onConfirmClickListener) {
        // With no cancel listener, the cancel button only closes the dialog.
        showDialog(parent, content, onConfirmClickListener, null);
    }

    static PopupWindow showPopupWindow(View view, String content) {
        PopupWindow mPW = new PopupWindow();

        mPW.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        mPW.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        // Being outside-touchable and focusable, with a transparent background drawable, lets a
        // tap outside the popup dismiss it.
        mPW.setOutsideTouchable(true);
        mPW.setFocusable(true);
        mPW.setBackgroundDrawable(new ColorDrawable(0x00000000));

        TextView contentTv = new TextView(view.getContext());
        contentTv.setText(content);
        contentTv.setTextColor(Color.parseColor("#ffededee"));
        mPW.setContentView(contentTv);
        return mPW;
    }


    public static View showTips(View parent, String content) {
        // A dismissTime of 0 means the tip stays until the caller removes the returned view.
        return showTips(parent, content, 0);
    }



    /**
     * 展示dialog
     */
    public static void showDialog(View parent, String content,
                                  View.OnClickListener onConfirmClickListener,
                                  View.OnClickListener onCancelClickListener) {
        // A parent that is not a ViewGroup is ignored, since the dialog has to be added as its
        // child.
        if (!(parent instanceof ViewGroup)) return;
        SmallBlackboardDialog dialog = new SmallBlackboardDialog(parent.getContext())
                .setContent(content)
                .setOnConfirmClickListener(v -> {
                    removeView(parent, v);
                    if (onConfirmClickListener != null) {
                        onConfirmClickListener.onClick(v);
                    }
                })
                .setOnCancelClickListener(v -> {
                    removeView(parent, v);
                    if (onCancelClickListener != null) {
                        onCancelClickListener.onClick(v);
                    }
                });
        // Filling the parent makes the dialog's touch blocking cover the whole parent, not just
        // the box.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ((ViewGroup) parent).addView(dialog, layoutParams);
    }

    public static View showTips(View parent, String content, int dismissTime) {
        Drawable drawable = new DrawableBuilder()
                .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(parent.getContext(), R.attr.base_theme_window_bg_color))
                .cornerRadius(parent.getContext().getResources().getDimensionPixelSize(R.dimen.base_common_bg_radius))
                .strokeWidth(DisplayUtils.dip2px(parent.getContext(), 1))
                .strokeColor(ContextCompat.getColor(parent.getContext(), R.color.bjysc_bg_stroke_10)).build();
        LinearLayout contentLayout = new LinearLayout(parent.getContext());
        contentLayout.setBackground(drawable);
        contentLayout.setGravity(Gravity.CENTER);

        TextView contentTv = new TextView(parent.getContext());
        int padding = DisplayUtils.dip2px(parent.getContext(), 12);
        int paddingV = DisplayUtils.dip2px(parent.getContext(), 4);
        contentTv.setId(R.id.lp_sbb_tip_content_tv);
        contentTv.setPadding(padding, paddingV, padding, paddingV);
        contentTv.setText(content);
        contentTv.setTextColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(parent.getContext(), R.attr.base_theme_window_main_text_color));
        contentLayout.addView(contentTv);
        // Unlike showDialog, this casts parent without a check, so it must be a ViewGroup. The
        // alignment rules only take effect in a RelativeLayout, where the tip sits 42dp below the
        // top and 12dp from the right edge.
        RelativeLayout.LayoutParams llLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        llLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        llLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        llLayoutParams.topMargin = DisplayUtils.dip2px(parent.getContext(), 42);
        llLayoutParams.rightMargin = padding;
        ((ViewGroup) parent).addView(contentLayout, llLayoutParams);
        if (dismissTime > 0) {
            // dismissTime is in seconds and is converted to milliseconds for postDelayed; for
            // example, 3 posts the removal after 3000 ms.
            parent.postDelayed(() -> ((ViewGroup) parent).removeView(contentLayout), dismissTime * 1000);
        }
        return contentLayout;
    }
}
