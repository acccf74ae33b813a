/*
 * A ReactActivity whose delegate, RnActivityDelegate, supplies the React host and the intent's
 * launch options, while the component to run comes from RnConfig. Any content view set on it, such
 * as the React root view, is placed below a white spacer as tall as the system status bar, and
 * StatusBarUtil then styles the status bar.
 */
package com.nj.baijiyun.rnroot.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.baijiayun.basic.utils.StatusBarUtil;
import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.nj.baijiyun.rnroot.R;
import com.nj.baijiyun.rnroot.RnConfig;

public class BaseRnActivity extends ReactActivity {




    @Override
    protected ReactActivityDelegate createReactActivityDelegate() {
        // Passes this activity twice: once typed as BaseRnActivity so the delegate can read its
        // intent, and once as the ReactActivity the base delegate requires.
        return new RnActivityDelegate(this, this, getMainComponentName());
    }

    @Nullable
    @Override
    protected String getMainComponentName() {
        return RnConfig.getModuleName();
    }


    @Override
    public void setContentView(View view) {
        //在内容顶部插入与状态栏等高的占位View
        View statusBar = new View(this);
        statusBar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight());
        // A vertical LinearLayout takes the spacer at index 0 directly; any other view is wrapped
        // in a new vertical layout with the spacer first and the view filling the rest.
        if (view instanceof LinearLayout && ((LinearLayout) view).getOrientation() == LinearLayout.VERTICAL) {
            ((LinearLayout) view).addView(statusBar, 0, layoutParams);
        } else {
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            linearLayout.addView(statusBar, 0, layoutParams);
            view = linearLayout;
        }
        super.setContentView(view);
        StatusBarUtil.setStatusBarColor(this);
    }


    private int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        // getIdentifier returns 0 when the platform defines no such dimen, which leaves the spacer
        // 0 px tall.
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
