/*
 * Lets the user set, reset or bind a password or phone number. The presenter built in
 * onCreatePresenter gets the page type and login data from the launching intent in processLogic.
 * It then drives this screen through the view callbacks: they lay out one of four field sets, show
 * validation toasts, and start or stop the send-code countdown. Submit and send-code clicks read
 * the trimmed field text and pass it to the presenter. The screen ends by returning bind data to
 * the caller, by completing a login (directly or after the profile editor returns), or by
 * returning RESULT_OK from finishWork.
 */
package com.baijiayun.weilin.module_public.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baijiayun.basic.activity.MvpActivity;
import com.baijiayun.basic.utils.PhoneUtils;
import com.baijiayun.basic.widget.TopBarView;
import com.baijiayun.rxbus.RxBus;
import com.baijiayun.rxbus.taskBean.RxLoginBean;
import com.baijiayun.weilin.module_public.R;
import com.baijiayun.weilin.module_public.bean.LoginBean;
import com.baijiayun.weilin.module_public.mvp.contract.PasswordSettingsContract;
import com.baijiayun.weilin.module_public.mvp.presenter.PasswordSettingsPresenter;
import com.nj.baijiayun.logger.log.Logger;

import java.lang.ref.WeakReference;

import www.baijiayun.module_common.helper.ShareHelper;

/**
 * 告知：
 * 1.此页面为密码设置/修改功能页面
 * 2.验证码倒数60秒
 **/
