/*
 * Fills a dialog list with coupons, one row per CouponBean, and reuses rows through a holder kept
 * in each row's tag. A coupon's isCollected flag decides the action label, and it also sets the
 * enabled state of the row and its price, symbol and name views, whose colors come from selectors
 * set when the row is created. setCoupons replaces the whole list and redraws every row.
 * updateCouponState changes one bean and repaints only that coupon's row, and only while it is
 * visible.
 */
package www.baijiayun.module_common.helper.coupon;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.baijiayun.basic.bean.CouponBean;
import com.baijiayun.basic.utils.PriceUtil;
import com.baijiayun.basic.utils.TimeUtils;

import java.util.List;

import www.baijiayun.module_common.R;

/**
 * des: 优惠券列表适配器，用于显示优惠券列表
 */
public class CouponDialogAdapter extends BaseAdapter {

    /**
     * Caches row views in the row's tag so that recycled rows skip findViewById.
     */
    static class CouponViewHolder {
        TextView nameText;
        TextView priceText;
        TextView periodText; // 优惠券时间
        TextView typeDescText;
        TextView selectText;
        TextView symbolText; // 优惠券价格符号

    }
    /**
     * Used to inflate rows and to read strings and color lists.
     */
    private Context context;
    /**
     * Null until setCoupons is called. The list is kept by reference, so changes to beans in
     * updateCouponState also appear in the caller's list.
     */
    private List<CouponBean> coupons;

    public CouponDialogAdapter(Context context) {
        this.context = context;
    }

    /**
     * Taken from the first getView call's parent; updateCouponState uses a ListView passed in
     * instead.
     */
    private ListView listView;

    /**
     * Stores the given list as it is and tells the attached list view to redraw.
     */
    public void setCoupons(List<CouponBean> coupons) {
        this.coupons = coupons;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty; getItem and isCouponCollected have no such check.
        return coupons == null ? 0 : coupons.size();
    }

    @Override
    public CouponBean getItem(int position) {
        return coupons.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The parent is cast to ListView, so this adapter only works under a ListView.
        if (listView == null) {
            listView = (ListView) parent;
        }
        CouponViewHolder couponViewHolder;
        // A new row is inflated without a parent and gets its holder; a recycled row returns its
        // holder from the tag, and all values below are set again.
        if (convertView == null) {
            couponViewHolder = new CouponViewHolder();
            convertView = View.inflate(context, R.layout.common_item_coupon_select_dialog, null);
            couponViewHolder.nameText = convertView.findViewById(R.id.coupon_name_txt);
            couponViewHolder.priceText = convertView.findViewById(R.id.coupon_price_txt);
            couponViewHolder.typeDescText = convertView.findViewById(R.id.coupon_type_desc_txt);
            couponViewHolder.selectText = convertView.findViewById(R.id.coupon_select_txt);
            couponViewHolder.symbolText = convertView.findViewById(R.id.coupon_price_symbol_txt);
            couponViewHolder.periodText = convertView.findViewById(R.id.coupon_period_txt);

            // Color selectors switch with the enabled state, which is set per coupon below.
            couponViewHolder.symbolText.setTextColor(context.getResources().getColorStateList(R.color.common_coupon_price_color_selector));
            couponViewHolder.priceText.setTextColor(context.getResources().getColorStateList(R.color.common_coupon_price_color_selector));
            couponViewHolder.nameText.setTextColor(context.getResources().getColorStateList(R.color.common_coupon_name_color_selector));

            convertView.setTag(couponViewHolder);
        } else {
            couponViewHolder = (CouponViewHolder) convertView.getTag();
        }
        // Every per-coupon value is written on each call, because a recycled row still shows the
        // last coupon drawn in it.
        CouponBean couponBean = getItem(position);
        couponViewHolder.nameText.setText(couponBean.getName());

        // 有最低消费金额时显示使用条件
        if (couponBean.getLower_price() > 0)
        {
            couponViewHolder.typeDescText.setVisibility(View.VISIBLE);
            // The minimum spend is formatted with getCommonPrice, while the amount below uses
            // getYuanPrice.
            couponViewHolder.typeDescText.setText(context.getString(R.string.common_coupon_course_type1, PriceUtil.getCommonPrice(couponBean.getLower_price())));
        } else {
            couponViewHolder.typeDescText.setVisibility(View.GONE);
        }

        couponViewHolder.priceText.setText(PriceUtil.getYuanPrice(couponBean.getAccount()));
        // Valid_type 2 shows a start–end date range; any other type shows a number of valid days.
        if (couponBean.getValid_type() == 2) { // 明确时间
            couponViewHolder.periodText.setText(context.getString(R.string.common_date_period,
                    TimeUtils.getDate(couponBean.getValid_start()), TimeUtils.getDate(couponBean.getValid_end())));
        } else {
            couponViewHolder.periodText.setText(context.getString(R.string.common_coupon_date_type_day, String.valueOf(couponBean.getValid_day())));
        }
        // A collected coupon shows the collected label; every other coupon shows the collect
        // label.
        couponViewHolder.selectText.setText(couponBean.isCollected() ? context.getString(R.string.common_coupon_collected) : context.getString(R.string.common_coupon_to_collect));
        // 是否可用
        convertView.setEnabled(!couponBean.isCollected());
        // All four views get the same flag, so the selector colors of the row stay consistent.
        couponViewHolder.priceText.setEnabled(!couponBean.isCollected());
        couponViewHolder.nameText.setEnabled(!couponBean.isCollected());
        couponViewHolder.symbolText.setEnabled(!couponBean.isCollected());
        return convertView;
    }

    /**
     * Reads the list directly, so callers must pass a position that is below getCount.
     */
    public boolean isCouponCollected(int position) {
        return coupons.get(position).isCollected();
    }

    /**
     * Sets the server flag on the bean, then redraws the row only if it lies between the first and
     * last visible positions.
     */
    public void updateCouponState(int pos, int isCanGet, ListView listView) {
        // pos indexes the coupon list, which uses the same positions the list view shows.
        CouponBean couponBean = coupons.get(pos);
        // The bean is changed before the visibility check, so a row that is off screen shows the
        // new state when getView draws it again.
        couponBean.setIsCanGet(isCanGet);
        int firstPos = listView.getFirstVisiblePosition();
        int lastPos = listView.getLastVisiblePosition();
        // Rows outside the visible range have no child view and are left for getView to draw.
        if (pos <= lastPos && pos >= firstPos) {
            // Child indexes count from the first visible row. For example, pos 7 with firstPos 5
            // gives child 2.
            View convertView = listView.getChildAt(pos - firstPos);
            // The child was created by getView, so its tag holds a CouponViewHolder.
            CouponViewHolder couponViewHolder = (CouponViewHolder) convertView.getTag();
            // Repeats only the state-dependent part of getView: the label and the enabled flags,
            // not the name, price or period.
            couponViewHolder.selectText.setText(couponBean.isCollected() ? context.getString(R.string.common_coupon_collected) : context.getString(R.string.common_coupon_to_collect));
            // 是否可用
            convertView.setEnabled(!couponBean.isCollected());
            couponViewHolder.priceText.setEnabled(!couponBean.isCollected());
            couponViewHolder.nameText.setEnabled(!couponBean.isCollected());
            couponViewHolder.symbolText.setEnabled(!couponBean.isCollected());
        }
    }
}
