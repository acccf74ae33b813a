/*
 * Draws a scanning overlay: a square frame with optional dimmed surroundings, four corner brackets
 * around a boundary square, an animated grid or scan band inside the frame, and a tip text below.
 * onLayout computes the frame, boundary and mask rectangles, builds the corner path once and
 * starts a repeating animator on the first layout. The animator shifts a shared gradient matrix
 * and invalidates, and onDraw draws with the gradients and grid path it builds lazily on first
 * use. The boundary-changing setters clear the cached corner path and request layout so that it is
 * rebuilt. Attaching and detaching resume and cancel the animation.
 */
package com.netease.insightar.commonbase.widgets.customview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;

import com.netease.insightar.R;
import com.netease.insightar.commonbase.util.DeviceUtils;

public class ScanBlurView extends View {

    @ColorInt
    public final static int SCAN_LINE_COLOR = 0xFF00E5E1;
    @ColorInt
    public final static int WHITE_COLOR = 0xFFFFFFFF;

    /**
     * The alpha of 0 in this constant does not last, because initAttributes calls setAlpha(90)
     * after setting it as the mask colour.
     */
    @ColorInt
    public final static int MASK_COLOR = 0x00333333;

    public static final int STYLE_NONE = 0;

    public static final int STYLE_GRID = 1;

    public static final int STYLE_GRID_SCAN = 2;

    @ColorInt private int scanColor;
    @ColorInt private int boundaryColor = WHITE_COLOR;
    private float boundaryStrokeWidth = 5.5f;
    private float gridStrokeWidth = 1.f;
    /**
     * This initial value is replaced in initAttributes, whose default when the attribute is absent
     * is 40.
     */
    private int gridDensity = 70;
    private float boundaryRatio = 0.07f;
    /**
     * Recomputed from boundaryRatio when the corner path is built, so this initial value is
     * overwritten.
     */
    private float cornerLength = 38;
    private int animDuration = 1800;

    private int scanStyle = STYLE_GRID_SCAN;

    /**
     * A frameSize of 0 makes the frame fill the whole view, and a boundarySize of 0 makes the
     * boundary equal the frame.
     */
    private int frameSize = 0, boundarySize = 0, boundaryMarginTop;

    private String tipText;

    /**
     * Four rectangles covering the left, top, right and bottom regions outside the frame, filled
     * only when outsideBlur is set.
     */
    private Rect[] maskRects;

    private Rect frameRect;
    private Rect boundaryRect;
    private ValueAnimator animator;
    private float offset;
    private Paint tipPaint, scanPaint, boundaryPaint, maskPaint;
    private Paint gridPaint;
    private Matrix gradientMatrix;
    private LinearGradient scanGradient;
    private LinearGradient gridGradient;

    private Path boundaryPath;
    private Path gridPath;

    private boolean outsideBlur = false;

    public ScanBlurView(Context context) {
        this(context, null);
    }

    public ScanBlurView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScanBlurView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Builds four L-shaped corners, each a moveTo and two lineTo calls, with arms cornerLength
     * long; a 810 px boundary at ratio 0.07 gives arms of 56.7 px. The path is kept until a setter
     * sets it to null.
     */
    private void buildBoundaryPath(){
        if (null == boundaryPath){
            cornerLength = boundaryRect.width() * boundaryRatio;
            boundaryPath = new Path();
            /* -- 左上 -- */
            boundaryPath.moveTo(boundaryRect.left, boundaryRect.top + cornerLength);
            boundaryPath.lineTo(boundaryRect.left, boundaryRect.top);
            boundaryPath.lineTo(boundaryRect.left + cornerLength, boundaryRect.top);
            /* -- 右上 -- */
            boundaryPath.moveTo(boundaryRect.right - cornerLength, boundaryRect.top);
            boundaryPath.lineTo(boundaryRect.right, boundaryRect.top);
            boundaryPath.lineTo(boundaryRect.right, boundaryRect.top + cornerLength);

            /* -- 右下 -- */
            boundaryPath.moveTo(boundaryRect.right, boundaryRect.bottom - cornerLength);
            boundaryPath.lineTo(boundaryRect.right, boundaryRect.bottom);
            boundaryPath.lineTo(boundaryRect.right - cornerLength, boundaryRect.bottom);

            /* -- 左下 -- */
            boundaryPath.moveTo(boundaryRect.left + cornerLength, boundaryRect.bottom);
            boundaryPath.lineTo(boundaryRect.left, boundaryRect.bottom);
            boundaryPath.lineTo(boundaryRect.left, boundaryRect.bottom - cornerLength);
        }

        if (null == animator){
            // The first layout starts the animation using the frame height as its travel distance.
            startScanAnimation(frameRect.height());
        }
    }

