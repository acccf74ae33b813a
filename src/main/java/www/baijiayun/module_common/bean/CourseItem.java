/*
 * Holds one course entry that Gson fills from JSON and Android carries across components as a
 * Parcelable. Alongside the plain fields it keeps a nested teacher list of TeacherItem and an
 * optional AdvanceSaleBean. writeToParcel and the Parcel constructor move every field in one
 * shared order, so both must change together. The nested TeacherItem implements the same teacher
 * interface as CommonTeacherBean and writes its four values in the same order.
 */
package www.baijiayun.module_common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import www.baijiayun.module_common.sales.advancesale.AdvanceSaleBean;

public class CourseItem implements Parcelable {


    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    private int id;
    private String title;
    private String subtitle;
    @SerializedName("course_type")
    private int courseType;
    @SerializedName("course_cover")
    private String courseCover;
    @SerializedName("classify_id")
    private int classifyId;
    private int price;

    @SerializedName("vip_price")
    private int vipPrice;
    @SerializedName("off_line_time")
    private int offLineTime;
    /**
     * No annotation, so Gson uses the "states" key; it reaches callers only through getStates and
     * setStates.
     */
    private int states;
    /**
     * These counts and the creation time are kept as Strings, unlike the int counts in
     * CommonShopItem, so callers must parse them to do arithmetic.
     */
    @SerializedName("browse_num")
    private String browseNum;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("store_num")
    private String storeNum;
    @SerializedName("sales_num")
    private String salesNum;
    @SerializedName(value = "classify_title")
    private String classifyTitle;
    private List<TeacherItem> teacher;
    @SerializedName("is_has_coupon")
    private int isHasCoupon;
    @SerializedName("is_has_spell")
    private int isHasSpell;

    /**
     * No annotation, so Gson maps the "from" key. The FROM_TYPE constants below hold the values 1
     * and 2.
     */
    private int from;
    @SerializedName("period_has")
    private int periodHas;
    /**
     * Gson fills this from either period_num or periods_num.
     */
    @SerializedName(value = "period_num", alternate = "periods_num")
    private int periodNum;

    /**
     * The start and end play times are Strings here, while the min and max bounds below are longs.
     */
    @SerializedName(value = "start_play")
    private String startPlay;
    @SerializedName(value = "end_play")
    private String endPlay;
    @SerializedName(value = "min_start_play")
    private long minStartPlay;
    @SerializedName(value = "max_end_play")
    private long maxEndPlay;

    @SerializedName("origin_price")
    private int originPrice;
    @SerializedName("spell_price")
    private int spellPrice;
    @SerializedName("is_has_advance")
    private int isHasAdvance;

    @SerializedName("is_live_course")
    private int isLiveCourse;

    /**
     * Both fields lack annotations, so Gson looks for the camelCase keys classifyDesc and
     * advanceSale.
     */
    private String classifyDesc;
    private AdvanceSaleBean advanceSale;

    /**
     * Empty constructor for Gson and for callers that build an item through the setters.
     */
    public CourseItem() {
    }

    public AdvanceSaleBean getAdvanceSale() {
        return advanceSale;
    }

    public String getBrowseNum() {
        return browseNum;
    }

    public String getClassifyDesc() {
        return classifyDesc;
    }

    public int getClassifyId() {
        return classifyId;
    }

    public String getClassifyTitle() {
        return classifyTitle;
    }

    public String getCourseCover() {
        return courseCover;
    }

