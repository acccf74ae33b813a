/*
 * Material dialog builder preset with colors read from the current theme attributes. Background,
 * list items and title use the window colors, content text uses the assistant text color, and all
 * three action buttons use the product color. These are ordinary builder setters, so later calls
 * on the builder can still override any of them.
 */
package com.baijiayun.liveuibase.widgets.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.MaterialDialog;
import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.utils.ThemeDataUtil;

import org.jetbrains.annotations.NotNull;

public class ThemeMaterialDialogBuilder extends MaterialDialog.Builder {
    public ThemeMaterialDialogBuilder(@NonNull @NotNull Context context) {
        super(context);
        // Each color is resolved once from the passed context at construction, so a later theme
        // change does not reach this builder.
        backgroundColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_bg_color));
        itemsColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_main_text_color));
        titleColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_main_text_color));
        contentColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_assistant_text_color));
        negativeColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color));
        positiveColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color));
        neutralColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color));
    }
}
