/*
 * Holds one course's detail data, filled from JSON through Gson, and passes it between Android
 * components as a Parcelable. @SerializedName maps several server keys onto differently named
 * fields. Most members read or write one field. A few derive answers from integer flags: they
 * treat exactly 1 as true, except is_discount, where any value above zero counts. getStrikePrice
 * uses hasSpell and hasAdvance to pick which price to show struck through, and getRelativeShop
 * merges the two related-item lists. writeToParcel and the Parcel constructor must use the same
 * field order, value for value.
 */
package com.baijiayun.weilin.module_course.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import www.baijiayun.module_common.bean.CommonShopItem;
import www.baijiayun.module_common.helper.CourseInfo;
import www.baijiayun.module_common.sales.advancesale.AdvanceSaleBean;

/**
 * Besides Parcelable, implements CourseInfo through getCourseCover, getCourseId, getCourseName and
 * getIsBuy, so code typed against that interface can read this bean's cover, its id as text, its
 * title and its purchase state.
 */
public class CourseInfoBean implements Parcelable, CourseInfo {

    private int id;
    private String title;
    private String subtitle;
    private int course_type;
    /**
     * Filled from the JSON key course_cover and returned to CourseInfo callers by getCourseCover.
     */
    @SerializedName("course_cover")
    private String courseCover;
    private String cover_video;
    private int course_classify_id;
    private int price;
    private int vip_price;
    private int states;
    private int browse_num;
    private String created_at;
    private String classify_title;
    private String course_details;
    private String teacher;
    private int chapter_count;
    private int sales_num;
    private int is_free;
    private int is_collect;
    private int is_buy;

    private int goods_type;
    private int chapter_id;
    private int is_playback;
    private String classify_name;
    private int store_num;
    private String start_play;

    private String end_play;
    /**
     * Read from assistant_description and exposed as getDesc. The qq_* and assistant_* keys below
     * map the same way onto shorter field names, so a search for the server key finds only these
     * annotations.
     */
    @SerializedName("assistant_description")
    private String desc;
    @SerializedName("qq_num")
    private String qqNum;
    @SerializedName("qq_android_key")
    private String qqKey;
    @SerializedName("assistant_code")
    private String qrCode;
    @SerializedName("assistant_type")
    private int assisType;
    /**
     * Read from min_start_play and held as a long, unlike the String fields start_play and
     * start_play_date, so the two kinds of play time cannot be used interchangeably.
     */
    @SerializedName("min_start_play")
    private long minStartPlay;
    @SerializedName("max_end_play")
    private long maxEndPlay;
    private String start_play_date;
    private String address;
    private int is_setvip;
    private int need_address;
    private int end_play_date;
    private int origin_price;
    private String appDetailUrl;
    private long off_line_time;
    private int is_has_advance;
    private int is_has_spell;
    private int is_pay_deposit;
    private int shop_rela_type;
    @SerializedName("periods_num")
    private int periodsNum;
    /**
     * isDiscount treats any positive value here as true, so 2 counts as a discount.
     */
    @SerializedName("is_discount")
    private int is_discount;
    @SerializedName("is_has_union")
    private int isHasUnion;
    /**
     * A long, while price is an int; getStrikePrice returns either one as a long.
     */
    private long underlined_price;

    /**
     * May be null when the JSON carries no such object; writeParcelable and readParcelable carry a
     * null through as null.
     */
    private AdvanceSaleBean advanceSale;
    private int is_vip;
    /**
     * Related courses and books. Either list may be null after parsing, and getRelativeShop
     * handles that. A null list stays null through the parcel, because writeTypedList records its
     * absence and createTypedArrayList returns null for it.
     */
    private List<CommonShopItem> course_rela;
    private List<CommonShopItem> book_rela;

    public String getAddress() {
        return address;
    }

    public AdvanceSaleBean getAdvanceSale() {
        return advanceSale;
    }

    public String getAppDetailUrl() {
        return appDetailUrl;
    }

    public int getAssisType() {
        return assisType;
    }

    public int getBrowse_num() {
        return browse_num;
    }

    public int getChapter_count() {
        return chapter_count;
    }

    public int getChapter_id() {
        return chapter_id;
    }

    public String getClassify_name() {
        return classify_name;
    }

    public String getClassify_title() {
        return classify_title;
    }

    @Override
    public String getCourseCover() {
        return courseCover;
    }

    @Override
    public String getCourseId() {
        // Converts the int id to text for the CourseInfo interface: an id of 42 yields "42", and a
        // bean never given an id yields "0".
        return String.valueOf(id);
    }

    @Override
    public String getCourseName() {
        return title;
    }

    public int getCourse_classify_id() {
        return course_classify_id;
    }

