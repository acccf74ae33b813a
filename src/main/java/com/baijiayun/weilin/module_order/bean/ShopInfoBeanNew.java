/*
 * Holds the detail of a single course or product for the order flow as Gson parses it. It combines
 * price, VIP, spell, advance sale and discount data with group buy users and coupon info. Most
 * fields take their JSON key from the field name itself; isDiscount and discountInfo are renamed
 * through @SerializedName. The few derived checks turn int flags into booleans, and the single
 * discount check reads the first range inside discountInfo only after isDiscount has passed.
 */
package com.baijiayun.weilin.module_order.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import www.baijiayun.module_common.bean.DiscountRangeBean;
import www.baijiayun.module_common.sales.advancesale.AdvanceSaleBean;
import www.baijiayun.module_common.sales.groupbuy.bean.GroupUserItem;

public class ShopInfoBeanNew {

    /**
     * Unannotated fields such as this one use their own snake_case names as JSON keys under Gson's
     * default naming, so renaming a field changes which key it reads.
     */
    private int advance_time;
    private int course_type;
    private int start_play_year;
    private int id;
    private String name;
    private int need_address;
    private String teacher_name;
    private int group_id;
    private int is_setvip;
    /**
     * spell_discout and vip_discout must match their JSON keys exactly, so they stay as spelled.
     */
    private int spell_discout;
    private String cover_video;
    private int is_playback;
    private int is_free;
    private int is_pay_deposit;
    private int watch_num;
    private int is_vip_class;
    private int course_classify_id;
    /**
     * Time-like values such as start_play_date, created_at and updated_at are plain ints as
     * parsed; nothing here converts them to dates.
     */
    private int start_play_date;
    private int created_at;
    private String img;
    private int is_spell;
    private int updated_at;
    private String title;
    private int spell_id;
    private int vip_discout;
    private int validity_date;
    private int states;
    private String subtitle;
    /**
     * Nested object parsed from the key advanceSale; its shape is defined by AdvanceSaleBean.
     */
    private AdvanceSaleBean advanceSale;
    private int user_is_vip;
    private String course_cover;
    private String press;
    private int is_generated_class;
    /**
     * Stored as a raw int; the class applies no scaling or formatting to it or to vip_price.
     */
    private int price;
    private int user_num;

    /**
     * Read from a JSON key hasAdvance when present and otherwise left false; setHasAdvance lets
     * callers set it after parsing.
     */
    private boolean hasAdvance;

    /**
     * The base and actual counts are kept as separate fields; the class does not add sales_base to
     * sales_num or browse_base to browse_num.
     */
    private int sales_base;
    private int browse_base;
    private int sales_num;
    private int browse_num;
    private int residue_num;

    /**
     * Any positive value makes hasDiscount true; 0 or a negative value means no discount.
     */
    @SerializedName("is_discount")
    private int isDiscount;

    /**
     * Must be non-null with a non-empty range list whenever isDiscount is positive, because
     * getSingleDiscount reads its first range without checks.
     */
    @SerializedName("discount_info")
    private DiscountInfoWrapper discountInfo;

    /**
     * Nested coupon details parsed from the key coupon.
     */
    private CouponInfoBean coupon;

    /**
     * Read from the key userList; Gson builds each element as a GroupUserItem.
     */
    private List<GroupUserItem> userList;

    /**
     * The getters and setters only read or write fields and do no validation; the derived checks
     * sit among them.
     */
    public AdvanceSaleBean getAdvanceSale() {
        return advanceSale;
    }

    public int getAdvance_time() {
        return advance_time;
    }

    public int getBrowse_base() {
        return browse_base;
    }

    public int getBrowse_num() {
        return browse_num;
    }

    public CouponInfoBean getCoupon() {
        return coupon;
    }

    public int getCourse_classify_id() {
        return course_classify_id;
    }

    public String getCourse_cover() {
        return course_cover;
    }

    public int getCourse_type() {
        return course_type;
    }

    public String getCover_video() {
        return cover_video;
    }

    public int getCreated_at() {
        return created_at;
    }

    public DiscountInfoWrapper getDiscountInfo() {
        return discountInfo;
    }

