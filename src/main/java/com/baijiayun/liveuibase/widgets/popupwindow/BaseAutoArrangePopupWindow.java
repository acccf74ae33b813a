/*
 * Builds an abstract PopupWindow menu that lays ResSet entries out as rows of equal cells, groups
 * them by checkValue with a divider between groups, tracks their checked state, and places itself
 * in the quadrant around an anchor that has room. A subclass feeds entries through setResSets or
 * setResSetsMergeColors and sets modes and padding. It then calls createView(), whose
 * initViewDataHashMap hook supplies per-group sizes before generateView builds the rows inside a
 * ScrollView. show() goes through showAsAuto or showWithViewOfDirection, which pick a direction,
 * compute myOffset and call showAsDropDown. Cell clicks run through updateUIOfIndex, which swaps
 * drawables, records lastChecked and then calls the entry's listener. Popups chain through
 * setChild: a shown parent hands its direction, root anchor and offsets to its child, and
 * dismissing a popup also dismisses its child.
 */
package com.baijiayun.liveuibase.widgets.popupwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.utils.DisplayUtils;
import com.baijiayun.liveuibase.utils.ShadowUtil;
import com.baijiayun.liveuibase.utils.ThemeDataUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 可以自动排列的菜单选项
 * 自定义 view添加需要 重写initViewDataHashMap
 */
public abstract class BaseAutoArrangePopupWindow extends PopupWindow implements LifecycleObserver {
    /**
     * Receives the resolved color int of a tapped palette cell, as built by getColorResSets.
     */
    public interface IOnColorSelectListener {
        void onColorSelect(int color);
    }

    protected static final int COMMON_CUSTOM_ITEM_SIZE = 32;
    protected static final int COMMON_CUSTOM_COLORS_ITEM_SIZE = 24;
    /**
     * 水平或者垂直为起点
     * direction 作为 mode 决定额外元素的方向
     **/
    protected static final int VERTICAL = 2;
    /**
     * Besides being the directionMode values, 1 and 2 are also the magnitudes showAsAuto
     * multiplies by ±1, so they double as the left (1) and right (2) part of a quadrant code.
     */
    protected static final int HORIZONTAL = 1;

    /**
     * 单选
     * 多选
     */
    protected static final int SINGLE = 1;
    /**
     * SINGLE keeps one checked entry overall, MULTIPLE toggles each image entry independently
     * through its checkValue, and GROUP_SINGLE keeps one per group.
     */
    protected static final int MULTIPLE = 2;

    /**
     * direction 确定显示在哪个象限
     * mode 决定 方向
     */
    protected static final int RIGHT_TOP = 2;
    /**
     * Quadrant code: a positive value places the popup above the anchor and a negative one below;
     * absolute value 1 means left and 2 means right. showWithViewOfDirection flips a side by
     * doubling or halving, and flips vertically by negating.
     */
    protected static final int LEFT_TOP = 1;
    protected static final int LEFT_BOTTOM = -1;
    protected static final int RIGHT_BOTTOM = -2;

    /**
     * Zero means no quadrant: the popup is dropped with its top aligned to the anchor's top.
     * CENTER_ZERO + 4 is also used as the default palette index.
     */
    protected static final int CENTER_ZERO = 0;

    /**
     * 分组单选  每组至多一个选中的结果  不同组相互独立
     */
    protected static final int GROUP_SINGLE = 3;


    /**
     * Layout sizes for one group of entries, keyed in viewDataHashMap by checkValue.
     */
    public static class GroupViewData {
        int lineWidth;
        int lineHeight;
        int itemWidth;
        int itemHeight;
        int maxNumInPerLine;

        /**
         * All four sizes are given in dp and stored as pixels, so later layout code uses them
         * directly; maxNumInPerLine is a plain cell count per row.
         */
        public GroupViewData(Context context, int lineWidth, int lineHeight, int itemWidth, int itemHeight, int maxNumInPerLine) {
            this.lineWidth = DisplayUtils.dip2px(context, lineWidth);
            this.lineHeight = DisplayUtils.dip2px(context, lineHeight);
            this.itemWidth = DisplayUtils.dip2px(context, itemWidth);
            this.itemHeight = DisplayUtils.dip2px(context, itemHeight);
            this.maxNumInPerLine = maxNumInPerLine;
        }
    }

    /**
     * One menu entry: its drawables or text, its group key and its click listener.
     */
    public static class ResSet {
        /**
         * 默认使用的分组ID
         */
        public static final int DEFAULT_GROUP_ID = -1;
        /**
         * drawableChecked replaces drawableNormal while the entry is checked; when it is null,
         * SINGLE and GROUP_SINGLE leave the image unchanged.
         */
        Drawable drawableNormal;
        Drawable drawableChecked;

        Drawable drawableDot;


        static final int DISPLAY_IMG_MODE = 1;
        static final int DISPLAY_TEXT_MODE = 2;

        /**
         * Image mode gets an ImageView plus an optional caption; text mode gets a bold TextView,
         * and clicks on it only forward to the listener.
         */
        int displayMode = DISPLAY_IMG_MODE;
        /**
         * Serves as the row-group key, as the viewDataHashMap key and as the GROUP_SINGLE group;
         * in MULTIPLE mode it is overwritten with 1 or 0 to mark the checked state.
         */
        int checkValue;
        String descriptionText;
        int textColor;
        /**
         * Disabled entries are skipped by generateView, so their items slot stays null.
         */
        public boolean isEnable = true;
        /**
         * Initial visibility of the dot; setDotsVisibility changes it later.
         */
        public boolean isShowDot = false;
        View.OnClickListener onClickListener;

        public ResSet(Drawable drawableNormal, String descriptionText, View.OnClickListener onClickListener) {
            this(drawableNormal, null, null, DEFAULT_GROUP_ID, DISPLAY_IMG_MODE, descriptionText, 0, onClickListener);
        }

        public ResSet(Drawable drawableNormal, String descriptionText, Drawable drawableDot, View.OnClickListener onClickListener) {
            this(drawableNormal, null, drawableDot, DEFAULT_GROUP_ID, DISPLAY_IMG_MODE, descriptionText, 0, onClickListener);
        }

