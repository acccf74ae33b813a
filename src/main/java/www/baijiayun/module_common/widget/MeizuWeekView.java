/*
 * Draws one week row of the haibin calendar: a filled circle for the selected day, a ring for
 * today when it is not selected, a corner marker with the scheme label, a scheme dot near the
 * bottom, and the day number above the lunar text. onPreviewHook sizes the circle and the
 * solar-term text before drawing. onDrawText recolors the library's shared text paints for each
 * cell, using one set for weekend days of the current month and another for all other days.
 */
package www.baijiayun.module_common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

public class MeizuWeekView extends WeekView {

    private int circleRadius;

    /**
     * schemeLabelPaint keeps the default left alignment, so the label starts at the x it is given.
     */
    private Paint schemeLabelPaint = new Paint(),  solarTermPaint=new Paint(), schemeDotPaint=new Paint();
    private Paint todayRingPaint = new Paint();
    private float markerRadius, dotRadius, labelOffset;
    private int markerMargin;

    private Paint markerPaint = new Paint();

    public MeizuWeekView(Context context) {
        super(context);

        schemeLabelPaint.setTextSize(dipToPx(context, 8));
        schemeLabelPaint.setColor(Color.WHITE);
        schemeLabelPaint.setAntiAlias(true);
        schemeLabelPaint.setFakeBoldText(true);

        solarTermPaint.setColor(0xff489dff);
        solarTermPaint.setAntiAlias(true);
        solarTermPaint.setTextAlign(Paint.Align.CENTER);

        markerPaint.setAntiAlias(true);
        markerPaint.setStyle(Paint.Style.FILL);
        markerPaint.setTextAlign(Paint.Align.CENTER);
        markerPaint.setFakeBoldText(true);
        markerPaint.setColor(Color.WHITE);

        schemeDotPaint.setAntiAlias(true);
        schemeDotPaint.setStyle(Paint.Style.FILL);
        schemeDotPaint.setTextAlign(Paint.Align.CENTER);
        schemeDotPaint.setColor(Color.RED);

        todayRingPaint.setAntiAlias(true);
        todayRingPaint.setStyle(Paint.Style.STROKE);
        todayRingPaint.setStrokeWidth(2);
        todayRingPaint.setColor(0xff2d72f5);

        // dipToPx rounds to the nearest pixel: 7dp at density 2.75 is 19.25, and adding 0.5 then
        // truncating gives 19.
        markerRadius = dipToPx(getContext(), 7);
        markerMargin = dipToPx(getContext(), 3);
        dotRadius = dipToPx(context,2);

        final Paint.FontMetrics labelMetrics = markerPaint.getFontMetrics();
        // The label baseline is the marker radius minus the descent plus half the text height,
        // plus 1dp, and onDrawText adds markerMargin to it. It is measured with the metrics of
        // markerPaint, not schemeLabelPaint.
        labelOffset = markerRadius - labelMetrics.descent + (labelMetrics.bottom - labelMetrics.top) / 2 + dipToPx(getContext(), 1);

        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        setLayerType(View.LAYER_TYPE_SOFTWARE, markerPaint);
    }

    private static int dipToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected void onPreviewHook() {
        solarTermPaint.setTextSize(mCurMonthLunarTextPaint.getTextSize());
        // The integer division runs before the multiply: with a 100px cell side, 100 / 11 = 9, so
        // the radius is 45px rather than 45.45.
        circleRadius = Math.min(mItemWidth, mItemHeight) / 11 * 5;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        if (isSelected(calendar)){
            schemeDotPaint.setColor(Color.WHITE);
        }else {
            schemeDotPaint.setColor(Color.GRAY);
        }
        // The dot sits three marker margins above the cell bottom, which is 9dp with the 3dp
        // margin.
        canvas.drawCircle(x+mItemWidth/2,mItemHeight-markerMargin*3,dotRadius,schemeDotPaint);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 2, circleRadius, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        final int cx = x + mItemWidth / 2;
        final int cy = mItemHeight / 2;
        // The day number is raised by a sixth of the cell height and the lunar text is lowered by
        // a tenth. With mItemHeight 120, they are drawn at baseline - 20 and baseline + 12.
        final int top = -mItemHeight / 6;

        if (calendar.isCurrentDay() && !isSelected) {
            canvas.drawCircle(cx, cy, circleRadius, todayRingPaint);
        }

        if (hasScheme) {
            // The marker circle is centered half a radius in from the right margin, while the
            // label starts a full radius in, so the text begins half a radius left of the circle
            // center.
            canvas.drawCircle(x + mItemWidth - markerMargin - markerRadius / 2, markerMargin + markerRadius, markerRadius, markerPaint);
            schemeLabelPaint.setColor(calendar.getSchemeColor());
            final String label = calendar.getScheme();
            final float baseY = labelOffset + markerMargin;
            canvas.drawText(label, x + mItemWidth - markerMargin - markerRadius, baseY, schemeLabelPaint);
        }

        // These library paints are shared across cells, so both branches set all six of them on
        // every call. Without the else branch, a weekend color would carry over to later cells.
        if(calendar.isWeekend()&&calendar.isCurrentMonth()){
            mCurMonthTextPaint.setColor(0xff489dff);
            mCurMonthLunarTextPaint.setColor(0xff489dff);
            mSchemeTextPaint.setColor(0xff489dff);
            mSchemeLunarTextPaint.setColor(0xff489dff);
            mOtherMonthLunarTextPaint.setColor(0xff489dff);
            mOtherMonthTextPaint.setColor(0xff489dff);
        }else {
            mCurMonthTextPaint.setColor(0xff333333);
            mCurMonthLunarTextPaint.setColor(0xffcfcfcf);
            mSchemeTextPaint.setColor(0xff333333);
            mSchemeLunarTextPaint.setColor(0xffcfcfcf);
            mOtherMonthTextPaint.setColor(0xffe1e1e1);
            mOtherMonthLunarTextPaint.setColor(0xffe1e1e1);

        }

        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top, mSelectTextPaint);
            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + mItemHeight / 10, mSelectedLunarTextPaint);
        } else if (hasScheme) {
            // Scheme days use the scheme paint only within the current month.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top, calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + mItemHeight / 10,
                    !TextUtils.isEmpty(calendar.getSolarTerm()) ? solarTermPaint : mSchemeLunarTextPaint);
        } else {
            // For the number, paint priority is today, then the current month, then other months.
            // For the lunar text it is today, then a non-empty solar term, then the current month,
            // then other months.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + mItemHeight / 10, calendar.isCurrentDay() ? mCurDayLunarTextPaint : !TextUtils.isEmpty(calendar.getSolarTerm()) ? solarTermPaint : calendar.isCurrentMonth() ? mCurMonthLunarTextPaint : mOtherMonthLunarTextPaint);
        }

    }
}
