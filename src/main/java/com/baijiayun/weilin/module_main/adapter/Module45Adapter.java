/*
 * Binds shop items to rows in one of two modes chosen by the type field. Mode 1 shows a live-style
 * row: cover, title with icons, teacher name, date range and an animated badge while the item is
 * live, with no price. Any other mode shows a priced row: the press as subtitle, then either a
 * sold-out label, a free label, a plain price with an optional struck list price, or a group-buy
 * or pre-sale price with the regular price struck through. Each branch sets every visibility it
 * relies on because holders are reused across items.
 */
package com.baijiayun.weilin.module_main.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.basic.utils.PriceUtil;
import com.baijiayun.basic.utils.TimeUtils;
import com.baijiayun.glide.GlideManager;
import com.baijiayun.weilin.module_main.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

import www.baijiayun.module_common.bean.CommonShopItem;
import www.baijiayun.module_common.helper2.IconSpanUtil;

public class Module45Adapter extends CommonRecyclerAdapter<CommonShopItem, Module45Adapter.ViewHolder> {
    /**
     * Mode switch read on every bind: 1 selects the live-style row, any other value the priced
     * row. It starts at 0, so the priced row is used until setType is called, and rows already
     * bound keep their look until they are bound again.
     */
    private int type;

    public Module45Adapter(Context context) {
        super(context);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void onBindViewHolder(Module45Adapter.ViewHolder holder, CommonShopItem bean, int position) {
        // Set before the branch so both modes get the same created-to-offline date range; only
        // mode 1 makes the view visible here.
        holder.dataTv.setText(TimeUtils.getDate(bean.getCreatedAt()) + "-" + TimeUtils.getDate(bean.getOffLineTime()));
        if (type == 1) {
            GlideManager.getInstance().setRoundPhoto(holder.icon_iv, mContext, bean.getCover(), 5);
            // The same title-with-icons call is used in both modes, so the title shows the item's
            // promotion flags whatever the mode.
            IconSpanUtil.setIconText(mContext, bean.getTitle(), bean.getIsHasSpell(), bean.getIsHasCoupon(), bean.getIsHasAdvance(), bean.isHasDiscount(), -1, holder.name_tv, bean.isHasUnion());
            holder.priceTv.setVisibility(View.GONE);
            holder.priceLayout.setVisibility(View.GONE);
            holder.dataTv.setVisibility(View.VISIBLE);
            holder.soldOutTv.setVisibility(View.GONE);
            holder.subTitleTv.setText(bean.getTeacherName());
            // The badge follows the live flag on each bind, so a reused holder drops it when its
            // new item is not live.
            holder.playingLayout.setVisibility(bean.isLivePlaying() ? View.VISIBLE : View.GONE);
            // A max loop count of Integer.MAX_VALUE keeps the animated drawable repeating instead
            // of stopping after its own loop count.
            Glide.with(mContext)
                    .load(Integer.valueOf(R.drawable.common_live_playing_icon))
                    .into(new GlideDrawableImageViewTarget(holder.liveIcon, Integer.MAX_VALUE));
        } else {
            GlideManager.getInstance().setRoundPhoto(holder.icon_iv, mContext, bean.getCover(), 5);

            // The priced mode never shows the live badge, so it is hidden outright.
            holder.playingLayout.setVisibility(View.GONE);
            IconSpanUtil.setIconText(mContext, bean.getTitle(), bean.getIsHasSpell(), bean.getIsHasCoupon(), bean.getIsHasAdvance(), bean.isHasDiscount(), -1, holder.name_tv, bean.isHasUnion());


            holder.subTitleTv.setText(bean.getPress());

            // A sold-out row hides the price views and returns early.
            if (bean.isSoldOut()) {
                holder.soldOutTv.setVisibility(View.VISIBLE);
                holder.priceTv.setVisibility(View.GONE);
                holder.priceLayout.setVisibility(View.GONE);
                holder.originPriceTv.setVisibility(View.GONE);
                holder.priceFreeTv.setVisibility(View.GONE);
                return;
            }

            // Undoes a previous sold-out bind on a reused holder before the price case is picked.
            holder.soldOutTv.setVisibility(View.GONE);
            holder.priceTv.setVisibility(View.VISIBLE);
            // A price of 0 shows only the free label, hiding the price and its layout whatever the
            // promotion flags are.
            if (bean.getPrice() == 0) {
                holder.priceTv.setVisibility(View.GONE);
                holder.priceLayout.setVisibility(View.GONE);
                holder.priceFreeTv.setVisibility(View.VISIBLE);
            } else if (!bean.isHasSpell() && !bean.isAdance()) {
                holder.originPriceTv.setVisibility(bean.getUnderLinePrice() == 0 ? View.GONE : View.VISIBLE);
                holder.originPriceTv.setText(mContext.getString(R.string.common_underline_price_format, PriceUtil.getCommonPrice(bean.getUnderLinePrice())));

                holder.priceTv.setVisibility(View.VISIBLE);
                holder.priceLayout.setVisibility(View.VISIBLE);
                holder.priceFreeTv.setVisibility(View.GONE);
                holder.priceTv.setText(mContext.getString(R.string.common_price_format, PriceUtil.getCommonPrice(bean.getPrice())));

            } else {
                holder.priceFreeTv.setVisibility(View.GONE);
                holder.priceTv.setVisibility(View.VISIBLE);
                holder.priceLayout.setVisibility(View.VISIBLE);

                // The regular price is shown struck through next to the group-buy or pre-sale price
                holder.originPriceTv.setVisibility(bean.getPrice() == 0 ? View.GONE : View.VISIBLE);
                holder.originPriceTv.setText(mContext.getString(R.string.common_underline_price_format, PriceUtil.getCommonPrice(bean.getPrice())));

                // Group-buy wins over pre-sale: with both flags set, the spell price is shown
                // while getPrice is the struck value beside it.
                int price = bean.isHasSpell() ? bean.getSpellPrice() : bean.getAdvancePrice();
                holder.priceTv.setText(mContext.getString(R.string.common_price_format, PriceUtil.getCommonPrice(price)));
            }
        }
    }

    @Override
    protected Module45Adapter.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new Module45Adapter.ViewHolder(mInflater.inflate(R.layout.main_recycler_item_module45_layout, parent, false), mContext);
    }

