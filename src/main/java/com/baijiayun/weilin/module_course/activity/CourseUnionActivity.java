/*
 * Shows a bundle ("union") purchase page for one course and lets the user tick extra courses to
 * buy with it. processLogic asks the presenter for the union info, and success turns the returned
 * UnionInfoBean into a flat list of header, tips and course rows for CourseUnionAdapter. Ticked
 * rows are kept in map, which every later step reads. The check listener updates row states and
 * drops courses that share a repel_list group, changeBottomLayout recomputes the count, tips and
 * prices, and downOrder serialises the union goods plus each ticked course to JSON for the order
 * route. mModel and price_list are set only in success, so the handlers that read them need the
 * load to have finished.
 */
package com.baijiayun.weilin.module_course.activity;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baijiayun.basic.activity.MvpActivity;
import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.basic.bean.ShareInfo;
import com.baijiayun.basic.helper.RefreshUtils;
import com.baijiayun.basic.utils.AppUtils;
import com.baijiayun.basic.utils.DensityUtil;
import com.baijiayun.basic.utils.PriceUtil;
import com.baijiayun.basic.widget.BJYDialogFactory;
import com.baijiayun.basic.widget.BeanSpaceItemDecoration;
import com.baijiayun.basic.widget.MultipleStatusView;
import com.baijiayun.basic.widget.TopBarView;
import com.baijiayun.basic.widget.dialog.CommonTipsDialog;
import com.baijiayun.rxbus.RxBus;
import com.baijiayun.weilin.module_course.R;
import com.baijiayun.weilin.module_course.adapter.CourseUnionAdapter;
import com.baijiayun.weilin.module_course.bean.CourseListBean;
import com.baijiayun.weilin.module_course.bean.CourseUnionItemBean;
import com.baijiayun.weilin.module_course.bean.UnionInfoBean;
import com.baijiayun.weilin.module_course.helper.CourseUnionHelper;
import com.baijiayun.weilin.module_course.mvp.contract.CourseUnionContract;
import com.baijiayun.weilin.module_course.mvp.presenter.CourseUnionPresenter;
import com.baijiayun.weilin.module_course.view.CoursePopupWindow;
import com.google.gson.Gson;
import com.nj.baijiayun.refresh.SmartRefreshLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import www.baijiayun.module_common.bean.OrderGoodsBean;
import www.baijiayun.module_common.helper.ShareHelper;

/**
 * Callers pass the int extra "id" and may pass the long extra "course_price"; processLogic reads
 * both.
 */
@Route(path = "/course/union")
public class CourseUnionActivity extends MvpActivity<CourseUnionContract.UnionPresenter> implements CourseUnionContract.UnionView {

    private RelativeLayout mRootView;
    private TopBarView mTopBarView;
    private TextView mPriceTv;
    private TextView mUnPriceTv;
    private RelativeLayout mUnionLayout;
    ConstraintLayout mPriceLayout;
    private TextView mShopNumTv;
    private TextView mTipsTv;
    private TextView mCommitBtn;
    private RecyclerView mRecyclerView;
    private CourseUnionAdapter mAdapter;
    private SmartRefreshLayout mRefreshLayout;
    protected MultipleStatusView multipleStatusView;
    private String tips;
    /**
     * Union id from the intent; it is used for reloading, sharing and as the first goods id in the
     * order.
     */
    private int unionId;
    /**
     * Main course price, in the same unit as the item prices. It starts as the intent value
     * (default 100) and success replaces it with the model price.
     */
    private long price;


    /**
     * Scratch list that the union layout click rebuilds from map on every tap.
     */
    private List<CourseUnionItemBean> seclectedList = new ArrayList<>();


    /**
     * Rows currently in state 1. Sorted rows are keyed by label id and unsorted rows by course id,
     * so in sorted mode a label holds at most one entry; map size + 1 is the course count shown.
     */
    private Map<String, CourseUnionItemBean> map = new HashMap<>();
    private ImageView mShareIv;
    private ImageView mStarIv;