    private void drawMultilineText(Paint mPaint, Canvas canvas, int centerX, int centerY, Paint.Align align, String... strs){
        // 设置文字对齐方式
        mPaint.setTextAlign(align);
        Paint.FontMetrics mFontMetrics =  mPaint.getFontMetrics();
        float firstAsc = mFontMetrics.ascent;
        float lastDesc = mFontMetrics.descent;
        float firstTop = mFontMetrics.top; // 用于绘制多行文本，可以根据行高逐次累加求出每行文本绘制的y点。
        float lastBottom = mFontMetrics.bottom;

        int yPosition = centerY;
        int length = strs.length;
        float lineHeight = lastBottom - firstTop;
        // For one line with ascent -14, descent 4 and bottom 5, offset is 18 / 2 - 5 = 4, so the
        // baseline sits 4 px below centerY. Extra lines add half a line height each and are
        // stacked upward from the last one.
        float offset = ((length - 1) * lineHeight + (lastDesc - firstAsc))/2 - lastBottom;
        for(int i=0; i<length; i++){
            int index = length - i -1;
            // index counts from the last string, so the last string sits at centerY + offset and
            // each earlier one is lineHeight higher.
            canvas.drawText(strs[i], centerX, yPosition + (-index * lineHeight + offset), mPaint);
        }
    }

