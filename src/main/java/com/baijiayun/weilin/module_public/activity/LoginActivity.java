/*
 * Login screen built on an MVP presenter. The activity binds the views and forwards taps to
 * LoginPresenter, which calls back the view methods to switch between password and code input, run
 * the send-code countdown and finish the login. The last phone used is stored and filled in again
 * when the screen opens. A third-party login first gets the account from the share helper and then
 * asks the presenter, which leads to the profile editor, the phone binding page or straight to the
 * end of login. Results from the password and profile pages go back to the presenter by request
 * code.
 */
package com.baijiayun.weilin.module_public.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baijiayun.basic.activity.MvpActivity;
import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.config.ShapeTypeConfig;
import com.baijiayun.basic.interfaces.JShareLoginCall;
import com.baijiayun.basic.utils.MMKVDelegate;
import com.baijiayun.basic.widget.TopBarView;
import com.baijiayun.rxbus.RxBus;
import com.baijiayun.rxbus.taskBean.RxLoginBean;
import com.baijiayun.weilin.module_public.R;
import com.baijiayun.weilin.module_public.bean.LoginBean;
import com.baijiayun.weilin.module_public.mvp.contract.LoginController;
import com.baijiayun.weilin.module_public.mvp.presenter.LoginPresenter;

import www.baijiayun.module_common.helper.ShareHelper;

/**
 * The login screen: phone with password or SMS code, or a WeChat / QQ account. Extra isAgainLogin:
 * the login was asked for by a screen of the running app, which it returns to.
 */
@Route(path = "/public/LoginActivity")
public class LoginActivity extends MvpActivity<LoginController.LoginPresenter> implements LoginController.LoginView {
    /**
     * Storage key of the last phone used; savePhone writes it and initView reads it.
     */
    private static final String SAVED_PHONE = "login_phone";
    /**
     * Request codes that tell apart the two pages whose results matter in onActivityResult.
     */
    private static final int REQ_SET_PWD = 0x21;
    private static final int REQ_USER_INFO = 0x2C;

    private boolean isAgainLogin;
    private TopBarView mTopBarView;
    private EditText mPhoneEdit;
    private EditText mPwdEdit;
    private EditText mCodeEdit;
    private View mCodeLayout;
    private TextView mSendCodeTxt;
    private TextView mLoginTypeTxt;
    private TextView mForgetTxt;
    private TextView mSubmitTxt;
    /**
     * Runs 60 seconds in 1-second ticks and shows whole seconds left on the send button, 59 for
     * 59000 ms; onFinish restores the button.
     */
    private final CountDownTimer mCountDown = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mSendCodeTxt.setText(String.valueOf(millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            endCountDown();
        }
    };

