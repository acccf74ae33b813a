/*
 * Holds one user's account record as a mutable bean of 35 instance fields and carries it between
 * Android components through Parcelable. Values come in through the setters or the Parcel
 * constructor, and go out through the getters, toString or writeToParcel. writeToParcel and the
 * protected LoginBean(Parcel) constructor form a pair that must handle the same fields in the same
 * order with the same types. CREATOR is the entry point Android uses to call that constructor when
 * an instance is read back from a Parcel or Bundle.
 */
package com.baijiayun.weilin.module_public.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Silences the IDE spell checker, which would otherwise flag the many snake_case and abbreviated
 * identifiers below.
 */
@SuppressWarnings("SpellCheckingInspection")
public class LoginBean implements Parcelable {

    public static final int NEW_USER = 1;
    public static final int NOT_SET_STUDY = 0;

    /**
     * Field names stay in snake_case because a field-name-based mapper such as Gson with default
     * settings binds each JSON key to the field of the same name; renaming a field changes which
     * key fills it.
     */
    private int id;
    private String user_name;
    private String real_name;
    private String user_nickname;
    private String user_email;
    private String id_card;
    private String remember_token;
    private String mobile;
    /**
     * status, sex and the is_* and *_id values are plain ints with no range check anywhere in this
     * class, so any int that is set or parceled is kept exactly as given.
     */
    private int status;
    private int sex;
    private String last_login_ip;
    /**
     * Held as an int, while created_at, updated_at and birthday are kept as text; parceling copies
     * it as one 32-bit value.
     */
    private int last_login_time;
    private String birthday;
    private String signature;
    private String avatar;
    private String created_at;
    private String updated_at;
    private int is_buy;
    private String wx_openid;
    private String qq_openid;
    private int integral;
    private int grade_id;
    private int province_id;
    private int city_id;
    private int area_id;
    private int user_type;
    private int dis_id;
    private String identity_card;
    private String bank_user_name;
    private int user_from;
    private int distributor_grade;
    private int is_vip;
    private int is_new_user;
    private int is_set_study;
    private int sign_days;