    public int getGroup_id() {
        return group_id;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public int getIs_free() {
        return is_free;
    }

    public int getIs_generated_class() {
        return is_generated_class;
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

    public int getIs_spell() {
        return is_spell;
    }

    public int getIs_vip_class() {
        return is_vip_class;
    }

    public String getName() {
        return name;
    }

    public int getNeed_address() {
        return need_address;
    }

    public String getPress() {
        return press;
    }

    public int getPrice() {
        return price;
    }

    public int getResidue_num() {
        return residue_num;
    }

    public int getSales_base() {
        return sales_base;
    }

    public int getSales_num() {
        return sales_num;
    }

    public int getSpell_discout() {
        return spell_discout;
    }

    public int getSpell_id() {
        return spell_id;
    }

    public int getStart_play_date() {
        return start_play_date;
    }

    public int getStart_play_year() {
        return start_play_year;
    }

    public int getStates() {
        return states;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public String getTitle() {
        return title;
    }

    public int getUpdated_at() {
        return updated_at;
    }

    public List<GroupUserItem> getUserList() {
        return userList;
    }

    public int getUser_is_vip() {
        return user_is_vip;
    }

    public int getUser_num() {
        return user_num;
    }

    public int getValidity_date() {
        return validity_date;
    }

    public int getVip_discout() {
        return vip_discout;
    }

    /**
     * Returns vip_price, a field declared further down the class. Java lets methods read fields
     * declared later, so the order has no effect.
     */
    public int getVip_price() {
        return vip_price;
    }

    public int getWatch_num() {
        return watch_num;
    }

    public boolean hasAdvance() {
        return hasAdvance;
    }

    private int vip_price;

    /**
     * The && short-circuits, so getSingleDiscount runs only when isDiscount is positive; with
     * isDiscount 0 this returns false without touching discountInfo.
     */
    public boolean hasSingleDiscount() {
        return hasDiscount() && getSingleDiscount() != null;
    }

    public boolean hasDiscount() {
        return isDiscount > 0;
    }

    /**
     * Returns the first discount range when its amount is exactly 1, else null; a first range with
     * amount 3 gives null even if a later one has amount 1. Throws if discountInfo, its range list
     * or its first element is missing.
     */
    public DiscountRangeBean getSingleDiscount() {
        if (discountInfo.getDiscountRange().get(0).getAmount() == 1)
            return discountInfo.getDiscountRange().get(0);
        return null;
    }

    /**
     * Only 1 marks a VIP user; 0 or any other value gives false.
     */
    public boolean isVip() {
        return user_is_vip == 1;
    }

    /**
     * Both 1 and 2 count as spell; for example, 2 gives true, while 0 or 3 gives false.
     */
    public boolean isSpell() {
        return is_spell == 1 || is_spell == 2;
    }

    /**
     * True only for exactly 1.
     */
    public boolean isPayDeposit() {
        return is_pay_deposit == 1;
    }


    public void setAdvance_time(int advance_time) {
        this.advance_time = advance_time;
    }

    public void setAdvanceSale(AdvanceSaleBean advanceSale) {
        this.advanceSale = advanceSale;
    }

    public void setBrowse_base(int browse_base) {
        this.browse_base = browse_base;
    }

    public void setBrowse_num(int browse_num) {
        this.browse_num = browse_num;
    }

    public void setCoupon(CouponInfoBean coupon) {
        this.coupon = coupon;
    }

    public void setCourse_classify_id(int course_classify_id) {
        this.course_classify_id = course_classify_id;
    }

    public void setCourse_cover(String course_cover) {
        this.course_cover = course_cover;
    }

    public void setCourse_type(int course_type) {
        this.course_type = course_type;
    }

    public void setCover_video(String cover_video) {
        this.cover_video = cover_video;
    }

    public void setCreated_at(int created_at) {
        this.created_at = created_at;
    }

    public void setDiscountInfo(DiscountInfoWrapper discountInfo) {
        this.discountInfo = discountInfo;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    /**
     * The only way besides parsing to set hasAdvance; nothing else in the class writes it.
     */
    public void setHasAdvance(boolean hasAdvance) {
        this.hasAdvance = hasAdvance;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public void setIs_generated_class(int is_generated_class) {
        this.is_generated_class = is_generated_class;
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

    public void setIs_spell(int is_spell) {
        this.is_spell = is_spell;
    }

    public void setIs_vip_class(int is_vip_class) {
        this.is_vip_class = is_vip_class;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeed_address(int need_address) {
        this.need_address = need_address;
    }

    public void setPress(String press) {
        this.press = press;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setResidue_num(int residue_num) {
        this.residue_num = residue_num;
    }

    public void setSales_base(int sales_base) {
        this.sales_base = sales_base;
    }

    public void setSales_num(int sales_num) {
        this.sales_num = sales_num;
    }

    public void setSpell_discout(int spell_discout) {
        this.spell_discout = spell_discout;
    }

    public void setSpell_id(int spell_id) {
        this.spell_id = spell_id;
    }

    public void setStart_play_date(int start_play_date) {
        this.start_play_date = start_play_date;
    }

    public void setStart_play_year(int start_play_year) {
        this.start_play_year = start_play_year;
    }

    public void setStates(int states) {
        this.states = states;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdated_at(int updated_at) {
        this.updated_at = updated_at;
    }

    public void setUserList(List<GroupUserItem> userList) {
        this.userList = userList;
    }

    public void setUser_is_vip(int user_is_vip) {
        this.user_is_vip = user_is_vip;
    }

    public void setUser_num(int user_num) {
        this.user_num = user_num;
    }

    public void setValidity_date(int validity_date) {
        this.validity_date = validity_date;
    }

    public void setVip_discout(int vip_discout) {
        this.vip_discout = vip_discout;
    }

    public void setVip_price(int vip_price) {
        this.vip_price = vip_price;
    }

    public void setWatch_num(int watch_num) {
        this.watch_num = watch_num;
    }
}
