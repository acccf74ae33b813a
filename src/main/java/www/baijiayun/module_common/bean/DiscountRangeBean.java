/*
 * Holds one quantity rule of a discount, an amount threshold and a discount string, and turns that
 * string into display text or a float. Gson fills it from JSON, and Parcelable support copies all
 * six fields in a fixed order. Equality and hashing use only the id.
 */
package www.baijiayun.module_common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import io.realm.internal.Keep;

@Keep
public class DiscountRangeBean implements Parcelable {
    private int id;
    @SerializedName("discount_id")
    private int discountId;
    private int amount;
    private String discount;
    @SerializedName("created_at")
    private int createdAt;
    @SerializedName("is_del")
    private int isDel;

    protected DiscountRangeBean(Parcel in) {
        id = in.readInt();
        discountId = in.readInt();
        amount = in.readInt();
        discount = in.readString();
        createdAt = in.readInt();
        isDel = in.readInt();
    }

    /**
     * Inserts a dot at index 3, then drops the first two characters: "12345" becomes "123.45" and
     * then "3.45". A string shorter than 3 characters makes insert throw
     * StringIndexOutOfBoundsException, and null makes the StringBuilder constructor throw
     * NullPointerException.
     */
    private String formatDiscount(String discount) {
        StringBuilder builder = new StringBuilder(discount);
        builder.insert(3, ".");
        return builder.substring(2);
    }

    public static final Creator<DiscountRangeBean> CREATOR = new Creator<DiscountRangeBean>() {
        @Override
        public DiscountRangeBean createFromParcel(Parcel in) {
            return new DiscountRangeBean(in);
        }

        @Override
        public DiscountRangeBean[] newArray(int size) {
            return new DiscountRangeBean[size];
        }
    };

    public int getAmount() {
        return amount;
    }

    public int getCreatedAt() {
        return createdAt;
    }

    public String getDiscount() {
        return discount;
    }

    public float getDiscountFloat() {
        // Parses the raw string, not the formatted one, so non-numeric text throws
        // NumberFormatException and null throws NullPointerException.
        return Float.parseFloat(discount);
    }

    public int getDiscountId() {
        return discountId;
    }

    public String getDiscountMeetString() {
        // Differs from getDiscountString only in its prefix; both put amount into %d and the
        // formatDiscount result into %s.
        return String.format("已享满%d件打%s折", amount, formatDiscount(discount));
    }

    public String getDiscountString() {
        return String.format("满%d件打%s折", amount, formatDiscount(discount));
    }

    public int getId() {
        return id;
    }

    public int getIsDel() {
        return isDel;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Null and other types are never equal, and two rules with the same id are equal whatever
        // their amount or discount, which matches hashCode.
        if (obj == null) {
            return false;
        }

        if (obj instanceof DiscountRangeBean) {
            DiscountRangeBean bean = (DiscountRangeBean) obj;
            if (this.id == bean.id) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return id;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCreatedAt(int createdAt) {
        this.createdAt = createdAt;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setDiscountId(int discountId) {
        this.discountId = discountId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(discountId);
        dest.writeInt(amount);
        dest.writeString(discount);
        dest.writeInt(createdAt);
        dest.writeInt(isDel);
    }
}
