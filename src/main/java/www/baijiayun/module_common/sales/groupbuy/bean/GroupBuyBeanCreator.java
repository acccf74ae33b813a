/*
 * Rebuilds GroupBuyBean objects from a Parcel through the bean's protected constructor and
 * allocates arrays of them for GroupBuyBean.CREATOR.
 */
package www.baijiayun.module_common.sales.groupbuy.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class GroupBuyBeanCreator implements Parcelable.Creator<GroupBuyBean> {
    @Override
    public GroupBuyBean createFromParcel(Parcel source) {
        return new GroupBuyBean(source);
    }

    @Override
    public GroupBuyBean[] newArray(int size) {
        return new GroupBuyBean[size];
    }
}
