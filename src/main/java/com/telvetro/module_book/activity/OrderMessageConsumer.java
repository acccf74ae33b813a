/*
 * Receives order messages from RxBus for a BooksDetailActivity and, only for action type 333, asks
 * its presenter to refresh the shop given by the message's type and id.
 */
package com.telvetro.module_book.activity;

import com.baijiayun.rxbus.taskBean.RxOrderMessage;

import io.reactivex.functions.Consumer;

class OrderMessageConsumer implements Consumer<RxOrderMessage> {
  final BooksDetailActivity activity;

  OrderMessageConsumer(BooksDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void accept(RxOrderMessage orderMessage)  {
    if (orderMessage.getActionType() == 333) {
      activity.mPresenter.refreshShop(orderMessage.getShopType(), orderMessage.getShopId());
    }
  }
}
