/*
 * Draws a round progress indicator whose colours, sizes, start angle, style and optional centre
 * image come from the InsightRoundProgressBar XML attributes read once in the constructor. Each
 * onDraw paints, in order, an optional filled disc, the background ring, the progress as an arc or
 * a pie wedge, then either a centre square or the centre image, and finally the percentage text in
 * ring style. Setters change the fields that onDraw reads. setProgress also clamps the value and
 * posts a redraw, and the progress and maximum accessors share the view's lock.
 */
package com.netease.insightar.commonbase.widgets.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import com.netease.insightar.R;

public class RecordingProgressBar extends View {

    /**
     * One Paint serves every drawing step, so each step sets the style, colour and width it needs
     * before drawing rather than relying on what the previous step left.
     */
    private  Paint paint = new Paint();

    private int circleColor;
    private int circleProgressColor;
    private int textColor;
    private int centreColor;

    private float textSize;
    private float ringWidth;
    private float centerSquareWidth;           //中心方块宽度

    private int maxProgress;                   //进度最大值
    private int progress;                      //当前进度
    private int startAngle;                    //环形圆弧进度起始角度（x轴正方向为0度）

    private boolean textIsDisplayable;         //进度文字是否显示
    private boolean squareIsDisplayable;       //中心方块是否显示

    /**
     * onDraw's switch has no default, so a value other than the two constants below draws no
     * progress at all.
     */
    private int style;                         //进度条样式
    public static final int STYLE_RING = 0;    //空心环
    public static final int STYLE_PIE = 1;     //实心扇形

    private Bitmap centerImage;                //中心区域图片

    public RecordingProgressBar(Context context) {
        this(context, null);
    }

