/*
 * Holds one shop listing that Gson fills from JSON and that moves between Android components as a
 * Parcelable. Gson writes the private fields through their @SerializedName keys, some of which
 * accept an alternate key. The getters and setters read and replace single fields. The boolean
 * helpers turn 0/1 int flags and code values into yes/no answers, and getStrikePrice picks one of
 * two price fields. writeToParcel and the Parcel constructor move every field in one fixed order,
 * with the teacher list nested as CommonTeacherBean objects, so the two must always be edited
 * together.
 */
package www.baijiayun.module_common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommonShopItem implements Parcelable {

    public int getAdvanceNum() {
        return this.advanceNum;
    }

    public int getAdvancePrice() {
        return this.advancePrice;
    }

    public String getClassifyName() {
        return this.classifyName;
    }

    public int getCourseBasisId() {
        return this.courseBasisId;
    }

    public int getCourseType() {
        return this.courseType;
    }

    public String getCover() {
        return this.cover;
    }

    public int getCreatedAt() {
        return this.createdAt;
    }

    public long getEndPlay() {
        return this.endPlay;
    }

    public int getGoodType() {
        return this.goodType;
    }

    public int getId() {
        return this.id;
    }

    public int getIsHasAdvance() {
        return this.isHasAdvance;
    }

    public int getIsHasCoupon() {
        return this.isHasCoupon;
    }

    public int getIsHasSpell() {
        return this.isHasSpell;
    }

    public int getIsLiveCourse() {
        return this.isLiveCourse;
    }

    public int getLeftTime() {
        return this.leftTime;
    }

    public int getOffLineTime() {
        return this.offLineTime;
    }

    public int getOriginPrice() {
        return this.originPrice;
    }

    public int getPeriodHas() {
        return this.periodHas;
    }

    public int getPeriodsNum() {
        return this.periodsNum;
    }

    public String getPress() {
        return this.press;
    }

    public int getPrice() {
        return this.price;
    }

    public int getSalesBase() {
        return this.salesBase;
    }

    public int getSalesNum() {
        return this.salesNum;
    }

    public int getShopRelaType() {
        return this.shopRelaType;
    }

    public int getSort() {
        return this.sort;
    }

    public int getSpellPrice() {
        return this.spellPrice;
    }

    public long getStartPlay() {
        return this.startPlay;
    }

    /**
     * Picks the price to show struck through. If either the spell flag or the advance flag is
     * exactly 1, it returns the plain price; otherwise it returns the underlined price. For
     * example, with isHasSpell 1, price 99 and underLinePrice 199 it returns 99; with both flags 0
     * it returns 199. The int result is widened to long.
     */
    public long getStrikePrice() {
        return (hasSpell() || hasAdvance()) ? getPrice() : getUnderLinePrice();
    }

    public List<CommonTeacherBean> getTeacher() {
        return this.teacher;
    }

    public String getTeacherName() {
        return this.teacherName;
    }

    public String getTitle() {
        return this.title;
    }

    public int getType() {
        return this.type;
    }

    public int getUnderLinePrice() {
        return this.underLinePrice;
    }

    /**
     * Only the value 1 counts as true, so a flag of 2 or -1 reads as false here.
     */
    public boolean hasAdvance() {
        return this.isHasAdvance == 1;
    }

    public boolean hasSpell() {
        return this.isHasSpell == 1;
    }

    /**
     * Runs the same test as hasAdvance, so both always agree.
     */
    public boolean isAdance() {
        return this.isHasAdvance == 1;
    }

    /**
     * Checks course type code 0. Because an int field defaults to 0, an item whose JSON had no
     * course_type key also reports true here.
     */
    public boolean isBook() {
        return this.courseType == 0;
    }

    public boolean isHasDiscount() {
        return this.isHasDiscount == 1;
    }

    public boolean isHasSpell() {
        return this.isHasSpell == 1;
    }

    public boolean isHasUnion() {
        return this.isUnionCourse == 1;
    }

    public boolean isLivePlaying() {
        return this.isLiveCourse == 1;
    }

    /**
     * Only states equal to exactly 5 reports sold out. Any other value, including the default 0,
     * reports not sold out.
     */
    public boolean isSoldOut() {
        return this.states == 5;
    }

    /**
     * Checks course type code 9; any other code, including the default 0, gives false.
     */
    public boolean isSystemCourse() {
        return this.courseType == 9;
    }

    public void setAdvanceNum(int advanceNum) {
        this.advanceNum = advanceNum;
    }

    public void setAdvancePrice(int advancePrice) {
        this.advancePrice = advancePrice;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public void setCourseBasisId(int courseBasisId) {
        this.courseBasisId = courseBasisId;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCreatedAt(int createdAt) {
        this.createdAt = createdAt;
    }

    public void setEndPlay(long endPlay) {
        this.endPlay = endPlay;
    }

    public void setGoodType(int goodType) {
        this.goodType = goodType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsHasAdvance(int isHasAdvance) {
        this.isHasAdvance = isHasAdvance;
    }

    public void setIsHasCoupon(int isHasCoupon) {
        this.isHasCoupon = isHasCoupon;
    }

    public void setIsHasSpell(int isHasSpell) {
        this.isHasSpell = isHasSpell;
    }

    public void setIsLiveCourse(int isLiveCourse) {
        this.isLiveCourse = isLiveCourse;
    }

    public void setLeftTime(int leftTime) {
        this.leftTime = leftTime;
    }

    public void setOffLineTime(int offLineTime) {
        this.offLineTime = offLineTime;
    }

    public void setOriginPrice(int originPrice) {
        this.originPrice = originPrice;
    }

    public void setPeriodHas(int periodHas) {
        this.periodHas = periodHas;
    }

    public void setPeriodsNum(int periodsNum) {
        this.periodsNum = periodsNum;
    }

    public void setPress(String press) {
        this.press = press;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setSalesBase(int salesBase) {
        this.salesBase = salesBase;
    }

    public void setSalesNum(int salesNum) {
        this.salesNum = salesNum;
    }

    public void setShopRelaType(int shopRelaType) {
        this.shopRelaType = shopRelaType;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSpellPrice(int spellPrice) {
        this.spellPrice = spellPrice;
    }

    public void setStartPlay(long startPlay) {
        this.startPlay = startPlay;
    }

    public void setTeacher(List<CommonTeacherBean> teacher) {
        this.teacher = teacher;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnderLinePrice(int underLinePrice) {
        this.underLinePrice = underLinePrice;
    }

    /**
     * Gson fills this field from either advance_num or advance_time, so both payload shapes map
     * onto one field.
     */
    @SerializedName(alternate={"advance_time"}, value="advance_num")
    private int advanceNum;
    @SerializedName(value="advance_price")
    private int advancePrice;
    @SerializedName(value="classify_name")
    private String classifyName;
    @SerializedName(value="course_basis_id")
    private int courseBasisId;
    @SerializedName(value="course_type")
    private int courseType;
    /**
     * Gson fills the cover from either course_cover or img.
     */
    @SerializedName(alternate={"img"}, value="course_cover")
    private String cover;
    @SerializedName(value="created_at")
    private int createdAt;
    @SerializedName(value="end_play")
    private long endPlay;
    @SerializedName(value="good_type")
    private int goodType;
    /**
     * The field has no annotation, so Gson's default naming uses the field name itself, "id", as
     * the JSON key. The same holds for press, price, sort, type and teacher below.
     */
    private int id;
    @SerializedName(value="is_has_advance")
    private int isHasAdvance;
    @SerializedName(value="is_has_coupon")
    private int isHasCoupon;
    @SerializedName(value="is_has_spell")
    private int isHasSpell;
    @SerializedName(value="left_time")
    private int leftTime;
    @SerializedName(value="origin_price")
    private int originPrice;
    @SerializedName(value="period_has")
    private int periodHas;
    /**
     * Gson accepts both period_num and periods_num for this count.
     */
    @SerializedName(alternate={"periods_num"}, value="period_num")
    private int periodsNum;
    private String press;
    private int price;
    @SerializedName(value="sales_base")
    private int salesBase;
    @SerializedName(value="sales_num")
    private int salesNum;
    @SerializedName(value="shop_rela_type")
    private int shopRelaType;
    private int sort;
    @SerializedName(value="spell_price")
    private int spellPrice;
    @SerializedName(value="start_play")
    private long startPlay;
    /**
     * Public and unannotated, so Gson reads it from the "states" key and other code can assign it
     * directly; isSoldOut depends on it.
     */
    public int states;
    @SerializedName(value="teacher_name")
    private String teacherName;
    private List<CommonTeacherBean> teacher;
    /**
     * Gson fills the title from either title or name.
     */
    @SerializedName(alternate={"name"}, value="title")
    private String title;
    private int type;
    @SerializedName(value="underlined_price")
    private int underLinePrice;

    @SerializedName(value="is_union_course")
    private int isUnionCourse;

    @SerializedName(value="is_live_course")
    private int isLiveCourse;

    @SerializedName(value="off_line_time")
    private int offLineTime;

    /**
     * Public, so it can be read or set without an accessor; isHasDiscount() treats only 1 as true.
     */
    @SerializedName(value="is_has_discount")
    public int isHasDiscount;



    /**
     * Rebuilds an item from a Parcel. It reads values in exactly the order writeToParcel wrote
     * them, with a matching read type for each one. Adding, removing or reordering a field on one
     * side only shifts every later read and fills the fields with wrong values.
     */
    protected CommonShopItem(Parcel in) {
        id = in.readInt();
        type = in.readInt();
        title = in.readString();
        courseBasisId = in.readInt();
        cover = in.readString();
        offLineTime = in.readInt();
        createdAt = in.readInt();
        courseType = in.readInt();
        salesBase = in.readInt();
        goodType = in.readInt();
        teacherName = in.readString();
        sort = in.readInt();
        classifyName = in.readString();
        price = in.readInt();
        periodsNum = in.readInt();
        leftTime = in.readInt();
        salesNum = in.readInt();
        isHasAdvance = in.readInt();
        isHasSpell = in.readInt();
        isHasCoupon = in.readInt();
        // Rebuilds the teacher list through CommonTeacherBean.CREATOR. A list written as null
        // comes back as null rather than empty, following Parcel's typed-list encoding.
        teacher = in.createTypedArrayList(CommonTeacherBean.CREATOR);
        periodHas = in.readInt();
        press = in.readString();
        advanceNum = in.readInt();
        originPrice = in.readInt();
        underLinePrice = in.readInt();
        spellPrice = in.readInt();
        advancePrice = in.readInt();
        shopRelaType = in.readInt();
        // These two values are read as long because they were written with writeLong; reading them
        // as int would misalign every later field.
        startPlay = in.readLong();
        endPlay = in.readLong();
        isHasDiscount = in.readInt();
        isUnionCourse = in.readInt();
        states = in.readInt();
        isLiveCourse = in.readInt();
    }

    /**
     * Android looks up this static CREATOR field to rebuild items from a Parcel. newArray sizes
     * the arrays used for parcelled arrays of this type.
     */
    public static final Creator<CommonShopItem> CREATOR = new Creator<CommonShopItem>() {
        @Override
        public CommonShopItem createFromParcel(Parcel in) {
            return new CommonShopItem(in);
        }

        @Override
        public CommonShopItem[] newArray(int size) {
            return new CommonShopItem[size];
        }
    };

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flattens the item into the Parcel in a fixed order that the Parcel constructor mirrors read
     * for read. The flags argument is not used in the writes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeInt(courseBasisId);
        dest.writeString(cover);
        dest.writeInt(offLineTime);
        dest.writeInt(createdAt);
        dest.writeInt(courseType);
        dest.writeInt(salesBase);
        dest.writeInt(goodType);
        dest.writeString(teacherName);
        dest.writeInt(sort);
        dest.writeString(classifyName);
        dest.writeInt(price);
        dest.writeInt(periodsNum);
        dest.writeInt(leftTime);
        dest.writeInt(salesNum);
        dest.writeInt(isHasAdvance);
        dest.writeInt(isHasSpell);
        dest.writeInt(isHasCoupon);
        dest.writeTypedList(teacher);
        dest.writeInt(periodHas);
        dest.writeString(press);
        dest.writeInt(advanceNum);
        dest.writeInt(originPrice);
        dest.writeInt(underLinePrice);
        dest.writeInt(spellPrice);
        dest.writeInt(advancePrice);
        dest.writeInt(shopRelaType);
        dest.writeLong(startPlay);
        dest.writeLong(endPlay);
        dest.writeInt(isHasDiscount);
        dest.writeInt(isUnionCourse);
        dest.writeInt(states);
        dest.writeInt(isLiveCourse);
    }
}
