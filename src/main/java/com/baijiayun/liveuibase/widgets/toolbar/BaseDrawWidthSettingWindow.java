package com.baijiayun.liveuibase.widgets.toolbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.View;

import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.base.BaseUIConstant;
import com.baijiayun.liveuibase.utils.DisplayUtils;
import com.baijiayun.liveuibase.utils.ThemeDataUtil;
import com.baijiayun.liveuibase.widgets.popupwindow.BaseAutoArrangePopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Popup for the pen (or the marker) on the drawing toolbar: a row of stroke widths above the
 * colour swatches. Subclasses receive the chosen width and colour.
 */
public abstract class BaseDrawWidthSettingWindow extends BaseAutoArrangePopupWindow {
    private static final int WIDTHS_GROUP_ID = 1;
    private static final int COLORS_GROUP_ID = 2;
    /** Stroke widths in dp, thinnest first. */
    private static final float[] WIDTHS = {2, 4, 6, 8};

    public BaseDrawWidthSettingWindow(boolean showMarker, Context context) {
        super(context);
        // Pen and marker share this window; each pick carries the tool so the receiver knows which
        // one changed.
        BaseUIConstant.SelectSrc selectSrc = showMarker ? BaseUIConstant.SelectSrc.Marker : BaseUIConstant.SelectSrc.Brush;
        List<ResSet> widthSets = new ArrayList<>();
        for (float width : WIDTHS) {
            // Each entry's listener captures its own width, so a click reports the width of the
            // entry clicked.
            widthSets.add(new ResSet(widthDrawable(width, false), widthDrawable(width, true), WIDTHS_GROUP_ID, "",
                    v -> onChangeWidth(new WidthSelectData(selectSrc, width))));
        }
        // One checked entry per group: a width and a colour.
        setSelectMode(GROUP_SINGLE);
        setResSetsMergeColors(widthSets, COLORS_GROUP_ID, color -> onChangeColor(new ColorSelectData(selectSrc, color)));
        setContentPadding(0, 4, 0, 4);
        createView();
    }

    /** A dot as thick as the stroke, in the product colour when checked. */
    private Drawable widthDrawable(float widthDp, boolean checked) {
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(checked ? ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color) : Color.GRAY);
        // The dot's diameter is twice the stroke width: 6dp gives a 12dp dot.
        int size = DisplayUtils.dip2px(context, widthDp * 2);
        dot.setSize(size, size);
        // The inset pads every dot to the same 24dp box: 2dp gives a 4dp dot plus 10dp each side,
        // 8dp gives 16dp plus 4dp. A width above 12dp would make the inset negative.
        int inset = DisplayUtils.dip2px(context, 12 - widthDp);
        return new InsetDrawable(dot, inset);
    }

    @Override
    protected void initViewDataHashMap() {
        HashMap<Integer, GroupViewData> dataHashMap = new HashMap<>();
        dataHashMap.put(WIDTHS_GROUP_ID, new GroupViewData(context, 130, 32, 24, 24, 4));
        dataHashMap.put(COLORS_GROUP_ID, new GroupViewData(context, 130, 32, 24, 24, 4));
        viewDataHashMap = dataHashMap;
    }

    @Override
    public void show(View anchorView) {
        showWithViewOfDirection(anchorView, -1);
    }

    protected abstract void onChangeColor(ColorSelectData color);

    protected abstract void onChangeWidth(WidthSelectData width);
}