    /**
     * Set only in success; the check listener, the union layout click and the popup all read it.
     */
    private UnionInfoBean mModel;
    CoursePopupWindow popupWindow;
    /**
     * Discount tiers from the model; changeBottomLayout uses the first tier's course_num as the
     * purchase threshold.
     */
    List<UnionInfoBean.PriceListBean> price_list;



    /**
     * Both colours are resolved once, when the activity is constructed, through the application
     * context; only the divider painter uses them.
     */
    private int splitLineColor = ContextCompat.getColor(AppUtils.getContext(), R.color.common_line_color3);
    private int splitLineBoldColor = ContextCompat.getColor(AppUtils.getContext(), R.color.b_c_fafafa);


    @Override
    protected void initView(Bundle savedInstanceState) {
        this.setContentView(R.layout.course_union_activity);
        mRootView = findViewById(R.id.root);
        mTopBarView = findViewById(R.id.top_bar_view);
        View view = mTopBarView.getRightCustomView();
        mShareIv = view.findViewById(R.id.iv_share);
        mStarIv = view.findViewById(R.id.iv_star);
        // Only the share icon of the top bar's custom view is used; the star stays hidden.
        mStarIv.setVisibility(View.GONE);

        TextView title = mTopBarView.getCenterTextView();
        title.setText("联报优惠");
        mUnPriceTv = findViewById(R.id.unprice_tv);
        mPriceTv = findViewById(R.id.total_price_tv);
        mUnionLayout = findViewById(R.id.union_layout);
        mPriceLayout = findViewById(R.id.price_layout);
        mShopNumTv = findViewById(R.id.notice_num_text);
        mTipsTv = findViewById(R.id.tip_layout);
        mCommitBtn = findViewById(R.id.commit_btn);
        mAdapter = new CourseUnionAdapter(this);
        multipleStatusView = findViewById(R.id.multiplestatusview);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        // The refresh layout gets the default setup, but both refresh and load-more are then
        // switched off, so gestures never reload the page.
        RefreshUtils.getInstance().defaultRefreSh(this, mRefreshLayout);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
        mRecyclerView = findViewById(R.id.recyclerView);


        // The decoration was built around mAdapter and looks rows up through it, which is why the
        // adapter is created before this call.
        mRecyclerView.addItemDecoration(getBeanSpaceItemDecoration());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);


