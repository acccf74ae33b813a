/*
 * An image view that swaps between a checked and an unchecked drawable, and can also add one
 * custom drawable state on its own. isChecked chooses which image is shown and is passed to the
 * listener. stateChecked only adds STATE_CHECKED to the drawable state, so state-aware drawables
 * can react without an image swap. The initial flag and both images can come from layout
 * attributes. Replacing either image at runtime reapplies the current choice at once.
 */
package com.baijiayun.liveuibase.widgets.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;

import com.baijiayun.liveuibase.R;

public class CheckImageView extends AppCompatImageView {

    private Drawable checkedImg;
    private Drawable unCheckedImg;
    /**
     * Chooses the displayed image; kept separate from stateChecked, which only feeds
     * onCreateDrawableState.
     */
    private boolean isChecked;
    private boolean stateChecked;
    private OnCheckedChangeListener listener;

    /**
     * The single custom state merged into the drawable state while stateChecked is true.
     */
    private static final int[] STATE_CHECKED = new int[]{
            R.attr.bjlive_state_checked_img,
    };

    public CheckImageView(Context context) {
        this(context, null);
    }

    public CheckImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CheckImageView);
        isChecked = typedArray.getBoolean(R.styleable.CheckImageView_bjlive_is_checked, false);
        // A missing attribute gives id 0, which leaves that drawable null, so that side shows no
        // image.
        int checkId = typedArray.getResourceId(R.styleable.CheckImageView_bjlive_check_img, 0);
        int unCheckId = typedArray.getResourceId(R.styleable.CheckImageView_bjlive_uncheck_img, 0);
        if (checkId != 0) {
            checkedImg = AppCompatResources.getDrawable(context, checkId);
        }
        if (unCheckId != 0) {
            unCheckedImg = AppCompatResources.getDrawable(context, unCheckId);
        }
        typedArray.recycle();
        // Runs after both drawables are read, so the first image matches bjlive_is_checked.
        setCheckedDrawable();
    }

    public Drawable getUnCheckedImg() {
        return unCheckedImg;
    }

    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        if (stateChecked) {
            // One extra slot is requested so that mergeDrawableStates has room for the one entry
            // in STATE_CHECKED.
            int[] drawableStates = super.onCreateDrawableState(extraSpace + 1);
            ImageView.mergeDrawableStates(drawableStates, CheckImageView.STATE_CHECKED);
            return drawableStates;
        }
        return super.onCreateDrawableState(extraSpace);
    }

    /**
     * The listener fires on every call, even when the value is unchanged, and receives the new
     * value.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
        setCheckedDrawable();

        if (listener != null) {
            listener.onCheckedChanged(checked);
        }
    }

    public void setCheckedDrawable(Drawable checkedImg) {
        this.checkedImg = checkedImg;
        setCheckedDrawable();
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public void setStateChecked(boolean stateChecked) {
        // Only a real change triggers refreshDrawableState, so repeating the same value does no
        // work.
        if (this.stateChecked != stateChecked) {
            this.stateChecked = stateChecked;
            refreshDrawableState();
        }
    }

    public void setUnCheckedDrawable(Drawable unCheckedImg) {
        this.unCheckedImg = unCheckedImg;
        setCheckedDrawable();
    }

    /**
     * If the drawable for the current side is null, the image is cleared.
     */
    private void setCheckedDrawable() {
        if (isChecked) {
            setImageDrawable(checkedImg);
        } else {
            setImageDrawable(unCheckedImg);
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(boolean isChecked);
    }
}
