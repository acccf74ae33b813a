package com.baijiayun.basic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.baijiayun.basic.R;

/**
 * Holds a content layout and shows it, or in its place a loading, empty, error or no-network
 * state; a tap on the error or no-network state reaches the retry listener.
 */
public class MultipleStatusView extends FrameLayout {

    private View contentView;
    private final View loadingView;
    private View emptyView;
    private final TextView errorView;
    private final TextView noNetworkView;

    public MultipleStatusView(Context context) {
        this(context, null);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.basic_multiple_status_view, this, true);
        loadingView = findViewById(R.id.status_loading);
        emptyView = findViewById(R.id.status_empty);
        errorView = findViewById(R.id.status_error);
        noNetworkView = findViewById(R.id.status_no_network);
    }

    /**
     * A child given in the layout is the content.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Index 4 is the first child after the four state views the constructor's layout adds.
        // Children written in XML are added only after that inflation.
        if (getChildCount() > 4) {
            contentView = getChildAt(4);
        }
    }

    /**
     * Inflates the content layout into this view and shows it.
     */
    public void setContentViewResId(@LayoutRes int layoutResId) {
        // Only one content view is kept. The old one is removed so it cannot stay behind, always
        // hidden, among the children.
        if (contentView != null) {
            removeView(contentView);
        }
        contentView = LayoutInflater.from(getContext()).inflate(layoutResId, this, false);
        // Index 0 puts the content under the state views. show() matches views by identity, so the
        // position only sets drawing order.
        addView(contentView, 0);
        showContent();
    }

    /**
     * Replaces the empty state's view with the given layout.
     */
    public void setEmptyLayout(@LayoutRes int layoutResId) {
        // Keeping the index keeps the drawing order. If emptyView is not a child, the index is -1,
        // which makes addView append.
        int index = indexOfChild(emptyView);
        removeView(emptyView);
        emptyView = LayoutInflater.from(getContext()).inflate(layoutResId, this, false);
        // It stays hidden until showEmpty(), so swapping it in does not cover the current state.
        emptyView.setVisibility(GONE);
        addView(emptyView, index);
    }

    public void setOnRetryClickListener(View.OnClickListener listener) {
        errorView.setOnClickListener(listener);
        noNetworkView.setOnClickListener(listener);
    }

    /**
     * The text the error state shows.
     */
    public void setErrorInfo(String message) {
        errorView.setText(message);
    }

    public void showContent() {
        show(contentView);
    }

    public void showLoading() {
        show(loadingView);
    }

    public void showEmpty() {
        show(emptyView);
    }

    public void showError() {
        show(errorView);
    }

    public void showNoNetwork() {
        show(noNetworkView);
    }

    /**
     * Every other child is hidden, including views added by callers. showContent() with no content
     * view hides all of them.
     */
    private void show(View shown) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == shown ? VISIBLE : GONE);
        }
    }
}
