/*
 * Resolves UI colors from theme attributes, with an optional static override table keyed by
 * attribute id. initThemeConfig fills that table from parsed CustomColor hex strings, and the
 * class builds ColorStateLists and rounded background drawables on top of these lookups.
 * getColorFromThemeConfigByAttrId reads the attribute's color from the context theme and returns
 * the table entry instead when one exists. getColorFromThemConfigByColorId maps a color resource
 * back through each table key's attribute. The table is shared process-wide, so overrides apply to
 * every later lookup until clearConfig or the next initThemeConfig with a non-null argument.
 */
package com.baijiayun.liveuibase.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.baijiayun.livecore.models.launch.CustomColor;
import com.baijiayun.livecore.utils.LPLogger;
import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.utils.drawable.DrawableBuilder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ThemeDataUtil {

    /**
     * Null until the first initThemeConfig with a non-null argument; a null or empty table both
     * mean the theme's own values are used.
     */
    private static HashMap<Integer, Integer> themeConfig;
    @ColorInt
    public static int getColorFromThemConfigByColorId(Context context, @ColorRes int originColorRes) {
        // Without overrides the resource color is returned directly, and an invalid id is not
        // caught on this path.
        if (themeConfig == null) {
            return ContextCompat.getColor(context, originColorRes);
        }
        // Linear scan: for each overridden attribute, resolve which resource the current theme
        // points it to. If that is the requested resource, the override value wins over the
        // resource's own color.
        Iterator<Map.Entry<Integer, Integer>> iterator = themeConfig.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, Integer> next = iterator.next();
            // Null keys or values are read as 0.
            int key = 0;
            if (next.getKey() != null) {
                key = next.getKey();
            }
            int value = 0;
            if (next.getValue() != null) {
                value = next.getValue();
            }
            if (originColorRes == getResIdByAttributeId(context, key)) {
                return value;
            }
        }
        // Fallback returned, with a log entry, when the id is not a color resource.
        int color = 0xffff0000;
        try {
            color = ContextCompat.getColor(context, originColorRes);
        } catch (Exception e) {
            LPLogger.e("(" + originColorRes + ") 不是 color res id");
            e.printStackTrace();
        }

        return color;
    }

    private static int getResIdByAttributeId(Context context, int originId) {
        TypedValue typedValue = new TypedValue();
        // resourceId is 0 when the attribute is unresolved or holds an inline value rather than a
        // resource, so such attributes cannot match a real resource id in the scan.
        context.getTheme().resolveAttribute(originId, typedValue, true);
        return typedValue.resourceId;
    }

    private static int getColorByAttributeId(Context context, int originId) {
        try {
            TypedValue typedValue = new TypedValue();
            context.getTheme().resolveAttribute(originId, typedValue, true);
            // With references resolved, data holds the color value of a color attribute. An
            // unresolved attribute leaves the fresh TypedValue's 0 in place.
            return typedValue.data;
        } catch (Exception e) {
            LPLogger.e("颜色没找到！" + originId);
        }
        return 0;
    }

    public static ColorStateList getColorSelectWhite2MainText(Context context) {
        if (context == null) {
            // A null context yields a list with no states and a default color of 0; every
            // ColorStateList builder below does the same.
            return new ColorStateList(new int[0][], new int[]{0});
        }
        // The first matching spec wins, so a selected view gets white and the negated spec catches
        // all other states with the theme's main text color.
        return new ColorStateList(new int[][]{
                new int[]{android.R.attr.state_selected},
                new int[]{-android.R.attr.state_selected}}
                , new int[]{ContextCompat.getColor(context, R.color.base_white), getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_main_text_color)
        });
    }


    /**
     * 颜色只和Android:state_enabled有关
     *
     * @param context UI context
     * @return 产品色 2 negative bg
     */
    public static ColorStateList getColorEnableProduct2NegativeBG(Context context) {
        if (context == null) {
            return new ColorStateList(new int[0][], new int[]{0});
        }
        return new ColorStateList(new int[][]{
                new int[]{android.R.attr.state_enabled},
                new int[]{-android.R.attr.state_enabled}}
                , new int[]{getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color),
                getColorFromThemeConfigByAttrId(context, R.attr.base_theme_dialog_negative_bg_color)
        });
    }

    /**
     * Enabled views get the main text color and disabled ones the warning color.
     */
    public static ColorStateList getColorEnableMainText2Warning(Context context) {
        if (context == null) {
            return new ColorStateList(new int[0][], new int[]{0});
        }
        return new ColorStateList(new int[][]{
                new int[]{android.R.attr.state_enabled},
                new int[]{-android.R.attr.state_enabled}}
                , new int[]{getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_main_text_color),
                ContextCompat.getColor(context, R.color.base_warning_color)
        });
    }

    public static ColorStateList getColorEnableWhite2NegativeText(Context context) {
        if (context == null) {
            return new ColorStateList(new int[0][], new int[]{0});
        }
        return new ColorStateList(new int[][]{
                new int[]{android.R.attr.state_enabled},
                new int[]{-android.R.attr.state_enabled}}
                , new int[]{ContextCompat.getColor(context, R.color.base_white),
                getColorFromThemeConfigByAttrId(context, R.attr.base_theme_dialog_negative_text_color)
        });
    }

    /**
     * Same pattern keyed on the checked state: checked is white, otherwise the main text color.
     */
    public static ColorStateList getColorCheckWhite2MainText(Context context) {
        if (context == null) {
            return new ColorStateList(new int[0][], new int[]{0});
        }
        return new ColorStateList(new int[][]{
                new int[]{android.R.attr.state_checked},
                new int[]{-android.R.attr.state_checked}}
                , new int[]{ContextCompat.getColor(context, R.color.base_white),
                getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_main_text_color)
        });
    }


    /**
     * The theme value is always read first, then replaced by an override if the table has one for
     * this attribute.
     */
    public static int getColorFromThemeConfigByAttrId(Context context, int attributeId) {
        int originColor = getColorByAttributeId(context, attributeId);
        if (themeConfig == null) {
            return originColor;
        }
        Integer color = themeConfig.get(attributeId);
        return color == null ? originColor : color;
    }

    /**
     * Keeps the RGB of the resolved color and replaces its alpha, clamping alpha to 0..1. Example:
     * origin 0xFF3366CC with alpha 0.5 gives 0.5*255+0.5 = 128, so the result is 0x803366CC.
     */
    public static int getColorFromThemeConfigByAttrIdWithAlpha(Context context, int attributeId, float alpha) {
        int origin = getColorFromThemeConfigByAttrId(context, attributeId);
        float r = (origin >> 16 & 0xff) / 255.f;
        float g = (origin >> 8 & 0xff) / 255.f;
        float b = (origin & 0xff) / 255.f;
        float a = Math.max(0, Math.min(1, alpha));
        return ((int) (a * 255 + 0.5f) << 24) | ((int) (r * 255 + 0.5f) << 16) | ((int) (g * 255 + 0.5f) << 8) | (int) (b * 255 + 0.5f);
    }

    public static ColorStateList getColorSelectProduct2MainText(Context context) {
        if (context == null) {
            return new ColorStateList(new int[0][], new int[]{0});
        }
        return new ColorStateList(new int[][]{
                new int[]{android.R.attr.state_selected},
                new int[]{-android.R.attr.state_selected}}
                , new int[]{getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color),
                getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_main_text_color)
        });
    }

    /**
     * The drawable helpers return null for a null context, and each uses the shared corner-radius
     * dimension.
     */
    public static Drawable getCommonWindowBg(Context context) {
        if (context == null) {
            return null;
        }
        return new DrawableBuilder()
                .solidColor(getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_bg_color))
                .cornerRadius(context.getResources().getDimensionPixelSize(R.dimen.base_common_bg_radius))
                .build();
    }

    public static Drawable getCommonWindowBgWithBorder(Context context) {
        if (context == null) {
            return null;
        }
        return new DrawableBuilder()
                .solidColor(getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_bg_color))
                .cornerRadius(context.getResources().getDimensionPixelSize(R.dimen.base_common_bg_radius))
                .strokeWidth(1)
                .strokeColor(ContextCompat.getColor(context, R.color.base_bg_stroke))
                .build();
    }

    public static Drawable getDrawableProductButtonBg(Context context) {
        if (context == null) {
            return null;
        }
        return new DrawableBuilder()
                .solidColor(getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color))
                .cornerRadius(context.getResources().getDimensionPixelSize(R.dimen.base_common_bg_radius))
                .build();
    }

    public static Drawable getDrawableNegativeButtonBg(Context context) {
        if (context == null) {
            return null;
        }
        return new DrawableBuilder()
                .solidColor(getColorFromThemeConfigByAttrId(context, R.attr.base_theme_dialog_negative_bg_color))
                .cornerRadius(context.getResources().getDimensionPixelSize(R.dimen.base_common_bg_radius))
                .build();
    }

    public static Drawable getEnableProductBgWithCorner(Context context) {
        if (context == null) {
            return null;
        }
        // Uses the enabled-state list, so the background switches between the product color and
        // the negative background as the view's enabled state changes.
        return new DrawableBuilder()
                .solidColorStateList(ThemeDataUtil.getColorEnableProduct2NegativeBG(context))
                .cornerRadius(context.getResources().getDimensionPixelSize(R.dimen.base_common_bg_radius))
                .build();
    }

    public static Drawable getUserTagBg(Context context) {
        if (context == null) {
            return null;
        }
        // Only corner radius and a 1dp stroke in the product color are configured here, with no
        // solid color.
        return new DrawableBuilder()
                .cornerRadius(context.getResources().getDimensionPixelSize(R.dimen.base_common_bg_radius))
                .strokeColor(getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color))
                .strokeWidth(DisplayUtils.dip2px(context, 1))
                .build();
    }

    /**
     * A null argument leaves any existing table unchanged. Otherwise the table is emptied first,
     * so attributes missing from this CustomColor fall back to the theme.
     */
    public static void initThemeConfig(CustomColor customColor) {
        if (customColor == null) {
            return;
        }
        if (themeConfig == null) {
            themeConfig = new HashMap<>();
        } else {
            themeConfig.clear();
        }
        putColor2ThemeConfig(R.attr.base_theme_live_product_color, customColor.productColor);
        putColor2ThemeConfig(R.attr.base_theme_window_bg_color, customColor.windowBgColor);
        // Prefixes E6 alpha onto the window color. This only gives a valid color when
        // windowBgColor is "#RRGGBB"; a null windowBgColor leaves it null so the theme is used, and
        // the caller's object is changed.
        customColor.brandContainerColor = customColor.windowBgColor == null ? null : customColor.windowBgColor.replace("#", "#E6");
        putColor2ThemeConfig(R.attr.base_theme_brand_container_color, customColor.brandContainerColor);
        putColor2ThemeConfig(R.attr.base_theme_room_bg_color, customColor.roomBgColor);
        putColor2ThemeConfig(R.attr.base_theme_blackboard_color, customColor.blackboardColor);
        putColor2ThemeConfig(R.attr.base_theme_bottom_menu_text_color, customColor.bottomMenuTextColor);
        putColor2ThemeConfig(R.attr.base_theme_window_main_text_color, customColor.mainTextColor);
        putColor2ThemeConfig(R.attr.base_theme_window_assistant_text_color, customColor.assistantTextColor);
        putColor2ThemeConfig(R.attr.base_theme_dialog_negative_bg_color, customColor.negativeBgColor);
        putColor2ThemeConfig(R.attr.base_theme_dialog_negative_text_color, customColor.negativeTextColor);
        putColor2ThemeConfig(R.attr.base_theme_dialog_positive_text_color, customColor.positiveTextColor);
    }

    private static void putColor2ThemeConfig(@AttrRes int attr, String colorHex) {
        // Empty strings or values without '#' are skipped. A string with '#' that Color.parseColor
        // rejects throws IllegalArgumentException out of initThemeConfig.
        if (TextUtils.isEmpty(colorHex) || !colorHex.contains("#")) {
            return;
        }
        themeConfig.put(attr, Color.parseColor(colorHex));
    }

    public static void clearConfig() {
        // Empties the table but keeps the map, so lookups then behave as with no overrides.
        if (themeConfig != null) {
            themeConfig.clear();
        }
    }

    /**
     * Returns the shared map itself, so changes to it affect every lookup; null before any
     * initThemeConfig.
     */
    public static HashMap<Integer, Integer> getThemeConfig() {
        return themeConfig;
    }
}
