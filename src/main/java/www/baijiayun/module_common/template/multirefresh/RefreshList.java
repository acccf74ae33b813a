/*
 * A paged response that hands over the items of one page.
 */
package www.baijiayun.module_common.template.multirefresh;

import androidx.annotation.Keep;

import java.util.List;

/**
 * 上拉刷新列表的基本列表都属于RefreshList
 */
@Keep
public interface RefreshList<T> {
    List<T> getList();
}
