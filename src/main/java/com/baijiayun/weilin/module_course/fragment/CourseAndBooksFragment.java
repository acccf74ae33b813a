/*
 * Lists course or book shop items in a vertical, refreshable list and sends each tap to the
 * matching detail page. The ids given to newInstance travel through the fragment arguments and
 * reach the presenter in initData. Each successful ListResult decides from its extra type whether
 * the rows are books or courses. That choice goes to both the adapter and adapterType, and
 * adapterType later picks where a click navigates.
 */
package com.baijiayun.weilin.module_course.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.basic.utils.DensityUtil;
import com.baijiayun.weilin.module_course.config.CourseAppConfig;
import com.baijiayun.weilin.module_course.mvp.contract.CourseAndBooksListContract;
import com.baijiayun.weilin.module_course.mvp.presenter.CourseAndBooksListPresenter;
import com.nj.baijiayun.logger.log.Logger;

import www.baijiayun.module_common.adapter.CommonShopAdapter;
import www.baijiayun.module_common.bean.CommonShopItem;
import www.baijiayun.module_common.bean.ListResult;
import www.baijiayun.module_common.template.multirefresh.MultiRefreshFragment;

public class CourseAndBooksFragment extends MultiRefreshFragment<CommonShopItem, CourseAndBooksListContract.ICourseAndBooksListPresenter> implements CourseAndBooksListContract.ICourseAndBooksListView {
    private final int TYPE_COURSE = 1;
    private final int TYPE_BOOK = 2;
    /**
     * Starts as course, so taps made before any result arrives open the course page.
     */
    private int adapterType = TYPE_COURSE;
    private boolean isFirstFlag = true;
    /**
     * Kept from getRecyclerAdapter so onSuccessResult can switch the row type on this same
     * adapter.
     */
    private CommonShopAdapter commonShopAdapter;

    /**
     * Both ints go into the arguments bundle, which survives fragment recreation; initData reads
     * them back under the same keys.
     */
    public static CourseAndBooksFragment newInstance(int id, int type) {
        CourseAndBooksFragment fragment = new CourseAndBooksFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("course_and_books_id", id);
        bundle.putInt("classify_id", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CommonRecyclerAdapter getRecyclerAdapter() {
        commonShopAdapter = new CommonShopAdapter(getContext());
        return commonShopAdapter;
    }

    @Override
    public void initData(int type) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The ids are handed to the presenter before the base initData runs, so it holds them
            // first; with no arguments, the presenter gets no ids.
            mPresenter.initId(arguments.getInt("course_and_books_id"), arguments.getInt("classify_id"));
        }
        super.initData(type);
    }

    @Override
    protected void initRecyclerViewStyle(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        int dp = DensityUtil.dp2px(4);
        // Uses 4dp of padding on every side, and clipping to the padding keeps rows from drawing
        // into it.
        recyclerView.setPadding(dp, dp, dp, dp);
        recyclerView.setClipToPadding(true);
    }

    @Override
    protected void onPageItemClick(int position, CommonShopItem commonShopItem) {
        // Course ids go out as a String under COURSEINFO_ID, while book ids go out as an int under
        // "extra_id".
        if (adapterType == TYPE_COURSE) {
            ARouter.getInstance()
                    .build("/course/info")
                    .withString(CourseAppConfig.COURSEINFO_ID, String.valueOf(commonShopItem.getId()))
                    .navigation();
        } else {
            ARouter.getInstance()
                    .build("/books/detail")
                    .withInt("extra_id", commonShopItem.getId())
                    .navigation();
        }
    }

    @Override
    public void onSuccessResult(Object result) {
        // Other result types are ignored and leave the current row type unchanged.
        if (result instanceof ListResult) {
            final ListResult res = (ListResult) result;
            Logger.d("dev ptype = " + res.getExtra().getType());
            // Only extra type 2 means books; any other value, such as 1 or 0, falls back to
            // courses.
            if (res.getExtra().getType() == 2) {
                adapterType = TYPE_BOOK;
            } else {
                adapterType = TYPE_COURSE;
            }
            commonShopAdapter.setType(adapterType);
        }
    }

    @Override
    protected CourseAndBooksListContract.ICourseAndBooksListPresenter onCreatePresenter() {
        return new CourseAndBooksListPresenter(this);
    }
}
