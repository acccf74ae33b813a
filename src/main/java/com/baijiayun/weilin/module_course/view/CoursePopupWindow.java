/*
 * Shows a full-width bottom popup that lists the courses chosen for a combined purchase, with
 * their count, a struck-through summed price, a discounted total and a tips line. The constructor
 * inflates the layout and wires the adapter and listeners. setData must then run before the popup
 * is used, because changeBottomLayout and the delete handler read mList and mModel. Deleting a row
 * unchecks the item, posts it on RxBus, removes it from the adapter and from the same list object
 * passed to setData, then recomputes the bottom bar. showAsLocation places the popup directly
 * above an anchor view, and the commit button forwards to an optional CommmitListener.
 */
package com.baijiayun.weilin.module_course.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.utils.DensityUtil;
import com.baijiayun.basic.utils.PriceUtil;
import com.baijiayun.basic.widget.CommonLineDividerDecoration;
import com.baijiayun.rxbus.RxBus;
import com.baijiayun.weilin.module_course.R;
import com.baijiayun.weilin.module_course.adapter.UnionItemAdapter;
import com.baijiayun.weilin.module_course.bean.CourseUnionItemBean;
import com.baijiayun.weilin.module_course.bean.UnionInfoBean;
import com.baijiayun.weilin.module_course.helper.CourseUnionHelper;

import java.util.List;

public class CoursePopupWindow extends PopupWindow {
    private RecyclerView mRecyclerView;
    private TextView mNoticeTv;
    private TextView mUnPriceTv;
    private TextView mOrderPriceTv;
    private TextView mCommitBtn;
    private UnionItemAdapter mAdapter;
    private Context mContext;
    private CommmitListener commitListener;
    /**
     * Holds the caller's list by reference, so deletions here also shrink the list the caller
     * passed to setData.
     */
    private List<CourseUnionItemBean> mList;
    private UnionInfoBean mModel;
    private TextView mTipsTxt;
    private RelativeLayout mUnionCartLayout;

    public CoursePopupWindow(Context context) {
        this.mContext = context;
        init(context);
    }