        mUnPriceTv.getPaint().setAntiAlias(true);
        mUnPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // This call replaces the paint flags outright, leaving strike-through plus anti-aliasing
        // on the original price.
        mUnPriceTv.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

    }


    /**
     * View type of a selectable course row. Type 3 is the main course row; types 1, 2 and 4 are
     * headers and the tips row built in success.
     */
    private static final int TYPE_MAX_ITEM = 5;

    /**
     * Builds the row decoration: handlePaint picks the divider colour, and the EdgeBean sets
     * per-row gaps and side margins for CourseUnionItemBean rows. Both compare a row's view type
     * with the next row's type to find where a run of same-type rows ends.
     */
    private BeanSpaceItemDecoration getBeanSpaceItemDecoration() {
        BeanSpaceItemDecoration beanSpaceItemDecoration = new BeanSpaceItemDecoration(mAdapter){
            @Override
            public void handlePaint(Canvas canvas, Paint paint, int position, Object itemData, int drawState) {
                paint.setColor(Color.TRANSPARENT);
                // Every other case keeps the transparent paint set above, so no line becomes
                // visible.
                if (!(itemData instanceof CourseUnionItemBean) || drawState != 1){
                    return;
                }
                Object nextItemData = getItem(position + 1);
                // The last row has no next bean, so its divider stays transparent.
                if (!(nextItemData instanceof CourseUnionItemBean)){
                    return;
                }
                int currentLevel = ((CourseUnionItemBean) itemData).getViewType();
                // For example, a course row followed by another course row gets the thin colour,
                // while a course row followed by a label header (type 2) gets the bold colour. The
                // main course row gets the bold colour only when the next type differs.
                boolean isNeedBigLine = currentLevel != ((CourseUnionItemBean) nextItemData).getViewType();
                if (currentLevel == TYPE_MAX_ITEM){
                    paint.setColor(splitLineColor);
                }
                if (currentLevel == TYPE_MAX_ITEM && isNeedBigLine){
                    paint.setColor(splitLineBoldColor);
                }

                if (currentLevel == 3 && isNeedBigLine){
                    paint.setColor(splitLineBoldColor);
                }
            }
        };
        BeanSpaceItemDecoration.EdgeBean edgeBean = new BeanSpaceItemDecoration.EdgeBean(){
            @Override
            public void handleItem(int poolSize, int spanCount, View view, Rect bounds, RecyclerView parent, int position) {
                super.handleItem(poolSize, spanCount, view, bounds, parent, position);
                Object object = beanSpaceItemDecoration.getItem(position);
                if (!(object instanceof CourseUnionItemBean)) return;
                // Default for every union row: no bottom gap and 15dp on each side.
                bounds.bottom = 0;
                bounds.left = DensityUtil.dp2px(15);
                bounds.right = DensityUtil.dp2px(15);
                Object nextObject = beanSpaceItemDecoration.getItem(position+1);
                int currentLevel = ((CourseUnionItemBean) object).getViewType();
                // When no union row follows, -1 is used, so the last row always counts as the end
                // of a run.
                boolean isNeedMargin = currentLevel != (!(nextObject instanceof CourseUnionItemBean) ? -1 : ((CourseUnionItemBean) nextObject).getViewType());

                // For example, a course row followed by another course row gets a 1dp gap, 15dp
                // outer edges and no inner padding. The last course row of a run gets a 10dp gap
                // and full width, and the 15dp moves into the view's own padding so the content
                // stays aligned.
                if (currentLevel == TYPE_MAX_ITEM){
                    bounds.bottom = DensityUtil.dp2px(isNeedMargin ? 10 : 1);
                    int edge = DensityUtil.dp2px(isNeedMargin ? 0 : 15);
                    int padding = DensityUtil.dp2px(isNeedMargin ? 15 : 0);
                    bounds.left = edge;
                    bounds.right = edge;
                    view.setPadding(padding,view.getPaddingTop(),padding,view.getPaddingBottom());
                }else if (currentLevel == 3){
                    bounds.bottom = DensityUtil.dp2px(isNeedMargin ? 10 : 0);
                    bounds.left = DensityUtil.dp2px(isNeedMargin ? 0 : 15);
                    bounds.right = bounds.left;
                }
            }
        };
        // The edge rules apply only to CourseUnionItemBean rows.
        beanSpaceItemDecoration.needDrawSplitLine().addMarginEdge(CourseUnionItemBean.class,edgeBean);
        return beanSpaceItemDecoration;
    }

    /**
     * Dims the whole window: showDialog sets 0.5 when the popup opens, and dismissing it sets 1
     * again.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }


    @Override
    protected CourseUnionPresenter onCreatePresenter() {
        return new CourseUnionPresenter(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // A missing extra gives id 0, which is still sent to the presenter.
        unionId = getIntent().getIntExtra("id", 0);
        price = getIntent().getLongExtra("course_price", 100);
        mPresenter.getUnionInfo(unionId);
    }

    @Override
    protected void registerListener() {
        mShareIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareHelper.ShareListener config = new ShareHelper.ShareListener(CourseUnionActivity.this);
                ShareHelper.getInstance().shareCourse(CourseUnionActivity.this, CourseUnionActivity.this, unionId, 6, config);
            }
        });


        // Retry repeats the same load with the stored unionId.
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getUnionInfo(unionId);
            }
        });

        mAdapter.setTipOnclickListener(new CourseUnionAdapter.TipsOnclickListener() {
            @Override
            public void tipOnclick() {
                showTipsDialog();
            }
        });

        mAdapter.setCheckOnclickListener(new CourseUnionAdapter.CheckedOnclickListener() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onItemClick(CourseUnionItemBean currentSelectedBean, int position) {
                // Rows without a course id, such as headers, do not react to the check control.
                if (currentSelectedBean.getCourseId() == 0) return;
                String key;
                // Sorted rows cycle 0 or 2 to 1 and 1 to 0, and are keyed by label id. After that,
                // rows in the same repel groups and in the same label are updated to match.
                if (currentSelectedBean.isSort()) {

                    if (currentSelectedBean.getCheckState() == 0
                            || currentSelectedBean.getCheckState() == 2) {
                        currentSelectedBean.setCheckState(1);
                    } else if (currentSelectedBean.getCheckState() == 1) {

                        currentSelectedBean.setCheckState(0);
                    }

                    key = String.valueOf((currentSelectedBean.getId()));
                    handleItemsState(currentSelectedBean);
                    changeGroupItemsState(currentSelectedBean);
                }else{
                    // Unsorted rows go from any state other than 1 to 1, and from 1 to 2. Only
                    // this row is redrawn.
                    key = String.valueOf((currentSelectedBean.getCourseId()));
                    if (currentSelectedBean.getCheckState() != 1) {
                        currentSelectedBean.setCheckState(1);
                    } else {
                        currentSelectedBean.setCheckState(2);
                    }
                    mAdapter.notifyItemChanged(position);

                }

                // map holds only state-1 rows; unticking a sorted row (state 0) removes its label
                // key.
                if (currentSelectedBean.getCheckState() == 1) {
                    map.put(key, currentSelectedBean);
                } else if(map.containsKey(key)){
                    map.remove(key);
                }



                // Each repel_list entry is an id string joined by "/". The entry is split and ids
                // are matched whole, so id 1 does not match an entry holding "12".
                List<String> repel_list = mModel.getRepel_list();
                if (repel_list != null) {
                    for (int i = 0; i < repel_list.size(); i++) {
                        String s = repel_list.get(i);
                        List<String> ids = Arrays.asList(s.split("/"));
                        if (ids.contains(String.valueOf(currentSelectedBean.getId()))) {
                            // Removing through the iterator lets entries be deleted during
                            // iteration without a ConcurrentModificationException.
                            for (Iterator<Map.Entry<String, CourseUnionItemBean>> it = map.entrySet().iterator(); it.hasNext(); ) {
                                Map.Entry<String, CourseUnionItemBean> item = it.next();
                                if (ids.contains(item.getKey())) {

                                    // The key just ticked is kept. For example, with repel entry
                                    // "3/5", ticking a sorted row whose id is 3 removes key "5" if
                                    // present and leaves key "3".
                                    if (!item.getKey().equals(key)) {
                                        it.remove();
                                    }
                                }
                            }
                        }

                    }
                }
                // Runs after the repel pruning, so totals reflect the final map.
                changeBottomLayout();

            }

            // Collects all rows sharing the ticked row's label id. For a label with courses A, B
            // and C, ticking B (state 1) sets A and C to 2, and unticking B (state 0) resets them
            // to 0. A full refresh is used because the group's positions are not tracked.
            private void changeGroupItemsState(CourseUnionItemBean currentSelectedBean){
                List<CourseUnionItemBean> itemBeans = mAdapter.getItems();
                List<CourseUnionItemBean> groupList = new ArrayList<>();
                for (int i = 0; i < mAdapter.getItems().size(); i++) {
                    if (currentSelectedBean.getId() == itemBeans.get(i).getId()) {
                        groupList.add(itemBeans.get(i));
                    }
                }
                for (int i = 0; i < groupList.size(); i++) {
                    CourseUnionItemBean currentBean = groupList.get(i);
                    if(currentBean == currentSelectedBean) continue;
                    if (currentSelectedBean.getCheckState() == 1) {
                        currentBean.setCheckState(2);
                    } else if (currentSelectedBean.getCheckState() == 0) {
                        currentBean.setCheckState(0);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });

        mAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<CourseUnionItemBean>() {
            @Override
            public void onItemClick(int position, View view, CourseUnionItemBean itemData) {
                // Only course rows open the course detail page; header and tips rows ignore taps.
                if (itemData.getViewType() != TYPE_MAX_ITEM) {
                    return;
                }
                ARouter.getInstance().build("/course/info")
                        .withString("course_id", String.valueOf(itemData.getCourseId()))
                        .navigation();
            }
        });
        mTopBarView.getLeftImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mUnionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seclectedList.clear();
                for (CourseUnionItemBean unionItemBean : map.values()) {
                    seclectedList.add(unionItemBean);
                }
                // A synthetic type-0 row for the union itself, with the model's id, name and
                // price, is placed first in the popup list.
                CourseUnionItemBean courseUnionItemBean = new CourseUnionItemBean();
                courseUnionItemBean.setViewType(0);
                courseUnionItemBean.setId(mModel.getId());
                courseUnionItemBean.setTitle(mModel.getCourse_name());
                courseUnionItemBean.setPrice(mModel.getPrice());

                List<CourseUnionItemBean> list = new ArrayList<>();
                list.add(courseUnionItemBean);

                for (CourseUnionItemBean itemBean : seclectedList) {
                    // Ticked beans follow that row without duplicates.
                    if (!list.contains(itemBean)) {
                        list.add(itemBean);
                    }
                }
                showDialog(list);
            }
        });

        mCommitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downOrder();
            }
        });


        // Tapping the window background dismisses the popup if it is showing.
        getWindow().getDecorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog();
            }
        });

        // A bean posted on the bus is unticked: its state is set to 2 and rows with the same id
        // are redrawn. Its id key is removed from map and the totals are recomputed; both steps
        // run on each loop pass, and passes after the first change nothing.
        RxBus.getInstanceBus().registerRxBus(this, CourseUnionItemBean.class, new Consumer<CourseUnionItemBean>() {
            @Override
            public void accept(CourseUnionItemBean courseUnionItemBean) throws Exception {
                courseUnionItemBean.setCheckState(2);
                List<CourseUnionItemBean> list = mAdapter.getItems();
                for (int i = 0; i < list.size(); i++) {
                    if (courseUnionItemBean.getId() == list.get(i).getId()) {
                        mAdapter.notifyItemChanged(i);
                    }
                    String key = String.valueOf((courseUnionItemBean.getId()));
                    map.remove(key);
                    changeBottomLayout();
                }

            }
        });
    }
    /*处理单项*/

    private void handleItemsState(CourseUnionItemBean currentSelectedBean) {
        // Applies the repel rule to rows of other labels. Rows that share a repel entry with the
        // ticked row's id are set to 2 when it is ticked and to 0 when it is unticked.
        if (currentSelectedBean == null || mAdapter == null) return;


        // Each repel string is parsed into Integer ids and keyed by the raw string. A non-numeric
        // part makes Integer.valueOf throw NumberFormatException. A null or empty list matches
        // nothing, so only the refresh happens.
        List<String> repel_lists = mModel.getRepel_list();
        Map<String, List<Integer>> listMap = new HashMap<>();
        for (int i = 0; repel_lists != null && i < repel_lists.size(); i++) {
            String s = repel_lists.get(i);
            String[] id_list = s.split("/");
            List<Integer> ids = new ArrayList<>();

            for (int j = 0; j < id_list.length; j++) {
                ids.add(Integer.valueOf(id_list[j]));
            }

            listMap.put(s, ids);

        }

        List<CourseUnionItemBean> list = mAdapter.getItems();

        List<CourseUnionItemBean> temList = new ArrayList<>();

        
        // A row is added once per element of each entry that holds both ids, so it can appear
        // several times. For example, with entry "3/5" and ticked id 3, each row with id 5 is
        // collected twice. The assignment below is the same every time, so repeats have no further
        // effect.
        for (int i = 0; i < mAdapter.getItems().size(); i++) {
            if (currentSelectedBean.getId() != (list.get(i).getId())) {
                for (Map.Entry<String, List<Integer>> entry : listMap.entrySet()) {
                    List<Integer> lists = entry.getValue();
                    for (int j = 0; j < lists.size(); j++) {
                        if (lists.contains(currentSelectedBean.getId()) && lists.contains(list.get(i).getId())) {
                            temList.add(list.get(i));
                        }
                    }
                }
            }
        }
        for (int i = 0; i < temList.size(); i++) {
            CourseUnionItemBean item = temList.get(i);
            if (item.getId() == currentSelectedBean.getId()) continue;
            // A ticked row in state 2 falls through both branches and leaves the collected rows
            // unchanged.
            if (currentSelectedBean.getCheckState() == 1) {
                item.setCheckState(2);
            } else if (currentSelectedBean.getCheckState() == 0) {
                item.setCheckState(0);
            }
        }

        mAdapter.notifyDataSetChanged();
    }

    /**
     * Works from the isChecked flag rather than checkState. When the given bean is checked, other
     * rows with the same id but a different course id are unchecked, then the whole list is
     * refreshed.
     */
    private void notifyItemView(CourseUnionItemBean currentSelectedBean) {
        List<CourseUnionItemBean> list = mAdapter.getItems();
        for (int i = 0; i < list.size(); i++) {
            if (currentSelectedBean.isChecked() && currentSelectedBean.getId() == list.get(i).getId()
                    && currentSelectedBean.getCourseId() != list.get(i).getCourseId()) {
                list.get(i).setChecked(false);
            }
        }
        mAdapter.notifyDataSetChanged();
    }


    /**
     * A new popup is created on each call. Its dismiss listener restores the window alpha, and its
     * commit runs the same downOrder as the bottom button.
     */
    public void showDialog(List<CourseUnionItemBean> list) {

        popupWindow = new CoursePopupWindow(CourseUnionActivity.this);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        popupWindow.setData(list, mModel);
        popupWindow.showAsLocation(mUnionLayout);

        backgroundAlpha(0.5f);
        if (popupWindow != null) {
            popupWindow.setCommitListener(new CoursePopupWindow.CommmitListener() {
                @Override
                public void onCommitListener() {
                    downOrder();
                }
            });
        }

    }


    //通过选中的课程，计算总金额
    private void changeBottomLayout() {
        // Threshold for the highlight: the first tier's course_num, or 2 when there are no tiers.
        int dc_num = price_list == null || price_list.size() <= 0 ? 2 : price_list.get(0).getCourse_num();
        //已选课程数
        int shopNum = map.keySet().size() + 1;
        mShopNumTv.setText(String.valueOf(shopNum));
        if (map.keySet().size() > 0) {
            // With a selection below the threshold, the button is enabled but keeps its previous
            // background colour; only reaching the threshold applies the highlight colour.
            if (shopNum >= dc_num) {
                mCommitBtn.setBackgroundColor(getResources().getColor(R.color.course_union_commit_bg_color));
            }
            mCommitBtn.setText("立即购买");
            mTipsTv.setText(CourseUnionHelper.getTipsString(this.price_list, shopNum));
            mCommitBtn.setEnabled(true);
        } else {
            mCommitBtn.setText("两科起报");
            mCommitBtn.setEnabled(false);
            mCommitBtn.setBackgroundColor(getResources().getColor(R.color.main_text_color_accent8));
            mTipsTv.setText(Html.fromHtml(getString(this.price_list)));
        }

        long all_discount_price = 0;

        for (CourseUnionItemBean bean : map.values()) {
            all_discount_price += bean.getPrice();
            bean.isChecked();
        }

        long total_price = price + all_discount_price;

        long unionSum = CourseUnionHelper.getUnionPrice(this.price_list, shopNum);
        // The helper's discount is multiplied by 100 to match the price unit. For example, a main
        // price of 19900 plus one ticked 9900 gives shopNum 2 and total 29800; if the helper
        // returns 20, the shown price is 27800 and the struck price is 29800.
        long updateTotalPrice = total_price - unionSum * 100;
        mPriceTv.setText(getString(R.string.common_price_format, PriceUtil.getCommonPrice(updateTotalPrice)));
        mUnPriceTv.setText(getString(R.string.common_price_format, PriceUtil.getCommonPrice(total_price)));

    }

    /**
     * Joins one "<n>科联报减 <font>d</font>元" clause per tier with commas; n comes from
     * CourseUnionHelper.getNumString. Tiers (2, 20) and (3, 50) give two clauses ending in 20 and
     * 50 yuan. An empty list gives "", and a null list throws NullPointerException.
     */
    public String getString(List<UnionInfoBean.PriceListBean> price_list) {
        StringBuilder str = new StringBuilder();
        for (int i = 0; i < price_list.size(); i++) {
            String num = CourseUnionHelper.getNumString(price_list.get(i).getCourse_num());
            str.append(num + "科联报减 ").
                    append("<font color ='#F32512'>"+String.valueOf(price_list.get(i).getDiscount_price())+"</font>"+ "元").append(",");
        }
        String st =  str.toString();
        // drop the trailing separator
        return st.isEmpty() ? st : st.substring(0,st.length()-1);
    }



    /**
     * The first goods entry is always the union itself. Each ticked course follows under its
     * course id, all with type 1 and count 1. The JSON array is passed to the order route as the
     * "goods" string, with from set to 1.
     */
    private void downOrder() {

        List<OrderGoodsBean> orderGoodsBean = new ArrayList<>();

        OrderGoodsBean bean = new OrderGoodsBean();
        bean.setGoods_id(unionId);
        bean.setType(1);
        bean.setNum(1);
        orderGoodsBean.add(bean);

        for (Map.Entry<String, CourseUnionItemBean> entry : map.entrySet()) {
            CourseUnionItemBean courseUnionItemBean = entry.getValue();
            OrderGoodsBean orderGoodsData = new OrderGoodsBean();
            orderGoodsData.setGoods_id(courseUnionItemBean.getCourseId());
            orderGoodsData.setType(1);
            orderGoodsData.setNum(1);
            orderGoodsBean.add(orderGoodsData);
        }

        Gson gson = new Gson();
        String goods = gson.toJson(orderGoodsBean);
        ARouter.getInstance().build("/union/order_again")
                .withInt("from", 1)
                .withString("goods", goods)
                .navigation();
    }


    private void closeDialog() {
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
                // The dismiss listener also sets alpha to 1; setting it twice has no extra effect.
                backgroundAlpha(1f);
            }
        }
    }


    @Override
    public void success(UnionInfoBean model) {
        mModel = model;
        // The model's price replaces the intent value and becomes the base for every later total.
        price = model.getPrice();
        mPriceTv.setText(getString(R.string.common_price_format, PriceUtil.getCommonPrice(price)));
        mUnPriceTv.setText(getString(R.string.common_underline_price_format, PriceUtil.getCommonPrice(price)));

        // Row order: current-course header, optional subject header, main course row (type 3),
        // optional-course header, tips row (type 4), then the course rows.
        List<CourseUnionItemBean> list = new ArrayList<>();
        CourseUnionItemBean currentCourse = new CourseUnionItemBean();
        currentCourse.setTitle("当前课程");
        currentCourse.setShowEndLayout(true);
        currentCourse.setViewType(1);

        //必选学科分类
        CourseUnionItemBean courseUnionSubjectItemBean = null;
        // Label sort 1 groups courses under label headers; any other value gives a flat list.
        if (model.getIs_label_sort() == 1) {
            courseUnionSubjectItemBean = new CourseUnionItemBean();
            courseUnionSubjectItemBean.setTitle(model.getLabel_name());
            courseUnionSubjectItemBean.setViewType(2);
        }

        //必选课程
        CourseUnionItemBean courseUnionTItemBean = new CourseUnionItemBean();
        courseUnionTItemBean.setTitle(model.getCourse_name());
        courseUnionTItemBean.setViewType(3);

        //可选课程
        CourseUnionItemBean optionalCourseUnionItemBean = new CourseUnionItemBean();
        optionalCourseUnionItemBean.setTitle("可选课程");
        optionalCourseUnionItemBean.setViewType(1);

        price_list = model.getPrice_list();
        CourseUnionItemBean priceItemBean = new CourseUnionItemBean();
        // Tips are built once; the same HTML fills the bottom bar and the tips row title.
        String tips = getString(price_list);
        this.tips = "" + tips;

        mTipsTv.setText(Html.fromHtml(tips));

        priceItemBean.setTitle(tips);
        priceItemBean.setViewType(4);

        list.add(currentCourse);
        if (courseUnionSubjectItemBean != null) {
            list.add(courseUnionSubjectItemBean);
        }
        list.add(courseUnionTItemBean);
        list.add(optionalCourseUnionItemBean);
        list.add(priceItemBean);

        if (model.getIs_label_sort() == 1) {

            // Each label becomes a type-2 header carrying the label id, followed by its courses as
            // sorted type-5 rows. Every course row's id is its label id, which the group and repel
            // logic compares.
            for (int i = 0; i < model.getLabel_list().size(); i++) {
                UnionInfoBean.LabelListBean data = model.getLabel_list().get(i);
                CourseUnionItemBean firstItem = new CourseUnionItemBean();
                firstItem.setTitle(data.getLabel_name());
                firstItem.setId(data.getLabel_id());
                firstItem.setViewType(2);
                list.add(firstItem);


                for (int j = 0; j < data.getCourse_list().size(); j++) {

                    CourseListBean courseListBean = data.getCourse_list().get(j);
                    CourseUnionItemBean item = new CourseUnionItemBean();
                    item.setTitle(courseListBean.getCourse_name());
                    item.setId(courseListBean.getLabel_id());
                    item.setCourseId(courseListBean.getCourse_id());
                    item.setPrice(courseListBean.getPrice());
                    item.setIs_buy(courseListBean.getIs_buy());
                    item.setCheckState(0);
                    item.setParentCourseIsBuy(courseListBean.isCourseBuy());
                    item.setSort(true);
                    item.setViewType(5);
                    list.add(item);

                }

            }
        } else {

            // The flat list still sets id to label_id, but these rows are keyed in map by course
            // id.
            for (int i = 0; i < model.getCourse_list().size(); i++) {
                CourseListBean data = model.getCourse_list().get(i);
                CourseUnionItemBean item = new CourseUnionItemBean();
                item.setTitle(data.getCourse_name());
                item.setId(data.getLabel_id());
                item.setCourseId(data.getCourse_id());
                item.setPrice(data.getPrice());
                item.setIs_buy(data.getIs_buy());
                item.setParentCourseIsBuy(data.isCourseBuy());
                item.setCheckState(0);
                item.setViewType(5);
                item.setSort(false);
                list.add(item);
            }

        }

        mAdapter.setFirstTime(true);
        mAdapter.addAll(list, true);

        // For a course already bought, the price and union bars are hidden and replaced by a
        // message, although the list stays visible.
        if (model.isBuy()) {
            showIsBuyLayout(model);
        }

    }

    private void showIsBuyLayout(UnionInfoBean model) {
        mPriceLayout.setVisibility(View.GONE);
        mUnionLayout.setVisibility(View.GONE);
        mTipsTv.setVisibility(View.VISIBLE);

        String tipsS = "《" + model.getCourse_name() + "》" + "你已经购买过啦，去看看其他课程吧～";
        mTipsTv.setText(tipsS);

    }



    /**
     * Shows fixed purchase notes, written in HTML, in a common tips dialog; the adapter's tip row
     * opens it.
     */
    private void showTipsDialog() {
        CommonTipsDialog dialog = BJYDialogFactory.buildCommonTipsDialog(this);
        dialog.setTitle("—— 购买须知 ——");
        Spanned spanned = Html.fromHtml("<p>1. 购买任意联报组合，即可享受联报优惠，详情见联报组合</p><p>2. 联报组合仅支持整体退课退款不支持单科课程退课退款。</p><p>3. 未购买联报组合，单独购买多门，不享受该联报优惠。</p><p>4. 部分商品联报优惠和优惠券立减可同享。</p>");
        dialog.setContentTxt(spanned);
        dialog.show();
    }


    /**
     * Empty view callback; sharing is started directly through ShareHelper from the share icon.
     */
    @Override
    public void share(ShareInfo info) {

    }


    /**
     * The presenter's loading, error, no-network and empty states map one-to-one onto
     * MultipleStatusView, whose retry button reloads.
     */
    @Override
    public void showLoadView() {
        multipleStatusView.showLoading();
    }

    @Override
    public void showErrorData() {
        multipleStatusView.showError();
    }

    @Override
    public void showNoNetWork() {
        multipleStatusView.showNoNetwork();
    }

    @Override
    public void showNoData() {
        multipleStatusView.showEmpty();
    }
}
