/*
 * Holds one participant shown in a group's avatar list; it is Serializable, and @Keep keeps it
 * from being stripped or renamed by shrinking. makeEmptyUser builds a placeholder entry that is
 * flagged as empty.
 */
package www.baijiayun.module_common.sales.groupbuy.bean;

import androidx.annotation.Keep;

/**
 * 用户头像 item
 */
@Keep
public class GroupUserItem implements java.io.Serializable {
    private String avatar;
    private String user_nickname;
    private int is_open_user;// 是否为发起用户，1为发起用户
    private boolean isEmpty;

    /**
     * The placeholder has isEmpty set to true and a null avatar and nickname; isEmpty has no
     * setter, so in code this factory is the way to set it.
     */
    public static GroupUserItem makeEmptyUser() {
        GroupUserItem item = new GroupUserItem();
        item.isEmpty = true;
        return item;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getIs_open_user() {
        return is_open_user;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public boolean isOpenUser() {
        // Only the value 1 marks the group's initiator; 0 or any other value gives false.
        return is_open_user == 1;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setIs_open_user(int is_open_user) {
        this.is_open_user = is_open_user;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }
}
