/*
 * Holds one course detail response: a CourseInfoBean with the core course fields, several lists
 * (list, datum, teachers, recommend, couponList, course, labelList, banner), and the union,
 * discount and group-buy objects. As a SaleConfig it answers price, VIP, purchase and discount
 * queries, mostly by delegating to info. Those queries dereference info without a check, so info
 * must be set before any of them is called or they throw NullPointerException. SerializedName
 * annotations map JSON keys such as union_list onto camelCase fields when Gson builds the bean.
 * The bean and its nested TeachersBean, RecommendBean and ListBean are Parcelable, and each
 * writeToParcel must write in the same order its Parcel constructor reads.
 */
package com.baijiayun.weilin.module_course.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.baijiayun.basic.bean.CouponBean;
import com.google.gson.annotations.SerializedName;

import java.util.Iterator;
import java.util.List;

import www.baijiayun.module_common.bean.BannerBean;
import www.baijiayun.module_common.bean.CourseItem;
import www.baijiayun.module_common.bean.CourseLabelBean;
import www.baijiayun.module_common.bean.DiscountInfo;
import www.baijiayun.module_common.bean.SaleConfig;
import www.baijiayun.module_common.bean.UnionBean;
import www.baijiayun.module_common.sales.groupbuy.bean.GroupBuyBean;

public class CourseDetailBean implements Parcelable, SaleConfig {

    private List<DatumBean> datum;

    /**
     * Filled from the union_list key by Gson. writeToParcel does not write this field, so a copy
     * rebuilt from a parcel has it null.
     */
    @SerializedName("union_list")
    private UnionBean unionBean;
    @SerializedName("discount_info")
    private DiscountInfo discountInfo;

    /**
     * getSalePrice reads the spell price from this object whenever info reports a spell, so it
     * must be non-null in that case.
     */
    private GroupBuyBean spellGroup;

    private List<RecommendBean> recommend;
    private List<CouponBean> couponList;
    /**
     * Backs getCourseId, getPrice, getVipPrice, getDiscount, isSetVip, isBuy, isVip, isHasUnion,
     * getStrikePrice and getSalePrice, none of which check it for null.
     */
    private CourseInfoBean info;

    @SerializedName("label_course")
    private List<CourseLabelBean> labelList;

    private List<ListBean> list;
    private List<TeachersBean> teachers;
    private List<CourseItem> course;
    private List<BannerBean> banner;

