/*
 * An MVP contract for choosing a university. The model pages colleges by search key and page
 * number. The presenter drives it from refresh and search calls, tells the view whether more pages
 * exist, and tells it when a load has ended.
 */
package com.baijiayun.weilin.module_user.mvp.contract;

import com.baijiayun.basic.mvp.BaseModel;
import com.baijiayun.basic.mvp.BaseView;
import com.baijiayun.basic.mvp.IBasePresenter;
import com.baijiayun.weilin.module_user.bean.UniversityBean;

import io.reactivex.Observable;

import java.util.List;

import www.baijiayun.module_common.bean.ListItemResult;

public interface UniversitySelectContact {

  abstract class IUniversitySelectPresenter extends IBasePresenter<IUniversitySelectView, IUniversitySelectModel> {

    /**
     * Takes no key or page, so the presenter keeps the current key and page that getCollege needs.
     */
    public abstract void loadCollegeInfo(boolean isRefresh);

    /**
     * The new key replaces the search text used for later getCollege calls.
     */
    public abstract void handleSearch(String key);
  }

  interface IUniversitySelectView extends BaseView {

    void dataSuccess(List<UniversityBean> dataSet, boolean hasMore);

    void finish();

    /**
     * isRefresh tells the view which kind of load has ended, so it can stop the matching
     * indicator.
     */
    void loadFinish(boolean isRefresh);
  }

  interface IUniversitySelectModel extends BaseModel {

    /**
     * page selects the slice of results for key.
     */
    Observable<ListItemResult<UniversityBean>> getCollege(String key, int page);
  }
}
