/*
 * Data holder for a single integer attr_id with a getter and setter.
 */
package www.baijiayun.module_common.bean;

public class ShareBean {
    int attr_id;

    public int getAttr_id() {
        return attr_id;
    }

    public void setAttr_id(int attr_id) {
        this.attr_id = attr_id;
    }


}
