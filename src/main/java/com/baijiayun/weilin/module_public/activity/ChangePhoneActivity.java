/*
 * Changes the account phone number in two steps, both run by this same activity with a different
 * "type" extra. processLogic passes the type (4 when there is none) and the phone to the
 * presenter, which sets up the screen through showSafeConfirmView or showChangePhoneView. When the
 * first step succeeds, jumpToChangePhone opens a second instance with type 5, and when that
 * instance returns RESULT_OK the first one finishes too, passing the new phone back. Sending a
 * code goes from the button to the presenter, back to checkPhoneNum for validation, then to
 * handleSendCode, and the presenter drives the button's countdown through beginCountDown and
 * endCountDown.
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
import com.baijiayun.basic.activity.MvpActivity;
import com.baijiayun.basic.utils.PhoneUtils;
import com.baijiayun.basic.widget.TopBarView;
import com.baijiayun.weilin.module_public.R;
import com.baijiayun.weilin.module_public.mvp.contract.ChangePhoneContract;
import com.baijiayun.weilin.module_public.mvp.presenter.ChangePhonePresenter;
import com.nj.baijiayun.logger.log.Logger;

import java.lang.ref.WeakReference;

import www.baijiayun.module_common.helper.OneKeyLoginHelper;

@Route(path = "/public/changephone")
public class ChangePhoneActivity extends MvpActivity<ChangePhoneContract.AChangePhonePresenter> implements ChangePhoneContract.IChangePhoneView {
    public static final String INTENT_EXTRA_PHONE = "phone";
    public static final String INTENT_EXTRA_TYPE = "type";
    /**
     * Request code 0x20 (32) for the nested second-step instance started by jumpToChangePhone.
     */
    private static final int REQ_CHANGE_PHONE = 0x20;
    private TopBarView mTopBarView;
    private EditText mPhoneEdit, mCodeEdit;
    private TextView mSendCodeTxt, mSubmitTxt, mCurrentPhoneTv, mChangePhoneTopTipTv, mChangePhoneTipTv;
    private LinearLayout mNewPhoneLayout;
    /**
     * Created on the first code send and then reused. Cleared in finishWork and emptied of
     * messages in onDestroy.
     */
    private CountDownHandler mCountDownHandler;

    @Override
    protected ChangePhoneContract.AChangePhonePresenter onCreatePresenter() {
        return new ChangePhonePresenter(this);
    }

    @Override
    public void beginCountDown() {
        mSendCodeTxt.setEnabled(false);
        // The first send builds the handler, whose constructor posts the first tick at once. Later
        // sends call reBegin, which restarts only if the previous countdown has run out or been
        // ended.
        if (mCountDownHandler == null)
            mCountDownHandler = new CountDownHandler(60, mSendCodeTxt);
        else
            mCountDownHandler.reBegin();
    }

    @Override
    public void checkPhoneNum() {
        // Validates the number typed in the new-phone field. An empty or malformed number shows a
        // toast and sends no request.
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

    @Override
    public void endCountDown() {
        // Ending drops the pending tick and the count, so the next send starts a new run. The
        // button is reset here directly instead of waiting for the handler.
        if (mCountDownHandler != null && !mCountDownHandler.end) {
            mCountDownHandler.end();
        }
        mSendCodeTxt.setEnabled(true);
        mSendCodeTxt.setText(getString(R.string.common_sendcode));
    }

    @Override
    public void finishWork(String phone) {
        if (mCountDownHandler != null) {
            // Pending ticks are removed so the handler does not update the button after the screen
            // has gone.
            mCountDownHandler.removeCallbacksAndMessages(null);
            mCountDownHandler = null;
        }
        Intent intent = new Intent();
        intent.putExtra(INTENT_EXTRA_PHONE, phone);
        setResult(RESULT_OK, intent);
        finish();
        // Login is started again right after finishing, since the account's phone has just
        // changed. When a screen opened this one for its result, that screen starts it instead
        // (the first step here, or the profile, which signs out first), so login opens once.
        if (getCallingActivity() == null)
            OneKeyLoginHelper.startLogin();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.public_activity_change_phone);
        mTopBarView = getViewById(R.id.top_bar_view);
        mPhoneEdit = getViewById(R.id.phone_edit);
        mCodeEdit = getViewById(R.id.code_edit);
        mSendCodeTxt = getViewById(R.id.send_code_txt);
        mCurrentPhoneTv = getViewById(R.id.tv_current_phone);
        mSubmitTxt = getViewById(R.id.submit_txt);
        mChangePhoneTipTv = getViewById(R.id.tv_change_phone_tip);
        mChangePhoneTopTipTv = getViewById(R.id.tv_change_phone_top_tip);
        mNewPhoneLayout = getViewById(R.id.ll_new_phone);
    }

    @Override
    public void jumpToChangePhone(String phone) {
        Intent intent = new Intent(this, ChangePhoneActivity.class);
        // Type 5 makes the presenter set this new instance up as the second step.
        intent.putExtra(INTENT_EXTRA_TYPE, 5);
        intent.putExtra(INTENT_EXTRA_PHONE, phone);
        startActivityForResult(intent, REQ_CHANGE_PHONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the second step's new phone through finishWork, so this instance also returns
        // RESULT_OK with the phone to its own caller.
        if (requestCode == REQ_CHANGE_PHONE && resultCode == RESULT_OK && data != null) {
            finishWork(data.getStringExtra(INTENT_EXTRA_PHONE));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountDownHandler != null)
            mCountDownHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // With no "type" extra the page starts as type 4, the first step.
        mPresenter.initPageType(getIntent().getIntExtra(INTENT_EXTRA_TYPE, 4), getIntent().getStringExtra(INTENT_EXTRA_PHONE));
    }

    @Override
    protected void registerListener() {
        mSubmitTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = mPhoneEdit.getText().toString().trim();
                String code = mCodeEdit.getText().toString().trim();
                mPresenter.handleSubmit(phone, code);
            }
        });
        mSendCodeTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.handleSendCodeClick();
            }
        });
        mTopBarView.setListener(new TopBarView.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Action 2 goes back through onBackPressed, and action 3 finishes without setting
                // a result.
                if (action == 2) {
                    onBackPressed();
                } else if (action == 3) {
                    finish();
                }
            }
        });
    }

    @Override
    public void showChangePhoneView(String phone) {
        mChangePhoneTopTipTv.setVisibility(View.GONE);
        mChangePhoneTipTv.setVisibility(View.VISIBLE);
        mNewPhoneLayout.setVisibility(View.VISIBLE);
        mTopBarView.getCenterTextView().setText(R.string.public_change_phone);
        mCurrentPhoneTv.setText(getString(R.string.public_current_tel, phone));
    }

    @Override
    public void showSafeConfirmView(String phone) {
        mChangePhoneTopTipTv.setVisibility(View.VISIBLE);
        mChangePhoneTipTv.setVisibility(View.GONE);
        mNewPhoneLayout.setVisibility(View.GONE);
        mCurrentPhoneTv.setText(getString(R.string.public_current_tel, phone));
        mTopBarView.getCenterTextView().setText(R.string.public_safe_confirm);
        mSubmitTxt.setText(R.string.common_next);

    }

    /**
     * Static and holding only a weak reference to the button, so queued ticks never keep the
     * activity alive. Built with the no-argument Handler constructor, so it runs on the looper of
     * the thread that creates it.
     */
    private static class CountDownHandler extends Handler {
        public static final int COUNT_DOWN = 0xb;
        private int max;
        private WeakReference<TextView> weakCountView;
        private int currentCount;
        /**
         * Once set, ticks stop posting further messages. reBegin clears it.
         */
        private boolean end = false;

        public CountDownHandler(int seconds, TextView countTxt) {
            weakCountView = new WeakReference<>(countTxt);
            this.max = seconds;
            this.currentCount = this.max;
            // The count starts at max and the first tick is posted right away.
            sendEmptyMessage(COUNT_DOWN);
        }

        public void end() {
            this.end = true;
            removeMessages(COUNT_DOWN);
            currentCount = 0;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == COUNT_DOWN) {
                TextView textView = weakCountView.get();
                // Traced with max 60: the first tick moves the count from 60 to 59 and shows "59",
                // then one tick per second runs down to "0". The next tick finds 0, drops the
                // count to -1 and takes the else branch, which re-enables the button and restores
                // its text about 61 seconds after the start.
                if (currentCount-- > 0) {
                    // Once end is set, no further message is posted.
                    if (!end) {
                        if (textView != null && textView.getVisibility() == View.VISIBLE) {
                            textView.setText(String.valueOf(currentCount));
                        }
                        Logger.log("send message currentCount " + currentCount);
                        sendEmptyMessageDelayed(COUNT_DOWN, 1000);
                    }
                } else {
                    textView.setEnabled(true);
                    textView.setText(textView.getContext().getString(R.string.common_sendcode));
                }
            }
        }

        public void reBegin() {
            // Restarts only after a finished run (count -1) or after end() (count 0), so a tap
            // mid-countdown does not reset it. The count is set to max + 1, 61, so the first tick
            // shows "60", one more than a fresh handler shows.
            if (currentCount <= 0) {
                end = false;
                currentCount = max + 1;
                sendEmptyMessage(COUNT_DOWN);
            }
        }
    }

}