@Route(path = "/public/password")
public class PasswordSettingsActivity extends MvpActivity<PasswordSettingsContract.PasswordSettingsPresenter>
        implements PasswordSettingsContract.IPasswordSettingsView {

    /**
     * Keys under which the launching intent supplies the page type and third-party login data.
     * processLogic reads all six, and bindPhone writes phone, code, openid and refresh token back
     * under the same keys.
     */
    public static final String INTENT_EXTRA_TYPE = "type";
    public static final String INTENT_EXTRA_CODE = "code";
    public static final String INTENT_EXTRA_PHONE = "phone";
    public static final String INTENT_EXTRA_OPENID = "openid";
    public static final String INTENT_EXTRA_THIRD_TYPE = "thirdtype";
    public static final String INTENT_EXTRA_REFRESH_TOKEN = "refresh_token";

    /**
     * 是一键登录
     */
    private boolean isOneKeyLogin = false;
    /**
     * 是否是重新登录
     */
    private boolean isAgainLogin = false;
    private TopBarView mTopBarView;
    private EditText mCodeEdit;
    private EditText mPwdEdit;
    private EditText mPwdConfirmEdit;
    private TextView mSendCodeTxt;
    private TextView mSubmitTxt;
    private EditText mPhoneEdit;
    private View mPhoneBottomView;
    private LinearLayout mPhoneLayout;
    private TextView mPwdDescTxt;
    /**
     * 用于倒计时 维护显示框的倒计时数值
     */
    private CountDownHandler mCountDownHandler;

    /**
     * Disables the send button and starts a run. The first call builds the handler, whose
     * constructor posts the first tick at once. Later calls go through reBegin, which does nothing
     * while a run is still counting, so repeated calls cannot stack two tick loops.
     */
    @Override
    public void beginCountDown() {
        mSendCodeTxt.setEnabled(false);
        if (mCountDownHandler == null) {
            mCountDownHandler = new CountDownHandler(60, mSendCodeTxt);
        } else {
            mCountDownHandler.reBegin();
        }
    }

    /**
     * In one-key login mode the bound phone logs in at once through the presenter. Otherwise the
     * values go back to the starting activity in a RESULT_OK intent and this screen closes.
     */
    @Override
    public void bindPhone(String userPass, String phone, String code, String openid, String thirdType, String refreshToken) {
        if (isOneKeyLogin) {//一键登录登录
            mPresenter.oauthLogin(code, phone, userPass);
        } else {//正常交互校验拿到正确手机号后返回数据，到有第三方快捷登录的地方登录
            Intent intent = new Intent();
            intent.putExtra(INTENT_EXTRA_PHONE, phone);
            intent.putExtra(INTENT_EXTRA_CODE, code);
            intent.putExtra(INTENT_EXTRA_OPENID, openid);
            intent.putExtra("thirtype", thirdType);
            intent.putExtra("user_pass", userPass);
            intent.putExtra(INTENT_EXTRA_REFRESH_TOKEN, refreshToken);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void endCountDown() {
        // Ending the handler drops its pending tick and its count, so it cannot overwrite the reset
        // label below and the next send starts a new run.
        if (mCountDownHandler != null && !mCountDownHandler.end) {
            mCountDownHandler.end();
        }
        mSendCodeTxt.setEnabled(true);
        mSendCodeTxt.setText(getString(R.string.common_sendcode));
    }

    /**
     * Completes a login. A relogin only posts event 99 on the bus, while a first login opens the
     * main screen. Both then post event 1002, set the user id as the ShareHelper alias and close
     * this screen.
     */
    @Override
    public void finishLogin(LoginBean loginBean) {
        if (isAgainLogin) {
            RxBus.getInstanceBus().post(new RxLoginBean(99));
        } else {
            ARouter.getInstance().build("/main/mainlayout").navigation();
        }
        RxBus.getInstanceBus().post(new RxLoginBean(1002));
        ShareHelper.getInstance().setAlias(this, String.valueOf(loginBean.getId()));
        finish();
    }

    /**
     * Drops any queued tick and the handler before reporting RESULT_OK, so no tick touches the
     * send button of a finishing screen.
     */
    @Override
    public void finishWork() {
        if (mCountDownHandler != null) {
            mCountDownHandler.removeCallbacksAndMessages(null);
            mCountDownHandler = null;
        }
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Both mode flags default to false when the caller omits them. That selects the result-intent
     * path in bindPhone and the main-screen navigation in finishLogin.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        isOneKeyLogin = getIntent().getBooleanExtra("isOneKeyLogin", false);
        isAgainLogin = getIntent().getBooleanExtra("isAgain", false);
        setContentView(R.layout.public_activity_password_settings);
        mTopBarView = getViewById(R.id.top_bar_view);
        mPhoneEdit = getViewById(R.id.phone_edit);
        mCodeEdit = getViewById(R.id.code_edit);
        mPwdEdit = getViewById(R.id.pwd_edit);
        mSendCodeTxt = getViewById(R.id.send_code_txt);
        mPhoneBottomView = getViewById(R.id.phone_bottom_view);
        mPhoneLayout = getViewById(R.id.phone_layout);
        mPwdConfirmEdit = getViewById(R.id.pwd_confirm_edit);
        mSubmitTxt = getViewById(R.id.submit_txt);
        mPwdDescTxt = getViewById(R.id.tv_change_pwd_tip);
    }

    /**
     * Request code 0x2C is how onActivityResult recognises the profile editor's return.
     */
    @Override
    public void jumpToUserInfoPage(String token, int userid) {
        ARouter.getInstance().build("/user/infoedit")
                .withString("extra_token", token)
                .withString("extra_uid", String.valueOf(userid))
                .withInt("extra_type", 1)
                .navigation(this, 0x2C);
    }

    /**
     * Only RESULT_OK for 0x2C counts. It completes the login the way finishLogin does but sets no
     * alias; any other code or a cancelled result leaves this screen open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 用户资料编辑页返回
                case 0x2C:
                    if (isAgainLogin) {
                        RxBus.getInstanceBus().post(new RxLoginBean(99));
                    } else {
                        ARouter.getInstance().build("/main/mainlayout").navigation();
                    }
                    RxBus.getInstanceBus().post(new RxLoginBean(1002));
                    finish();

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Clears queued ticks. The handler is static and holds the button only weakly, so it keeps no
     * reference to this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mCountDownHandler != null) {
            mCountDownHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The page type falls back to 0 when the intent has no type extra, and the string extras
        // may be null.
        mPresenter.initPageType(
                getIntent().getIntExtra(INTENT_EXTRA_TYPE, 0),
                getIntent().getStringExtra(INTENT_EXTRA_CODE),
                getIntent().getStringExtra(INTENT_EXTRA_PHONE),
                getIntent().getStringExtra(INTENT_EXTRA_OPENID),
                getIntent().getStringExtra(INTENT_EXTRA_THIRD_TYPE),
                getIntent().getStringExtra(INTENT_EXTRA_REFRESH_TOKEN),
                isOneKeyLogin);
    }

    @Override
    protected void registerListener() {
        // The line under the phone field is disabled while the field has focus and enabled again
        // when it loses it.
        mPhoneEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mPhoneBottomView.setEnabled(!hasFocus);
            }
        });

        mSubmitTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All four fields are read, including those the current layout hides, and handed
                // to handleSubmit unvalidated.
                String phone = mPhoneEdit.getText().toString().trim();
                String code = mCodeEdit.getText().toString().trim();
                String pwd = mPwdEdit.getText().toString().trim();
                String pwdConfirm = mPwdConfirmEdit.getText().toString().trim();
                mPresenter.handleSubmit(phone, code, pwd, pwdConfirm);
            }
        });
        mSendCodeTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone must be non-empty and pass the PhoneUtils mobile-number check. Either
                // failure shows a toast and makes no presenter call.
                String phone = mPhoneEdit.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToastMsg("手机号不能为空");
                    return;
                }
                if (!PhoneUtils.newInstance().isMobileNO(phone)) {
                    showToastMsg("手机号不正确");
                    return;
                }
                mPresenter.handleSendCode(phone);

            }
        });
        mTopBarView.setListener(new TopBarView.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Action 2 goes through onBackPressed and action 3 finishes directly; other
                // actions are ignored.
                if (action == 2) {
                    onBackPressed();
                } else if (action == 3) {
                    finish();
                }

            }
        });
    }

    /**
     * 显示绑定手机号的界面
     */
    @Override
    public void showBindPhoneView() {
        // Phone, code and password shown, confirm hidden; the password hint and description text
        // keep whatever they had before.
        mPhoneLayout.setVisibility(View.VISIBLE);
        mPhoneBottomView.setVisibility(View.VISIBLE);

        mCodeEdit.setVisibility(View.VISIBLE);
        mPwdEdit.setVisibility(View.VISIBLE);
        mPwdConfirmEdit.setVisibility(View.GONE);

        mSubmitTxt.setText(getString(R.string.common_confirm));
        mTopBarView.getCenterTextView().setText(R.string.public_bind_phone);
    }

    /**
     * 找回密码
     */
    @Override
    public void showFindPwdView() {
        // Same field set as the bind layout; it differs in password hint, title and submit label.
        mPhoneLayout.setVisibility(View.VISIBLE);
        mPhoneBottomView.setVisibility(View.VISIBLE);

        mPwdEdit.setHint(getString(R.string.public_input_pwd));


        mCodeEdit.setVisibility(View.VISIBLE);
        mPwdEdit.setVisibility(View.VISIBLE);
        mPwdConfirmEdit.setVisibility(View.GONE);
        mTopBarView.getCenterTextView().setText(R.string.public_find_phone);
        mSubmitTxt.setText(getString(R.string.common_finish));
    }

    @Override
    public void showPasswordAndCodeEmptyToast() {
        showShortToast(getString(R.string.public_pwd_code_empty));
    }

    @Override
    public void showPasswordEmptyToast() {
        showShortToast(getString(R.string.public_pwd_empty));
    }


    @Override
    public void showPasswordNotEqualsToast() {
        showShortToast(getString(R.string.public_pwd_not_equals_empty));
    }

    /**
     * 设置密码
     */
    @Override
    public void showSetPwdView() {
        // Same fields again, plus the description text, which no other layout here touches.
        mPhoneLayout.setVisibility(View.VISIBLE);
        mPhoneBottomView.setVisibility(View.VISIBLE);

        mCodeEdit.setVisibility(View.VISIBLE);
        mPwdEdit.setVisibility(View.VISIBLE);
        mPwdConfirmEdit.setVisibility(View.GONE);

        mPwdEdit.setHint(getString(R.string.public_set_password));

        mSubmitTxt.setText(getString(R.string.common_submit));
        mPwdDescTxt.setVisibility(View.VISIBLE);
        mTopBarView.getCenterTextView().setText(R.string.public_set_pwd);
    }

    @Override
    public void showSetPwdViewFirst() {
        // Hides phone and code input. This is the only layout here that shows the confirm field,
        // so it is the only one that asks for the password twice.
        mPhoneLayout.setVisibility(View.GONE);
        mPhoneBottomView.setVisibility(View.GONE);

        mCodeEdit.setVisibility(View.GONE);
        mPwdEdit.setVisibility(View.VISIBLE);
        mPwdConfirmEdit.setVisibility(View.VISIBLE);

        mPwdEdit.setHint(getString(R.string.public_set_password));

        mSubmitTxt.setText(getString(R.string.common_submit));
        mTopBarView.getRightTextView();
        mTopBarView.getCenterTextView().setText(R.string.public_set_pwd);
    }

    @Override
    protected PasswordSettingsContract.PasswordSettingsPresenter onCreatePresenter() {
        return new PasswordSettingsPresenter(this);
    }

    /**
     * 60秒框的倒计时handler。
     */
    private static class CountDownHandler extends Handler {
        /**
         * Being static, the handler holds no activity reference. It runs on the looper of the
         * thread that constructs it and acts only on COUNT_DOWN.
         */
        public static final int COUNT_DOWN = 11;
        private WeakReference<TextView> weakCountView;
        /**
         * max is the run length in seconds. currentCount is the value last shown; it drops below
         * zero when a run finishes, which is what lets reBegin start a new one.
         */
        private int max;
        private int currentCount;
        /**
         * Once set, ticks no longer reschedule, which stops the loop.
         */
        private boolean end = false;

        /**
         * Counting starts at once: the first tick arrives with currentCount 60 and shows 59.
         */
        public CountDownHandler(int max, TextView countView) {
            this.weakCountView = new WeakReference<TextView>(countView);
            this.max = max;
            this.currentCount = this.max;
            sendEmptyMessage(COUNT_DOWN);
        }

        /**
         * Removing queued ticks and zeroing the count lets reBegin's check pass on the next send.
         */
        public void end() {
            this.end = true;
            removeMessages(COUNT_DOWN);
            currentCount = 0;
        }

        /**
         * Each tick tests before decrementing. With currentCount 1 the test passes, 0 is shown and
         * one more tick is queued. On that tick 0 fails the test, the count drops to -1, and the
         * button is re-enabled with the send-code label. A first run therefore shows 59 down to 0
         * at one-second steps.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == COUNT_DOWN) {
                TextView countView = weakCountView.get();
                if (currentCount-- > 0) {
                    if (!end) {
                        // The label is written only while the button is visible, but ticks keep
                        // being queued either way.
                        if (countView != null && countView.getVisibility() == View.VISIBLE) {
                            countView.setText(String.valueOf(currentCount));
                        }
                        Logger.debug("send message currentCount " + currentCount);
                        sendEmptyMessageDelayed(COUNT_DOWN, 1000);
                    }
                } else {
                    countView.setEnabled(true);
                    countView.setText(countView.getContext().getString(R.string.common_sendcode));
                }
            }
        }

        /**
         * Restarts only after a run finished (count -1) or was ended (count 0). Setting max + 1,
         * that is 61, makes the first tick show 60, and clearing end lets ticks reschedule again.
         */
        public void reBegin() {
            if (currentCount <= 0) {
                end = false;
                currentCount = max + 1;
                sendEmptyMessage(COUNT_DOWN);
            }
        }
    }
}
