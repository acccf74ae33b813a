/*
 * Extends OrderData with detail fields: buyer and address ids, coupon and price amounts, comment
 * data, delivery data, play start and end times, and quantity. The address arrives as raw JSON and
 * is turned into an OrderAddress only when asked for, and only if it is a JSON object. Parceling
 * writes OrderData's fields first through super and then these fields, and the Parcel constructor
 * reads them back in the same order.
 */
package com.baijiayun.weilin.module_order.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.baijiayun.basic.utils.GsonUtils;
import com.google.gson.JsonElement;

public class OrderInfoData extends OrderData {

    /**
     * This CREATOR hides OrderData.CREATOR. Reading through it runs this class's constructor, so
     * the subclass fields are restored as well.
     */
    public static final Creator<OrderInfoData> CREATOR = new Creator<OrderInfoData>() {
        @Override
        public OrderInfoData createFromParcel(Parcel source) {
            return new OrderInfoData(source);
        }

        @Override
        public OrderInfoData[] newArray(int size) {
            return new OrderInfoData[size];
        }
    };
    private int user_id;
    private int address_id;
    private int coupon_id;
    private int vip_price;
    private int coupon_account;
    private int union_discount;
    private int grade;
    private String content;
    private int comment_date;
    private int other_account;
    private int is_pay_desposit;
    private String delivery_number;
    private String logistics_name;
    private long payed_time;
    private long start_play;
    private long end_play;
    private int buy_num;

    /**
     * Kept as a raw JsonElement, so Gson accepts an object, an array, a string or null under
     * "address" without a type mismatch. getActulAddress then decides what to make of it.
     */
    private JsonElement address;
    private OrderAddress actulAddress;

    /**
     * Only checks advance_id > 0. isAdvanceSaleOrder additionally needs advanceSale to be
     * non-null.
     */
    public boolean isAdvance() {
        return getAdvance_id() > 0;
    }

    public int getUnion_discount() {
        return union_discount;
    }

    public void setUnion_discount(int union_discount) {
        this.union_discount = union_discount;
    }

    /**
     * A null address returns null. A JSON object is parsed into an OrderAddress. An array, a
     * primitive or a JsonNull fails isJsonObject and also returns null.
     */
    public OrderAddress getActulAddress() {
        if (address == null) {
            return null;
        } else if (address.isJsonObject()) {
            // The element is turned back into a JSON string and parsed again on every call. Each
            // call returns a new OrderAddress, so changes made to a returned object are not kept.
            return GsonUtils.newInstance().parseJson(address.toString(), OrderAddress.class);
        }else {
            return null;
        }
    }

    public void setActulAddress(OrderAddress actulAddress) {
        this.actulAddress = actulAddress;
    }

    public JsonElement getAddress() {
        return address;
    }

    public void setAddress(JsonElement address) {
        this.address = address;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getAddress_id() {
        return address_id;
    }

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }

    public int getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(int coupon_id) {
        this.coupon_id = coupon_id;
    }

    public int getVip_price() {
        return vip_price;
    }

    public void setVip_price(int vip_price) {
        this.vip_price = vip_price;
    }

    public int getCoupon_account() {
        return coupon_account;
    }

    public void setCoupon_account(int coupon_account) {
        this.coupon_account = coupon_account;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getComment_date() {
        return comment_date;
    }

    public void setComment_date(int comment_date) {
        this.comment_date = comment_date;
    }

    public int getOther_account() {
        return other_account;
    }

    public void setOther_account(int other_account) {
        this.other_account = other_account;
    }

    public int getIs_pay_desposit() {
        return is_pay_desposit;
    }

    public void setIs_pay_desposit(int is_pay_desposit) {
        this.is_pay_desposit = is_pay_desposit;
    }

    public String getDelivery_number() {
        return delivery_number;
    }

    public void setDelivery_number(String delivery_number) {
        this.delivery_number = delivery_number;
    }

    public String getLogistics_name() {
        return logistics_name;
    }

    public void setLogistics_name(String logistics_name) {
        this.logistics_name = logistics_name;
    }

    public long getPayed_time() {
        return payed_time;
    }

    public void setPayed_time(long payed_time) {
        this.payed_time = payed_time;
    }

    public long getStart_play() {
        return start_play;
    }

    public void setStart_play(long start_play) {
        this.start_play = start_play;
    }

    public long getEnd_play() {
        return end_play;
    }

    public void setEnd_play(long end_play) {
        this.end_play = end_play;
    }

    public int getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(int buy_num) {
        this.buy_num = buy_num;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass fields must come first, because the Parcel constructor calls super(in)
        // before reading anything else. The fields below follow in a fixed order: int, int, int,
        // int, int, int, int, String, int, int, int, String, String, long, long, long, int.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.user_id);
        dest.writeInt(this.address_id);
        dest.writeInt(this.coupon_id);
        dest.writeInt(this.vip_price);
        dest.writeInt(this.coupon_account);
        dest.writeInt(this.union_discount);
        dest.writeInt(this.grade);
        dest.writeString(this.content);
        dest.writeInt(this.comment_date);
        dest.writeInt(this.other_account);
        dest.writeInt(this.is_pay_desposit);
        dest.writeString(this.delivery_number);
        dest.writeString(this.logistics_name);
        dest.writeLong(this.payed_time);
        dest.writeLong(this.start_play);
        dest.writeLong(this.end_play);
        dest.writeInt(this.buy_num);
    }

    protected OrderInfoData(Parcel in) {
        // Consumes every OrderData field first, so the reads below start right where the subclass
        // data begins.
        super(in);
        this.user_id = in.readInt();
        this.address_id = in.readInt();
        this.coupon_id = in.readInt();
        this.vip_price = in.readInt();
        this.coupon_account = in.readInt();
        this.union_discount = in.readInt();
        this.grade = in.readInt();
        this.content = in.readString();
        this.comment_date = in.readInt();
        this.other_account = in.readInt();
        this.is_pay_desposit = in.readInt();
        this.delivery_number = in.readString();
        this.logistics_name = in.readString();
        this.payed_time = in.readLong();
        this.start_play = in.readLong();
        this.end_play = in.readLong();
        this.buy_num = in.readInt();
    }
}
