/*
 * Describes one book as it comes from the server: text details, counters, prices, many integer
 * flags and related shop items. Most members are plain accessors. The logic lives in the flag
 * predicates, in getStrikePrice, which changes which price is shown struck out while a group-buy
 * or advance sale is on, and in getRelativeShop, which merges related courses and books into one
 * list. Gson SerializedName maps the JSON keys that differ from field names.
 */
package com.telvetro.module_book.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import www.baijiayun.module_common.bean.BannerBean;
import www.baijiayun.module_common.bean.CommonShopItem;
import www.baijiayun.module_common.sales.advancesale.AdvanceSaleBean;

public class BookInfoBean {

    /**
     * Mapped from the key abstract, which is a Java keyword and cannot be a field name.
     */
    @SerializedName(value = "abstract")
    private String abstractX;
    private String author;
    private int browse_base;
    private int browse_num;
    private int classify_id;
    private String details;
    private int goods_type;
    private String h5_code;
    private int id;
    private String img;
    private int inventory;
    private int is_buy;
    private int is_collect;
    private int is_free;
    private String name;
    private int need_address;
    private String press;
    private String press_date;
    /**
     * Prices are ints while underlined_price is a long. getStrikePrice widens price to long so
     * that both branches return the same type.
     */
    private int price;
    private int sales_base;
    private int sales_num;
    private long underlined_price;
    private int vip_price;
    /**
     * Read through isDiscount, which counts any positive value as on. The other flags are compared
     * with exactly 1.
     */
    @SerializedName(value = "is_discount")
    private int isDiscount;
    /**
     * The related items come from the response as two separate lists. getRelativeShop is the
     * merged view of them.
     */
    private List<BannerBean> book_banner;
    private List<CommonShopItem> book_rela;
    private List<CommonShopItem> course_rela;

    private int shop_rela_type;
    private int is_vip;
    private int is_setvip;
    /**
     * Exposed raw through getIsHasUnion. BookDetailBean.isHasUnion compares it with 1.
     */
    @SerializedName(value = "is_has_union")
    private int isHasUnion;
    private int is_has_coupon;
    /**
     * The predicates below test this flag, is_has_advance, is_pay_deposit, is_vip and
     * shop_rela_type against exactly 1. A value such as 2 counts as off.
     */
    private int is_has_spell;
    private int has_spell_order;
    private int is_open_spell;
    private AdvanceSaleBean advanceSale;
    private int is_has_advance;
    private int is_pay_deposit;
    private long left_time;
    private String appDetailUrl;

    public String getAbstractX() {
        return abstractX;
    }

    public AdvanceSaleBean getAdvanceSale() {
        return advanceSale;
    }

    public String getAppDetailUrl() {
        return appDetailUrl;
    }

    public String getAuthor() {
        return author;
    }

    public List<BannerBean> getBook_banner() {
        return book_banner;
    }

    public List<CommonShopItem> getBook_rela() {
        return book_rela;
    }

    public int getBrowse_base() {
        return browse_base;
    }

    public int getBrowse_num() {
        return browse_num;
    }

    public int getClassify_id() {
        return classify_id;
    }

    public String getDetails() {
        return details;
    }


    public int getGoods_type() {
        return goods_type;
    }

    public String getH5_code() {
        return h5_code;
    }

