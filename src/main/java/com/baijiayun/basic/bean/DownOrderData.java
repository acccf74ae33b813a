/*
 * Carries an order's fields and moves them between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor copy 18 flat fields in one fixed order, then a nested
 * AdvanceSaleBean, which travels as its own Parcelable. shop_type is stored as text but handed out
 * as an int, parsed anew on each call to getShop_type.
 */
package com.baijiayun.basic.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DownOrderData implements Parcelable {
    /**
     * Android finds this field by name when unparcelling. createFromParcel hands the Parcel to the
     * protected constructor.
     */
    public static final Creator<DownOrderData> CREATOR = new Creator<DownOrderData>() {
        @Override
        public DownOrderData createFromParcel(Parcel in) {
            return new DownOrderData(in);
        }

        @Override
        public DownOrderData[] newArray(int size) {
            return new DownOrderData[size];
        }
    };

    private int user_id;
    private int shop_id;
    private int course_basis_id;
    private String shop_name;
    private String course_name;
    private String order_number;
    private String pay_number;
    /**
     * Kept as a String, so it parcels with writeString; getShop_type converts it to an int on
     * demand.
     */
    private String shop_type;
    private int pay_type;
    private int pay_states;
    private int order_price;
    private String tag_type;
    private int is_logistics;
    private int deleted_at;
    private int created_at;
    private int updated_at;
    private int coupon_id;
    private int is_zero_buy;
    /**
     * A nested object that parcels through writeParcelable, so a null value is allowed and comes
     * back as null.
     */
    private AdvanceSaleBean advanceSale;

    public AdvanceSaleBean getAdvanceSale() {
        return advanceSale;
    }

    public int getCoupon_id() {
        return coupon_id;
    }

    public int getCourse_basis_id() {
        return course_basis_id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public int getCreated_at() {
        return created_at;
    }

    public int getDeleted_at() {
        return deleted_at;
    }

    public int getIs_logistics() {
        return is_logistics;
    }

    public int getIs_zero_buy() {
        return is_zero_buy;
    }

    public String getOrder_number() {
        return order_number;
    }

    public int getOrder_price() {
        return order_price;
    }

    public String getPay_number() {
        return pay_number;
    }

    public int getPay_states() {
        return pay_states;
    }

    public int getPay_type() {
        return pay_type;
    }

    public int getShop_id() {
        return shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    /**
     * Parses the stored text on each call: "2" gives 2, while null or text such as "book" makes
     * Integer.parseInt throw NumberFormatException.
     */
    public int getShop_type() {
        return Integer.parseInt(shop_type);
    }

    public String getTag_type() {
        return tag_type;
    }

    public int getUpdated_at() {
        return updated_at;
    }

    public int getUser_id() {
        return user_id;
    }

    /**
     * Only the value 1 counts as zero-buy; 0, 2 or any other code gives false.
     */
    public boolean isZeroBuy() {
        return is_zero_buy == 1;
    }

    public void setAdvanceSale(AdvanceSaleBean advanceSale) {
        this.advanceSale = advanceSale;
    }

    public void setCoupon_id(int coupon_id) {
        this.coupon_id = coupon_id;
    }

    public void setCourse_basis_id(int course_basis_id) {
        this.course_basis_id = course_basis_id;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public void setCreated_at(int created_at) {
        this.created_at = created_at;
    }

    public void setDeleted_at(int deleted_at) {
        this.deleted_at = deleted_at;
    }

    public void setIs_logistics(int is_logistics) {
        this.is_logistics = is_logistics;
    }

    public void setIs_zero_buy(int is_zero_buy) {
        this.is_zero_buy = is_zero_buy;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public void setOrder_price(int order_price) {
        this.order_price = order_price;
    }

    public void setPay_number(String pay_number) {
        this.pay_number = pay_number;
    }

    public void setPay_states(int pay_states) {
        this.pay_states = pay_states;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public void setShop_type(String shop_type) {
        this.shop_type = shop_type;
    }

    public void setTag_type(String tag_type) {
        this.tag_type = tag_type;
    }

    public void setUpdated_at(int updated_at) {
        this.updated_at = updated_at;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    /**
     * Leaves every int at 0 and every String and advanceSale at null. getShop_type therefore
     * throws until setShop_type stores numeric text.
     */
    public DownOrderData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes must keep the same order and types as the Parcel constructor's reads. Shifting one
     * line would make every later value land in the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.user_id);
        dest.writeInt(this.shop_id);
        dest.writeInt(this.course_basis_id);
        dest.writeString(this.shop_name);
        dest.writeString(this.course_name);
        dest.writeString(this.order_number);
        dest.writeString(this.pay_number);
        dest.writeString(this.shop_type);
        dest.writeInt(this.pay_type);
        dest.writeInt(this.pay_states);
        dest.writeInt(this.order_price);
        dest.writeString(this.tag_type);
        dest.writeInt(this.is_logistics);
        dest.writeInt(this.deleted_at);
        dest.writeInt(this.created_at);
        dest.writeInt(this.updated_at);
        dest.writeInt(this.coupon_id);
        dest.writeInt(this.is_zero_buy);
        // writeParcelable records the object's class name before its contents, or a null marker,
        // and passes the caller's flags on.
        dest.writeParcelable(this.advanceSale, flags);
    }

    /**
     * Reads the 18 flat fields in write order, then the nested bean last.
     */
    protected DownOrderData(Parcel in) {
        this.user_id = in.readInt();
        this.shop_id = in.readInt();
        this.course_basis_id = in.readInt();
        this.shop_name = in.readString();
        this.course_name = in.readString();
        this.order_number = in.readString();
        this.pay_number = in.readString();
        this.shop_type = in.readString();
        this.pay_type = in.readInt();
        this.pay_states = in.readInt();
        this.order_price = in.readInt();
        this.tag_type = in.readString();
        this.is_logistics = in.readInt();
        this.deleted_at = in.readInt();
        this.created_at = in.readInt();
        this.updated_at = in.readInt();
        this.coupon_id = in.readInt();
        this.is_zero_buy = in.readInt();
        // The class loader of AdvanceSaleBean lets readParcelable resolve the class name that
        // writeParcelable stored. A loader that cannot see that class would fail to rebuild it.
        this.advanceSale = in.readParcelable(AdvanceSaleBean.class.getClassLoader());
    }
}
