/*
 * Holds one order line item, parsed from JSON through Gson field names and carried between Android
 * components as a Parcelable, along with the tiered-discount, multi-course reduction, deposit,
 * VIP, coupon and group-buy data that goes with it. Boolean checks such as hasDiscount,
 * hasUnionDiscount and isHasSpell report whether the optional lists hold entries. The lookup
 * methods pick the tier that fits a quantity, and the string builders turn those lists into
 * display text. writeToParcel and the Parcel constructor must handle the fields in the same order
 * for an item to survive the trip.
 */
package com.baijiayun.weilin.module_order.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.baijiayun.basic.bean.AdvanceSaleBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import www.baijiayun.module_common.bean.DiscountRangeBean;
import www.baijiayun.module_common.sales.groupbuy.bean.GroupUserItem;

public class GoodsItemBean implements Parcelable {

  private int id;
  private String title;
  @SerializedName("is_materia")
  private int isMaterial;
  @SerializedName("cart_id")
  private int cartId;
  private int states;
  /**
   * Gson fills this from either the "shop_type" or the "type" key.
   */
  @SerializedName(alternate = "type", value = "shop_type")
  private int shopType;
  @SerializedName("buy_num")
  private int buyNum;
  private long price;
  @SerializedName("union_id")
  private int unionId;
  private CouponInfoBean coupon;
  @SerializedName("is_pay_deposit")
  private int isPayDeposit;
  @SerializedName("course_label_id")
  private int courseLabelId;
  @SerializedName("discount_id")
  private int discountId;

  @SerializedName("spell_discout")
  private int spellDiscout;
  /**
   * Has no SerializedName, so Gson matches the JSON key "viewType" directly; it is also carried
   * through the Parcel.
   */
  private int viewType;
  @SerializedName("goods_cover")
  private String goodCover;
  @SerializedName("teacher_name")
  private String teacherName;
  private String userName;
  private String phone;
  private String address;
  @SerializedName("repel_list")
  private List<RepelItemBean> repelList;
  private String remark;
  @SerializedName("vip_price")
  private long vipPrice;
  @SerializedName("vip_discout")
  private int vipDiscout;

  private long unionPrice;
  /**
   * Read and written only through setUnionTempPrice and getUnionTempPrice; no accessor uses the
   * name payPrice.
   */
  private long payPrice;
  //定金设置
  private AdvanceSaleBean advanceSale;
  private int is_label_sort;
  //用来标识，科联任务代码是否要显示
  //有科联 为1  没有科联为0
  private int showUnionTips;

  private int couponId;
  /**
   * 阶梯折扣
   */
  private List<DiscountRangeBean> discountList;

  /**
   * 科联价格
   */
  private List<UnionItemBean> unionItemBeanList;

  /**
   * vip 0-->未开通 1-->开通
   */
  private int user_is_vip;

  /**
   * 拼团人数
   */
  private int user_num;
  /**
   * 拼团用户列表
   */
  private List<GroupUserItem> userList;