    public int getHas_spell_order() {
        return has_spell_order;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public int getInventory() {
        return inventory;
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

    public int getIs_has_coupon() {
        return is_has_coupon;
    }

    public int getIs_has_spell() {
        return is_has_spell;
    }

    public int getIs_open_spell() {
        return is_open_spell;
    }

    public int getIs_setvip() {
        return is_setvip;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public long getLeft_time() {
        return left_time;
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

    public String getPress_date() {
        return press_date;
    }

    public int getPrice() {
        return price;
    }

    /**
     * Builds a new list with the related courses first and the related books after them. Each
     * course is marked with course type 1 before copying, which changes the stored CommonShopItem
     * objects, so repeated calls only set the same value again. When both lists are null the
     * result is an empty list, not null. Example: 2 courses and 3 books give 5 items, with the
     * courses at indices 0 and 1.
     */
    public List<CommonShopItem> getRelativeShop() {
        List<CommonShopItem> list = null;
        if (course_rela != null) {
            for (int i = 0; i < course_rela.size(); i++) {
                course_rela.get(i).setCourseType(1);
            }
            list = new ArrayList<>(course_rela);
        } else {
            list = new ArrayList<>();
        }
        if (book_rela != null)
            list.addAll(book_rela);
        return list;
    }

    public int getSales_base() {
        return sales_base;
    }

    public int getSales_num() {
        return sales_num;
    }

    public int getShop_rela_type() {
        return shop_rela_type;
    }

    /**
     * While a group-buy or advance sale is on, the normal price is the one shown struck out;
     * otherwise the underlined price is. Example: price 2990, underlined 3990 and spell flag 1
     * give 2990. With both flags at 0 the result is 3990. This pairs with
     * BookDetailBean.getSalePrice, which then returns the group-buy or advance price.
     */
    public long getStrikePrice() {
        if (hasSpell() || hasAdvance()) {
            return getPrice();
        } else {
            return getUnderlined_price();
        }
    }

    public long getUnderlined_price() {
        return underlined_price;
    }

    public int getVip_price() {
        return vip_price;
    }

    /**
     * BookDetailBean.getSalePrice checks this after hasSpell, so group-buy wins when both flags
     * are 1.
     */
    public boolean hasAdvance() {
        return is_has_advance == 1;
    }

    public boolean hasSpell() {
        return is_has_spell == 1;
    }

    /**
     * Any positive stored value returns true, so 2 counts as discounted here while 2 counts as off
     * in the predicates that compare with 1.
     */
    public boolean isDiscount() {
        return isDiscount > 0;
    }

    public boolean isPayDeposit() {
        return is_pay_deposit == 1;
    }

    /**
     * True only when shop_rela_type is 1; 0, 2 and any other value return false.
     */
    public boolean isRelCourse() {
        return shop_rela_type == 1;
    }

    public boolean isVip() {
        return is_vip == 1;
    }

    public void setAbstractX(String abstractX) {
        this.abstractX = abstractX;
    }

    public void setAdvanceSale(AdvanceSaleBean advanceSale) {
        this.advanceSale = advanceSale;
    }

    public void setAppDetailUrl(String appDetailUrl) {
        this.appDetailUrl = appDetailUrl;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setBook_banner(List<BannerBean> book_banner) {
        this.book_banner = book_banner;
    }

    public void setBook_rela(List<CommonShopItem> book_rela) {
        this.book_rela = book_rela;
    }

    public void setBrowse_base(int browse_base) {
        this.browse_base = browse_base;
    }

    public void setBrowse_num(int browse_num) {
        this.browse_num = browse_num;
    }

    public void setClassify_id(int classify_id) {
        this.classify_id = classify_id;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setGoods_type(int goods_type) {
        this.goods_type = goods_type;
    }

    public void setH5_code(String h5_code) {
        this.h5_code = h5_code;
    }

    public void setHas_spell_order(int has_spell_order) {
        this.has_spell_order = has_spell_order;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setInventory(int inventory) {
        this.inventory = inventory;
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

    public void setIs_has_coupon(int is_has_coupon) {
        this.is_has_coupon = is_has_coupon;
    }

    public void setIs_has_spell(int is_has_spell) {
        this.is_has_spell = is_has_spell;
    }

    public void setIs_open_spell(int is_open_spell) {
        this.is_open_spell = is_open_spell;
    }

    public void setIs_setvip(int is_setvip) {
        this.is_setvip = is_setvip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public void setLeft_time(long left_time) {
        this.left_time = left_time;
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

    public void setPress_date(String press_date) {
        this.press_date = press_date;
    }

    /**
     * getStrikePrice and BookDetailBean.getPrice read this value back.
     */
    public void setPrice(int price) {
        this.price = price;
    }

    public void setSales_base(int sales_base) {
        this.sales_base = sales_base;
    }

    public void setSales_num(int sales_num) {
        this.sales_num = sales_num;
    }

    public void setShop_rela_type(int shop_rela_type) {
        this.shop_rela_type = shop_rela_type;
    }

    /**
     * Apart from its getter, only the fallback branch of getStrikePrice reads this value.
     */
    public void setUnderlined_price(long underlined_price) {
        this.underlined_price = underlined_price;
    }

    public void setVip_price(int vip_price) {
        this.vip_price = vip_price;
    }
}
