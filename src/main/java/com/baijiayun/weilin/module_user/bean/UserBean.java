/*
 * Holds the profile fields that api/app/showone returns and carries them between screens as a
 * Parcelable. writeToParcel and the Parcel constructor move the same fourteen fields in the same
 * order. A parcelled copy keeps grade_name but returns null from getGrade and getAndroid_version.
 * Setters exist for six fields only: the nickname, avatar, phone, notice flag, bind flag and
 * openid.
 */
package com.baijiayun.weilin.module_user.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.baijiayun.basic.bean.AppUpdateBean;

/**
 * The user's profile as api/app/showone answers it. is_msg_notice 0 means notices are on,
 * is_wx_bind 1 means a WeChat account is bound; android_version is the newest app version the
 * server knows. Parcelable, as the profile screen hands it to the edit screens (the version info
 * and the grade stay behind).
 */
public class UserBean implements Parcelable {
    private int user_id;
    private String user_nickname;
    private String avatar;
    private String tel;
    private int sex;
    private String birthday;
    private String province_name;
    private String city_name;
    private String area_name;
    private String grade_name;
    private GradeBean grade;
    private int is_msg_notice;
    private int is_wx_bind;
    private String wx_openid;
    private int is_vip;
    /**
     * Filled only from the server response; the Parcel constructor leaves it null.
     */
    private AppUpdateBean.AppUpdateData android_version;

    public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
        @Override
        public UserBean createFromParcel(Parcel in) {
            return new UserBean(in);
        }

        @Override
        public UserBean[] newArray(int size) {
            return new UserBean[size];
        }
    };

    /**
     * Reads must follow writeToParcel's order exactly. A Parcel holds no field names, so adding or
     * moving a field on one side shifts every later value; for example, readString would then run
     * where writeInt wrote.
     */
    protected UserBean(Parcel in) {
        user_id = in.readInt();
        user_nickname = in.readString();
        avatar = in.readString();
        tel = in.readString();
        sex = in.readInt();
        birthday = in.readString();
        province_name = in.readString();
        city_name = in.readString();
        area_name = in.readString();
        grade_name = in.readString();
        is_msg_notice = in.readInt();
        is_wx_bind = in.readInt();
        wx_openid = in.readString();
        is_vip = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Mirrors the constructor one for one: ints with writeInt, Strings with writeString, in
        // the same sequence.
        dest.writeInt(user_id);
        dest.writeString(user_nickname);
        dest.writeString(avatar);
        dest.writeString(tel);
        dest.writeInt(sex);
        dest.writeString(birthday);
        dest.writeString(province_name);
        dest.writeString(city_name);
        dest.writeString(area_name);
        dest.writeString(grade_name);
        dest.writeInt(is_msg_notice);
        dest.writeInt(is_wx_bind);
        dest.writeString(wx_openid);
        dest.writeInt(is_vip);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special contents are flagged.
        return 0;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public int getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getArea_name() {
        return area_name;
    }

    /** Province, city and area, as the address row shows them. */
    public String getFullAddress() {
        // Joined with no separator, and a null part prints as "null": province "A", city null and
        // area "B" give "AnullB".
        return province_name + city_name + area_name;
    }

    public String getGrade_name() {
        return grade_name;
    }

    public GradeBean getGrade() {
        return grade;
    }

    public int getIs_msg_notice() {
        return is_msg_notice;
    }

    public void setIs_msg_notice(int is_msg_notice) {
        this.is_msg_notice = is_msg_notice;
    }

    public int getIs_wx_bind() {
        return is_wx_bind;
    }

    public void setIs_wx_bind(int is_wx_bind) {
        this.is_wx_bind = is_wx_bind;
    }

    public void setWx_openid(String wx_openid) {
        this.wx_openid = wx_openid;
    }

    public boolean isVip() {
        // Only exactly 1 counts as VIP; 0, 2 or any other value gives false.
        return is_vip == 1;
    }

    public AppUpdateBean.AppUpdateData getAndroid_version() {
        return android_version;
    }

    /** The user's grade (school year). */
    public static class GradeBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
