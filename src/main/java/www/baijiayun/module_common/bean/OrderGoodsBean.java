/*
 * Describes one goods line of an order: ids for the goods, coupon, discount and a union, plus a
 * type, a quantity and a remark. The field names match the snake_case JSON keys directly, so Gson
 * needs no @SerializedName here. Parcelable support copies all eight fields in one fixed order.
 */
package www.baijiayun.module_common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @classAction：订单商品bean
 */
public class OrderGoodsBean implements Parcelable {

    private int goods_id;
    private int type;
    /**
     * The quantity is stored as given; nothing here rejects zero or negative values.
     */
    private int num;
    private int id;
    private String remark;
    private int union_id;
    /**
     * An int id where 0 is both the default and the value Gson leaves when the key is absent;
     * discount_id and union_id work the same way.
     */
    private int coupon_id;
    private int discount_id;

    public OrderGoodsBean() {
    }

    public int getCoupon_id() {
        return coupon_id;
    }

    public int getDiscount_id() {
        return discount_id;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public int getId() {
        return id;
    }

    public int getNum() {
        return num;
    }

    public String getRemark() {
        return remark;
    }

    public int getType() {
        return type;
    }

    public int getUnion_id() {
        return union_id;
    }

    public void setCoupon_id(int coupon_id) {
        this.coupon_id = coupon_id;
    }

    public void setDiscount_id(int discount_id) {
        this.discount_id = discount_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnion_id(int union_id) {
        this.union_id = union_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.goods_id);
        dest.writeInt(this.type);
        dest.writeInt(this.num);
        dest.writeInt(this.id);
        // remark is the only String; writeString accepts null, and the Parcel constructor then
        // reads it back as null.
        dest.writeString(this.remark);
        dest.writeInt(this.union_id);
        dest.writeInt(this.coupon_id);
        dest.writeInt(this.discount_id);
    }

    /**
     * Reads in the order writeToParcel writes, with ints around the remark string at position
     * five; moving one read without its matching write shifts every later field.
     */
    protected OrderGoodsBean(Parcel in) {
        this.goods_id = in.readInt();
        this.type = in.readInt();
        this.num = in.readInt();
        this.id = in.readInt();
        this.remark = in.readString();
        this.union_id = in.readInt();
        this.coupon_id = in.readInt();
        this.discount_id = in.readInt();
    }

    public static final Creator<OrderGoodsBean> CREATOR = new Creator<OrderGoodsBean>() {
        @Override
        public OrderGoodsBean createFromParcel(Parcel source) {
            return new OrderGoodsBean(source);
        }

        @Override
        public OrderGoodsBean[] newArray(int size) {
            return new OrderGoodsBean[size];
        }
    };
}
