/*
 * Shows a home-style feed for one type id as a single vertical list of mixed rows. The presenter
 * fetches data and calls back into the view methods, which switch the status view between loading,
 * error, empty, no-network and content. showSuccessView flattens each response into rows in a
 * fixed order: the first banner group, the second banner group, one advise item, then titled goods
 * sections. Adapter callbacks route title taps to the course-and-books page and banner taps to
 * AdviseRouter. The row list is kept as a field, so rows from earlier responses stay until a
 * refresh clears them.
 */
package com.baijiayun.weilin.module_main.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baijiayun.basic.helper.RefreshUtils;
import com.baijiayun.basic.widget.MultipleStatusView;
import com.baijiayun.weilin.module_main.R;
import com.baijiayun.weilin.module_main.adapter.MainNewAdapter;
import com.baijiayun.weilin.module_main.bean.AdviseBean;
import com.baijiayun.weilin.module_main.bean.HomeModel45Bean;
import com.baijiayun.weilin.module_main.bean.HomeModel6Bean;
import com.baijiayun.weilin.module_main.bean.HomeModelTitleBean;
import com.baijiayun.weilin.module_main.bean.HomeNewBean;
import com.baijiayun.weilin.module_main.bean.Model2WraperBean;
import com.baijiayun.weilin.module_main.bean.Model3WraperBean;
import com.baijiayun.weilin.module_main.mvp.contract.MainListContract;
import com.baijiayun.weilin.module_main.mvp.presenter.MainListPresenter;
import com.nj.baijiayun.refresh.SmartRefreshLayout;
import com.nj.baijiayun.refresh.api.RefreshLayout;
import com.nj.baijiayun.refresh.listener.OnLoadMoreListener;
import com.nj.baijiayun.refresh.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import www.baijiayun.module_common.bean.BannerBean;
import www.baijiayun.module_common.helper.AdviseRouter;
import www.baijiayun.module_common.webview.LoginRequiredFragment;

public class MainListFragment extends LoginRequiredFragment<MainListPresenter> implements MainListContract.IMainListView {

    private MultipleStatusView mMultipleStatusView;
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private MainNewAdapter mMainNewAdapter;
    /**
     * Label set as the "more" text on every section title row built in showSuccessView.
     */
    private static String ALL = "全部";
    /**
     * Accumulates the rows passed to the adapter; it is cleared only when showSuccessView is
     * called with isRefresh true.
     */
    List<Object> list = new ArrayList();
    /**
     * Read from the "id" argument in onCreate and passed to every presenter request; it stays 0
     * when no arguments or no "id" key are given.
     */
    private int mTypeId;

