/*
 * Toolbar popup for text drawing settings: a color grid, a collapsible list of font sizes, and
 * bold and italic toggles. The constructor inflates the layout, runs init to build backgrounds and
 * the size list, then registers the color group and lets the base class generate its views before
 * creating the popup. Color and size picks go to the abstract onChangeColor and onChangeTextSize,
 * while bold and italic are written straight into static ShapeUtils flags. The size list shows or
 * hides with the selected state of its container, which every show resets to collapsed.
 */
package com.baijiayun.liveuibase.widgets.toolbar;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.baijiayun.livecore.ppt.util.ShapeUtils;
import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.base.BaseUIConstant;
import com.baijiayun.liveuibase.utils.DisplayUtils;
import com.baijiayun.liveuibase.utils.ShadowUtil;
import com.baijiayun.liveuibase.utils.ThemeDataUtil;
import com.baijiayun.liveuibase.widgets.popupwindow.BaseAutoArrangePopupWindow;

import java.util.HashMap;

public abstract class BaseDrawTextSettingWindow extends BaseAutoArrangePopupWindow {
    /**
     * Both start false; each click flips one and copies it into the matching ShapeUtils flag.
     */
    private boolean isTextStrength = false, isTextTilt = false;
    /**
     * Group key that must match between initViewDataHashMap and setResSetsMergeColors for the
     * color views to get their layout data.
     */
    private final int colorsGroupId = 1;
    /**
     * Label currently highlighted in the size list, kept so its color can be reset when another
     * size is picked.
     */
    private TextView lastCheckedTv = null;
    private View textSizeContainer, textSettingContainer;
    private final View contentView;
    private final ShadowUtil shadowUtil;

    public BaseDrawTextSettingWindow(Context context) {
        super(context);
        contentView = LayoutInflater.from(context).inflate(R.layout.uibase_window_draw_text_setting, null);
        // Runs before shadowUtil is assigned, so the shadow step in updateSizesContainerParams is
        // skipped during this call.
        init();
        // Each color pick is tagged with the Text source before it reaches onChangeColor.
        setResSetsMergeColors(null, colorsGroupId, color -> onChangeColor(new ColorSelectData(BaseUIConstant.SelectSrc.Text, color)));
        generateView(contentView.findViewById(R.id.base_toolbar_text_setting_color_container));
        setShowShadow(false);
        createView(contentView, false);
        shadowUtil = ShadowUtil.Create(DisplayUtils.dip2px(context, 2), DisplayUtils.dip2px(context, 24));
        // The size container gets its own shadow object, whose view is later shown or hidden with
        // the size list; the main container uses the default shadow.
        ShadowUtil.setViewBoundShadow(textSizeContainer, shadowUtil);
        ShadowUtil.setViewBoundShadow(textSettingContainer);
    }

    private void init() {
        textSizeContainer = contentView.findViewById(R.id.base_toolbar_text_setting_sizes_container);
        textSettingContainer = contentView.findViewById(R.id.base_toolbar_text_setting_container);
        // Building the map here means it already exists when the constructor later calls
        // setResSetsMergeColors.
        initViewDataHashMap();
        initDrawable();
        initView();
        // The size list starts collapsed.
        textSizeContainer.setSelected(false);
        contentView.findViewById(R.id.base_toolbar_text_setting_text_size).setOnClickListener(v -> {
            // Toggling the selected state switches the container background and, through the
            // update call, the list visibility.
            textSizeContainer.setSelected(!textSizeContainer.isSelected());
            updateSizesContainerParams();
        });
        contentView.findViewById(R.id.base_toolbar_text_setting_bold).setOnClickListener(v -> {
            isTextStrength = !isTextStrength;
            // ShapeUtils.isFontWeight is static, so the value is shared across all instances of
            // this window.
            ShapeUtils.isFontWeight = isTextStrength;
            ImageView imgBold = contentView.findViewById(R.id.base_toolbar_text_setting_bold);
            // The pressed icon comes from the base class's getDrawable with true; the normal icon
            // is loaded plainly from resources.
            imgBold.setImageDrawable(isTextStrength ? getDrawable(R.drawable.base_draw_text_strength_press, true) : ContextCompat.getDrawable(context, R.drawable.base_draw_text_strength));
        });
        contentView.findViewById(R.id.base_toolbar_text_setting_tilt).setOnClickListener(v -> {
            isTextTilt = !isTextTilt;
            ShapeUtils.isFontItalic = isTextTilt;
            ImageView imgTilt = contentView.findViewById(R.id.base_toolbar_text_setting_tilt);
            imgTilt.setImageDrawable(isTextTilt ? getDrawable(R.drawable.base_draw_text_tilt_press, true) : ContextCompat.getDrawable(context, R.drawable.base_draw_text_tilt));
        });
    }

