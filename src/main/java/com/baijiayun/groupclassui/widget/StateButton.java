/*
 * Custom button that reads four styleable attributes once, at construction, and turns them into a
 * text color and a rounded-corner background taken from the theme config. Text color is either one
 * flat color or a color state list keyed on the enabled or the selected state. The background is a
 * flat product or negative color, or a state list that mixes both. The attributes are read only in
 * init, so later calls to the view do not re-read them.
 */
package com.baijiayun.groupclassui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.baijiayun.groupclassui.R;
import com.baijiayun.liveuibase.base.BaseUIConstant;
import com.baijiayun.liveuibase.utils.DisplayUtils;
import com.baijiayun.liveuibase.utils.ThemeDataUtil;
import com.baijiayun.liveuibase.utils.drawable.DrawableBuilder;
import com.baijiayun.liveuibase.utils.drawable.StateListDrawableBuilder;

/**
 * 根据参数设置一个可以设置不同状态文本颜色和不同背景的Button
 */
public class StateButton extends AppCompatButton {

    /**
     * Color resource ids stay 0 when the attribute is absent. The flat-color branch treats 0 as
     * unset.
     */
    private int stateColor; // 通过资源文件配置的
    private int unStateColor; //通过资源文件配置的
    private int stateType; // 0表示直接设置文本颜色，1表示按可用状态区分颜色，其他表示按选中状态区分颜色
    private int bgType; // 背景样式，0表示不配置，1表示主题色，2表示次要色，3表示按选中状态区分，4表示按可用状态区分

    public StateButton(Context context) {
        this(context, null);
    }

    public StateButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public StateButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.StateButton);
        stateColor = arr.getResourceId(R.styleable.StateButton_btnStateColor, 0);
        unStateColor = arr.getResourceId(R.styleable.StateButton_btnUnStateColor, 0);
        stateType = arr.getInt(R.styleable.StateButton_btnStateType, 0);
        bgType = arr.getInt(R.styleable.StateButton_btnBgType, 0);
        // Recycle only after all four values are read, since the TypedArray cannot be used once it
        // is recycled.
        arr.recycle();
        // When both ids are set, the unStateColor call runs last and its color is the one kept.
        if (stateType == 0) {
            if (stateColor != 0) {
                setTextColor(ThemeDataUtil.getColorFromThemConfigByColorId(context, stateColor));
            }
            if (unStateColor != 0) {
                setTextColor(ThemeDataUtil.getColorFromThemConfigByColorId(context, unStateColor));
            }
        } else {
            // stateType 1 keys the list on the enabled state, and any other non-zero value keys it
            // on the selected state. Both ids go through the theme lookup here.
            setTextColor(DisplayUtils.getColorStateList(
                    ThemeDataUtil.getColorFromThemConfigByColorId(context, stateColor),
                    ThemeDataUtil.getColorFromThemConfigByColorId(context, unStateColor),
                    stateType == 1 ? BaseUIConstant.ResStateType.enable : BaseUIConstant.ResStateType.selected
            ));
        }
        // bgType 0, and any value outside 1 to 4, skips every branch and leaves whatever
        // background the style or layout gave.
        if (bgType == 1) {
            setBackground(new DrawableBuilder().solidColor(
                    ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color))
                    .cornerRadius(context.getResources().getDimensionPixelSize(
                            R.dimen.base_common_bg_radius))
                    .build());
        } else if (bgType == 2) {
            setBackground(new DrawableBuilder().solidColor(
                    ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_dialog_negative_bg_color))
                    .cornerRadius(context.getResources().getDimensionPixelSize(
                            R.dimen.base_common_bg_radius))
                    .build());
        } else if (bgType == 3) {
            // In bgType 3 the product color marks the selected state, and the negative-dialog
            // color is used for every other state.
            Drawable pressDrawable = new DrawableBuilder().solidColor(
                    ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color))
                    .cornerRadius(context.getResources().getDimensionPixelSize(
                            R.dimen.base_common_bg_radius))
                    .build();
            Drawable unPressDrawable = new DrawableBuilder().solidColor(
                    ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_dialog_negative_bg_color))
                    .cornerRadius(context.getResources().getDimensionPixelSize(
                            R.dimen.base_common_bg_radius))
                    .build();
            setBackground(new StateListDrawableBuilder()
                    .normal(unPressDrawable)
                    .selected(pressDrawable)
                    .build());

        } else if (bgType == 4) {
            // In bgType 4 the product color is the normal look, and the negative-dialog color
            // shows only when the button is disabled, so setEnabled(false) swaps the fill.
            Drawable enableDrawable = new DrawableBuilder().solidColor(
                    ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color))
                    .cornerRadius(context.getResources().getDimensionPixelSize(
                            R.dimen.base_common_bg_radius))
                    .build();
            Drawable disableDrawable = new DrawableBuilder().solidColor(
                    ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_dialog_negative_bg_color))
                    .cornerRadius(context.getResources().getDimensionPixelSize(
                            R.dimen.base_common_bg_radius))
                    .build();
            setBackground(new StateListDrawableBuilder()
                    .normal(enableDrawable)
                    .disabled(disableDrawable)
                    .build());
        }
    }
}
