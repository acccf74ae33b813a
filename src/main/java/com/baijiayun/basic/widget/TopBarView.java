/*
 * Inflates a fixed bar layout into itself and keeps its five parts as fields. The constructor
 * reads the styled attributes once: the title and right text, an optional right image and an
 * optional right layout inflated into the right container. The click listeners on the left button,
 * right text and right image all go through one private method, which passes an action code to the
 * listener set by setListener; until one is set, clicks do nothing. The getters hand out the child
 * views so callers can change them later.
 */
package com.baijiayun.basic.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baijiayun.basic.R;

/**
 * The title bar: back button on the left, title in the middle, and on the right a text, an image
 * and a custom view, set from the layout (topBarCenterText, topBarRightText, topBarRightImage,
 * topBarRightLayout). Clicks reach the OnTitleBarListener as actions: 2 back, 3 right text,
 * 4 right image.
 */
public class TopBarView extends RelativeLayout {

    /**
     * These values are the action argument of onClicked; the custom right view gets no click
     * wiring here.
     */
    public static final int ACTION_LEFT_BUTTON = 2;
    public static final int ACTION_RIGHT_TEXT = 3;
    public static final int ACTION_RIGHT_BUTTON = 4;

    public interface OnTitleBarListener {
        /**
         * extra is the right text for action 3, else null.
         */
        void onClicked(View v, int action, String extra);
    }

    private final ImageButton leftImageButton;
    private final TextView centerTextView;
    private final TextView rightTextView;
    private final ImageButton rightImageButton;
    private final FrameLayout rightCustomLayout;
    private View rightCustomView;
    private OnTitleBarListener listener;

    public TopBarView(Context context) {
        this(context, null);
    }

    public TopBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.basic_top_bar_view, this, true);
        leftImageButton = findViewById(R.id.top_bar_left_button);
        centerTextView = findViewById(R.id.top_bar_center_text);
        rightTextView = findViewById(R.id.top_bar_right_text);
        rightImageButton = findViewById(R.id.top_bar_right_button);
        rightCustomLayout = findViewById(R.id.top_bar_right_custom);

        // Attributes missing from the layout give null text and 0 resource ids, and 0 is treated
        // as not set below.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TopBarView);
        centerTextView.setText(a.getString(R.styleable.TopBarView_topBarCenterText));
        rightTextView.setText(a.getString(R.styleable.TopBarView_topBarRightText));
        int rightImage = a.getResourceId(R.styleable.TopBarView_topBarRightImage, 0);
        // The image button is made visible only when an image is given; otherwise its visibility
        // stays as the inflated layout has it.
        if (rightImage != 0) {
            rightImageButton.setImageResource(rightImage);
            rightImageButton.setVisibility(VISIBLE);
        }
        int rightLayout = a.getResourceId(R.styleable.TopBarView_topBarRightLayout, 0);
        if (rightLayout != 0) {
            // It is inflated against the right container without attaching, so its layout params
            // come from that parent, then added once.
            rightCustomView = LayoutInflater.from(context).inflate(rightLayout, rightCustomLayout, false);
            rightCustomLayout.addView(rightCustomView);
        }
        // The TypedArray is recycled only after every value is read from it; reading after recycle
        // is not allowed.
        a.recycle();

        leftImageButton.setOnClickListener(v -> onClicked(v, ACTION_LEFT_BUTTON, null));
        // The extra is read at click time, so a text set later through getRightTextView is what
        // the listener receives.
        rightTextView.setOnClickListener(v -> onClicked(v, ACTION_RIGHT_TEXT, rightTextView.getText().toString()));
        rightImageButton.setOnClickListener(v -> onClicked(v, ACTION_RIGHT_BUTTON, null));
    }

    /**
     * The single place that checks for a listener, so the three click lambdas stay unconditional.
     */
    private void onClicked(View v, int action, String extra) {
        if (listener != null) {
            listener.onClicked(v, action, extra);
        }
    }

    public void setListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    public ImageButton getLeftImageButton() {
        return leftImageButton;
    }

    public TextView getCenterTextView() {
        return centerTextView;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public ImageButton getRightImageButton() {
        return rightImageButton;
    }

    /**
     * The view inflated from topBarRightLayout, or null.
     */
    public View getRightCustomView() {
        return rightCustomView;
    }
}
