/*
 * Shows the VIP classes that arrive in the launching intent under memberlist; the screen sends no
 * request of its own to fill the list. Tapping a class routes to /user/memberstore with that
 * VipInfoBean under member, the key MemberStoreActivity reads. The back action is the only other
 * interaction.
 */
package com.baijiayun.weilin.module_user.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baijiayun.basic.activity.MvpActivity;
import com.baijiayun.basic.widget.TopBarView;
import com.baijiayun.weilin.module_user.R;
import com.baijiayun.weilin.module_user.adapter.MemberListAdapter;
import com.baijiayun.weilin.module_user.bean.VipInfoBean;
import com.baijiayun.weilin.module_user.mvp.contract.MemberListContract;
import com.baijiayun.weilin.module_user.mvp.presenter.MemberListPresenter;

import java.util.ArrayList;

/**
 * 会员列表: the VIP classes the VIP interceptor hands over ("memberlist"); joining one opens its
 * store page.
 */
@Route(path = "/user/memberlist")
public class MemberListActivity extends MvpActivity<MemberListContract.IMemberListPresenter>
        implements MemberListContract.IMemberListView {

    private TopBarView mTopBarView;
    private MemberListAdapter mAdapter;

    @Override
    protected MemberListContract.IMemberListPresenter onCreatePresenter() {
        return new MemberListPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.user_activity_member_list);
        mTopBarView = getViewById(R.id.topbarview);
        RecyclerView recyclerView = getViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new MemberListAdapter(this);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void registerListener() {
        mTopBarView.setListener((v, action, extra) -> onBackPressed());
        // vipLevel is the tapped class, passed on whole with its child plans; position is not
        // used.
        mAdapter.setVipClickListener((vipLevel, position) -> ARouter.getInstance().build("/user/memberstore")
                .withParcelable("member", vipLevel)
                .navigation(this));
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // A missing extra leaves the list empty instead of failing; otherwise the whole list goes
        // to the adapter in one call.
        ArrayList<VipInfoBean> list = getIntent().getParcelableArrayListExtra("memberlist");
        if (list != null) {
            mAdapter.addAll(list, true);
        }
    }
}
