/*
 * An MVP contract for redeeming a learning card. The model's request needs both the card password
 * and an address id, but the presenter's convert call takes only the password. The address
 * therefore has to be selected through the presenter beforehand, and the view is asked to show a
 * picker or prompt for it.
 */
package com.baijiayun.weilin.module_user.mvp.contract;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.mvp.BaseModel;
import com.baijiayun.basic.mvp.BaseView;
import com.baijiayun.basic.mvp.IBasePresenter;

import io.reactivex.Observable;

import www.baijiayun.module_common.address.bean.AddressBean;

public interface LearningCardConvertContract {

  abstract class ILearningCardConvertPresenter extends IBasePresenter<ILearningCardConvertView, ILearningCardConvertModel> {

    public abstract void cancelConvert();

    /**
     * Receives only the password. The address id the model also needs has to come from state the
     * presenter already holds.
     */
    public abstract void convertLearningCard(String password);

    /**
     * The only shown way an AddressBean reaches the presenter before a conversion.
     */
    public abstract void handleSelectAddress(AddressBean addressBean);
  }

  interface ILearningCardConvertModel extends BaseModel {

    /**
     * addressId goes with the card password in one request.
     */
    Observable<Result> convertLearningCard(String password, String addressId);
  }

  interface ILearningCardConvertView extends BaseView {

    void convertSuccess();

    /**
     * Receives the current address so the dialog can show the existing choice.
     */
    void showAddressDialog(AddressBean current);

    /**
     * Takes no address; it is used to ask the user to set one up.
     */
    void showSetAddressDialog();
  }
}
