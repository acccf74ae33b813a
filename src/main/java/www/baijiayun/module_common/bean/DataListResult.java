/*
 * The list sits one level down, at data.list. getList returns null when data is missing or has no
 * list, so callers of RefreshList must handle null as well as an empty list.
 */
package www.baijiayun.module_common.bean;

import com.baijiayun.basic.bean.Result;

import java.util.List;

import www.baijiayun.module_common.template.multirefresh.RefreshList;

/**
 * 分页结果：data 中的 list 为本页数据
 */
public class DataListResult<T> extends Result<DataListResult.ListData<T>> implements RefreshList<T> {

    @Override
    public List<T> getList() {
        return getData() == null ? null : getData().getList();
    }

    public static class ListData<T> {
        private List<T> list;

        public List<T> getList() {
            return list;
        }
    }
}
