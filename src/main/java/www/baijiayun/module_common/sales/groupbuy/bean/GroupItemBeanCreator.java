/*
 * Rebuilds GroupItemBean objects from a Parcel through the protected constructor and allocates
 * arrays of them; GroupBuyBean uses it for its nested group list.
 */
package www.baijiayun.module_common.sales.groupbuy.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class GroupItemBeanCreator implements Parcelable.Creator<GroupItemBean> {
    @Override
    public GroupItemBean createFromParcel(Parcel source) {
        return new GroupItemBean(source);
    }

    @Override
    public GroupItemBean[] newArray(int size) {
        return new GroupItemBean[size];
    }
}
