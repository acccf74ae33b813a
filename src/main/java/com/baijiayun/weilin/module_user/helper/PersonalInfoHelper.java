/*
 * Turns one row of a personal-info list into its display text. The caller passes a UserBean and
 * one of the POSITION constants, and gets back that field as a string. Sex is rendered through the
 * SEX constants, and unset fields are shown as the prompt "请选择".
 */
package com.baijiayun.weilin.module_user.helper;

import com.baijiayun.weilin.module_user.bean.UserBean;
import com.nj.baijiayun.logger.log.Logger;

public class PersonalInfoHelper {

  public static final int POSITION_HEAD_ICON = 0;//头像
  public static final int POSITION_USER_NAME = 1;//用户名
  public static final int POSITION_PHONE = 2;//手机号
  public static final int POSITION_SEX = 3;//性别
  public static final int POSITION_BIRTHDAY = 4;//生日
  public static final int POSITION_ADDRESS = 5;//所在地区
  public static final int POSITION_GRADE = 6;//就读年级

  public static final int SEX_MALE = 0;//性别 男
  public static final int SEX_FEMALE = 1;//性别 女

  /**
   * Birthday, area name and grade name must not be null, because equals is called on each of them.
   * A value of "0" marks the field as unset.
   */
  public static String getByPosition(UserBean userBean, int position) {
    switch (position) {
      case POSITION_HEAD_ICON:
        return userBean.getAvatar();
      case POSITION_USER_NAME:
        return userBean.getUser_nickname();
      case POSITION_PHONE:
        return userBean.getTel();
      case POSITION_SEX:
        // Any value other than SEX_FEMALE shows "男". For example, both 0 and 2 show "男".
        return userBean.getSex() == SEX_FEMALE ? "女" : "男";
      case POSITION_BIRTHDAY:
        return userBean.getBirthday().equals("0") ? "请选择" : userBean.getBirthday();
      case POSITION_ADDRESS:
        // The "0" test checks the area name, but the text shown is getFullAddress. So an area name
        // of "0" hides the full address.
        return userBean.getArea_name().equals("0") ? "请选择" : userBean.getFullAddress();
      case POSITION_GRADE:
        return userBean.getGrade_name().equals("0") ? "请选择" : userBean.getGrade_name();
      default:
        Logger.log("unsupported Position in PersonalInfoHelper");
    }
    // An unknown position is logged and returns null, so callers must handle a null result.
    return null;
  }
}
