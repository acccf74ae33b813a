/*
 * Group-buy ("spell") state attached to an order. It is Parcelable, so OrderData can carry it
 * through writeParcelable. Gson fills the fields from JSON. Three helpers derive state from them:
 * isSpellOrder from spell_id, isSpellExpired from end_time against the current Unix time in
 * seconds, and isSpellUnFinished from user_num against spell_num. writeToParcel and the Parcel
 * constructor handle eleven scalar fields and then the user list, in the same order.
 */
package com.baijiayun.weilin.module_order.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import www.baijiayun.module_common.sales.groupbuy.bean.GroupUserItem;

public class OrderSpellInfo implements Parcelable {
    private int group_id;
    private int spell_id;
    private int start_time;
    private int end_time;
    private String order_number;
    private int status;
    private int group_validtime;
    private int user_num;
    private int type;
    private int spell_num;
    private int type_id;
    private List<GroupUserItem> userList;

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public int getSpell_id() {
        return spell_id;
    }

    public void setSpell_id(int spell_id) {
        this.spell_id = spell_id;
    }

    public int getStart_time() {
        return start_time;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }

    public int getEnd_time() {
        return end_time;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getGroup_validtime() {
        return group_validtime;
    }

    public void setGroup_validtime(int group_validtime) {
        this.group_validtime = group_validtime;
    }

    public int getUser_num() {
        return user_num;
    }

    public void setUser_num(int user_num) {
        this.user_num = user_num;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<GroupUserItem> getUserList() {
        return userList;
    }

    public void setUserList(List<GroupUserItem> userList) {
        this.userList = userList;
    }

    public int getSpell_num() {
        return spell_num;
    }

    public void setSpell_num(int spell_num) {
        this.spell_num = spell_num;
    }

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    /**
     * spell_id 0 (the default when absent) or negative gives false.
     */
    public boolean isSpellOrder() {
        return spell_id > 0;
    }

    /**
     * Compares whole seconds. With end_time 500, a time of 501 gives true and 500 gives false. An
     * end_time left at 0 always counts as expired.
     */
    public boolean isSpellExpired() {
        return System.currentTimeMillis()/1000 > end_time;
    }

    /**
     * True while user_num is larger than spell_num. For example, user_num 3 and spell_num 2 give
     * true, while 3 and 3 give false.
     */
    public boolean isSpellUnFinished() {
        return user_num > spell_num;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The sequence must match the Parcel constructor: ints, one String after end_time, more ints,
     * and finally the list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.group_id);
        dest.writeInt(this.spell_id);
        dest.writeInt(this.start_time);
        dest.writeInt(this.end_time);
        dest.writeString(this.order_number);
        dest.writeInt(this.status);
        dest.writeInt(this.group_validtime);
        dest.writeInt(this.user_num);
        dest.writeInt(this.type);
        dest.writeInt(this.spell_num);
        dest.writeInt(this.type_id);
        // writeList writes each element with a type tag through writeValue. An element type that
        // Parcel cannot write makes it throw at runtime.
        dest.writeList(this.userList);
    }

    protected OrderSpellInfo(Parcel in) {
        this.group_id = in.readInt();
        this.spell_id = in.readInt();
        this.start_time = in.readInt();
        this.end_time = in.readInt();
        this.order_number = in.readString();
        this.status = in.readInt();
        this.group_validtime = in.readInt();
        this.user_num = in.readInt();
        this.type = in.readInt();
        this.spell_num = in.readInt();
        this.type_id = in.readInt();
        // GroupUserItem's class loader resolves the elements. A list written as null comes back as
        // null.
        this.userList = in.readArrayList(GroupUserItem.class.getClassLoader());
    }

    public static final Parcelable.Creator<OrderSpellInfo> CREATOR = new Parcelable.Creator<OrderSpellInfo>() {
        @Override
        public OrderSpellInfo createFromParcel(Parcel source) {
            return new OrderSpellInfo(source);
        }

        @Override
        public OrderSpellInfo[] newArray(int size) {
            return new OrderSpellInfo[size];
        }
    };
}
