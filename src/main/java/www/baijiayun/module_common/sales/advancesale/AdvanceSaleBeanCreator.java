/*
 * Rebuilds AdvanceSaleBean objects from a Parcel through the bean's protected constructor and
 * allocates arrays of them; AdvanceSaleBean.CREATOR exposes it to Android.
 */
package www.baijiayun.module_common.sales.advancesale;

import android.os.Parcel;
import android.os.Parcelable;

final class AdvanceSaleBeanCreator implements Parcelable.Creator<AdvanceSaleBean> {
    @Override
    public AdvanceSaleBean createFromParcel(Parcel source) {
        return new AdvanceSaleBean(source);
    }

    @Override
    public AdvanceSaleBean[] newArray(int size) {
        return new AdvanceSaleBean[size];
    }
}
