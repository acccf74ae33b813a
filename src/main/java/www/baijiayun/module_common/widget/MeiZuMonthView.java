/*
 * Draws each day cell of a month grid from the haibin calendar library: a filled circle behind the
 * selected day, the day number, and a small dot below days that carry a scheme. Every vertical
 * position is an offset from the cell top y. The offsets are computed once in the constructor from
 * the current-month text paint, so the three draw methods share one layout.
 */
package www.baijiayun.module_common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

import www.baijiayun.module_common.R;

public class MeiZuMonthView extends MonthView {

    private int mRadius;
    private float mCircleTop;

    private Paint mSchemePaint = new Paint();
    private Paint mStrokePaint = new Paint();
    private Paint mFillPaint = new Paint();
    private Paint mTextPaint = new Paint();

    private float dayTextY, selectedY, selectedRadius, schemeY, schemeRadius, textOffset;

    public MeiZuMonthView(Context context) {
        super(context);

        mTextPaint.setAntiAlias(true);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setFakeBoldText(true);
        mTextPaint.setColor(Color.WHITE);

        mStrokePaint.setAntiAlias(true);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setStrokeWidth(2);
        mStrokePaint.setColor(0x2d72f5);

        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSchemePaint.setTextAlign(Paint.Align.CENTER);
        mSchemePaint.setColor(Color.RED);

        // The metrics are read at construction, so the offsets follow the text size this paint has
        // at that moment.
        Paint.FontMetrics dayMetrics = mCurMonthTextPaint.getFontMetrics();
        // The day baseline sits 10dp below the cell top, plus the text height minus its descent.
        // With bottom - top = 20px and descent = 4px, it is 10dp + 16px.
        dayTextY = com.nj.baijiayun.refresh.util.DensityUtil.dp2pxStatic(10) + (dayMetrics.bottom - dayMetrics.top - dayMetrics.descent);
        selectedRadius = com.nj.baijiayun.refresh.util.DensityUtil.dp2pxStatic(14);
        // The selection circle is centered at 10dp plus half the text height, which is 10dp + 10px
        // in the same example, so it surrounds the number.
        selectedY = com.nj.baijiayun.refresh.util.DensityUtil.dp2pxStatic(10) + (dayMetrics.bottom - dayMetrics.top) / 2;
        // The scheme dot sits 12.5dp below the day baseline.
        schemeY = dayTextY + com.nj.baijiayun.refresh.util.DensityUtil.dp2pxStatic(12.5f);
        schemeRadius = com.nj.baijiayun.refresh.util.DensityUtil.dp2pxStatic(2.5f);
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        setLayerType(View.LAYER_TYPE_SOFTWARE, mTextPaint);

    }

    private static int dipToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected void onPreviewHook() {
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // The color is set on every call because mSchemePaint is shared by all cells.
        if (isSelected(calendar)) {
            mSchemePaint.setColor(getResources().getColor(R.color.main_color_accent));
        } else {
            mSchemePaint.setColor(getResources().getColor(R.color.main_color_blue_bg));
        }
        // mItemWidth / 2 is integer division, so with an odd width the dot is centered half a
        // pixel to the left.
        canvas.drawCircle(x + mItemWidth / 2, y + schemeY, schemeRadius, mSchemePaint);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        canvas.drawCircle(x + mItemWidth / 2, y + selectedY, selectedRadius, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        final float cx = x + mItemWidth / 2;
        // The selected paint takes the current-month size, so a selected number is drawn at the
        // same size as the others.
        mSelectTextPaint.setTextSize(mCurMonthTextPaint.getTextSize());
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, y + dayTextY, mSelectTextPaint);
        } else {
            // Every unselected day, including days from other months, uses mCurMonthTextPaint.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, y + dayTextY, mCurMonthTextPaint);
        }
    }
}
