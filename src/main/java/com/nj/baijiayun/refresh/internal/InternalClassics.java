/*
 * Builds its view tree in code: a vertical column holding the title, centred in the layout, with
 * the arrow and progress icons stacked in one slot to the column's left and only the arrow visible
 * at first. This base keeps the layout reference from onInitialized, shows and starts the progress
 * icon in onStartAnimator, and stops and hides it in onFinish, reporting finishDuration as the
 * pause before the view retracts. Setters return T, so calls on a subclass can be chained.
 */
package com.nj.baijiayun.refresh.internal;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.nj.baijiayun.refresh.api.RefreshInternal;
import com.nj.baijiayun.refresh.api.RefreshLayout;
import com.nj.baijiayun.refresh.constant.RefreshStyle;
import com.nj.baijiayun.refresh.util.DensityUtil;

/**
 * Base of the classic header and footer: a title in a centred column, with an arrow and a progress
 * icon to its left.
 */
@SuppressWarnings("unchecked")
public abstract class InternalClassics<T extends InternalClassics> extends RelativeLayout implements RefreshInternal {

    protected TextView titleText;
    protected ImageView arrowView;
    protected ImageView progressView;
    protected LinearLayout centerLayout;
    protected ArrowDrawable arrowDrawable;
    protected ProgressDrawable progressDrawable;
    /**
     * Set in onInitialized and null until the layout has initialised this view.
     */
    protected RefreshLayout kernel;
    protected RefreshStyle refreshStyle = RefreshStyle.Translate;
    /**
     * In milliseconds and returned from onFinish; 500 unless changed with setFinishDuration.
     */
    protected int finishDuration = 500;

    public InternalClassics(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        centerLayout = new LinearLayout(context);
        // A generated id is needed because the icons are placed with LEFT_OF, which refers to the
        // column by its id.
        centerLayout.setId(View.generateViewId());
        centerLayout.setOrientation(LinearLayout.VERTICAL);
        centerLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        titleText = new TextView(context);
        centerLayout.addView(titleText, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LayoutParams lpCenter = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpCenter.addRule(CENTER_IN_PARENT);
        addView(centerLayout, lpCenter);

        int size = DensityUtil.dp2pxStatic(20);
        arrowView = new ImageView(context);
        progressView = new ImageView(context);
        // Both icons get identical rules, so they occupy the same spot and only their visibility
        // decides which one shows.
        for (ImageView icon : new ImageView[]{arrowView, progressView}) {
            LayoutParams lp = new LayoutParams(size, size);
            lp.addRule(CENTER_VERTICAL);
            lp.addRule(LEFT_OF, centerLayout.getId());
            addView(icon, lp);
        }
        progressView.setVisibility(GONE);
        // Keeps the view at least 60 dp tall even when its content is smaller.
        setMinimumHeight(DensityUtil.dp2pxStatic(60));
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onInitialized(@NonNull RefreshLayout kernel, int height, int maxDragHeight) {
        this.kernel = kernel;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        progressView.setVisibility(VISIBLE);
        // If no drawable is set, or it does not animate, the icon is simply shown.
        Drawable drawable = progressView.getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        Drawable drawable = progressView.getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
        progressView.setVisibility(GONE);
        // The layout waits this long with the finished view before pushing it back.
        return finishDuration;
    }

    /**
     * The first colour is the background, the second the text and icons.
     */
    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
        if (colors.length > 0) {
            setPrimaryColor(colors[0]);
        }
        if (colors.length > 1) {
            setAccentColor(colors[1]);
        }
    }

    public T setPrimaryColor(@ColorInt int primaryColor) {
        setBackgroundColor(primaryColor);
        // Returns this as T so chained calls keep the subclass type; the cast holds only when T is
        // the subclass itself.
        return (T) this;
    }

    public T setAccentColor(@ColorInt int accentColor) {
        titleText.setTextColor(accentColor);
        // Each drawable is tinted only if it exists, so calling this before they are created still
        // updates the text colour without failing.
        if (arrowDrawable != null) {
            arrowDrawable.setColor(accentColor);
        }
        if (progressDrawable != null) {
            progressDrawable.setColor(accentColor);
        }
        return (T) this;
    }

    public T setFinishDuration(int delay) {
        finishDuration = delay;
        return (T) this;
    }

    /** The gap between the icons and the title, in dp. */
    public T setDrawableMarginRight(float dp) {
        // The margin goes on each icon's own RelativeLayout params, set in the constructor, and
        // requestLayout then applies the change.
        int px = DensityUtil.dp2pxStatic(dp);
        ((LayoutParams) arrowView.getLayoutParams()).rightMargin = px;
        ((LayoutParams) progressView.getLayoutParams()).rightMargin = px;
        requestLayout();
        return (T) this;
    }
}
