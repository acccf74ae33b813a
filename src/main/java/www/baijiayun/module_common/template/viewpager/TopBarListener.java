/*
 * Sends every top-bar click, whatever its action or tag, to the owning activity's onBackPressed,
 * so any top-bar button acts as back.
 */
package www.baijiayun.module_common.template.viewpager;

import android.view.View;

import com.baijiayun.basic.widget.TopBarView;

class TopBarListener implements TopBarView.OnTitleBarListener {

    final ViewPagerActivity activity;

    TopBarListener(ViewPagerActivity viewPagerActivity) {
        activity = viewPagerActivity;
    }

    @Override
    public void onClicked(View v, int action, String tag) {
        activity.onBackPressed();
    }
}
