/*
 * A clickable detail row showing up to three coupon name tags. A click passes the full list it was
 * last given to the registered listener, and the row hides itself when the list is null or empty.
 */
package www.baijiayun.module_common.template.shopdetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baijiayun.basic.bean.CouponBean;

import java.util.List;

import www.baijiayun.module_common.R;

/**
 * The coupon row of a detail screen: the names of the first coupons the item has; a click hands
 * the whole list on (to the collect dialog). Hidden while there is none.
 */
public class CouponLayout extends LinearLayout {
    /**
     * Caps the number of inflated tags only. A list of five shows the first three, but a click
     * still hands all five on.
     */
    private static final int MAX_SHOWN = 3;

    private final LinearLayout tagsLayout;
    private List<CouponBean> coupons;
    private CouponClickListener listener;

    public CouponLayout(Context context) {
        this(context, null);
    }

    public CouponLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.common_layout_detail_coupon, this);
        tagsLayout = findViewById(R.id.ll_coupon_tags);
        // A click does nothing until both a listener and a coupon list have been set.
        setOnClickListener(v -> {
            if (listener != null && coupons != null) {
                listener.onCouponClick(coupons);
            }
        });
    }

    public void setCoupons(List<CouponBean> coupons) {
        this.coupons = coupons;
        // Old tags are removed before the empty check, so setting null or an empty list clears the
        // row as well as hiding it.
        tagsLayout.removeAllViews();
        if (coupons == null || coupons.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        for (int i = 0; i < coupons.size() && i < MAX_SHOWN; i++) {
            // Each tag is inflated against tagsLayout to get its layout params, but not attached,
            // and is then added explicitly.
            TextView tag = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.common_item_detail_coupon_tag, tagsLayout, false);
            tag.setText(coupons.get(i).getName());
            tagsLayout.addView(tag);
        }
    }

    public void setCouponClickListener(CouponClickListener listener) {
        this.listener = listener;
    }

    public interface CouponClickListener {
        void onCouponClick(List<CouponBean> coupons);
    }
}