    @Override
    protected LoginController.LoginPresenter onCreatePresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Read first because loginFinish and oauthLoginFails both depend on it.
        isAgainLogin = getIntent().getBooleanExtra("isAgainLogin", false);
        setContentView(R.layout.public_activity_login);
        mTopBarView = getViewById(R.id.top_bar_view);
        mPhoneEdit = getViewById(R.id.phone_edit);
        mPwdEdit = getViewById(R.id.pwd_edit);
        mCodeEdit = getViewById(R.id.code_edit);
        mCodeLayout = getViewById(R.id.code_layout);
        mSendCodeTxt = getViewById(R.id.send_code_txt);
        mLoginTypeTxt = getViewById(R.id.tv_login_type);
        mForgetTxt = getViewById(R.id.tv_forget_pwd);
        mSubmitTxt = getViewById(R.id.submit_txt);
        // Pre-fills the phone saved by the last login; the field is empty the first time.
        mPhoneEdit.setText(MMKVDelegate.getString(SAVED_PHONE, ""));
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Starts in password mode, so the switch offers code login.
        showPwdLoginView();
        updateLoginType(LoginPresenter.TYPE_PASSWORD);
    }

    @Override
    protected void registerListener() {
        // Every top bar action goes through onBackPressed.
        mTopBarView.setListener((v, action, extra) -> onBackPressed());
        mLoginTypeTxt.setOnClickListener(v -> mPresenter.changeLoginType());
        mSendCodeTxt.setOnClickListener(v -> mPresenter.sendCode(mPhoneEdit.getText().toString().trim()));
        mForgetTxt.setOnClickListener(v -> mPresenter.handleForgetClick());
        mSubmitTxt.setOnClickListener(v -> {
            // The secret sent depends on what is on screen: the code when the code row is visible,
            // otherwise the password.
            String secret = mCodeLayout.getVisibility() == View.VISIBLE ? mCodeEdit.getText().toString().trim()
                    : mPwdEdit.getText().toString().trim();
            mPresenter.login(mPhoneEdit.getText().toString().trim(), secret);
        });
        // The second argument is the third-party type passed on to the presenter: "1" for WeChat,
        // "2" for QQ.
        getViewById(R.id.iv_wechat).setOnClickListener(v -> authorize(ShapeTypeConfig.WX, "1"));
        getViewById(R.id.iv_qq).setOnClickListener(v -> authorize(ShapeTypeConfig.QQ, "2"));
    }

    private void authorize(ShapeTypeConfig platform, String type) {
        // On success the platform's openid and refresh token go to the presenter together with the
        // type; on failure only the platform's message is shown.
        ShareHelper.getInstance().authorize(platform, (JShareLoginCall) (data, isSuccess, message) -> {
            if (isSuccess) {
                mPresenter.oauthLogin(data.getOpenid(), type, data.getRefeshToken());
            } else {
                showToastMsg(message);
            }
        });
    }

    @Override
    public void showPwdLoginView() {
        mPwdEdit.setVisibility(View.VISIBLE);
        mForgetTxt.setVisibility(View.VISIBLE);
        mCodeLayout.setVisibility(View.GONE);
    }

    @Override
    public void showCodeLoginView() {
        mPwdEdit.setVisibility(View.GONE);
        mForgetTxt.setVisibility(View.GONE);
        mCodeLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The switch names the other way of logging in.
     */
    @Override
    public void updateLoginType(int type) {
        mLoginTypeTxt.setText(type == LoginPresenter.TYPE_CODE ? R.string.public_login_by_pwd : R.string.public_login_by_code);
    }

    @Override
    public void savePhone(String phone) {
        MMKVDelegate.putString(SAVED_PHONE, phone);
    }

    @Override
    public void beginCountDown() {
        // Disabled first so another tap cannot start a second code request while the countdown
        // runs.
        mSendCodeTxt.setEnabled(false);
        mCountDown.start();
    }

    @Override
    public void endCountDown() {
        // This can be called before the minute is over; cancel stops later ticks from overwriting
        // the restored text.
        mCountDown.cancel();
        mSendCodeTxt.setEnabled(true);
        mSendCodeTxt.setText(R.string.common_sendcode);
    }

    /**
     * As the other login paths: a login asked for again tells the open screens, a first login
     * opens the main screen; both tell that the user logged in and tie pushes to the user.
     */
    @Override
    public void loginFinish(LoginBean login) {
        if (isAgainLogin) {
            RxBus.getInstanceBus().post(new RxLoginBean(99));
        } else {
            ARouter.getInstance().build("/main/mainlayout").navigation(this);
        }
        RxBus.getInstanceBus().post(new RxLoginBean(1002));
        ShareHelper.getInstance().setAlias(this, String.valueOf(login.getId()));
        // This screen closes in both cases, after the main screen has been opened when it is a
        // first login.
        finish();
    }

    @Override
    public void oauthLoginSuccess(Result<LoginBean> result) {
        LoginBean login = result.getData();
        // A user who has not set study info goes to the profile editor first; its RESULT_OK later
        // completes the login through the presenter.
        if (login.getIs_set_study() == LoginBean.NOT_SET_STUDY) {
            jumpToUserInfoPage(login.getRemember_token(), login.getId());
        } else {
            loginFinish(login);
        }
    }

    @Override
    public void jumpToUserInfoPage(String token, int uid) {
        // The token and id are passed as strings; the editor's answer comes back under
        // REQ_USER_INFO.
        ARouter.getInstance().build("/user/infoedit")
                .withString("extra_token", token)
                .withString("extra_uid", String.valueOf(uid))
                .withInt("extra_type", 1)
                .navigation(this, REQ_USER_INFO);
    }

    /**
     * The account is not bound yet: the password page binds a phone to it and logs in.
     */
    @Override
    public void oauthLoginFails(String openid, int type, String accessToken, String nickName, String openId) {
        // Started without a request code while this screen finishes, so nothing comes back here;
        // isAgain passes the same choice on to that page.
        ARouter.getInstance().build("/public/password")
                .withInt("type", 1)
                .withString("openid", openid)
                .withString("thirdtype", String.valueOf(type))
                .withString("refresh_token", accessToken)
                .withBoolean("isOneKeyLogin", true)
                .withBoolean("isAgain", isAgainLogin)
                .navigation(this);
        finish();
    }

    /**
     * A new user sets a password with the code just used.
     */
    @Override
    public void jumpToPasswordPage(String phone, String code) {
        // Unlike the binding page, this one answers here: RESULT_OK under REQ_SET_PWD lets the
        // presenter go on.
        ARouter.getInstance().build("/public/password")
                .withInt("type", 3)
                .withString("phone", phone)
                .withString("code", code)
                .navigation(this, REQ_SET_PWD);
    }

    @Override
    public void startForgetActivity() {
        // Type 2 opens the same password page for a reset, and its result is not awaited.
        ARouter.getInstance().build("/public/password").withInt("type", 2).navigation(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled page changes nothing, and the user stays on this screen.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQ_SET_PWD) {
            mPresenter.handleSetPwdSuccess();
        } else if (requestCode == REQ_USER_INFO) {
            mPresenter.loginSuccess();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so no tick writes to the button after the screen is gone.
        mCountDown.cancel();
    }
}
