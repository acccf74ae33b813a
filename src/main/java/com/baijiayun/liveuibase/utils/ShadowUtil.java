/*
 * Draws a soft shadow around a view by placing a RelativeLayout holder with eight gradient
 * children, four radial corners and four linear edges, pushed outside its bounds by negative
 * margins. A global layout listener keeps the holder sized to the target. setViewBoundShadow
 * builds the holder and records weak references to holder and target in the ShadowUtil it returns;
 * reInit resets the cached size and registers the listener again for an instance already built.
 * initShadowView separately wraps a parentless view in a ConstraintLayout with an overlay.
 * Ancestor clipping is turned off at layout time so the overhanging children stay visible.
 */
package com.baijiayun.liveuibase.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.lang.ref.WeakReference;

/**
 * 控制开始结束之和高度
 * use Create
 * @see #Create() after use pls use @see #reInit
 */
public class ShadowUtil {
    /**
     * Weak references, so this utility never keeps the holder or target alive; every use checks
     * get() for null first.
     */
    private WeakReference<ViewGroup> shadowView;
    private WeakReference<View> needShadowView;
    /**
     * Last size applied to the holder. updateParentViewSize only sets new layout params when the
     * computed size differs, so zeroing these forces the next layout pass to apply the size again.
     */
    private int lastWidth;
    private int lastHeight;
    /**
     * Pixels subtracted from the target's width and height to size the holder. The two-argument
     * setViewBoundShadow treats zero as unset and replaces it with 2dp.
     */
    private int scaleUnitHor;
    private int scaleUnitVer;

    private ShadowUtil(int unitHor, int unitVer) {
        scaleUnitHor = unitHor;
        scaleUnitVer = unitVer;
    }

    /**
     * Both units start at 0, so setViewBoundShadow(View, ShadowUtil) fills them with its 2dp
     * defaults.
     */
    public static ShadowUtil Create() {
        return Create(0, 0);
    }

    public static ShadowUtil Create(int unitHor, int unitVer) {
        return new ShadowUtil(unitHor, unitVer);
    }

