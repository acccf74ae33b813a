/*
 * Drawable bar under the selected tab whose width comes from DrawableBar and whose height is
 * fixed.
 */
package www.baijiayun.module_common.template.viewpager;

import android.content.Context;

import com.baijiayun.basic.utils.DensityUtil;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

class ViewPagerScrollBar extends DrawableBar {

    final ViewPagerActivity activity;

    ViewPagerScrollBar(ViewPagerActivity viewPagerActivity, Context context, int i, ScrollBar.Gravity gravity) {
        super(context, i, gravity);
        activity = viewPagerActivity;
    }

    @Override
    public int getWidth(int tabWidth) {
        return super.getWidth(tabWidth);
    }

    @Override
    public int getHeight(int tabHeight) {
        // Converts 2dp to pixels, so the bar is 2dp tall on every density, whatever tabHeight is.
        return DensityUtil.dp2px(2);
    }
}
