/*
 * Thin wrappers over ApiService: each call builds the service from the RetrofitManager singleton
 * and returns the request Observable without subscribing to it, which leaves subscription and
 * error handling to the caller. Both token methods hit the same endpoint with the app version and
 * differ only in the third argument.
 */
package www.baijiayun.module_common.model;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.bean.ShareInfo;
import com.baijiayun.basic.utils.AppUtils;
import com.baijiayun.basic.utils.PhoneUtils;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import www.baijiayun.module_common.bean.BjyTokenBean;
import www.baijiayun.module_common.bean.ListResult;
import www.baijiayun.module_common.bean.LiveShopItemBean;
import www.baijiayun.module_common.bean.ShareRes;
import www.baijiayun.module_common.api.ApiService;
import www.baijiayun.module_common.network.RetrofitManager;

public class RemoteApi {

    public Observable<Result<JsonObject>> getUserCoupon(String couponId) {
        return RetrofitManager.getInstance()
                .create(ApiService.class)
                .getUserCoupon(couponId);
    }

    public Observable<Result<JsonObject>> collectBasis(int basisId, int type) {
        return RetrofitManager.getInstance()
                .create(ApiService.class)
                .collectBasis(basisId, type);
    }


    public Observable<Result<ShareInfo>> getShareInfo(int courseId, int type) {
        return RetrofitManager.getInstance()
                .create(ApiService.class)
                .getShareInfo(courseId, type);
    }

    /**
     * Builds the optional query values: groupId -1 leaves out group_id, us 0 leaves out us, and us
     * gets a "t" prefix. For example, groupId 7 and us 3 send group_id "7" and us "t3", while
     * groupId -1 and us 0 send an empty map.
     */
    public Observable<Result<ShareInfo>> getGroupShareInfo(int courseId, int type, int groupId, int us) {
        Map<String, String> map = new HashMap<>();
        if (groupId != -1) {
            map.put("group_id", String.valueOf(groupId));
        }
        if (us != 0) {
            map.put("us", "t" + String.valueOf(us));
        }
        return RetrofitManager.getInstance()
                .create(ApiService.class)
                .getGroupShareInfo(courseId, type, map);
    }


    /**
     * Sends "10" as the third argument, as fetchTokenAndPlay does when withRoomNum is true.
     */
    public Observable<Result<BjyTokenBean>> getPlaybackVideoToken(String hid, String phone) {
        return RetrofitManager.getInstance()
                .create(ApiService.class)
                .getBjyVideoToken(hid, phone, "10", PhoneUtils.newInstance().getVersion(AppUtils.getContext()));
    }


    /**
     * Passes us 0, so only group_id is sent, and nothing at all when groupId is -1.
     */
    public Observable<Result<ShareInfo>> getShareInfoWithGroup(int courseId, int type, int groupId) {
        return getGroupShareInfo(courseId, type, groupId, 0);
    }


    /**
     * Sends an empty third argument, matching fetchTokenAndPlay when withRoomNum is false.
     */
    public Observable<Result<BjyTokenBean>> getVideoToken(String hid, String phone) {
        return RetrofitManager.getInstance()
                .create(ApiService.class)
                .getBjyVideoToken(hid, phone, "", PhoneUtils.newInstance().getVersion(AppUtils.getContext()));
    }


    public Observable<Result<JsonObject>> addToCart(int shopId, int shopType) {
        return RetrofitManager.getInstance()
                .create(ApiService.class)
                .addToCart(shopId, shopType);
    }


    public Observable<ListResult<LiveShopItemBean>> getLiveShopItems(int periodId) {
        return RetrofitManager.getInstance()
                .create(ApiService.class)
                .getLiveShopItems(periodId);
    }


    public Observable<ShareRes> getShareRes() {
        return RetrofitManager.getInstance()
                .create(ApiService.class)
                .getShareRes();
    }
}
