package www.baijiayun.module_common.bean;

import com.baijiayun.basic.bean.Result;

import java.util.List;

import www.baijiayun.module_common.template.multirefresh.RefreshList;

/**
 * A page of a list whose items sit under data.list (with the page number and the total).
 */
public class ListItemResult<T> extends Result<ListItemResult.Page<T>> implements RefreshList<T> {

    public static class Page<T> {
        /**
         * Page number and total exactly as the server sends them; they are not recomputed here.
         */
        private int current_page;
        private int total;
        private List<T> list;

        public int getCurrent_page() {
            return current_page;
        }

        public int getTotal() {
            return total;
        }

        public List<T> getList() {
            return list;
        }
    }

    @Override
    public List<T> getList() {
        // A response without data yields a null list rather than throwing, so callers must handle
        // null.
        return getData() == null ? null : getData().getList();
    }
}
