/*
 * Finishes the activity when the title bar reports action 2; every other action is ignored, along
 * with any extra string passed.
 */
package www.baijiayun.module_common.template.shopdetail;

import android.view.View;

import com.baijiayun.basic.widget.TopBarView;

class TitleBarClickListener implements TopBarView.OnTitleBarListener {
    final DetailActivity activity;

    TitleBarClickListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClicked(View v, int action, String extra) {
        if (action == 2) {
            activity.finish();
        }
    }
}
