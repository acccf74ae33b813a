package com.baijiayun.weilin.module_public.mvp.contract;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.bean.ShareInfo;
import com.baijiayun.basic.mvp.BaseModel;
import com.baijiayun.basic.mvp.BaseView;
import com.baijiayun.basic.mvp.IBasePresenter;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

/**
 * Promotion screen: the user becomes a promoter once the agreement is accepted, then sees the
 * promotion lists and shares them.
 */
public interface PromotionContact {

    /**
     * The calls behind the promotion screen: become a promoter, check the status, load the
     * agreement.
     */
    interface IPromotionModel extends BaseModel {
        Observable<Result<JsonObject>> becomePromoter();

        /**
         * Status 210 means the user has not accepted the agreement yet.
         */
        Observable<Result<JsonObject>> checkIsBecome();

        /**
         * Plain String, not Result: the agreement text on its own.
         */
        Observable<String> getPromotionProtocol();
    }

    interface IPromotionView extends BaseView {
        void loadPromotionInfo();

        /**
         * Shown while the user has not accepted the agreement.
         */
        void showProtocolDialog();

        void failLoad();

        void share(ShareInfo shareInfo);
    }

    abstract class APromotionPresenter extends IBasePresenter<IPromotionView, IPromotionModel> {
        public abstract void becomePromoter();

        public abstract void checkIsBecome();

        public abstract void getShareInfo(int promotionType, int type, int channel);
    }
}
