/*
 * Builds the shape popup of the drawing toolbar and turns each tap into a call on a subclass. The
 * constructor lists the shape entries, then the width entries, as ResSets in one list, has the
 * base popup merge the colour group into them, builds the view, and then reports the first shape
 * through initDefaultDrawable. All icons are drawn in code with GradientDrawable, grey when
 * unchecked and in the theme's product colour when checked, so the toolbar can show the same
 * pictures on its own button.
 */
package com.baijiayun.liveuibase.widgets.toolbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.View;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.base.BaseUIConstant;
import com.baijiayun.liveuibase.utils.DisplayUtils;
import com.baijiayun.liveuibase.utils.ThemeDataUtil;
import com.baijiayun.liveuibase.widgets.popupwindow.BaseAutoArrangePopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Popup for shapes on the drawing toolbar: the shapes, a row of stroke widths and the colour
 * swatches. Subclasses receive the chosen shape (with the icons the toolbar shows for it), width
 * and colour.
 */
public abstract class BaseGraphMenuWindow extends BaseAutoArrangePopupWindow {
    /**
     * These ids tie each ResSet to its GroupViewData in initViewDataHashMap, so both places must
     * use the same values.
     */
    private static final int SHAPES_GROUP_ID = 1;
    private static final int WIDTHS_GROUP_ID = 2;
    private static final int COLORS_GROUP_ID = 3;
    /**
     * This order is the order of the shape entries, and SHAPES[0] is the shape the toolbar starts
     * with.
     */
    private static final LPConstants.ShapeType[] SHAPES = {LPConstants.ShapeType.Rect, LPConstants.ShapeType.RectSolid,
            LPConstants.ShapeType.Oval, LPConstants.ShapeType.OvalSolid, LPConstants.ShapeType.StraightLine};
    /** Stroke widths in dp, thinnest first. */
    private static final float[] WIDTHS = {2, 4, 6, 8};

    public BaseGraphMenuWindow(Context context) {
        super(context);
        List<ResSet> sets = new ArrayList<>();
        // Each tap builds fresh checked and unchecked icons, so the model handed to onChangeShape
        // holds drawables of its own, not the ones shown in the popup.
        for (LPConstants.ShapeType shape : SHAPES) {
            Drawable normal = shapeDrawable(shape, false);
            Drawable selected = shapeDrawable(shape, true);
            sets.add(new ResSet(normal, selected, SHAPES_GROUP_ID, "",
                    v -> onChangeShape(new OnShapeChangeModel(shape, shapeDrawable(shape, true), shapeDrawable(shape, false)))));
        }
        // Widths follow the shapes in the same list; the tapped value is passed on in dp,
        // unchanged, tagged Graph so the receiver can tell it from the pen's Brush or Marker
        // widths.
        for (float width : WIDTHS) {
            sets.add(new ResSet(widthDrawable(width, false), widthDrawable(width, true), WIDTHS_GROUP_ID, "",
                    v -> onChangeWidth(new WidthSelectData(BaseUIConstant.SelectSrc.Graph, width))));
        }
        // One checked entry per group, so a shape, a width and a colour can each be checked at the
        // same time.
        setSelectMode(GROUP_SINGLE);
        // The colour swatches are added by the base popup under COLORS_GROUP_ID, and each pick is
        // reported tagged Graph.
        setResSetsMergeColors(sets, COLORS_GROUP_ID, color -> onChangeColor(new ColorSelectData(BaseUIConstant.SelectSrc.Graph, color)));
        setContentPadding(0, 4, 0, 4);
        // The view is built last, once the select mode, the sets and the padding are in place.
        createView();
        // The toolbar starts with the first shape's icons, shown unchecked.
        OnShapeChangeModel defaultModel = new OnShapeChangeModel(SHAPES[0], shapeDrawable(SHAPES[0], true), shapeDrawable(SHAPES[0], false));
        // The flag tells the subclass that this model is the starting shape, not a tap.
        defaultModel.setInitDrawable(true);
        initDefaultDrawable(defaultModel);
    }

