/*
 * Course list item that inflates common_item_course into itself and binds a CommonShopItem through
 * setCourseBean: rounded cover, title with icons, time range, live badge, sales line, teachers and
 * prices. updatePriceView picks among a sold-out label, a free label, and a main price with an
 * optional strike price. The item is kept in courseItem and the constructor context in context for
 * the Glide call.
 */
package www.baijiayun.module_common.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baijiayun.basic.utils.PriceUtil;
import com.baijiayun.basic.utils.TimeUtils;
import com.baijiayun.glide.GlideManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

import www.baijiayun.module_common.R;
import www.baijiayun.module_common.bean.CommonShopItem;
import www.baijiayun.module_common.helper2.IconSpanUtil;

public class CommonCourseView extends LinearLayout {
    private ImageView coverImage;
    private TextView titleText;
    private TextView timeText;
    private TextView progressText;
    private ImageView liveIcon;
    private TextView liveText;
    private TeacherLayoutView teacherLayout;
    private TextView salesText;
    private TextView priceText;
    private TextView originPriceText;
    private TextView freePriceText;
    private TextView soldOutText;
    private TextView priceSymbolText;
    private LinearLayout priceLayout;  //优惠价 原价 layout

    private LinearLayout rootLayout;
    private CommonShopItem courseItem;
    /**
     * Set in the three-argument constructor, so it is filled whichever constructor is used.
     */
    private Context context;

    public CommonCourseView(Context context) {
        this(context, null);
        this.context = context;
    }

    public CommonCourseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonCourseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflate(context, R.layout.common_item_course, this);

        rootLayout = this;
        coverImage = findViewById(R.id.common_imageview);
        titleText = findViewById(R.id.common_tv_title);
        timeText = findViewById(R.id.common_tv_time);
        progressText = findViewById(R.id.common_tv_progress);
        liveIcon = findViewById(R.id.live_icon);
        liveText = findViewById(R.id.live_txt);
        teacherLayout = findViewById(R.id.ll_course_teacher);
        salesText = findViewById(R.id.common_tv_sales);
        priceText = findViewById(R.id.common_tv_price);
        originPriceText = findViewById(R.id.common_tv_origin_price);
        freePriceText = findViewById(R.id.common_tv_price_free);
        originPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        soldOutText = findViewById(R.id.tv_sold_out);
        priceSymbolText = findViewById(R.id.tv_price_symbol);
        priceLayout = findViewById(R.id.common_tv_price_layout);
    }

    /**
     * 展示价格相关UI
     */
    private void updatePriceView(CommonShopItem item) {
        // Sold out hides every price view, so a recycled view shows only the sold-out label.
        if (item.isSoldOut()) {
            soldOutText.setVisibility(VISIBLE);
            priceText.setVisibility(GONE);
            priceLayout.setVisibility(GONE);
            originPriceText.setVisibility(GONE);
            freePriceText.setVisibility(GONE);
        } else {
            soldOutText.setVisibility(GONE);
            // Zero or negative price is shown as free, and the strike price is hidden.
            if (item.getPrice() <= 0) {
                priceText.setVisibility(GONE);
                priceLayout.setVisibility(GONE);

                freePriceText.setVisibility(VISIBLE);
                originPriceText.setVisibility(GONE);
            } else {
                // By default the main price is the regular price and the strike price is the
                // under-line price; with spell or advance, the promo price becomes the main price
                // and the regular price is struck, e.g. price 100, spell 80 shows 80 with 100
                // struck out.
                int originPrice = item.getPrice();
                int mainPrice = item.getPrice();
                int strikePrice = item.getUnderLinePrice();
                if (item.isHasSpell() || item.isAdance()) {
                    // Spell takes priority over advance when both are set.
                    mainPrice = item.isHasSpell() ? item.getSpellPrice() : item.getAdvancePrice();
                    strikePrice = originPrice;
                }
                freePriceText.setVisibility(GONE);
                priceText.setVisibility(VISIBLE);
                priceLayout.setVisibility(VISIBLE);
                // A strike price of 0 hides the strike-price line.
                originPriceText.setVisibility(strikePrice != 0 ? VISIBLE : GONE);
                priceText.setText(getContext().getString(R.string.common_price_format, PriceUtil.getCommonPrice(mainPrice)));
                originPriceText.setText(getContext().getString(R.string.common_underline_price_format, PriceUtil.getCommonPrice(strikePrice)));
            }
        }
    }

    @Override
    protected void attachViewToParent(View child, int index, ViewGroup.LayoutParams params) {
        // Only calls the ViewGroup implementation.
        super.attachViewToParent(child, index, params);
    }

    public ImageView getCourseIv() {
        return coverImage;
    }

    public void setCourseBean(CommonShopItem shopItem) {
        courseItem=shopItem;

        // Cover uses a rounded corner of radius 5.
        GlideManager.getInstance().setRoundPhoto(coverImage,getContext(), courseItem.getCover(),5);
        IconSpanUtil.setIconText(getContext(), courseItem.getTitle(), courseItem.getIsHasSpell(), courseItem.getIsHasCoupon(), courseItem.getIsHasAdvance(),
                courseItem.isHasDiscount(), courseItem.getCourseType(), titleText, courseItem.isHasUnion());
        // Shows the creation and off-line times, each formatted by TimeUtils.getDate, as a range
        // in common_course_time_cycle.
        timeText.setText(getContext().getString(R.string.common_course_time_cycle, TimeUtils.getDate(shopItem.getCreatedAt()), TimeUtils.getDate(shopItem.getOffLineTime())));

        // The animated live icon is loaded on every bind with a loop count of Integer.MAX_VALUE,
        // so it keeps looping; the next two lines decide whether it is visible.
        Glide.with(context).load(R.drawable.common_live_playing_icon).into(new GlideDrawableImageViewTarget(liveIcon, Integer.MAX_VALUE));
        liveIcon.setVisibility(shopItem.isLivePlaying() ? VISIBLE : GONE);
        liveText.setVisibility(shopItem.isLivePlaying() ? VISIBLE : GONE);
        // For course type 1 the updated and total period counts are written into the progress
        // text, but both branches leave the view hidden.
        if (shopItem.getCourseType() == 1) {
            progressText.setText(getContext().getString(R.string.common_course_has_update, shopItem.getPeriodHas(), shopItem.getPeriodsNum()));
            progressText.setVisibility(GONE);
        } else {
            progressText.setVisibility(GONE);
        }
        // Advance items show the advance count; other items pass the advance flag and the sales
        // count to common_course_sales.
        if (shopItem.isAdance()) {
            salesText.setText(getContext().getString(R.string.common_course_adance_sales, shopItem.getAdvanceNum()));
        } else {
            salesText.setText(getContext().getString(R.string.common_course_sales, shopItem.getIsHasAdvance(), shopItem.getSalesNum()));
        }

        updatePriceView(shopItem);

        // Teachers come straight from the item; clicks go to TeacherClickListener, which is given
        // this view.
        teacherLayout.setTeachers(shopItem.getTeacher());

        teacherLayout.setOnTeacherClickListener(new TeacherClickListener(this));


    }

    public void setItemViewBackground(int color) {
        // Takes a colour resource id, not a colour value, and resolves it through getResources().
        rootLayout.setBackgroundColor(getResources().getColor(color));
    }

}
