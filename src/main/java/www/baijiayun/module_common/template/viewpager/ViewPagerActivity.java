/*
 * Generic tabbed screen: one ViewPager page per classify item C, with a scrolling tab indicator
 * above it and a status view that switches between loading, error, empty, no-network and content.
 * initView builds the views and the ViewPagerFragmentAdapter. processLogic takes the classify list
 * from the launching intent, or asks the presenter to fetch it. dataSuccess then hands the list to
 * the adapter. The adapter calls back into the abstract hooks for each page's fragment class, type
 * and title, so dataSuccess only works after initView has created mPagerAdapter and
 * mMultipleStateView.
 */
package www.baijiayun.module_common.template.viewpager;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.viewpager.widget.ViewPager;

import com.baijiayun.basic.activity.MvpActivity;
import com.baijiayun.basic.adapter.IndicatorAdapter;
import com.baijiayun.basic.widget.MultipleStatusView;
import com.baijiayun.basic.widget.TopBarView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ScrollBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.List;

import www.baijiayun.module_common.R;

public abstract class ViewPagerActivity<C extends Parcelable, P extends ViewPagerContract.ViewPagerPresenter> extends MvpActivity<P> implements ViewPagerContract.ViewPagerView<C> {

    /**
     * Intent extra key for a Parcelable ArrayList of classify items; when it is present, the
     * network fetch is skipped.
     */
    public static String EXTRA_CLASSIFY = "extra_classify";
    protected ViewPager mViewPager;
    private MultipleStatusView mMultipleStateView;
    private ScrollIndicatorView mPagerIndicator;
    private TopBarView mTopBarView;
    private IndicatorAdapter mPagerAdapter;
    private IndicatorViewPager indicatorViewPager;

    /**
     * Reached both from processLogic with the intent list and from the presenter side after a
     * fetch; it replaces the adapter data and then leaves the loading or error state.
     */
    @Override
    public void dataSuccess(List<C> result) {
        mPagerAdapter.setData(result);
        mMultipleStateView.showContent();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.common_activity_view_pager);
        mMultipleStateView = getViewById(R.id.multiplestatusview);
        // The pager layout is inflated as the status view's content, so the viewpager and
        // indicator ids looked up below must exist once it is set.
        mMultipleStateView.setContentViewResId(R.layout.common_layout_view_pager);
        mTopBarView = getViewById(R.id.top_bar_view);
        mTopBarView.getCenterTextView().setText(getPageTitleRes());
        mViewPager = getViewById(R.id.viewpager);
        // Keeps up to two pages on each side of the current one alive, so nearby tab fragments are
        // not destroyed and rebuilt on every swipe.
        mViewPager.setOffscreenPageLimit(2);
        mPagerIndicator = getViewById(R.id.view_pager_indicator);
        mPagerIndicator.setSplitAuto(true);
        // The bar under the selected tab is a drawable with a fixed height, defined by
        // ViewPagerScrollBar.
        mPagerIndicator.setScrollBar(new ViewPagerScrollBar(this,this, R.drawable.common_shape_pager_indicator, ScrollBar.Gravity.BOTTOM));
        indicatorViewPager = new IndicatorViewPager(mPagerIndicator, mViewPager);

        // Changes tab text colour between the two resource colours as the selection moves.
        mPagerIndicator.setOnTransitionListener(new OnTransitionTextListener().setColor(getResources().getColor(R.color.main_bg), getResources().getColor(R.color.main_text_color_accent)));
        // The activity is passed both as the hook owner and as the context, because the adapter
        // asks it for the fragment class, type and title of each item.
        mPagerAdapter = new ViewPagerFragmentAdapter(this, getSupportFragmentManager(), this);

        indicatorViewPager.setAdapter(mPagerAdapter);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        //判断是否从intent获取到了
        List list = getIntent().getParcelableArrayListExtra(EXTRA_CLASSIFY);
        // A null list means no extra was supplied; an empty list is not null and is shown directly
        // as zero tabs.
        if (list == null) {
            mPresenter.getClassify();
        } else {
            dataSuccess(list);
        }
    }

    @Override
    protected void registerListener() {
        mTopBarView.setListener(new TopBarListener(this));
    }

    protected abstract Class<? extends ViewPagerFragment> getFragmentClass();

    protected abstract int getPageTitleRes();

    protected abstract int getClassifyType(C classify);

    public abstract String getClassifyTitle(C classify);

    @Override
    public void showNoNetWork() {
        mMultipleStateView.showNoNetwork();
    }

    @Override
    public void showErrorData() {
        mMultipleStateView.showError();
    }

    @Override
    public void showNoData() {
        mMultipleStateView.showEmpty();
    }

    @Override
    public void showLoadView() {
        mMultipleStateView.showLoading();
    }

}
