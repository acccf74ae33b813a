/*
 * Holds the user profile returned by a one-key login, and Gson binds every field from the
 * snake_case JSON key named in its @SerializedName annotation. The accessors store and return
 * values unchanged, with no validation or conversion, so flag fields stay ints and callers compare
 * them against numeric codes. The class is not Parcelable and defines no equals or hashCode, so
 * instances compare by identity.
 */
package www.baijiayun.module_common.bean;

import com.google.gson.annotations.SerializedName;

public class OneKeyLoginBean {

    /**
     * Gson leaves a primitive field at 0 and an object field at null when its key is absent, so a
     * 0 here cannot be told apart from a missing area; cityId and provinceId work the same way.
     */
    @SerializedName("area_id")
    private int areaId; //	0	int	区id
    @SerializedName("avatar")
    private String avatar; //拼接好的头像路径
    @SerializedName("bank_user_name")
    private String bankUserName; //	不加密 string 	银行身份名
    @SerializedName("birthday")
    private String birthday; //	string	出生日期
    @SerializedName("city_id")
    private int cityId; //int	市级id
    /**
     * Kept as a string, as is updatedAt, while lastLoginTime is an int, so comparing these times
     * needs a parse on the string side.
     */
    @SerializedName("created_at")
    private String createdAt; //	string	创建时间
    @SerializedName("dis_id")
    private int disId; //int	分销编号
    @SerializedName("distributor_grade")
    private int distributorGrade; //		分销商等级
    @SerializedName("grade_id")
    private int gradeId; //int	等级id
    @SerializedName("id")
    private int id; //int	用户编号
    /**
     * Read from id_card and kept apart from identityCard, which reads identity_card; this class
     * never syncs the two.
     */
    @SerializedName("id_card")
    private String idCard; //string	保留字段
    @SerializedName("identity_card")
    private String identityCard; //	string	 身份证号
    @SerializedName("integral")
    private int integral; //int	积分
    @SerializedName("is_buy")
    private int isBuy; //	int	是否购买专栏
    /**
     * An int flag, not a boolean, so callers test its number; a missing key leaves it at 0.
     */
    @SerializedName("is_new_user")
    private int isNewUser; //int	是否是首次登录
    @SerializedName("is_set_study")
    private int isSetStudy; //	1 int	1已设置学习阶段,0未设定
    @SerializedName("is_vip")
    private int isVip; //		是否是Vip
    @SerializedName("last_login_ip")
    private String lastLoginIp; //	string	最近登录ip
    @SerializedName("last_login_time")
    private int lastLoginTime; //	int	最后登录时间
    @SerializedName("mobile")
    private String mobile; //	string	手机号
    @SerializedName("province_id")
    private int provinceId; //int	省级id
    @SerializedName("qq_openid")
    private String qqOpenid; //	string	qq开放id
    @SerializedName("real_name")
    private String realName; //	string	真实名字
    /**
     * Carries the value from remember_token exactly as received; this class neither checks nor
     * clears it.
     */
    @SerializedName("remember_token")
    private String rememberToken; //	string	登录token
    @SerializedName("sex")
    private int sex; //	1	int	0女，1男
    @SerializedName("sign_days")
    private int signDays; //	int	签到天数
    /**
     * Reads the key signature as a string and is null when the response omits it.
     */
    @SerializedName("signature")
    private String signature;
    /**
     * Like the other int codes, status is stored unchecked, so a value outside the two listed
     * codes passes through unchanged.
     */
    @SerializedName("status")
    private int status; //	1 int	1启用,2禁用
    @SerializedName("updated_at")
    private String updatedAt; //	string	更新时间
    @SerializedName("user_email")
    private String userEmail; //	string	邮箱
    @SerializedName("user_from")
    private int userFrom; //	1 int	用户来源,1为APP创建,2为并行教材用户创建,3为小程序创建
    @SerializedName("user_name")
    private String userName; //		用户名 ：货币分账时：默认值为wx+openId,用于货币分账接收方名字
    @SerializedName("user_nickname")
    private String userNickname; //	string	用户昵称
    /**
     * Compared as an int code; no enum or constant in this class names the listed values.
     */
    @SerializedName("user_type")
    private int userType; //	int	类型,1普通用户,2讲师,3小编,4管理员
    @SerializedName("wx_openid")
    private String wxOpenid; //	string	微信开放id：货币分账时：用于货币分账接收方，不为空且唯一

    /**
     * Each getter and setter pair below reads or writes one field directly; setters do no range or
     * null checks, so any int code or null string is stored as given.
     */
    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBankUserName() {
        return bankUserName;
    }

    public void setBankUserName(String bankUserName) {
        this.bankUserName = bankUserName;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public int getDisId() {
        return disId;
    }

    public void setDisId(int disId) {
        this.disId = disId;
    }

    public int getDistributorGrade() {
        return distributorGrade;
    }

    public void setDistributorGrade(int distributorGrade) {
        this.distributorGrade = distributorGrade;
    }

    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(int isBuy) {
        this.isBuy = isBuy;
    }

    public int getIsNewUser() {
        return isNewUser;
    }

    public void setIsNewUser(int isNewUser) {
        this.isNewUser = isNewUser;
    }

    public int getIsSetStudy() {
        return isSetStudy;
    }

    public void setIsSetStudy(int isSetStudy) {
        this.isSetStudy = isSetStudy;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public String getLastLoginIp() {
        return lastLoginIp;
    }

    public void setLastLoginIp(String lastLoginIp) {
        this.lastLoginIp = lastLoginIp;
    }

    public int getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(int lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public String getQqOpenid() {
        return qqOpenid;
    }

    public void setQqOpenid(String qqOpenid) {
        this.qqOpenid = qqOpenid;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getRememberToken() {
        return rememberToken;
    }

    public void setRememberToken(String rememberToken) {
        this.rememberToken = rememberToken;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getSignDays() {
        return signDays;
    }

    public void setSignDays(int signDays) {
        this.signDays = signDays;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public int getUserFrom() {
        return userFrom;
    }

    public void setUserFrom(int userFrom) {
        this.userFrom = userFrom;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getWxOpenid() {
        return wxOpenid;
    }

    public void setWxOpenid(String wxOpenid) {
        this.wxOpenid = wxOpenid;
    }
}
