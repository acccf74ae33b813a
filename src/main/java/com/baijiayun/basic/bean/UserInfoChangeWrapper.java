/*
 * Pairs a UserLoginBean with a list of strings, built either from varargs or from an existing
 * list.
 */
package com.baijiayun.basic.bean;

import java.util.Arrays;
import java.util.List;

public class UserInfoChangeWrapper {

    private UserLoginBean userLoginBean;
    private List<String> changeList;

    public List<String> getChangeList() {
        return changeList;
    }

    public UserLoginBean getUserLoginBean() {
        return userLoginBean;
    }

    public void setChangeList(List<String> changeList) {
        this.changeList = changeList;
    }

    public void setUserLoginBean(UserLoginBean userLoginBean) {
        this.userLoginBean = userLoginBean;
    }

    /**
     * Arrays.asList wraps the varargs array in a fixed-size list, so add or remove on
     * getChangeList throws UnsupportedOperationException. Calling with no strings gives an empty
     * list.
     */
    public UserInfoChangeWrapper(UserLoginBean userLoginBean, String... changeList) {
        this.userLoginBean = userLoginBean;
        this.changeList = Arrays.asList(changeList);
    }

    /**
     * Stores the caller's list itself, so later changes to it show through getChangeList; a null
     * list stays null.
     */
    public UserInfoChangeWrapper(UserLoginBean userLoginBean, List<String> changeList) {
        this.userLoginBean = userLoginBean;
        this.changeList = changeList;
    }

    /**
     * Both fields stay null until the setters run.
     */
    public UserInfoChangeWrapper() {

    }
}
