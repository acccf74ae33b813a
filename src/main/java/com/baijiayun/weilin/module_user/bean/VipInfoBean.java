package com.baijiayun.weilin.module_user.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A VIP class from api/app/vipList: its name, logo and remark, and in child the plans that can be
 * bought (each a VipInfoBean with its own id, price and days). Parcelable, as the VIP interceptor
 * hands it to the member list and store screens.
 */
public class VipInfoBean implements Parcelable {
    private int id;
    private String classify_name;
    private String remark;
    private String vip_logo;
    private int price;
    private String classify_day;
    /**
     * Plans of this class, each a VipInfoBean itself and parcelled recursively through CREATOR.
     */
    private List<VipInfoBean> child;

    public static final Creator<VipInfoBean> CREATOR = new Creator<VipInfoBean>() {
        @Override
        public VipInfoBean createFromParcel(Parcel in) {
            return new VipInfoBean(in);
        }

        @Override
        public VipInfoBean[] newArray(int size) {
            return new VipInfoBean[size];
        }
    };

    protected VipInfoBean(Parcel in) {
        id = in.readInt();
        classify_name = in.readString();
        remark = in.readString();
        vip_logo = in.readString();
        price = in.readInt();
        classify_day = in.readString();
        // createTypedArrayList rebuilds child with this same CREATOR, so nesting comes back as
        // deep as it was written.
        child = in.createTypedArrayList(CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(classify_name);
        dest.writeString(remark);
        dest.writeString(vip_logo);
        dest.writeInt(price);
        dest.writeString(classify_day);
        dest.writeTypedList(child);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getId() {
        return id;
    }

    public String getClassify_name() {
        return classify_name;
    }

    public String getRemark() {
        return remark;
    }

    public String getVip_logo() {
        return vip_logo;
    }

    /** In cents, as the app's prices are. */
    public int getPrice() {
        // For example, 1990 is 19.90.
        return price;
    }

    public String getClassify_day() {
        return classify_day;
    }

    public List<VipInfoBean> getChild() {
        // Never null. When the server sent no plans, a fresh empty list comes back on each call,
        // so adding to it changes nothing here.
        return child == null ? new ArrayList<>() : child;
    }
}