    /**
     * Recomputes the bottom bar from mList: it sums the item prices, subtracts the union price for
     * the current count times 100, and picks the button state. Example: prices 5000 and 3000 sum
     * to 8000; if getUnionPrice returns 20 for two items, the order price shown is 8000 - 2000 =
     * 6000.
     */
    private void changeBottomLayout() {
        long price = 0;
        for (int i = 0; i < mList.size(); i++) {
            price += mList.get(i).getPrice();
        }
        mNoticeTv.setText(String.valueOf(mList.size()));
        mUnPriceTv.setText("￥" + PriceUtil.getCommonPrice(price));

        long currentPrice = CourseUnionHelper.getUnionPrice(mModel.getPrice_list(), mList.size());
        long orderPrice = price - currentPrice * 100;

        mOrderPriceTv.setText(PriceUtil.getCommonPrice(orderPrice));

        // Commit is enabled only with two or more items; with zero or one it is disabled and gets
        // the accent8 color.
        if (mList.size() > 1) {
            mCommitBtn.setText("立即购买");
            mCommitBtn.setEnabled(true);
            mCommitBtn.setBackgroundColor(mContext.getResources().getColor(R.color.course_union_commit_bg_color));
        } else {
            mCommitBtn.setText("两科起报");
            mCommitBtn.setEnabled(false);
            mCommitBtn.setBackgroundColor(mContext.getResources().getColor(R.color.main_text_color_accent8));

        }

        mTipsTxt.setText(CourseUnionHelper.getTipsString(mModel.getPrice_list(),
                mList.size()));

        // With exactly one item, the helper's tips text is replaced by the HTML list of every
        // price tier from getString.
        String tips = getString(mModel.getPrice_list());
        if (mList.size() == 1) {
            mTipsTxt.setText(Html.fromHtml(tips));

        }
    }


    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.course_union_bottom_dialog, null);
        setContentView(view);
        mTipsTxt = view.findViewById(R.id.tip_txt);
        mRecyclerView = view.findViewById(R.id.dialog_recyclerView);
        mNoticeTv = view.findViewById(R.id.notice_num_text);
        mUnPriceTv = view.findViewById(R.id.unprice_tv);

        mOrderPriceTv = view.findViewById(R.id.total_price_tv);

        mCommitBtn = view.findViewById(R.id.commit_btn);
        mUnionCartLayout = view.findViewById(R.id.union_layout);
        // setFlags replaces all paint flags with strike-through only, so setPaintFlags then sets
        // strike-through and anti-aliasing together.
        mUnPriceTv.getPaint().setAntiAlias(true);
        mUnPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mUnPriceTv.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        mAdapter = new UnionItemAdapter(context);
        // Rows are separated by 1dp divider lines in common_line_color3.
        CommonLineDividerDecoration decoration = new CommonLineDividerDecoration(context, LinearLayout.VERTICAL);
        decoration.setLineWidthDp(1).setLinePaddingDp(DensityUtil.dp2px(5), 0, DensityUtil.dp2px(5), 0).setLineColor(context.getResources().getColor(com.baijiayun.basic.R.color.common_line_color3));
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        // Window sizing and listeners are set last, after every view field they use has been
        // assigned.
        setPopupWindow(context);
        setListener();
    }

    private void setListener() {
        mAdapter.setOnDeletedListener(new UnionItemAdapter.OnDeletedItemListener() {
            @Override
            public void deletedItem(CourseUnionItemBean bean, int position) {
                // Order matters here: the bean is unchecked before posting, so RxBus subscribers
                // receive it unchecked, and mList is trimmed before changeBottomLayout recounts
                // and reprices.
                bean.setChecked(false);
                RxBus.getInstanceBus().post(bean);
                mAdapter.removeItem(bean);
                mList.remove(bean);
                mNoticeTv.setText(String.valueOf(mList.size()));
                changeBottomLayout();
            }
        });

        mCommitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (commitListener != null) {
                    commitListener.onCommitListener();
                }
            }
        });

        // Tapping the union cart area closes the popup.
        mUnionCartLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CoursePopupWindow.this.dismiss();
            }
        });
    }


    private void setPopupWindow(Context context) {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, a non-null background and outside touchability together let a touch outside
        // the window or a back press dismiss it.
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);

    }

    /*
     *
     * desc：获取包含html格式的提示信息
     *
     */
    public String getString(List<UnionInfoBean.PriceListBean> data) {
        // Builds one HTML segment per price tier: the helper's count string, the discount amount
        // inside a font color tag, and a unit, each ending with a comma. Example: tiers (2, 20)
        // and (3, 50) give two segments joined by one comma; an empty list returns an empty
        // string.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < data.size(); i++) {
            sb.append(CourseUnionHelper.getNumString(data.get(i).getCourse_num()));
            sb.append("科联报减 ");
            sb.append("<font color ='#F32512'>" + String.valueOf(data.get(i).getDiscount_price()) + "</font>");
            sb.append("元");
            sb.append(",");
        }

        String tip = sb.toString();

        // drop the trailing separator
        if (tip.length() > 0) {
            tip = tip.substring(0, tip.length() - 1);
        }
        return tip;
    }

    public void setCommitListener(CommmitListener commitListener) {
        this.commitListener = commitListener;
    }

    public interface CommmitListener {
        void onCommitListener();
    }

    /**
     * Stores the list and model, fills the adapter and refreshes the bar; taskBean must be
     * non-null because its price list is read on every call.
     */
    public void setData(List<CourseUnionItemBean> data, UnionInfoBean taskBean) {
        this.mList = data;
        this.mModel = taskBean;
        if (mList != null) {
            mAdapter.addAll(mList, true);
            mNoticeTv.setText(String.valueOf(mList.size()));
            changeBottomLayout();
        }

        String tips = getString(taskBean.getPrice_list());
        if (mList.size() == 1) {
            mTipsTxt.setText(Html.fromHtml(tips));
        }
    }

    public void showAsLocation(View view) {
        // Receives the anchor's top-left corner in screen coordinates.
        int[] locations = new int[2];
        view.getLocationOnScreen(locations);
        // The popup is placed above the anchor by subtracting its height. The height is
        // WRAP_CONTENT, so the content is measured first and its measured height is used.
        getContentView().measure(
                View.MeasureSpec.makeMeasureSpec(view.getRootView().getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Example: an anchor top at y=1500 and a measured content height of 600 put the popup at
        // y=900, so its bottom edge touches the anchor.
        showAtLocation(view, Gravity.NO_GRAVITY, locations[0], locations[1] - getContentView().getMeasuredHeight());
    }

}
