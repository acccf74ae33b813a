/*
 * Contract a presenter calls to show toasts or a loading indicator, and to send the user to login.
 */
package com.baijiayun.basic.mvp;

import androidx.annotation.StringRes;

/**
 * 所有View的基类，所有的View都要继承
 */

public interface BaseView {

  void showToastMsg(String text);

  /**
   * 显示提示
   *
   * @param text 提示内容
   */
  void showToastMsg(@StringRes int text);

  void showLoadV();

  void closeLoadV();

  void showLoadV(String msg);

  void jumpToLogin();

}
