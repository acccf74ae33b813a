/*
 * Shows one VIP class from the member intent extra and lists its plans. Plan taps and the buy
 * button only forward to the presenter. After processLogic, the screen changes only when the
 * presenter calls handleSelectionChanged, which moves the adapter's mark, or startPayActivity,
 * which routes to the payment screen with the order's data. processLogic hands the class to the
 * presenter before the plans are shown, so any tap finds it already set.
 */
package com.baijiayun.weilin.module_user.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baijiayun.basic.activity.MvpActivity;
import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.basic.utils.PriceUtil;
import com.baijiayun.basic.widget.TopBarView;
import com.baijiayun.glide.GlideManager;
import com.baijiayun.weilin.module_user.R;
import com.baijiayun.weilin.module_user.bean.VipInfoBean;
import com.baijiayun.weilin.module_user.mvp.contract.MemberStoreContract;
import com.baijiayun.weilin.module_user.mvp.presenter.MemberStorePresenter;

/**
 * 开通会员: one VIP class ("member") with its plans; a tapped plan is selected (tapped again,
 * unselected), and buying places the order for it and opens the payment.
 */
@Route(path = "/user/memberstore")
public class MemberStoreActivity extends MvpActivity<MemberStoreContract.IMemberStorePresenter>
        implements MemberStoreContract.IMemberStoreView {

    private TopBarView mTopBarView;
    private ImageView mVipImg;
    private TextView mVipNameTv, mVipDescTv, mBuyTv;
    private PlanAdapter mAdapter;

    @Override
    protected MemberStoreContract.IMemberStorePresenter onCreatePresenter() {
        return new MemberStorePresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.user_activity_member_store);
        mTopBarView = getViewById(R.id.topbarview);
        mVipImg = getViewById(R.id.vip_img);
        mVipNameTv = getViewById(R.id.vip_name_txt);
        mVipDescTv = getViewById(R.id.vip_desc_txt);
        mBuyTv = getViewById(R.id.join_vip_txt);
        RecyclerView recyclerView = getViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new PlanAdapter(this);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void registerListener() {
        mTopBarView.setListener((v, action, extra) -> onBackPressed());
        // Only the position is forwarded; the presenter decides whether that plan becomes selected
        // or unselected.
        mAdapter.setOnItemClickListener((position, view, item) -> mPresenter.selectVip(position));
        mBuyTv.setOnClickListener(v -> mPresenter.handleBuy());
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The key matches what MemberListActivity's click sends; without a class there is nothing
        // to show, so the screen closes at once.
        VipInfoBean member = getIntent().getParcelableExtra("member");
        if (member == null) {
            finish();
            return;
        }
        // Given to the presenter first, so selectVip and handleBuy have the class and its plans to
        // work on.
        mPresenter.setVipInfo(member);
        GlideManager.getInstance().setCommonPhoto(mVipImg, this, member.getVip_logo());
        mVipNameTv.setText(member.getClassify_name());
        mVipDescTv.setText(member.getRemark());
        // getChild returns an empty list rather than null when the class has no plans, so the
        // adapter never receives null here.
        mAdapter.addAll(member.getChild(), true);
    }

    /**
     * The presenter tells which plan's selection changed (its position) and whether it is now
     * selected.
     */
    @Override
    public void handleSelectionChanged(int position, boolean selected) {
        mAdapter.setSelected(position, selected);
    }

    @Override
    public void startPayActivity(String orderNo, int price, int shopType, int shopId, int payType) {
        // The int price is widened to a long for orderPrice; the other values pass through
        // unchanged.
        ARouter.getInstance().build("/order/payorder")
                .withString("orderNum", orderNo)
                .withLong("orderPrice", price)
                .withInt("shopType", shopType)
                .withInt("shopId", shopId)
                .withInt("payType", payType)
                .navigation(this);
    }

    /** The plans of the VIP class: name, days and price; the selected one is marked. */
    static class PlanAdapter extends CommonRecyclerAdapter<VipInfoBean, PlanAdapter.ViewHolder> {
        /**
         * Index of the single marked plan, or -1 when none is marked.
         */
        private int selected = -1;

        PlanAdapter(Context context) {
            super(context);
        }

        /**
         * Selecting moves the mark to position; unselecting clears it only when position holds it.
         * For example, with selected 2, setSelected(2, false) gives -1, while setSelected(4,
         * false) keeps 2. Only the row at position is redrawn.
         */
        void setSelected(int position, boolean isSelected) {
            if (isSelected) {
                selected = position;
            } else if (selected == position) {
                selected = -1;
            }
            notifyItemChanged(position);
        }

        @Override
        protected void onBindViewHolder(ViewHolder holder, VipInfoBean data, int position) {
            // The item view's selected state comes from the one stored index each time the row
            // binds.
            holder.itemView.setSelected(position == selected);
            holder.nameTv.setText(data.getClassify_name());
            // classify_day is a String and fills the user_member_days format.
            holder.daysTv.setText(mContext.getString(R.string.user_member_days, data.getClassify_day()));
            // The raw int price goes through PriceUtil.getCommonPrice to become the shown text.
            holder.priceTv.setText(PriceUtil.getCommonPrice(data.getPrice()));
        }

        @Override
        protected ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(mInflater.inflate(R.layout.user_item_member_plan, parent, false));
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            final TextView nameTv;
            final TextView daysTv;
            final TextView priceTv;

            ViewHolder(View itemView) {
                super(itemView);
                nameTv = itemView.findViewById(R.id.tv_name);
                daysTv = itemView.findViewById(R.id.tv_days);
                priceTv = itemView.findViewById(R.id.tv_price);
            }
        }
    }
}
