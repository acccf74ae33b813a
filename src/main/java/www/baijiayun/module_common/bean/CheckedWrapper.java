/*
 * Pairs any data object with a checked flag so selection state sits beside unmodified items;
 * wrapIterable turns a whole collection into wrappers that all start unchecked.
 */
package www.baijiayun.module_common.bean;

import java.util.ArrayList;
import java.util.List;

public class CheckedWrapper<T> implements Checkable {

    T data;
    boolean isChecked;

    public CheckedWrapper(T data) {
        this.data = data;
        this.isChecked = false;
    }

    public static <R>  CheckedWrapper<R> wrap(R data) {
        return new CheckedWrapper<R>(data);
    }

    /**
     * A null input returns an empty list rather than null, and the result is a new ArrayList that
     * keeps the source's iteration order.
     */
    public static <R> List<CheckedWrapper<R>> wrapIterable(Iterable<R> list) {
        List<CheckedWrapper<R>> wrapperList = new ArrayList<>();
        if (list != null) {
            for (R data: list) {
                wrapperList.add(wrap(data));
            }
        }
        return wrapperList;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
