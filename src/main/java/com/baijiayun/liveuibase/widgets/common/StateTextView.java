/*
 * A text view whose text color and background come from theme colors chosen by attributes: two
 * color resource ids with a state type, and a background style numbered 1 to 4. init reads the
 * attributes and then calls notifyView, which resolves those ids into colors and drawables. The
 * setters only store values, so a caller must call notifyView afterward to see them. The getters
 * return the stored resource ids, not resolved colors.
 */
package com.baijiayun.liveuibase.widgets.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.base.BaseUIConstant;
import com.baijiayun.liveuibase.utils.DisplayUtils;
import com.baijiayun.liveuibase.utils.ThemeDataUtil;
import com.baijiayun.liveuibase.utils.drawable.DrawableBuilder;
import com.baijiayun.liveuibase.utils.drawable.StateListDrawableBuilder;

public class StateTextView extends AppCompatTextView {

    private BaseUIConstant.ResStateType stateType;
    /**
     * Both color fields hold color resource ids, where 0 means none was given.
     */
    private int stateTextColor;
    private int unStateTextColor;
    private int bgType;

    private Context context;

    public StateTextView(Context context) {
        this(context, null);
    }

    public StateTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public StateTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Kept for the background and attribute-based lookups in notifyView; the text color
        // lookups use getContext().
        this.context = context;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StateTextView);

        stateTextColor = typedArray.getResourceId(R.styleable.StateTextView_bjlive_stateTextColor, 0);
        unStateTextColor = typedArray.getResourceId(R.styleable.StateTextView_bjlive_unStateTextColor, 0);
        // notifyView treats a null state type as having no state colors and applies a single color
        // instead.
        stateType = BaseUIConstant.ResStateType.valueOf(typedArray.getInt(R.styleable.StateTextView_bjlive_stateType, 0));
        bgType = typedArray.getInt(R.styleable.StateTextView_bjlive_bgType, 0);

        typedArray.recycle();
        notifyView();
    }

    public int getStateTextColor() {
        return stateTextColor;
    }

    public BaseUIConstant.ResStateType getStateType() {
        return stateType;
    }

    public int getUnStateTextColor() {
        return unStateTextColor;
    }

    /**
     * 按当前主题配置刷新文字颜色与背景
     */
    public void notifyView() {
        // Without a state type only one plain color is used; when both ids are nonzero, the
        // unStateTextColor call runs second and wins.
        if (stateType == null) {
            if (stateTextColor != 0) {
                setTextColor(ThemeDataUtil.getColorFromThemConfigByColorId(getContext(), stateTextColor));
            }
            if (unStateTextColor != 0) {
                setTextColor(ThemeDataUtil.getColorFromThemConfigByColorId(getContext(), unStateTextColor));
            }
        } else {
            // With a state type, both ids are resolved and combined into one ColorStateList keyed
            // by stateType.
            setTextColor(DisplayUtils.getColorStateList(
                    ThemeDataUtil.getColorFromThemConfigByColorId(getContext(), stateTextColor),
                    ThemeDataUtil.getColorFromThemConfigByColorId(getContext(), unStateTextColor),
                    stateType));
        }

        // 设置背景样式
        if (bgType == 1) {
            // 主背景色 & 确认文字色
            setBackground(new DrawableBuilder()
                    .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color))
                    .cornerRadius(context.getResources().getDimensionPixelSize(R.dimen.base_common_bg_radius))
                    .build());
            // Styles 1 and 2 set the text color after the branch above, so they override any color
            // chosen there.
            setTextColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_dialog_positive_text_color));
        } else if (bgType == 2) {
            // 次级背景色 & 取消文字色
            setBackground(new DrawableBuilder()
                    .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_dialog_negative_bg_color))
                    .cornerRadius(context.getResources().getDimensionPixelSize(R.dimen.base_common_bg_radius))
                    .build());
            // Same override as style 1, using the negative dialog background and text colors.
            setTextColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_dialog_negative_text_color));
        } else if (bgType == 3) {

            // 选中时主背景色，未选中时次级背景色
            Drawable pressDrawable = new DrawableBuilder()
                    .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color))
                    .cornerRadius(context.getResources().getDimensionPixelSize(R.dimen.base_common_bg_radius))
                    .build();

            // Both drawables share the same corner radius and differ only in fill color.
            Drawable normalDrawable = new DrawableBuilder()
                    .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_dialog_negative_bg_color))
                    .cornerRadius(context.getResources().getDimensionPixelSize(R.dimen.base_common_bg_radius))
                    .build();

            // Style 3 keeps the text color chosen above; only the background switches to the
            // product color while the view is selected.
            setBackground(new StateListDrawableBuilder().normal(normalDrawable).selected(pressDrawable).build());
        } else if (bgType == 4) {
            // 主背景色 & 次级背景色 启用禁用时切换
            Drawable enableDrawable = new DrawableBuilder()
                    .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color))
                    .cornerRadius(context.getResources().getDimensionPixelSize(R.dimen.base_common_bg_radius))
                    .build();

            Drawable disableDrawable = new DrawableBuilder()
                    .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_dialog_negative_bg_color))
                    .cornerRadius(context.getResources().getDimensionPixelSize(R.dimen.base_common_bg_radius))
                    .build();

            // Style 4 shows the product color normally and the negative color when disabled; style
            // 0 or any other number leaves the background untouched.
            setBackground(new StateListDrawableBuilder().normal(enableDrawable).disabled(disableDrawable).build());
        }
    }

    /**
     * Only stores the id, and returns this for chaining, as in
     * setStateTextColor(a).setUnStateTextColor(b).notifyView().
     */
    public StateTextView setStateTextColor(int stateTextColor) {
        this.stateTextColor = stateTextColor;
        return this;
    }

    /**
     * A null type makes the next notifyView use single plain colors instead of a state list.
     */
    public StateTextView setStateType(BaseUIConstant.ResStateType stateType) {
        this.stateType = stateType;
        return this;
    }

    public StateTextView setUnStateTextColor(int unStateTextColor) {
        this.unStateTextColor = unStateTextColor;
        return this;
    }

}
