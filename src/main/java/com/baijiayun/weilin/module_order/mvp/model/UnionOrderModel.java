/*
 * Provides the union order screen's data: getOrderInfo passes its parameters to the
 * getUnionAgainOrderInfo endpoint, and getAddressInfo calls getDefaultAddress and maps the
 * returned address list to one address. The mapping copies msg and status and picks the address
 * with the private helper, which applies the same rules as the helper in AgainOrderModel.
 */
package com.baijiayun.weilin.module_order.mvp.model;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.weilin.module_order.api.OrderApiService;
import com.baijiayun.weilin.module_order.bean.ShopInfoBean;
import com.baijiayun.weilin.module_order.mvp.contranct.UnionAgainOrderContract;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;

import www.baijiayun.module_common.address.bean.AddressBean;
import www.baijiayun.module_common.bean.ListResult;
import www.baijiayun.module_common.network.RetrofitManager;

public class UnionOrderModel implements UnionAgainOrderContract.IModel {

    @Override
    public Observable<Result<AddressBean>> getAddressInfo() {
       return RetrofitManager.getInstance().create(OrderApiService.class)
                .getDefaultAddress()
                .map(new Function<ListResult<AddressBean>, Result<AddressBean>>() {
                    @Override
                    public Result<AddressBean> apply(ListResult<AddressBean> addressBeanListResult) throws Exception {
                        Result<AddressBean> result = new Result<>();
                        result.setMsg(addressBeanListResult.getMsg());
                        result.setStatus(addressBeanListResult.getStatus());
                        AddressBean addressBean = getDefaultAddress(addressBeanListResult.getData());
                        result.setData(addressBean);
                        return result;
                    }
                });
    }

    @Override
    public Observable<Result<ShopInfoBean>> getOrderInfo(Map<String, String> params) {
        return RetrofitManager
                .getInstance()
                .create(OrderApiService.class)
                .getUnionAgainOrderInfo(params);
    }

    /**
     * Returns null for a null or empty list, else the first address whose isDefault is true, else
     * the first one; [X, Y(default)] gives Y and [X, Y] gives X.
     */
    private AddressBean getDefaultAddress(List<AddressBean> list) {
        if (list == null || list.size() == 0) return null;
        for (AddressBean addressBean : list) {
            if (addressBean.isDefault()) return addressBean;
        }

        return list.get(0);
    }
}