    /**
     * 布局变化时，按目标view的宽高减去缩放值同步阴影容器的尺寸
     */
    private void initListener(WeakReference<View> needShadows, WeakReference<ViewGroup> shadowView) {
        if (needShadows != null && needShadows.get() != null) {
            // The listener stays registered. The identity check against getShadowView() makes a
            // listener registered for a holder that this instance has since replaced do nothing.
            needShadows.get().getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                if (shadowView != null && shadowView.get() != null && shadowView.get() == getShadowView()) {
                    // Runs on each layout pass: clipping is turned off along the whole ancestor
                    // chain, then the holder is resized if the target's size changed.
                    setViewFamilyClipChildren(shadowView.get());
                    updateParentViewSize(shadowView.get(), needShadows.get());
                }
            });
        }
    }

    public static ShadowGroup initShadowView(Context context, View view) {
        // A view that already has a parent gets null, because it could not be added to the new
        // wrapper.
        if (view.getParent() != null) {
            return null;
        }
        ViewGroup parent = new ConstraintLayout(context);
        parent.setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Reuses existing ConstraintLayout params so their size settings survive; otherwise it
        // defaults to match-parent width and wrap-content height.
        view.setLayoutParams(
                view.getLayoutParams() instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) view.getLayoutParams()
                        : new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        );
        ConstraintLayout.LayoutParams selfParam = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        selfParam.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        selfParam.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        selfParam.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        selfParam.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        // 8dp margins on every side leave room inside the wrap-content parent for a shadow drawn
        // around the view.
        selfParam.setMargins(DisplayUtils.dip2px(context, 8)
                , DisplayUtils.dip2px(context, 8)
                , DisplayUtils.dip2px(context, 8)
                , DisplayUtils.dip2px(context, 8));
        view.setLayoutParams(selfParam);
        // The overlay below constrains to this id, so a view without one gets a generated id
        // before being added.
        if (view.getId() == View.NO_ID) view.setId(View.generateViewId());
        parent.addView(view);
        View shadow = new RelativeLayout(context);
        // A 0x0 size with all four edges constrained to the view makes the overlay match the
        // view's bounds. It is added after the view, so it draws on top.
        ConstraintLayout.LayoutParams param = new ConstraintLayout.LayoutParams(0, 0);
        param.startToStart = view.getId();
        param.endToEnd = view.getId();
        param.topToTop = view.getId();
        param.bottomToBottom = view.getId();
        shadow.setLayoutParams(param);
        parent.addView(shadow);
        return new ShadowGroup(parent, shadow, view);
    }

    /**
     * Holds the ConstraintLayout wrapper (contentView, the one to put into a hierarchy), the
     * overlay (shadowContainer) and the original view (needShadow).
     */
    public static class ShadowGroup {
        View contentView;
        View shadowContainer;
        View needShadow;

        public View getContentView() {
            return contentView;
        }

        public View getNeedShadow() {
            return needShadow;
        }

        public View getShadowContainer() {
            return shadowContainer;
        }

        private ShadowGroup(View contentView, View shadowContainer, View needShadow) {
            this.contentView = contentView;
            this.shadowContainer = shadowContainer;
            this.needShadow = needShadow;
        }
    }


    /**
     * Acts only when both weak references still resolve; otherwise it returns without change.
     */
    public static void reInit(ShadowUtil shadowUtil) {
        if (shadowUtil.needShadowView == null || shadowUtil.needShadowView.get() == null) {
            return;
        }
        if (shadowUtil.shadowView == null || shadowUtil.shadowView.get() == null) {
            return;
        }
        // Zeroing the cache and then requesting layout makes the new listener resize the holder on
        // the next pass, even if the target's size is unchanged.
        shadowUtil.lastWidth = 0;
        shadowUtil.lastHeight = 0;
        shadowUtil.initListener(new WeakReference<>(shadowUtil.getNeedShadowView()), new WeakReference<>((ViewGroup) shadowUtil.getShadowView()));
        shadowUtil.needShadowView.get().requestLayout();
    }

    public static ShadowUtil setViewBoundShadow(@NonNull View view) {
        return setViewBoundShadow(view, Create());
    }

    private void setViewFamilyClipChildren(ViewGroup view) {
        if (view == null) {
            return;
        }
        // Walks from the holder up to the root and disables clipping at every ViewGroup level, so
        // children placed at negative margins are drawn outside their parents' bounds.
        view.setClipChildren(false);
        view.setClipToPadding(false);
        ViewParent parent = view.getParent();
        while (parent instanceof ViewGroup) {
            ((ViewGroup) parent).setClipChildren(false);
            ((ViewGroup) parent).setClipToPadding(false);
            parent = parent.getParent();
        }
    }

    private void updateParentViewSize(ViewGroup needShadowView, @NonNull View realView) {
        // Example: a 300x200 target with both units at 6 gives a 294x194 holder. A target smaller
        // than the unit clamps to 0 rather than a negative size.
        if (lastWidth != Math.max(realView.getWidth() - scaleUnitHor, 0) || lastHeight != Math.max(realView.getHeight() - scaleUnitVer, 0)) {
            lastWidth = Math.max(realView.getWidth() - scaleUnitHor, 0);
            lastHeight = Math.max(realView.getHeight() - scaleUnitVer, 0);
            // The params type follows the target because the holder is the target's child. For any
            // other target type the size is cached but no params are set.
            if (realView instanceof RelativeLayout) {
                needShadowView.setLayoutParams(new RelativeLayout.LayoutParams(lastWidth, lastHeight));
            } else if (realView instanceof ConstraintLayout) {
                needShadowView.setLayoutParams(new ConstraintLayout.LayoutParams(lastWidth, lastHeight));
            }
        }
    }

    public View getNeedShadowView() {
        return needShadowView == null ? null : needShadowView.get();
    }

    public View getShadowView() {
        return shadowView == null ? null : shadowView.get();
    }

    public static ShadowUtil setViewBoundShadow(@NonNull View view, @NonNull ShadowUtil shadowUtil) {
        // Zero means unset, so each unit defaults to 2dp.
        if (shadowUtil.scaleUnitVer == 0) {
            shadowUtil.scaleUnitVer = DisplayUtils.dip2px(view.getContext(), 2);
        }
        if (shadowUtil.scaleUnitHor == 0) {
            shadowUtil.scaleUnitHor = DisplayUtils.dip2px(view.getContext(), 2);
        }
        // Uses an 8dp shadow size and fixed start and end colors.
        return setViewBoundShadow(view,
                DisplayUtils.dip2px(view.getContext(), 8),
                Color.parseColor("#00000000"),
                Color.parseColor("#050F0F0F"),
                shadowUtil);
    }

    /**
     * 原理：在原有控件上增加上下左右 以及四角的4个大的radialview;
     * 缺点：由于x,y 范围可能会超出2个view相邻的距离，不适合于环形
     *
     * @param needSheDowView 要添加阴影的view
     * @param sheDowSize     阴影占的size
     * @param firstColor     阴影的开始颜色
     * @param endColor       阴影的结束颜色
     * @param startEndValue  控制view的开始结束的宽高
     * @return 控制view的开始结束的宽高
     */
    public static ShadowUtil setViewBoundShadow(@NonNull View needSheDowView, int sheDowSize, int firstColor, int endColor, @NonNull ShadowUtil startEndValue) {
        // A negative shadow size returns null before anything is changed.
        if (sheDowSize < 0) {
            return null;
        }
        // Calling again with the same ShadowUtil first removes the previous holder, and pulls the
        // target out of it if it had been wrapped inside. It then clears the recorded references
        // and cached size.
        if (startEndValue.getShadowView() != null) {
            if (needSheDowView.getParent() == startEndValue.getShadowView()) {
                ((ViewGroup) startEndValue.getShadowView()).removeView(needSheDowView);
            }
            ((ViewGroup) startEndValue.getShadowView().getParent()).removeView(startEndValue.getShadowView());
            startEndValue.shadowView = null;
            startEndValue.needShadowView = null;
            startEndValue.lastWidth = 0;
            startEndValue.lastHeight = 0;
        }
        ViewGroup shadowView = new RelativeLayout(needSheDowView.getContext());
        shadowView.setId(View.generateViewId());
        // Layout targets receive the holder as a child sized to their current dimensions minus the
        // units. Before the first layout getWidth() is 0, so the holder starts at 0x0 and the
        // layout listener sets the real size. In a ConstraintLayout the params are replaced to pin
        // the holder to the top-start corner.
        if (needSheDowView instanceof RelativeLayout || needSheDowView instanceof ConstraintLayout) {
            ((ViewGroup) needSheDowView).addView(shadowView, new ViewGroup.LayoutParams(Math.max(needSheDowView.getWidth() - startEndValue.scaleUnitHor, 0),
                    Math.max(needSheDowView.getHeight() - startEndValue.scaleUnitVer, 0)));
            if (needSheDowView instanceof ConstraintLayout) {
                ConstraintLayout.LayoutParams paramsc = new ConstraintLayout.LayoutParams(0, 0);
                paramsc.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                paramsc.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                shadowView.setLayoutParams(paramsc);
            }
        } else if (needSheDowView instanceof ViewGroup) {
            // Other ViewGroup types return null, and the holder created above stays unattached.
            return null;
        } else {
            // A plain view is placed inside the holder instead, so it must have no parent yet
            // (addView throws otherwise), and the caller must attach the holder.
            shadowView.addView(needSheDowView);
        }
        // Describes one shadow piece. It holds a width and height, and horPos/verPos values of 1
        // (right/bottom), -1 (left/top) or 0 (spans that axis). It also holds a linear
        // orientation, or null for a radial corner.
        class childValue {
            int width;
            int height;
            int horPos;
            int verPos;
            GradientDrawable.Orientation type;

            // type = null 是radial
            public childValue(int w, int h, int hp, int vp, GradientDrawable.Orientation t) {
                width = w;
                height = h;
                horPos = hp;
                verPos = vp;
                type = t;
            }
        }
        // The first four entries are the corners in the order cornerIDs relies on: 0 bottom-right,
        // 1 bottom-left, 2 top-left, 3 top-right. The last four are the right, left, top and
        // bottom edges, each with 0 in the dimension it spans.
        childValue[] stables = new childValue[]{new childValue(sheDowSize, sheDowSize, 1, 1, null),
                new childValue(sheDowSize, sheDowSize, -1, 1, null),
                new childValue(sheDowSize, sheDowSize, -1, -1, null),
                new childValue(sheDowSize, sheDowSize, 1, -1, null),
                new childValue(sheDowSize, 0, 1, 0, GradientDrawable.Orientation.RIGHT_LEFT),
                new childValue(sheDowSize, 0, -1, 0, GradientDrawable.Orientation.LEFT_RIGHT),
                new childValue(0, sheDowSize, 0, -1, GradientDrawable.Orientation.TOP_BOTTOM),
                new childValue(0, sheDowSize, 0, 1, GradientDrawable.Orientation.BOTTOM_TOP),};

        int[] cornerIDs = new int[4];

        // Edges get 0 in their spanning dimension plus two anchor rules, so RelativeLayout
        // stretches them between the two neighboring corners.
        for (int i = 0; i < stables.length; i++) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(stables[i].width, stables[i].height);
            View child = new View(needSheDowView.getContext());
            if (stables[i].horPos == 1) {
                params.addRule(RelativeLayout.ALIGN_PARENT_END);
                // Right and bottom pieces get an extra negative unit margin, because the holder is
                // that much smaller than the target. Example with size 8 and unit 2: a margin of
                // -10 on a holder 2px narrower puts the piece from the target's right edge to 8px
                // past it.
                params.rightMargin = -sheDowSize - startEndValue.scaleUnitHor;
            } else if (stables[i].horPos == -1) {
                params.leftMargin = -sheDowSize;
            }
            if (stables[i].verPos == 1) {
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params.bottomMargin = -sheDowSize - startEndValue.scaleUnitVer;
            } else if (stables[i].verPos == -1) {
                params.topMargin = -sheDowSize;
            }
            // Corners take generated ids first so the edges later in the array can anchor to them;
            // this depends on corners preceding edges.
            if (i < cornerIDs.length) {
                child.setId(View.generateViewId());
                cornerIDs[i] = child.getId();
            } else if (stables[i].horPos == 1 && stables[i].verPos == 0) {
                params.addRule(RelativeLayout.ABOVE, cornerIDs[0]);
                params.addRule(RelativeLayout.BELOW, cornerIDs[3]);
            } else if (stables[i].horPos == -1 && stables[i].verPos == 0) {
                params.addRule(RelativeLayout.ABOVE, cornerIDs[1]);
                params.addRule(RelativeLayout.BELOW, cornerIDs[2]);
            } else if (stables[i].horPos == 0 && stables[i].verPos == -1) {
                params.addRule(RelativeLayout.LEFT_OF, cornerIDs[3]);
                params.addRule(RelativeLayout.RIGHT_OF, cornerIDs[2]);
            } else if (stables[i].horPos == 0 && stables[i].verPos == 1) {
                params.addRule(RelativeLayout.LEFT_OF, cornerIDs[0]);
                params.addRule(RelativeLayout.RIGHT_OF, cornerIDs[1]);
            }
            GradientDrawable gradientDrawable = new GradientDrawable();
            // Edges use a linear gradient whose orientation starts at the outer side, so
            // firstColor is outermost and endColor sits next to the target.
            if (stables[i].type != null) {
                gradientDrawable.setColors(new int[]{firstColor, endColor});
                gradientDrawable.setOrientation(stables[i].type);
            } else {
                // Corners fade radially from endColor at the center to firstColor at the radius.
                // The center is the piece's corner touching the target: for example, the top-left
                // piece (-1,-1) gets center (1,1), its bottom-right.
                gradientDrawable.setColors(new int[]{endColor, firstColor});
                gradientDrawable.setGradientRadius(sheDowSize);
                gradientDrawable.setGradientCenter(Math.max(0, -stables[i].horPos), Math.max(0, -stables[i].verPos));
                gradientDrawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);

                // Rounds only each piece's outer corner by the shadow size, in top-left,
                // top-right, bottom-right, bottom-left order, so the square clips to a quarter
                // circle.
                gradientDrawable.setCornerRadii(new float[]{
                        stables[i].horPos + stables[i].verPos == -2 ? sheDowSize : 0, stables[i].horPos + stables[i].verPos == -2 ? sheDowSize : 0,
                        stables[i].horPos == 1 && stables[i].verPos == -1 ? sheDowSize : 0, stables[i].horPos == 1 && stables[i].verPos == -1 ? sheDowSize : 0,
                        stables[i].horPos + stables[i].verPos == 2 ? sheDowSize : 0, stables[i].horPos + stables[i].verPos == 2 ? sheDowSize : 0,
                        stables[i].horPos == -1 && stables[i].verPos == 1 ? sheDowSize : 0, stables[i].horPos == -1 && stables[i].verPos == 1 ? sheDowSize : 0
                });
            }
            child.setBackground(gradientDrawable);
            child.setLayoutParams(params);
            shadowView.addView(child);
        }
        // The references are recorded only after all children are added; the listener then keeps
        // the holder sized on each layout.
        startEndValue.shadowView = new WeakReference<>(shadowView);
        startEndValue.needShadowView = new WeakReference<View>(needSheDowView);
        startEndValue.initListener(new WeakReference<View>(needSheDowView), new WeakReference<>(shadowView));
        return startEndValue;
    }
}
