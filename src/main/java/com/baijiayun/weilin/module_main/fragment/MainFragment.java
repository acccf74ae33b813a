/*
 * Home screen fragment. processLogic asks the presenter for the home index, and showMainIndexView
 * turns each entry into a MainListFragment page whose tab is titled with the entry's name. Each
 * resume asks for the unread notice count when signed in and hides the badge otherwise, and
 * showNoticeView sets the badge. registerListener wires the scan, search and notice buttons, and
 * only the notice button is behind a login check.
 */
package com.baijiayun.weilin.module_main.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baijiayun.basic.adapter.CommonPagerAdapter;
import com.baijiayun.weilin.module_main.R;
import com.baijiayun.weilin.module_main.bean.MainIndexBean;
import com.baijiayun.weilin.module_main.bean.MainNoticeBean;
import com.baijiayun.weilin.module_main.mvp.contract.MainIndexContract;
import com.baijiayun.weilin.module_main.mvp.presenter.MainIndexPresenter;
import com.baijiayun.weilin.module_main.ui.QrCaptureActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import www.baijiayun.module_common.config.RouterPaths;
import www.baijiayun.module_common.webview.LoginRequiredFragment;

/**
 * 首页: one tab per home index entry (api/module/one), each a MainListFragment of that entry's
 * modules; the top bar opens the scanner (its result comes back to MainActivity as 0x101), the
 * search and the notices, whose unread count it shows.
 */
public class MainFragment extends LoginRequiredFragment<MainIndexPresenter> implements MainIndexContract.IMainIndexView {

    /**
     * The activity that receives the scanner result must compare the request code with this value,
     * 257.
     */
    public static final int REQ_SCAN = 0x101;

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private TextView noticeBadge;

    @Override
    public void initView() {
        setContentView(R.layout.main_fragment_main);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.vp);
        noticeBadge = (TextView) findViewById(R.id.notice_badge);
    }

    @Override
    protected void registerListener() {
        findViewById(R.id.main_scan_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // started from the activity, so the result reaches MainActivity.onActivityResult
                mActivity.startActivityForResult(new Intent(mActivity, QrCaptureActivity.class), REQ_SCAN);
            }
        });
        findViewById(R.id.main_search_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search opens by route with no extras.
                ARouter.getInstance().build(RouterPaths.courseSearchPath).navigation();
            }
        });
        findViewById(R.id.main_notice_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkLogin comes from LoginRequiredFragment, and the notice list opens only when
                // it returns true.
                if (checkLogin()) {
                    ARouter.getInstance().build("/public/notice").navigation();
                }
            }
        });
    }

    @Override
    protected void processLogic() {
        // The home index is requested here, and the pages appear only when the presenter answers
        // through showMainIndexView.
        mPresenter.getMainIndex();
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // The count is requested again on every resume. When signed out, the badge is hidden and
        // no request is made.
        if (isLogin()) {
            mPresenter.getNoticeUnreadNum();
        } else {
            noticeBadge.setVisibility(View.GONE);
        }
    }

    @Override
    protected MainIndexPresenter onCreatePresenter() {
        return new MainIndexPresenter(this);
    }

    @Override
    public boolean isLazyFragment() {
        return false;
    }

    @Override
    public void showMainIndexView(List<MainIndexBean> mainIndexBeanList) {
        // A null list leaves the pager unchanged, while an empty list sets an adapter with no
        // pages.
        if (mainIndexBeanList == null) {
            return;
        }
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (MainIndexBean bean : mainIndexBeanList) {
            // Pages and titles are added in the same order, so tab i shows entry i's name over
            // entry i's page.
            fragments.add(MainListFragment.newInstance(bean.getId()));
            titles.add(bean.getName());
        }
        // The child fragment manager is used because the pages live inside this fragment.
        // setupWithViewPager then creates one tab per page, named by the adapter's titles.
        viewPager.setAdapter(new CommonPagerAdapter(getChildFragmentManager(), fragments, titles));
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void showNoticeView(MainNoticeBean mainNoticeBean) {
        // A null notice bean counts as zero.
        int count = mainNoticeBean == null ? 0 : mainNoticeBean.getNewCount();
        noticeBadge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        // Example: 5 shows "5" and 150 shows "99+". At 0 the text is still set, but the badge is
        // hidden.
        noticeBadge.setText(count > 99 ? "99+" : String.valueOf(count));
    }
}