        /**
         * @param checkValue 分组值
         */
        public ResSet(Drawable drawableNormal, Drawable drawableChecked, int checkValue, String descriptionText, View.OnClickListener onClickListener) {
            // The given checkValue puts the entry in that group, so it shares row sizes and, in
            // GROUP_SINGLE mode, the single choice with other entries of the same value.
            this(drawableNormal, drawableChecked, null, checkValue, DISPLAY_IMG_MODE, descriptionText, 0, onClickListener);
        }

        /**
         * Text-mode entry with no drawable; it stays in the default group.
         */
        public ResSet(String descriptionText, int textColor, View.OnClickListener onClickListener) {
            this(null, null, null, DEFAULT_GROUP_ID, DISPLAY_TEXT_MODE, descriptionText, textColor, onClickListener);
        }


        /**
         * Every public constructor funnels here; only the text-mode one sets a non-zero textColor.
         */
        private ResSet(Drawable drawableNormal, Drawable drawableChecked, Drawable drawableDot, int checkValue, int displayMode, String descriptionText, int textColor, View.OnClickListener onClickListener) {
            this.drawableNormal = drawableNormal;
            this.drawableChecked = drawableChecked;
            this.drawableDot = drawableDot;
            this.displayMode = displayMode;
            this.checkValue = checkValue;
            this.descriptionText = descriptionText;
            this.textColor = textColor;
            this.onClickListener = onClickListener;
        }
    }

    /**
     * True when items has not been created by setResSets yet or the index lies outside
     * 0..items.length-1.
     */
    private boolean checkIndexValueInvalid(int index) {
        return null == items
                || index < 0
                || index > items.length - 1;
    }

    /**
     * Parallel to resSets: holds the ImageView or TextView built for each entry, which is what
     * selection and text updates act on.
     */
    private View[] items;

    /**
     * 用不可见的占位 view 补齐一行
     *
     * @param constraintLayout 布局变化体
     * @param lastIndex        最后一个数据
     */
    private void generateHolders(ConstraintLayout constraintLayout, int lastIndex) {
        // No-op before the first row exists; generateView passes i - 1, which is -1 on its first
        // iteration.
        if (checkIndexValueInvalid(lastIndex) || null == constraintLayout) {
            return;
        }
        int realIndex = lastIndex;
        // The row is padded up to the per-row count of the group of lastIndex; for example, a
        // group of 3 with 2 cells placed gets one invisible placeholder, so the chain spaces cells
        // the same way as in a full row.
        int dataCount = getNowItemData(realIndex).maxNumInPerLine;
        int viewCount = constraintLayout.getChildCount();
        while (viewCount < dataCount) {
            generateLineItem(constraintLayout, lastIndex, true).setVisibility(View.INVISIBLE);
            viewCount = constraintLayout.getChildCount();
        }
    }

    /**
     * @param constraintLayout 布局容器
     * @param lastIndex        决定尺寸的数据下标
     * @param placeHolder      是否为占位用 view
     * @return View
     */
    private View generateLineItem(ConstraintLayout constraintLayout, int lastIndex, boolean placeHolder) {
        // Returns null once onDestroy has cleared context; generateView then skips the entry
        // through its instanceof check.
        if (constraintLayout == null || context == null) {
            return null;
        }
        // Cells form a horizontal chain: the first starts at the parent start, each new one starts
        // at the previous cell's end, and the newest always ends at the parent end.
        View lastCell = constraintLayout.getChildAt(constraintLayout.getChildCount() - 1);

        // The cell size comes from the group of lastIndex, so placeholders take the size of the
        // entry they pad after.
        ConstraintLayout.LayoutParams laParams = new ConstraintLayout.LayoutParams(getNowItemData(lastIndex).itemWidth, getNowItemData(lastIndex).itemHeight);
        laParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        laParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        if (lastCell == null) {
            laParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        } else {
            laParams.startToEnd = lastCell.getId();
        }
        laParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        // Placeholders are plain Views; real cells are ConstraintLayouts so an icon, caption and
        // dot can be positioned inside them.
        View cell = placeHolder ? new View(context) : new ConstraintLayout(context);
        cell.setLayoutParams(laParams);
        cell.setId(View.generateViewId());

        // The previous last cell is re-pointed from the parent end to the new cell's start;
        // without this, two views would both claim the parent end and the chain would break.
        if (lastCell != null) {
            ConstraintLayout.LayoutParams lastLayoutParams = (ConstraintLayout.LayoutParams) lastCell.getLayoutParams();
            lastLayoutParams.endToEnd = ConstraintLayout.LayoutParams.UNSET;
            lastLayoutParams.endToStart = cell.getId();
            lastCell.setLayoutParams(lastLayoutParams);
        }
        constraintLayout.addView(cell);
        return cell;
    }