    /**
     * Every paint and rectangle is created here, in the constructor, because the public setters
     * and onLayout use them without null checks.
     */
    private void initAttributes(AttributeSet attributeSet) {
        TypedArray ta = getContext().obtainStyledAttributes(attributeSet, R.styleable.InsightArScanBlurView);
        frameSize = ta.getDimensionPixelSize(R.styleable.InsightArScanBlurView_insight_ar_frame_size, 0);
        gridDensity = ta.getInt(R.styleable.InsightArScanBlurView_insight_ar_grid_density, 40);
        boundarySize = ta.getDimensionPixelSize(R.styleable.InsightArScanBlurView_insight_ar_boundary_size, 0);
        tipText = ta.getString(R.styleable.InsightArScanBlurView_insight_ar_tip_text);
        outsideBlur = ta.getBoolean(R.styleable.InsightArScanBlurView_insight_ar_outside_blur,false);
        ta.recycle();
        gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(gridStrokeWidth);
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setStyle(Paint.Style.FILL);
        maskPaint.setColor(MASK_COLOR);
        // This replaces the 0x00 alpha of MASK_COLOR, leaving a partly transparent grey.
        maskPaint.setAlpha(90);
        tipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tipPaint.setColor(WHITE_COLOR);
        tipPaint.setTextSize(DeviceUtils.dpToPx(getContext(), 15));
        scanPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        scanPaint.setStyle(Paint.Style.FILL);
        // The gradients read scanColor only when they are first built.
        scanColor = getResources().getColor(R.color.light_green);
        boundaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        boundaryPaint.setColor(boundaryColor);
        boundaryPaint.setStrokeWidth(boundaryStrokeWidth);
        boundaryPaint.setStyle(Paint.Style.STROKE);
        gradientMatrix = new Matrix();
        maskRects = new Rect[4];
        frameRect = new Rect();
        boundaryRect = new Rect();
        maskRects[0] = new Rect(); maskRects[1] = new Rect(); maskRects[2] = new Rect(); maskRects[3] = new Rect();
        boundaryMarginTop = DeviceUtils.dpToPx(getContext(), 110);
        offset = 0;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts an animator that was cancelled on detach; before the first layout there is no
        // animator to start.
        if (animator != null && !animator.isRunning()){
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null && animator.isRunning()){
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The frame is centred in the view; a frameSize below zero or not smaller than the shorter
        // side falls back to 80% of that side.
        int parentHeight = getMeasuredHeight();
        int parentWidth = getMeasuredWidth();
        int min = Math.min(parentHeight, parentWidth);
        int size = frameSize;
        if (size == 0){
            frameRect.set(0, 0, parentWidth, parentHeight);
        } else {
            if (size < 0 || size >= min) {
                // With a 1080 x 1920 view and a frameSize of 2000, size becomes 864, giving left
                // 108 and top 528.
                size = (int) (min * 0.8f);
            }
            int l = (parentWidth - size) / 2;
            int t = (parentHeight - size) / 2;
            frameRect.set(l, t, l + size, t + size);
        }

        if (boundarySize == 0){
            // This copies frameRect, so a later set on boundaryRect leaves the frame alone.
            boundaryRect.set(frameRect);
        } else {
            // An out-of-range value is replaced by three quarters of the shorter side, and this is
            // written back to the field, so it also holds on later layouts.
            if (boundarySize < 0 || boundarySize >= min) {
                boundarySize = min * 6 / 8;
            }
            int l = (parentWidth - boundarySize) / 2;
            // The boundary is centred horizontally but placed at a fixed top margin rather than
            // centred vertically.
            int t = boundaryMarginTop;
            boundaryRect.set(l, t, l + boundarySize, t + boundarySize);
        }

        // The top and bottom masks span the full width, while the side masks cover only the
        // frame's height, so the four do not overlap.
        maskRects[0].set(0, frameRect.top, frameRect.left, frameRect.bottom);
        maskRects[1].set(0, 0, parentWidth, frameRect.top);
        maskRects[2].set(frameRect.right, frameRect.top, parentWidth, frameRect.bottom);
        maskRects[3].set(0, frameRect.bottom, parentWidth, parentHeight);
        buildBoundaryPath();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Before the first layout the corner path does not exist, and nothing is drawn.
        if (frameRect == null || boundaryPath == null) {
            return;
        }
        if (outsideBlur) {
            for (Rect maskRect: maskRects) {
                canvas.drawRect(maskRect, maskPaint);
            }
        }
        canvas.drawPath(boundaryPath, boundaryPaint);

        // STYLE_NONE and any unknown value fall to the default, which draws only the fading grid
        // without the scan band.
        switch (scanStyle){
            case STYLE_GRID: {
                buildScanGradient();
                canvas.drawRect(frameRect, scanPaint);
                break;}
            case STYLE_GRID_SCAN:{
                buildGridPath();
                buildScanGradient();
                canvas.drawPath(gridPath, gridPaint);
                canvas.drawRect(frameRect, scanPaint);
                break;}
            default: {
                buildGridPath();
                canvas.drawPath(gridPath, gridPaint);
                break;
            }
        }

        /* -- 提示文字 -- */

        drawMultilineText(tipPaint, canvas, boundaryRect.centerX(), boundaryRect.bottom + DeviceUtils.dpToPx(getContext(), 30),
                Paint.Align.CENTER, tipText==null?"": tipText);

    }

    private void buildScanGradient(){
        if (null == scanGradient){
            // Like the grid gradient, the scan band fades in to the scan colour at its leading edge.
            scanGradient = new LinearGradient(0, frameRect.top, 0, frameRect.bottom + frameRect.height() * 0.01f,
                    new int[] {Color.TRANSPARENT, Color.TRANSPARENT, scanColor, Color.TRANSPARENT},
                    new float[]{0, 0.85f, 0.99f, 1f}, Shader.TileMode.CLAMP);
            scanGradient.setLocalMatrix(gradientMatrix);
            scanPaint.setShader(scanGradient);
        }
    }

    private void buildGridPath(){
        if (null == gridPath){
            gridPath = new Path();
            // A width of 800 and a density of 40 give a 20 px step; the inclusive loops draw 41
            // lines in each direction, including both edges.
            float wStep = (frameRect.width() + 0.f) / (gridDensity + 0.f);
            float hStep = (frameRect.height() + 0.f) / (gridDensity + 0.f);
            for (int i = 0; i <= gridDensity; i++){
                gridPath.moveTo(frameRect.left + i * wStep, frameRect.top);
                gridPath.lineTo(frameRect.left + i * wStep, frameRect.bottom);
            }
            for (int i = 0; i <= gridDensity; i++){
                gridPath.moveTo(frameRect.left, frameRect.top + i*hStep);
                gridPath.lineTo(frameRect.right, frameRect.top + i * hStep);
            }
        }

        // The grid shares gradientMatrix with the scan band, so both move together as one sweep.
        if (null == gridGradient){
            gridGradient = new LinearGradient(0, frameRect.top, 0, frameRect.bottom + frameRect.height() * 0.01f,
                    new int[]{Color.TRANSPARENT, Color.TRANSPARENT, scanColor, Color.TRANSPARENT},
                    new float[]{0, 0.5f, 0.99f, 1f}, Shader.TileMode.CLAMP);
            gridGradient.setLocalMatrix(gradientMatrix);
            gridPaint.setShader(gridGradient);
        }
    }

    /**
     * Each call creates and starts a new animator, replacing the field and using the current
     * animDuration.
     */
    public void startScanAnimation(int totalHeight) {
        animator = new ValueAnimator();
        animator.setDuration(animDuration);
        // At -totalHeight the bright edge of each gradient sits near the frame top, at 0 near the
        // frame bottom, and at +totalHeight below the frame; CLAMP with transparent end colours
        // leaves nothing visible outside the gradient.
        animator.setFloatValues(-totalHeight, totalHeight);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setInterpolator(new AccelerateInterpolator());
        // A repeat count of -1 repeats forever, and RESTART jumps back to the top on each cycle.
        animator.setRepeatCount(-1);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Updates are skipped until a gradient exists, which happens at the first draw.
                if (gradientMatrix == null || (gridGradient == null && scanGradient == null)){
                    return;
                }
                float val = (float) animation.getAnimatedValue();
                gradientMatrix.setTranslate(0, val);
                if (gridGradient != null) {
                    gridGradient.setLocalMatrix(gradientMatrix);
                }
                if (scanGradient != null) {
                    scanGradient.setLocalMatrix(gradientMatrix);
                }
                invalidate();
            }
        });
        animator.start();
    }

    //Down here are API settings
    public void setScanStyle(int style){
        // Takes effect at the next draw; this call does not request one.
        this.scanStyle = style;
    }

    public void setBoundaryMarginTop(int boundaryMarginTop) {
        // The argument is in dp and converted here; zero or negative gives a margin of 0.
        this.boundaryMarginTop = boundaryMarginTop <= 0 ? 0 : DeviceUtils.dpToPx(getContext(), boundaryMarginTop);
        boundaryPath = null;
        requestLayout();
    }

    public void setScanTipText(String tipText){
        this.tipText = tipText;
    }

    public void setScanTipTextColor(@ColorInt int color){
        tipPaint.setColor(color);
    }

    public void setScanTipTextSize(float size){
        tipPaint.setTextSize(size);
    }

    public void setScanGridDensity(int density){
        // The density is read only when the grid path is first built, so a change after the first
        // draw does not alter the grid.
        this.gridDensity = density;
    }

    public void setScanBoundaryColor(@ColorInt int color){
        boundaryPaint.setColor(color);
    }

    public void setGridParams(float gridStrokeWidth, int gridDensity){
        this.gridStrokeWidth = gridStrokeWidth;
        gridPaint.setStrokeWidth(gridStrokeWidth);
        this.gridDensity = gridDensity;
    }

    /**
     * The colour and stroke width apply at once; the length ratio is read only when the boundary
     * path is built, so it applies only before that has happened.
     */
    public void setBoundaryStyle(@ColorInt int color, int strokeWidth, float boundaryLengthRatio){
        this.boundaryColor = color;
        this.boundaryStrokeWidth = strokeWidth;
        boundaryPaint.setColor(color);
        boundaryPaint.setStrokeWidth(strokeWidth);
        this.boundaryRatio = boundaryLengthRatio;
    }

    public void setScanAnimatorDuration(int animDuration){
        // Read only when startScanAnimation creates an animator, so an animation that is already
        // running keeps its duration.
        this.animDuration = animDuration;
    }

    public void setScanColor(@ColorRes int color){
        // This takes a colour resource id, not a colour value, and it affects only gradients that
        // have not yet been built.
        this.scanColor = getResources().getColor(color);
    }

    public void setBoundarySize(int boundarySize) {
        // The argument is in dp; the cleared path makes the next layout rebuild the corner
        // brackets for the new size.
        this.boundarySize = DeviceUtils.dpToPx(getContext(), boundarySize);
        this.boundaryPath = null;
        requestLayout();
    }



}
