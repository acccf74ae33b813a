/*
 * View contract for paged lists: accepts each loaded page and learns when loading ends and whether
 * more remains.
 */
package www.baijiayun.module_common.list.fragment;

import com.baijiayun.basic.mvp.MultiStateView;

import java.util.List;

public interface ListFragmentView<T> extends MultiStateView {
    void dataSuccess(List<T> data, boolean isRefresh);

    void loadFinish(boolean hasMoreData);
}