    /**
     * Expects setResSets and initViewDataHashMap to have run; resSets[0] is read without a length
     * check, so createView guards against an empty array first.
     */
    protected void generateView(LinearLayout linearLayout) {


        // lastKey and lastDataCount track the group of the current row; they change only when a
        // new group starts.
        int lastKey = resSets[0].checkValue;
        int lastDataCount = getNowItemData(0).maxNumInPerLine;
        ConstraintLayout constraintLayout = null;
        for (int i = 0; i < resSets.length; i++) {
            if (!resSets[i].isEnable) {
                continue;
            }
            // A new row begins when none exists yet, when the current row holds a multiple of the
            // group's per-row count (for example, 3 cells with a limit of 3), or when the group
            // key changes while the row has cells.
            if (constraintLayout == null || (constraintLayout.getChildCount() % lastDataCount == 0) || ((lastKey != resSets[i].checkValue) && constraintLayout.getChildCount() != 0)) {
                // The finished row is padded with placeholders before it is added, so a short last
                // row of a group keeps the same spacing.
                generateHolders(constraintLayout, i - 1);
                if (null != constraintLayout) {
                    linearLayout.addView(constraintLayout);
                }
                // A group change inserts a 1dp divider with 10dp side margins and switches the
                // per-row count to the new group.
                if (lastKey != resSets[i].checkValue) {
                    View virtualLine = new View(context);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dip2px(context, 1));
                    layoutParams.setMarginStart(DisplayUtils.dip2px(context, 10));
                    layoutParams.setMarginEnd(DisplayUtils.dip2px(context, 10));
                    virtualLine.setLayoutParams(layoutParams);
                    virtualLine.setBackgroundColor(getColor(R.color.base_divider_line));
                    linearLayout.addView(virtualLine);
                    lastKey = resSets[i].checkValue;

                    lastDataCount = getNowItemData(i).maxNumInPerLine;
                }
                constraintLayout = new ConstraintLayout(context);
                // Row width and height come from the group of the entry that opens the row; rows
                // are centred in the vertical LinearLayout.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(getNowItemData(i).lineWidth, getNowItemData(i).lineHeight);
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                constraintLayout.setLayoutParams(layoutParams);
            }
            View cell = generateLineItem(constraintLayout, i, false);
            // Skips the entry when generateLineItem returned null because context is gone.
            if (!(cell instanceof ConstraintLayout)) {
                continue;
            }
            ConstraintLayout finalConstraintLayout = (ConstraintLayout) cell;
            int itemWidth = getNowItemData(i).itemWidth;
            // The icon or text area is a square of itemWidth pinned to the cell's top and centred
            // horizontally, leaving room below for a caption.
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(itemWidth, itemWidth);
            layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;

            if (resSets[i].displayMode == ResSet.DISPLAY_IMG_MODE) {

                ImageView imageView = new ImageView(context);
                imageView.setLayoutParams(layoutParams);
                imageView.setImageDrawable(resSets[i].drawableNormal);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                finalConstraintLayout.addView(imageView);
                imageView.setId(View.generateViewId());
                // items[i] keeps the inner view, not the cell; updateCheckedIndex climbs to its
                // parent to reach the cell.
                items[i] = imageView;
            } else {
                TextView textView = new TextView(context);
                textView.setLayoutParams(layoutParams);
                textView.setGravity(Gravity.CENTER);
                textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                // Text size is half the item width in pixels; for example, a 50dp item at density
                // 3 gives 150px and a 75px text size.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getNowItemData(i).itemWidth >> 1);
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                textView.setText(resSets[i].descriptionText);
                textView.setTextColor(resSets[i].textColor);
                finalConstraintLayout.addView(textView);
                textView.setId(View.generateViewId());
                items[i] = textView;
            }

            // The dot is only built when a dot drawable was given; its visibility is later toggled
            // through viewDots.
            if (null != resSets[i].drawableDot) {
                View dotView = new View(context);
                dotView.setBackground(resSets[i].drawableDot);
                int dotWidth = DisplayUtils.dip2px(context, 8);
                ConstraintLayout.LayoutParams dotLayoutParams = new ConstraintLayout.LayoutParams(dotWidth, dotWidth);
                dotLayoutParams.circleConstraint = items[i].getId();
                // A circular constraint at 45° from the inner view's centre, with a radius of half
                // the item width, places the 8dp dot at the view's top-right edge.
                dotLayoutParams.circleAngle = 45f;
                dotLayoutParams.circleRadius = (int) (itemWidth / 2);
                finalConstraintLayout.addView(dotView, dotLayoutParams);
                dotView.setVisibility(resSets[i].isShowDot ? View.VISIBLE : View.GONE);
                // Dots are keyed by descriptionText, so entries sharing a text share one key and
                // the later entry's dot replaces the earlier one in the map.
                viewDots.put(resSets[i].descriptionText, dotView);
            }

            // Only image entries with non-empty text get a 12sp caption 2dp below the icon;
            // palette entries have empty text and no caption.
            if (!TextUtils.isEmpty(resSets[i].descriptionText) && resSets[i].displayMode == ResSet.DISPLAY_IMG_MODE) {
                TextView textBottom = new TextView(context);
                layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;

                layoutParams.topToBottom = items[i].getId();
                layoutParams.topMargin = DisplayUtils.dip2px(context, 2);
                textBottom.setLayoutParams(layoutParams);
                textBottom.setText(resSets[i].descriptionText);
                textBottom.setTextColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_bottom_menu_text_color));
                textBottom.setTextSize(12);
                textBottom.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                finalConstraintLayout.addView(textBottom);
            }

            final int finalI = i;
            // The click is set on the whole cell, and that cell is passed on as the view to the
            // entry's listener.
            finalConstraintLayout.setOnClickListener(view -> updateUIOfIndex(finalI, view));

        }
        // The loop only adds a row when it opens the next one, so the final row is padded and
        // added here.
        if (constraintLayout != null) {
            generateHolders(constraintLayout, resSets.length - 1);
            linearLayout.addView(constraintLayout);
        }

    }

    /**
     * VERTICAL places the popup beside the anchor, HORIZONTAL above or below it, according to the
     * offsets built in initMyOffset.
     */
    private int directionMode = VERTICAL;
    private int selectMode = SINGLE;
    /**
     * Gap between anchor and popup in pixels, added both to space requests and to offsets.
     */
    private int marginToAnchor = 0;
    /**
     * Quadrant code used for the latest show; 0 until then. A child reads its parent's value to
     * follow the same direction.
     */
    private int lastShowDirection = 0;
    private boolean showShadow = true;
    /**
     * Left, top, right and bottom padding in pixels around the rows; left and right also widen the
     * popup.
     */
    private int[] contentPadding;
    private Lifecycle lifecycle;
    private ResSet[] resSets;
    /**
     * One slot per distinct checkValue, holding the last checked index or -1; createView shrinks
     * it to a single slot in SINGLE mode.
     */
    private int[] lastChecked;
    private View rootAnchor;
    /**
     * x and y offsets passed to showAsDropDown; a child adds its parent's values in
     * getOffsetToRootAnchor.
     */
    private int[] myOffset;
    /**
     * Optional view whose bounds shrink the space getAnchor2limit reports; held weakly.
     */
    private WeakReference<View> limitView;
    private Map<String, View> viewDots = new HashMap<>();

    /**
     * Links both ways, so the child follows this popup's direction, anchor and offsets, and
     * dismiss() cascades to it.
     */
    public void setChild(BaseAutoArrangePopupWindow child) {
        if (child != null) {
            this.mChild = child;
            child.setParent(this);
        }
    }

    /**
     * False when a subclass supplied its own content; then showWithViewOfDirection does not
     * require entries.
     */
    private boolean isDefaultView = true;
    /**
     * Set by setResSetsMergeColors; only then does the first show preselect a palette color.
     */
    private boolean hasColors = false;
    /**
     * Sixteen palette color resources; setResSetsMergeColors appends one entry per color after the
     * caller's entries, and handleColorAllChangeRst relies on them being the last colorIds.length
     * slots.
     */
    private final int[] colorIds = {
            R.color.base_toolbar_orange_1,
            R.color.base_toolbar_orange_2,
            R.color.base_toolbar_yellow,

            R.color.base_toolbar_red,
            R.color.base_toolbar_blue,
            R.color.base_toolbar_blue_2,

            R.color.base_toolbar_blue_3,
            R.color.base_toolbar_pink,
            R.color.base_toolbar_brown,

            R.color.base_toolbar_green_1,
            R.color.base_toolbar_green_2,
            R.color.base_toolbar_purple,

            R.color.base_toolbar_white,
            R.color.base_toolbar_gray_1,
            R.color.base_toolbar_gray_2,

            R.color.base_toolbar_black
    };
    protected BaseAutoArrangePopupWindow mChild = null;
    protected BaseAutoArrangePopupWindow mParent = null;
    /**
     * Cleared in onDestroy, after which view-building code can no longer create views.
     */
    protected Context context;

    protected Drawable getDrawable(int drawableRes) {
        return getDrawable(drawableRes, false);
    }

    /**
     * 强调二级菜单 选择用

     * @param addColor 选中的背景
     * @return Drawable
     */
    protected Drawable getDrawable(int drawableRes, boolean addColor) {
        // The plain path returns the vector-compatible resource drawable unchanged.
        if (!addColor) {
            //noinspection ConstantConditions
            return AppCompatResources.getDrawable(context, drawableRes);
        } else {
            // The highlight background is the first layer, so it is drawn below the icon.
            Drawable[] layer = {
                    AppCompatResources.getDrawable(context, R.drawable.base_tool_bar_second_check_layer_bg),
                    AppCompatResources.getDrawable(context, drawableRes)
            };
            return new LayerDrawable(layer);
        }
    }

    /**
     * Returns 0, which is fully transparent, when the resource is missing, and logs the exception
     * instead of throwing.
     */
    protected int getColor(int colorRes) {
        int color = 0;
        try {

            color = ContextCompat.getColor(context, colorRes);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        return color;
    }


    private ResSet[] getColorResSets(int checkedValue, IOnColorSelectListener onColorSelectListener) {
        ResSet[] colorSets = new ResSet[colorIds.length];
        for (int i = 0; i < colorSets.length; i++) {

            // Both drawables share the fill color; the normal one has a border of the same color,
            // and the checked one a white border ring.
            LayerDrawable drawableNor = getDrawable(getColor(colorIds[i]), getColor(colorIds[i]));
            LayerDrawable drawableCheck = getDrawable(getColor(colorIds[i]), Color.WHITE);

            final int finalI = i;
            // All palette entries share the given checkValue group, and the listener reports the
            // resolved color int, not the resource id.
            colorSets[i] = new BaseAutoArrangePopupWindow.ResSet(drawableNor, drawableCheck, checkedValue, "", view -> onColorSelectListener.onColorSelect(getColor(colorIds[finalI])));
        }
        return colorSets;
    }

    /**
     * Two layers: a filled rounded rectangle with a transparent 2dp stroke, and on top of it a
     * transparent rectangle whose 2dp stroke in outsideColor forms the ring.
     */
    private LayerDrawable getDrawable(int insideColor, int outsideColor) {
        GradientDrawable layer0 = new GradientDrawable();
        layer0.setColor(insideColor);
        layer0.setStroke(DisplayUtils.dip2px(context, 2), Color.TRANSPARENT);
        layer0.setCornerRadius(context.getResources().getDimensionPixelSize(R.dimen.base_common_bg_radius));

        GradientDrawable layer1 = new GradientDrawable();
        layer1.setColor(Color.TRANSPARENT);
        layer1.setStroke(DisplayUtils.dip2px(context, 2), outsideColor);
        // The ring uses half the corner radius of the fill.
        layer1.setCornerRadius(context.getResources().getDimensionPixelSize(R.dimen.base_common_bg_radius) >> 1);

        Drawable[] layers = {layer0, layer1};
        return new LayerDrawable(layers);
    }

    /**
     * Computed once by the first showAsAuto call and reused afterwards, even if the anchor moves.
     */
    private int autoMeasureDefaultDirection = 0;
    /**
     * Makes initColorsSelect run only on the first show, after createView has built the items.
     */
    boolean isFirstShow = true;

    /**
     * Must run after setResSets and any mode, padding or shadow setters, since each is read here
     * or in the overload it calls.
     */
    protected void createView() {
        if (resSets == null || resSets.length == 0) {
            return;
        }

        // SINGLE mode needs only one slot; other modes keep the per-group slots made by
        // setResSets.
        if (selectMode == SINGLE || null == lastChecked) {
            lastChecked = new int[1];
            lastChecked[0] = -1;
        }
        // The subclass hook runs before rows are built, because getNowItemData dereferences the
        // GroupViewData of every group key.
        initViewDataHashMap();
        ScrollView scrollView = new ScrollView(context);


        LinearLayout linearLayout = new LinearLayout(context);

        int popWidth = 0;

        // The popup is as wide as the widest group's line plus horizontal padding; for example,
        // lines of 166dp and 200dp with 8px padding each side give 200dp in px + 16.
        for (GroupViewData groupViewData : viewDataHashMap.values()) {
            popWidth = Math.max(groupViewData.lineWidth, popWidth);
        }

        ViewGroup.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(popWidth + contentPadding[0] + contentPadding[2], ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(layoutParams);

        // The background is a rounded shape in the theme's container color.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_brand_container_color));
        drawable.setCornerRadius(context.getResources().getDimensionPixelSize(R.dimen.base_common_bg_radius));

        linearLayout.setBackground(drawable);
        linearLayout.setPadding(contentPadding[0], contentPadding[1], contentPadding[2], contentPadding[3]);

        // Wrapping the rows in a ScrollView lets a tall menu scroll; the overload below finds the
        // LinearLayout as the ScrollView's first child.
        scrollView.addView(linearLayout);



        createView(scrollView, true);


    }

    /**
     * The limit view is read on every placement, so it can be set or replaced before any show.
     */
    public void initLimitView(WeakReference<View> limitView) {
        this.limitView = limitView;
    }

    /**
     * Keys are entry description texts; unknown keys and calls before generateView do nothing.
     */
    public void setDotsVisibility(String indexKey, boolean show) {
        View view = viewDots.get(indexKey);
        if (view != null) {
            view.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Returns free pixels left, right, above and below the anchor, measured from its on-screen
     * position.
     */
    private int[] getAnchor2limit(View anchorView) {
        int[] offsetArr = new int[2];
        anchorView.getLocationOnScreen(offsetArr);

        //四个方向可用容纳区间：左、右、上、下
        int[] anchor2limit = new int[4];
        // Without a limit view, these are distances to the screen edges; for example, on a
        // 1080px-wide screen an anchor at x=100 that is 50px wide gives left 100 and right 930.
        anchor2limit[0] = offsetArr[0];
        anchor2limit[1] = DisplayUtils.getScreenWidthPixels(context) - offsetArr[0] - anchorView.getMeasuredWidth();
        anchor2limit[2] = offsetArr[1];
        anchor2limit[3] = DisplayUtils.getScreenHeightPixels(context) - offsetArr[1] - anchorView.getMeasuredHeight();
        // A limit view trims each side by the part of the screen outside it: with the limit at
        // x=40 and 1000px wide, left becomes 60 and right 930 - 40 = 890.
        if (null != limitView && limitView.get() != null) {
            int[] offsetLimitArr = new int[2];
            limitView.get().getLocationOnScreen(offsetLimitArr);
            anchor2limit[0] -= offsetLimitArr[0];
            anchor2limit[1] -= DisplayUtils.getScreenWidthPixels(context) - offsetLimitArr[0] - limitView.get().getMeasuredWidth();
            // The top side also removes at least the status bar height when context is an
            // Activity.
            anchor2limit[2] -= Math.max(
                    offsetLimitArr[1],
                    context instanceof Activity ? DisplayUtils.getStatusBarHeight((Activity) context) : 0
            );
            // The bottom side removes the larger of the limit's bottom gap and the navigation bar
            // height, and removes nothing when context is not an Activity.
            anchor2limit[3] -= context instanceof Activity ? Math.max(
                    DisplayUtils.getScreenHeightPixels(context) - offsetLimitArr[1] - limitView.get().getMeasuredHeight(),
                    DisplayUtils.getNavigationBarHeight((Activity) context)
            ) : 0;
        }
        return anchor2limit;
    }


    /**
     * @return int[][]
     * {{上方占用width, 上方占用height}, {右方占用width, 右方占用height}}
     */
    private int[][] getRequestSize(View anchor) {
        // measure(0, 0) passes an UNSPECIFIED spec, so the content reports its natural size.
        getContentView().measure(0, 0);
        int[][] defaultSize = new int[2][2];
        // The child measures against this popup's content, so its needs are added to this popup's.
        int[][] neighborSize = null == mChild ? new int[2][2] : mChild.getRequestSize(getContentView());
        // Row 1 (HORIZONTAL mode) needs the width overhang beyond the anchor and the full height
        // plus margin; row 0 (VERTICAL mode) needs the full width plus margin and the height
        // overhang. For content 300x200, an anchor 50x50 and no margin or child: row 0 is
        // {300,150} and row 1 is {250,200}.
        defaultSize[1][0] = Math.max(0, getContentView().getMeasuredWidth() - anchor.getMeasuredWidth());
        defaultSize[1][1] = getContentView().getMeasuredHeight() + marginToAnchor + neighborSize[1][1];
        defaultSize[0][0] = getContentView().getMeasuredWidth() + marginToAnchor + neighborSize[0][0];
        defaultSize[0][1] = Math.max(0, getContentView().getMeasuredHeight() - anchor.getMeasuredHeight());
        return defaultSize;
    }

    /**
     * Reads lastShowDirection, so it runs after the direction has been stored; getRequestSize also
     * measures the content, which makes the w and h below valid.
     */
    private void initMyOffset(View anchorView) {

        int[] limitSize = getAnchor2limit(anchorView);
        int[][] requestSize = getRequestSize(anchorView);
        myOffset = new int[2];
        int w = getContentView().getMeasuredWidth();
        int h = getContentView().getMeasuredHeight();
        // x offset: on the left, VERTICAL puts the whole popup left of the anchor and HORIZONTAL
        // aligns the right edges; on the right, VERTICAL starts after the anchor and HORIZONTAL
        // aligns the left edges. Each adds a non-positive overflow that shifts it back on screen.
        myOffset[0] = Math.abs(lastShowDirection) == 1 ?
                (directionMode == VERTICAL ?
                        (w + marginToAnchor + getRealOffset(requestSize[0][0], limitSize[0])) * -1
                        : ((w - anchorView.getMeasuredWidth()) * -1 + getRealOffset(requestSize[1][0], limitSize[0])))
                : (directionMode == VERTICAL ?
                (anchorView.getMeasuredWidth() + marginToAnchor + getRealOffset(requestSize[0][1], limitSize[1]))
                :
                (getRealOffset(requestSize[1][1], limitSize[1])));
        // y offset relative to the anchor's bottom: above in VERTICAL aligns the bottoms, above in
        // HORIZONTAL clears the anchor and margin; below in VERTICAL aligns the tops, below in
        // HORIZONTAL drops by the margin. The overflow term again pulls it back within the limit.
        myOffset[1] = lastShowDirection > 0 ?
                (directionMode == VERTICAL ?
                        (h + getRealOffset(requestSize[0][1], limitSize[2])) * -1
                        : (h + anchorView.getMeasuredHeight() + marginToAnchor + getRealOffset(requestSize[1][1], limitSize[2])) * -1)
                :
                (directionMode == VERTICAL ?
                        (anchorView.getMeasuredHeight() * -1 + getRealOffset(requestSize[0][1], limitSize[3]))
                        : marginToAnchor + getRealOffset(requestSize[1][1], limitSize[3]));
    }

    /**
     * 修正本控件坐标位置
     *
     * @return 空间足够时为 0，否则为超出的距离（负数）
     */
    private int getRealOffset(int requestSize, int limitSize) {
        // For example, a 300px request into 250px of space gives -50; a 200px request gives 0.
        return Math.min(0, limitSize - requestSize);
    }


    /**
     * 计算相对 rootAnchor 的偏移
     */
    private int[] getOffsetToRootAnchor() {
        int[] offsets;
        // Direction 0 aligns the popup's top with the anchor's top by offsetting up by the
        // anchor's measured height.
        if (lastShowDirection == 0) {
            offsets = new int[2];
            rootAnchor.measure(0, 0);
            offsets[1] = rootAnchor.getMeasuredHeight();
            offsets[1] *= -1;
        } else {
            // offsets aliases myOffset, so adding the parent's values changes myOffset itself, and
            // a further child then builds on the accumulated position.
            offsets = myOffset;
            if (mParent != null) {
                offsets[0] += mParent.myOffset[0];
                // A child is shown at the parent's root anchor, so it adds the parent's offsets
                // plus the parent's height to land relative to the parent popup.
                offsets[1] += mParent.myOffset[1] + mParent.getContentView().getMeasuredHeight();
            }
        }
        return offsets;
    }

    private int customOffsetX = 0;
    private int customOffsetY = 0;

    /**
     * Values are dp; showWithViewOfDirection adds them away from zero, so a base x of -120 with
     * 30px custom becomes -150, and 0 counts as positive.
     */
    protected void initCustomOffset(int offsetXDp, int offsetYDp) {
        this.customOffsetX = DisplayUtils.dip2px(context, offsetXDp);
        this.customOffsetY = DisplayUtils.dip2px(context, offsetYDp);
    }

    /**
     * Time of the latest dismiss in milliseconds; show requests within 200 ms of it are ignored.
     */
    private long lastDismissTime = -1;

    /**
     * Subclasses decide the placement, typically through showAsAuto or showWithViewOfDirection.
     */
    public abstract void show(View anchorView);


    /**
     * 关闭整个链
     */
    @Override
    public void dismiss() {
        // The child is dismissed before this popup; a parent is not dismissed by its child.
        lastDismissTime = (new Date()).getTime();
        if (mChild != null) {
            mChild.dismiss();
        }
        super.dismiss();
    }

    private void initTouchListener() {
        @SuppressLint("ClickableViewAccessibility")
        View.OnTouchListener touchInterceptor = (v, event) -> {
            // Only a root popup reacts to outside touches, and its dismiss() then closes the whole
            // chain below it.
            if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                if (mParent == null) {
                    dismiss();
                }
            }
            // Returning false leaves the event to the PopupWindow's own handling.
            return false;
        };
        setTouchInterceptor(touchInterceptor);
    }

    protected void showAsAuto(View anchorView) {
        // Without a limit view, left plus right space equals the screen width minus the anchor
        // width, so any anchor with width picks left (1); then twice the space above, compared
        // with the screen height, chooses below (-1) when the anchor sits in the upper half.
        if (autoMeasureDefaultDirection == 0) {
            int[] limitSize = getAnchor2limit(anchorView);
            autoMeasureDefaultDirection = (limitSize[0] + limitSize[1] < DisplayUtils.getScreenWidthPixels(context)) ? HORIZONTAL : VERTICAL;
            autoMeasureDefaultDirection *= (limitSize[2] + limitSize[2] < DisplayUtils.getScreenHeightPixels(context)) ? -1 : 1;
        }
        // The cached guess may still be flipped by showWithViewOfDirection when its side lacks
        // room.
        showWithViewOfDirection(anchorView, autoMeasureDefaultDirection);
    }

    protected void showWithViewOfDirection(View rootAnchor, int direction) {
        // Ignores the show for 200 ms after a dismiss.
        if ((new Date()).getTime() - lastDismissTime < 200) {
            return;
        }

        // The short-circuit means custom-view popups never read resSets here.
        if (isDefaultView && (resSets.length == 0)) {
            return;
        }
        // The palette preselection needs items built, so it is deferred to the first show rather
        // than done in createView.
        if (isFirstShow) {
            initColorsSelect();
            isFirstShow = false;
        }


        // A child whose parent is shown copies the parent's direction and root anchor and skips
        // the room checks.
        if (mParent != null && mParent.getLastShowDirection() != 0) {
            direction = mParent.getLastShowDirection();
            this.rootAnchor = mParent.rootAnchor;
        } else if (direction == CENTER_ZERO) {
            this.rootAnchor = rootAnchor;
        } else {
            this.rootAnchor = rootAnchor;
            int[] limitSize = getAnchor2limit(rootAnchor);
            int[][] requestSize = getRequestSize(rootAnchor);
            // Horizontal check: left lacking room becomes right (doubled); right lacking room
            // becomes left (halved), so if neither side fits it ends on the left again.
            if (Math.abs(direction) == 1) {
                if (limitSize[0] < (directionMode == VERTICAL ? requestSize[0][0] : requestSize[1][0])) {
                    direction *= 2;
                }
            }
            if (Math.abs(direction) == 2) {
                if (limitSize[1] < (directionMode == VERTICAL ? requestSize[0][0] : requestSize[1][0])) {
                    direction /= 2;
                }
            }
            // Vertical check: above lacking room negates to below, and below lacking room negates
            // back. For example, LEFT_TOP with too little space on the left and above ends as
            // RIGHT_BOTTOM when the right and below fit.
            if (direction > 0) {
                if (limitSize[2] < (directionMode == VERTICAL ? requestSize[0][1] : requestSize[1][1])) {
                    direction *= -1;
                }
            }
            if (direction < 0) {
                if (limitSize[3] < (directionMode == VERTICAL ? requestSize[0][1] : requestSize[1][1])) {
                    direction *= -1;
                }
            }
        }

        // Each quadrant gets its own enter/exit animation; unexpected codes use the left-top one.
        switch (direction) {
            case RIGHT_TOP:
                setAnimationStyle(R.style.PushInOutFromLeftBottom);
                break;
            case LEFT_TOP:
                setAnimationStyle(R.style.PushInOutFromRightBottom);
                break;
            case RIGHT_BOTTOM:
                setAnimationStyle(R.style.PushInOutFromLeftTop);
                break;
            case LEFT_BOTTOM:
                setAnimationStyle(R.style.PushInOutFromRightTop);
                break;
            case CENTER_ZERO:
                setAnimationStyle(R.style.PushInOutFromTop);
                break;
            default:
                setAnimationStyle(R.style.PushInOutFromRightBottom);
                break;

        }
        lastShowDirection = direction;
        // Offsets are measured against the view passed in, while showAsDropDown anchors to the
        // stored rootAnchor, which for a child is the parent's anchor.
        initMyOffset(rootAnchor);
        int[] offset = getOffsetToRootAnchor();
        // The custom offset is pushed in the direction of each base offset's sign.
        showAsDropDown(this.rootAnchor, offset[0] + (offset[0] >= 0 ? customOffsetX : -customOffsetX), offset[1] + (offset[1] >= 0 ? customOffsetY : -customOffsetY));
    }


    /**
     * 更新最终显示 需确认子View
     * 该方法对于菜单本身仅更新UI  不触发回调处理
     *
     * @param index 修改元素
     */
    protected void updateCheckedIndex(int index) {
        // Reaches the cell through items[index]'s parent and updates the checked look without
        // calling the entry's listener.
        if (checkIndexValueInvalid(index)) {
            return;
        }
        if (items[index].getParent() instanceof View) {
            updateUIOfIndex(index, (View) items[index].getParent(), false);
        }
    }

    /**
     * Only acts on text-mode entries.
     */
    protected void updateTextView(int index, String text, int textColor) {
        if (checkIndexValueInvalid(index) || !(items[index] instanceof TextView)) {
            return;
        }
        TextView textView = (TextView) items[index];
        // A null text keeps the current text, and a color of 0 keeps the current color.
        if (null != text) {
            textView.setText(text);
        }
        if (0 != textColor) {
            textView.setTextColor(textColor);
        }
    }


    /**
     * @param index    更新index
     * @param rootView 子View 中可以改变选择状态的 实际上持有者
     */
    private void updateUIOfIndex(int index, View rootView) {
        updateUIOfIndex(index, rootView, true);
    }


    /**
     * @param index    更新index
     * @param rootView 子View 中可以改变选择状态的 实际上持有者
     */
    private void updateUIOfIndex(int index, View rootView, boolean flagToCallListener) {

        // Only image entries change their look; text entries only reach the listener call at the
        // end.
        if (checkIndexValueInvalid(index)) {
            return;
        }
        if (resSets[index].displayMode == ResSet.DISPLAY_IMG_MODE) {


            ImageView it = (ImageView) items[index];
            if (selectMode == SINGLE) {
                // The previous choice is reset first; clicking the same entry again resets it and
                // then checks it, so it stays checked.
                if (lastChecked[0] > -1) {
                    ((ImageView) items[lastChecked[0]]).setImageDrawable(resSets[lastChecked[0]].drawableNormal);
                    items[lastChecked[0]].setSelected(false);
                }
                if (resSets[index].drawableChecked != null) {

                    it.setImageDrawable(resSets[index].drawableChecked);
                }
                // Only SINGLE mode sets the selected state, which state-list drawables can react
                // to.
                it.setSelected(true);
                lastChecked[0] = index;
            } else if (selectMode == MULTIPLE) {
                // MULTIPLE mode toggles between 1 (checked) and 0, writing the state into
                // checkValue.
                if (resSets[index].checkValue != 1) {
                    it.setImageDrawable(resSets[index].drawableChecked);
                    resSets[index].checkValue = 1;
                } else {
                    it.setImageDrawable(resSets[index].drawableNormal);
                    resSets[index].checkValue = 0;
                }
            } else if (selectMode == GROUP_SINGLE) {

                // Slots fill in order, so a group's slot always comes before any empty one. For
                // example, with groups A and B, clicking A0, then B1, then A2 gives slots [A2, B1]
                // and restores A0's normal drawable.
                for (int i = 0; i < lastChecked.length; i++) {
                    if (lastChecked[i] == -1) {
                        lastChecked[i] = index;
                        break;
                    } else if (resSets[lastChecked[i]].checkValue == resSets[index].checkValue) {
                        ((ImageView) items[lastChecked[i]]).setImageDrawable(resSets[lastChecked[i]].drawableNormal);
                        lastChecked[i] = index;
                        break;
                    }
                }

                if (resSets[index].drawableChecked != null) {

                    it.setImageDrawable(resSets[index].drawableChecked);
                }
            }
        }

        // The listener runs after the look has been updated; updateCheckedIndex passes false to
        // skip it.
        if (flagToCallListener) {
            resSets[index].onClickListener.onClick(rootView);
        }

    }

    /**
     * Takes HORIZONTAL or VERTICAL; read by getRequestSize and initMyOffset at each show.
     */
    protected void setDirectionMode(int direction) {
        directionMode = direction;
    }

    /**
     * Set this before createView, which shrinks lastChecked to one slot only when the mode is
     * SINGLE.
     */
    protected void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
    }

    /**
     * Pixels; read by createView, so it must be set before createView.
     */
    protected void setContentPadding(int left, int top, int right, int bottom) {
        if (null == contentPadding) {
            contentPadding = new int[4];
        }
        contentPadding[0] = left;
        contentPadding[1] = top;
        contentPadding[2] = right;
        contentPadding[3] = bottom;
    }

    /**
     * Read by createView(View, boolean), so it only takes effect before that call.
     */
    public void setShowShadow(boolean showShadow) {
        this.showShadow = showShadow;
    }

    /**
     * The caller's entries come first, then one entry per palette color; a null list yields only
     * the palette.
     */
    protected void setResSetsMergeColors(List<ResSet> resSetList, int checkValue, IOnColorSelectListener onColorSelectListener) {
        hasColors = true;
        ResSet[] colorResSets = getColorResSets(checkValue, onColorSelectListener);
        ResSet[] resSet = new ResSet[colorResSets.length + (resSetList == null ? 0 : resSetList.size())];
        for (int i = 0; i < resSet.length; i++) {
            if (i < (resSetList == null ? 0 : resSetList.size())) {
                resSet[i] = resSetList.get(i);
            } else {
                resSet[i] = colorResSets[i - (resSetList == null ? 0 : resSetList.size())];
            }
        }
        // setResSets then builds per-group slots including the palette's group.
        setResSets(resSet);
    }

    protected void setResSets(ResSet[] resSets) {
        // A null array is ignored and leaves earlier entries in place.
        if (resSets == null) {
            return;
        }
        items = new View[resSets.length];
        this.resSets = resSets;
        // One lastChecked slot per distinct checkValue; for example, values [-1, -1, 5, 5, 7] give
        // three slots, all -1.
        List<Integer> keysList = new ArrayList<>();
        for (ResSet resSet : resSets) {
            if (!keysList.contains(resSet.checkValue)) {
                keysList.add(resSet.checkValue);
            }
        }
        lastChecked = new int[keysList.size()];
        Arrays.fill(lastChecked, -1);
    }


    /**
     * Called by createView before rows are built; it must put a GroupViewData for every checkValue
     * in use, besides the default group the constructor adds.
     */
    protected abstract void initViewDataHashMap();

    /**
     * The constructor seeds the default group with 166x66dp lines, 50x50dp items and 3 per row.
     */
    protected HashMap<Integer, GroupViewData> viewDataHashMap;


    private GroupViewData getNowItemData(int index) {
        return viewDataHashMap.get(resSets[index].checkValue);
    }

    /**
     * Overriders must call super; returns true only when a palette exists and the preselection ran
     * without an exception.
     */
    @CallSuper
    protected boolean initColorsSelect() {
        if (!hasColors) {
            return false;
        }
        try {
            // The value passed is a resource id, and handleColorAllChangeRst falls back to palette
            // index 4 when it matches no resolved color, so palette index 4 gets checked unless
            // that id happens to equal one of those colors.
            handleColorAllChangeRst(colorIds[CENTER_ZERO + 4]);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * Starts with zero padding and the default group sizes.
     */
    public BaseAutoArrangePopupWindow(Context context) {
        super(context);
        this.context = context;
        viewDataHashMap = new HashMap<>();
        viewDataHashMap.put(ResSet.DEFAULT_GROUP_ID, new GroupViewData(context, 166, 66, 50, 50, 3));
        contentPadding = new int[4];
        Arrays.fill(contentPadding, 0);
        // Only an AppCompatActivity context is observed, so onDestroy is called automatically only
        // in that case.
        if (context instanceof AppCompatActivity) {
            lifecycle = ((AppCompatActivity) context).getLifecycle();
            lifecycle.addObserver(this);
        }
    }

    protected void createView(View linearLayout, boolean isDefaultView) {
        // With a shadow, the content sits inside an 8dp-padded wrapper, and a RelativeLayout
        // constrained to the content's four edges receives the shadow.
        if (showShadow) {
            ConstraintLayout constraintLayout = new ConstraintLayout(context);
            ViewGroup.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            constraintLayout.setLayoutParams(layoutParams);
            // The shadow container's constraints refer to the content's id, so the content needs
            // one.
            if (linearLayout.getId() == ConstraintLayout.LayoutParams.UNSET) {
                linearLayout.setId(View.generateViewId());
            }

            shadowContainer = new RelativeLayout(context);
            constraintLayout.setPadding(DisplayUtils.dip2px(context, 8), DisplayUtils.dip2px(context, 8), DisplayUtils.dip2px(context, 8), DisplayUtils.dip2px(context, 8));
            constraintLayout.addView(linearLayout);
            constraintLayout.addView(shadowContainer);
            // A 0x0 size with all four edges constrained makes the shadow container match the
            // content's bounds.
            ConstraintLayout.LayoutParams shadowLayoutParams = new ConstraintLayout.LayoutParams(0, 0);
            shadowLayoutParams.startToStart = linearLayout.getId();
            shadowLayoutParams.endToEnd = linearLayout.getId();
            shadowLayoutParams.topToTop = linearLayout.getId();
            shadowLayoutParams.bottomToBottom = linearLayout.getId();
            shadowContainer.setLayoutParams(shadowLayoutParams);
            ShadowUtil.setViewBoundShadow(shadowContainer);
            setContentView(constraintLayout);
        } else {
            setContentView(linearLayout);
        }

        // The window wraps its content; a transparent background, no focus and outside touches let
        // the interceptor receive ACTION_OUTSIDE.
        setWidth(ConstraintLayout.LayoutParams.WRAP_CONTENT);
        setHeight(ConstraintLayout.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(false);
        setOutsideTouchable(true);
        setTouchable(true);
        // The default path passes the ScrollView, whose first child is the LinearLayout that
        // generateView fills.
        if (isDefaultView) {
            generateView((LinearLayout) (((ViewGroup) linearLayout).getChildAt(0)));
        }
        this.isDefaultView = isDefaultView;
        initTouchListener();
    }

    /**
     * Exposed to subclasses; stays null when the shadow is off.
     */
    protected RelativeLayout shadowContainer = null;


    /**
     * Accepts a color string, parsed by Color.parseColor, which throws on an unknown format, or a
     * color int; other types are ignored, and an empty string keeps the default.
     */
    protected void handleColorAllChangeRst(Object colorValueObject) {
        int currentColor = colorIds[CENTER_ZERO + 4];
        if (colorValueObject instanceof String) {
            String s = (String) colorValueObject;
            if (!TextUtils.isEmpty(s)) {
                currentColor = Color.parseColor(s);
            }
        } else if (colorValueObject instanceof Integer) {
            currentColor = (int) colorValueObject;
        } else {
            return;
        }
        int currentIndex = CENTER_ZERO + 4;
        // Matches resolved palette colors; without a match the index stays at 4.
        for (int i = 0; i < colorIds.length; i++) {
            if (currentColor == getColor(colorIds[i])) {
                currentIndex = i;
                break;
            }
        }
        // The palette fills the last colorIds.length slots, so for 20 entries (4 custom plus 16
        // colors) a match at palette index 2 checks entry 20 - 16 + 2 = 6.
        updateCheckedIndex(resSets.length - colorIds.length + currentIndex);
    }

    /**
     * Set only through setChild, which keeps both links in step.
     */
    private void setParent(BaseAutoArrangePopupWindow mParent) {
        this.mParent = mParent;
    }

    private int getLastShowDirection() {
        return lastShowDirection;
    }

    /**
     * Runs when the observed activity is destroyed; afterwards context is null, so
     * generateLineItem returns null.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (null != lifecycle) {
            lifecycle.removeObserver(this);
        }
        lifecycle = null;
        context = null;
    }

}
