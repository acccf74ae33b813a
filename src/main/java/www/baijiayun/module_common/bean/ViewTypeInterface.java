/*
 * Lets a list item report its own int view type to an adapter.
 */
package www.baijiayun.module_common.bean;

public interface ViewTypeInterface {

    int getViewType();
}
