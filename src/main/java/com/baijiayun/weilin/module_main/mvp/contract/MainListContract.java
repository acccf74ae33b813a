package com.baijiayun.weilin.module_main.mvp.contract;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.mvp.BaseModel;
import com.baijiayun.basic.mvp.IBasePresenter;
import com.baijiayun.basic.mvp.MultiStateView;
import com.baijiayun.weilin.module_main.bean.HomeNewBean;

import io.reactivex.Observable;

/**
 * Contract for a paged home list. Page and limit are passed on each call instead of being kept in
 * the model.
 */
public interface MainListContract {
    interface IMainListModel extends BaseModel {
        Observable<Result<HomeNewBean>> getHomeNewInfo(int type, int page, int limit);
    }


    interface IMainListView extends MultiStateView {
        /**
         * isRefresh tells the view to replace what it shows rather than append this page.
         */
        void showSuccessView(HomeNewBean data, boolean isRefresh);

        void loadFinish(boolean hasMore);

    }

    abstract class MainListPresenter extends IBasePresenter<IMainListView, IMainListModel> {
        /**
         * first shows the loading view; refresh marks a reload from the first page, as opposed to
         * appending the next page.
         */
        public abstract void getMainListInfo(int id, boolean first, boolean refresh);
    }

}
