/*
 * A pull-to-refresh header showing a title, an arrow that rotates with the pull state, and a
 * second line with the last update time. Texts and date patterns sit in static fields shared by
 * every instance; any that are still null are loaded from resources by a constructor. The last
 * update time uses the today pattern when it falls on the current calendar day and the full
 * pattern otherwise, and is saved to SharedPreferences under a key per activity class. onFinish
 * moves that time forward after a successful refresh, while the constructor restores the saved
 * value or, in an activity that already holds fragments, shows the current time.
 */
package com.nj.baijiyun.rnroot.refresh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.nj.baijiayun.refresh.api.RefreshHeader;
import com.nj.baijiayun.refresh.api.RefreshLayout;
import com.nj.baijiayun.refresh.constant.RefreshState;
import com.nj.baijiayun.refresh.constant.RefreshStyle;
import com.nj.baijiayun.refresh.util.DensityUtil;
import com.nj.baijiayun.refresh.internal.InternalClassics;
import com.nj.baijiayun.refresh.internal.ProgressDrawable;
import com.nj.baijiyun.rnroot.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@SuppressWarnings({"unused", "UnusedReturnValue"})
@SuppressLint("RestrictedApi")
public class NewClassicsHeader extends InternalClassics<NewClassicsHeader> implements RefreshHeader {

    //<editor-fold desc="final String">
    public static String updateTimePattern;//更新日期Pattern
    public static String todayPattern;//今日更新Pattern
    public static String pullingText;//下拉的时候显示的文字
    public static String releaseText;//释放的时候显示的文字
    public static String loadingText;//正在加载的时候显示的文字
    public static String refreshingText;//正在刷新的时候显示的文字
    public static String finishText;//刷新完成的时候显示的文字
    public static String failedText;//刷新失败的时候显示的文字
    public static String secondaryText;//二楼的时候显示的文字
    //</editor-fold>

    @SuppressLint("SimpleDateFormat")
    static final DateFormat dateOnlyFormat = new SimpleDateFormat("yyyy/MM/dd");
    // Built per instance from updateTimePattern with the default locale.
    protected DateFormat updateFormat;
    protected DateFormat todayFormat;
    protected Date lastUpdateDate;//最后的更新时间
    protected TextView timeView;//更新时间
    protected SharedPreferences preferences;//数据存储
    protected String lastUpdateKey = "LAST_UPDATE_TIME";//最后更新时间的存储Key
    protected boolean enableLastTime = true;//启用最后的时间
    // Id given to the time view when it is added to the center layout.
    public static final byte timeViewId = 4;


