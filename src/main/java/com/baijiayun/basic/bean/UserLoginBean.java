/*
 * Holds the signed-in user's account, profile and state fields. Plain getters and setters expose
 * them, and getEmpty() builds a marked instance that stands for no user. clone() gives a
 * field-by-field copy that can be changed without touching the original.
 */
package com.baijiayun.basic.bean;

/**
 * The signed-in user as the app keeps it: saved as JSON, and compared getter by getter
 * (UserLoginManager) to tell which fields changed, so every field has a getter.
 */
public class UserLoginBean implements Cloneable {

    /**
     * True only for the stand-in made by getEmpty(), which tells "no user" to observers.
     */
    public transient boolean empty;

    private String uid;
    private String userToken;
    private String userPhone;
    private String userAcc;
    private String userPwd;
    private String userAval;
    private String userNiceName;
    private String userBri;
    private String userSex;
    private String userExt;
    /**
     * The numbers default to 0 and vip to false for a bean that was never filled.
     */
    private int userType;
    private int signDays;
    private int isSetStudy;
    private boolean vip;

    public static UserLoginBean getEmpty() {
        UserLoginBean bean = new UserLoginBean();
        bean.empty = true;
        return bean;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserAcc() {
        return userAcc;
    }

    public void setUserAcc(String userAcc) {
        this.userAcc = userAcc;
    }

    public String getUserPwd() {
        return userPwd;
    }

    public void setUserPwd(String userPwd) {
        this.userPwd = userPwd;
    }

    public String getUserAval() {
        return userAval;
    }

    public void setUserAval(String userAval) {
        this.userAval = userAval;
    }

    public String getUserNiceName() {
        return userNiceName;
    }

    public void setUserNiceName(String userNiceName) {
        this.userNiceName = userNiceName;
    }

    public String getUserBri() {
        return userBri;
    }

    public void setUserBri(String userBri) {
        this.userBri = userBri;
    }

    public String getUserSex() {
        return userSex;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    public String getUserExt() {
        return userExt;
    }

    public void setUserExt(String userExt) {
        this.userExt = userExt;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getSignDays() {
        return signDays;
    }

    public void setSignDays(int signDays) {
        this.signDays = signDays;
    }

    /**
     * isSetStudy has no setter, so code here can only read it.
     */
    public int getIsSetStudy() {
        return isSetStudy;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    /**
     * The copy is shallow. Its fields are ints, booleans and immutable Strings, so setting a field
     * on the copy leaves the original unchanged.
     */
    @Override
    public UserLoginBean clone() {
        try {
            return (UserLoginBean) super.clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so super.clone() does not throw here.
            throw new AssertionError(e);
        }
    }
}
