/*
 * Book list item that inflates common_item_books into itself and fills it from a CommonShopItem:
 * title with icons, press, sales count, cover, and either a sold-out label, a free label or
 * prices. setBookBean is bindItem with a non-rounded cover.
 */
package www.baijiayun.module_common.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baijiayun.basic.utils.PriceUtil;
import com.baijiayun.glide.GlideManager;

import www.baijiayun.module_common.R;
import www.baijiayun.module_common.bean.CommonShopItem;
import www.baijiayun.module_common.helper2.IconSpanUtil;

public class CommonBookView extends LinearLayout {

    private ImageView coverImage;
    private TextView titleText;
    private TextView publishText;
    private TextView originPriceText;
    private TextView priceText;
    private TextView priceSymbolText;
    private TextView salesText;
    private LinearLayout priceLayout;
    private TextView freePriceText;
    private TextView soldOutText;

    public CommonBookView(Context context) {
        this(context, null);
        // The three-argument constructor has already looked up this view, so this lookup gives the
        // same result.
        soldOutText = findViewById(R.id.tv_sold_out);
    }

    public CommonBookView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonBookView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.common_item_books, this);
        coverImage = findViewById(R.id.common_imageview);
        titleText = findViewById(R.id.common_tv_title);
        publishText = findViewById(R.id.common_tv_publish);
        priceText = findViewById(R.id.common_tv_price);
        priceSymbolText = findViewById(R.id.tv_price_symbol);
        priceLayout = findViewById(R.id.common_tv_price_layout);
        freePriceText = findViewById(R.id.common_tv_price_free);
        salesText = findViewById(R.id.common_tv_sales);
        soldOutText = findViewById(R.id.tv_sold_out);

        originPriceText = findViewById(R.id.tv_origin_price);
        //中划线
        originPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public void setBookBean(CommonShopItem shopItem) {
        bindItem(shopItem, false);
    }

    public void bindItem(CommonShopItem item, boolean isRound) {
        IconSpanUtil.setIconText(getContext(), item.getTitle(), item.getIsHasSpell(), item.getIsHasCoupon(), item.getIsHasAdvance(),
                item.isHasDiscount(), item.getCourseType(), titleText, false);
        publishText.setText(item.getPress());
        // Sales text is built by string concatenation around the sales number.
        salesText.setText("已购" + item.getSalesNum() + "人");
        if (isRound) {
            // Rounded covers use a radius of 5; square covers show common_course_dufault as the
            // placeholder.
            GlideManager.getInstance().setRoundPhoto(coverImage, getContext(), item.getCover(), 5);
        } else {
            GlideManager.getInstance().setCommonPhoto(coverImage, R.drawable.common_course_dufault, getContext(), item.getCover(), false);
        }
        if (item.isSoldOut()) {
            soldOutText.setVisibility(VISIBLE);
            // A sold-out item returns here, so the price, free and strike-price views keep the
            // visibility set by the last bind.
            return ;
        } else {
            soldOutText.setVisibility(GONE);
        }
        // Zero or negative price counts as free, so only the free label is shown.
        if (item.getPrice() <= 0) {
            priceText.setVisibility(GONE);
            priceLayout.setVisibility(GONE);
            freePriceText.setVisibility(VISIBLE);
            originPriceText.setVisibility(GONE);
        } else {
            // If an item has both spell and advance, the spell price wins, e.g. price 100, spell
            // 80, advance 90 shows 80.
            if (item.isHasSpell() || item.isAdance()) {
                freePriceText.setVisibility(GONE);
                priceText.setVisibility(VISIBLE);
                priceLayout.setVisibility(VISIBLE);
                setPriceText(item.isHasSpell() ? item.getSpellPrice() : item.getAdvancePrice());
            } else {
                originPriceText.setVisibility(GONE);
                priceText.setVisibility(VISIBLE);
                priceLayout.setVisibility(VISIBLE);
                freePriceText.setVisibility(GONE);
                setPriceText(item.getPrice());
            }
            // This line decides the strike-price visibility for both branches above: shown
            // whenever getStrikePrice is non-zero, even after the line above hid it.
            originPriceText.setVisibility(item.getStrikePrice() != 0 ? VISIBLE : GONE);
            originPriceText.setText(getContext().getString(R.string.common_underline_price_format, PriceUtil.getCommonPrice(item.getStrikePrice())));
        }
    }

    private void setPriceText(int price) {
        // Fills only the amount; the price-symbol view is found but not set here.
        priceText.setText(getContext().getString(R.string.common_price_format, PriceUtil.getCommonPrice(price)));
    }

}
