/*
 * Shows the current user's shopping cart and keeps a running payable price for the selected items.
 * From here the user can select, delete, re-count, collect or check out items. The presenter loads
 * the cart and calls showContent, which stores the discount, union and repel lists that every
 * price method reads, so those methods must not run before the first load. Each selection or
 * amount change calls updatePayPrice, which rebuilds a ShopInfoBean from the selected items and
 * reads three totals from DealPriceHelper.initPageInfo. Bus messages only set needToRefresh, and
 * onResumeLazy reloads once when that flag is set; login changes reload directly.
 */
package com.baijiayun.weilin.module_order.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.basic.bean.UserLoginBean;
import com.baijiayun.basic.helper.RefreshUtils;
import com.baijiayun.basic.utils.DensityUtil;
import com.baijiayun.basic.utils.PriceUtil;
import com.baijiayun.basic.widget.BJYDialogFactory;
import com.baijiayun.basic.widget.CommonLineDividerDecoration;
import com.baijiayun.basic.widget.MultipleStatusView;
import com.baijiayun.basic.widget.TopBarView;
import com.baijiayun.basic.widget.dialog.CommonMDDialog;
import com.baijiayun.playback.util.DisplayUtils;
import com.baijiayun.rxbus.RxBus;
import com.baijiayun.rxbus.taskBean.RxBean;
import com.baijiayun.rxbus.taskBean.RxOrderMessage;
import com.baijiayun.weilin.module_order.R;
import com.baijiayun.weilin.module_order.adapter.OrderErrorAdapter;
import com.baijiayun.weilin.module_order.adapter.ShopCartAdapter;
import com.baijiayun.weilin.module_order.bean.GoodsItemBean;
import com.baijiayun.weilin.module_order.bean.OrderErrorBean;
import com.baijiayun.weilin.module_order.bean.RepelItemBean;
import com.baijiayun.weilin.module_order.bean.ShopCartInfo;
import com.baijiayun.weilin.module_order.bean.ShopCartItem;
import com.baijiayun.weilin.module_order.bean.ShopInfoBean;
import com.baijiayun.weilin.module_order.bean.UnionItemBean;
import com.baijiayun.weilin.module_order.helper.DealPriceHelper;
import com.baijiayun.weilin.module_order.mvp.contranct.ShopCartContract;
import com.baijiayun.weilin.module_order.mvp.presenter.ShopCartPresenter;
import com.baijiayun.weilin.module_order.ui.CartAgainOrderActivity;
import com.nj.baijiayun.logger.log.Logger;
import com.nj.baijiayun.refresh.SmartRefreshLayout;
import com.nj.baijiayun.refresh.api.RefreshLayout;
import com.nj.baijiayun.refresh.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import www.baijiayun.module_common.bean.CheckedWrapper;
import www.baijiayun.module_common.bean.DiscountInfo;
import www.baijiayun.module_common.bean.DiscountRangeBean;
import www.baijiayun.module_common.webview.LoginRequiredFragment;
import www.baijiayun.module_common.helper.UserLoginManager;
import www.baijiayun.module_common.helper.RnRouter;

/**
 * ARouter path under which other modules open this cart screen.
 */
