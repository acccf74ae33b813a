/*
 * Forwards the address screens' requests to PublicApiService with one endpoint per method. submit
 * adds, edit changes, setDefault marks the default, and deleteAddress and getAddressList map one
 * to one. No method changes the arguments or the results.
 */
package com.baijiayun.weilin.module_public.mvp.model;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.weilin.module_public.api.PublicApiService;
import com.baijiayun.weilin.module_public.mvp.contract.AddressContact;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.Map;

import www.baijiayun.module_common.address.bean.AddressBean;
import www.baijiayun.module_common.bean.ListResult;
import www.baijiayun.module_common.network.RetrofitManager;

public class AddressModel implements AddressContact.IAddressModel {

    /**
     * Asks RetrofitManager for a service on every call instead of storing one, so the model has no
     * fields.
     */
    private PublicApiService api() {
        return RetrofitManager.getInstance().create(PublicApiService.class);
    }

    @Override
    public Observable<Result> deleteAddress(int id) {
        return api().deleteAddress(id);
    }

    @Override
    public Observable<Result> setDefault(int id) {
        return api().setDefaultAddress(id);
    }

    @Override
    public Observable<ListResult<AddressBean>> getAddressList() {
        return api().getAddressList();
    }

    @Override
    public Observable<Result<JsonObject>> submit(Map<String, String> map) {
        return api().addAddress(map);
    }

    @Override
    public Observable<Result<JsonObject>> edit(Map<String, String> map) {
        return api().editAddress(map);
    }
}
