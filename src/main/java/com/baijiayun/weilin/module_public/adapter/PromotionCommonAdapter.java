/*
 * Lists promotable products in one of two row styles and reports taps on their share icons.
 * setType picks the style for the whole list: type 1 uses the course layout, and types 3 and 4 use
 * the book layout. getItemViewType returns that same value for every position, so
 * onCreateDefaultViewHolder builds one holder kind and onBindViewHolder casts to it using the same
 * test. Both row styles show a title with icon spans, a commission amount, a price or free marker
 * and a sales count. The share icon in each holder reports its adapter position to the adapter,
 * which looks up the item and passes its ids and the current type to OnShareListener.
 */
package com.baijiayun.weilin.module_public.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.basic.utils.PriceUtil;
import com.baijiayun.glide.GlideManager;
import com.baijiayun.weilin.module_public.R;
import com.baijiayun.weilin.module_public.bean.PromotionBean;
import com.nj.baijiayun.logger.log.Logger;

import www.baijiayun.module_common.config.CourseTypeFormatter;
import www.baijiayun.module_common.helper2.IconSpanUtil;

public class PromotionCommonAdapter extends CommonRecyclerAdapter<PromotionBean, PromotionCommonAdapter.ViewHolder> {

    /**
     * Row style for every item. Set it with setType before rows are created, because creation and
     * binding both branch on it and setType does not refresh the list.
     */
    private int mType;
    private OnShareListener mOnShareListener;

    public PromotionCommonAdapter(Context context) {
        super(context);
    }

    /**
     * Field initializers run before the constructor body, so this listener exists before any
     * holder is created and is handed to each one. It reads mOnShareListener at tap time, so a
     * share listener set later still works.
     */
    private OnPositionClickListener onPositionClickListener =  new OnPositionClickListener() {
        @Override
        public void onPositionClick(int position, View view) {
            if (mOnShareListener != null) {
                PromotionBean bean = getItem(position);
                mOnShareListener.onShareClick(bean.getCourse_basis_id(), mType,bean.getCourse_type());
            }
        }
    };

    @Override
    public int getItemViewType(int position) {
        // Every row reports the same view type, so course and book holders are never mixed within
        // one list.
        return mType;
    }

    public void setOnShareListener(OnShareListener onShareListener) {
        mOnShareListener = onShareListener;
    }

    public void setType(int type) {
        mType = type;
    }

    @Override
    protected void onBindViewHolder(PromotionCommonAdapter.ViewHolder holder, PromotionBean promotionBean, int position) {
        // An mType of 1 means the holder came from the course branch of onCreateDefaultViewHolder;
        // any other value is bound as a book row and cast to match.
        if (mType == 1) {
            showCourseView(promotionBean, (CourseViewHolder) holder);
        } else {
            BooksViewHolder viewHolder = (BooksViewHolder) holder;
            viewHolder.nameTv.setText(IconSpanUtil.buildIconText(mContext, promotionBean.getTitle(), IconSpanUtil.getIconIds(promotionBean.getIs_has_coupon(), 0)), TextView.BufferType.SPANNABLE);
            // The commission is price times proportion divided by 100. For example, a price of 200
            // and a proportion of 15 give 3000 / 100 = 30, which PriceUtil then formats into the
            // prefix string.
            viewHolder.dividendAmountTv.setText(mContext.getString(R.string.public_promotion_amount_pre, PriceUtil.getCommonPrice(promotionBean.getPrice() * promotionBean.getProportion() / 100)));
            viewHolder.buyCountTv.setText(mContext.getString(R.string.common_books_buy_count_format, promotionBean.getSales_num()));
            viewHolder.originPriceTv.setVisibility(View.GONE);
            // A zero price shows the green "free now" string; any other price is shown in red
            // through common_price_format. Both branches set the color, so a recycled row never
            // keeps the other state's color.
            if (promotionBean.getPrice() == 0) {
                viewHolder.priceTv.setTextColor(mContext.getResources().getColor(R.color.main_text_color_green));
                viewHolder.priceTv.setText(mContext.getString(R.string.common_price_free_now));
            } else {
                viewHolder.priceTv.setTextColor(mContext.getResources().getColor(R.color.main_color_red_bg));
                viewHolder.priceTv.setText(mContext.getString(R.string.common_price_format, PriceUtil.getCommonPrice(promotionBean.getPrice())));
            }
            GlideManager.getInstance().setCommonPhoto(viewHolder.bookIv, R.drawable.common_course_dufault, mContext, promotionBean.getCourse_cover(), false);
        }
    }

