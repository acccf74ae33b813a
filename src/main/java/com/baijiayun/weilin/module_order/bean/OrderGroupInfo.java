/*
 * Group-buy details for an order as Gson reads them from JSON: times, ids, status, member count,
 * creator and member list. It is a plain bean with no Parcel support. Its one derived check,
 * isSpellExpired, compares the current Unix time in seconds with end_time and logs that time
 * first.
 */
package com.baijiayun.weilin.module_order.bean;

import com.nj.baijiayun.logger.log.Logger;

import java.util.List;

import www.baijiayun.module_common.sales.groupbuy.bean.GroupUserItem;

public class OrderGroupInfo {

    /**
     * Seconds since the epoch, as an int, because isSpellExpired compares it with
     * currentTimeMillis divided by 1000.
     */
    private int end_time;
    private int group_id;
    private int spell_id;
    private int start_time;
    private int status;
    private int type;
    private int type_id;
    private int user_num;

    private int create_user_id;
    private List<GroupUserItem> userList;

    public int getEnd_time() {
        return end_time;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }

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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public int getUser_num() {
        return user_num;
    }

    public void setUser_num(int user_num) {
        this.user_num = user_num;
    }

    public List<GroupUserItem> getUserList() {
        return userList;
    }

    public void setUserList(List<GroupUserItem> userList) {
        this.userList = userList;
    }

    public int getCreate_user_id() {
        return create_user_id;
    }

    public void setCreate_user_id(int create_user_id) {
        this.create_user_id = create_user_id;
    }

    /**
     * The current seconds are computed twice, once for the log line and once for the comparison.
     * With end_time 1000, a time of 1001 gives true and 1000 gives false. If JSON omits end_time
     * it stays 0, so every current time counts as expired.
     */
    public boolean isSpellExpired() {
        Logger.log("dangqianshijian" + System.currentTimeMillis()/1000);
        return System.currentTimeMillis()/1000 > end_time;
    }
}
