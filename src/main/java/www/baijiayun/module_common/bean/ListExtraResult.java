/*
 * Wraps one page of list data with an extra payload whose type the caller chooses, plus paging
 * numbers, a status code and a message. It hands the list to RefreshList consumers through
 * getList.
 */
package www.baijiayun.module_common.bean;

import androidx.annotation.Keep;

import java.util.List;

import www.baijiayun.module_common.template.multirefresh.RefreshList;

/**
 * 分页基类
 */
@Keep
public class ListExtraResult<T, R> implements RefreshList<T> {

    private List<T> data;
    private R extra;
    private int total_count;
    private int page;
    private int limit;
    private String msg;
    /**
     * Gson binds this field from the key code, but getStatus and setStatus expose it under the
     * name status.
     */
    private int code;

    public List<T> getData() {
        return data;
    }

    public R getExtra() {
        return extra;
    }

    public int getLimit() {
        return limit;
    }

    @Override
    public List<T> getList() {
        return getData();
    }

    public String getMsg() {
        return msg;
    }

    public int getPage() {
        return page;
    }

    public int getStatus() {
        return code;
    }

    public int getTotal_count() {
        return total_count;
    }

    public boolean hasMoreData() {
        // More pages remain while the rows covered so far, limit times page, fall short of
        // total_count. With limit 10 and total 25, page 2 gives 20 < 25, which is true, and page 3
        // gives 30, which is false.
        return limit * page < total_count;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public void setExtra(R extra) {
        this.extra = extra;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setStatus(int code) {
        this.code = code;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }
}
