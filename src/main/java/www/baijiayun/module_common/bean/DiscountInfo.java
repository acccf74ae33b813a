/*
 * Models a discount that holds a list of quantity rules (DiscountRangeBean), turns those rules
 * into display text, and picks the rule that a given item count reaches. Gson fills it from JSON
 * and accepts alternate key names for the id and the rule list. Parcelable support copies every
 * field, rules included, through a Parcel. Equality and the hash both use only the id, so sets and
 * maps treat same-id discounts as one.
 */
package www.baijiayun.module_common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import io.realm.internal.Keep;

import java.util.List;

@Keep
public class DiscountInfo implements Parcelable {
    /**
     * Gson accepts either key, id or discount_id; range and discount_range below work the same
     * way, so one class reads both response shapes.
     */
    @SerializedName(value = "id", alternate = "discount_id")
    private int id;
    private String name;
    private int type;
    private int status;
    @SerializedName("start_time")
    private int startTime;
    @SerializedName("end_time")
    private int endTime;
    private int sort;
    @SerializedName("created_at")
    private int createdAt;
    @SerializedName("is_del")
    private int isDel;
    @SerializedName(value = "range", alternate = "discount_range")
    private List<DiscountRangeBean> range;

    protected DiscountInfo(Parcel in) {
        id = in.readInt();
        name = in.readString();
        type = in.readInt();
        status = in.readInt();
        startTime = in.readInt();
        endTime = in.readInt();
        sort = in.readInt();
        createdAt = in.readInt();
        isDel = in.readInt();
        // Rebuilds the rule list with DiscountRangeBean.CREATOR; this read must stay last to match
        // writeTypedList in writeToParcel.
        range = in.createTypedArrayList(DiscountRangeBean.CREATOR);
    }

    public static final Creator<DiscountInfo> CREATOR = new Creator<DiscountInfo>() {
        @Override
        public DiscountInfo createFromParcel(Parcel in) {
            return new DiscountInfo(in);
        }

        @Override
        public DiscountInfo[] newArray(int size) {
            return new DiscountInfo[size];
        }
    };

    public int getCreatedAt() {
        return createdAt;
    }

    /**
     * Joins each rule's text with a full-width comma, so two rules give "<first>，<second>"; an
     * empty list yields an empty string and a null list throws NullPointerException.
     */
    public String getDiscountInfo() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < range.size(); i++) {
            if (i != 0) {
                sb.append("，");
            }
            sb.append(range.get(i).getDiscountString());
        }
        return sb.toString();
    }

    public int getEndTime() {
        return endTime;
    }

    public int getId() {
        return id;
    }

    public int getIsDel() {
        return isDel;
    }

    public String getName() {
        return name;
    }

    public List<DiscountRangeBean> getRange() {
        return range;
    }

    /**
     * 找到满足数量的规则
     */
    public DiscountRangeBean getRangeInCount(List<DiscountRangeBean> data, int count) {
        // Returns the entry just before the first one whose amount exceeds count, or the last
        // entry if none does. It returns null when the first entry already exceeds count or data
        // is empty, and it reads the passed list, not this.range. For amounts 2, 5 and 10, count 6
        // stops at 10 and returns the 5 rule, count 12 returns the 10 rule, and count 1 returns
        // null. The result is the highest rule reached only when data is ordered by ascending
        // amount.
        int size = data.size();
        for (int i = 0; i < size; i++) {
            if (data.get(i).getAmount() > count) {
                if (i == 0) {
                    return null;
                } else {
                    return data.get(i - 1);
                }
            } else if (i == size - 1) {
                return data.get(i);
            }
        }
        return null;
    }

    public int getSort() {
        return sort;
    }

    public int getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public boolean isSingleDiscount() {
        // True only for exactly one rule whose amount is 1; a null, empty or longer list gives
        // false.
        return getRange() != null && getRange().size() == 1 && getRange().get(0).getAmount() == 1;
    }

    public void setCreatedAt(int createdAt) {
        this.createdAt = createdAt;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRange(List<DiscountRangeBean> range) {
        this.range = range;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(type);
        dest.writeInt(status);
        dest.writeInt(startTime);
        dest.writeInt(endTime);
        dest.writeInt(sort);
        dest.writeInt(createdAt);
        dest.writeInt(isDel);
        // Written last, after the other nine fields, in the same order the Parcel constructor
        // reads them.
        dest.writeTypedList(range);
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof DiscountInfo) {
            DiscountInfo bean = (DiscountInfo) obj;
            return this.id == bean.id;
        }
        return false;
    }
}
