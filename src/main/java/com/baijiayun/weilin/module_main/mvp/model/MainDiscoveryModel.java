/*
 * Fetches discovery data for the discovery presenter. Each call creates a MainApiService through
 * the RetrofitManager singleton and returns its Observable unchanged. The class holds no state, so
 * any instance serves equally.
 */
package com.baijiayun.weilin.module_main.mvp.model;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.weilin.module_main.api.MainApiService;
import com.baijiayun.weilin.module_main.bean.DiscoveryBean;
import com.baijiayun.weilin.module_main.mvp.contract.MainDiscoveryContract;

import io.reactivex.Observable;

import java.util.List;

import www.baijiayun.module_common.network.RetrofitManager;

public class MainDiscoveryModel implements MainDiscoveryContract.IMainDiscoveryModel {

    @Override
    public Observable<Result<List<DiscoveryBean>>> getDiscoveryInfo() {
        return RetrofitManager.getInstance().create(MainApiService.class).getDiscoveryInfo();
    }
}
