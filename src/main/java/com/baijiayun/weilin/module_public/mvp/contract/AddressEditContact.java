/*
 * Declares the view and presenter for editing one address, and the presenter reuses
 * AddressContact.IAddressModel instead of having a model of its own. handleExtra takes an existing
 * AddressBean to show, and handleAddressPicked receives the region names and codes from the
 * picker. handleSaveAddress takes only the typed detail, name and mobile, so the picked region is
 * not passed to it again, and finishSave hands the saved bean back to the view.
 */
package com.baijiayun.weilin.module_public.mvp.contract;

import com.baijiayun.basic.mvp.BaseView;
import com.baijiayun.basic.mvp.IBasePresenter;

import www.baijiayun.module_common.address.bean.AddressBean;

public interface AddressEditContact {

    interface IAddressEditView extends BaseView {
        void showAddress(AddressBean addresEditsBean);

        void showAddressPick(String province, String city, String area);

        void showFullAddress(String fullAddress);

        void finishSave(AddressBean addressBean);

    }

    abstract class IAddressEditPresenter extends IBasePresenter<IAddressEditView, AddressContact.IAddressModel> {

        public abstract void handleAddressPicked(String province, String city, String area,
                                                 String code, String province_code, String area_code);

        public abstract void handleAddressPick();

        public abstract void handleExtra(AddressBean addresEditsBean);

        public abstract void handleSaveAddress(String addressDetail, String name, String mobile);
    }
}
