package www.baijiayun.module_common.bean;

import androidx.annotation.Keep;

import com.baijiayun.basic.bean.Result;

import java.util.List;

import www.baijiayun.module_common.template.multirefresh.RefreshList;

/**
 * A page of items inside a Result: data holds current_page, total and the page's list.
 */
@Keep
public class ListItemResult<T> extends Result<ListItemResult.Page<T>> implements RefreshList<T> {

    @Override
    public List<T> getList() {
        return getData() == null ? null : getData().list;
    }

    @Keep
    public static class Page<T> {
        private List<T> list;
    }
}
