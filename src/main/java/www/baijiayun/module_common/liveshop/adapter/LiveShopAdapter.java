/*
 * Binds live-shop items to rows inflated from common_layout_shop_item: a cover with rounded
 * corners loaded through GlideManager, the title, and a price converted by PriceUtil and placed
 * into the common_price_format string.
 */
package www.baijiayun.module_common.liveshop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.basic.utils.PriceUtil;
import com.baijiayun.glide.GlideManager;

import www.baijiayun.module_common.R;
import www.baijiayun.module_common.bean.LiveShopItemBean;

public class LiveShopAdapter extends CommonRecyclerAdapter<LiveShopItemBean, LiveShopAdapter.LiveShopViewHolder> {

    public LiveShopAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindViewHolder(LiveShopViewHolder holder, LiveShopItemBean data, int position) {
        holder.title.setText(data.getTitle());
        GlideManager.getInstance().setBannerRoundPhoto(holder.cover,mContext,data.getCover(),5);
        holder.title.setText(data.getTitle());
        int price = data.getPrice();
        // The price symbol is made visible on every bind, since a recycled row keeps whatever
        // visibility it had before.
        holder.priceSymbol.setVisibility(View.VISIBLE);
        // The integer price goes through PriceUtil.getCommonPrice before being inserted into the
        // format string.
        holder.price.setText(
                mContext.getString(R.string.common_price_format, PriceUtil.getCommonPrice(price)));
    }

    @Override
    protected LiveShopViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout attributes on the item's root are not applied
        // to the row.
        return new LiveShopViewHolder(mInflater.inflate(R.layout.common_layout_shop_item, null));
    }

    public static class LiveShopViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views are looked up once per row in the constructor and reused on every bind.
         */
        private ImageView cover;
        private TextView title, priceSymbol, price;

        public LiveShopViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.shop_imageview);
            title = itemView.findViewById(R.id.tv_title);
            price = itemView.findViewById(R.id.shop_tv_price);
            priceSymbol = itemView.findViewById(R.id.tv_price_symbol);
        }
    }
}
