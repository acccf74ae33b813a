/*
 * Shows a bottom dialog that lists coupons in a ListView with a close icon, and reports which
 * coupon the user picks. The constructor inflates the layout, sizes the window, and wires the
 * adapter, the item-click handler and the close handler, so setCoupons and setCouponSelectListener
 * are chained after construction. The coupons list is shared with CouponItemClickListener, which
 * reads it by row position.
 */
package www.baijiayun.module_common.helper.coupon;

import android.content.Context;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;

import com.baijiayun.basic.bean.CouponBean;
import com.baijiayun.basic.utils.DensityUtil;
import com.baijiayun.basic.widget.dialog.BaseBottomDialog;

import java.util.List;

import www.baijiayun.module_common.R;

public class CouponDialog extends BaseBottomDialog {
    private ListView listView;
    List<CouponBean> coupons;
    CouponDialogAdapter adapter;
    CouponSelectListener listener;

    public CouponDialog(Context context) {
        super(context);
        setContentView(R.layout.common_dialog_coupon_collect);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The height is fixed at 400 dp converted to pixels and the width fills the screen. The
        // changed attributes only apply once they are written back with setAttributes.
        params.height = DensityUtil.dp2px(400.0F);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
        // Both the back key and a tap outside the window dismiss the dialog.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        initDialog();
    }

    private void initDialog() {
        listView = findViewById(R.id.coupon_select_dialog_listView);
        ImageView close = findViewById(R.id.iv_close);
        adapter = new CouponDialogAdapter(getContext());
        if (coupons != null) {
            adapter.setCoupons(coupons);
        }

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new CouponItemClickListener(this));
        close.setOnClickListener(new CloseClickListener(this));
    }

    /**
     * Stores the list for item clicks and pushes it to the adapter. The adapter is built in the
     * constructor, so the null check passes once construction has finished.
     */
    public CouponDialog setCoupons(List<CouponBean> coupons) {
        this.coupons = coupons;
        if (adapter != null) {
            adapter.setCoupons(coupons);
        }
        return this;
    }

    public CouponDialog setCouponSelectListener(CouponSelectListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Passes the list view so the adapter can refresh the row at pos. This relies on the adapter
     * and listView that initDialog sets.
     */
    public void updateCouponState(int pos, int isCanGet) {
        adapter.updateCouponState(pos, isCanGet, listView);
    }

    public interface CouponSelectListener {
        void onCouponSelect(int position, CouponBean couponBean);
    }
}