    public int getArea_id() {
        return area_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBank_user_name() {
        return bank_user_name;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getCity_id() {
        return city_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getDis_id() {
        return dis_id;
    }

    public int getDistributor_grade() {
        return distributor_grade;
    }

    public int getGrade_id() {
        return grade_id;
    }

    public int getId() {
        return id;
    }

    public String getId_card() {
        return id_card;
    }

    public String getIdentity_card() {
        return identity_card;
    }

    public int getIntegral() {
        return integral;
    }

    public int getIs_buy() {
        return is_buy;
    }

    public int getIs_new_user() {
        return is_new_user;
    }

    public int getIs_set_study() {
        return is_set_study;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public String getLast_login_ip() {
        return last_login_ip;
    }

    public int getLast_login_time() {
        return last_login_time;
    }

    public String getMobile() {
        return mobile;
    }

    public int getProvince_id() {
        return province_id;
    }

    public String getQq_openid() {
        return qq_openid;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getRemember_token() {
        return remember_token;
    }

    public int getSex() {
        return sex;
    }

    public int getSign_days() {
        return sign_days;
    }

    public String getSignature() {
        return signature;
    }

    public int getStatus() {
        return status;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getUser_email() {
        return user_email;
    }

    public int getUser_from() {
        return user_from;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public int getUser_type() {
        return user_type;
    }

    public String getWx_openid() {
        return wx_openid;
    }

    public void setArea_id(int area_id) {
        this.area_id = area_id;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBank_user_name(String bank_user_name) {
        this.bank_user_name = bank_user_name;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDis_id(int dis_id) {
        this.dis_id = dis_id;
    }

    public void setDistributor_grade(int distributor_grade) {
        this.distributor_grade = distributor_grade;
    }

    public void setGrade_id(int grade_id) {
        this.grade_id = grade_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public void setIdentity_card(String identity_card) {
        this.identity_card = identity_card;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }

    public void setIs_new_user(int is_new_user) {
        this.is_new_user = is_new_user;
    }

    public void setIs_set_study(int is_set_study) {
        this.is_set_study = is_set_study;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public void setLast_login_ip(String last_login_ip) {
        this.last_login_ip = last_login_ip;
    }

    public void setLast_login_time(int last_login_time) {
        this.last_login_time = last_login_time;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setProvince_id(int province_id) {
        this.province_id = province_id;
    }

    public void setQq_openid(String qq_openid) {
        this.qq_openid = qq_openid;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setRemember_token(String remember_token) {
        this.remember_token = remember_token;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSign_days(int sign_days) {
        this.sign_days = sign_days;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUser_email(String user_email) {
        this.user_email = user_email;
    }

    public void setUser_from(int user_from) {
        this.user_from = user_from;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public void setWx_openid(String wx_openid) {
        this.wx_openid = wx_openid;
    }

    /**
     * Needed explicitly because declaring LoginBean(Parcel) removes the implicit no-arg
     * constructor; callers and reflection-based mappers rely on it to create an empty instance to
     * fill field by field.
     */
    public LoginBean() {

    }

    @Override
    public String toString() {
        // Builds a single-line dump for logging; each String field is wrapped in single quotes,
        // and a null one prints as the text null, so user_name=null renders as user_name='null'.
        return "LoginBean{" +
                "id=" + id +
                ", user_name='" + user_name + '\'' +
                ", real_name='" + real_name + '\'' +
                ", user_nickname='" + user_nickname + '\'' +
                ", user_email='" + user_email + '\'' +
                ", id_card='" + id_card + '\'' +
                ", remember_token='" + remember_token + '\'' +
                ", mobile='" + mobile + '\'' +
                ", status=" + status +
                ", sex=" + sex +
                ", last_login_ip='" + last_login_ip + '\'' +
                ", last_login_time=" + last_login_time +
                ", birthday='" + birthday + '\'' +
                ", signature='" + signature + '\'' +
                ", avatar='" + avatar + '\'' +
                ", created_at='" + created_at + '\'' +
                ", updated_at='" + updated_at + '\'' +
                ", is_buy=" + is_buy +
                ", wx_openid='" + wx_openid + '\'' +
                ", qq_openid='" + qq_openid + '\'' +
                ", integral=" + integral +
                ", grade_id=" + grade_id +
                ", province_id=" + province_id +
                ", city_id=" + city_id +
                ", area_id=" + area_id +
                ", user_type=" + user_type +
                ", dis_id=" + dis_id +
                ", identity_card='" + identity_card + '\'' +
                ", bank_user_name='" + bank_user_name + '\'' +
                ", user_from=" + user_from +
                ", distributor_grade=" + distributor_grade +
                ", is_vip=" + is_vip +
                ", is_new_user=" + is_new_user +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 declares that the flattened form holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes every instance field, 35 values in all. Parcel stores no field names, so the
        // order here is the contract LoginBean(Parcel) reads back. writeString also accepts null,
        // and readString then returns null.
        dest.writeInt(this.id);
        dest.writeString(this.user_name);
        dest.writeString(this.real_name);
        dest.writeString(this.user_nickname);
        dest.writeString(this.user_email);
        dest.writeString(this.id_card);
        dest.writeString(this.remember_token);
        dest.writeString(this.mobile);
        // Ints and strings are interleaved, so the reader must call readInt and readString at
        // exactly these positions; a Parcel has no type tags to realign a misplaced read.
        dest.writeInt(this.status);
        dest.writeInt(this.sex);
        dest.writeString(this.last_login_ip);
        dest.writeInt(this.last_login_time);
        dest.writeString(this.birthday);
        dest.writeString(this.signature);
        dest.writeString(this.avatar);
        dest.writeString(this.created_at);
        dest.writeString(this.updated_at);
        dest.writeInt(this.is_buy);
        dest.writeString(this.wx_openid);
        dest.writeString(this.qq_openid);
        dest.writeInt(this.integral);
        dest.writeInt(this.grade_id);
        dest.writeInt(this.province_id);
        dest.writeInt(this.city_id);
        dest.writeInt(this.area_id);
        dest.writeInt(this.user_type);
        dest.writeInt(this.dis_id);
        dest.writeString(this.identity_card);
        dest.writeString(this.bank_user_name);
        dest.writeInt(this.user_from);
        dest.writeInt(this.distributor_grade);
        dest.writeInt(this.is_vip);
        dest.writeInt(this.is_new_user);
        // is_set_study and sign_days are written last. A new field has to be added here and at the
        // matching position in LoginBean(Parcel) at the same time.
        dest.writeInt(this.is_set_study);
        dest.writeInt(this.sign_days);
    }

    /**
     * Mirrors writeToParcel step by step. If two int reads were swapped, for example status and
     * sex, the values would silently trade places. Reading a string where an int was written
     * shifts every later read and corrupts the rest of the object.
     */
    protected LoginBean(Parcel in) {
        this.id = in.readInt();
        this.user_name = in.readString();
        this.real_name = in.readString();
        this.user_nickname = in.readString();
        this.user_email = in.readString();
        this.id_card = in.readString();
        this.remember_token = in.readString();
        this.mobile = in.readString();
        // status and then sex are read as ints straight after the mobile string, which matches the
        // write order.
        this.status = in.readInt();
        this.sex = in.readInt();
        this.last_login_ip = in.readString();
        this.last_login_time = in.readInt();
        this.birthday = in.readString();
        this.signature = in.readString();
        this.avatar = in.readString();
        this.created_at = in.readString();
        this.updated_at = in.readString();
        this.is_buy = in.readInt();
        this.wx_openid = in.readString();
        this.qq_openid = in.readString();
        this.integral = in.readInt();
        this.grade_id = in.readInt();
        this.province_id = in.readInt();
        this.city_id = in.readInt();
        this.area_id = in.readInt();
        this.user_type = in.readInt();
        this.dis_id = in.readInt();
        this.identity_card = in.readString();
        this.bank_user_name = in.readString();
        this.user_from = in.readInt();
        this.distributor_grade = in.readInt();
        this.is_vip = in.readInt();
        this.is_new_user = in.readInt();
        this.is_set_study = in.readInt();
        // Pairs with the final write of sign_days. After this read the Parcel position sits just
        // past this object, which matters when several objects share one Parcel.
        this.sign_days = in.readInt();
    }

    /**
     * Android finds this public static field by the exact name CREATOR when it rebuilds a
     * LoginBean from a Parcel, so renaming it or making it non-public breaks unparcelling.
     */
    public static final Creator<LoginBean> CREATOR = new Creator<LoginBean>() {
        @Override
        public LoginBean createFromParcel(Parcel source) {
            // Hands the Parcel to the protected constructor, which consumes the fields in write
            // order.
            return new LoginBean(source);
        }

        @Override
        public LoginBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for Parcel code that
            // restores arrays of LoginBean.
            return new LoginBean[size];
        }
    };
}
