/*
 * Rebuilds AddressBean objects from a Parcel through its protected constructor and allocates
 * arrays of them, serving as AddressBean.CREATOR.
 */
package www.baijiayun.module_common.address.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class AddressBeanCreator implements Parcelable.Creator<AddressBean> {
    @Override
    public AddressBean createFromParcel(Parcel in) {
        return new AddressBean(in);
    }

    @Override
    public AddressBean[] newArray(int size) {
        return new AddressBean[size];
    }
}
