/*
 * Holds one cart line for checkout: product identity, quantity, price, the coupon choices and any
 * discount attached to it, and the buyer's remark. Gson fills it from JSON using the
 * @SerializedName keys. The Parcelable methods let it pass between Android components, and the
 * constructor and writeToParcel must keep the same thirteen-field order. hasDiscount and
 * needAddress derive checkout decisions from the raw fields.
 */
package com.baijiayun.weilin.module_order.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CartOrderShop implements Parcelable {
    private int id;
    @SerializedName("user_id")
    private int userId;
    @SerializedName("shop_id")
    private int shopId;
    private int type;
    private int num;
    @SerializedName("created_at")
    private int createdAt;
    private int price;
    private String img;
    private String name;
    /**
     * Filled only if the JSON has a coupon key or a caller uses setCoupon; it is parcelled as a
     * nested Parcelable, so a null here comes back as null after a round trip.
     */
    private CouponInfoBean coupon;
    //商品可使用优惠信息
    @SerializedName("discount_info")
    private DiscountInfoWrapper discountInfo;

    //已使用优惠信息，若该值>0 则使用了 discountInfo 里面的优惠
    @SerializedName("discount_id")
    private int discountId;

    //备注
    private String remark;

    /**
     * Reads fields in exactly the order writeToParcel writes them, and nested objects use their
     * own class loaders so their CREATORs can be found. Any new field must be added at the same
     * position in both methods.
     */
    protected CartOrderShop(Parcel in) {
        id = in.readInt();
        userId = in.readInt();
        shopId = in.readInt();
        type = in.readInt();
        num = in.readInt();
        createdAt = in.readInt();
        price = in.readInt();
        img = in.readString();
        name = in.readString();
        coupon = in.readParcelable(CouponInfoBean.class.getClassLoader());
        discountInfo = in.readParcelable(DiscountInfoWrapper.class.getClassLoader());
        discountId = in.readInt();
        remark = in.readString();
    }

    public CouponInfoBean getCoupon() {
        return coupon;
    }

    public int getCreatedAt() {
        return createdAt;
    }

    public DiscountInfoWrapper getDiscountInfo() {
        return discountInfo;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public int getPrice() {
        return price;
    }

    public String getRemark() {
        return remark;
    }

    public int getShopId() {
        return shopId;
    }

    public int getType() {
        return type;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * Both checks are needed. A discountId of 5 with a null discountInfo gives false, and a
     * non-null discountInfo with a discountId of 0 also gives false, because 0 means no discount
     * was applied.
     */
    public boolean hasDiscount() {
        return discountId > 0 && discountInfo != null;
    }

    /**
     * Only type 1 counts as a course. Any other value, such as 2, makes isCourse false and
     * needAddress true.
     */
    public boolean isCourse() {
        return type == 1;
    }

    public boolean needAddress() {
        return !isCourse();
    }

    public void setCoupon(CouponInfoBean coupon) {
        this.coupon = coupon;
    }

    public void setCreatedAt(int createdAt) {
        this.createdAt = createdAt;
    }

    public void setDiscountInfo(DiscountInfoWrapper discountInfo) {
        this.discountInfo = discountInfo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags are passed on to the nested Parcelables so they are written in the same mode as
     * this object.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(userId);
        dest.writeInt(shopId);
        dest.writeInt(type);
        dest.writeInt(num);
        dest.writeInt(createdAt);
        dest.writeInt(price);
        dest.writeString(img);
        dest.writeString(name);
        dest.writeParcelable(coupon, flags);
        dest.writeParcelable(discountInfo, flags);
        dest.writeInt(discountId);
        dest.writeString(remark);
    }

    /**
     * Rebuilds instances through the protected Parcel constructor, which code outside this package
     * and its subclasses can reach only through this CREATOR.
     */
    public static final Creator<CartOrderShop> CREATOR = new Creator<CartOrderShop>() {
        @Override
        public CartOrderShop createFromParcel(Parcel in) {
            return new CartOrderShop(in);
        }

        @Override
        public CartOrderShop[] newArray(int size) {
            return new CartOrderShop[size];
        }
    };
}
