/*
 * Draws a score bar of MAX_SCORE rounded cells with the number to their right. setProgress clamps
 * the score and calls invalidate, and onDraw splits the free width into equal cells and fills the
 * first progress of them.
 */
package com.baijiayun.live.ui.viewsupport;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.baijiayun.live.ui.R;

/**
 * The score of the comment dialog: a row of MAX_SCORE cells, the first {@code progress} filled,
 * with the score written after them.
 */
public class LiveCommentView extends View {
    /**
     * Scores run from 0 to 11, one cell each.
     */
    public static final int MAX_SCORE = 11;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF cell = new RectF();
    private int progress = 1;

    public LiveCommentView(Context context) {
        this(context, null);
    }

    public LiveCommentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // 14 times the display density gives the text size in pixels.
        paint.setTextSize(getResources().getDisplayMetrics().density * 14);
    }

    /** The score shown, clamped to 0..MAX_SCORE. */
    public void setProgress(int progress) {
        // Out-of-range input is clamped: 15 becomes 11, and -2 becomes 0.
        this.progress = Math.max(0, Math.min(MAX_SCORE, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String label = String.valueOf(progress);
        // Room is kept for two digits, so the widest score, 11, fits.
        float textWidth = paint.measureText("00") + getPaddingRight();
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - textWidth;
        // Nothing is drawn when the view is too narrow for any cells.
        if (width <= 0) {
            return;
        }
        float gap = getResources().getDisplayMetrics().density * 2;
        // The 11 cells share the width left after 10 gaps; with 300 px and 4 px gaps, each cell is
        // (300 - 40) / 11, about 23.6 px.
        float cellWidth = (width - gap * (MAX_SCORE - 1)) / MAX_SCORE;
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        int filled = ContextCompat.getColor(getContext(), R.color.base_theme_live_product);
        int empty = ContextCompat.getColor(getContext(), R.color.live_half_transparent);
        for (int i = 0; i < MAX_SCORE; i++) {
            float left = getPaddingLeft() + i * (cellWidth + gap);
            cell.set(left, top, left + cellWidth, bottom);
            // Cells with index below progress are filled; a score of 0 leaves all of them empty.
            paint.setColor(i < progress ? filled : empty);
            canvas.drawRoundRect(cell, gap, gap, paint);
        }
        paint.setColor(filled);
        // Subtracting half of descent plus ascent centres the text vertically on the bar.
        canvas.drawText(label, getWidth() - textWidth, (top + bottom) / 2 - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
