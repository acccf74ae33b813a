/*
 * Carries one open group inside a group-buy offer: its id, the creating user's id, nickname and
 * avatar, its start and end times, and residue_num. It is Parcelable so that a list of these can
 * travel nested inside GroupBuyBean.
 */
package www.baijiayun.module_common.sales.groupbuy.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupItemBean implements Parcelable {

    private int group_id;
    private int create_user_id;
    private int start_time;
    private int end_time;
    private String user_nickname;
    private String avatar;
    private int residue_num;

    public String getAvatar() {
        return avatar;
    }

    public int getCreate_user_id() {
        return create_user_id;
    }

    public int getEnd_time() {
        return end_time;
    }

    public int getGroup_id() {
        return group_id;
    }

    public int getResidue_num() {
        return residue_num;
    }

    public int getStart_time() {
        return start_time;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCreate_user_id(int create_user_id) {
        this.create_user_id = create_user_id;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public void setResidue_num(int residue_num) {
        this.residue_num = residue_num;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is four ints, two strings, then residue_num, and the Parcel constructor reads
        // the same sequence; adding a field means changing both in step.
        dest.writeInt(this.group_id);
        dest.writeInt(this.create_user_id);
        dest.writeInt(this.start_time);
        dest.writeInt(this.end_time);
        dest.writeString(this.user_nickname);
        dest.writeString(this.avatar);
        dest.writeInt(this.residue_num);
    }

    /**
     * Invoked by GroupItemBeanCreator, including when GroupBuyBean unparcels its group list
     * through createTypedArrayList.
     */
    protected GroupItemBean(Parcel in) {
        this.group_id = in.readInt();
        this.create_user_id = in.readInt();
        this.start_time = in.readInt();
        this.end_time = in.readInt();
        this.user_nickname = in.readString();
        this.avatar = in.readString();
        this.residue_num = in.readInt();
    }

    /**
     * Public so that GroupBuyBean can pass it to createTypedArrayList; it delegates to
     * GroupItemBeanCreator.
     */
    public static final Parcelable.Creator<GroupItemBean> CREATOR = new GroupItemBeanCreator();
}
