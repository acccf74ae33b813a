/*
 * Stand-in for the CoordinatorTabLayout library (cn.hugeterry.coordinatortablayout; not served):
 * a CoordinatorLayout whose collapsing header (AppBarLayout > CollapsingToolbarLayout) and tab row
 * come from its layout. Only the members the detail screen and its tabs use.
 */
package cn.hugeterry.coordinatortablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public class CoordinatorTabLayout extends CoordinatorLayout {

    public AppBarLayout mAppBarLayout;
    public CollapsingToolbarLayout mCollapsingToolbarLayout;
    private TabLayout mTabLayout;
    private boolean scrollEnable = true;

    public CoordinatorTabLayout(Context context) {
        super(context);
    }

    public CoordinatorTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mAppBarLayout = find(this, AppBarLayout.class);
        mCollapsingToolbarLayout = find(this, CollapsingToolbarLayout.class);
        mTabLayout = find(this, TabLayout.class);
        // The header follows nested scrolls (and drags) only while scrolling is enabled.
        AppBarLayout.Behavior behavior = new AppBarLayout.Behavior() {
            @Override
            public boolean onStartNestedScroll(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child,
                                               @NonNull View directTargetChild, View target, int nestedScrollAxes, int type) {
                return scrollEnable && super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
            }
        };
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return scrollEnable;
            }
        });
        ((CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams()).setBehavior(behavior);
    }

    /** Whether the header collapses and expands with the content's scrolling. */
    public void setScrollEnable(boolean enable) {
        scrollEnable = enable;
    }

    /** One tab per page of the pager, titled by its adapter. */
    public CoordinatorTabLayout setupWithViewPager(ViewPager viewPager) {
        mTabLayout.setupWithViewPager(viewPager);
        return this;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
