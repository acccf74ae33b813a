/*
 * Wraps one page of material files: the total, the current page number and the DatumBean list, all
 * parcelable so a page can be handed to another component. The list is parceled as a typed list
 * through DatumBean.CREATOR. writeToParcel and the constructor keep the same three-value order.
 */
package com.baijiayun.weilin.module_course.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DatumModel implements Parcelable {
    private int total;
    private int current_page;
    private List<DatumBean> list;

    public int getCurrent_page() {
        return current_page;
    }

    public List<DatumBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public void setList(List<DatumBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static final Creator<DatumModel> CREATOR = new Creator<DatumModel>() {
        @Override
        public DatumModel createFromParcel(Parcel in) {
            return new DatumModel(in);
        }

        @Override
        public DatumModel[] newArray(int size) {
            return new DatumModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(total);
        dest.writeInt(current_page);
        dest.writeTypedList(list);
    }
    protected DatumModel(Parcel in) {
        total = in.readInt();
        current_page = in.readInt();
        // createTypedArrayList returns null when a null list was written, so getList can still
        // return null after unparceling.
        list = in.createTypedArrayList(DatumBean.CREATOR);
    }
}