  /**
   * Gson can build the object through this no-arg constructor, so field initializers such as
   * useDiscount = true apply before JSON values are set.
   */
  public GoodsItemBean() {
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public int getCourseLabelId() {
    return courseLabelId;
  }

  public void setCourseLabelId(int courseLabelId) {
    this.courseLabelId = courseLabelId;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public int getIsMaterial() {
    return isMaterial;
  }

  public void setIsMaterial(int isMaterial) {
    this.isMaterial = isMaterial;
  }

  public int getCartId() {
    return cartId;
  }

  public void setCartId(int cartId) {
    this.cartId = cartId;
  }

  public int getStates() {
    return states;
  }

  public void setStates(int states) {
    this.states = states;
  }

  public long getPrice() {
    return price;
  }

  public void setPrice(long price) {
    this.price = price;
  }

  public int getBuyNum() {
    return buyNum;
  }

  public void setBuyNum(int buyNum) {
    this.buyNum = buyNum;
  }

  public int getShopType() {
    return shopType;
  }

  public void setShopType(int shopType) {
    this.shopType = shopType;
  }

  public String getGoodCover() {
    return goodCover;
  }

  public void setGoodCover(String goodCover) {
    this.goodCover = goodCover;
  }

  /**
   * Splits the comma-separated names, joins them with single spaces and cuts off the final space,
   * so "A,B" becomes "A B". The result is stored back into teacherName. Because the stored value
   * has no commas left, a second call returns the same text.
   */
  public String getTeacherName() {
    StringBuilder content = new StringBuilder();
    String[] names = teacherName.split(",");
    for (int i = 0; i < names.length; i++) {
      content.append(names[i]);
      content.append(" ");
    }
    teacherName = content.toString().substring(0, content.toString().length() - 1);
    return teacherName;
  }

  public void setTeacherName(String teacherName) {
    this.teacherName = teacherName;
  }

  public String getUserName() {
    return userName;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }

  public String getPhone() {
    return phone;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public String getAddress() {
    return address;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public String getRemark() {
    return remark;
  }

  public void setRemark(String remark) {
    this.remark = remark;
  }

  public long getVipPrice() {
    return vipPrice;
  }

  public void setVipPrice(long vipPrice) {
    this.vipPrice = vipPrice;
  }

  /**
   * Only the value 1 counts as VIP; 0 and any other value give false.
   */
  public boolean isVip() {
    return user_is_vip == 1;
  }

  public int getUser_is_vip() {
    return user_is_vip;
  }

  public void setUser_is_vip(int user_is_vip) {
    this.user_is_vip = user_is_vip;
  }

  public CouponInfoBean getCoupon() {
    return coupon;
  }

  public void setCoupon(CouponInfoBean coupon) {
    this.coupon = coupon;
  }

  public int getDiscountId() {
    return discountId;
  }

  public void setDiscountId(int discountId) {
    this.discountId = discountId;
  }

  /**
   * 判断是否缴纳定金
   *
   * @return true 表示缴纳，false表示不缴纳
   */
  public boolean isPayDeposit() {
    // Only 1 means a deposit is paid; any other stored value reads as not paid.
    return isPayDeposit == 1;
  }

  public int getIsPayDeposit() {
    return isPayDeposit;
  }

  public void setIsPayDeposit(int payDeposit) {
    isPayDeposit = payDeposit;
  }

  public boolean hasDiscount() {
    return discountList != null && discountList.size() > 0;
  }

  public boolean hasSingleDiscount() {
    // hasDiscount runs first so that getSingleDiscount, which reads index 0 without checking, only
    // sees a non-empty list.
    return hasDiscount() && getSingleDiscount() != null;
  }

  public boolean hasUnionDiscount() {
    return unionItemBeanList != null && unionItemBeanList.size() > 0;
  }

  public List<DiscountRangeBean> getDiscountList() {
    return discountList;
  }

  public void setDiscountList(List<DiscountRangeBean> discountList) {
    this.discountList = discountList;
  }

  public List<UnionItemBean> getUnionItemBeanList() {
    return unionItemBeanList;
  }

  public void setUnionItemBeanList(List<UnionItemBean> unionItemBeanList) {
    this.unionItemBeanList = unionItemBeanList;
  }

  /**
   * Joins each tier's getDiscountString with a full-width comma. It returns an empty string when
   * the list is null or empty, so callers need no null check.
   */
  public String getDiscountInfoString() {
    StringBuilder infoBuilder = new StringBuilder();
    if (discountList == null || discountList.size() == 0) {
      return "";
    }
    for (int i = 0; i < discountList.size(); i++) {
      if (i != 0) {
        infoBuilder.append("，");
      }

      infoBuilder.append(discountList.get(i).getDiscountString());
    }
    return infoBuilder.toString();
  }

  /**
   * Builds one HTML fragment per tier: the course count as a Chinese numeral, the reduction text,
   * the discount price wrapped in a font color tag, then the yuan unit and a comma. For courseNum
   * 2 and discountPrice 100 the piece is "两科联报减 <font color ='#F32512'>100</font>元". A null or
   * empty list returns "" before the trim, so the substring below never runs on an empty builder.
   */
  public String getUnionString() {
    StringBuilder infoBuilder = new StringBuilder();
    if (unionItemBeanList == null || unionItemBeanList.size() == 0) {
      return "";
    }
    for (int i = 0; i < unionItemBeanList.size(); i++) {
      infoBuilder.append(getNumString(unionItemBeanList.get(i).getCourseNum()));
      infoBuilder.append("科联报减 ");
      infoBuilder.append("<font color ='#F32512'>" + String.valueOf(unionItemBeanList.get(i).getDiscountPrice()) + "</font>");//折扣
      infoBuilder.append("元");
      infoBuilder.append(",");

    }
    String result = infoBuilder.toString();
    // drop the trailing separator
    result = result.substring(0, result.length() - 1);
    return result;
  }

  /**
   * Maps 1 to 10 to Chinese numerals, with 2 given as "两". Any other value, such as 0 or 12, falls
   * through to "一".
   */
  public static String getNumString(int num) {
    switch (num) {
      case 1:
        return "一";
      case 2:
        return "两";
      case 3:
        return "三";
      case 4:
        return "四";
      case 5:
        return "五";
      case 6:
        return "六";
      case 7:
        return "七";
      case 8:
        return "八";
      case 9:
        return "九";
      case 10:
        return "十";

    }
    return "一";
  }

  public int getViewType() {
    return viewType;
  }

  public void setViewType(int viewType) {
    this.viewType = viewType;
  }

  /**
   * Treats discountList as tiers sorted by ascending amount and returns the highest tier whose
   * amount does not exceed count. It gives null when the list is empty or count is below the first
   * tier, and the last tier when count is above it. With amounts [2,5,10] and count 7, neither
   * bound applies; the loop reaches i=2, sees 7 < 10 and returns the tier for 5. The list must be
   * non-null, which checking hasDiscount first ensures.
   */
  public DiscountRangeBean getRangeInCount(int count) {
    if (discountList.size() == 0) {
      return null;
    }
    if (count < discountList.get(0).getAmount()) {
      return null;
    }
    if (count > discountList.get(discountList.size() - 1).getAmount()) {
      return discountList.get(discountList.size() - 1);
    }
    for (int i = 0; i < discountList.size(); i++) {
      if (count == discountList.get(i).getAmount()) {
        return discountList.get(i);
      }
      // An index of 0 cannot reach this branch, because a count below the first amount already
      // returned null above.
      if (count != discountList.get(i).getAmount() && count < discountList.get(i).getAmount()) {
        return discountList.get(i - 1);
      }

    }
    return discountList.get(0);
  }

  /**
   * Applies the same tier lookup as getRangeInCount, here keyed on getCourseNum. With course
   * counts [2,3] and num 5, the last tier is returned. unionItemBeanList must be non-null;
   * hasUnionDiscount checks that.
   */
  public UnionItemBean getSingleUnionDiscount(int num) {
    if (unionItemBeanList.size() == 0) {
      return null;
    }

    if (num < unionItemBeanList.get(0).getCourseNum()) {
      return null;
    }
    if (num > unionItemBeanList.get(unionItemBeanList.size() - 1).getCourseNum()) {
      return unionItemBeanList.get(unionItemBeanList.size() - 1);
    }
    for (int i = 0; i < unionItemBeanList.size(); i++) {
      if (num == unionItemBeanList.get(i).getCourseNum()) {
        return unionItemBeanList.get(i);
      }
      if (num != unionItemBeanList.get(i).getCourseNum() && num < unionItemBeanList.get(i).getCourseNum()) {
        return unionItemBeanList.get(i - 1);
      }

    }
    return unionItemBeanList.get(0);

  }


  /**
   * Returns the first tier unless its amount is 0, which marks the list as having no single-item
   * discount. This reads index 0 directly, so the list must already hold at least one entry.
   */
  public DiscountRangeBean getSingleDiscount() {
    if (discountList.get(0).getAmount() == 0) {
      return null;
    }
    return discountList.get(0);
  }

  /**
   * Android uses this to rebuild items and arrays from a Parcel, delegating to the protected
   * Parcel constructor.
   */
  public static final Creator<GoodsItemBean> CREATOR = new Creator<GoodsItemBean>() {
    @Override
    public GoodsItemBean createFromParcel(Parcel source) {
      return new GoodsItemBean(source);
    }

    @Override
    public GoodsItemBean[] newArray(int size) {
      return new GoodsItemBean[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Every field written here is read back in the same order by the Parcel constructor. Adding a
   * field means inserting a write and a read at matching positions, or every later value will be
   * read from the wrong offset.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.id);
    dest.writeString(this.title);
    dest.writeInt(this.isMaterial);
    dest.writeInt(this.cartId);
    dest.writeInt(this.states);
    dest.writeLong(this.price);
    dest.writeInt(this.buyNum);
    dest.writeInt(this.shopType);
    dest.writeInt(this.unionId);
    dest.writeParcelable(this.coupon, flags);
    dest.writeInt(this.discountId);
    dest.writeInt(this.isPayDeposit);
    dest.writeString(this.goodCover);
    dest.writeInt(this.spellDiscout);
    dest.writeInt(this.user_is_vip);
    dest.writeLong(this.vipPrice);
    dest.writeInt(this.vipDiscout);
    dest.writeParcelable(this.advanceSale, flags);
    dest.writeString(this.teacherName);
    dest.writeInt(this.user_num);
    dest.writeInt(this.couponId);
    dest.writeString(this.remark);
    dest.writeInt(this.is_label_sort);
    dest.writeInt(this.showUnionTips);
    dest.writeTypedList(this.discountList);
    dest.writeTypedList(this.unionItemBeanList);
    dest.writeString(this.userName);
    dest.writeString(this.phone);
    dest.writeString(this.address);
    dest.writeInt(this.viewType);
    // Booleans travel as one byte each, 1 for true and 0 for false, and are decoded with != 0.
    dest.writeByte(this.useDiscount ? (byte) 1 : (byte) 0);
    dest.writeByte(this.useUnion ? (byte) 1 : (byte) 0);
    dest.writeLong(this.unionPrice);
    dest.writeLong(this.payPrice);
    dest.writeInt(this.courseLabelId);
    dest.writeTypedList(this.repelList);
    // userList is written with the generic writeList, not writeTypedList, and is read back with
    // readArrayList using GroupUserItem's class loader.
    dest.writeList(this.userList);
  }

  /**
   * Mirrors writeToParcel field by field. Field initializers such as useDiscount = true run first,
   * and the values read here overwrite them.
   */
  protected GoodsItemBean(Parcel in) {
    this.id = in.readInt();
    this.title = in.readString();
    this.isMaterial = in.readInt();
    this.cartId = in.readInt();
    this.states = in.readInt();
    this.price = in.readLong();
    this.buyNum = in.readInt();
    this.shopType = in.readInt();
    this.unionId = in.readInt();
    this.coupon = in.readParcelable(CouponInfoBean.class.getClassLoader());
    this.discountId = in.readInt();
    this.isPayDeposit = in.readInt();
    this.goodCover = in.readString();
    this.spellDiscout = in.readInt();
    this.user_is_vip = in.readInt();
    this.vipPrice = in.readLong();
    this.vipDiscout = in.readInt();
    this.advanceSale = in.readParcelable(AdvanceSaleBean.class.getClassLoader());
    this.teacherName = in.readString();
    this.user_num = in.readInt();
    this.couponId = in.readInt();
    this.remark = in.readString();
    this.is_label_sort = in.readInt();
    this.showUnionTips = in.readInt();
    // Typed lists are rebuilt through each element's CREATOR, matching the writeTypedList calls on
    // the writing side.
    this.discountList = in.createTypedArrayList(DiscountRangeBean.CREATOR);
    this.unionItemBeanList = in.createTypedArrayList(UnionItemBean.CREATOR);
    this.userName = in.readString();
    this.phone = in.readString();
    this.address = in.readString();
    this.viewType = in.readInt();
    this.useDiscount = in.readByte() != 0;
    this.useUnion = in.readByte() != 0;
    this.unionPrice = in.readLong();
    this.payPrice = in.readLong();
    this.courseLabelId = in.readInt();
    this.repelList = in.createTypedArrayList(RepelItemBean.CREATOR);
    this.userList = in.readArrayList(GroupUserItem.class.getClassLoader());
  }

  public AdvanceSaleBean getAdvanceSale() {
    return advanceSale;
  }

  public void setAdvanceSale(AdvanceSaleBean advanceSale) {
    this.advanceSale = advanceSale;
  }

  public int getIs_label_sort() {
    return is_label_sort;
  }

  public void setIs_label_sort(int is_label_sort) {
    this.is_label_sort = is_label_sort;
  }

  public int getUnionId() {
    return unionId;
  }

  public void setUnionId(int unionId) {
    this.unionId = unionId;
  }

  public void setShowUnionTips(int showUnionTips) {
    this.showUnionTips = showUnionTips;
  }

  public int getShowUnionTips() {
    return showUnionTips;
  }


  /**
   * 是否有定金
   *
   * @return true表示有
   */
  public boolean isHasAdvance() {
    // An advance sale only counts when the bean exists and its id is not equal to the string "0".
    return advanceSale != null && !"0".equals(advanceSale.getId());
  }


  public long getUnionPrice() {
    return unionPrice;
  }

  public void setUnionPrice(long unionPrice) {
    this.unionPrice = unionPrice;
  }

  /**
   * Stores into payPrice; this pair is the only way to reach that field.
   */
  public void setUnionTempPrice(long tempPrice) {
    this.payPrice = tempPrice;
  }

  public long getUnionTempPrice() {
    return payPrice;
  }

  public int getCouponId() {
    return couponId;
  }

  public void setCouponId(int couponId) {
    this.couponId = couponId;
  }

  /**
   * 用来标识是否使用 阶梯折扣
   */
  private boolean useDiscount = true;

  /**
   * 用来标识产品是否使用 科联报减
   */
  private boolean useUnion = true;

  public boolean isUseDiscount() {
    return useDiscount;
  }

  public boolean isUseUnion() {
    return useUnion;
  }

  public void setUseDiscount(boolean useDiscount) {
    this.useDiscount = useDiscount;
  }

  public void setUseUnion(boolean useUnion) {
    this.useUnion = useUnion;
  }

  public int getUser_num() {
    return user_num;
  }

  public void setUser_num(int user_num) {
    this.user_num = user_num;
  }

  public int getSpellDiscout() {
    return spellDiscout;
  }

  public void setSpellDiscout(int spellDiscout) {
    this.spellDiscout = spellDiscout;
  }

  public List<GroupUserItem> getUserList() {
    return userList;
  }

  public void setUserList(List<GroupUserItem> userList) {
    this.userList = userList;
  }

  public int getVipDiscout() {
    return vipDiscout;
  }

  public void setVipDiscout(int vipDiscout) {
    this.vipDiscout = vipDiscout;
  }

  public boolean isHasCoupon() {
    // Delegates to the coupon bean, so coupon must have been set, from JSON or the Parcel, before
    // this call.
    return coupon.hasCoupon();
  }


  public boolean isHasSpell() {
    // True only when userList is non-null and holds at least one member.
    return userList != null && userList.size() != 0 && userList.size() > 0;
  }

}
