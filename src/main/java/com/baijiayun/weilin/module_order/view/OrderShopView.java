/*
 * Shows one order item as a row with a rounded cover image and a name decorated with type icons.
 * setData runs in one of two modes. Price-only mode hides the order info group and shows a
 * formatted price. Full mode shows creation time, order number and a status name derived from pay
 * and shipping state. The cover and name are filled in both modes.
 */
package com.baijiayun.weilin.module_order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.baijiayun.basic.utils.DensityUtil;
import com.baijiayun.basic.utils.PriceUtil;
import com.baijiayun.basic.utils.TimeUtils;
import com.baijiayun.glide.GlideManager;
import com.baijiayun.weilin.module_order.R;
import com.baijiayun.weilin.module_order.bean.OrderData;
import com.baijiayun.weilin.module_order.helper.OrderStatusHelper;

import www.baijiayun.module_common.helper.CourseIconHelper;

public class OrderShopView extends ConstraintLayout {
  private ImageView courseIv;
  private TextView courseNameTv;
  private TextView statusTv;
  private TextView orderNumTv;
  private TextView courseTimeTv;
  private TextView offlineTimeTv;
  private TextView shopPriceTv;
  private TextView shopSymbolTv;
  private Group orderInfoGroup;
  private Group orderNumGroup;

  public OrderShopView(Context context) {
    this(context, null);
  }

  public OrderShopView(Context context, AttributeSet attrs) {
    super(context, attrs);
    ViewGroup.inflate(context, R.layout.order_layout_order_shop, this);
    courseIv = findViewById(R.id.iv_course);
    courseNameTv = findViewById(R.id.tv_course_name);
    statusTv = findViewById(R.id.tv_status);
    orderNumTv = findViewById(R.id.tv_order_num);
    courseTimeTv = findViewById(R.id.tv_course_time);
    offlineTimeTv = findViewById(R.id.tv_offline_time);
    shopPriceTv = findViewById(R.id.tv_shop_price);
    shopSymbolTv = findViewById(R.id.price_symbol);
    orderInfoGroup = findViewById(R.id.order_info_group);
    orderNumGroup = findViewById(R.id.order_num_group);

    // Bottom padding is given in dp and converted to pixels, spacing stacked rows.
    setPadding(0, 0, 0, DensityUtil.dp2px(10));
  }

  /**
   * 设置支付状态
   */
  public void setPayStatus(String text){
    // Full-mode setData overwrites this text, so a custom status must be set after setData.
    statusTv.setText(text);
  }

  public void setData(OrderData data) {
    // Defaults to full mode, which shows the order info.
    setData(data, false);
  }

  public void setData(OrderData data, boolean onlyShowPrice) {
    if (onlyShowPrice) {
      orderInfoGroup.setVisibility(GONE);
      shopPriceTv.setVisibility(VISIBLE);
      shopSymbolTv.setVisibility(onlyShowPrice ? VISIBLE : GONE);
      // A nonzero union id shows the origin price, otherwise the order price. For example, union
      // id 3 shows getOrigin_price, and union id 0 shows getOrder_price.
      String priceStr = data.getUnionId()!=0 ? PriceUtil.getCommonPrice(data.getOrigin_price()): PriceUtil.getCommonPrice(data.getOrder_price());
      shopPriceTv.setText(getContext().getString(R.string.common_price_format, priceStr));
    } else {
      courseTimeTv.setText("下单时间：" + TimeUtils.getDateToString(data.getCreated_at(), "yyyy-MM-dd HH:mm:ss"));
      orderNumTv.setText("订单编号：" + data.getOrder_number());
      // The number group is hidden only when a union or discount id is positive and pay_states is
      // 1 or 3. For example, discount id 2 with pay_states 3 gives GONE, while both ids at 0 give
      // VISIBLE for any state.
      if (data.getUnionId() > 0 || data.getDiscount_id() > 0) {
        if (data.getPay_states() == 1 || data.getPay_states() == 3) {
          orderNumGroup.setVisibility(GONE);
        } else {
          orderNumGroup.setVisibility(VISIBLE);
        }
      } else {
        orderNumGroup.setVisibility(VISIBLE);
      }
      // The offline time line is always hidden in full mode.
      offlineTimeTv.setVisibility(GONE);
      statusTv.setText(OrderStatusHelper.getStatusName(getContext()
              , data.getPay_states(), data.getAdvance_id(), data.getShip_status()));
    }
    // Runs in both modes, passing all the ids so the helper can pick the icons beside the name.
    CourseIconHelper.setupTextWithIcons(getContext(), courseNameTv, data.getShop_name(), data.getCourse_type()
            , data.getShop_type(), data.getAdvance_id(), data.getSpellId(), data.getUnionId(), data.getDiscount_id());
    GlideManager.getInstance().setRoundPhoto(courseIv, getContext(), data.getCourseCover(), 5);
  }
}
