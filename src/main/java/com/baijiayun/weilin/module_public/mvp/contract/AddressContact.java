/*
 * Declares the model, view and presenter roles for the address list screen. The delete and
 * set-default handlers take both the server id and the list position, so the view's deleteAddress
 * and setAddressDefault callbacks can update the matching row by position. The same model type is
 * reused by AddressEditContact's presenter for submit and edit.
 */
package com.baijiayun.weilin.module_public.mvp.contract;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.mvp.BaseModel;
import com.baijiayun.basic.mvp.IBasePresenter;
import com.baijiayun.basic.mvp.MultiStateView;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import www.baijiayun.module_common.address.bean.AddressBean;
import www.baijiayun.module_common.bean.ListResult;

public interface AddressContact {
    interface IAddressModel extends BaseModel {

        Observable<Result> deleteAddress(int id);

        Observable<Result> setDefault(int id);

        Observable<ListResult<AddressBean>> getAddressList();

        /**
         * Form fields are sent as a string-to-string map, and the reply's payload is typed only as
         * a raw JsonObject.
         */
        Observable<Result<JsonObject>> submit(Map<String,String> map);

        Observable<Result<JsonObject>> edit(Map<String,String> map);
    }

    interface IAddressView extends MultiStateView {

        void dataSuccess(List<AddressBean> data);

        void deleteAddress(int pos);

        void setAddressDefault(int pos);

    }

    abstract class IAddressPresenter extends IBasePresenter<IAddressView, IAddressModel> {

        public abstract void handleDelete(int id, int position);

        public abstract void handleSetDefault(int id, int position);

        public abstract void getAddressList();

    }
}
