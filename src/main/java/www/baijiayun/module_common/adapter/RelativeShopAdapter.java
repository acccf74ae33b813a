/*
 * Fills related-item rows from CommonShopItem: binding loads the cover through GlideManager and
 * sets the title and the formatted price. Clicks on the row and on its cart button both arrive in
 * the one item-click listener set in the constructor. That listener forwards the item to the
 * ShopClickListener with a flag telling which of the two was hit.
 */
package www.baijiayun.module_common.adapter;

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
import www.baijiayun.module_common.bean.CommonShopItem;
import www.baijiayun.module_common.template.shopdetail.DetailActivity;

/**
 * The related items a detail screen offers after adding to the cart: cover, title, price and a
 * cart button. A row click opens the item; its cart button puts it into the cart.
 */
public class RelativeShopAdapter extends CommonRecyclerAdapter<CommonShopItem, RelativeShopAdapter.ShopViewHolder> {

    /**
     * May stay null, in which case clicks are ignored.
     */
    private DetailActivity.ShopClickListener shopClickListener;

    public RelativeShopAdapter(Context context) {
        super(context);
        setOnItemClickListener((position, view, item) -> {
            if (shopClickListener != null) {
                // The flag is true only when the clicked view is the cart button; a tap on the
                // cover, for example, gives false.
                shopClickListener.onItemClick(item, view.getId() == R.id.tv_item_add_cart);
            }
        });
    }

    public void setShopClickListener(DetailActivity.ShopClickListener shopClickListener) {
        this.shopClickListener = shopClickListener;
    }

    @Override
    protected ShopViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        ShopViewHolder holder = new ShopViewHolder(mInflater.inflate(R.layout.common_item_relative_shop, parent, false));
        // The cart button reports through the same click path as the row, with its own view.
        holder.addCart.setTag(holder);
        holder.addCart.setOnClickListener(onClickListener);
        return holder;
    }

    @Override
    protected void onBindViewHolder(ShopViewHolder holder, CommonShopItem data, int position) {
        GlideManager.getInstance().setCommonPhoto(holder.cover, mContext, data.getCover());
        holder.title.setText(data.getTitle());
        // The item's raw price is converted by PriceUtil.getCommonPrice before it fills the format
        // string.
        holder.price.setText(mContext.getString(R.string.common_underline_price_format, PriceUtil.getCommonPrice(data.getPrice())));
    }

    /**
     * Holds the four views of a row, looked up once when the row is inflated so that binding does
     * not search for them again.
     */
    public static class ShopViewHolder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView title;
        final TextView price;
        final View addCart;

        ShopViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_item_cover);
            title = itemView.findViewById(R.id.tv_item_title);
            price = itemView.findViewById(R.id.tv_item_price);
            // tv_item_add_cart must exist in the layout, because onCreateDefaultViewHolder sets
            // its tag and click listener without a null check.
            addCart = itemView.findViewById(R.id.tv_item_add_cart);
        }
    }
}