@Route(path = "/order/shopcart")
public class ShopCartFragment extends LoginRequiredFragment<ShopCartContract.IShopCartPresenter>
    implements ShopCartContract.IShopCartView {
  private SmartRefreshLayout refreshLayout;
  private RecyclerView recyclerView;
  private ShopCartAdapter adapter;
  /**
   * In edit mode addToCollectionTv replaces the three total-price views and actionTv switches from
   * settle to delete. priceDiscountTv and priceDetailTv are hidden whenever the selection has no
   * reduction.
   */
  private TextView priceDiscountTv, totalPriceTv, totalPriceSymbolTv, totalPriceTipTv, addToCollectionTv,actionTv,priceDetailTv;
  private AppCompatCheckBox selectAllCb;
  private TopBarView topBarView;
  /**
   * True while the top bar's manage toggle is on. It decides whether actionTv deletes or orders,
   * and it lets items that cannot be bought still be selected.
   */
  private boolean inEdit;
  private View bottom;
  private TextView loginTv;
  private LinearLayout noLoginLl;
  private MultipleStatusView multiplestatusview;
  /**
   * Set by bus messages or removeSelected. onResumeLazy reloads the cart once and then clears it.
   */
  private boolean needToRefresh;
  /**
   * Stored by showContent. getData and its three siblings iterate these lists, so they need a
   * completed load first.
   */
  private List<DiscountInfo> discountList;
  private List<RepelItemBean> repel_list;
  private List<UnionItemBean> union_list;
  /**
   * Price-detail popup, built on the first showDialog call and reused afterwards. The text views
   * below come from its layout and stay null until then.
   */
  private PopupWindow mPop;
  private TextView amount;
  private TextView discount;
  private TextView union;
  private TextView discountAmount;
  private TextView amountTv;
  private TextView discountTv;
  private TextView unionTv;

  /**
   * Net payable price for the given items: index 0 of initPageInfo minus indexes 1 and 2, which
   * showDialog labels as the discount and union reductions. Items whose info reports isPutaway()
   * are left out; the click handler treats that same flag as off shelf. For example 10000 − 2000 −
   * 500 gives 7500, which PriceUtil then formats.
   */
  @RequiresApi(api = Build.VERSION_CODES.N)
  private long getData(List<ShopCartItem> shopCartItemList) {
    List<GoodsItemBean> goodsItemBeans = new ArrayList();
    ShopInfoBean shopInfoBean;
    for (ShopCartItem shopCartItem : shopCartItemList) {
      if (!shopCartItem.getInfo().isPutaway()) {
        int dp = shopCartItem.getDiscountId();
        int up = shopCartItem.getUnionId();
        GoodsItemBean goodsItemBean = DealPriceHelper.Cart2Goods(shopCartItem);
        goodsItemBeans.add(goodsItemBean);
        // If several discounts share the item's discount id, the last match's ranges win, because
        // each match overwrites the one before.
        for (int j = 0; j < discountList.size(); j++) {
          if (dp == discountList.get(j).getId()) {
            goodsItemBean.setDiscountList(discountList.get(j).getRange());
          }
        }
        // The item gets every union entry whose union discount id equals its own. Two matching
        // entries both land in its list, and no match leaves an empty list rather than null.
        List<UnionItemBean> upList = new ArrayList<>();
        for (int j = 0; j < union_list.size(); j++) {
          if (up == union_list.get(j).getUnionDiscountId()) {
            upList.add(union_list.get(j));
          }
        }
        goodsItemBean.setUnionItemBeanList(upList);
      }
    }
    // Ranges of all loaded discounts, not just those of the selected items, are flattened into one
    // list for the shop-level bean.
    List<DiscountRangeBean> drlist = new ArrayList<>();
    for (DiscountInfo item : discountList) {
      drlist.addAll(item.getRange());
    }
    ShopInfoBean shopInfoBean1 = new ShopInfoBean();
    shopInfoBean1.setDiscountList(drlist);
    shopInfoBean1.setGoodsList(goodsItemBeans);
    shopInfoBean1.setRepel_list(repel_list);
    shopInfoBean1.setUnionList(union_list);
    shopInfoBean = shopInfoBean1;
    // Only indexes 0 to 2 of the returned totals are read.
    List<Long> longs = new DealPriceHelper().initPageInfo(shopInfoBean);
    return longs.get(0) - longs.get(1) - longs.get(2);
  }

  /**
   * Builds the same bean as getData but returns index 0 alone, the amount before any reduction,
   * which the popup shows on its first line.
   */
  @RequiresApi(api = Build.VERSION_CODES.N)
  private long getDataAmount(List<ShopCartItem> shopCartItemList) {
    List<GoodsItemBean> goodsItemBeans = new ArrayList();
    ShopInfoBean shopInfoBean;
    for (ShopCartItem shopCartItem : shopCartItemList) {
      if (!shopCartItem.getInfo().isPutaway()) {
        int dp = shopCartItem.getDiscountId();
        int up = shopCartItem.getUnionId();
        GoodsItemBean goodsItemBean = DealPriceHelper.Cart2Goods(shopCartItem);
        goodsItemBeans.add(goodsItemBean);
        for (int j = 0; j < discountList.size(); j++) {
          if (dp == discountList.get(j).getId()) {
            goodsItemBean.setDiscountList(discountList.get(j).getRange());
          }
        }
        List<UnionItemBean> upList = new ArrayList<>();
        for (int j = 0; j < union_list.size(); j++) {
          if (up == union_list.get(j).getUnionDiscountId()) {
            upList.add(union_list.get(j));
          }
        }
        goodsItemBean.setUnionItemBeanList(upList);
      }
    }
    List<DiscountRangeBean> drlist = new ArrayList<>();
    for (DiscountInfo item : discountList) {
      drlist.addAll(item.getRange());
    }
    ShopInfoBean shopInfoBean1 = new ShopInfoBean();
    shopInfoBean1.setDiscountList(drlist);
    shopInfoBean1.setGoodsList(goodsItemBeans);
    shopInfoBean1.setRepel_list(repel_list);
    shopInfoBean1.setUnionList(union_list);
    shopInfoBean = shopInfoBean1;
    List<Long> longs = new DealPriceHelper().initPageInfo(shopInfoBean);
    return longs.get(0);
  }

  /**
   * Returns index 1, shown as the discount reduction. Zero hides its popup row and, together with
   * a zero union reduction, the pay-bar tip.
   */
  @RequiresApi(api = Build.VERSION_CODES.N)
  private long getDataDiscount(List<ShopCartItem> shopCartItemList) {
    List<GoodsItemBean> goodsItemBeans = new ArrayList();
    ShopInfoBean shopInfoBean;
    for (ShopCartItem shopCartItem : shopCartItemList) {
      if (!shopCartItem.getInfo().isPutaway()) {
        int dp = shopCartItem.getDiscountId();
        int up = shopCartItem.getUnionId();
        GoodsItemBean goodsItemBean = DealPriceHelper.Cart2Goods(shopCartItem);
        goodsItemBeans.add(goodsItemBean);
        for (int j = 0; j < discountList.size(); j++) {
          if (dp == discountList.get(j).getId()) {
            goodsItemBean.setDiscountList(discountList.get(j).getRange());
          }
        }
        List<UnionItemBean> upList = new ArrayList<>();
        for (int j = 0; j < union_list.size(); j++) {
          if (up == union_list.get(j).getUnionDiscountId()) {
            upList.add(union_list.get(j));
          }
        }
        goodsItemBean.setUnionItemBeanList(upList);
      }
    }
    List<DiscountRangeBean> drlist = new ArrayList<>();
    for (DiscountInfo item : discountList) {
      drlist.addAll(item.getRange());
    }
    ShopInfoBean shopInfoBean1 = new ShopInfoBean();
    shopInfoBean1.setDiscountList(drlist);
    shopInfoBean1.setGoodsList(goodsItemBeans);
    shopInfoBean1.setRepel_list(repel_list);
    shopInfoBean1.setUnionList(union_list);
    shopInfoBean = shopInfoBean1;
    List<Long> longs = new DealPriceHelper().initPageInfo(shopInfoBean);
    return longs.get(1);
  }

  /**
   * Returns index 2, shown as the union reduction. Zero hides its popup row.
   */
  @RequiresApi(api = Build.VERSION_CODES.N)
  private long getDataUnion(List<ShopCartItem> shopCartItemList) {
    List<GoodsItemBean> goodsItemBeans = new ArrayList();
    ShopInfoBean shopInfoBean;
    for (ShopCartItem shopCartItem : shopCartItemList) {
      if (!shopCartItem.getInfo().isPutaway()) {
        int dp = shopCartItem.getDiscountId();
        int up = shopCartItem.getUnionId();
        GoodsItemBean goodsItemBean = DealPriceHelper.Cart2Goods(shopCartItem);
        goodsItemBeans.add(goodsItemBean);
        for (int j = 0; j < discountList.size(); j++) {
          if (dp == discountList.get(j).getId()) {
            goodsItemBean.setDiscountList(discountList.get(j).getRange());
          }
        }
        List<UnionItemBean> upList = new ArrayList<>();
        for (int j = 0; j < union_list.size(); j++) {
          if (up == union_list.get(j).getUnionDiscountId()) {
            upList.add(union_list.get(j));
          }
        }
        goodsItemBean.setUnionItemBeanList(upList);
      }
    }
    List<DiscountRangeBean> drlist = new ArrayList<>();
    for (DiscountInfo item : discountList) {
      drlist.addAll(item.getRange());
    }
    ShopInfoBean shopInfoBean1 = new ShopInfoBean();
    shopInfoBean1.setDiscountList(drlist);
    shopInfoBean1.setGoodsList(goodsItemBeans);
    shopInfoBean1.setRepel_list(repel_list);
    shopInfoBean1.setUnionList(union_list);
    shopInfoBean = shopInfoBean1;
    List<Long> longs = new DealPriceHelper().initPageInfo(shopInfoBean);
    return longs.get(2);
  }

  /**
   * Fills the price-breakdown popup from the current selection and shows it above the pay bar.
   */
  @RequiresApi(api = Build.VERSION_CODES.N)
  private void showDialog() {
    // Built once. Later calls only refresh the texts and show the popup again.
    if (mPop == null) {
      View view = LayoutInflater.from(getActivity()).inflate(R.layout.common_layout_price_detail, null);
      amount = view.findViewById(R.id.tv_price_amount);
      discount = view.findViewById(R.id.tv_price_discount);
      union = view.findViewById(R.id.tv_price_union);
      discountAmount = view.findViewById(R.id.tv_price_discount_amount);
      amountTv = view.findViewById(R.id.tv_price_amount_title);
      discountTv = view.findViewById(R.id.tv_price_discount_title);
      unionTv = view.findViewById(R.id.tv_price_union_title);
      // Sized to the screen height minus the bottom bar's current height. The bar must already be
      // laid out, or its height reads as zero.
      mPop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.getScreenHeightPixels(getActivity()) - bottom.getHeight(), false);
      // A background drawable together with outside-touchable lets a touch outside the popup
      // dismiss it.
      mPop.setBackgroundDrawable(new ColorDrawable(0));
      mPop.setOutsideTouchable(true);
      view.findViewById(R.id.back).setOnClickListener(v -> mPop.dismiss());
    }
    long amount1 = getDataAmount(adapter.getSelectedItems());
    long discount1 = getDataDiscount(adapter.getSelectedItems());
    // Reduction rows with a zero value are hidden, so a selection without discounts shows only the
    // amount.
    if (discount1 != 0) {
      discountTv.setVisibility(View.VISIBLE);
      discount.setVisibility(View.VISIBLE);
    }else {
      discountTv.setVisibility(View.GONE);
      discount.setVisibility(View.GONE);
    }
    long union1 = getDataUnion(adapter.getSelectedItems());
    if (union1 != 0) {
      unionTv.setVisibility(View.VISIBLE);
      union.setVisibility(View.VISIBLE);
    }else {
      unionTv.setVisibility(View.GONE);
      union.setVisibility(View.GONE);
    }
    amount.setText("￥" + PriceUtil.getCommonPrice(amount1));
    discount.setText("-￥" + PriceUtil.getCommonPrice(discount1));
    union.setText("-¥" + PriceUtil.getCommonPrice(union1));
    // The combined line is discount plus union; for example 2000 + 500 is formatted as 2500 after
    // the minus sign.
    discountAmount.setText("-￥" + PriceUtil.getCommonPrice(getDataDiscount(adapter.getSelectedItems()) + getDataUnion(adapter.getSelectedItems())));
    // With Gravity.TOP and zero offsets the popup sits at the top of the window; the bottom view
    // only supplies the window to attach to.
    mPop.showAtLocation(bottom, Gravity.TOP, 0, 0);
  }

  @Override
  public boolean isLazyFragment() {
    return true;
  }

  /**
   * Reloads only when the cart was flagged stale. The flag is cleared right after the request is
   * sent, so one flag gives one reload.
   */
  @Override
  protected void onResumeLazy() {
    super.onResumeLazy();
    if (needToRefresh) {
      mPresenter.getShopCartList(true);
      needToRefresh = false;
    }
  }

  /**
   * Only hides the not-logged-in overlay; loading the cart is left to the caller.
   */
  private void showLoginView() {
    noLoginLl.setVisibility(View.GONE);
  }

  private void showNoLoginView() {
    noLoginLl.setVisibility(View.VISIBLE);
  }

  /**
   * Shows the net price of the selection. The reduction tip and the detail link appear only when
   * discount plus union is nonzero: 0 + 0 hides both, while 2000 + 500 shows the formatted 2500.
   */
  @RequiresApi(api = Build.VERSION_CODES.N)
  private void updatePayPrice() {
    totalPriceTv.setText(PriceUtil.getCommonPrice(getData(adapter.getSelectedItems())));
    if (getDataDiscount(adapter.getSelectedItems()) + getDataUnion(adapter.getSelectedItems())==0){
      priceDiscountTv.setVisibility(View.GONE);
      priceDetailTv.setVisibility(View.GONE);
    }else {
      priceDiscountTv.setVisibility(View.VISIBLE);
      priceDetailTv.setVisibility(View.VISIBLE);
      priceDiscountTv.setText("优惠减 ¥" + PriceUtil.getCommonPrice(getDataDiscount(adapter.getSelectedItems())+ getDataUnion(adapter.getSelectedItems())));
    }
  }

  /**
   * Hands the order data prepared by the presenter to the order screen as intent extras.
   */
  @Override
  @RequiresApi(api = Build.VERSION_CODES.N)
  public void againOrder(ShopInfoBean shopInfoBean, List<GoodsItemBean> goodsItemBeans, int needAddress) {
    Intent intent = new Intent(mActivity, CartAgainOrderActivity.class);
    Bundle bundle = new Bundle();
    bundle.putParcelable("shopInfoBean", shopInfoBean);
    bundle.putInt("needAddress", needAddress);
    intent.putExtras(bundle);
    startActivity(intent);
  }

  @Override
  public void finishLoading() {
    refreshLayout.finishRefresh();
  }

  /**
   * Binds the views and sets up the cart list. Pull-to-refresh and load-more start disabled;
   * refresh is switched on only once showContent has data.
   */
  @Override
  public void initView() {
    super.initView();
    setContentView(R.layout.order_fragment_shop_cart);
    topBarView = getViewById(R.id.top_bar_view);
    multiplestatusview = getViewById(R.id.multiplestatusview);
    multiplestatusview.setContentViewResId(R.layout.order_layout_shop_cart_v2);
    actionTv = getViewById(R.id.tv_action);
    bottom = getViewById(R.id.bottom);
    priceDetailTv = getViewById(R.id.tv_price_detail);
    priceDiscountTv = getViewById(R.id.tv_price_discount);
    totalPriceTv = getViewById(R.id.tv_total_price);
    totalPriceSymbolTv = getViewById(R.id.tv_total_price_symbol);
    totalPriceTipTv = getViewById(R.id.tv_total_price_tip);
    addToCollectionTv = getViewById(R.id.tv_add_to_collection);
    selectAllCb = getViewById(R.id.cb_select_all);
    refreshLayout = getViewById(R.id.refreshLayout);
    refreshLayout.setEnableRefresh(false);
    refreshLayout.setEnableLoadMore(false);
    RefreshUtils.getInstance().defaultRefreSh(mActivity, refreshLayout);
    recyclerView = getViewById(R.id.recyclerView);
    // Adds 10 dp dividers between the vertical rows.
    recyclerView.addItemDecoration(new CommonLineDividerDecoration(mActivity, LinearLayoutManager.VERTICAL).setLineWidthDp(10));
    recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
    adapter = new ShopCartAdapter(mActivity);
    recyclerView.setAdapter(adapter);
    loginTv = getViewById(R.id.tv_login);
    noLoginLl = getViewById(R.id.ll_no_login);

  }

  /**
   * The first load needs a current user. Without one, only the login overlay is shown, and the
   * cart is fetched later by the uid subscription in registerListener.
   */
  @Override
  protected void processLogic() {
    super.processLogic();
    if (UserLoginManager.getInstance().getCurrentUser() == null) {
      showNoLoginView();
    } else {
      showLoginView();
      mPresenter.getShopCartList(true);
    }
  }

  /**
   * Wires every user action either to the presenter or to a price update. Selection changes go
   * through updatePayPrice, while delete, order, collect and amount edits go to the presenter.
   */
  @Override
  protected void registerListener() {
    super.registerListener();
    priceDetailTv.setOnClickListener(new View.OnClickListener() {
      @RequiresApi(api = Build.VERSION_CODES.N)
      @Override
      public void onClick(View v) {
        showDialog();
      }
    });
    topBarView.setListener(new TopBarView.OnTitleBarListener() {
      @Override
      public void onClicked(View view, int action, String extra) {
        // Action 3 toggles edit mode and swaps the pay bar between the price views and the collect
        // button. The right-hand text flips between finish and manage.
        if (action == 3) {
          inEdit = !inEdit;
          adapter.setInEdit(inEdit);
          topBarView.getRightTextView().setText(inEdit ? R.string.common_finish : R.string.common_manage);
          addToCollectionTv.setVisibility(inEdit ? View.VISIBLE : View.GONE);
          totalPriceTv.setVisibility(inEdit ? View.GONE : View.VISIBLE);
          totalPriceSymbolTv.setVisibility(inEdit ? View.GONE : View.VISIBLE);
          totalPriceTipTv.setVisibility(inEdit ? View.GONE : View.VISIBLE);
          actionTv.setText(inEdit ? R.string.common_delete : R.string.order_settle);
          // Re-reads isAllChecked so the box matches the adapter after the mode switch.
          selectAllCb.setChecked(adapter.isAllChecked());

        }
        // Action 2 closes the hosting activity.
        if (action == 2) {
          getActivity().finish();
        }
      }
    });
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads with false and clears select-all. The initial, retry and login
        // loads pass true.
        mPresenter.getShopCartList(false);
        selectAllCb.setChecked(false);
      }
    });
    actionTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        List<ShopCartItem> list = adapter.getSelectedItems();
        // With no selection nothing happens, so neither a delete dialog nor an order starts for
        // zero items.
        if (list.size() == 0) return;
        if (inEdit) {
          // In edit mode the button deletes, after a confirmation that states the selected count.
          // Otherwise it orders the selection.
          BJYDialogFactory.buildSampleMDDialog(mActivity, getString(R.string.order_delete_format, list.size()), new CommonMDDialog.OnPositiveClickListener() {
            @Override
            public void positiveClick(CommonMDDialog dialog) {
              mPresenter.deleteShopCart(list);
              dialog.dismiss();
            }
          }).show();
        } else {
          mPresenter.downOrder(list);
        }
      }
    });
    addToCollectionTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        List<ShopCartItem> shopCartItemList = adapter.getSelectedItems();
        mPresenter.addCartToCollect(shopCartItemList);
      }
    });
    selectAllCb.setOnClickListener(new View.OnClickListener() {
      @RequiresApi(api = Build.VERSION_CODES.N)
      @Override
      public void onClick(View v) {
        // The checkbox has already toggled when the click fires, so its new state is what gets
        // applied to every item.
        adapter.selectAll(selectAllCb.isChecked());
        ShopCartFragment.this.updatePayPrice();
      }
    });
    adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<CheckedWrapper<ShopCartItem>>() {
      @RequiresApi(api = Build.VERSION_CODES.N)
      @Override
      public void onItemClick(int position, View view, CheckedWrapper<ShopCartItem> data) {
        ShopCartItem item = data.getData();
        ShopCartInfo info = item.getInfo();
        // The quantity editor is a number-only field prefilled with the item's current count.
        if (view.getId() == R.id.cart_edit_view) {
          EditText editText = new EditText(mActivity);
          editText.setWidth(DensityUtil.dp2px(200));
          int padding = DensityUtil.dp2px(10);
          editText.setPadding(padding, padding, padding, padding);
          editText.setText(String.valueOf(item.getNum()));
          editText.setInputType(InputType.TYPE_CLASS_NUMBER);
          editText.setBackgroundColor(Color.WHITE);
          CommonMDDialog commonDialog = BJYDialogFactory.buildMDDialog(mActivity)
                  .setCustomView(editText)
                  .setNegativeTxt(R.string.common_cancel)
                  .setPositiveTxt(R.string.common_confirm);
          commonDialog.setOnPositiveClickListener(new CommonMDDialog.OnPositiveClickListener() {
            @Override
            public void positiveClick(CommonMDDialog dialog) {
              String content = editText.getText().toString().trim();
              // Empty input just closes the dialog, and zero shows a toast and sends nothing. Any
              // positive number goes to the presenter with the row position, which
              // updateAmountSuccess uses to redraw that single row.
              if (!TextUtils.isEmpty(content)) {
                int amount = Integer.parseInt(content);
                if (amount > 0) {
                  mPresenter.updateShopAmount(item.getId(), amount, item, position);
                }else {
                  showToastMsg("商品数量必须大于0");
                }
              }
              commonDialog.dismiss();
            }
          });
          commonDialog.show();
          editText.requestFocus();
          // Caps typed input at 99. Entering 150 is replaced by 99, and that setText call
          // re-enters this watcher, which then stops because 99 is not over 99.
          editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
              if (!editable.toString().isEmpty() && Integer.parseInt(editable.toString()) > 99){
                editText.setText("99");
              }
            }
          });
        } else if (view.getId() == R.id.shop_click_area) {
          // Off-shelf items only show a notice. Otherwise, courses with bundled items open the
          // union page, other courses open the course page, and anything that is not a course
          // opens the book detail page.
          if (info.isPutaway()) {
            BJYDialogFactory.buildSingleSampleMDDialog(mActivity, "该商品已下架，选购其他商品吧~").show();
          } else{
            if (item.isCourse()){
              if (data.getData().getItemBeanList() != null && data.getData().getItemBeanList().size() > 0){
                ARouter.getInstance().build("/course/union").withInt("id", data.getData().getInfo().getId()).navigation();
              }else {
                ARouter.getInstance().build("/course/info").withString("course_id", String.valueOf(info.getId())).navigation();
              }
            }else {
              ARouter.getInstance().build("/books/detail").withInt("extra_id", info.getId()).navigation();
            }
          }
        } else if (view.getId() == R.id.tv_add_discount) {
          // Items with bundled entries open the union page. Others open the discountDetail page,
          // passing the item's discount id as a string.
          if (data.getData().getItemBeanList() != null && data.getData().getItemBeanList().size() > 0){
            ARouter.getInstance().build("/course/union").withInt("id", data.getData().getInfo().getId()).navigation();
          }else {
            Bundle bundle = new Bundle();
            bundle.putString("id", String.valueOf(data.getData().getInfo().getDiscountId()));
            RnRouter.openRnPageIfLoggedIn(bundle, "discountDetail");
          }
        } else {
          // 不可购买的商品在非编辑状态下不能选中
          if (!info.canBuy() && !inEdit) {
            adapter.selectItem(position, data, false);
            return;
          }
          // A plain row tap toggles selection. Unchecking always clears select-all, and checking
          // sets it only if every item is now checked.
          boolean checked = !data.isChecked();
          adapter.selectItem(position, data, checked);
          if (!checked) {
            selectAllCb.setChecked(false);
          } else {
            selectAllCb.setChecked(adapter.isAllChecked());
          }
          updatePayPrice();
        }
      }
    });
    // Stepper changes from the adapter go straight to the presenter. The row and the total are
    // redrawn in updateAmountSuccess.
    adapter.setOnAmountChangeListener(new ShopCartAdapter.OnAmountChangeListener() {
      @Override
      public void beforeAmountChange(View view, int position, CheckedWrapper<ShopCartItem> data, int amount) {
        ShopCartItem item = data.getData();
        mPresenter.updateShopAmount(item.getId(), amount, item ,position);
      }
    });
    multiplestatusview.setOnRetryClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mPresenter.getShopCartList(true);
      }
    });
    // Order bus messages with either listed action type only mark the cart stale; the reload waits
    // for the next lazy resume.
    RxBus.getInstanceBus().registerRxBus(this, RxOrderMessage.class, new Consumer<RxOrderMessage>() {
      @Override
      public void accept(RxOrderMessage rxOrderMessage) throws Exception {
        if (rxOrderMessage.getActionType() == 333) {
          needToRefresh = true;
        } else if (rxOrderMessage.getActionType() == 555) {
          needToRefresh = true;
        } else if (rxOrderMessage.getActionType() == 555) {
          needToRefresh = true;
        }
      }
    });
    // Reacts to changes of the uid field. An empty user shows the login overlay, and any other
    // user reloads the cart with true.
    UserLoginManager.getInstance().subscribeUserFields(this, new Consumer<UserLoginBean>() {
      @Override
      public void accept(UserLoginBean userLoginBean) throws Exception {
        Logger.log("User Main user info changed ,userInfo is " + (userLoginBean.empty ? "null" : userLoginBean.toString()));
        if (userLoginBean.empty) {
          showNoLoginView();
        } else {
          showLoginView();
          mPresenter.getShopCartList(true);
        }
      }
    }, "uid");
    loginTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        // checkLogin comes from the login-required base class.
        checkLogin();

      }
    });
  }

  @Override
  public void removeSelected() {
    // When removeSelectedItems returns true, the empty view is shown and the cart is flagged for a
    // reload on the next resume.
    if (adapter.removeSelectedItems()) {
      needToRefresh = true;
      showNoData();
    }
  }

  @Override
  public void showContent(List<ShopCartItem> shopCartInfos, List<DiscountInfo> discountList, List<RepelItemBean> repel_list, List<UnionItemBean> union_list) {
    this.discountList = discountList;
    this.repel_list = repel_list;
    this.union_list = union_list;
    refreshLayout.setEnableRefresh(true);
    refreshLayout.finishRefresh();
    multiplestatusview.showContent();
    adapter.setData(discountList, shopCartInfos);
    totalPriceTv.setText(PriceUtil.getCommonPrice(0L));
  }

  @Override
  public void showErrorData() {
    multiplestatusview.showError();
  }

  @Override
  public void showErrorMessage(List<OrderErrorBean> errorList) {
    // Lists each order error in a dialog. The stock tip appears if any error's codes contain 4,
    // and the loop stops at the first such error.
    View errorView = View.inflate(mActivity, R.layout.order_dialog_layout_message_error, null);
    RecyclerView lv = errorView.findViewById(R.id.recyclerView);
    TextView errorStock = errorView.findViewById(R.id.tv_stock_tip);
    boolean containStockError = false;

    lv.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
    // This local adapter shadows the cart adapter field.
    CommonRecyclerAdapter adapter = new OrderErrorAdapter(mActivity);
    lv.setAdapter(adapter);
    adapter.addAll(errorList);

    for (OrderErrorBean errorBean : errorList) {
      if (errorBean.getCode().contains(4)) {
        containStockError = true;
        break;
      }
    }
    errorStock.setVisibility(containStockError ? View.VISIBLE : View.GONE);
    BJYDialogFactory.buildMDDialog(mActivity)
        .setCustomView(errorView)
        .setPositiveTxt("好的")
        .show();
  }

  @Override
  public void showLoadView() {
    multiplestatusview.showLoading();
  }

  @Override
  public void showNoData() {
    multiplestatusview.showEmpty();
    // The empty-state button posts a switch bus event and then closes the hosting activity.
    findViewById(R.id.tv_empty).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        RxBus.getInstanceBus().post(new RxBean("switch","0"));
        getActivity().finish();
      }
    });
  }

  @Override
  public void showNoNetWork() {

  }


  @Override
  @RequiresApi(api = Build.VERSION_CODES.N)
  public void updateAmountSuccess(int position) {
    adapter.notifyItemChanged(position);
    updatePayPrice();
  }

  @Override
  protected ShopCartContract.IShopCartPresenter onCreatePresenter() {
    return new ShopCartPresenter(this);
  }
}
