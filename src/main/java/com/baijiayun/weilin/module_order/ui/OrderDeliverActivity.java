/*
 * Read-only screen listing the delivery records of one order. The launcher passes a parcelable
 * list under EXTRA_DELIVER_INFO, which goes straight into the adapter, and the order number under
 * EXTRA_ORDER_NUMBER, which is shown after a fixed Chinese label.
 */
package com.baijiayun.weilin.module_order.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.widget.CommonLineDividerDecoration;
import com.baijiayun.basic.widget.TopBarView;
import com.baijiayun.weilin.module_order.R;
import com.baijiayun.weilin.module_order.adapter.OrderDeliverAdapter;

import java.util.ArrayList;

import www.baijiayun.module_common.activity.BjyBaseActivity;

public class OrderDeliverActivity extends BjyBaseActivity {
    /**
     * Intent extra keys that callers must use when starting this screen.
     */
    public static final String EXTRA_DELIVER_INFO = "deliver_info";
    public static final String EXTRA_ORDER_NUMBER = "order_number";
    private TopBarView topBarView;
    private TextView orderNumberTv;
    private RecyclerView recyclerView;
    private OrderDeliverAdapter adapter;

    @Override
    protected void initView(Bundle savedInstance) {
        setContentView(R.layout.order_activity_order_deliver);
        topBarView = getViewById(R.id.topbarview);
        orderNumberTv = getViewById(R.id.tv_order_number);
        recyclerView = getViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Thin 1dp dividers in common_line_color3 between delivery rows.
        recyclerView.addItemDecoration(new CommonLineDividerDecoration(this, RecyclerView.VERTICAL, false).setLineWidthDp(1).setLineColor(ContextCompat.getColor(this, R.color.common_line_color3)));
        adapter = new OrderDeliverAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void processLogic(Bundle savedInstance) {
        ArrayList deliverBeanArrayList = getIntent().getParcelableArrayListExtra(EXTRA_DELIVER_INFO);
        adapter.addAll(deliverBeanArrayList);
        orderNumberTv.setText(" 订单编号：" + getIntent().getStringExtra(EXTRA_ORDER_NUMBER));
    }

    @Override
    protected void registerListener() {
        topBarView.setListener(new TopBarView.OnTitleBarListener() {
            // Every top bar action goes back. Unlike the other order screens, it does not check
            // for action 2.
            @Override
            public void onClicked(View v, int action, String extra) {
                onBackPressed();
            }
        });
    }
}
