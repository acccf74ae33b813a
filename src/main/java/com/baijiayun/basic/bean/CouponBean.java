/*
 * Carries a coupon record that Gson fills from JSON and that moves between Android components as a
 * Parcelable. Gson maps the fields through @SerializedName keys, and several of those keys accept
 * alternate names. writeToParcel and the Parcel constructor copy the same 25 fields in one fixed
 * order. A few predicates turn raw int codes into booleans: disType into course or book coupon,
 * and isCanGet into collected. Identity rests on couponId alone, because equals and hashCode
 * ignore every other field.
 */
package com.baijiayun.basic.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class CouponBean implements Parcelable {
    /**
     * Status codes for the type field. Going by getType's comment, 0, 1 and 2 line up with
     * TYPE_NORMAL, TYPE_USED and TYPE_EXPIRED, while TYPE_ALL's -1 falls outside that set.
     */
    public static final int TYPE_ALL = -1;
    public static final int
            TYPE_NORMAL = 0;
    public static final int
            TYPE_USED = 1;
    //过期
    public static final int TYPE_EXPIRED = 2;

    public static final int VALID_PERIOD = 2;

    /**
     * Codes compared against disType: isCourseCoupon tests 1 and isBookCoupon tests 3. Being
     * private, these values are visible only inside this class.
     */
    private static final int DIS_TYPE_COURSE = 1;
    private static final int DIS_TYPE_BOOK = 3;
    private static final int DIS_TYPE_LIBRARY = 4;

    public static final int
            SCOPE_CLASIIFY = 1;
    public static final int
            SCOPE_ALL = 3;
    public static final int SCOPE_MULTI = 4;
    public static final int SCOPE_SINGLE = 5;

    /**
     * Gson fills couponId from whichever of couponId, id, coupon_id or coupon_user_id the JSON
     * carries, so payloads using different key names can share this class. The value is the
     * coupon's whole identity in equals and hashCode.
     */
    @SerializedName(value = "couponId", alternate = {"id", "coupon_id"
            , "coupon_user_id"})
    private int couponId;
    private int states;
    //优惠券类型
    private int type;
    private String name;
    //课程分类
    private String classfiy_ids;
    private int account;
    //生效类型
    private int valid_type;
    //有效天数
    private int valid_day;
    private int valid_start;
    private int valid_end;
    private int num;
    private int restrict_num;
    private int draw_num;
    private int created_at;
    private int expire_at;
    private int employ_at;
    private int finish_at;
    @SerializedName("dis_type")
    private int disType;
    @SerializedName("scope_type")
    private int scopeType;
    @SerializedName(value = "content_id")
    private int contentId;

    private int lower_price;

    /**
     * Read by isCollected, which treats 0 as collected. Because an int field defaults to 0, JSON
     * without is_can_get also reads as collected.
     */
    @SerializedName("is_can_get")
    private int isCanGet;
    /**
     * isForNewUser is true only for the value 2; 0, 1 or any other code gives false.
     */
    @SerializedName("user_target")
    private int userTarget;
    /**
     * Accepts either is_discount or can_discount from JSON. canUseInDiscount treats any positive
     * value as yes.
     */
    @SerializedName(value = "is_discount", alternate = {"can_discount"})
    private int isDiscount;

    /**
     * The JSON parse sets this flag, and writeToParcel and the Parcel constructor carry it across.
     */
    @SerializedName(value = "can_union")
    private int isUnionDiscount;


    /**
     * Any value above zero counts as allowed, so 1 and 2 both give true. A value of 0, an absent
     * key (which leaves 0) or a negative code gives false.
     */
    public boolean canUseInDiscount() {
        return isDiscount > 0;
    }

    /**
     * Applies the same positive-means-true rule as canUseInDiscount, but to isUnionDiscount.
     */
    public boolean canUseInUnionDiscount() {
        return isUnionDiscount > 0;
    }

    public int getAccount() {
        return account;
    }

    public String getClassfiy_ids() {
        return classfiy_ids;
    }

    public int getContentId() {
        return contentId;
    }

    public int getCouponId() {
        return couponId;
    }

    public int getCreated_at() {
        return created_at;
    }

    public int getDisType() {
        return disType;
    }

    public int getDraw_num() {
        return draw_num;
    }

    public int getEmploy_at() {
        return employ_at;
    }

    public int getExpire_at() {
        return expire_at;
    }

    public int getFinish_at() {
        return finish_at;
    }

    public int getIsCanGet() {
        return isCanGet;
    }

    public int getIsUnionDiscount() {
        return isUnionDiscount;
    }

    public int getLower_price() {
        return lower_price;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public int getRestrict_num() {
        return restrict_num;
    }

    public int getScopeType() {
        return scopeType;
    }

    public int getStates() {
        return states;
    }

    /**
     * @return 优惠券类型  0，可使用的优惠券2，不可使用状态 1 ，已使用状态
     */
    public int getType() {
        return type;
    }

    public int getUserTarget() {
        return userTarget;
    }

    public int getValid_day() {
        return valid_day;
    }

    public int getValid_end() {
        return valid_end;
    }

    public int getValid_start() {
        return valid_start;
    }

    public int getValid_type() {
        return valid_type;
    }

    /**
     * A disType of 3 gives true here, and 1 gives true in isCourseCoupon. Any other code, such as
     * 4, leaves both predicates false.
     */
    public boolean isBookCoupon() {
        return disType == DIS_TYPE_BOOK;
    }

    /**
     * True only when isCanGet is 0, so for example 1 gives false.
     */
    public boolean isCollected() {
        return isCanGet == 0;
    }

    public boolean isCourseCoupon() {
        return disType == DIS_TYPE_COURSE;
    }

    public boolean isForNewUser() {
        return userTarget == 2;
    }

    public void setAccount(int account) {
        this.account = account;
    }

    public void setClassfiy_ids(String classfiy_ids) {
        this.classfiy_ids = classfiy_ids;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public void setCreated_at(int created_at) {
        this.created_at = created_at;
    }

    public void setDisType(int disType) {
        this.disType = disType;
    }

    public void setDraw_num(int draw_num) {
        this.draw_num = draw_num;
    }

    public void setEmploy_at(int employ_at) {
        this.employ_at = employ_at;
    }

    public void setExpire_at(int expire_at) {
        this.expire_at = expire_at;
    }

    public void setFinish_at(int finish_at) {
        this.finish_at = finish_at;
    }

    public void setIsCanGet(int isCanGet) {
        this.isCanGet = isCanGet;
    }

    public void setIsUnionDiscount(int isUnionDiscount) {
        this.isUnionDiscount = isUnionDiscount;
    }

    public void setLower_price(int lower_price) {
        this.lower_price = lower_price;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setRestrict_num(int restrict_num) {
        this.restrict_num = restrict_num;
    }

    public void setScopeType(int scopeType) {
        this.scopeType = scopeType;
    }

    public void setStates(int states) {
        this.states = states;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserTarget(int userTarget) {
        this.userTarget = userTarget;
    }

    public void setValid_day(int valid_day) {
        this.valid_day = valid_day;
    }

    public void setValid_end(int valid_end) {
        this.valid_end = valid_end;
    }

    public void setValid_start(int valid_start) {
        this.valid_start = valid_start;
    }

    public void setValid_type(int valid_type) {
        this.valid_type = valid_type;
    }


    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the Parcel constructor field for field, since Parcel stores bare
     * values with no names. Adding, dropping or reordering one write shifts every value read after
     * it. isUnionDiscount is written last.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.states);
        dest.writeInt(this.couponId);
        // name and classfiy_ids go through writeString, which also carries null. A bean parsed
        // without these keys therefore comes back with nulls after the round trip.
        dest.writeString(this.name);
        dest.writeInt(this.type);
        dest.writeString(this.classfiy_ids);
        dest.writeInt(this.account);
        dest.writeInt(this.valid_type);
        dest.writeInt(this.valid_day);
        dest.writeInt(this.valid_start);
        dest.writeInt(this.valid_end);
        dest.writeInt(this.num);
        dest.writeInt(this.restrict_num);
        dest.writeInt(this.draw_num);
        dest.writeInt(this.finish_at);
        dest.writeInt(this.employ_at);
        dest.writeInt(this.expire_at);
        dest.writeInt(this.created_at);
        dest.writeInt(this.disType);
        dest.writeInt(this.scopeType);
        dest.writeInt(this.contentId);
        dest.writeInt(this.isCanGet);
        dest.writeInt(this.userTarget);
        dest.writeInt(this.isDiscount);
        dest.writeInt(this.lower_price);
        dest.writeInt(this.isUnionDiscount);
    }

    /**
     * Rebuilds a bean by reading the same 25 values in the order writeToParcel wrote them. Reading
     * a string where an int was written, or the reverse, would misalign every later field.
     */
    protected CouponBean(Parcel in) {
        this.states = in.readInt();
        this.couponId = in.readInt();
        this.name = in.readString();
        this.type = in.readInt();
        this.classfiy_ids = in.readString();
        this.account = in.readInt();
        this.valid_type = in.readInt();
        this.valid_day = in.readInt();
        this.valid_start = in.readInt();
        this.valid_end = in.readInt();
        this.num = in.readInt();
        this.restrict_num = in.readInt();
        this.draw_num = in.readInt();
        this.finish_at = in.readInt();
        this.employ_at = in.readInt();
        this.expire_at = in.readInt();
        this.created_at = in.readInt();
        this.disType = in.readInt();
        this.scopeType = in.readInt();
        this.contentId = in.readInt();
        this.isCanGet = in.readInt();
        this.userTarget = in.readInt();
        this.isDiscount = in.readInt();
        this.lower_price = in.readInt();
        this.isUnionDiscount = in.readInt();
    }

    /**
     * Two beans are equal when their couponId values match, whatever their names, states or dates.
     * For instance, two beans both with couponId 7 but states 0 and 1 compare equal. instanceof
     * already yields false for null.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        return obj instanceof CouponBean && obj != null && ((CouponBean) obj).couponId == this.couponId;
    }

    /**
     * Returning couponId keeps hashCode consistent with equals, so a HashSet holds at most one
     * bean per id.
     */
    @Override
    public int hashCode() {
        return couponId;
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild beans from a Parcel.
     * newArray only allocates an empty array of the requested size.
     */
    public static final Creator<CouponBean> CREATOR = new Creator<CouponBean>() {
        @Override
        public CouponBean createFromParcel(Parcel source) {
            return new CouponBean(source);
        }

        @Override
        public CouponBean[] newArray(int size) {
            return new CouponBean[size];
        }
    };
}