    /**
     * Stores the id under "id", the key that onCreate reads back into mTypeId.
     */
    public static MainListFragment newInstance(int id) {
        MainListFragment mainListFragment = new MainListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        mainListFragment.setArguments(bundle);
        return mainListFragment;
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.main_fragment_list_layout);
        mMultipleStatusView = (MultipleStatusView) findViewById(R.id.multiplestatusview);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        // Load more is turned off right after the shared refresh setup, so the feed pages only
        // through pull-to-refresh.
        RefreshUtils.getInstance().defaultRefreSh(getActivity(), mRefreshLayout);
        mRefreshLayout.setEnableLoadMore(false);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mMainNewAdapter = new MainNewAdapter(getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mMainNewAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mTypeId = getArguments().getInt("id", 0);
        }
    }

    @Override
    protected void processLogic() {
        super.processLogic();
        // First load uses the single-argument request, the same call the retry button makes.
        mPresenter.getList(mTypeId);
    }

    @Override
    protected void registerListener() {
        super.registerListener();

        // Load more is disabled in initView, so this listener runs only if that setting is
        // changed.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getList(mTypeId, false);
            }
        });

        // Passing true makes showSuccessView clear the adapter and the row list before adding the
        // new rows.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getList(mTypeId, true);
            }
        });

        mMainNewAdapter.setOnModelTitleClickListener(new MainNewAdapter.ModelTitleClickListener() {
            @Override
            public void onModelTitleClic(int position, HomeModelTitleBean homeModelTitleBean) {
                // Opens the course-and-books page using the id and title copied from the section's
                // model into its title row.
                ARouter.getInstance().build("/course/courseAndBooks")
                        .withInt("COURSE_AND_BOOKS_ID", homeModelTitleBean.getId())
                        .withString("title", homeModelTitleBean.getTitle())
                        .navigation();
            }
        });

        mMainNewAdapter.setOnBannerClickListener(new MainNewAdapter.BannerClickListener() {
            @Override
            public void onBannerClick(BannerBean entity) {
                AdviseRouter.navigate(entity, mActivity);
            }
        });

        // Retry repeats the first-load request for the same type id.
        mMultipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getList(mTypeId);
            }
        });
    }

    @Override
    protected MainListPresenter onCreatePresenter() {
        return new MainListPresenter(this);
    }

    @Override
    public boolean isLazyFragment() {
        return false;
    }

    @Override
    public void showErrorData() {
        // Each failure or empty callback ends any running pull-to-refresh first, so the spinner
        // does not keep running behind the status view.
        mRefreshLayout.finishRefresh();
        mMultipleStatusView.showError();
    }

    @Override
    public void showLoadView() {
        mMultipleStatusView.showLoading();
    }

    @Override
    public void showNoData() {
        mRefreshLayout.finishRefresh();
        mMultipleStatusView.showEmpty();
    }

    @Override
    public void showNoNetWork() {
        mRefreshLayout.finishRefresh();
        mMultipleStatusView.showNoNetwork();
    }

    @Override
    public void showSuccessView(HomeNewBean responsary, boolean isRefresh) {
        mRefreshLayout.finishRefresh();
        mMultipleStatusView.showContent();
        // On a non-refresh response the earlier rows are kept and the new ones are appended to the
        // same list.
        if (isRefresh) {
            mMainNewAdapter.clear();
            list.clear();
        }
        // Each banner group is added only when it is non-empty, wrapped in its own bean type so
        // the adapter can tell the two groups apart.
        if (responsary.getModel2() != null && responsary.getModel2().size() != 0) {
            List<BannerBean> bannerBeans = responsary.getModel2();
            Model2WraperBean result = new Model2WraperBean();
            result.setList(bannerBeans);
            list.add(result);
        }

        if (responsary.getModel3() != null && responsary.getModel3().size() != 0) {
            List<BannerBean> bannerBeans = responsary.getModel3();
            Model3WraperBean result = new Model3WraperBean();
            result.setList(bannerBeans);
            list.add(result);
        }

        // Only the first advise entry is considered; the rest of the list is ignored.
        List<AdviseBean> advise = responsary.getAdvise();
        if (advise != null && advise.size() > 0) {
            if (!AdviseBean.isClosed(advise.get(0).getId())) {
                // 非强制显示  检查是否关闭过一次
                list.add(advise.get(0));
            }
        }

        // A section appears only when its model exists, its goods list is non-empty and has_data
        // equals 1; a list with items but has_data 0 is still skipped.
        if (responsary.getModel4() != null &&
                responsary.getModel4().getGoods_list() != null
                && responsary.getModel4().getGoods_list().size() != 0
                && responsary.getModel4().getHas_data() == 1) {
            HomeModel45Bean model4 = responsary.getModel4();
            HomeModelTitleBean homeModelTitleBean = new HomeModelTitleBean();
            homeModelTitleBean.setTitle(model4.getTitle());
            homeModelTitleBean.setSub_title(model4.getSub_title());
            // The title row copies id, rel_id, type and module_id from the model, and the title
            // click handler later reads its id and title.
            homeModelTitleBean.setMore(ALL);
            homeModelTitleBean.setId(model4.getId());
            homeModelTitleBean.setRel_id(model4.getRel_id());
            homeModelTitleBean.setType(model4.getType());
            homeModelTitleBean.setModule_id(model4.getModule_id());
            list.add(homeModelTitleBean);
            // The section is added as two rows: its title row, then the whole model as one row.
            list.add(model4);
        }
        // Same rules as the previous section; its title row and model follow the previous
        // section's rows.
        if (responsary.getModel5() != null &&
                responsary.getModel5().getGoods_list() != null
                && responsary.getModel5().getGoods_list().size() != 0
                && responsary.getModel5().getHas_data() == 1) {

            HomeModel45Bean model5 = responsary.getModel5();
            HomeModelTitleBean homeModelTitleBeanm5 = new HomeModelTitleBean();
            homeModelTitleBeanm5.setMore(ALL);
            homeModelTitleBeanm5.setTitle(model5.getTitle());
            homeModelTitleBeanm5.setSub_title(model5.getSub_title());
            homeModelTitleBeanm5.setId(model5.getId());
            homeModelTitleBeanm5.setRel_id(model5.getRel_id());
            homeModelTitleBeanm5.setType(model5.getType());
            homeModelTitleBeanm5.setModule_id(model5.getModule_id());
            list.add(homeModelTitleBeanm5);
            list.add(model5);
        }

        // This section's title row gets only id, title, sub_title and the label, unlike the two
        // sections before it.
        if (responsary.getModel6() != null &&
                responsary.getModel6().getGoods_list() != null
                && responsary.getModel6().getGoods_list().size() != 0
                && responsary.getModel6().getHas_data() == 1) {
            HomeModel6Bean model6 = responsary.getModel6();
            HomeModelTitleBean homeModelTitleBeanm6 = new HomeModelTitleBean();
            homeModelTitleBeanm6.setId(model6.getId());
            homeModelTitleBeanm6.setTitle(model6.getTitle());
            homeModelTitleBeanm6.setSub_title(model6.getSub_title());
            homeModelTitleBeanm6.setMore(ALL);
            // The section's type is handed to the adapter rather than stored on the title row.
            mMainNewAdapter.setModule6Type(model6.getType());
            list.add(homeModelTitleBeanm6);
            if (model6 != null && model6.getGoods_list() != null) {
                // Each goods item becomes its own row after the title, so a section with 3 goods
                // adds 4 rows.
                for (int i = 0; i < model6.getGoods_list().size(); i++) {
                    list.add(model6.getGoods_list().get(i));
                }
            }
        }

        // The whole accumulated list is handed to the adapter, not only the rows built in this
        // call.
        mMainNewAdapter.addAll(list);
    }

    @Override
    public void loadFinish(boolean isFinish) {
    }
}
