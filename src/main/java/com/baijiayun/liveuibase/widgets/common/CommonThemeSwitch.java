/*
 * A Switch whose track is a rounded state list colored from the current theme: the product color
 * when checked and the bottom menu text color when unchecked, with a fixed thumb resource. Every
 * constructor builds these drawables after the superclass has finished. setEnabled keeps the track
 * alpha in step with the enabled state.
 */
package com.baijiayun.liveuibase.widgets.common;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.Switch;

import androidx.core.content.ContextCompat;

import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.utils.DisplayUtils;
import com.baijiayun.liveuibase.utils.ThemeDataUtil;
import com.baijiayun.liveuibase.utils.drawable.DrawableBuilder;

public class CommonThemeSwitch extends Switch {
    private StateListDrawable trackDrawable;

    public CommonThemeSwitch(Context context) {
        super(context);
        initDrawable();
    }

    public CommonThemeSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDrawable();
    }

    public CommonThemeSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDrawable();
    }

    private void initDrawable() {

        // 设置背景
        trackDrawable = new StateListDrawable();

        // 选中
        trackDrawable.addState(new int[]{android.R.attr.state_checked},
                new DrawableBuilder()
                        .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(getContext(), R.attr.base_theme_live_product_color))
                        .cornerRadius(DisplayUtils.dip2px(getContext(), 50.0f))
                        .build());

        // 未选中
        trackDrawable.addState(new int[]{-android.R.attr.state_checked},
                new DrawableBuilder()
                        .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(getContext(), R.attr.base_theme_bottom_menu_text_color))
                        .cornerRadius(DisplayUtils.dip2px(getContext(), 50.0f))
                        .build());

        // The thumb comes from a plain drawable resource, not from the theme, so only the track
        // follows the theme colors.
        setThumbDrawable(ContextCompat.getDrawable(getContext(), R.drawable.base_shape_common_switch_thumb));

        trackDrawable.setAlpha(isEnabled() ? 255 : 128);
        setTrackDrawable(trackDrawable);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Disabled state dims the track to half opacity, 128 of 255; the thumb keeps its alpha.
        // The inherited constructor calls this for a layout's enabled attribute before
        // initDrawable has made the track; initDrawable then dims it.
        if (trackDrawable != null) {
            trackDrawable.setAlpha(enabled ? 255 : 128);
        }
    }
}