    //<editor-fold desc="RefreshHeader">

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        if (success) {
            // The time moves forward only while a date is shown; once setTimeText has cleared
            // lastUpdateDate, the custom text is kept.
            if (lastUpdateDate != null) setLastUpdateTime(new Date());
            titleText.setText(finishText);
        } else {
            titleText.setText(failedText);
        }
        return super.onFinish(refreshLayout, success);
    }


    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        ImageView arrowView = this.arrowView;
        // The arrow is forced back to 12×19 dp on every state change, whatever size was set in
        // between.
        resetArrowSize();
        View lastTime = timeView;
        switch (newState) {
            case None:
                // None falls through to PullDownToRefresh: it restores the time line's visibility,
                // then shows the pulling text and the upright arrow.
                lastTime.setVisibility(enableLastTime ? VISIBLE : GONE);
            case PullDownToRefresh:
                titleText.setText(pullingText);
                arrowView.setVisibility(VISIBLE);
                arrowView.animate().rotation(0);
                break;
            case Refreshing:
            case RefreshReleased:
                titleText.setText(refreshingText);
                arrowView.setVisibility(GONE);
                break;
            case ReleaseToRefresh:
                titleText.setText(releaseText);
                // Release turns the arrow to 180 degrees; pulling and two-level states turn it
                // back to 0.
                arrowView.animate().rotation(180);
                break;
            case ReleaseToTwoLevel:
                titleText.setText(secondaryText);
                arrowView.animate().rotation(0);
                break;
            case Loading:
                arrowView.setVisibility(GONE);
                // INVISIBLE keeps the time line's space while loading, so the header height does
                // not jump; with the time line disabled it stays GONE.
                lastTime.setVisibility(enableLastTime ? INVISIBLE : GONE);
                titleText.setText(loadingText);
                break;
        }
    }
    //</editor-fold>

    //<editor-fold desc="开放的API">

    /**
     * 设置最后的时间
     */
    public NewClassicsHeader setLastUpdateTime(Date date) {
        lastUpdateDate = date;
        String timeText;
        // Compares only the yyyy/MM/dd strings; a date earlier today uses todayFormat, and one
        // from yesterday uses updateFormat. A null date throws here.
        if (dateOnlyFormat.format(date.getTime()).equals(dateOnlyFormat.format(Calendar.getInstance().getTime()))) {
            timeText = todayFormat.format(date);
        } else {
            timeText = updateFormat.format(date);
        }
        timeView.setText(timeText);
        // Nothing is stored in the layout editor or when preferences was never assigned, so the
        // new time is shown but not kept.
        if (preferences != null && !isInEditMode()) {
            preferences.edit().putLong(lastUpdateKey, date.getTime()).apply();
        }
        return this;
    }

    public NewClassicsHeader setUpdateFormat(DateFormat format) {
        updateFormat = format;
        if (lastUpdateDate != null) {
            // Redisplays with updateFormat directly, without the today check that
            // setLastUpdateTime makes.
            timeView.setText(updateFormat.format(lastUpdateDate));
        }
        return this;
    }

    public NewClassicsHeader setEnableLastTime(boolean enable) {
        enableLastTime = enable;
        // Showing or hiding the time line changes the header's height, so the kernel is asked to
        // measure again; before the header is attached, kernel is null and nothing is requested.
        timeView.setVisibility(enable ? VISIBLE : GONE);
        if (kernel != null) {
            kernel.requestRemeasure(this);
        }
        return this;
    }

    public NewClassicsHeader setTimeText(CharSequence text) {
        timeView.setText(text);
        // Clearing the date keeps onFinish from replacing this text with a formatted time.
        lastUpdateDate = null;
        return this;
    }

    public NewClassicsHeader resetArrowSize() {
        ViewGroup.LayoutParams arrowLayoutParams = arrowView.getLayoutParams();
        // Fixed at 12 dp wide and 19 dp high, converted to pixels for the current screen density.
        arrowLayoutParams.width = DensityUtil.dp2pxStatic(12);
        arrowLayoutParams.height = DensityUtil.dp2pxStatic(19);
        arrowView.setLayoutParams(arrowLayoutParams);
        return this;
    }

    public NewClassicsHeader setTimeTextSize(float sp) {
        timeView.setTextSize(sp);
        if (kernel != null) {
            // A new text size changes the header's height, so a remeasure is requested once the
            // header is attached.
            kernel.requestRemeasure(this);
        }
        return this;
    }

    public NewClassicsHeader setTimeTopMargin(float dp) {
        TextView view = timeView;
        // The cast holds because the time view is added with LinearLayout.LayoutParams, which
        // extend MarginLayoutParams.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        lp.topMargin = DensityUtil.dp2pxStatic(dp);
        view.setLayoutParams(lp);
        return this;
    }

    @Override
    public NewClassicsHeader setAccentColor(@ColorInt int accentColor) {
        // Keeps the accent RGB and forces alpha to 0xcc, so 0xff3366ff becomes 0xcc3366ff and the
        // time line is slightly fainter than the title.
        timeView.setTextColor(accentColor & 0x00ffffff | 0xcc000000);
        return super.setAccentColor(accentColor);
    }

    //</editor-fold>

    //<editor-fold desc="生命周期">

    public NewClassicsHeader(Context context) {
        this(context, null);
    }

    public NewClassicsHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    @SuppressWarnings("DanglingJavadoc")
    public NewClassicsHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Each text or pattern is loaded only while null, so a value assigned to the static field
        // before the first header is built wins over the resource.
        if (pullingText == null) {
            pullingText = context.getString(R.string.design_srl_header_pulling);
        }
        if (refreshingText == null) {
            refreshingText = context.getString(R.string.design_srl_header_refreshing);
        }
        if (loadingText == null) {
            loadingText = context.getString(R.string.design_srl_header_loading);
        }
        if (releaseText == null) {
            releaseText = context.getString(R.string.design_srl_header_release);
        }
        if (finishText == null) {
            finishText = context.getString(R.string.design_srl_header_finish);
        }
        if (failedText == null) {
            failedText = context.getString(R.string.design_srl_header_failed);
        }
        if (updateTimePattern == null) {
            updateTimePattern = context.getString(R.string.design_srl_header_update);
        }
        if (todayPattern == null) {
            todayPattern = context.getString(R.string.design_srl_header_update_today);
        }
        if (secondaryText == null) {
            secondaryText = context.getString(R.string.design_srl_header_secondary);
        }

        // The time view and both formats must exist before any setLastUpdateTime call below.
        timeView = new TextView(context);
        updateFormat = new SimpleDateFormat(updateTimePattern, Locale.getDefault());
        todayFormat = new SimpleDateFormat(todayPattern, Locale.getDefault());

        ImageView arrowView = this.arrowView;
        TextView lastUpdateTime = this.timeView;
        View progressView = this.progressView;
        ViewGroup layout = this.centerLayout;
        DensityUtil density = new DensityUtil();


        ///布局部分开始///////////////////////////////////////////////////////////////////////////////////////
        RelativeLayout.LayoutParams lpArrow, lpProgress;
        LinearLayout.LayoutParams lpTime;

        /// 获取定义的属性值 ///////////////////////////////////////////////////////////////////////////

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClassicsHeader);
        lpArrow = (RelativeLayout.LayoutParams) arrowView.getLayoutParams();
        lpProgress = (RelativeLayout.LayoutParams) progressView.getLayoutParams();
        lpTime = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The time line's top margin defaults to 0, placing it directly under the title.
        lpTime.topMargin = ta.getDimensionPixelSize(R.styleable.ClassicsHeader_srlTextTimeMarginTop, density.dp2px(0));
        // The right margin defaults to 8 dp, and the arrow copies it so both images line up.
        lpProgress.rightMargin = ta.getDimensionPixelSize(R.styleable.ClassicsHeader_srlDrawableMarginRight, density.dp2px(8));
        lpArrow.rightMargin = lpProgress.rightMargin;
        lpArrow.width = ta.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableArrowSize, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableArrowSize, lpArrow.height);

        lpProgress.width = ta.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableProgressSize, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableProgressSize, lpProgress.height);
        // srlDrawableSize is read after the specific sizes and wins when both are set; the arrow
        // size is replaced again by resetArrowSize below.
        lpArrow.width = ta.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableSize, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableSize, lpArrow.height);
        lpProgress.width = ta.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableSize, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableSize, lpProgress.height);

        finishDuration = ta.getInt(R.styleable.ClassicsHeader_srlFinishDuration, finishDuration);
        enableLastTime = ta.getBoolean(R.styleable.ClassicsHeader_srlEnableLastTime, enableLastTime);
        // The attribute holds a RefreshStyle ordinal; without it the current style is kept.
        refreshStyle = RefreshStyle.values()[ta.getInt(R.styleable.ClassicsHeader_srlClassicsSpinnerStyle, refreshStyle.ordinal())];

        if (ta.hasValue(R.styleable.ClassicsHeader_srlDrawableProgress)) {
            this.progressView.setImageDrawable(ta.getDrawable(R.styleable.ClassicsHeader_srlDrawableProgress));
        } else {
            progressDrawable = new ProgressDrawable();
            progressDrawable.setColor(0xff666666);
            this.progressView.setImageDrawable(progressDrawable);
        }
        if (ta.hasValue(R.styleable.ClassicsHeader_srlTextSizeTitle)) {
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(R.styleable.ClassicsHeader_srlTextSizeTitle, DensityUtil.dp2pxStatic(16)));
        } else {
            titleText.setTextSize(12);
        }


        if (ta.hasValue(R.styleable.ClassicsHeader_srlTextSizeTime)) {
            lastUpdateTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(R.styleable.ClassicsHeader_srlTextSizeTime, DensityUtil.dp2pxStatic(12)));
        } else {
            lastUpdateTime.setTextSize(12);
        }
        // Whatever the attribute set, the title ends at 12 sp; the time line keeps its attribute
        // size or 12 sp.
        titleText.setTextSize(12);
        lastUpdateTime.setTextColor(0xff999999);
        // Dropping font padding keeps the two text lines close together.
        lastUpdateTime.setIncludeFontPadding(false);
        if (ta.hasValue(R.styleable.ClassicsHeader_srlPrimaryColor)) {
            setPrimaryColor(ta.getColor(R.styleable.ClassicsHeader_srlPrimaryColor, 0));
        }
        if (ta.hasValue(R.styleable.ClassicsHeader_srlAccentColor)) {
            //setAccentColor
            setAccentColor(ta.getColor(R.styleable.ClassicsHeader_srlAccentColor, 0));
        }

        ta.recycle();
        /// 获取定义的属性值 ///////////////////////////////////////////////////////////////////////////


        {   // Title and Time
            {
                // Title
                titleText.setText(isInEditMode() ? refreshingText : pullingText);
                // image config////////////////////////////////////////////////////////////////////////
                arrowView.setImageResource(R.drawable.public_ic_arrow_refresh);
                // CENTER_CROP fills the fixed 12×19 dp box without stretching the arrow image.
                arrowView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Overrides any arrow size taken from srlDrawableArrowSize or srlDrawableSize.
                resetArrowSize();

            }
            {
                // Time
                lastUpdateTime.setId(timeViewId);
                // The time line is hidden from the start when srlEnableLastTime is false.
                lastUpdateTime.setVisibility(enableLastTime ? VISIBLE : GONE);
                layout.addView(lastUpdateTime, lpTime);
            }
        }

        ///布局部分结束///////////////////////////////////////////////////////////////////////////////////////

        // An activity that already holds fragments shows the current time instead of the stored one
        try {
            if (context instanceof FragmentActivity) {
                FragmentManager manager = ((FragmentActivity) context).getSupportFragmentManager();
                if (manager != null) {
                    List<Fragment> fragments = manager.getFragments();
                    // Only an activity that already has fragments takes this path, so the first
                    // fragment-free screen reads the stored time.
                    if (fragments != null && fragments.size() > 0) {
                        setLastUpdateTime(new Date());
                        // Returning here leaves preferences null and the key without a class
                        // suffix, so later times for this header are shown but never stored.
                        return;
                    }
                }
            }
        } catch (Throwable ignored) {
            // Any failure while checking fragments falls through to the stored time path.
            ignored.printStackTrace();
        }
        // Appending the activity class name gives each activity class its own stored time.
        lastUpdateKey += context.getClass().getName();
        // All headers share one private preferences file named ClassicsHeader, separated by key.
        preferences = context.getSharedPreferences("ClassicsHeader", Context.MODE_PRIVATE);
        // With nothing stored yet, the current time is shown and immediately saved under the new
        // key.
        setLastUpdateTime(new Date(preferences.getLong(lastUpdateKey, System.currentTimeMillis())));
    }
    //</editor-fold>
}