    public CourseDetailBean() {
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    // Removes new-user coupons from the list before returning it.
    @Override
    public List<CouponBean> getCouponList() {
        // The filter works in place on the stored list, so later calls, any holder of the same
        // list and writeToParcel all see the shortened list. A null list comes back as null and an
        // empty list as is. The list must support Iterator.remove. Example: [A(new-user), B,
        // C(new-user)] becomes [B].
        if (couponList != null && couponList.size() > 0) {
            Iterator<CouponBean> iterator = couponList.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().isForNewUser()) {
                    // Removing through the iterator rather than the list keeps the loop free of
                    // ConcurrentModificationException.
                    iterator.remove();
                }
            }
        }
        return couponList;
    }

    public List<CourseItem> getCourse() {
        return course;
    }

    @Override
    public int getCourseId() {
        return info.getId();
    }

    public List<DatumBean> getDatum() {
        return datum;
    }

    public CourseInfoBean getInfo() {
        return info;
    }

    public List<CourseLabelBean> getLabelList() {
        return labelList;
    }

    public List<ListBean> getList() {
        return list;
    }

    public List<RecommendBean> getRecommend() {
        return recommend;
    }

    @Override
    public int getPrice() {
        return info.getPrice();
    }

    @Override
    public int getVipPrice() {
        return info.getVip_price();
    }

    @Override
    public UnionBean getUnionBean() {
        return unionBean;
    }

    @Override
    public DiscountInfo getDiscountInfo() {
        return discountInfo;
    }

    @Override
    public String getDiscount() {
        // Returns the discount text only when info marks the course as discounted, and
        // discountInfo must then be non-null. Otherwise it returns null whatever discountInfo
        // holds.
        return info.isDiscount() ? discountInfo.getDiscountInfo() : null;
    }

    @Override
    public GroupBuyBean getSpellGroup() {
        return spellGroup;
    }

    public List<TeachersBean> getTeachers() {
        return teachers;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public void setCouponList(List<CouponBean> couponList) {
        this.couponList = couponList;
    }

    public void setCourse(List<CourseItem> course) {
        this.course = course;
    }

    public void setDatum(List<DatumBean> datum) {
        this.datum = datum;
    }

    public void setUnionBean(UnionBean unionBean) {
        this.unionBean = unionBean;
    }

    public void setDiscountInfo(DiscountInfo discountInfo) {
        this.discountInfo = discountInfo;
    }

    public void setLabelList(List<CourseLabelBean> labelList) {
        this.labelList = labelList;
    }

    public void setInfo(CourseInfoBean info) {
        this.info = info;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setRecommend(List<RecommendBean> recommend) {
        this.recommend = recommend;
    }

    public void setTeachers(List<TeachersBean> teachers) {
        this.teachers = teachers;
    }

    @Override
    public int isSetVip() {
        // Passes the raw int flag through unchanged; unlike isBuy, it does not turn the flag into
        // a boolean.
        return info.getIs_setvip();
    }

    @Override
    public boolean isBuy() {
        // Only the value 1 counts as bought; 0 or any other value gives false.
        return info.getIs_buy() == 1;
    }

    @Override
    public boolean isVip() {
        return info.isVip();
    }

    @Override
    public boolean isHasUnion() {
        return info.isUnion();
    }

    public long getStrikePrice() {
        return info.getStrikePrice();
    }

    /**
     * Picks one price by priority: the group-buy spell price if info has a spell, else the
     * advance-sale price if info has an advance sale, else the regular int price widened to long.
     * Example: with both a spell and an advance sale, the spell price is returned and the advance
     * price is never read.
     */
    public long getSalePrice() {
        if (info.hasSpell()) {
            return getSpellGroup().getSpell_price();
        } else if (info.hasAdvance()) {
            return info.getAdvanceSale().getAdvanceSalePrice();
        }
        return info.getPrice();
    }

    public void setSpellGroup(GroupBuyBean spellGroup) {
        this.spellGroup = spellGroup;
    }

    public static final int COURSE_FREE = 1;

    /**
     * One teacher entry. Its parcel carries teacher_id, teacher_name and teacher_info in that
     * order. avatar is not written, so a copy rebuilt from a parcel has a null avatar.
     */
    public static class TeachersBean implements Parcelable {

        private String avatar;
        private int teacher_id;
        private String teacher_name;
        private String teacher_info;

        public TeachersBean() {
        }

        public int getTeacher_id() {
            return teacher_id;
        }

        public String getTeacher_name() {
            return teacher_name;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must match TeachersBean(Parcel) step for step: the int id first, then the two
            // strings.
            dest.writeInt(this.teacher_id);
            dest.writeString(this.teacher_name);
            dest.writeString(this.teacher_info);
        }

        protected TeachersBean(Parcel in) {
            this.teacher_id = in.readInt();
            this.teacher_name = in.readString();
            this.teacher_info = in.readString();
        }

        /**
         * Android looks up this static field by name to rebuild TeachersBean instances and arrays
         * from a parcel.
         */
        public static final Creator<TeachersBean> CREATOR = new Creator<TeachersBean>() {
            @Override
            public TeachersBean createFromParcel(Parcel source) {
                return new TeachersBean(source);
            }

            @Override
            public TeachersBean[] newArray(int size) {
                return new TeachersBean[size];
            }
        };
    }

    /**
     * A recommended course summary. All six of its fields go through the parcel.
     */
    public static class RecommendBean implements Parcelable {

        private int id;

        private String course_cover;
        private String title;

        private int sales_num;
        private int browse_num;
        private int price;


        public RecommendBean() {
        }

        public int getBrowse_num() {
            return browse_num;
        }

        public String getCourse_cover() {
            return course_cover;
        }

        public int getId() {
            return id;
        }


        public int getPrice() {
            return price;
        }

        public int getSales_num() {
            return sales_num;
        }

        public String getTitle() {
            return title;
        }


        public void setBrowse_num(int browse_num) {
            this.browse_num = browse_num;
        }

        public void setCourse_cover(String course_cover) {
            this.course_cover = course_cover;
        }

        public void setId(int id) {
            this.id = id;
        }


        public void setPrice(int price) {
            this.price = price;
        }

        public void setSales_num(int sales_num) {
            this.sales_num = sales_num;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes in the order id, title, cover, price, sales, browse, which is the order
            // RecommendBean(Parcel) reads. Swapping two ints here would not fail; it would
            // silently exchange their values on the other side.
            dest.writeInt(this.id);
            dest.writeString(this.title);
            dest.writeString(this.course_cover);
            dest.writeInt(this.price);
            dest.writeInt(this.sales_num);
            dest.writeInt(this.browse_num);
        }

        protected RecommendBean(Parcel in) {
            this.id = in.readInt();
            this.title = in.readString();
            this.course_cover = in.readString();
            this.price = in.readInt();
            this.sales_num = in.readInt();
            this.browse_num = in.readInt();
        }

        public static final Creator<RecommendBean> CREATOR = new Creator<RecommendBean>() {
            @Override
            public RecommendBean createFromParcel(Parcel source) {
                return new RecommendBean(source);
            }

            @Override
            public RecommendBean[] newArray(int size) {
                return new RecommendBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match CourseDetailBean(Parcel) step for step: info, the eight typed lists, then
        // spellGroup and discountInfo. writeTypedList accepts a null list, and
        // createTypedArrayList then reads it back as null.
        dest.writeParcelable(this.info, flags);
        dest.writeTypedList(this.list);
        dest.writeTypedList(this.datum);
        dest.writeTypedList(this.teachers);
        dest.writeTypedList(this.recommend);
        // Because getCouponList filters in place, this writes whatever remains after any earlier
        // getCouponList call.
        dest.writeTypedList(this.couponList);
        dest.writeTypedList(this.course);
        dest.writeTypedList(this.labelList);
        dest.writeTypedList(this.banner);
        dest.writeParcelable(this.spellGroup, flags);
        dest.writeParcelable(this.discountInfo, flags);
    }

    protected CourseDetailBean(Parcel in) {
        // Each CREATOR or class loader here must match the type written at the same position in
        // writeToParcel. A mismatch misreads every field that follows it.
        this.info = in.readParcelable(CourseInfoBean.class.getClassLoader());
        this.list = in.createTypedArrayList(ListBean.CREATOR);
        this.datum = in.createTypedArrayList(DatumBean.CREATOR);
        this.teachers = in.createTypedArrayList(TeachersBean.CREATOR);
        this.recommend = in.createTypedArrayList(RecommendBean.CREATOR);
        this.couponList = in.createTypedArrayList(CouponBean.CREATOR);

        this.course = in.createTypedArrayList(CourseItem.CREATOR);
        this.labelList = in.createTypedArrayList(CourseLabelBean.CREATOR);
        this.banner = in.createTypedArrayList(BannerBean.CREATOR);
        this.spellGroup = in.readParcelable(GroupBuyBean.class.getClassLoader());
        this.discountInfo = in.readParcelable(DiscountInfo.class.getClassLoader());
    }

    /**
     * Android uses this static field to rebuild a CourseDetailBean from the parcel written by
     * writeToParcel.
     */
    public static final Creator<CourseDetailBean> CREATOR = new Creator<CourseDetailBean>() {
        @Override
        public CourseDetailBean createFromParcel(Parcel source) {
            return new CourseDetailBean(source);
        }

        @Override
        public CourseDetailBean[] newArray(int size) {
            return new CourseDetailBean[size];
        }
    };

    /**
     * One entry of the list field, holding child CoursePeriodsItem entries. Gson maps child_title,
     * advance_time, course_periods_type, total_start_play and total_end_play onto the camelCase
     * fields below.
     */
    public static class ListBean implements Parcelable {

        private int id;
        private String title;
        @SerializedName("child_title")
        private String childTitle;
        @SerializedName("advance_time")
        private int advanceTime;
        @SerializedName("course_periods_type")
        private Object coursePeriodsType;
        @SerializedName("total_start_play")
        private String totalStartPlay;
        @SerializedName("total_end_play")
        private String totalEndPlay;
        private int is_last_watch;
        private int sort;
        private int course_type;

        private int viewType;
        private List<CoursePeriodsItem> child;

        public ListBean() {
        }

        public int getAdvanceTime() {
            return advanceTime;
        }

        public List<CoursePeriodsItem> getChild() {
            return child;
        }

        public String getChildTitle() {
            return childTitle;
        }

        public Object getCoursePeriodsType() {
            return coursePeriodsType;
        }

        public int getCourse_type() {
            return course_type;
        }

        public int getId() {
            return id;
        }

        public int getIs_last_watch() {
            return is_last_watch;
        }

        public int getSort() {
            return sort;
        }

        public String getTitle() {
            return title;
        }

        public String getTotalEndPlay() {
            return totalEndPlay;
        }

        public String getTotalStartPlay() {
            return totalStartPlay;
        }

        public int getViewType() {
            return viewType;
        }

        public boolean isLastWatch() {
            // Only 1 means last watched; getIs_last_watch still exposes the raw int.
            return is_last_watch == 1;
        }

        public void setAdvanceTime(int advanceTime) {
            this.advanceTime = advanceTime;
        }

        public void setChild(List<CoursePeriodsItem> child) {
            this.child = child;
        }

        public void setChildTitle(String childTitle) {
            this.childTitle = childTitle;
        }

        public void setCoursePeriodsType(Object coursePeriodsType) {
            this.coursePeriodsType = coursePeriodsType;
        }

        public void setCourse_type(int course_type) {
            this.course_type = course_type;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_last_watch(int is_last_watch) {
            this.is_last_watch = is_last_watch;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTotalEndPlay(String totalEndPlay) {
            this.totalEndPlay = totalEndPlay;
        }

        public void setTotalStartPlay(String totalStartPlay) {
            this.totalStartPlay = totalStartPlay;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

        @Override
        public int describeContents() {
            return 0;
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes only id, title, childTitle, course_type, viewType and child, in the order
            // ListBean(Parcel) reads them. After a parcel round trip, advanceTime, the two play
            // strings, coursePeriodsType, is_last_watch and sort hold their default values.
            dest.writeInt(this.id);
            dest.writeString(this.title);
            dest.writeString(this.childTitle);
            dest.writeInt(this.course_type);
            dest.writeInt(this.viewType);
            dest.writeTypedList(this.child);
        }

        protected ListBean(Parcel in) {
            this.id = in.readInt();
            this.title = in.readString();
            this.childTitle = in.readString();
            this.course_type = in.readInt();
            this.viewType = in.readInt();
            this.child = in.createTypedArrayList(CoursePeriodsItem.CREATOR);
        }

        /**
         * Android uses this static field to rebuild ListBean entries, including those nested in
         * CourseDetailBean's list.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel source) {
                return new ListBean(source);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };
    }

}
