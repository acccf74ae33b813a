/*
 * Describes a group-buy offer with its price, headcount, time window and the groups currently
 * open, each one a GroupItemBean. It is passed around as a Parcelable and nests the group list
 * through GroupItemBean's creator. isOutOfDate compares the end time against the clock in epoch
 * seconds.
 */
package www.baijiayun.module_common.sales.groupbuy.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 拼团 bean
 */
public class GroupBuyBean  implements Parcelable {
    private int spell_id;// 活动id
    private int spell_price;// 拼团价格
    private int user_num;// 拼团人数
    private int total_user_num;
    private int start_time;// 开始时间
    private int end_time;// 结束时间
    private int group_validtime;// 成团有效期
    /**
     * May be null; parceling keeps a null list as null rather than turning it into an empty one.
     */
    private List<GroupItemBean> groupList;

    public int getEnd_time() {
        return end_time;
    }

    public List<GroupItemBean> getGroupList() {
        return groupList;
    }

    public int getGroup_validtime() {
        return group_validtime;
    }

    public int getSpell_id() {
        return spell_id;
    }

    public int getSpell_price() {
        return spell_price;
    }

    public int getStart_time() {
        return start_time;
    }

    public int getTotal_user_num() {
        return total_user_num;
    }

    public int getUser_num() {
        return user_num;
    }

    public boolean isOutOfDate() {
        // An end_time of 0 means there is no end and the offer never expires. Otherwise the offer
        // is out of date from its end second onward; for example end_time 1000 is out of date when
        // now is 1000.
        return end_time <= System.currentTimeMillis() / 1000 && end_time != 0;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }

    public void setGroupList(List<GroupItemBean> groupList) {
        this.groupList = groupList;
    }

    public void setGroup_validtime(int group_validtime) {
        this.group_validtime = group_validtime;
    }

    public void setSpell_id(int spell_id) {
        this.spell_id = spell_id;
    }

    public void setSpell_price(int spell_price) {
        this.spell_price = spell_price;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }

    public void setTotal_user_num(int total_user_num) {
        this.total_user_num = total_user_num;
    }

    public void setUser_num(int user_num) {
        this.user_num = user_num;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.spell_id);
        dest.writeInt(this.spell_price);
        dest.writeInt(this.user_num);
        dest.writeInt(this.total_user_num);
        dest.writeInt(this.start_time);
        dest.writeInt(this.end_time);
        dest.writeInt(this.group_validtime);
        // The list goes last in both the write and the read order, so its entries follow the seven
        // ints.
        dest.writeTypedList(this.groupList);
    }

    protected GroupBuyBean(Parcel in) {
        this.spell_id = in.readInt();
        this.spell_price = in.readInt();
        this.user_num = in.readInt();
        this.total_user_num = in.readInt();
        this.start_time = in.readInt();
        this.end_time = in.readInt();
        this.group_validtime = in.readInt();
        // Reads with GroupItemBean.CREATOR, which must match the writeTypedList call above; the -1
        // length written for a null list comes back as null.
        this.groupList = in.createTypedArrayList(GroupItemBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GroupBuyBean> CREATOR = new GroupBuyBeanCreator();
}
