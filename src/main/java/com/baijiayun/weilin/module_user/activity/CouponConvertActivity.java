/*
 * Redeems a coupon from a code and a password entered by the user. The click handler checks both
 * fields and hands them to CouponConvertPresenter. On success the presenter calls convertSuccess,
 * which shows a confirm dialog. Confirming sets RESULT_OK and closes the screen, so the caller
 * learns that the coupon was redeemed.
 */
package com.baijiayun.weilin.module_user.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.baijiayun.basic.activity.MvpActivity;
import com.baijiayun.basic.utils.StringUtils;
import com.baijiayun.basic.widget.BJYDialogFactory;
import com.baijiayun.basic.widget.TopBarView;
import com.baijiayun.basic.widget.dialog.CommonMDDialog;
import com.baijiayun.weilin.module_user.R;
import com.baijiayun.weilin.module_user.mvp.contract.CouponConvertContract;
import com.baijiayun.weilin.module_user.mvp.presenter.CouponConvertPresenter;

/**
 * 优惠券兑换
 */
public class CouponConvertActivity extends MvpActivity<CouponConvertContract.ICouponConvertPresenter>
        implements CouponConvertContract.ICouponConvertView {
    private EditText mCodeNumberEt, mPasswordEt;
    private TextView mConvertTv;
    private TopBarView mTopBarView;

    private CommonMDDialog commonDialog;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.user_activity_coupon_convert);
        mCodeNumberEt = getViewById(R.id.code_number_edit);
        mPasswordEt = getViewById(R.id.pwd_edit);
        mConvertTv = getViewById(R.id.convert_txt);
        mTopBarView = getViewById(R.id.topbarview);
    }

    @Override
    protected void registerListener() {
        // Every top-bar action goes back, whichever one was tapped.
        mTopBarView.setListener((v, action, extra) -> onBackPressed());
        mConvertTv.setOnClickListener(v -> convertCoupon());
    }

    /**
     * Both fields are trimmed, so input made only of spaces counts as empty and is stopped with a
     * toast before any request is made.
     */
    private void convertCoupon() {
        String code = mCodeNumberEt.getText().toString().trim();
        String pwd = mPasswordEt.getText().toString().trim();

        if (StringUtils.isEmpty(code)
                || StringUtils.isEmpty(pwd)) {
            showToastMsg(getString(R.string.user_learning_card_redemption_toast));
            return;
        }

        mPresenter.convertCoupon(code, pwd);
    }

    @Override
    protected CouponConvertContract.ICouponConvertPresenter onCreatePresenter() {
        // Passes this activity as the view so the presenter can call convertSuccess.
        return new CouponConvertPresenter(this);
    }

    @Override
    protected void processLogic(Bundle bundle) {

    }

    @Override
    public void convertSuccess() {
        // The dialog is built once on first success and reused on later calls.
        if (commonDialog == null) {
            commonDialog = BJYDialogFactory.buildMDDialog(this)
                    .setTitleTxt(R.string.common_tip)
                    .setContentTxt(R.string.user_convert_success)
                    .setPositiveTxt(R.string.common_confirm)
                    .setOnPositiveClickListener(dialog -> {
                        // Sets RESULT_OK for the CouponActivity request before the screen
                        // finishes.
                        setResult(RESULT_OK);
                        commonDialog.dismiss();
                        finish();
                    });
            // A touch outside the dialog does not dismiss it, so the user must press confirm,
            // which is the step that sets the result.
            commonDialog.setCanceledOnTouchOutside(false);
        }
        commonDialog.show();
    }
}
