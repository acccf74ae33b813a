/*
 * Builds a confirm/cancel prompt view entirely in code; SmallBlackboardDialogUtil adds it so that
 * it fills its parent. init draws a fixed-size box centered in this view, with a themed, rounded
 * and stroked background. The message text sits at the top of the box and a row with cancel, then
 * confirm, sits below it. The chained setters fill in the text and click listeners after
 * construction. onTouchEvent consumes every touch that reaches this view, so the area around the
 * box blocks input to the views underneath.
 */
package com.baijiayun.groupclassui.window.toolbox.smallblackboard;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.baijiayun.groupclassui.R;
import com.baijiayun.liveuibase.utils.DisplayUtils;
import com.baijiayun.liveuibase.utils.ThemeDataUtil;
import com.baijiayun.liveuibase.utils.drawable.DrawableBuilder;

/**
 * 带确认和取消按钮的提示窗口
 */
class SmallBlackboardDialog extends RelativeLayout {

    private TextView content;
    private Button cancel, confirm;

    /**
     * Both shorter constructors chain to the three-argument one, so init runs exactly once
     * whichever constructor is used.
     */
    SmallBlackboardDialog(Context context) {
        this(context, null);
    }

    SmallBlackboardDialog(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    SmallBlackboardDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The box background uses the theme window color, the common corner radius and a 1dp
        // stroke.
        Drawable drawable = new DrawableBuilder()
                .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_bg_color))
                .cornerRadius(context.getResources().getDimensionPixelSize(R.dimen.base_common_bg_radius))
                .strokeWidth(DisplayUtils.dip2px(context, 1))
                .strokeColor(ContextCompat.getColor(context, R.color.bjysc_bg_stroke_10)).build();

        RelativeLayout viewRoot = new RelativeLayout(getContext());
        viewRoot.setGravity(Gravity.CENTER);
        viewRoot.setBackground(drawable);
        content = new TextView(getContext());
        confirm = new Button(getContext());
        cancel = new Button(getContext());

        // 按钮布局
        confirm.setText(R.string.bjysc_confirm);
        cancel.setText(R.string.bjysc_cancel);
        // Size 12 is in sp, the default unit of setTextSize.
        confirm.setTextSize(12);
        cancel.setTextSize(12);
        confirm.setGravity(Gravity.CENTER);
        // Padding is cleared so each label centers inside the fixed button size taken from the
        // dimens below.
        confirm.setPadding(0, 0, 0, 0);
        cancel.setGravity(Gravity.CENTER);
        cancel.setPadding(0, 0, 0, 0);
        Drawable confirmDrawable = new DrawableBuilder()
                .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color))
                .cornerRadius(context.getResources().getDimensionPixelSize(R.dimen.base_common_bg_radius)).build();
        Drawable cancelDrawable = new DrawableBuilder()
                .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_dialog_negative_bg_color))
                .cornerRadius(context.getResources().getDimensionPixelSize(R.dimen.base_common_bg_radius)).build();
        confirm.setBackground(confirmDrawable);
        cancel.setBackground(cancelDrawable);
        content.setTextColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(getContext(), R.attr.base_theme_window_main_text_color));
        confirm.setTextColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(getContext(), R.attr.base_theme_dialog_positive_text_color));
        cancel.setTextColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(getContext(), R.attr.base_theme_dialog_negative_text_color));

        content.setGravity(Gravity.CENTER);
        // The generated id lets the button row be placed BELOW the text through a RelativeLayout
        // rule, which needs an id to refer to.
        content.setId(View.generateViewId());
        LayoutParams contentLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        viewRoot.addView(content, contentLp);
        LinearLayout btns = new LinearLayout(getContext());
        btns.setOrientation(LinearLayout.HORIZONTAL);

        // Cancel is added first so it sits on the left, and confirm gets a 24dp left margin so it
        // sits to its right.
        LayoutParams cLp = new LayoutParams((int) getResources().getDimension(R.dimen.bjysc_sbb_dialog_btn_width), (int) getResources().getDimension(R.dimen.bjysc_sbb_dialog_btn_height));
        btns.addView(cancel, cLp);
        cLp = new LayoutParams((int) getResources().getDimension(R.dimen.bjysc_sbb_dialog_btn_width), (int) getResources().getDimension(R.dimen.bjysc_sbb_dialog_btn_height));
        cLp.leftMargin = DisplayUtils.dip2px(getContext(), 24);
        btns.addView(confirm, cLp);
        LayoutParams btnsLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        btnsLp.addRule(RelativeLayout.BELOW, content.getId());
        btnsLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        btnsLp.topMargin = DisplayUtils.dip2px(getContext(), 16);
        viewRoot.addView(btns, btnsLp);
        // The box has a fixed size from dimens and is centered inside this view, whatever size the
        // parent gives it.
        LayoutParams rootLp = new LayoutParams((int) getResources().getDimension(R.dimen.bjysc_sbb_dialog_width), (int) getResources().getDimension(R.dimen.bjysc_sbb_dialog_height));
        rootLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(viewRoot, rootLp);
    }

    /**
     * 设置内容
     */
    SmallBlackboardDialog setContent(String content) {
        // Returns this so the setters can be chained after the constructor.
        this.content.setText(content);
        return this;
    }

    /**
     * 设置取消监听事件
     */
    SmallBlackboardDialog setOnCancelClickListener(View.OnClickListener listener) {
        cancel.setOnClickListener(listener);
        return this;
    }

    /**
     * 设置确认监听事件
     */
    SmallBlackboardDialog setOnConfirmClickListener(View.OnClickListener listener) {
        confirm.setOnClickListener(listener);
        return this;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //拦截事件不让穿透
        return true;
    }

}
