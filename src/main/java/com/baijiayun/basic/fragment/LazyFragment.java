/*
 * Defers building the content view until the fragment is visible: a lazy, hidden fragment gets an
 * empty FrameLayout placeholder and keeps its saved state, and the first visible hint builds the
 * real content into it. isInit, set on whichever path builds the view and cleared in
 * onDestroyView, gates the resume, pause and destroy hooks so they only run for a built view.
 */
package com.baijiayun.basic.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;

/**
 * A fragment that builds its view (onCreateViewLazy) only once it is visible to the user, when
 * isLazyFragment(); otherwise at once. The ...Lazy hooks run only while that view exists.
 */
public class LazyFragment extends BaseFragment {

    private boolean isInit;
    private Bundle savedInstanceState;
    private FrameLayout layout;

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        // Not lazy, or already visible when the view is made: build now, and isInit keeps
        // setUserVisibleHint from building it a second time.
        if (!isLazyFragment() || getUserVisibleHint()) {
            isInit = true;
            onCreateViewLazy(savedInstanceState);
        } else {
            this.savedInstanceState = savedInstanceState;
            layout = new FrameLayout(inflater.getContext());
            super.setContentView(layout);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Requires the placeholder, so a hint that comes before the view exists or after it is
        // destroyed does nothing; onResumeLazy is called here because onResume skips it while
        // isInit is false.
        if (isVisibleToUser && !isInit && layout != null) {
            isInit = true;
            onCreateViewLazy(savedInstanceState);
            onResumeLazy();
        }
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        if (layout != null) {
            // Inflated with the placeholder as parent for its layout params but not attached
            // (false); the View overload then swaps it in.
            setContentView(inflater.inflate(layoutResID, layout, false));
        } else {
            super.setContentView(layoutResID);
        }
    }

    @Override
    public void setContentView(View view) {
        if (layout != null) {
            layout.removeAllViews();
            layout.addView(view);
        } else {
            super.setContentView(view);
        }
    }

    /**
     * True: the view is built when the fragment first becomes visible.
     */
    public boolean isLazyFragment() {
        return true;
    }

    protected void onCreateViewLazy(Bundle savedInstanceState) {
    }

    protected void onResumeLazy() {
    }

    protected void onPauseLazy() {
    }

    protected void onDestroyViewLazy() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isInit) {
            onResumeLazy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isInit) {
            onPauseLazy();
        }
    }

    @Override
    public void onDestroyView() {
        if (isInit) {
            onDestroyViewLazy();
        }
        // Reset so that a view made again later goes through the lazy choice again.
        isInit = false;
        layout = null;
        super.onDestroyView();
    }
}