    public int getCourseType() {
        return courseType;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getEndPlay() {
        return endPlay;
    }

    public int getFrom() {
        return from;
    }

    public int getId() {
        return id;
    }

    public int getIsHasAdvance() {
        return isHasAdvance;
    }

    public int getIsHasCoupon() {
        return isHasCoupon;
    }

    public int getIsHasSpell() {
        return isHasSpell;
    }

    public int getIsLiveCourse() {
        return isLiveCourse;
    }

    public long getMaxEndPlay() {
        return maxEndPlay;
    }

    public long getMinStartPlay() {
        return minStartPlay;
    }

    public int getOffLineTime() {
        return offLineTime;
    }

    public int getOriginPrice() {
        return originPrice;
    }

    public int getPeriodHas() {
        return periodHas;
    }

    public int getPeriodNum() {
        return periodNum;
    }

    public int getPrice() {
        return price;
    }

    public String getSalesNum() {
        return salesNum;
    }

    public int getSpellPrice() {
        return spellPrice;
    }

    public String getStartPlay() {
        return startPlay;
    }

    public int getStates() {
        return states;
    }

    public String getStoreNum() {
        return storeNum;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public List<TeacherItem> getTeacher() {
        return teacher;
    }

    public String getTitle() {
        return title;
    }

    public int getVipPrice() {
        return vipPrice;
    }

    /**
     * Only a flag of exactly 1 counts as true.
     */
    public boolean hasAdvance() {
        return isHasAdvance == 1;
    }

    public boolean hasSpell() {
        return isHasSpell == 1;
    }

    /**
     * Runs the same test as hasAdvance.
     */
    public boolean isAdance() {
        return isHasAdvance == 1;
    }

    /**
     * True only when isLiveCourse is exactly 1.
     */
    public boolean isLivePlaying() {
        return isLiveCourse == 1;
    }

    public void setAdvanceSale(AdvanceSaleBean advanceSale) {
        this.advanceSale = advanceSale;
    }

    public void setBrowseNum(String browseNum) {
        this.browseNum = browseNum;
    }

    public void setClassifyDesc(String classifyDesc) {
        this.classifyDesc = classifyDesc;
    }

    public void setClassifyId(int classifyId) {
        this.classifyId = classifyId;
    }

    public void setClassifyTitle(String classifyTitle) {
        this.classifyTitle = classifyTitle;
    }

    public void setCourseCover(String courseCover) {
        this.courseCover = courseCover;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setEndPlay(String endPlay) {
        this.endPlay = endPlay;
    }

    public void setFrom(int from) {
        this.from = from;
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

    public void setMaxEndPlay(long maxEndPlay) {
        this.maxEndPlay = maxEndPlay;
    }

    public void setMinStartPlay(long minStartPlay) {
        this.minStartPlay = minStartPlay;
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

    public void setPeriodNum(int periodNum) {
        this.periodNum = periodNum;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setSalesNum(String salesNum) {
        this.salesNum = salesNum;
    }

    public void setSpellPrice(int spellPrice) {
        this.spellPrice = spellPrice;
    }

    public void setStartPlay(String startPlay) {
        this.startPlay = startPlay;
    }

    public void setStates(int states) {
        this.states = states;
    }

    public void setStoreNum(String storeNum) {
        this.storeNum = storeNum;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTeacher(List<TeacherItem> teacher) {
        this.teacher = teacher;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVipPrice(int vipPrice) {
        this.vipPrice = vipPrice;
    }

    /**
     * Writes each field in a fixed order that the Parcel constructor reads back one for one. The
     * flags are passed on to the nested AdvanceSaleBean.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeInt(this.courseType);
        dest.writeString(this.courseCover);
        dest.writeInt(this.classifyId);
        dest.writeInt(this.price);
        dest.writeInt(this.vipPrice);
        dest.writeInt(this.states);
        dest.writeString(this.browseNum);
        dest.writeString(this.createdAt);
        dest.writeString(this.storeNum);
        dest.writeString(this.salesNum);
        dest.writeString(this.classifyTitle);
        // Writes the teacher list as a typed list. A null list is recorded as null, and the
        // constructor restores it as null.
        dest.writeTypedList(this.teacher);
        dest.writeInt(this.isHasCoupon);
        dest.writeInt(this.isHasSpell);
        dest.writeInt(this.from);
        dest.writeString(this.startPlay);
        dest.writeString(this.endPlay);
        dest.writeLong(this.minStartPlay);
        dest.writeLong(this.maxEndPlay);
        dest.writeInt(this.originPrice);
        dest.writeInt(this.spellPrice);
        dest.writeInt(this.isHasAdvance);
        dest.writeString(this.classifyDesc);
        dest.writeInt(this.isLiveCourse);
        dest.writeInt(this.offLineTime);
        dest.writeInt(this.periodHas);
        dest.writeInt(this.periodNum);
        // writeParcelable records the object's class name before its contents, so a null
        // advanceSale is written and read back as null.
        dest.writeParcelable(this.advanceSale, flags);
    }

    /**
     * Rebuilds a course in exactly the order writeToParcel wrote it. The longs and ints must be
     * read with matching types, or every later value is misread.
     */
    protected CourseItem(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.subtitle = in.readString();
        this.courseType = in.readInt();
        this.courseCover = in.readString();
        this.classifyId = in.readInt();
        this.price = in.readInt();
        this.vipPrice = in.readInt();
        this.states = in.readInt();
        this.browseNum = in.readString();
        this.createdAt = in.readString();
        this.storeNum = in.readString();
        this.salesNum = in.readString();
        this.classifyTitle = in.readString();
        // Uses TeacherItem.CREATOR, so list entries come back as TeacherItem objects.
        this.teacher = in.createTypedArrayList(TeacherItem.CREATOR);
        this.isHasCoupon = in.readInt();
        this.isHasSpell = in.readInt();
        this.from = in.readInt();
        this.startPlay = in.readString();
        this.endPlay = in.readString();
        this.minStartPlay = in.readLong();
        this.maxEndPlay = in.readLong();
        this.originPrice = in.readInt();
        this.spellPrice = in.readInt();
        this.isHasAdvance = in.readInt();
        this.classifyDesc = in.readString();
        this.isLiveCourse = in.readInt();
        this.offLineTime = in.readInt();
        this.periodHas = in.readInt();
        this.periodNum = in.readInt();
        // Passes AdvanceSaleBean's class loader so the nested object's class can be found when it
        // is unparcelled.
        this.advanceSale = in.readParcelable(AdvanceSaleBean.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR when it rebuilds CourseItem objects from a Parcel.
     */
    public static final Creator<CourseItem> CREATOR = new Creator<CourseItem>() {
        @Override
        public CourseItem createFromParcel(Parcel source) {
            return new CourseItem(source);
        }

        @Override
        public CourseItem[] newArray(int size) {
            return new CourseItem[size];
        }
    };

    /**
     * Compile-time constants that are inlined into their callers, so changing a value means
     * recompiling the code that uses it.
     */
    public static final int FROM_TYPE_CLASSIFY = 1;
    public static final int FROM_TYPE_COURSE = 2;

    /**
     * Teacher entry nested in CourseItem's teacher list. It offers the same ITheacherInfo getters
     * as CommonTeacherBean and parcels its id, name, avatar and info in the same order.
     */
    public static class TeacherItem implements ITheacherInfo, Parcelable {

        /**
         * The fields use snake_case names so Gson's default naming matches the JSON keys without
         * any annotations.
         */
        private String avatar;
        private int teacher_id;
        private String teacher_info;
        private String teacher_name;

        @Override
        public String getAvatar() {
            return this.avatar;
        }

        @Override
        public int getTeacherId() {
            return this.teacher_id;
        }

        @Override
        public String getTeacherInfo() {
            return this.teacher_info;
        }

        @Override
        public String getTeacherName() {
            return this.teacher_name;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setTeacher_id(int teacher_id) {
            this.teacher_id = teacher_id;
        }

        public void setTeacher_info(String teacher_info) {
            this.teacher_info = teacher_info;
        }

        public void setTeacher_name(String teacher_name) {
            this.teacher_name = teacher_name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the id, name, avatar and info in the order the Parcel constructor reads them.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.teacher_id);
            dest.writeString(this.teacher_name);
            dest.writeString(this.avatar);
            dest.writeString(this.teacher_info);
        }

        /**
         * Reads back the four values in writeToParcel's order; a mismatch swaps the string fields.
         */
        protected TeacherItem(Parcel in) {
            this.teacher_id = in.readInt();
            this.teacher_name = in.readString();
            this.avatar = in.readString();
            this.teacher_info = in.readString();
        }

        /**
         * Used by CourseItem's constructor through createTypedArrayList to rebuild each teacher
         * entry.
         */
        public static final Parcelable.Creator<TeacherItem> CREATOR = new Parcelable.Creator<TeacherItem>() {
            @Override
            public TeacherItem createFromParcel(Parcel source) {
                return new TeacherItem(source);
            }

            @Override
            public TeacherItem[] newArray(int size) {
                return new TeacherItem[size];
            }
        };
    }
}
