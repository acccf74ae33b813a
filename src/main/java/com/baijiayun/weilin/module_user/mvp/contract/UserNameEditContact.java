/*
 * A contract for editing the user name. The presenter saves a new name together with a type and
 * the current UserBean. The view is told the name once editing ends.
 */
package com.baijiayun.weilin.module_user.mvp.contract;

import com.baijiayun.basic.mvp.BaseView;
import com.baijiayun.basic.mvp.IBasePresenter;
import com.baijiayun.weilin.module_user.bean.UserBean;

public interface UserNameEditContact {

  /**
   * Extends the raw IBasePresenter, with no model type.
   */
  abstract class IUserNameEditPresenter extends IBasePresenter {

    public abstract void updateUserInfo(String name, int type, UserBean userBean);
  }

  interface IUserNameEditView extends BaseView {
    void finishEdit(String name);
  }
}
