/*
 * Shows each goods line of an order confirmation as a card with cover, title, price, type label,
 * quantity, an editable remark, a union-discount summary and a coupon row. Binding reads a
 * GoodsItemBean together with the coupon list given to setSelectedCoupon, which is indexed by
 * adapter position, so that list has to be set before rows are bound. Remark edits flow back into
 * the bound GoodsItemBean through a TextWatcher attached once per holder. Taps on the union and
 * coupon rows are forwarded to the two listener interfaces with the holder, the item and the
 * position.
 */
package com.baijiayun.weilin.module_order.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.basic.bean.CouponBean;
import com.baijiayun.basic.utils.PriceUtil;
import com.baijiayun.basic.widget.RoundImageView;
import com.baijiayun.glide.GlideManager;
import com.baijiayun.weilin.module_order.R;
import com.baijiayun.weilin.module_order.bean.GoodsItemBean;
import com.baijiayun.weilin.module_order.bean.UnionItemBean;

import java.util.List;

public class OrderUnionAgainAdapter extends CommonRecyclerAdapter<GoodsItemBean, RecyclerView.ViewHolder> {

    private OnCouponClickListener onCouponClickListener;
    private OnUnionClickListener onUnionClickListener;
    private List<CouponBean> selectedCoupon;

    public OrderUnionAgainAdapter(Context context) {
        super(context);
    }
    /**
     * The type comes from the item, but onCreateDefaultViewHolder inflates the same layout
     * whatever the type is.
     */
    @Override
    public int getItemViewType( int position) {
        return getItem(position).getViewType();
    }
    /**
     * Builds HTML of the form "两科联报减 <red>50</red>元,三科联报减 <red>80</red>元". The last character is
     * then cut to drop the trailing comma. On an empty list the builder is empty and is returned
     * as is.
     */
    public String getString(List<UnionItemBean> bean){
        StringBuilder sb=new StringBuilder();
        for (int i=0;i<bean.size();i++){
            sb.append(getNumString(bean.get(i).getCourseNum())).append("科联报减 ")
                    .append("<font color ='#F32512'>"+String.valueOf(bean.get(i).getDiscountPrice())+"</font>").append("元").append(",");
        }
        String info=sb.toString();
        return info.isEmpty() ? info : info.substring(0,info.length()-1);
    }
    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        ItemViewHolder itemViewHolder = new ItemViewHolder(mInflater.inflate(R.layout.order_layout_union_item, parent, false));
        // The watcher is added once, when the holder is created and not on each bind, so recycled
        // holders never stack watchers; at each edit it finds its item through the holder's
        // current adapter position.
        itemViewHolder.remarkEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int position = itemViewHolder.getAdapterPosition();
                // getAdapterPosition gives -1 (RecyclerView.NO_POSITION) while the holder is
                // detached or its position is pending, and the edit is then not written anywhere.
                if (position >= 0) {
                    GoodsItemBean item = getItem(position);
                    if (item != null) {
                        item.setRemark(s.toString().trim());// 同步数据
                    }
                }
            }
        });
        return itemViewHolder;
    }

    public void setOnCouponClickListener(OnCouponClickListener onCouponClickListener) {
        this.onCouponClickListener = onCouponClickListener;
    }

    public void setOnUnionClickListener(OnUnionClickListener onUnionClickListener) {
        this.onUnionClickListener = onUnionClickListener;
    }

    public void setSelectedCoupon(List<CouponBean> selectedCoupon) {
        this.selectedCoupon = selectedCoupon;
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder viewHolder,final GoodsItemBean model, final int position) {
    final ItemViewHolder itemViewHolder=(ItemViewHolder)viewHolder;
    GlideManager.getInstance().setCommonPhoto(itemViewHolder.shopIv,mContext,model.getGoodCover());
    itemViewHolder.courseNameTv.setText(model.getTitle());
    itemViewHolder.coursePriceTv.setText(mContext.getString(R.string.common_price_format,PriceUtil.getCommonPrice(model.getPrice())));
    itemViewHolder.coursePriceTv.setVisibility(View.VISIBLE);
    // Only types 3 and 1 set a label; any other value leaves the text from the holder's previous
    // binding.
    if(model.getShopType()==3){
        itemViewHolder.shopTypeTv.setText("图书");
    }
    if(model.getShopType()==1){
        itemViewHolder.shopTypeTv.setText("课程");
    }
    itemViewHolder.shopNumTv.setText(String.valueOf(model.getBuyNum()));
    // setText also fires the watcher, which writes the trimmed text back to whichever item the
    // holder's adapter position then points at.
    itemViewHolder.remarkEd.setText(model.getRemark());
    itemViewHolder.unionTv.setText(Html.fromHtml(getString((model.getUnionItemBeanList()))));
    // Only the text colour lasts from this block: the coupon text is replaced just below, and
    // unionLayout is enabled again after the union checks.
    if (model.getCoupon() != null && model.getCoupon().hasCoupon()) {
        itemViewHolder.couponTv.setText("请选择优惠券");
        itemViewHolder.couponTv.setTextColor(mContext.getResources().getColor(R.color.course_union_red_color));
        itemViewHolder.unionLayout.setEnabled(true);
    } else {
        itemViewHolder.couponTv.setText("暂无优惠券");
        itemViewHolder.couponTv.setTextColor(mContext.getResources().getColor(R.color.main_text_color_subtitle));
        itemViewHolder.unionLayout.setEnabled(false);
    }

    // selectedCoupon is indexed by adapter position; a position past its end, or a null entry,
    // shows order_select_sale. E.g. with two coupons in the list, the item at position 2 gets
    // none.
    CouponBean coupon = null;
    if (position < selectedCoupon.size()) {
        coupon = selectedCoupon.get(position);
    }
    if (coupon != null) {
        itemViewHolder.couponTv.setText(mContext.getString(R.string.order_discount_format, PriceUtil.getCommonPrice(coupon.getAccount())));
    } else {
        itemViewHolder.couponTv.setText(R.string.order_select_sale);
    }
    //未使用联报
    if (!model.isUseUnion() || model.getUnionId() == 0) {
        itemViewHolder.unionTv.setText(R.string.order_select_sale);
    }
    //有联报
    if (model.isUseUnion()&&model.getUnionId()!=0){
        itemViewHolder.unionTv.setText(Html.fromHtml(getString((model.getUnionItemBeanList()))));
    }
    // The text view itself is disabled; taps on the union row are taken by unionLayout.
    itemViewHolder.unionTv.setEnabled(false);
    itemViewHolder.unionLayout.setEnabled(true);
    // Both click listeners are replaced on every bind, so they always carry the position and model
    // of the latest binding.
    itemViewHolder.unionLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onUnionClickListener.onUnionClick(itemViewHolder,model, position);
        }
    });
    itemViewHolder.couponLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onCouponClickListener.onCouponClick(itemViewHolder, model, position);
        }
    });

    }

    /**
     * unionTv and couponTv are public, so listener code that receives the holder can update those
     * two views.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        private RoundImageView shopIv;
        private TextView courseNameTv;
        private TextView teacherTv;
        private TextView shopTypeTv ;
        private TextView shopNumTv;
        private TextView coursePriceTv;

        public TextView unionTv;
        public TextView couponTv;
        private EditText remarkEd;

        private LinearLayout unionLayout;
        private RelativeLayout couponLayout;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            shopIv=itemView.findViewById(R.id.iv_shop);
            courseNameTv=itemView.findViewById(R.id.tv_title);
            coursePriceTv=itemView.findViewById(R.id.tv_price);
            teacherTv=itemView.findViewById(R.id.tv_teacher_name);
            shopTypeTv=itemView.findViewById(R.id.tv_shop_type);
            shopNumTv=itemView.findViewById(R.id.product_count_txt);
            unionTv=itemView.findViewById(R.id.tv_union_info);
            couponTv=itemView.findViewById(R.id.coupon_price_txt);
            remarkEd=itemView.findViewById(R.id.et_remark);
            unionLayout=itemView.findViewById(R.id.rl_union_layout);
            couponLayout=itemView.findViewById(R.id.rl_coupon);
        }


    }

    /**
     * Both callbacks get the holder, the bound item and the position captured when the row was
     * bound.
     */
    public interface OnCouponClickListener {
        void onCouponClick(ItemViewHolder viewHolder, GoodsItemBean item, int position);
    }
    public interface OnUnionClickListener{
        void onUnionClick(ItemViewHolder viewHolder,GoodsItemBean item,int position);
    }

    /**
     * Maps counts 1 to 10 to Chinese numerals, with 两 for 2 as used before a measure word; any
     * other value, such as 0 or 11, falls back to 一.
     */
    public static String getNumString(int number) {
        String num;
        switch (number) {
            case 1:
                num = "一";
                break;
            case 2:
                num = "两";
                break;
            case 3:
                num = "三";
                break;
            case 4:
                num = "四";
                break;
            case 5:
                num = "五";
                break;
            case 6:
                num = "六";
                break;
            case 7:
                num = "七";
                break;
            case 8:
                num = "八";
                break;
            case 9:
                num = "九";
                break;
            case 10:
                num = "十";
                break;
            default:
                num="一";
        }
        return num;
    }
    }