    /**
     * Caches the row's views once per inflated item so binds only set text and visibility.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView priceFreeTv;
        ImageView icon_iv;
        TextView name_tv;
        TextView subTitleTv;
        TextView priceTv;
        TextView priceSymolTv;
        TextView soldOutTv;
        TextView dataTv;
        ImageView liveIcon;
        private TextView originPriceTv;
        private LinearLayout playingLayout;
        private LinearLayout priceLayout;


        public ViewHolder(View itemView, Context mContext) {
            super(itemView);
            this.name_tv = itemView.findViewById(R.id.title_tv);
            this.icon_iv = itemView.findViewById(R.id.icon_iv);
            this.subTitleTv = itemView.findViewById(R.id.sub_title_tv);
            this.dataTv = itemView.findViewById(R.id.date_title_tv);
            this.priceTv = itemView.findViewById(R.id.price_tv);
            this.priceFreeTv = itemView.findViewById(R.id.price_free_tv);
            this.soldOutTv = itemView.findViewById(R.id.tv_sold_out);
            this.originPriceTv = itemView.findViewById(R.id.tv_origin_price);
            // The strike-through flag is set once at creation, so every bind reuses a list-price
            // view that is already struck through.
            originPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            playingLayout = itemView.findViewById(R.id.playing_iv);
            priceSymolTv = itemView.findViewById(R.id.tv_price_symbol);
            priceLayout = itemView.findViewById(R.id.common_tv_price_layout);
            liveIcon = itemView.findViewById(R.id.live_icon);
        }


    }
}