    /**
     * Draws a 16 dp icon: outlined shapes get a 2 dp stroke and solid ones a fill, in grey or,
     * when selected, the product colour. Rect falls to the default branch and gets a rectangle
     * outline, since a new GradientDrawable is already a rectangle.
     */
    private Drawable shapeDrawable(LPConstants.ShapeType shape, boolean selected) {
        int color = selected ? ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color) : Color.GRAY;
        GradientDrawable drawable = new GradientDrawable();
        int stroke = DisplayUtils.dip2px(context, 2);
        int size = DisplayUtils.dip2px(context, 16);
        drawable.setSize(size, size);
        switch (shape) {
            case RectSolid:
                drawable.setColor(color);
                break;
            case Oval:
                drawable.setShape(GradientDrawable.OVAL);
                drawable.setStroke(stroke, color);
                break;
            case OvalSolid:
                drawable.setShape(GradientDrawable.OVAL);
                drawable.setColor(color);
                break;
            // The line is a filled bar one stroke high, and the inset pads it top and bottom back
            // to a square; if dip2px gives 48 for size and 6 for stroke, 21 px go above and 21 px
            // below.
            case StraightLine:
                drawable.setColor(color);
                drawable.setSize(size, stroke);
                return new InsetDrawable(drawable, 0, (size - stroke) / 2, 0, (size - stroke) / 2);
            default:
                drawable.setStroke(stroke, color);
                break;
        }
        return drawable;
    }

    /**
     * The dot is twice the width across and inset by 12 − width dp on each side, so every entry is
     * 24 dp wide: width 2 gives a 4 dp dot with 10 dp around it, width 8 a 16 dp dot with 4 dp.
     */
    private Drawable widthDrawable(float widthDp, boolean checked) {
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(checked ? ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color) : Color.GRAY);
        int size = DisplayUtils.dip2px(context, widthDp * 2);
        dot.setSize(size, size);
        return new InsetDrawable(dot, DisplayUtils.dip2px(context, 12 - widthDp));
    }

    @Override
    protected void initViewDataHashMap() {
        // Every group id used in the constructor gets an entry here; the width group's last value,
        // 4, equals the number of WIDTHS.
        HashMap<Integer, GroupViewData> dataHashMap = new HashMap<>();
        dataHashMap.put(SHAPES_GROUP_ID, new GroupViewData(context, 160, 32, 24, 24, 5));
        dataHashMap.put(WIDTHS_GROUP_ID, new GroupViewData(context, 160, 32, 24, 24, 4));
        dataHashMap.put(COLORS_GROUP_ID, new GroupViewData(context, 160, 32, 24, 24, 5));
        viewDataHashMap = dataHashMap;
    }

    @Override
    public void show(View anchorView) {
        // The popup opens against the toolbar button passed in, with the same direction value the
        // pen popup uses.
        showWithViewOfDirection(anchorView, -1);
    }

    /** Called from this constructor with the shape the toolbar starts with. */
    protected abstract void initDefaultDrawable(OnShapeChangeModel defaultShapeType);

    /**
     * Receives the colour the merged colour listener hands over, tagged Graph.
     */
    protected abstract void onChangeColor(ColorSelectData color);

    /**
     * Called on each shape tap, with a model whose initDrawable is false.
     */
    protected abstract void onChangeShape(OnShapeChangeModel model);

    /**
     * The width arrives in dp exactly as listed in WIDTHS, not in pixels.
     */
    protected abstract void onChangeWidth(WidthSelectData selectWidth);

    /**
     * A shape picked in the menu, with its checked and unchecked icons for the toolbar. While
     * initDrawable is set the toolbar shows the icon without selecting the tool.
     */
    public static class OnShapeChangeModel {
        private final LPConstants.ShapeType shapeType;
        private final Drawable selectDrawable;
        private final Drawable normalDrawable;
        /**
         * False unless set; in this class only the constructor's starting model sets it to true.
         */
        private boolean initDrawable;

        /**
         * The selected icon comes before the normal one, which is the order both calls in this
         * class use.
         */
        public OnShapeChangeModel(LPConstants.ShapeType shapeType, Drawable selectDrawable, Drawable normalDrawable) {
            this.shapeType = shapeType;
            this.selectDrawable = selectDrawable;
            this.normalDrawable = normalDrawable;
        }

        public LPConstants.ShapeType getShapeType() {
            return shapeType;
        }

        public Drawable getSelectDrawable() {
            return selectDrawable;
        }

        public Drawable getNormalDrawable() {
            return normalDrawable;
        }

        public boolean isInitDrawable() {
            return initDrawable;
        }

        public void setInitDrawable(boolean initDrawable) {
            this.initDrawable = initDrawable;
        }
    }
}
