/*
 * Backs the shopping-cart list: each row wraps a ShopCartItem in a CheckedWrapper that holds its
 * selection state. An edit flag switches the rules: outside edit mode, items that cannot be bought
 * are skipped by selection, the total and the all-checked test, while in edit mode every item
 * counts. A data observer keeps per-activity discount text current. A full change rebuilds
 * discountShop, which groups checked items under their DiscountInfo, and from it showInfo, which
 * each bind looks up by discount id. setData installs the activities before the items because the
 * rebuild only fills groups whose keys already exist.
 */
package com.baijiayun.weilin.module_order.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.basic.utils.PriceUtil;
import com.baijiayun.basic.utils.StringUtils;
import com.baijiayun.glide.GlideManager;
import com.baijiayun.weilin.module_order.R;
import com.baijiayun.weilin.module_order.bean.ShopCartInfo;
import com.baijiayun.weilin.module_order.bean.ShopCartItem;
import com.baijiayun.weilin.module_order.bean.UnionItemBean;
import com.baijiayun.weilin.module_order.view.CartItemEditView;
import com.nj.baijiayun.logger.log.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import www.baijiayun.module_common.bean.CheckedWrapper;
import www.baijiayun.module_common.bean.DiscountInfo;
import www.baijiayun.module_common.bean.DiscountRangeBean;
import www.baijiayun.module_common.helper2.IconSpanUtil;

public class ShopCartAdapter extends CommonRecyclerAdapter<CheckedWrapper<ShopCartItem>, ShopCartAdapter.ViewHolder> {
    private boolean inEdit;
    private OnAmountChangeListener onAmountChangeListener;

    //活动信息及其对应的已选商品
    private HashMap<DiscountInfo, List<ShopCartItem>> discountShop = new HashMap<>(4);

    //计算出的展示文案
    private HashMap<DiscountInfo, DiscountDescWrapper> showInfo = new HashMap<>();

