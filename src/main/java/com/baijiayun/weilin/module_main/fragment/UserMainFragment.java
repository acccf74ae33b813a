/*
 * Personal tab. initView binds the header views and gives UserLayout two fixed groups of entries:
 * study (orders, coupons, records, downloads) and service (address, feedback, settings). Header
 * taps go to the presenter's handleLoginClick, and its profile path returns through
 * jumpToUserInfoActivity. User data loads in processLogic and again on each RxLoginBean event, and
 * the presenter answers with showLoginView or showNoLoginView.
 */
package com.baijiayun.weilin.module_main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baijiayun.basic.bean.UserLoginBean;
import com.baijiayun.glide.GlideManager;
import com.baijiayun.rxbus.RxBus;
import com.baijiayun.rxbus.taskBean.RxLoginBean;
import com.baijiayun.weilin.module_main.R;
import com.baijiayun.weilin.module_main.bean.UserConfig;
import com.baijiayun.weilin.module_main.bean.UserItemConfig;
import com.baijiayun.weilin.module_main.mvp.contract.UserMainContract;
import com.baijiayun.weilin.module_main.mvp.presenter.UserMainPresenter;
import com.baijiayun.weilin.module_main.view.UserLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import www.baijiayun.module_common.config.RouterPaths;
import www.baijiayun.module_common.webview.LoginRequiredFragment;

/**
 * 个人: the user's header (sign in, or the profile screen, request 11, whose result MainActivity
 * hands back here) and the rows of the user and order screens, opened by their routes.
 */
public class UserMainFragment extends LoginRequiredFragment<UserMainPresenter> implements UserMainContract.IUserMainView {

    /**
     * onActivityResult reacts only to this code together with RESULT_OK.
     */
    public static final int REQ_USER_INFO = 11;

    private ImageView avatarIv;
    private TextView nameTv;
    private UserLayout userLayout;

    @Override
    public void initView() {
        setContentView(R.layout.main_fragment_user);
        avatarIv = (ImageView) findViewById(R.id.iv_user_avatar);
        nameTv = (TextView) findViewById(R.id.tv_user_name);
        userLayout = (UserLayout) findViewById(R.id.user_layout);
        // The entry list is built once, here, so adding or changing an entry means editing
        // getUserConfigs.
        userLayout.initUserConfig(getUserConfigs());
    }

    private List<UserConfig> getUserConfigs() {
        ArrayList<UserItemConfig> study = new ArrayList<>();
        // Every entry passes a null url and leads by its route path.
        study.add(new UserItemConfig(R.drawable.main_user_ic_order, getString(R.string.main_user_order), null, "/order/orderlist", true));
        study.add(new UserItemConfig(R.drawable.main_user_ic_coupon, getString(R.string.main_user_coupon), null, RouterPaths.userCouponPath, true));
        study.add(new UserItemConfig(R.drawable.main_user_ic_record, getString(R.string.main_user_study_record), null, RouterPaths.studyRecordPath, true));
        study.add(new UserItemConfig(R.drawable.main_user_ic_download, getString(R.string.main_user_download), null, RouterPaths.downloadManagerPath, true));
        ArrayList<UserItemConfig> service = new ArrayList<>();
        service.add(new UserItemConfig(R.drawable.main_user_ic_address, getString(R.string.main_user_address), null, RouterPaths.addressPath, true));
        service.add(new UserItemConfig(R.drawable.main_user_ic_feedback, getString(R.string.main_user_feedback), null, RouterPaths.feedbackPath, true));
        // Settings is the only entry with needLogin false, so it opens even when signed out.
        service.add(new UserItemConfig(R.drawable.main_user_ic_setting, getString(R.string.main_user_setting), null, "/user/set", false));
        List<UserConfig> configs = new ArrayList<>();
        configs.add(config(getString(R.string.main_user_group_study), study));
        configs.add(config(getString(R.string.main_user_group_service), service));
        return configs;
    }

    /**
     * Wraps one group title and its entries into a UserConfig for UserLayout.
     */
    private static UserConfig config(String title, ArrayList<UserItemConfig> items) {
        UserConfig config = new UserConfig();
        config.setTitle(title);
        config.setItemList(items);
        return config;
    }

    @Override
    protected void registerListener() {
        findViewById(R.id.user_header).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter decides what a header tap does, and the profile case comes back
                // through jumpToUserInfoActivity.
                mPresenter.handleLoginClick();
            }
        });
        userLayout.setOnItemClickListener(new UserLayout.OnClickListener() {
            @Override
            public void onUserItemClick(String url, String path, boolean needLogin) {
                // Entries that need login stop here when checkLogin returns false, while the
                // others go straight to routing.
                if (needLogin && !checkLogin()) {
                    return;
                }
                // An empty path does nothing, because this listener never opens the url.
                if (!TextUtils.isEmpty(path)) {
                    ARouter.getInstance().build(path).navigation(mActivity);
                }
            }
        });
        // Each login event reloads the user data, so the header follows a sign-in made on another
        // screen.
        RxBus.getInstanceBus().registerRxBus(this, RxLoginBean.class, new Consumer<RxLoginBean>() {
            @Override
            public void accept(RxLoginBean rxLoginBean) {
                mPresenter.initUserData();
            }
        });
    }

    @Override
    protected void processLogic() {
        // First load of the header data.
        mPresenter.initUserData();
    }

    @Override
    protected UserMainPresenter onCreatePresenter() {
        return new UserMainPresenter(this);
    }

    @Override
    public boolean isLazyFragment() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the profile screen refreshes the user info, so a cancel leaves
        // the header as it is.
        if (requestCode == REQ_USER_INFO && resultCode == Activity.RESULT_OK) {
            mPresenter.updateUserInfo();
        }
    }

    @Override
    public void showLoginView(UserLoginBean userLoginBean) {
        // Shows the nickname, or the phone number when the nickname is empty. The avatar loads
        // from the url with the default avatar drawable passed alongside it.
        nameTv.setText(TextUtils.isEmpty(userLoginBean.getUserNiceName()) ? userLoginBean.getUserPhone() : userLoginBean.getUserNiceName());
        GlideManager.getInstance().setRoundPhoto(avatarIv, R.drawable.main_user_ic_avatar, mActivity, userLoginBean.getUserAval(), 30);
    }

    @Override
    public void showNoLoginView() {
        // When signed out, the prompt text and the default avatar replace whatever user was shown
        // before.
        nameTv.setText(R.string.main_user_login);
        avatarIv.setImageResource(R.drawable.main_user_ic_avatar);
    }

    @Override
    public void jumpToUserInfoActivity() {
        // ARouter's navigation with an activity and a request code starts the screen for a result
        // on mActivity, so the result goes to the activity and not directly to this fragment.
        ARouter.getInstance().build("/user/updatauser").navigation(mActivity, REQ_USER_INFO);
    }
}