    private void initDrawable() {
        GradientDrawable mainBg = new GradientDrawable();
        mainBg.setColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_brand_container_color));
        mainBg.setCornerRadius(context.getResources().getDimensionPixelSize(R.dimen.base_common_bg_radius));
        mainBg.setStroke(DisplayUtils.dip2px(context, 1), ContextCompat.getColor(context, R.color.base_bg_stroke_10));
        textSettingContainer.setBackground(mainBg);
        StateListDrawable sizeBg = new StateListDrawable();
        GradientDrawable sizeSelectedBg = new GradientDrawable();
        sizeSelectedBg.setColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_brand_container_color));
        sizeSelectedBg.setCornerRadius(context.getResources().getDimensionPixelSize(R.dimen.base_common_bg_radius));
        // When selected the container gets a rounded themed fill; when not selected there is no
        // background, so the collapsed area is transparent.
        sizeBg.addState(new int[]{android.R.attr.state_selected}, sizeSelectedBg);
        sizeBg.addState(new int[]{-android.R.attr.state_selected}, null);
        textSizeContainer.setBackground(sizeBg);
    }

    private void initView() {
        // Twelve fixed sizes; 20 is the one highlighted at start.
        int[] sizes = new int[]{12, 14, 16, 18, 20, 22, 24, 26, 28, 30, 40, 80};
        LinearLayout container = contentView.findViewById(R.id.base_toolbar_text_setting_size_selector_sizes);
        for (int size :
                sizes) {
            LinearLayout item = new LinearLayout(context);
            // One params object is shared by the item and its label, so both are 32dp wide with a
            // 2dp start margin.
            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtils.dip2px(context, 32), ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.START;
            params.setMarginStart(DisplayUtils.dip2px(context, 2));
            item.setLayoutParams(params);
            item.setGravity(Gravity.START);
            TextView tv = new TextView(context);
            tv.setLayoutParams(params);
            // Every label is drawn at 20sp in a monospace font, whatever size value it shows.
            tv.setTextSize(20);
            tv.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
            tv.setTypeface(Typeface.MONOSPACE);
            tv.setText(String.valueOf(size));
            tv.setTextColor(size == 20 ? ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color) : getColor(R.color.base_assistant_text_color));
            if (size == 20) {
                // the default size starts highlighted, so it must be reset on the first pick
                lastCheckedTv = tv;
            }
            item.addView(tv);
            // Example: tapping 14 after opening resets the 20 label to the assistant color,
            // highlights 14, reports 14, sets the preview to "14" and remembers the 14 label.
            item.setOnClickListener(v -> {
                if (lastCheckedTv != null) {
                    lastCheckedTv.setTextColor(getColor(R.color.base_assistant_text_color));
                }
                tv.setTextColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color));
                onChangeTextSize(size);
                TextView preview = contentView.findViewById(R.id.base_toolbar_text_setting_size_selector_preview);
                preview.setText(String.valueOf(size));
                lastCheckedTv = tv;
            });
            container.addView(item);
        }
        // Called during init while shadowUtil is still null, so only the two visibilities are set
        // here.
        updateSizesContainerParams();
    }

    private void updateSizesContainerParams() {
        contentView.findViewById(R.id.base_toolbar_text_setting_sizes).setVisibility(textSizeContainer.isSelected() ? View.VISIBLE : View.GONE);
        contentView.findViewById(R.id.base_toolbar_text_setting_sizes_divider_line).setVisibility(textSizeContainer.isSelected() ? View.VISIBLE : View.GONE);
        // Null during construction; afterwards the shadow view follows the same visibility as the
        // size list.
        if (shadowUtil != null && shadowUtil.getShadowView() != null) {
            shadowUtil.getShadowView().setVisibility(textSizeContainer.isSelected() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void initViewDataHashMap() {
        HashMap<Integer, GroupViewData> dataHashMap = new HashMap<>();
        // Registers a single group under colorsGroupId with the layout values the base class uses
        // for the color grid.
        dataHashMap.put(colorsGroupId, new GroupViewData(context, 130, 32, 24, 24, 4));
        viewDataHashMap = dataHashMap;
    }

    @Override
    public void show(View attach) {
        // Each show collapses the size list and reinitializes the shadow, whatever state the last
        // showing left.
        textSizeContainer.setSelected(false);
        updateSizesContainerParams();
        ShadowUtil.reInit(shadowUtil);
        showWithViewOfDirection(attach, -1);
    }

    protected abstract void onChangeColor(ColorSelectData color);

    protected abstract void onChangeTextSize(int size);
}