    public RecordingProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordingProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Each getter's second argument applies when the attribute is absent; the dimension
        // defaults such as 25 and 5 come back unscaled, as raw pixels.
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.InsightRoundProgressBar);
        //获取自定义属性和默认值
        circleColor = mTypedArray.getColor(R.styleable.InsightRoundProgressBar_insight_ringColor, 0xFFDBECFF);
        circleProgressColor = mTypedArray.getColor(R.styleable.InsightRoundProgressBar_insight_ringProgressColor, 0xFF57B6FF);
        textColor = mTypedArray.getColor(R.styleable.InsightRoundProgressBar_insight_textColor, 0xFFFFFFFF);
        textSize = mTypedArray.getDimension(R.styleable.InsightRoundProgressBar_insight_textSize, 25);
        ringWidth = mTypedArray.getDimension(R.styleable.InsightRoundProgressBar_insight_ringWidth, 5);
        centerSquareWidth = mTypedArray.getDimension(R.styleable.InsightRoundProgressBar_insight_centerSquareWidth, 5);

        maxProgress = mTypedArray.getInteger(R.styleable.InsightRoundProgressBar_insight_max, 100);

        progress = mTypedArray.getInt(R.styleable.InsightRoundProgressBar_insight_progress, 0);

        textIsDisplayable = mTypedArray.getBoolean(R.styleable.InsightRoundProgressBar_insight_textIsDisplayable, false);
        squareIsDisplayable = mTypedArray.getBoolean(R.styleable.InsightRoundProgressBar_insight_squareIsDisplayable, false);

        style = mTypedArray.getInt(R.styleable.InsightRoundProgressBar_insight_style, 0);
        centreColor = mTypedArray.getColor(R.styleable.InsightRoundProgressBar_insight_centreColor, 0);
        // Canvas angles run clockwise from the positive x axis, so the default of -90 starts the
        // progress at the top of the circle.
        startAngle = mTypedArray.getInt(R.styleable.InsightRoundProgressBar_insight_startAngle, -90);

        Drawable drawable = mTypedArray.getDrawable(R.styleable.InsightRoundProgressBar_insight_centerImageSrc);
        // The cast expects a BitmapDrawable; any other drawable type throws ClassCastException
        // here.
        if (drawable != null){
            centerImage = ((BitmapDrawable)drawable).getBitmap();
        }

        // Recycling must come after the last read, because the TypedArray cannot be used once it
        // is returned.
        mTypedArray.recycle();
    }

    public int getCircleColor() {
        return circleColor;
    }

    public int getCircleProgressColor() {
        return circleProgressColor;
    }

    /**
     * Synchronized with the setters, so another thread reads the last value written through them.
     */
    public synchronized int getMaxProgress() {
        return maxProgress;
    }

    public synchronized int getProgress() {
        return progress;
    }

    public float getRingWidth() {
        return ringWidth;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Only the width is used, so the circle is centred as if the view were square. For
        // example, width 200 and ringWidth 10 give centre 100, radius 90 and an oval from 10 to
        // 190; the stroke straddles the radius, so the ring's outer edge reaches 95.
        int centre = getWidth() / 2; // 中心位置
        int radius = (int) (centre - ringWidth); // 半径

        RectF oval = new RectF(centre - radius, centre - radius, centre + radius, centre + radius);  // 圆弧的外接矩形

        // The default of 0 is fully transparent, and in that case the filled disc is skipped.
        if (centreColor != 0){
            paint.setAntiAlias(true);  // 消除锯齿
            paint.setColor(centreColor);
            paint.setStyle(Paint.Style.FILL); // 设置填充
            canvas.drawCircle(centre, centre, radius, paint); // 画出圆圈
        }

        paint.setColor(circleColor); // 设置圆环的颜色
        paint.setStyle(Paint.Style.STROKE); // 设置空心
        paint.setStrokeWidth(ringWidth); // 设置圆环的宽度
        paint.setAntiAlias(true);  // 消除锯齿
        canvas.drawCircle(centre, centre, radius, paint); // 画出圆环

        // The width is already set; only the colour changes, so the arc draws over the ring just
        // drawn.
        paint.setStrokeWidth(ringWidth); // 设置圆环的宽度
        paint.setColor(circleProgressColor);  // 设置进度的颜色

        switch (style) {
            case STYLE_RING:{
                paint.setStyle(Paint.Style.STROKE);
                // The sweep uses integer math before the float conversion. A progress of 30 of 120
                // gives 360*30/120 = 90 degrees. A maxProgress of 0 draws no arc.
                canvas.drawArc(oval, startAngle, maxProgress == 0 ? 0 : 360 * progress / maxProgress, false, paint);  // 根据进度画圆弧
            }
            break;
            case STYLE_PIE:{
                // FILL_AND_STROKE, together with useCenter true below, draws a solid wedge back to
                // the centre instead of a band.
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                // At zero progress the wedge is skipped completely, which keeps a zero-sweep pie
                // from being drawn.
                if(progress != 0){
                    canvas.drawArc(oval, startAngle, maxProgress == 0 ? 0 : 360 * progress / maxProgress, true, paint);  // 根据进度画圆弧
                }
            }
            break;
        }

        // The square takes priority over the image and is filled in whatever colour the paint
        // holds at this point, which is circleProgressColor.
        if (squareIsDisplayable) {
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(centre - centerSquareWidth / 2, centre - centerSquareWidth / 2,
                    centre + centerSquareWidth / 2, centre + centerSquareWidth / 2, paint);
        } else if (centerImage != null) {
            // The image is centred horizontally on centre but vertically on half the real height,
            // so it stays centred in a view that is not square.
            canvas.drawBitmap(centerImage, centre - centerImage.getWidth()/2, getHeight()/2 - centerImage.getHeight()/2, paint);
        }

        // The percentage is drawn only in ring style; in pie style it would sit on top of the
        // filled wedge.
        if (textIsDisplayable && style == STYLE_RING) {

            paint.setStrokeWidth(0);
            paint.setColor(textColor);
            paint.setTextSize(textSize);
            paint.setTypeface(Typeface.DEFAULT_BOLD); // 设置字体
            // Integer division truncates, so 37 of 120 gives 3700 / 120 = 30, not 31.
            int percent = maxProgress == 0 ? 0 : progress * 100 / maxProgress;  // 中间的进度百分比
            float textWidth = paint.measureText(percent + "%");   // 测量字体宽度，我们需要根据字体的宽度设置在圆环中间
            // Adding half the text size to the baseline roughly centres the digits vertically on
            // the circle.
            canvas.drawText(percent + "%", centre - textWidth / 2, centre + textSize / 2, paint); // 画出进度百分比

        }

    }

    public void setCenterImage(@DrawableRes int id) {
        Drawable drawable = getResources().getDrawable(id);
        // The resource must resolve to a bitmap drawable for this cast to succeed.
        centerImage = ((BitmapDrawable)drawable).getBitmap();
    }

    public void setCenterImage(Bitmap bitmap){
        centerImage = bitmap;
    }

    public void setCenterImage(Drawable drawable){
        centerImage = ((BitmapDrawable)drawable).getBitmap();
    }

    public void setCenterSquareWidth(int centerSquareWidth) {
        this.centerSquareWidth = centerSquareWidth;
    }

    /**
     * This setter and the other simple setters here request no redraw; their values show at the
     * next onDraw.
     */
    public void setCircleColor(@ColorInt int circleColor) {
        this.circleColor = circleColor;
    }

    public void setCircleProgressColor(@ColorInt int circleProgressColor) {
        this.circleProgressColor = circleProgressColor;
    }

    /**
     * A zero maximum is allowed here; onDraw then shows no progress.
     */
    public synchronized void setMaxProgress(int maxProgress) {
        // Only negative values are rejected.
        if (maxProgress < 0) {
            throw new IllegalArgumentException("进度必须大于等于0");
        }
        this.maxProgress = maxProgress;
    }

    /**
     * Negative values throw, and values above the maximum are clamped, so 150 with a maximum of
     * 100 stores 100. postInvalidate can be called from a worker thread.
     */
    public synchronized void setProgress(int progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("进度必须大于等于0");
        }

        if (progress > maxProgress) {
            progress = maxProgress;
        }

        if (progress <= maxProgress) {
            this.progress = progress;
            postInvalidate();
        }

    }

    public void setRingWidth(float ringWidth) {
        this.ringWidth = ringWidth;
    }

    public void setSquareIsDisplayable(boolean squareIsDisplayable) {
        this.squareIsDisplayable = squareIsDisplayable;
        // invalidate, unlike postInvalidate in setProgress, has to be called on the UI thread.
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }
}
