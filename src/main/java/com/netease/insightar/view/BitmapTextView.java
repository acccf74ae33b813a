/*
 * Turns a flat list of style values into a text view and draws it off-screen into a fixed-size
 * ARGB_8888 bitmap. The full constructor copies each value into a field and then calls
 * applyConfig. applyConfig pushes size, text, spacing, padding and color into the TextView, then
 * calls applyGravity and applyTextStyle to turn the custom bit flags into Android Gravity and
 * Typeface values. renderToBitmap and renderToByteArray lay out, measure and draw at the stored
 * width and height.
 */
package com.netease.insightar.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class BitmapTextView extends AppCompatTextView {

    private String text;
    /**
     * Pixel size of both the view and the bitmap the render methods create; the shorter
     * constructors leave it 0, and Bitmap.createBitmap rejects a zero size.
     */
    private int width, height;
    private byte[] imageData;
    private int paddingLeft, paddingBottom, paddingRight, paddingTop;
    private String fontName;
    private float textSize;
    private float strokeWidth;
    private int textStyle;
    private float letterSpacing;
    private float lineSpacing;
    private int textColor;
    /**
     * Bit mask of the FLAG_ALIGN_* values below, not an Android Gravity value; applyGravity
     * converts it.
     */
    private int gravity;

    static final int FLAG_ALIGN_LEFT = 0x0001;
    static final int FLAG_ALIGN_CENTER_HORIZONTAL = 0x0002;
    static final int FLAG_ALIGN_RIGHT = 0x0004;
    static final int FLAG_ALIGN_TOP = 0x0008;
    static final int FLAG_ALIGN_CENTER_VERTICAL = 0x0010;
    static final int FLAG_ALIGN_BOTTOM = 0x0020;

    static final int TYPEFACE_BOLD = 0x0001;
    static final int TYPEFACE_ITALIC = 0x0002;
    static final int FLAG_BOLD = 0x0100;
    static final int FLAG_ITALIC = 0x0200;
    static int FLAG_UNDERLINE = 0x0400;


    public BitmapTextView(Context context) {
        this(context, null);
    }

    public BitmapTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BitmapTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Padding arrives as left, bottom, right, top, unlike setPadding's left, top, right, bottom;
     * applyConfig reorders it.
     */
    public BitmapTextView(Context context, String text, int width, int height,
                          byte[] imageData, int paddingLeft, int paddingBottom, int paddingRight, int paddingTop,
                          String fontName, float textSize, float strokeWidth, int textStyle,
                          float letterSpacing, float lineSpacing, int textColor, int gravity) {
        this(context);
        this.text = text;
        this.width = width;
        this.height = height;
        this.imageData = imageData;
        this.paddingLeft = paddingLeft;
        this.paddingBottom = paddingBottom;
        this.paddingRight = paddingRight;
        this.paddingTop = paddingTop;
        this.fontName = fontName;
        this.textSize = textSize;
        this.strokeWidth = strokeWidth;
        this.textStyle = textStyle;
        this.letterSpacing = letterSpacing;
        this.lineSpacing = lineSpacing;
        this.textColor = textColor;
        this.gravity = gravity;

        applyConfig();
    }

    public void applyConfig() {
        setWidth(width);
        setHeight(height);
        setText(text);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        setLineSpacing(lineSpacing, 1.0f);
        // setLetterSpacing expects ems, so the pixel value is divided by the text size: 4 px at 20
        // px text gives 0.2 em, and a textSize of 0 makes the quotient infinite or NaN.
        setLetterSpacing(letterSpacing / textSize);
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        setTextColor(textColor);
        // Drops any background so only the text lands on the new bitmap's transparent pixels.
        setBackgroundResource(0);

        this.applyGravity();
        this.applyTextStyle();
    }

    /**
     * 设置Gravity
     */
    void applyGravity() {
        // Each set flag adds its Gravity counterpart, so 0x0012 yields CENTER_VERTICAL |
        // CENTER_HORIZONTAL, i.e. Gravity.CENTER; when a direction has no bit, TextView.setGravity
        // adds start or top itself.
        int gravity = 0;

        if ((this.gravity & FLAG_ALIGN_LEFT) == FLAG_ALIGN_LEFT) {
            gravity |= Gravity.LEFT;
        }

        if ((this.gravity & FLAG_ALIGN_RIGHT) == FLAG_ALIGN_RIGHT) {
            gravity |= Gravity.RIGHT;
        }

        if ((this.gravity & FLAG_ALIGN_TOP) == FLAG_ALIGN_TOP) {
            gravity |= Gravity.TOP;
        }

        if ((this.gravity & FLAG_ALIGN_BOTTOM) == FLAG_ALIGN_BOTTOM) {
            gravity |= Gravity.BOTTOM;
        }

        if ((this.gravity & FLAG_ALIGN_CENTER_VERTICAL) == FLAG_ALIGN_CENTER_VERTICAL) {
            gravity |= Gravity.CENTER_VERTICAL;
        }

        if ((this.gravity & FLAG_ALIGN_CENTER_HORIZONTAL) == FLAG_ALIGN_CENTER_HORIZONTAL) {
            gravity |= Gravity.CENTER_HORIZONTAL;
        }

        setGravity(gravity);
    }

    /**
     * 设置字体样式等
     */
    void applyTextStyle() {
        if ((this.textStyle & TYPEFACE_ITALIC) == TYPEFACE_ITALIC) {

        }

        setSingleLine(false);

        // textStyle 0x0300 sets both bits and yields Typeface.BOLD_ITALIC.
        int typeface = Typeface.NORMAL;

        if ((this.textStyle & FLAG_BOLD) == FLAG_BOLD) {
            typeface |= Typeface.BOLD;
        }

        if ((this.textStyle & FLAG_ITALIC) == FLAG_ITALIC) {
            typeface |= Typeface.ITALIC;
        }

        if ((this.textStyle & FLAG_UNDERLINE) == FLAG_UNDERLINE) {
            // Only switches underline on; a later call without the flag leaves it set on the
            // paint.
            getPaint().setUnderlineText(true);
        }

        setTypeface(null, typeface);

    }

    /**
     * Render textView to {@link Bitmap}
     *
     * @return converted {@code Bitmap}
     */
    public Bitmap renderToBitmap() {
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        // layout pins the bounds to the bitmap; measure, exact in width and capped in height, then
        // builds the text layout for that width before draw.
        layout(0, 0, width, height);
        int measuredWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int measuredHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
        measure(measuredWidth, measuredHeight);
        draw(c);
        b.copyPixelsToBuffer(ByteBuffer.allocate(b.getByteCount()));
        return b;
    }

    /**
     * Render textView to {@code byte} array. To render {@link Bitmap} see {@link #renderToBitmap}
     *
     * @return converted {@code byte[]}
     */
    public byte[] renderToByteArray() {
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        layout(0, 0, width, height);
        int measuredWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int measuredHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
        measure(measuredWidth, measuredHeight);
        draw(c);
        // For ARGB_8888 the byte count is width * height * 4, e.g. 100 x 50 gives 20000 bytes.
        ByteBuffer buffer = ByteBuffer.allocate(b.getByteCount());
        // The copy advances the position to the end; the rewind after it, called through Buffer so
        // it binds to the base-class method, resets it.
        b.copyPixelsToBuffer(buffer);
        ((Buffer) buffer).rewind();
        // array() returns the whole backing array, four bytes per pixel row by row, regardless of
        // position.
        return buffer.array();
    }
}
