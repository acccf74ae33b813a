/*
 * Reads a card password from the field and asks the presenter to redeem it, then reacts to three
 * presenter callbacks. convertSuccess shows a dialog whose confirm sets RESULT_OK and finishes,
 * which is what makes the card list reload. showSetAddressDialog routes to the address list for a
 * result, and onActivityResult passes the picked AddressBean back to the presenter.
 * showAddressDialog then either redeems again with the password still in the field, or calls
 * cancelConvert.
 */
package com.baijiayun.weilin.module_user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baijiayun.basic.activity.MvpActivity;
import com.baijiayun.basic.utils.StringUtils;
import com.baijiayun.basic.widget.BJYDialogFactory;
import com.baijiayun.basic.widget.TopBarView;
import com.baijiayun.basic.widget.dialog.CommonMDDialog;
import com.baijiayun.weilin.module_user.R;
import com.baijiayun.weilin.module_user.mvp.contract.LearningCardConvertContract;
import com.baijiayun.weilin.module_user.mvp.presenter.LearningCardConvertPresenter;

import www.baijiayun.module_common.address.bean.AddressBean;

/**
 * 学习卡兑换: redeems a card by its password. A card that sends goods needs a delivery address: the
 * server then asks for one, the address list is opened to pick it, and the chosen address is
 * confirmed before the card is redeemed again with it.
 */
public class LearningCardConvertActivity extends MvpActivity<LearningCardConvertContract.ILearningCardConvertPresenter>
        implements LearningCardConvertContract.ILearningCardConvertView {

    /**
     * Matched in onActivityResult to recognise the address list's answer.
     */
    private static final int REQ_SELECT_ADDRESS = 0x18;

    private TopBarView mTopBarView;
    private EditText mPasswordEt;
    private TextView mConvertTv;

    @Override
    protected LearningCardConvertContract.ILearningCardConvertPresenter onCreatePresenter() {
        return new LearningCardConvertPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.user_activity_learning_card_convert);
        mTopBarView = getViewById(R.id.topbarview);
        mPasswordEt = getViewById(R.id.pwd_edit);
        mConvertTv = getViewById(R.id.convert_txt);
    }

    @Override
    protected void registerListener() {
        // Every top bar action closes the screen, not only the left button.
        mTopBarView.setListener((v, action, extra) -> onBackPressed());
        mConvertTv.setOnClickListener(v -> {
            String password = getPassword();
            // The password is trimmed first, so input made only of spaces counts as empty and
            // shows the toast instead of sending a request.
            if (StringUtils.isEmpty(password)) {
                showToastMsg(getString(R.string.user_learning_card_redemption_toast));
                return;
            }
            mPresenter.convertLearningCard(password);
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    /**
     * Read fresh from the field on each call, so the second redemption after an address is
     * confirmed uses whatever the field holds at that moment.
     */
    private String getPassword() {
        return mPasswordEt.getText().toString().trim();
    }

    @Override
    public void convertSuccess() {
        BJYDialogFactory.buildMDDialog(this)
                .setTitleTxt(R.string.common_tip)
                .setContentTxt(R.string.user_convert_success)
                .setPositiveTxt(R.string.common_confirm)
                .setOnPositiveClickListener(dialog -> {
                    // RESULT_OK must be set before finish so LearningCardActivity's
                    // onActivityResult sees it and reloads; closing the screen any other way
                    // leaves the default cancelled result.
                    setResult(RESULT_OK);
                    dialog.dismiss();
                    finish();
                }).show();
    }

    @Override
    public void showSetAddressDialog() {
        BJYDialogFactory.buildMDDialog(this)
                .setTitleTxt(R.string.common_tip)
                .setContentTxt(R.string.user_learning_card_need_address)
                .setNegativeTxt(R.string.common_cancel)
                .setPositiveTxt(R.string.common_confirm)
                .setOnPositiveClickListener(dialog -> {
                    dialog.dismiss();
                    // Starts the routed address list for a result under REQ_SELECT_ADDRESS, so the
                    // pick comes back through onActivityResult; the dialog is dismissed first.
                    ARouter.getInstance().build("/public/address").withString("select_address", "anyString")
                            .navigation(this, REQ_SELECT_ADDRESS);
                }).show();
    }

    @Override
    public void showAddressDialog(AddressBean current) {
        // The dialog shows consignee and mobile on the first line and the full address on the
        // second.
        CommonMDDialog addressDialog = BJYDialogFactory.buildMDDialog(this)
                .setTitleTxt(R.string.user_learning_card_address)
                .setContentTxt(current.getConsignee() + " " + current.getMobile() + "\n" + current.getFullAddress())
                .setNegativeTxt(R.string.common_cancel)
                .setPositiveTxt(R.string.common_confirm);
        // The listener is set on the dialog itself so that cancelling can also tell the presenter
        // to drop the pending conversion before the dialog goes away.
        addressDialog.setOnClickListener(new CommonMDDialog.OnClickListener() {
            @Override
            public void negativeClick() {
                mPresenter.cancelConvert();
                addressDialog.dismiss();
            }

            @Override
            public void positiveClick(CommonMDDialog dialog) {
                dialog.dismiss();
                // Redeems a second time with the same password; only the presenter keeps the
                // selected address.
                mPresenter.convertLearningCard(getPassword());
            }
        });
        addressDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result that is not OK, or has no intent or no address extra, is dropped silently and
        // nothing is redeemed.
        if (requestCode == REQ_SELECT_ADDRESS && resultCode == RESULT_OK && data != null) {
            AddressBean addressBean = data.getParcelableExtra("address");
            if (addressBean != null) {
                mPresenter.handleSelectAddress(addressBean);
            }
        }
    }
}
