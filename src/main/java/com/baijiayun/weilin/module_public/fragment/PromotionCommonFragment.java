package com.baijiayun.weilin.module_public.fragment;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.basic.utils.DensityUtil;
import com.baijiayun.basic.widget.CommonLineDividerDecoration;
import com.baijiayun.weilin.module_public.R;
import com.baijiayun.weilin.module_public.activity.PromotionActivity;
import com.baijiayun.weilin.module_public.adapter.PromotionCommonAdapter;
import com.baijiayun.weilin.module_public.bean.PromotionBean;
import com.baijiayun.weilin.module_public.mvp.contract.PromotionCommonContract;
import com.baijiayun.weilin.module_public.mvp.presenter.PromotionCommonPresenter;

import www.baijiayun.module_common.template.multirefresh.MultiRefreshFragment;

/**
 * Promotion list whose row layout, divider inset and detail route all depend on mType; share taps
 * go to the hosting PromotionActivity.
 */
public class PromotionCommonFragment extends MultiRefreshFragment
        <PromotionBean, PromotionCommonContract.APromotionCommonPresenter> implements PromotionCommonContract.IPromotionCommonView {

    /**
     * Values of mType; any value other than TYPE_BOOKS or TYPE_LIBRARY is routed as a course.
     */
    public static final int TYPE_COURSE = 1;
    public static final int TYPE_BOOKS = 3;
    public static final int TYPE_LIBRARY = 4;

    @Override
    public CommonRecyclerAdapter getRecyclerAdapter() {

        PromotionCommonAdapter promotionCommonAdapter = new PromotionCommonAdapter(mActivity);
        promotionCommonAdapter.setOnShareListener(new PromotionCommonAdapter.OnShareListener() {
            @Override
            public void onShareClick(int common_id, int pro_type, int type) {
                ((PromotionActivity)mActivity).handleShare(common_id,pro_type,type);
            }
        });
        promotionCommonAdapter.setType(mType);
        return promotionCommonAdapter;
    }

    @Override
    protected void initRecyclerViewStyle(RecyclerView recyclerView) {
        recyclerView.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white));
        CommonLineDividerDecoration lineDividerDecoration = new CommonLineDividerDecoration(mActivity, 1);
        lineDividerDecoration.setLineColor(getResources().getColor(R.color.common_line_color)).setLineWidthPx(DensityUtil.dp2px(1));

        // Course rows get a 10dp inset on both sides; other types indent the line 120dp from the
        // left only.
        if (mType==TYPE_COURSE){
            lineDividerDecoration.setLinePaddingDp(10,0,10,0);
        }else {
            lineDividerDecoration.setLinePaddingDp(120, 0, 0, 0);
        }

        recyclerView.addItemDecoration(lineDividerDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
    }

    @Override
    protected PromotionCommonContract.APromotionCommonPresenter onCreatePresenter() {
        return new PromotionCommonPresenter(this);
    }

    @Override
    protected void onPageItemClick(int i, PromotionBean dataBean) {
        ARouter arouter = ARouter.getInstance();
        // open the detail page for the item type, with mType as request code
        switch (mType) {
            case TYPE_BOOKS:
                arouter.build("/books/detail").withInt("extra_id", dataBean.getCourse_basis_id()).navigation(mActivity, mType);
                break;
            case TYPE_LIBRARY:
                arouter.build("/library/detail").withInt("extra_library_id", dataBean.getCourse_basis_id()).navigation(mActivity, mType);
                break;
            default:
                arouter.build("/course/info")
                        .withString("course_id", String.valueOf(dataBean.getCourse_basis_id())).navigation(mActivity, mType);
        }
    }

}