    @Override
    protected PromotionCommonAdapter.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // Types 3 and 4 share the book layout and type 1 uses the course layout; any other value
        // is logged and falls through to return null.
        switch (viewType) {
            case 3:
            case 4:
                return new BooksViewHolder(mInflater.inflate(R.layout.public_recycler_item_book_item, null),onPositionClickListener);
            case 1:
                return new CourseViewHolder(mInflater.inflate(R.layout.public_item_list_live, null),onPositionClickListener);
            default:
                Logger.log("you will never see this log , is you see this ,then there is a new type " +
                        "Promotion I don't know");
                break;
        }
        return null;
    }

    /**
     * Fills a course row with the cover, the commission computed as in the book branch, the
     * icon-spanned title, the price area, the CourseTypeFormatter label and the buy count.
     */
    private void showCourseView(PromotionBean bean, PromotionCommonAdapter.CourseViewHolder holder) {
        GlideManager.getInstance().setCommonPhoto(holder.courseImg, mContext, bean.getCourse_cover());
        holder.dividendAmountTv.setText(mContext.getString(R.string.public_promotion_amount_pre, PriceUtil.getCommonPrice(bean.getPrice() * bean.getProportion() / 100)));
        holder.titleTv.setText(IconSpanUtil.buildIconText(mContext, bean.getTitle(), IconSpanUtil.getIconIds(bean.getIs_has_coupon(), 0)), TextView.BufferType.SPANNABLE);
        holder.originPriceTv.setVisibility(View.GONE);
        // A free course shows only the free label; a paid one hides that label and shows the
        // currency symbol view beside the formatted price. Each branch sets all three
        // visibilities, so recycled rows are fully reset.
        if (bean.getPrice() == 0) {
            holder.priceFreeTv.setVisibility(View.VISIBLE);
            holder.priceSymbolTxt.setVisibility(View.GONE);
            holder.priceTv.setVisibility(View.GONE);
        } else {
            holder.priceFreeTv.setVisibility(View.GONE);
            holder.priceSymbolTxt.setVisibility(View.VISIBLE);
            holder.priceTv.setVisibility(View.VISIBLE);
            holder.priceTv.setText(PriceUtil.getCommonPrice(bean.getPrice()));
        }
        holder.courseTypeTv.setText(CourseTypeFormatter.format(bean.getCourse_type()));
        holder.buyCountTxt.setText(mContext.getString(R.string.common_buy_count_format, bean.getSales_num()));
    }

    /**
     * Shared base type, so the adapter's generic parameter covers both row holders; it looks up no
     * views itself.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class CourseViewHolder extends ViewHolder {
        ImageView courseImg;
        TextView titleTv;
        TextView buyCountTxt;
        ImageView shareIv;
        TextView dividendAmountTv;
        TextView priceTv;
        TextView originPriceTv;
        TextView courseTypeTv;
        TextView priceFreeTv;
        TextView priceSymbolTxt;

        public CourseViewHolder(View itemView, OnPositionClickListener onPositionClickListener) {
            super(itemView);
            courseImg = itemView.findViewById(R.id.course_img);
            titleTv = itemView.findViewById(R.id.title_txt);
            buyCountTxt = itemView.findViewById(R.id.tv_buy_count);
            dividendAmountTv = itemView.findViewById(R.id.tv_dividend_amount);
            priceSymbolTxt = itemView.findViewById(R.id.tv_price_symbol);
            priceTv = itemView.findViewById(R.id.price_tv);
            priceFreeTv = itemView.findViewById(R.id.price_free_txt);
            courseTypeTv = itemView.findViewById(R.id.tv_course_type);
            originPriceTv = itemView.findViewById(R.id.tv_origin_price);
            shareIv = itemView.findViewById(R.id.iv_share);

            originPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            shareIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time rather than at bind time, so the share
                    // applies to whatever item sits in this row after inserts or moves.
                    int position = getAdapterPosition();
                    onPositionClickListener.onPositionClick(position, view);
                }
            });
        }
    }

    public static class BooksViewHolder extends ViewHolder {
        ImageView bookIv;
        TextView nameTv;
        TextView priceTv;
        TextView buyCountTv;
        TextView dividendAmountTv;
        TextView originPriceTv;
        ImageView shareIv;

        public BooksViewHolder(View itemView, OnPositionClickListener onPositionClickListener) {
            super(itemView);
            bookIv = itemView.findViewById(R.id.iv_book);
            nameTv = itemView.findViewById(R.id.tv_name);
            buyCountTv = itemView.findViewById(R.id.tv_buy_count);
            dividendAmountTv = itemView.findViewById(R.id.tv_dividend_amount);
            shareIv = itemView.findViewById(R.id.iv_share);
            priceTv = itemView.findViewById(R.id.tv_price);
            originPriceTv = itemView.findViewById(R.id.tv_origin_price);

            originPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            shareIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same share handling as the course holder: the current adapter position goes
                    // to the adapter's listener.
                    int position = getAdapterPosition();
                    onPositionClickListener.onPositionClick(position, view);
                }
            });
        }
    }

    public interface OnPositionClickListener {
        void onPositionClick(int position, View view);
    }

    public interface OnShareListener {
        /**
         * Receives the item's course_basis_id, the adapter's current type and the item's
         * course_type.
         */
        void onShareClick(int id, int type ,int courseType);
    }
}
