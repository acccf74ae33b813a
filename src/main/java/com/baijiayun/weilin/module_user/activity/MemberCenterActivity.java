/*
 * Fills the member screen once. processLogic asks the presenter for the membership, and
 * dataSuccess receives the VIP record together with the logged-in user's record. It writes the
 * avatar, nickname, class name, end date, discounts and rule into the views that initView found.
 * Nothing reloads the screen afterwards, and every top bar action goes back.
 */
package com.baijiayun.weilin.module_user.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baijiayun.basic.activity.MvpActivity;
import com.baijiayun.basic.bean.UserLoginBean;
import com.baijiayun.basic.utils.TimeUtils;
import com.baijiayun.basic.widget.TopBarView;
import com.baijiayun.glide.GlideManager;
import com.baijiayun.weilin.module_user.R;
import com.baijiayun.weilin.module_user.bean.MemberBean;
import com.baijiayun.weilin.module_user.mvp.contract.MemberCenterContract;
import com.baijiayun.weilin.module_user.mvp.presenter.MemberCenterPresenter;

/**
 * 会员中心: the VIP user's membership (class, end date, discounts and rules). The VIP interceptor
 * lets only VIP users reach it.
 */
@Route(path = "/user/membercenter")
public class MemberCenterActivity extends MvpActivity<MemberCenterContract.IMemberCenterPresenter>
        implements MemberCenterContract.IMemberCenterView {

    private TopBarView mTopBarView;
    private ImageView mAvatarIv;
    private TextView mNameTv, mVipNameTv, mEndDateTv, mDiscountTv, mRuleTv;

    @Override
    protected MemberCenterContract.IMemberCenterPresenter onCreatePresenter() {
        return new MemberCenterPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.user_activity_member_center);
        mTopBarView = getViewById(R.id.topbarview);
        mAvatarIv = getViewById(R.id.iv_avatar);
        mNameTv = getViewById(R.id.tv_name);
        mVipNameTv = getViewById(R.id.vip_name_txt);
        mEndDateTv = getViewById(R.id.tv_end_date);
        mDiscountTv = getViewById(R.id.tv_discount);
        mRuleTv = getViewById(R.id.tv_rule);
    }

    @Override
    protected void registerListener() {
        mTopBarView.setListener((v, action, extra) -> onBackPressed());
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        mPresenter.getMemberInfo();
    }

    @Override
    public void dataSuccess(MemberBean.VipDataBean vip, UserLoginBean bean) {
        // Loads the user's avatar URL into the round image view, passing the local touxiang
        // drawable along with it.
        GlideManager.getInstance().setGlideRoundTransImage(mAvatarIv, R.drawable.touxiang, this, bean.getUserAval());
        mNameTv.setText(bean.getUserNiceName());
        mVipNameTv.setText(vip.getClassify_name());
        // end_at goes through TimeUtils.getDate, and the formatted date fills the single argument
        // of user_member_end_date.
        mEndDateTv.setText(getString(R.string.user_member_end_date, TimeUtils.getDate(vip.getEnd_at())));
        // The format string takes two arguments in order: the course discount first, then the book
        // discount.
        mDiscountTv.setText(getString(R.string.user_member_discount, vip.getCourse_discount(), vip.getBook_discount()));
        mRuleTv.setText(vip.getRule());
    }
}
