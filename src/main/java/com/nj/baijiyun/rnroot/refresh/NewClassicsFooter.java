/*
 * A load-more footer for the refresh layout, showing one title line beside an arrow and a progress
 * image, with the text and arrow rotation switched as the layout reports load states. The texts
 * live in static fields shared by every instance; any that are still null are loaded from string
 * resources by a constructor. A noMoreData flag, toggled by setNoMoreData, pins the footer to the
 * nothing text, and while it is set, state changes, initialisation and finish handling are
 * skipped. The constructor reads the ClassicsFooter XML attributes for sizes, margins, drawables
 * and colours, then fixes the title style.
 */
package com.nj.baijiyun.rnroot.refresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.nj.baijiayun.refresh.R;
import com.nj.baijiayun.refresh.api.RefreshFooter;
import com.nj.baijiayun.refresh.api.RefreshLayout;
import com.nj.baijiayun.refresh.constant.RefreshState;
import com.nj.baijiayun.refresh.constant.RefreshStyle;
import com.nj.baijiayun.refresh.util.DensityUtil;
import com.nj.baijiayun.refresh.internal.ArrowDrawable;
import com.nj.baijiayun.refresh.internal.InternalClassics;
import com.nj.baijiayun.refresh.internal.ProgressDrawable;

/**
 * 经典上拉加载
 */
@SuppressWarnings({"unused", "UnusedReturnValue"})
public class NewClassicsFooter extends InternalClassics<NewClassicsFooter> implements RefreshFooter {

    //<editor-fold desc="final String">
    public static String pullingText;//上拉的时候显示的文字
    public static String releaseText;//释放的时候显示的文字
    public static String loadingText;//正在加载的时候显示的文字
    public static String refreshingText;//刷新的时候显示的文字
    public static String finishText;//加载完成的时候显示的文字
    public static String failedText;//加载失败的时候显示的文字
    public static String nothingText;//没有数据在加载
    //</editor-fold>

    protected boolean noMoreData = false;

    //<editor-fold desc="RefreshFooter">

    @Override
    public void onInitialized(@NonNull RefreshLayout kernel, int height, int maxDragHeight) {
        // When no more data is set, base initialisation is skipped, so the footer is not set up
        // for loading.
        if (!noMoreData) {
            super.onInitialized(kernel, height, maxDragHeight);
        }
    }

