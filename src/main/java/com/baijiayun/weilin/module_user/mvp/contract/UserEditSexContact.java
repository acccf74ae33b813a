/*
 * A contract for editing sex. The presenter takes a sex value or a UserBean, drives the view's
 * male, female or default display, and saves the choice. The values 0 and 1 match SEX_MALE and
 * SEX_FEMALE.
 */
package com.baijiayun.weilin.module_user.mvp.contract;

import com.baijiayun.basic.mvp.BaseView;
import com.baijiayun.basic.mvp.IBasePresenter;
import com.baijiayun.weilin.module_user.bean.UserBean;

public interface UserEditSexContact {

  /**
   * Extends the raw IBasePresenter, without view or model type arguments.
   */
  abstract class IUserSexEditPresenter extends IBasePresenter {
    public abstract void handleSexSelected(int sex);//0男1女

    public abstract void handleSexSelected(UserBean userBean);

    /**
     * Takes no arguments, so it saves the value stored by an earlier handleSexSelected call.
     */
    public abstract void updateUserInfo();
  }

  interface IUserSexEditView extends BaseView {
    void showMaleView();

    void showFeMaleView();

    void finishEdit(int sex);

    void showDefaultView();
  }
}
