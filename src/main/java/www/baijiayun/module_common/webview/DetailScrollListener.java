/*
 * Ties the rich-text scroll position to the host detail screen. While the NestedScrollView in
 * RichTextFragment is scrolled down from its top, the outer tab layout cannot scroll.
 */
package www.baijiayun.module_common.webview;

import androidx.core.widget.NestedScrollView;

import www.baijiayun.module_common.template.shopdetail.DetailActivity;

class DetailScrollListener implements androidx.core.widget.NestedScrollView.OnScrollChangeListener {
    final RichTextFragment fragment;

    DetailScrollListener(RichTextFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Casts mActivity to DetailActivity, so this works only while the fragment is hosted by that
     * activity.
     */
    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // 内容未滚到顶部时禁止外层TabLayout滚动
        if (scrollY > 0) {
            ((DetailActivity) fragment.mActivity).mCoordinatorTabLayout.setScrollEnable(false);
        } else {
            ((DetailActivity) fragment.mActivity).mCoordinatorTabLayout.setScrollEnable(true);
        }
    }
}
