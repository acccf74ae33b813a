/*
 * Groups the view, model and presenter types of the book detail screen, building on the shared
 * shop-detail view and presenter. The model returns an RxJava Observable that emits a Result
 * wrapping a BookDetailBean. The view offers callbacks for the detail, buy info, related items,
 * group-buy count and a countdown.
 */
package com.telvetro.module_book.contract;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.mvp.BaseModel;
import com.telvetro.module_book.bean.BookDetailBean;
import com.telvetro.module_book.bean.BookInfoBean;

import io.reactivex.Observable;

import www.baijiayun.module_common.template.shopdetail.ShopDetailPresenter;
import www.baijiayun.module_common.template.shopdetail.ShopDetailView;

public interface BookDetailContract {

    interface BookDetailView extends ShopDetailView {
        void showRelativeShop(BookDetailBean bookDetailBean);
        void showBookDetail(BookDetailBean bookDetailBean, int id);
        void showBuyInfo(BookDetailBean bookBuyViewBean);
        void showBookInfo(BookInfoBean bookViewBean);
        void showSpellCount(int num);
        /**
         * The countdown arrives already split into hour, minute, second and millisecond.
         * hideOfflineTime removes the display.
         */
        void showOfflineTime(int hour, int minute, int second, int millSecond);
        void hideOfflineTime();
    }


    interface BookDetailModel extends BaseModel {


        /**
         * Emits the wrapped detail for the given book id and is_h5 value.
         */
        Observable<Result<BookDetailBean>>getBookDetail (int bookId,int  is_h5);
    }

    abstract class BookDetailPresenter extends ShopDetailPresenter<BookDetailView, BookDetailContract.BookDetailModel> {


        /**
         * loadBookDetail has two overloads, and a concrete presenter must implement both along
         * with the buy, countdown and group-join methods.
         */
        public abstract void loadBookDetail(int bookId) ;

        public abstract void handleBuy();

        public abstract void handleBuyClick();

        public abstract void updateOfflineTime(long nowSec);

        public abstract void joinGroup(int groupId);

        public abstract void loadBookDetail(int id, int type);
    }
}
