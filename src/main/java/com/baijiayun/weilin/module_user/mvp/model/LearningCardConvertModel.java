/*
 * Builds the form map for redeeming a learning card and sends it through HttpApiService
 * convertLearningCard, returning the Observable that LearningCardConvertPresenter subscribes to.
 */
package com.baijiayun.weilin.module_user.mvp.model;

import android.util.ArrayMap;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.utils.StringUtils;
import com.baijiayun.weilin.module_user.config.HttpApiService;
import com.baijiayun.weilin.module_user.mvp.contract.LearningCardConvertContract;

import io.reactivex.Observable;

import java.util.Map;

import www.baijiayun.module_common.network.RetrofitManager;

public class LearningCardConvertModel implements LearningCardConvertContract.ILearningCardConvertModel {
    @Override
    public Observable<Result> convertLearningCard(String password, String addressId) {
        Map<String, String> map = new ArrayMap<>();
        map.put("password", password);
        // address_id is sent only when StringUtils.isEmpty reports the id as non-empty; the
        // presenter passes null when no address has been chosen, so the key is then left out.
        if (!StringUtils.isEmpty(addressId)) {
            map.put("address_id", addressId);
        }
        map.put("tag_type","2");
        return RetrofitManager.getInstance().create(HttpApiService.class).convertLearningCard(map);
    }
}
