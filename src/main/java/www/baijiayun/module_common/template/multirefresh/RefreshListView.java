/*
 * View callbacks for a refreshing list, adding a no-more-data notice and a raw result hook to the
 * list view calls.
 */
package www.baijiayun.module_common.template.multirefresh;

import www.baijiayun.module_common.list.fragment.ListFragmentView;

public interface RefreshListView<T> extends ListFragmentView<T> {
    void showNoMoreToast();

    void onSuccessResult(Object result);
}
