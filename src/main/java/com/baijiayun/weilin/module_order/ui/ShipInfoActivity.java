/*
 * Loads and shows delivery tracking for the order number in the "orderNumber" extra. processLogic
 * asks the presenter for it, and showDeliveryInfo receives the DeliveryInfoBean, stores it, and
 * fills the status line, carrier and number, and a shortened trace list. The click handlers in
 * registerListener read that stored bean to copy the express number, expand the list, dial the
 * feedback phone, or offer a tracking entry's phone numbers.
 */
package com.baijiayun.weilin.module_order.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baijiayun.basic.activity.MvpActivity;
import com.baijiayun.basic.widget.BJYDialogFactory;
import com.baijiayun.basic.widget.TopBarView;
import com.baijiayun.basic.widget.dialog.CommonBottomDialog;
import com.baijiayun.weilin.module_order.R;
import com.baijiayun.weilin.module_order.adapter.ExpressInfoAdapter;
import com.baijiayun.weilin.module_order.bean.DeliveryInfoBean;
import com.baijiayun.weilin.module_order.mvp.contranct.ShipInfoContract;
import com.baijiayun.weilin.module_order.mvp.presenter.ShipInfoPresenter;

@Route(path = "/order/shipinfo")
public class ShipInfoActivity extends MvpActivity<ShipInfoContract.IShipInfoPresenter> implements ShipInfoContract.IShipInfoView {

    private ExpressInfoAdapter adapter;
    private View feedbackBg;
    private TextView feedbackTv;
    private TextView feedbackTimeTv;
    private TopBarView topbarview;
    private RecyclerView recyclerView;
    private ImageView copyExpressIv;
    private TextView expressStatusTv;
    private TextView expressInfoTv;
    private TextView showMoreInfoTv;
    private Group feedbackGroup;
    /**
     * Set by showDeliveryInfo; the copy, show-more and feedback handlers read it at click time.
     */
    private DeliveryInfoBean data;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.order_activity_ship_info);
        topbarview = findViewById(R.id.topbarview);
        setMultiplestatusview(findViewById(R.id.multiplestatusview));
        getMultiplestatusview().setContentViewResId(R.layout.order_layout_ship_info);
        feedbackBg = findViewById(R.id.feedback_bg);
        feedbackTv = findViewById(R.id.tv_feedback);
        feedbackTimeTv = findViewById(R.id.tv_feedback_time);
        expressStatusTv = findViewById(R.id.tv_express_status);
        feedbackGroup = findViewById(R.id.feedback_group);
        expressInfoTv = findViewById(R.id.tv_express_info);
        copyExpressIv = findViewById(R.id.iv_copy_express);
        recyclerView = findViewById(R.id.recyclerView);
        showMoreInfoTv = findViewById(R.id.tv_show_more_info);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new ExpressInfoAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        String orderNumber = getIntent().getStringExtra("orderNumber");
        mPresenter.getDeliveryInfo(orderNumber);
    }

    @Override
    protected void registerListener() {

        // Unlike the pay screen, any top bar action here leads to onBackPressed.
        topbarview.setListener((view, action, extra) -> onBackPressed());

        copyExpressIv.setOnClickListener((v) -> {
            // Puts the express number on the system clipboard as plain text labelled "Label", then
            // confirms with a toast.
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("Label", data.getExpressNumber()));
            showToastMsg(R.string.common_clip_success);
        });
        showMoreInfoTv.setOnClickListener((v) -> {
            // Passes the entire entry list, not just the ones after the third, then hides the
            // button so it is used at most once per load.
            adapter.addAll(data.getData(), true);
            showMoreInfoTv.setVisibility(View.GONE);
        });
        feedbackTv.setOnClickListener((v) -> {
            callPhone(data.getPhone());
        });
        // Here data is the clicked list entry, not the field; entries with no tels list or an
        // empty one do nothing when tapped.
        adapter.setOnItemClickListener((position, v, data) -> {
            if (data.getTels() != null && data.getTels().size() > 0) {
                CommonBottomDialog dialog = BJYDialogFactory.buildCommonBottomDialog(ShipInfoActivity.this);
                // The bottom dialog lists the entry's numbers; choosing one dismisses the dialog
                // first and then dials that number.
                dialog.setContents(data.getTels())
                        .setOnItemClickListener((position1, v1, s) -> {
                            dialog.dismiss();
                            callPhone(s);
                        }).show();
            }

        });
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in, and the user must still place the
     * call; the number is appended to "tel:" as given.
     */
    private void callPhone(String phone) {
        Intent phoneIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phone));
        phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(phoneIntent);
    }

    @Override
    protected ShipInfoContract.IShipInfoPresenter onCreatePresenter() {
        return new ShipInfoPresenter(this);
    }

    @Override
    public void showDeliveryInfo(DeliveryInfoBean data) {
        this.data = data;
        multiplestatusview.showContent();
        feedbackGroup.setVisibility(View.VISIBLE);
        // The status line is filled only when isChecked is false and there is a first entry to
        // take it from.
        if (!data.isChecked() && !data.getData().isEmpty()) {
            expressStatusTv.setText(data.getData().get(0).getStatus());
        }
        // Shown as carrier name and express number joined by a colon, with no space.
        expressInfoTv.setText(data.getDeliveryName() + ":" + data.getExpressNumber());

        // With 5 entries the first 3 are shown and the show-more button appears; with 3 or fewer
        // all are shown and the button stays hidden.
        if (data.getData().size() > 3) {
            adapter.addAll(data.getData().subList(0, 3), true);
            showMoreInfoTv.setVisibility(View.VISIBLE);
        } else {
            adapter.addAll(data.getData(), true);
            showMoreInfoTv.setVisibility(View.GONE);
        }
    }
}