    @Override
    @Deprecated
    public void setPrimaryColors(@ColorInt int... colors) {
        // Colours pushed by the layout are applied only in the FixedBehind style; other styles
        // keep their own background.
        if (refreshStyle == RefreshStyle.FixedBehind) {
            super.setPrimaryColors(colors);
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // With no more data, the title keeps the nothing text instead of a finish or failure text.
        if (!noMoreData) {
            titleText.setText(success ? finishText : failedText);
            return super.onFinish(refreshLayout, success);
        }
        // Returns 0 instead of the base result when no more data is set.
        return 0;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Only a real toggle updates the views, so repeated calls with the same value leave the
        // current text alone.
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData;
            ImageView arrowView = this.arrowView;
            // The arrow is hidden so only the nothing text shows.
            if (noMoreData) {
                titleText.setText(nothingText);
                arrowView.setVisibility(GONE);
            } else {
                titleText.setText(pullingText);
                arrowView.setVisibility(VISIBLE);
            }
        }
        // Always reports true, whether or not the flag changed.
        return true;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        ImageView arrowView = this.arrowView;
        // While no more data is set, every state change is ignored and the nothing text stays.
        if (!noMoreData) {
            switch (newState) {
                // None falls through to PullUpToLoad: the arrow is made visible again and then
                // gets the pulling text and rotation.
                case None:
                    arrowView.setVisibility(VISIBLE);
                case PullUpToLoad:
                    titleText.setText(pullingText);
                    // Pulling animates the arrow to 180 degrees; ReleaseToLoad turns it back to 0,
                    // so the arrow flips when the drag crosses the release point.
                    arrowView.animate().rotation(180);
                    break;
                // Both loading states hide the arrow, leaving the progress image next to the
                // loading text.
                case Loading:
                case LoadReleased:
                    arrowView.setVisibility(GONE);
                    titleText.setText(loadingText);
                    break;
                case ReleaseToLoad:
                    titleText.setText(releaseText);
                    arrowView.animate().rotation(0);
                    break;
                // A refresh that runs from the header also hides the footer arrow and shows the
                // refreshing text.
                case Refreshing:
                    titleText.setText(refreshingText);
                    arrowView.setVisibility(GONE);
                    break;
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="生命周期">
    public NewClassicsFooter(Context context) {
        this(context, null);
    }


    public NewClassicsFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewClassicsFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Each text is loaded only while still null, so a value assigned to the static field
        // before the first footer is built wins over the resource.
        if (pullingText == null) {
            pullingText = context.getString(R.string.srl_footer_pulling);
        }
        if (releaseText == null) {
            releaseText = context.getString(R.string.srl_footer_release);
        }
        if (loadingText == null) {
            loadingText = context.getString(R.string.srl_footer_loading);
        }
        if (refreshingText == null) {
            refreshingText = context.getString(R.string.srl_footer_refreshing);
        }
        if (finishText == null) {
            finishText = context.getString(R.string.srl_footer_finish);
        }
        if (failedText == null) {
            failedText = context.getString(R.string.srl_footer_failed);
        }
        if (nothingText == null) {
            nothingText = context.getString(R.string.srl_footer_nothing);
        }

        View arrowView = this.arrowView;
        View progressView = this.progressView;

        DensityUtil density = new DensityUtil();

        // The same grey is used for the title and for the default arrow and progress drawables.
        final int textColor = 0xff666666;
        titleText.setTextColor(textColor);//#666666
        // The layout editor preview shows the loading text; at runtime the footer starts on the
        // pulling text.
        titleText.setText(isInEditMode() ? loadingText : pullingText);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClassicsFooter);
        RelativeLayout.LayoutParams lpArrow = (RelativeLayout.LayoutParams) arrowView.getLayoutParams();
        RelativeLayout.LayoutParams lpProgress = (RelativeLayout.LayoutParams) progressView.getLayoutParams();
        // The right margin defaults to 20 dp, and the arrow copies it so both images sit at the
        // same offset.
        lpProgress.rightMargin = ta.getDimensionPixelSize(R.styleable.ClassicsFooter_srlDrawableMarginRight, density.dp2px(20));
        lpArrow.rightMargin = lpProgress.rightMargin;
        lpArrow.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableArrowSize, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableArrowSize, lpArrow.height);
        lpProgress.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableProgressSize, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableProgressSize, lpProgress.height);
        // srlDrawableSize is read after the specific sizes, so it wins when both are set; with
        // srlDrawableArrowSize 20dp and srlDrawableSize 24dp the arrow ends at 24dp.
        lpArrow.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, lpArrow.height);
        lpProgress.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, lpProgress.height);

        finishDuration = ta.getInt(R.styleable.ClassicsFooter_srlFinishDuration, finishDuration);
        // The attribute holds a RefreshStyle ordinal; without it the current style's ordinal is
        // read back, so the style is unchanged.
        refreshStyle = RefreshStyle.values()[ta.getInt(R.styleable.ClassicsFooter_srlClassicsSpinnerStyle, refreshStyle.ordinal())];

        // A drawable from XML replaces the generated arrow; arrowDrawable is set only when none is
        // given.
        if (ta.hasValue(R.styleable.ClassicsFooter_srlDrawableArrow)) {
            this.arrowView.setImageDrawable(ta.getDrawable(R.styleable.ClassicsFooter_srlDrawableArrow));
        } else {
            arrowDrawable = new ArrowDrawable();
            arrowDrawable.setColor(textColor);
            this.arrowView.setImageDrawable(arrowDrawable);
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlDrawableProgress)) {
            this.progressView.setImageDrawable(ta.getDrawable(R.styleable.ClassicsFooter_srlDrawableProgress));
        } else {
            progressDrawable = new ProgressDrawable();
            progressDrawable.setColor(textColor);
            this.progressView.setImageDrawable(progressDrawable);
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextSizeTitle)) {
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(R.styleable.ClassicsFooter_srlTextSizeTitle, DensityUtil.dp2pxStatic(16)));
        } else {
            titleText.setTextSize(16);
        }
        // Whatever size the attribute chose, the title ends at 12 sp in #999999 before the colour
        // attributes below are applied.
        titleText.setTextSize(12);
        titleText.setTextColor(0xff999999);
        if (ta.hasValue(R.styleable.ClassicsFooter_srlPrimaryColor)) {
            setPrimaryColor(ta.getColor(R.styleable.ClassicsFooter_srlPrimaryColor, 0));
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlAccentColor)) {
            setAccentColor(ta.getColor(R.styleable.ClassicsFooter_srlAccentColor, 0));
        }

        // The TypedArray is recycled only after its last read.
        ta.recycle();
        // Runs last, after srlFinishDuration was read into finishDuration above.
        setFinishDuration(0);
    }
    //</editor-fold>
}
