/*
 * Shows a coupon list passed in through the arguments and lets the user pick at most one,
 * reporting the choice through OnCouponSelectListener when the use button is tapped. newInstance
 * packs the list, an enable flag and an optional preselected coupon into the Bundle. onCreateView
 * reads them back and shows an empty view if the list is null or empty; otherwise it builds the
 * RecyclerView and restores the preselection by coupon id. The selection lives in mPreSelected,
 * where -1 means none, and each change passes both the new and the previous position to the
 * adapter.
 */
package com.baijiayun.weilin.module_order.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.basic.bean.CouponBean;
import com.baijiayun.basic.fragment.BaseFragment;
import com.baijiayun.basic.utils.DensityUtil;
import com.baijiayun.basic.widget.CommonLineDividerDecoration;
import com.baijiayun.weilin.module_order.R;
import com.baijiayun.weilin.module_order.adapter.CouponUseSelectListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：我的优惠券
 */

public class CouponFragment extends BaseFragment {
    public interface OnCouponSelectListener {
        void onCouponSelect(CouponBean bean, int position);
    }

    /**
     * Delegates with a null preselected coupon, so no row starts out selected.
     */
    public static CouponFragment newInstance(List<CouponBean> coupons, boolean enable) {
        return newInstance(coupons, enable, null);
    }

    public static CouponFragment newInstance(List<CouponBean> coupons, boolean enable, CouponBean selectedCoupon) {
        CouponFragment fragment = new CouponFragment();
        Bundle args = new Bundle();
        // The cast requires the caller to pass an ArrayList; any other List implementation throws
        // a ClassCastException here.
        args.putParcelableArrayList("coupons", (ArrayList<? extends android.os.Parcelable>) coupons);
        args.putBoolean("enable", enable);
        args.putParcelable("selectedCoupon", selectedCoupon);
        fragment.setArguments(args);
        return fragment;
    }

    private LinearLayout mContainerLayout;
    private RecyclerView mRecyclerView;
    private TextView mUseTxt;
    private CouponUseSelectListAdapter mAdapter;
    private OnCouponSelectListener mListener;
    private ArrayList<CouponBean> coupons;
    private CouponBean selectedCoupon;
    /**
     * The value -1 means nothing is selected; any other value is an index into coupons.
     */
    private int mPreSelected = -1;

    /**
     * Toggles the selection: tapping the selected row clears it, and tapping any other row selects
     * that row. For example, from state 2, tapping 2 gives -1, while tapping 4 gives 4. The
     * previous value is passed along so the adapter can redraw the old row.
     */
    private void selectPosition(int position) {
        int previous = mPreSelected;
        if (mPreSelected == -1) {
            mPreSelected = position;
        } else {
            if (position == mPreSelected) {
                mPreSelected = -1;
            } else {
                mPreSelected = position;
            }
        }
        // The adapter must already exist; selectPosition is reached only after mAdapter has been
        // built in onCreateView.
        mAdapter.setSelection(mPreSelected, previous);
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.order_fragment_coupon);
        mContainerLayout=getViewById(R.id.container_layout);
        coupons = getArguments().getParcelableArrayList("coupons");
        boolean enable = getArguments().getBoolean("enable");
        // The preselection is restored only when the list is enabled; in a disabled list
        // selectedCoupon stays null and no row is marked.
        if(enable){
            selectedCoupon = getArguments().getParcelable("selectedCoupon");
        }
        if(coupons==null||coupons.size()==0){
            //无优惠券
            View emptyView=View.inflate(mActivity,R.layout.order_coupon_empty_view,null);
            // For a disabled list, the default empty-view text is replaced with the message for
            // having no unusable coupons.
            if(!enable){
                TextView descTxt=emptyView.findViewById(R.id.desc_txt);
                descTxt.setText(R.string.order_no_not_usable_coupon);
            }
            LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            mContainerLayout.addView(emptyView,0,layoutParams);
            // Returning early leaves mUseTxt and mAdapter unset and attaches no click handlers, so
            // the empty state cannot report a selection.
            return;
        }
        mUseTxt = getViewById(R.id.use_txt);
        // The use button is shown only in enabled mode, so a disabled list never calls the
        // listener.
        mUseTxt.setVisibility(enable ? View.VISIBLE : View.GONE);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        mRecyclerView.addItemDecoration(new CommonLineDividerDecoration(mActivity, RecyclerView.VERTICAL).setLineWidthDp(10));
        mRecyclerView.setPadding(DensityUtil.dp2px(10), DensityUtil.dp2px(10), DensityUtil.dp2px(10), DensityUtil.dp2px(10));
        mAdapter = new CouponUseSelectListAdapter(mActivity);
        mAdapter.setEnable(enable);
        mAdapter.addAll(coupons);
        mRecyclerView.setAdapter(mAdapter);
        if (selectedCoupon != null) {
            for (int i = 0; i < coupons.size(); i++) {
                // Coupons are matched by id rather than by object identity, because parceled
                // copies are distinct objects; the first match wins.
                if (coupons.get(i).getCouponId() == selectedCoupon.getCouponId()) {
                    selectPosition(i);
                    break;
                }
            }
        }
        mAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<CouponBean>() {
            @Override
            public void onItemClick(int position, View view, CouponBean data) {
                selectPosition(position);
            }
        });
        mUseTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    if(mPreSelected!=-1) {
                        // Passes the chosen coupon with its index, or null with -1 when nothing is
                        // selected, so the listener can treat the second case as using no coupon.
                        mListener.onCouponSelect(coupons.get(mPreSelected), mPreSelected);
                    }else{
                        mListener.onCouponSelect(null,mPreSelected);
                    }
                }
            }
        });
    }


    public void setOnCouponSelectListener(OnCouponSelectListener onCouponSelectListener) {
        mListener = onCouponSelectListener;
    }
}