    public String getCourse_details() {
        return course_details;
    }

    public List<CommonShopItem> getCourse_rela() {
        return course_rela;
    }

    public int getCourse_type() {
        return course_type;
    }

    public String getCover_video() {
        return cover_video;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getDesc() {
        return desc;
    }

    public String getEnd_play() {
        return end_play;
    }

    public int getEnd_play_date() {
        return end_play_date;
    }

    public int getGoods_type() {
        return goods_type;
    }

    public int getId() {
        return id;
    }

    @Override
    public boolean getIsBuy() {
        // Same test as isBuy: only exactly 1 counts as bought, so 0 and 2 both give false.
        return is_buy == 1;
    }

    public int getIsHasUnion() {
        return isHasUnion;
    }

    public int getIs_buy() {
        return is_buy;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public int getIs_free() {
        return is_free;
    }

    public int getIs_has_advance() {
        return is_has_advance;
    }

    public int getIs_has_spell() {
        return is_has_spell;
    }

    public int getIs_pay_deposit() {
        return is_pay_deposit;
    }

    public int getIs_playback() {
        return is_playback;
    }

    public int getIs_setvip() {
        return is_setvip;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public long getMaxEndPlay() {
        return maxEndPlay;
    }

    public long getMinStartPlay() {
        return minStartPlay;
    }

    public int getNeed_address() {
        return need_address;
    }

    public long getOff_line_time() {
        return off_line_time;
    }

    public int getOrigin_price() {
        return origin_price;
    }

    public int getPeriodsNum() {
        return periodsNum;
    }

    /**
     * Always false, whatever store_num or any other field holds.
     */
    public boolean isSoldOut() {
        return false;
    }

    public int getPrice() {
        return price;
    }

    public String getQqKey() {
        return qqKey;
    }

    public String getQqNum() {
        return qqNum;
    }

    public String getQrCode() {
        return qrCode;
    }

    /**
     * Builds a fresh list with the related courses first, then the related books; for example, 2
     * courses and 3 books give 5 items, with the courses at indexes 0 and 1. A null list adds
     * nothing, so two null lists give an empty list, never null. The returned list is new, but its
     * elements are the bean's own objects, so any change to them also shows through course_rela
     * and book_rela.
     */
    public List<CommonShopItem> getRelativeShop() {
        ArrayList<CommonShopItem> list;
        if (course_rela != null) {
            // Tags each related course with course type 1 before copying. This writes into the
            // stored items themselves, and book items are never tagged. Calling the method again
            // just sets the same value again.
            for (int i = 0; i < course_rela.size(); i++) {
                course_rela.get(i).setCourseType(1);
            }
            list = new ArrayList<CommonShopItem>(course_rela);
        } else {
            list = new ArrayList<CommonShopItem>();

        }
        if (book_rela != null)
            list.addAll(book_rela);
        return list;
    }

    public int getSales_num() {
        return sales_num;
    }

    public int getShop_rela_type() {
        return shop_rela_type;
    }

    public String getStart_play() {
        return start_play;
    }

    public String getStart_play_date() {
        return start_play_date;
    }

    public int getStates() {
        return states;
    }

    public int getStore_num() {
        return store_num;
    }

    /**
     * Returns price whenever spell applies or an advance sale applies to an unbought course;
     * otherwise returns underlined_price. Example with price 99 and underlined_price 199: with
     * is_has_spell 1 the result is 99. With is_has_advance 1 and is_buy 1, hasAdvance is false, so
     * the result is 199. With neither flag set it is also 199.
     */
    public long getStrikePrice() {
        if (hasSpell() || hasAdvance()) return getPrice();
        return getUnderlined_price();
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTeacher() {
        return teacher;
    }

    public String getTitle() {
        return title;
    }

    public long getUnderlined_price() {
        return underlined_price;
    }

    public int getVip_price() {
        return vip_price;
    }

    public boolean hasAdvance() {
        // An advance sale counts only until the course is bought: with is_has_advance 1 and is_buy
        // 1 this returns false.
        return is_has_advance == 1 && !isBuy();
    }

    public boolean hasSpell() {
        return is_has_spell == 1;
    }

    public boolean isBuy() {
        return is_buy == 1;
    }

    public boolean isDiscount() {
        // Unlike the other flags, any positive value counts, so 2 is true here, while is_buy 2
        // makes isBuy false.
        return is_discount > 0;
    }

    public boolean isPayDeposit() {
        return is_pay_deposit == 1;
    }

    public boolean isUnion() {
        return isHasUnion == 1;
    }

    public boolean isVip() {
        return is_vip == 1;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAdvanceSale(AdvanceSaleBean advanceSale) {
        this.advanceSale = advanceSale;
    }

    public void setAppDetailUrl(String appDetailUrl) {
        this.appDetailUrl = appDetailUrl;
    }

    public void setAssisType(int assisType) {
        this.assisType = assisType;
    }

    public void setBrowse_num(int browse_num) {
        this.browse_num = browse_num;
    }

    public void setChapter_count(int chapter_count) {
        this.chapter_count = chapter_count;
    }

    public void setChapter_id(int chapter_id) {
        this.chapter_id = chapter_id;
    }

    public void setClassify_name(String classify_name) {
        this.classify_name = classify_name;
    }

    public void setClassify_title(String classify_title) {
        this.classify_title = classify_title;
    }

    public void setCourseCover(String courseCover) {
        this.courseCover = courseCover;
    }

    public void setCourse_classify_id(int course_classify_id) {
        this.course_classify_id = course_classify_id;
    }

    public void setCourse_details(String course_details) {
        this.course_details = course_details;
    }

    public void setCourse_rela(List<CommonShopItem> course_rela) {
        this.course_rela = course_rela;
    }

    public void setCourse_type(int course_type) {
        this.course_type = course_type;
    }

    public void setCover_video(String cover_video) {
        this.cover_video = cover_video;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setEnd_play(String end_play) {
        this.end_play = end_play;
    }

    public void setEnd_play_date(int end_play_date) {
        this.end_play_date = end_play_date;
    }

    public void setGoods_type(int goods_type) {
        this.goods_type = goods_type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsHasUnion(int isHasUnion) {
        this.isHasUnion = isHasUnion;
    }

    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public void setIs_has_advance(int is_has_advance) {
        this.is_has_advance = is_has_advance;
    }

    public void setIs_has_spell(int is_has_spell) {
        this.is_has_spell = is_has_spell;
    }

    public void setIs_pay_deposit(int is_pay_deposit) {
        this.is_pay_deposit = is_pay_deposit;
    }

    public void setIs_playback(int is_playback) {
        this.is_playback = is_playback;
    }

    public void setIs_setvip(int is_setvip) {
        this.is_setvip = is_setvip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public void setMinStartPlay(long minStartPlay) {
        this.minStartPlay = minStartPlay;
    }

    public void setNeed_address(int need_address) {
        this.need_address = need_address;
    }

    public void setOff_line_time(long off_line_time) {
        this.off_line_time = off_line_time;
    }

    public void setOrigin_price(int origin_price) {
        this.origin_price = origin_price;

    }

    public void setPeriodsNum(int periodsNum) {
        this.periodsNum = periodsNum;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setQqKey(String qqKey) {
        this.qqKey = qqKey;
    }

    public void setQqNum(String qqNum) {
        this.qqNum = qqNum;
    }

    /**
     * The value is stored as qrCode, the field read from the JSON key assistant_code.
     */
    public void setQrCode(String qrCodeUrl) {
        this.qrCode = qrCodeUrl;
    }

    public void setSales_num(int sales_num) {
        this.sales_num = sales_num;
    }

    public void setShop_rela_type(int shop_rela_type) {
        this.shop_rela_type = shop_rela_type;
    }

    public void setStart_play(String start_play) {
        this.start_play = start_play;
    }

    public void setStart_play_date(String start_play_date) {
        this.start_play_date = start_play_date;
    }

    public void setStates(int states) {
        this.states = states;
    }

    public void setStore_num(int store_num) {
        this.store_num = store_num;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnderlined_price(long underlined_price) {
        this.underlined_price = underlined_price;
    }

    public void setVip_price(int vip_price) {
        this.vip_price = vip_price;
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild beans from a Parcel.
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates an array
     * of nulls.
     */
    public static final Creator<CourseInfoBean> CREATOR = new Creator<CourseInfoBean>() {
        @Override
        public CourseInfoBean createFromParcel(Parcel in) {
            return new CourseInfoBean(in);
        }

        @Override
        public CourseInfoBean[] newArray(int size) {
            return new CourseInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors that need special handling.
        return 0;
    }

    /**
     * Writes fields in a fixed order that the Parcel constructor reads back one to one. A Parcel
     * stores no field names, so adding, removing or reordering a write here without the same
     * change there shifts every later value into the wrong field. is_vip is written right after
     * is_buy, not where it is declared.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeInt(this.course_type);
        dest.writeString(this.courseCover);
        dest.writeString(this.cover_video);
        dest.writeInt(this.course_classify_id);
        dest.writeInt(this.price);
        dest.writeInt(this.vip_price);
        dest.writeInt(this.states);
        dest.writeInt(this.browse_num);
        dest.writeString(this.created_at);
        dest.writeString(this.classify_title);
        dest.writeString(this.course_details);
        dest.writeString(this.teacher);
        dest.writeInt(this.chapter_count);
        dest.writeInt(this.sales_num);
        dest.writeInt(this.is_free);
        dest.writeInt(this.is_collect);
        dest.writeInt(this.is_buy);
        dest.writeInt(this.is_vip);
        dest.writeInt(this.goods_type);
        dest.writeInt(this.chapter_id);
        dest.writeInt(this.is_playback);
        dest.writeString(this.classify_name);
        dest.writeInt(this.store_num);
        dest.writeString(this.start_play);
        dest.writeString(this.end_play);
        dest.writeString(this.start_play_date);
        dest.writeString(this.address);
        dest.writeInt(this.is_setvip);
        dest.writeInt(this.need_address);
        dest.writeInt(this.end_play_date);
        dest.writeInt(this.origin_price);
        dest.writeString(this.appDetailUrl);
        dest.writeLong(this.off_line_time);
        dest.writeInt(this.is_has_advance);
        dest.writeInt(this.is_has_spell);
        dest.writeInt(this.is_pay_deposit);
        dest.writeInt(this.shop_rela_type);
        dest.writeInt(this.periodsNum);
        dest.writeInt(this.is_discount);
        dest.writeInt(this.isHasUnion);
        dest.writeLong(this.underlined_price);
        // Passes flags on, so the nested advance-sale object is written with the same options.
        dest.writeParcelable(this.advanceSale, flags);
        // Each list is written through its items' own writeToParcel, so CommonShopItem must stay
        // Parcelable for this and for createTypedArrayList to work.
        dest.writeTypedList(this.course_rela);
        dest.writeTypedList(this.book_rela);
        // The two play-time bounds are written after the lists. New fields should be added
        // after them, and to the constructor in the same place.
        dest.writeLong(this.minStartPlay);
        dest.writeLong(this.maxEndPlay);
        dest.writeString(this.desc);
        dest.writeString(this.qqNum);
        dest.writeString(this.qqKey);
        dest.writeString(this.qrCode);
        dest.writeInt(this.assisType);
    }

    /**
     * No-argument constructor for Gson and for building a bean in code; numbers start at 0 and
     * references at null.
     */
    public CourseInfoBean() {
    }

    /**
     * Reads values back in writeToParcel's order. Reading a long where an int was written, or
     * skipping a read, corrupts every field that follows.
     */
    protected CourseInfoBean(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.subtitle = in.readString();
        this.course_type = in.readInt();
        this.courseCover = in.readString();
        this.cover_video = in.readString();
        this.course_classify_id = in.readInt();
        this.price = in.readInt();
        this.vip_price = in.readInt();
        this.states = in.readInt();
        this.browse_num = in.readInt();
        this.created_at = in.readString();
        this.classify_title = in.readString();
        this.course_details = in.readString();
        this.teacher = in.readString();
        this.chapter_count = in.readInt();
        this.sales_num = in.readInt();
        this.is_free = in.readInt();
        this.is_collect = in.readInt();
        this.is_buy = in.readInt();
        this.is_vip = in.readInt();
        this.goods_type = in.readInt();
        this.chapter_id = in.readInt();
        this.is_playback = in.readInt();
        this.classify_name = in.readString();
        this.store_num = in.readInt();
        this.start_play = in.readString();
        this.end_play = in.readString();
        this.start_play_date = in.readString();
        this.address = in.readString();
        this.is_setvip = in.readInt();
        this.need_address = in.readInt();
        this.end_play_date = in.readInt();
        this.origin_price = in.readInt();
        this.appDetailUrl = in.readString();
        this.off_line_time = in.readLong();
        this.is_has_advance = in.readInt();
        this.is_has_spell = in.readInt();
        this.is_pay_deposit = in.readInt();
        this.shop_rela_type = in.readInt();
        this.periodsNum = in.readInt();
        this.is_discount = in.readInt();
        this.isHasUnion = in.readInt();
        this.underlined_price = in.readLong();
        // Uses AdvanceSaleBean's class loader so the nested object's class can be found when the
        // bean is rebuilt.
        this.advanceSale = in.readParcelable(AdvanceSaleBean.class.getClassLoader());
        this.course_rela = in.createTypedArrayList(CommonShopItem.CREATOR);
        this.book_rela = in.createTypedArrayList(CommonShopItem.CREATOR);
        // read in the same order writeToParcel writes them
        this.minStartPlay = in.readLong();
        this.maxEndPlay = in.readLong();
        this.desc = in.readString();
        this.qqNum = in.readString();
        this.qqKey = in.readString();
        this.qrCode = in.readString();
        this.assisType = in.readInt();
    }
}
