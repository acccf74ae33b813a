/*
 * Contract for items carrying a checked flag that callers can both set and query.
 */
package www.baijiayun.module_common.bean;

public interface Checkable {
    void setChecked(boolean b);

    boolean isChecked();
}
