/*
 * Holds one order as Gson reads it from JSON and lets it travel between Android components as a
 * Parcelable. writeToParcel and the protected Parcel constructor handle the same fields in the
 * same order. sonList nests further OrderData objects, parceled as a typed list and rebuilt
 * through CREATOR. The boolean helpers near the end derive order kinds from the raw fields:
 * evaluated, spell, discount, advance sale and course. The advanceSale field can be reached
 * through two getter/setter pairs that share it. OrderInfoData extends this class and adds its own
 * fields after these in the parcel.
 */
package com.baijiayun.weilin.module_order.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import www.baijiayun.module_common.sales.advancesale.AdvanceSaleBean;

public class OrderData implements Parcelable {
    /**
     * Android looks up this public static CREATOR to rebuild an OrderData from a Parcel.
     * createFromParcel hands off to the protected constructor, and that constructor also passes
     * CREATOR to createTypedArrayList to rebuild the nested sonList.
     */
    public static final Creator<OrderData> CREATOR = new Creator<OrderData>() {
        @Override
        public OrderData createFromParcel(Parcel source) {
            return new OrderData(source);
        }

        @Override
        public OrderData[] newArray(int size) {
            return new OrderData[size];
        }
    };
    private int order_id;
    private String order_number;
    private int shop_id;
    private String shop_name;
    private int order_price;
    private int origin_price;
    private int pay_type;
    private int pay_states;
    private int price;
    private int created_at;
    private int shop_type;
    /**
     * Gson fills courseCover from the key "course_cover", or from "img" when a response uses that
     * key instead.
     */
    @SerializedName(value = "course_cover", alternate = {"img"})
    private String courseCover;
    private String remark;
    private int course_type;
    private int is_evaluate;
    private String prompt;
    private int ship_status;
    private OrderSpellInfo spell_info;
    /**
     * JSON key "spell_id". When the key is absent the value stays 0, and isSpellOrder treats that
     * as not a spell order.
     */
    @SerializedName("spell_id")
    private int spellId;
    private int group_id;
    private long off_line_time;
    private long expire_time;
    private int advance_id;
    private int discount_id;
    @SerializedName("union_id")
    private int unionId;
    /**
     * Nested orders of this same type, read from "son_list". A non-empty list makes isDiscount
     * true.
     */
    @SerializedName("son_list")
    private List<OrderData> sonList;

    /**
     * This field has no SerializedName, so Gson matches it by its field name unless the Gson
     * instance is set up with a naming policy.
     */
    private AdvanceSaleBean advanceSale;

    /**
     * This getter/setter pair and getAdvanceSaleBean/setAdvanceSaleBean read and write the same
     * field. A value set through either pair is seen by both.
     */
    public AdvanceSaleBean getAdvanceSale() {
        return advanceSale;
    }

    public void setAdvanceSale(AdvanceSaleBean advanceSale) {
        this.advanceSale = advanceSale;
    }

    public int getAdvance_id() {
        return advance_id;
    }

    public void setAdvance_id(int advance_id) {
        this.advance_id = advance_id;
    }

    public int getSpellId() {
        return spellId;
    }

    public void setSpellId(int spellId) {
        this.spellId = spellId;
    }

    public String getCourseCover() {
        return courseCover;
    }

    public void setCourseCover(String courseCover) {
        this.courseCover = courseCover;
    }

    public int getCourse_type() {
        return course_type;
    }

    public void setCourse_type(int course_type) {
        this.course_type = course_type;
    }

    public OrderSpellInfo getSpell_info() {
        return spell_info;
    }