    public ShopCartAdapter(Context context) {
        super(context);
        // A single-item change escalates to a full refresh only when the item belongs to a
        // discount activity, because its check state can change the text of every row in that
        // activity. Moves and removals pass through without a rebuild.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                rebuildDiscountInfo();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                super.onItemRangeChanged(positionStart, itemCount);
                // One full refresh covers the whole range, so the loop stops at the first
                // discounted item. E.g. selectItem on a discounted item at position 4 gives the
                // range (4, 1), which calls notifyDataSetChanged and so onChanged.
                for (int i = 0; i < itemCount; i++) {
                    int index = i + positionStart;
                    if (updateDiscountInfo(index)) {
                        break;
                    }
                }
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                super.onItemRangeMoved(fromPosition, toPosition, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart, itemCount);
            }
        });
    }

    /**
     * Linear search by id, because showInfo is keyed by DiscountInfo objects. Returns null when no
     * activity has that id, or before the first rebuild has filled showInfo.
     */
    private DiscountDescWrapper getDiscountWrapper(int id) {
        for (Map.Entry<DiscountInfo, DiscountDescWrapper> entry : showInfo.entrySet()) {
            DiscountInfo info = entry.getKey();
            if (info.getId() == id) {
                return entry.getValue();
            }
        }
        return null;
    }

    //清理原有值，重新计算，重设数据
    private void rebuildDiscountInfo() {
        if (discountShop == null) {
            return;
        }
        // Lists are emptied but keys are kept, so the activities set by setDiscountList survive
        // every rebuild.
        for (List<ShopCartItem> items : discountShop.values()) {
            items.clear();
        }
        for (CheckedWrapper<ShopCartItem> item : getItems()) {
            ShopCartItem shopCartItem = item.getData();
            ShopCartInfo shopCartInfo = shopCartItem.getInfo();
            // Only checked items with a discount are grouped, whether or not they can be bought.
            // Each goes to the first activity with a matching id, and an id with no matching
            // activity is ignored.
            if (shopCartInfo.hasDiscount() && item.isChecked()) {
                for (Map.Entry<DiscountInfo, List<ShopCartItem>> entry : discountShop.entrySet()) {
                    DiscountInfo info = entry.getKey();
                    if (info.getId() == shopCartInfo.getDiscountId()) {
                        List<ShopCartItem> shopCartItems = entry.getValue();
                        shopCartItems.add(item.getData());
                        break;
                    }
                }
            }
        }
        //重新计算
        for (Map.Entry<DiscountInfo, List<ShopCartItem>> entry : discountShop.entrySet()) {
            // priceCount sums item quantities, not prices. E.g. two checked items with num 1 and 2
            // give 3, and getRangeInCount returns the tier reached at 3, or null if none is
            // reached.
            int priceCount = 0;
            List<ShopCartItem> cartItems = entry.getValue();
            for (ShopCartItem shopCartItem : cartItems) {
                priceCount += shopCartItem.getNum();
            }
            DiscountInfo info = entry.getKey();
            DiscountRangeBean bean = info.getRangeInCount(info.getRange(), priceCount);
            DiscountDescWrapper descWrapper = new DiscountDescWrapper();
            // If no tier is met, the row shows the activity's general text and is marked unmet,
            // which bind turns into the 去凑单 label; a met tier shows its own text and 更多.
            if (bean == null) {
                descWrapper.discountDesc = info.getDiscountInfo();
                descWrapper.isMetCondition = false;
            } else {
                descWrapper.discountDesc = bean.getDiscountMeetString();
                descWrapper.isMetCondition = true;
            }
            // put replaces the entry left by the previous rebuild for the same key.
            showInfo.put(info, descWrapper);
        }
    }

    /**
     * Returns true once it has asked for a full refresh, so the caller stops; items without a
     * discount need no recomputation.
     */
    private boolean updateDiscountInfo(int index) {
        if (discountShop == null) {
            return false;
        }
        ShopCartItem item = getItems().get(index).getData();
        ShopCartInfo info = item.getInfo();
        if (info.hasDiscount()) {
            notifyDataSetChanged();
            return true;
        }
        return false;
    }

    public boolean getInEdit() {
        return inEdit;
    }

    /**
     * Sums price times quantity over checked, purchasable items, in both modes. E.g. price 1990
     * with num 2 adds 3980.
     */
    public long getSelectedItemPrice() {
        long price = 0L;
        for (CheckedWrapper<ShopCartItem> item : getItems()) {
            if (item.isChecked()) {
                if (item.getData().getInfo().canBuy())
                    price += item.getData().getInfo().getPrice() * item.getData().getNum();
            }
        }
        return price;
    }

    public List<ShopCartItem> getSelectedItems() {
        List<ShopCartItem> shopCartItems = new ArrayList<>();
        for (CheckedWrapper<ShopCartItem> item : getItems()) {
            // The condition reduces to inEdit || canBuy: in edit mode every checked item is
            // returned, otherwise only purchasable ones.
            if (!(!inEdit && !item.getData().getInfo().canBuy())) {
                if (item.isChecked()) {
                    shopCartItems.add(item.getData());
                }
            }
        }
        return shopCartItems;
    }
    /**
     * Builds the same union text as OrderUnionAgainAdapter.getString: every entry ends with a
     * comma, and the final character is cut off.
     */
    public String getString(List<UnionItemBean> bean){
        StringBuilder sb=new StringBuilder();
        for (int i=0;i<bean.size();i++){
            sb.append(getNumString(bean.get(i).getCourseNum())).append("科联报减 ")
                    .append("<font color ='#F32512'>"+String.valueOf(bean.get(i).getDiscountPrice())+"</font>").append("元").append(",");
        }
        String info=sb.toString();
        return info.substring(0,info.length()-1);
    }
    /**
     * An empty list counts as all checked. Outside edit mode, so does a list whose items all
     * cannot be bought.
     */
    public boolean isAllChecked() {
        for (CheckedWrapper<ShopCartItem> item : getItems()) {
            if (inEdit) {
                if (!item.isChecked()) {
                    return false;
                }
            } else {
                if (!item.getData().getInfo().canBuy()) {
                    continue;
                }
                if (!item.isChecked()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Removes every checked item, purchasable or not, through the iterator so the list can shrink
     * while it is walked. notifyDataSetChanged then triggers the discount rebuild. Returns true
     * when the cart is left empty.
     */
    public boolean removeSelectedItems() {
        Iterator<CheckedWrapper<ShopCartItem>> iterator = getItems().iterator();
        while (iterator.hasNext()) {
            CheckedWrapper<ShopCartItem> item = iterator.next();
            if (item.isChecked()) {
                iterator.remove();
            }
        }
        notifyDataSetChanged();
        return getItems().isEmpty();
    }

    /**
     * Outside edit mode, items that cannot be bought keep their current check state.
     */
    public void selectAll(boolean checked) {
        for (CheckedWrapper<ShopCartItem> item : getItems()) {
            if (!item.getData().getInfo().canBuy() && !inEdit) {
                continue;
            }
            item.setChecked(checked);
        }
        notifyDataSetChanged();
    }

    /**
     * notifyItemChanged reaches onItemRangeChanged, which refreshes every row if this item is in a
     * discount activity.
     */
    public void selectItem(int position, CheckedWrapper<ShopCartItem> item, boolean checked) {
        item.setChecked(checked);
        notifyItemChanged(position);
    }

    public void setData(List<DiscountInfo> discountInfoList, List<ShopCartItem> shopCartItemList) {
        setDiscountList(discountInfoList);
        addAll(CheckedWrapper.wrapIterable(shopCartItemList), true);
    }

    /**
     * Discards all groups and computed texts, then creates one empty group per activity. showInfo
     * stays empty until the next rebuild, and rows show no activity text until then.
     */
    public void setDiscountList(List<DiscountInfo> list) {
        discountShop.clear();
        showInfo.clear();
        for (DiscountInfo item : list) {
            discountShop.put(item, new ArrayList<ShopCartItem>());
        }
    }

    /**
     * A full refresh is needed because edit mode changes every row's checkbox and the selection
     * rules.
     */
    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        notifyDataSetChanged();
    }

    public void setOnAmountChangeListener(OnAmountChangeListener onAmountChangeListener) {
        this.onAmountChangeListener = onAmountChangeListener;
    }

    @Override
    protected void onBindViewHolder(final ViewHolder holder, final CheckedWrapper<ShopCartItem> item, final int position) {
        ShopCartItem shopCartItem = item.getData();
        ShopCartInfo shopCartInfo = shopCartItem.getInfo();

        // Outside edit mode an item that cannot be bought is drawn unchecked, but its wrapper
        // keeps its state, which shows again in edit mode.
        if (inEdit) {
            holder.selectCb.setChecked(item.isChecked());
        } else {
            if (shopCartInfo.canBuy()) {
                holder.selectCb.setChecked(item.isChecked());
            } else {
                holder.selectCb.setChecked(false);
            }
        }

        DiscountDescWrapper descWrapper = getDiscountWrapper(shopCartInfo.getDiscountId());
        //显示优惠信息
        item.getData().getInfo().getUnionId();
        // Display priority: the activity description first, then the union-enrolment list, and
        // otherwise the discount row is hidden.
        if (descWrapper != null) {
            holder.discountGroup.setVisibility(View.VISIBLE);
            holder.discountDetailTv.setText(descWrapper.discountDesc);
            holder.addDiscountTv.setText(descWrapper.isMetCondition ? "更多" : "去凑单");
            holder.unionGroup.setVisibility(View.VISIBLE);
            holder.discountIv.setImageResource(R.drawable.common_sale_discount);
        }
        // 联报优惠
        else if(item.getData().getItemBeanList()!=null&&item.getData().getItemBeanList().size()>0){
            holder.discountGroup.setVisibility(View.VISIBLE);
            holder.addDiscountTv.setText("去凑单");
            Logger.d("devtag  disDes = "+item.getData().getUnionDes());
            //如果unionDes为空，显示最高立减金额
            if(TextUtils.isEmpty(item.getData().getUnionDes())){
                long price = item.getData().getItemBeanList().get(item.getData().getItemBeanList().size() - 1).getDiscountPrice();
                holder.discountDetailTv.setText("参与联报活动，最高立减"+price);
                holder.unionGroup.setVisibility(View.VISIBLE);
            }
            else {
                holder.discountDetailTv.setText(item.getData().getUnionDes());
                holder.unionGroup.setVisibility(View.GONE);
            }
                holder.discountIv.setImageResource(R.drawable.common_sale_union);
        }else {
            holder.discountGroup.setVisibility(View.GONE);
        }

        // The last argument flags the title when the item has a non-zero union id.
        IconSpanUtil.setIconText(mContext, shopCartInfo.getName(), shopCartInfo.getIsHasSpell(), 0, shopCartInfo.getIsHasAdvance(), holder.shopTitleTv, shopCartInfo.getIsPutaway(),item.getData().getInfo().getUnionId()==0 ? false:true);
        holder.shopTitleTv.setText(shopCartInfo.getName());
        holder.shopPriceTv.setText(mContext.getString(R.string.common_price_format, PriceUtil.getCommonPrice(shopCartInfo.getPrice())));
        GlideManager.getInstance().setCommonPhoto(holder.shopIv, mContext, shopCartInfo.getImg());

        // A new wrapper listener is made on each bind, so it carries this row's position and item.
        // It passes the requested amount to the outer listener and always returns false.
        if (onAmountChangeListener != null) {
            holder.cartEditView.setOnAmountChangeListener(new CartItemEditView.OnAmountChangeListener() {
                @Override
                public boolean beforeAmountChange(View view, int amount) {
                    if (onAmountChangeListener != null) {
                        onAmountChangeListener.beforeAmountChange(view, position, item, amount);
                    }
                    return false;
                }
            });
        }

        // Courses hide the quantity editor and are capped at 1; other goods allow up to 99.
        if (shopCartItem.isCourse()) {
            holder.cartEditView.setVisibility(View.GONE);
        } else {
            holder.cartEditView.setVisibility(View.VISIBLE);
        }
        holder.cartEditView.setAmount(shopCartItem.getNum());
        if (shopCartItem.isCourse()) {
            holder.cartEditView.setMaxAmount(1);
        } else {
            holder.cartEditView.setMaxAmount(99);
        }

        if (shopCartInfo.hasSales()) {
            holder.shopSaleTv.setVisibility(View.VISIBLE);
        } else {
            holder.shopSaleTv.setVisibility(View.GONE);
        }

        // The struck-through original price shows only when the line price is non-empty and not
        // "0".
        if (!StringUtils.isEmpty(shopCartInfo.getLinePrice()) && !"0".equalsIgnoreCase(shopCartInfo.getLinePrice())) {
            holder.shopPriceOriginTv.setVisibility(View.VISIBLE);
            holder.shopPriceOriginTv.setText(mContext.getString(R.string.common_underline_price_format,
                    PriceUtil.getCommonPrice(shopCartInfo.getLinePrice())));
        } else {
            holder.shopPriceOriginTv.setVisibility(View.GONE);
        }
    }

    @Override
    protected ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated with a null parent, so the ViewHolder sets its layout params
        // itself.
        return new ViewHolder(mInflater.inflate(R.layout.order_recycler_item_shop_cart, null), onClickListener);
    }

    public interface OnAmountChangeListener {
        void beforeAmountChange(View view, int position, CheckedWrapper<ShopCartItem> item, int amount);
    }

    /**
     * Holds the computed text for one activity; isMetCondition chooses 更多 over 去凑单 on the row.
     */
    static class DiscountDescWrapper {
        String discountDesc;
        boolean isMetCondition;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        AppCompatCheckBox selectCb;
        View selectView;
        ImageView shopIv;
        TextView shopTitleTv;
        TextView shopSaleTv;
        CartItemEditView cartEditView;
        TextView shopPriceTv;
        TextView shopPriceSymbol;
        TextView shopPriceOriginTv;
        View shopClickArea;
        ImageView discountIv;
        TextView addDiscountTv;
        TextView discountDetailTv;
        Group discountGroup;
        Group unionGroup;

        public ViewHolder(View itemView, CommonRecyclerAdapter.OnClickListener onClickListener) {
            super(itemView);
            // Inflating without a parent drops the root's layout params; this restores full width
            // and content height.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));

            selectCb = itemView.findViewById(R.id.cb_select);
            selectView = itemView.findViewById(R.id.select_view);
            shopIv = itemView.findViewById(R.id.iv_shop);
            shopTitleTv = itemView.findViewById(R.id.tv_shop_title);
            shopSaleTv = itemView.findViewById(R.id.tv_shop_sale);
            cartEditView = itemView.findViewById(R.id.cart_edit_view);
            shopPriceTv = itemView.findViewById(R.id.tv_shop_price);
            shopPriceSymbol = itemView.findViewById(R.id.price_symbol);
            shopPriceOriginTv = itemView.findViewById(R.id.tv_shop_price_origin);
            discountIv = itemView.findViewById(R.id.iv_discount);
            addDiscountTv = itemView.findViewById(R.id.tv_add_discount);
            discountDetailTv = itemView.findViewById(R.id.tv_discount_detail);
            discountGroup = itemView.findViewById(R.id.discount_group);
            unionGroup = itemView.findViewById(R.id.discount_union_group);
            // The original price is drawn with a strike-through line.
            shopPriceOriginTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // The checkbox ignores direct taps, so its shown state changes only when the row is
            // bound again.
            selectCb.setClickable(false);

            // Each clickable view carries this holder as its tag, so the single shared
            // onClickListener can tell which row was tapped.
            shopClickArea = itemView.findViewById(R.id.shop_click_area);
            shopClickArea.setTag(this);
            shopClickArea.setOnClickListener(onClickListener);
            cartEditView.setTag(this);
            cartEditView.setOnClickListener(onClickListener);
            addDiscountTv.setTag(this);
            addDiscountTv.setOnClickListener(onClickListener);
        }

    }
    /**
     * Maps 1 to 10 to Chinese numerals, with 两 for 2; any other value falls back to 一.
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
