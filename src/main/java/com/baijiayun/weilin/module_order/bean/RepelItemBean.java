/*
 * Carries one repel entry (an id, a label and a union discount id) and moves it between Android
 * components as a Parcelable. The constructor reads the three values back in the same order that
 * writeToParcel writes them.
 */
package com.baijiayun.weilin.module_order.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RepelItemBean implements Parcelable {

    private int id;
    private int union_discount_id;
    private String repel_label;

    /**
     * Reads id, then label, then union discount id. This must mirror writeToParcel, because Parcel
     * values are positional and a swapped order would read the string slot as an int.
     */
    protected RepelItemBean(Parcel in) {
        id = in.readInt();
        repel_label = in.readString();
        union_discount_id = in.readInt();
    }

    public static final Creator<RepelItemBean> CREATOR = new Creator<RepelItemBean>() {
        @Override
        public RepelItemBean createFromParcel(Parcel in) {
            return new RepelItemBean(in);
        }

        @Override
        public RepelItemBean[] newArray(int size) {
            return new RepelItemBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getRepel_label() {
        return repel_label;
    }

    public int getUnion_discount_id() {
        return union_discount_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRepel_label(String repel_label) {
        this.repel_label = repel_label;
    }

    public void setUnion_discount_id(int union_discount_id) {
        this.union_discount_id = union_discount_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(repel_label);
        dest.writeInt(union_discount_id);
    }
}