    public void setSpell_info(OrderSpellInfo spell_info) {
        this.spell_info = spell_info;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public int getIs_evaluate() {
        return is_evaluate;
    }

    public void setIs_evaluate(int is_evaluate) {
        this.is_evaluate = is_evaluate;
    }

    public int getShip_status() {
        return ship_status;
    }

    public void setShip_status(int ship_status) {
        this.ship_status = ship_status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public int getOrigin_price() {
        return origin_price;
    }

    public void setOrigin_price(int origin_price) {
        this.origin_price = origin_price;
    }


    public int getDiscount_id() {
        return discount_id;
    }

    public void setDiscount_id(int discount_id) {
        this.discount_id = discount_id;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public int getShop_id() {
        return shop_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public int getOrder_price() {
        return order_price;
    }

    public void setOrder_price(int order_price) {
        this.order_price = order_price;
    }

    public int getPay_states() {
        return pay_states;
    }

    public void setPay_states(int pay_states) {
        this.pay_states = pay_states;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getCreated_at() {
        return created_at;
    }

    public void setCreated_at(int created_at) {
        this.created_at = created_at;
    }

    public int getShop_type() {
        return shop_type;
    }

    public void setShop_type(int shop_type) {
        this.shop_type = shop_type;
    }

    public long getOff_line_time() {
        return off_line_time;
    }

    public void setOff_line_time(long off_line_time) {
        this.off_line_time = off_line_time;
    }

    public long getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(long expire_time) {
        this.expire_time = expire_time;
    }

    /**
     * Only the value 1 counts. 0, 2 or any other value gives false.
     */
    public boolean isEvaluate() {
        return is_evaluate == 1;
    }

    /**
     * spellId 0, which is also the default when JSON omits the key, and negative values both give
     * false. For example, 17 gives true.
     */
    public boolean isSpellOrder() {
        return spellId > 0;
    }

    /**
     * The no-arg constructor leaves every field at its Java default: 0 for numbers, null for
     * references. Gson uses a no-arg constructor when one exists and then sets the fields.
     */
    public OrderData() {
    }

    public int getUnionId() {
        return unionId;
    }

    public void setUnionId(int unionId) {
        this.unionId = unionId;
    }

    public List<OrderData> getSonList() {
        return sonList;
    }

    public void setSonList(List<OrderData> sonList) {
        this.sonList = sonList;
    }

    /**
     * Both a null list and an empty list give false. A son_list with two entries gives true.
     */
    public boolean isDiscount() {
        return getSonList() != null && !getSonList().isEmpty();
    }

    public AdvanceSaleBean getAdvanceSaleBean() {
        return advanceSale;
    }

    public void setAdvanceSaleBean(AdvanceSaleBean advanceSale) {
        this.advanceSale = advanceSale;
    }

    /**
     * Both conditions must hold. advance_id 5 with advanceSale null gives false, and so does a
     * filled advanceSale with advance_id 0.
     */
    public boolean isAdvanceSaleOrder() {
        return getAdvance_id() > 0 && advanceSale != null;
    }
    /**
     * Only shop_type 1 gives true. The default 0 gives false.
     */
    public boolean isCourse() {
        return getShop_type() == 1;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the wire format. The constructor below must read the same types in
     * the same order, so a new field has to be added at the same position in both places.
     * OrderInfoData calls this method first and appends its own fields afterwards.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.order_id);
        dest.writeString(this.order_number);
        dest.writeInt(this.shop_id);
        dest.writeString(this.shop_name);
        dest.writeInt(this.order_price);
        dest.writeInt(this.origin_price);
        dest.writeInt(this.pay_type);
        dest.writeInt(this.pay_states);
        dest.writeInt(this.price);
        dest.writeInt(this.created_at);
        dest.writeInt(this.shop_type);
        dest.writeString(this.courseCover);
        dest.writeString(this.remark);
        dest.writeInt(this.course_type);
        dest.writeInt(this.is_evaluate);
        dest.writeString(this.prompt);
        dest.writeInt(this.ship_status);
        // writeParcelable records the class name before the contents, or a null marker. A null
        // spell_info therefore comes back as null.
        dest.writeParcelable(this.spell_info, flags);
        dest.writeInt(this.spellId);
        dest.writeInt(this.group_id);
        dest.writeLong(this.off_line_time);
        dest.writeLong(this.expire_time);
        dest.writeInt(this.advance_id);
        dest.writeInt(this.discount_id);
        dest.writeInt(this.unionId);
        // writeTypedList writes the size and then each element. A null list is written as -1,
        // which createTypedArrayList turns back into null.
        dest.writeTypedList(this.sonList);
        dest.writeParcelable(this.advanceSale, flags);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Any mismatch in order or type
     * shifts every later read.
     */
    protected OrderData(Parcel in) {
        this.order_id = in.readInt();
        this.order_number = in.readString();
        this.shop_id = in.readInt();
        this.shop_name = in.readString();
        this.order_price = in.readInt();
        this.origin_price = in.readInt();
        this.pay_type = in.readInt();
        this.pay_states = in.readInt();
        this.price = in.readInt();
        this.created_at = in.readInt();
        this.shop_type = in.readInt();
        this.courseCover = in.readString();
        this.remark = in.readString();
        this.course_type = in.readInt();
        this.is_evaluate = in.readInt();
        this.prompt = in.readString();
        this.ship_status = in.readInt();
        // OrderSpellInfo's class loader resolves the class name that writeParcelable recorded.
        this.spell_info = in.readParcelable(OrderSpellInfo.class.getClassLoader());
        this.spellId = in.readInt();
        this.group_id = in.readInt();
        this.off_line_time = in.readLong();
        this.expire_time = in.readLong();
        this.advance_id = in.readInt();
        this.discount_id = in.readInt();
        this.unionId = in.readInt();
        // Each entry of the nested list is rebuilt with OrderData.CREATOR.
        this.sonList = in.createTypedArrayList(CREATOR);
        this.advanceSale = in.readParcelable(AdvanceSaleBean.class.getClassLoader());
    }
}
