package com.baijiayun.weilin.module_course.mvp.contract;

import com.baijiayun.basic.mvp.BaseModel;

import io.reactivex.Observable;

import www.baijiayun.module_common.bean.CommonShopItem;
import www.baijiayun.module_common.bean.ListResult;
import www.baijiayun.module_common.template.multirefresh.RefreshListPresenter;
import www.baijiayun.module_common.template.multirefresh.RefreshListView;

/**
 * Contract for a paged, refreshable list of shop items, built on the shared multi-refresh list
 * template.
 */
public interface CourseAndBooksListContract {

    interface ICourseAndBooksListView extends RefreshListView<CommonShopItem>{

    }

    interface ICourseAndBooksListModel extends BaseModel{
        /**
         * The id, classifyId and page values are passed through as given; this contract sets no
         * range on them.
         */
        Observable<ListResult<CommonShopItem>> getCourseAndBooksList(int id,int classifyId,int page);
    }

    /**
     * The second type argument has to match the model's return type, ListResult of CommonShopItem,
     * for the template to unwrap each page.
     */
    abstract class ICourseAndBooksListPresenter extends RefreshListPresenter<CommonShopItem,ListResult<CommonShopItem>,ICourseAndBooksListView,ICourseAndBooksListModel>{
        public ICourseAndBooksListPresenter(ICourseAndBooksListView iBaseLoadView) {
            super(iBaseLoadView);
        }
        /**
         * Presumably called before the first load, because the template's paging calls carry no
         * id or classify of their own.
         */
        public abstract void initId(int id, int classifyId);
    }

}
