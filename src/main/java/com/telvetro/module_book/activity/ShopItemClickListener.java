/*
 * Opens the item tapped in the related-items list. Non-book items go to the /course/info route
 * with the id as the string extra "course_id", and books reopen /books/detail with the int extra
 * "extra_id" that BooksDetailActivity reads.
 */
package com.telvetro.module_book.activity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;

import www.baijiayun.module_common.bean.CommonShopItem;

class ShopItemClickListener implements CommonRecyclerAdapter.OnItemClickListener<CommonShopItem> {
  final BooksDetailActivity activity;

  ShopItemClickListener(BooksDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(int position, View v, CommonShopItem item) {
    if (!item.isBook()) {
      ARouter.getInstance()
              .build("/course/info")
              .withString("course_id", String.valueOf(item.getId()))
              .navigation();
    } else {
      ARouter.getInstance()
              .build("/books/detail")
              .withInt("extra_id", item.getId())
              .navigation();
    }
  }
}
