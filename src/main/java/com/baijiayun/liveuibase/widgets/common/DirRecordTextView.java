/*
 * Shows a single-line breadcrumb of names joined by " / ", with the last name highlighted and any
 * name longer than 8 characters cut to 8 plus "...". updateItems hides the view by setting its Y
 * scale to 0 and renders every item. Each onDraw then checks whether the line was cut by the end
 * ellipsis; if so, it drops the oldest shown item, puts "..." in front and draws again, until the
 * text fits or one item is left, and then restores the scale. A tap is mapped back to an item
 * index by measuring the shown text from its end.
 */
package com.baijiayun.liveuibase.widgets.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.baijiayun.liveuibase.R;

import java.util.ArrayList;
import java.util.List;

public class DirRecordTextView extends AppCompatTextView {
    private String dividerString = " / ";
    private List<String> mItems = new ArrayList<>();
    /**
     * The number of items, counted from the end of mItems, that the text currently renders.
     */
    private int showSize = 0;
    private final static int maxLengthPerItem = 8;

    public interface IOnItemClickListener {
        void onItemClick(int index);
    }

    private IOnItemClickListener mOnItemClickListener;

    public DirRecordTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    private SpannableString generateShowText() {
        // An empty list gives empty text, and so does a showSize larger than the list; updateItems
        // resets showSize to the list size.
        if (showSize > mItems.size() || mItems.size() == 0) {
            return new SpannableString("");
        }
        StringBuilder builder = new StringBuilder();
        if (mItems.size() == showSize) {
            builder.append(getNeedShowItem(mItems.get(0)));
            for (int i = 1; i < mItems.size(); i++) {
                builder.append(dividerString);
                builder.append(getNeedShowItem(mItems.get(i)));
            }
        } else {
            // Example: items A, B, C, D with showSize 2 render as "... / C / D".
            builder.append("...");
            for (int i = mItems.size() - showSize; i < mItems.size(); i++) {
                builder.append(dividerString);
                builder.append(getNeedShowItem(mItems.get(i)));
            }
        }
        SpannableString res = new SpannableString(builder);
        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.base_theme_live_product));
        // The span covers only the last, possibly shortened, item, measured back from the end of
        // the text.
        res.setSpan(span, builder.length() -
                getNeedShowItem(mItems.get(mItems.size() - 1)).length(), builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return res;
    }

    private String getNeedShowItem(String item) {
        if (item != null && item.length() > maxLengthPerItem) {
            // Example: "abcdefghij" (10 characters) becomes "abcdefgh..." (11 characters); null
            // passes through unchanged.
            return item.substring(0, maxLengthPerItem) + "...";
        }
        return item;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Layout layout = getLayout();
        if (layout == null) {
            return;
        }

        // Text shorter than two characters cannot be checked this way, so it is shown as it is.
        if (getText().length() < 2) {
            setScaleY(1f);
            return;
        }

        // Characters hidden by the end ellipsis take no width, so when the last two characters
        // share one x position the line was truncated.
        boolean isResetText = layout.getSecondaryHorizontal(getText().length() - 1) == layout.getPrimaryHorizontal(getText().length() - 2);
        // showSize stops at 1, so a single long item stays ellipsized instead of disappearing.
        if (isResetText && showSize > 1) {
            showSize--;
            setText(generateShowText());
            // 再次触发 onDraw，检查缩减后的文本是否仍需缩减
            invalidate();
        } else {
            setScaleY(1f);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Layout layout = getLayout();
            if (layout == null) {
                return false;
            }
            int end = getText().length();
            // Walks the shown items from last to first, moving end back past each item and the
            // divider before it; the hit ranges rely on the text being built in the same order.
            for (int i = mItems.size() - 1; i >= mItems.size() - showSize; i--) {
                double xEnd = layout.getSecondaryHorizontal(end);
                int start = end - getNeedShowItem(mItems.get(i)).length();
                double xStart;
                // A negative start is treated as the left edge of the line.
                if (start < 0) {
                    xStart = 0;
                } else {
                    xStart = layout.getPrimaryHorizontal(start);
                }
                if ((event.getX() >= xStart && event.getX() <= xEnd)) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(i);
                    }
                    break;
                }
                end = start - dividerString.length();
                if (end < 0) {
                    break;
                }
            }
        }
        // Every event is consumed and calls performClick; item clicks come only from ACTION_UP.
        performClick();
        return true;
    }

    public void setOnItemClickListener(IOnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void updateItems(List<String> items) {
        // Hidden until onDraw has shrunk the text to fit, so the too-long forms in between are
        // never seen.
        setScaleY(0);
        // The list is copied, so later changes made by the caller do not alter the shown items.
        mItems = new ArrayList<>(items);
        showSize = mItems.size();
        setText(generateShowText());
    }
}
