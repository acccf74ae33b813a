/*
 * Pairs a discount's main info with its list of discount ranges, as attached to a cart line.
 * Equality and hashing depend on info alone, so two wrappers with the same info but different
 * ranges count as equal in sets and maps. getDiscountInfoString joins the text of every range into
 * one display line.
 */
package com.baijiayun.weilin.module_order.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import www.baijiayun.module_common.bean.DiscountInfo;
import www.baijiayun.module_common.bean.DiscountRangeBean;

public class DiscountInfoWrapper implements Parcelable {
    private DiscountInfo info;
    @SerializedName("discount_range")
    private List<DiscountRangeBean> discountRange;

    protected DiscountInfoWrapper(Parcel in) {
        info = in.readParcelable(DiscountInfo.class.getClassLoader());
        discountRange = in.createTypedArrayList(DiscountRangeBean.CREATOR);
    }

    /**
     * Delegates to DiscountInfo.equals, so this check is exactly as strict as that class's
     * equality. hashCode uses the same field, which keeps equal objects hashing alike.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        return obj instanceof DiscountInfoWrapper && info.equals(((DiscountInfoWrapper) obj).info);
    }

    /**
     * Requires a non-null range list. Ranges whose texts are "A" and "B" yield "A，B", with a
     * full-width comma between entries and none at either end; an empty list yields an empty
     * string.
     */
    public String getDiscountInfoString() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < discountRange.size(); i++) {
            if (i != 0) {
                builder.append("，");
            }
            builder.append(discountRange.get(i).getDiscountString());
        }
        return builder.toString();
    }

    public List<DiscountRangeBean> getDiscountRange() {
        return discountRange;
    }

    public DiscountInfo getInfo() {
        return info;
    }

    @Override
    public int hashCode() {
        return info.hashCode();
    }

    public void setDiscountRange(List<DiscountRangeBean> discountRange) {
        this.discountRange = discountRange;
    }

    public void setInfo(DiscountInfo info) {
        this.info = info;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes info first and discountRange second, mirroring the order the Parcel constructor
        // reads them.
        dest.writeParcelable(info, flags);
        dest.writeTypedList(discountRange);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DiscountInfoWrapper> CREATOR = new Creator<DiscountInfoWrapper>() {
        @Override
        public DiscountInfoWrapper createFromParcel(Parcel source) {
            return new DiscountInfoWrapper(source);
        }

        @Override
        public DiscountInfoWrapper[] newArray(int size) {
            return new DiscountInfoWrapper[size];
        }
    };
}
