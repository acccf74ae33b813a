/*
 * Holds one union-discount entry as a Gson-mapped, Parcelable record: its own id, the discount id,
 * a course count, a discount price and a creation time. Identity rests only on unionDiscountId, so
 * two entries with the same discount id but different prices or counts are equal and hash alike,
 * which matters in sets and maps. The field order in writeToParcel and in the Parcel constructor
 * must stay identical.
 */
package com.baijiayun.weilin.module_order.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class UnionItemBean implements Parcelable {
    private int id;
    @SerializedName("union_discount_id")
    private int unionDiscountId;
    @SerializedName("course_num")
    private int courseNum;
    @SerializedName("discount_price")
    private long discountPrice;
    /**
     * Gson fills this from the JSON key "created_at"; it is kept as a long and no time unit is
     * fixed by this class.
     */
    @SerializedName("created_at")
    private long date;

    public UnionItemBean() {
    }


    public int getCourseNum() {
        return courseNum;
    }

    public long getDate() {
        return date;
    }

    public long getDiscountPrice() {
        return discountPrice;
    }

    public int getId() {
        return id;
    }

    public int getUnionDiscountId() {
        return unionDiscountId;
    }


    @Override
    public int hashCode() {
        // The raw discount id serves as the hash, which matches equals comparing only that field;
        // for example, two entries with id 7 and course counts 3 and 5 hash alike and compare
        // equal.
        return unionDiscountId;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && UnionItemBean.class == obj.getClass()) {
            UnionItemBean other = (UnionItemBean) obj;
            // Objects.equals boxes both ints here, which gives the same result as comparing them
            // with ==.
            return Objects.equals(unionDiscountId, other.unionDiscountId);
        } else {
            return false;
        }
    }


    public void setCourseNum(int courseNum) {
        this.courseNum = courseNum;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setDiscountPrice(long discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUnionDiscountId(int unionDiscountId) {
        this.unionDiscountId = unionDiscountId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written as three ints followed by two longs, and the Parcel constructor reads
        // them back in exactly this order. Reordering one side without the other shifts every
        // later field.
        dest.writeInt(this.id);
        dest.writeInt(this.unionDiscountId);
        dest.writeInt(this.courseNum);
        dest.writeLong(this.discountPrice);
        dest.writeLong(this.date);
    }

    /**
     * Rebuilds an entry only from a parcel that was produced by writeToParcel above.
     */
    protected UnionItemBean(Parcel in) {
        this.id = in.readInt();
        this.unionDiscountId = in.readInt();
        this.courseNum = in.readInt();
        this.discountPrice = in.readLong();
        this.date = in.readLong();
    }

    /**
     * The Parcelable framework looks up this static field when unmarshalling, so it must stay
     * public, static and named CREATOR.
     */
    public static final Creator<UnionItemBean> CREATOR = new Creator<UnionItemBean>() {
        @Override
        public UnionItemBean createFromParcel(Parcel source) {
            return new UnionItemBean(source);
        }

        @Override
        public UnionItemBean[] newArray(int size) {
            return new UnionItemBean[size];
        }
    };
}
