/*
 * Binds each goods item of a cart order to a row showing its cover, title, price, amount, type,
 * remark, coupon line and sale line. The three selection lists set from outside are indexed by row
 * position, so the entry at i describes the choice for row i. Remark edits flow back into the
 * bound item through a TextWatcher, so the item holds the latest remark when the order is
 * submitted. The coupon and sale tip views carry their holder as a tag and forward clicks to the
 * shared click listener, which uses the tag to find the row.
 */
package com.baijiayun.weilin.module_order.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.basic.bean.CouponBean;
import com.baijiayun.basic.utils.PriceUtil;
import com.baijiayun.glide.GlideManager;
import com.baijiayun.weilin.module_order.R;
import com.baijiayun.weilin.module_order.bean.CouponInfoBean;
import com.baijiayun.weilin.module_order.bean.GoodsItemBean;
import com.baijiayun.weilin.module_order.bean.UnionItemBean;

import java.util.List;

import www.baijiayun.module_common.bean.DiscountRangeBean;

public class CartOrderAdapter extends CommonRecyclerAdapter<GoodsItemBean, CartOrderAdapter.ViewHolder> {

  public CartOrderAdapter(Context context) {
    super(context);
  }

  /**
   * Parallel to the item list: the entry at index i is the choice for row i, and a null entry
   * means nothing is chosen for that row.
   */
  private List<CouponBean> selectedCoupon;
  private List<DiscountRangeBean> selectedDiscount;
  private List<UnionItemBean> selectedUnion;

  public void setSelectedCoupon(List<CouponBean> selectedCoupon) {this.selectedCoupon = selectedCoupon;}

  public void setSelectedDiscount(List<DiscountRangeBean> selectedDiscount) {
    this.selectedDiscount = selectedDiscount;
  }

  public void setSelectedUnion(List<UnionItemBean> selectedUnion) {this.selectedUnion = selectedUnion;}


  @Override
  protected void onBindViewHolder(final ViewHolder holder, GoodsItemBean item, int position) {
    holder.shopNameTv.setText(item.getTitle());
    GlideManager.getInstance().setCommonPhoto(holder.shopIv, mContext, item.getGoodCover());
    holder.priceTv.setText(PriceUtil.getCommonPrice(item.getPrice()));
    CouponInfoBean couponInfo = item.getCoupon();
    // The coupon row appears only when the item offers at least one usable coupon. A null or empty
    // list hides it.
    if (couponInfo != null && couponInfo.getIs_can_use() != null && couponInfo.getIs_can_use().size() > 0) {
      holder.couponGroup.setVisibility(View.VISIBLE);
    } else {
      holder.couponGroup.setVisibility(View.GONE);
    }
    holder.remarkEt.setText(item.getRemark());
    // If an item has both kinds of discount, the union label wins because it is set last.
    holder.saleGroup.setVisibility(item.hasDiscount()||item.hasUnionDiscount() ? View.VISIBLE : View.GONE);
    if(item.hasDiscount()){
      holder.saleTipTv.setText("折扣优惠");
    }
    if(item.hasUnionDiscount()){
      holder.saleTipTv.setText("联报优惠");
    }
    holder.amountTv.setText(String.valueOf(item.getBuyNum()));
    // A shop type of 1 shows the course label. Any other value shows the books label.
    holder.typeTv.setText(item.getShopType() == 1 ? R.string.common_course : R.string.common_books);

    CouponBean tempItem = null;
    // A row past the end of the coupon list is treated like a null entry and shows the select
    // prompt.
    if(position < selectedCoupon.size()) {
      tempItem = selectedCoupon.get(position);
    }
    if (tempItem != null) {

      holder.couponTv.setText(mContext.getString(R.string.order_discount_format, PriceUtil.getCommonPrice(tempItem.getAccount())));
    } else {
      holder.couponTv.setText(R.string.order_select_sale);
    }

    // A plain discount takes precedence over a union discount. A union item with isUseUnion false
    // falls through to the select prompt.
    if(item.getDiscountId() !=0 ){
      // When the discount list is shorter than the position, the method returns here and leaves
      // saleTv unchanged.
      if(position>=selectedDiscount.size()){
        return;
      }
      if(selectedDiscount.get(position) == null){
        holder.saleTv.setText(R.string.order_select_sale);
      }  else {
        holder.saleTv.setText(item.getDiscountInfoString());
      }
    } else if(item.getUnionId() != 0 && item.isUseUnion()){
      if (item.isUseUnion()) {
        // The union text is parsed as HTML, so markup in it is rendered as styled text rather than
        // shown raw.
        holder.saleTv.setText(Html.fromHtml(item.getUnionString()));
      }
    } else {
      holder.saleTv.setText(R.string.order_select_sale);
    }

  }

  @Override
  protected ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
    final ViewHolder viewHolder = new ViewHolder(mInflater.inflate(R.layout.order_recycler_item_cart_order, parent, false), onClickListener);
    // The watcher is attached once per holder, not on every bind. It looks up the current item by
    // adapter position, so a recycled holder writes to the item it now shows. The setText call in
    // onBindViewHolder also fires it, which writes the remark back trimmed.
    viewHolder.remarkEt.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        int position = viewHolder.getAdapterPosition();
        // The adapter position is negative when the holder is not bound to a row, for example
        // while it is being removed. In that case no item is updated.
        if(position < 0){
          return;
        }
        GoodsItemBean goodsItemBean = getItem(position);
        if(goodsItemBean != null){
          goodsItemBean.setRemark(s.toString().trim());
        }
      }
    });
    return viewHolder;
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    ImageView shopIv;
    TextView shopNameTv;
    TextView priceSymbolTv;
    TextView priceTv;
    TextView typeTv;
    TextView amountTv;
    private TextView couponTipTv;
    TextView couponTv;
    private TextView saleTipTv;
    private ImageView saleArrowIv;
    private TextView saleTv;
    private EditText remarkEt;
    Group couponGroup;
    private Group saleGroup;

    public ViewHolder(View itemView, CommonRecyclerAdapter.OnClickListener onClickListener) {
      super(itemView);
      shopIv = itemView.findViewById(R.id.iv_shop);
      shopNameTv = itemView.findViewById(R.id.tv_shop_name);
      priceSymbolTv = itemView.findViewById(R.id.tv_price_symbol);
      priceTv = itemView.findViewById(R.id.tv_price);
      typeTv = itemView.findViewById(R.id.tv_type);
      amountTv = itemView.findViewById(R.id.tv_amount);
      couponTv = itemView.findViewById(R.id.tv_coupon);
      couponGroup = itemView.findViewById(R.id.coupon_group);
      couponTipTv = itemView.findViewById(R.id.tv_coupon_tip);
      // Tagging the view with its holder lets the shared listener find the clicked row.
      couponTipTv.setTag(this);
      couponTipTv.setOnClickListener(onClickListener);
      saleTipTv = itemView.findViewById(R.id.tv_sale_tip);
      saleArrowIv = itemView.findViewById(R.id.iv_sale_arrow);
      saleTv = itemView.findViewById(R.id.tv_sale);
      saleGroup = itemView.findViewById(R.id.sale_group);
      saleTipTv.setTag(this);
      saleTipTv.setOnClickListener(onClickListener);
      remarkEt = itemView.findViewById(R.id.et_remark);
    }
  }
}
