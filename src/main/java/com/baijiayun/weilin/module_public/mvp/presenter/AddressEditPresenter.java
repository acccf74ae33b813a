/*
 * Drives the address edit screen through steps that depend on one another. handleExtra decides
 * whether the address is new and creates or adopts the AddressBean. handleAddressPicked fills in
 * the region names and their codes. handleSaveAddress sends every field to the add or edit
 * endpoint. mAddress and isNew are shared by these calls and by the save callback, so handleExtra
 * must run before any other handler, or mAddress is still null.
 */
package com.baijiayun.weilin.module_public.mvp.presenter;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.weilin.module_public.mvp.contract.AddressEditContact;
import com.baijiayun.weilin.module_public.mvp.model.AddressModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import www.baijiayun.module_common.address.bean.AddressBean;
import www.baijiayun.module_common.http.observer.HttpObserver;
import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.network.response.ApiException;

/**
 * Keeps the address being edited (a new one when none came in) and the picked region; saving adds
 * or edits it on the server.
 */
public class AddressEditPresenter extends AddressEditContact.IAddressEditPresenter {
    /**
     * The one bean all handlers update in place; finishSave hands it back with the entered values
     * and, after an add, the server's new id.
     */
    private AddressBean mAddress;
    /**
     * True when handleExtra received null. It chooses add or edit on save and decides whether the
     * returned id is read.
     */
    private boolean isNew;

    public AddressEditPresenter(AddressEditContact.IAddressEditView view) {
        this.mView = view;
        mModel = new AddressModel();
    }

    @Override
    public void handleExtra(AddressBean addressBean) {
        // Null gives isNew true and a fresh AddressBean with nothing shown; an existing bean is
        // shown and then edited in place.
        isNew = addressBean == null;
        mAddress = isNew ? new AddressBean() : addressBean;
        if (!isNew) {
            mView.showAddress(addressBean);
        }
    }

    @Override
    public void handleAddressPick() {
        // Sends the current region names so the picker can start there; for a new address they are
        // whatever a fresh AddressBean starts with.
        mView.showAddressPick(mAddress.getRegion_lv1(), mAddress.getRegion_lv2(), mAddress.getRegion_lv3());
    }

    @Override
    public void handleAddressPicked(String province, String city, String area,
                                    String code, String province_code, String area_code) {
        mAddress.setRegion_lv1(province);
        mAddress.setRegion_lv2(city);
        mAddress.setRegion_lv3(area);
        // The three codes go into one object inside a one-element array that is stored as a
        // string. With code, province_code and area_code as a, b and c, the string is
        // [{"region_lv1":"a","region_lv2":"b","region_lv3":"c"}]. The save later sends it as
        // address_json next to the names.
        JsonObject ids = new JsonObject();
        ids.addProperty("region_lv1", code);
        ids.addProperty("region_lv2", province_code);
        ids.addProperty("region_lv3", area_code);
        JsonArray json = new JsonArray();
        json.add(ids);
        mAddress.setAddress_json(json.toString());
        mView.showFullAddress(mAddress.getFullAddress());
    }

    @Override
    public void handleSaveAddress(String addressDetail, String name, String mobile) {
        // Updates the bean as well as the request map, so finishSave returns what the user
        // entered; consignee holds the address detail text.
        mAddress.setConsignee(addressDetail);
        mAddress.setUser_name(name);
        mAddress.setMobile(mobile);
        Map<String, String> map = new HashMap<>();
        map.put("user_name", name);
        map.put("mobile", mobile);
        map.put("consignee", addressDetail);
        // The region fields come from mAddress. A save before any pick sends the old values when
        // editing, or whatever a new AddressBean starts with when adding.
        map.put("region_lv1", mAddress.getRegion_lv1());
        map.put("region_lv2", mAddress.getRegion_lv2());
        map.put("region_lv3", mAddress.getRegion_lv3());
        map.put("address_json", mAddress.getAddress_json());
        Observable<Result<JsonObject>> save;
        if (isNew) {
            save = mModel.submit(map);
        } else {
            // Only an edit sends id. An add sends none, and the id the server assigns is read from
            // the response in onSuccess.
            map.put("id", String.valueOf(mAddress.getId()));
            save = mModel.edit(map);
        }
        // The observer's callbacks show and close the loading view and report the outcome for
        // whichever call was chosen above.
        RetrofitManager.getInstance().request(save, new HttpObserver<Result<JsonObject>>() {
            @Override
            public void onPreRequest() {
                mView.showLoadV();
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Hands the Disposable to addSubscribe so the presenter keeps track of the running
                // request.
                addSubscribe(d);
            }

            @Override
            public void onSuccess(Result<JsonObject> result) {
                mView.closeLoadV();
                if (isNew) {
                    // Only an add reads the "id" member of the response data into the bean, so the
                    // returned address carries its new id; an edit keeps the id it already had.
                    mAddress.setId(result.getData().get("id").getAsInt());
                }
                mView.finishSave(mAddress);
            }

            @Override
            public void onFail(ApiException e) {
                // Closes the loading view on failure too and shows the ApiException's message.
                // mAddress keeps the entered values, so saving again resends them.
                mView.closeLoadV();
                mView.showToastMsg(e.getMessage());
            }

            // Left empty because onSuccess and onFail already close the loading view and report
            // the outcome.
            @Override
            public void onComplete() {
            }
        });
    }
}
