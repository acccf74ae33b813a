/*
 * Shows a course that is claimed by scanning a QR code, and lets the user claim it, asking for a
 * delivery address when the presenter needs one. The screen is opened by route with the extras
 * "type" and "code", and asks the presenter for the course info; the presenter reports back
 * through the view callbacks (loading, empty, error, dataSuccess, the two address dialogs and
 * receiveSuccess). The address picker is opened for result with REQ_SELECT_ADDRESS, and the chosen
 * AddressBean goes back to the presenter. The two dialogs are built lazily and then kept in fields
 * for reuse.
 */
package com.baijiayun.weilin.module_public.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baijiayun.basic.activity.MvpActivity;
import com.baijiayun.basic.utils.PriceUtil;
import com.baijiayun.basic.utils.StringUtils;
import com.baijiayun.basic.widget.BJYDialogFactory;
import com.baijiayun.basic.widget.MultipleStatusView;
import com.baijiayun.basic.widget.TopBarView;
import com.baijiayun.basic.widget.dialog.CommonMDDialog;
import com.baijiayun.glide.GlideManager;
import com.baijiayun.weilin.module_public.R;
import com.baijiayun.weilin.module_public.bean.QrCourseInfo;
import com.baijiayun.weilin.module_public.mvp.contract.QrScanCourseContract;
import com.baijiayun.weilin.module_public.mvp.presenter.QrScanCoursePresenter;

import www.baijiayun.module_common.address.bean.AddressBean;

/**
 * 描述 扫码获取课程页面
 */
@Route(path = "/public/qrscancourse")
public class QrScanCourseActivity extends MvpActivity<QrScanCourseContract.QrScanCoursePresenter> implements
        QrScanCourseContract.IQrScanCourseView {
    private TopBarView topBarView;
    private ImageView bgIv;
    private MultipleStatusView multiplestatusview;
    private TextView titleTv;
    private ImageView courseCoverIv;
    private TextView priceTv;
    private Group receiveGroup;
    private Group successGroup;
    private TextView successTv;
    private ImageView receiveIv;
    private TextView mNameTv;
    private TextView mPhoneTv;
    private TextView mDetailAddressTv;
    private TextView mChangeAddresstv;
    /**
     * Read once in processLogic and then passed unchanged to every presenter call that loads or
     * claims the course; a missing extra stays null.
     */
    private String type;
    private String code;
    /**
     * Built on the first showAddressDialog call and reused afterwards; receiveSuccess dismisses it
     * only if it was ever created.
     */
    private CommonMDDialog mAddressDialog;
    private CommonMDDialog selectAddressDialog;
    /**
     * The same code is used to launch the address picker in selectAddress and to match its result
     * in onActivityResult, so the two must stay equal.
     */
    private final static int REQ_SELECT_ADDRESS = 23;

    @Override
    protected QrScanCourseContract.QrScanCoursePresenter onCreatePresenter() {
        return new QrScanCoursePresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.public_activity_qr_scan_course);
        topBarView = findViewById(R.id.top_bar_view);
        multiplestatusview = findViewById(R.id.multiplestatusview);
        multiplestatusview.setContentViewResId(R.layout.public_layout_qr_course);
        bgIv = findViewById(R.id.iv_bg);
        titleTv = findViewById(R.id.tv_title);
        courseCoverIv = findViewById(R.id.iv_course_cover);
        priceTv = findViewById(R.id.tv_price);
        receiveGroup = findViewById(R.id.receive_group);
        successTv = findViewById(R.id.tv_success);
        successGroup = findViewById(R.id.success_group);
        receiveIv = findViewById(R.id.iv_receive);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes, and results that are not RESULT_OK, are ignored. The
        // bean is read from the "address" extra, and a null bean is dropped before it reaches the
        // presenter.
        if (requestCode == REQ_SELECT_ADDRESS) {
            if (resultCode == RESULT_OK) {
                AddressBean addressBean = data.getParcelableExtra("address");
                if (addressBean != null) {
                    mPresenter.handleSelectAddress(addressBean);
                }

            }
        }

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        type = getIntent().getStringExtra("type");
        code = getIntent().getStringExtra("code");
        mPresenter.getQrCourseInfo(type, code);
    }

    @Override
    public void showNoNetWork() {

    }

    @Override
    public void showErrorData() {
        multiplestatusview.showError();
    }

    @Override
    public void showErrorMsg(String msg) {
        // This only sets the error text; the screen switches to the error state through
        // showErrorData.
        multiplestatusview.setErrorInfo(msg);
    }

    @Override
    public void showLoadView() {
        multiplestatusview.showLoading();
    }

    @Override
    public void showNoData() {
        multiplestatusview.showEmpty();
    }

    @Override
    public void receiveSuccess() {
        // The claim button group is replaced by the success group, any open address dialog is
        // closed, and the screen finishes after 3000 ms; the delay is posted on the success
        // group's view.
        receiveGroup.setVisibility(View.GONE);
        successGroup.setVisibility(View.VISIBLE);
        if (mAddressDialog != null) {
            mAddressDialog.dismiss();
        }
        successGroup.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 3000);
    }


    @Override
    protected void registerListener() {
        receiveIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click only hands type and code to the presenter, which decides whether to
                // claim the course at once or show one of the address dialogs first.
                mPresenter.handleReceiveCourse(type, code);
            }
        });
        topBarView.setListener(new TopBarView.OnTitleBarListener() {
            @Override
            public void onClicked(View view, int action, String extra) {
                // Every top bar action is treated as back, whatever the action or extra values
                // are.
                onBackPressed();
            }
        });
    }

    @Override
    public void dataSuccess(QrCourseInfo info) {
        // The status view is switched to content before it is filled. The price goes through
        // PriceUtil.getCommonPrice and then into the common price format. The success tip is
        // filled in here with the course name, so it is ready when receiveSuccess makes its group
        // visible.
        multiplestatusview.showContent();
        titleTv.setText(info.getCourseName());
        GlideManager.getInstance().setCommonPhoto(courseCoverIv, this, info.getCourseCover());
        priceTv.setText(getString(R.string.common_price_format, PriceUtil.getCommonPrice(info.getPrice())));
        successTv.setText(getString(R.string.public_receive_success_tip, info.getCourseName()));

    }

    /**
     * On the first call the dialog is built from the shared address layout, and its text views are
     * looked up once and kept in fields. Every call then refreshes the name, the full address and
     * the phone (passed through StringUtils.getEncryptPhoneNum) from the given bean. The dialog is
     * shown only if it is not already visible, so a call made after a new address is picked
     * updates the open dialog in place.
     */
    @Override
    public void showAddressDialog(AddressBean addressBean) {
        if (mAddressDialog == null) {
            mAddressDialog = BJYDialogFactory.buildMDDialog(this)
                    .setTitleTxt(R.string.common_tip)
                    .setCustomView(R.layout.common_layout_dialog_address)
                    .setPositiveTxt(R.string.common_confirm)
                    .setNegativeTxt(R.string.public_give_up)
                    .setOnClickListener(new CommonMDDialog.OnClickListener() {
                        @Override
                        public void negativeClick() {
                            // Giving up tells the presenter and then closes the dialog. Confirming
                            // does not close it here; it stays open until receiveSuccess dismisses
                            // it.
                            mPresenter.cancelReceive();
                            mAddressDialog.dismiss();
                        }

                        @Override
                        public void positiveClick(CommonMDDialog commonMDDialog) {
                            mPresenter.receiveCourse(type, code);
                        }
                    });
            TextView tipTv = mAddressDialog.findViewById(R.id.tv_tip);
            tipTv.setText(R.string.public_qr_course_address_tip);
            mNameTv = mAddressDialog.findViewById(R.id.tv_name);
            mPhoneTv = mAddressDialog.findViewById(R.id.tv_phone);
            mDetailAddressTv = mAddressDialog.findViewById(R.id.tv_detail_address);
            mChangeAddresstv = mAddressDialog.findViewById(R.id.tv_change_address);
            // The change-address link opens the picker while this dialog stays open, so the chosen
            // address can refresh it through showAddressDialog.
            mChangeAddresstv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectAddress();
                }
            });
        }
        mDetailAddressTv.setText(addressBean.getFullAddress());
        mNameTv.setText(addressBean.getUser_name());
        mPhoneTv.setText(StringUtils.getEncryptPhoneNum(addressBean.getMobile()));
        if (!mAddressDialog.isShowing()) {
            mAddressDialog.show();
        }

    }

    /**
     * This dialog is used when there is no address to show. Only the positive button gets a
     * listener here: it closes this dialog before opening the address picker.
     */
    @Override
    public void showSetAddressDialog() {
        if (selectAddressDialog == null) {
            selectAddressDialog = BJYDialogFactory.buildMDDialog(this)
                    .setTitleTxt(R.string.common_tip)
                    .setContentTxt(R.string.public_qr_course_address_tip)
                    .setPositiveTxt(R.string.common_set_address)
                    .setNegativeTxt(R.string.public_give_up)
                    .setOnPositiveClickListener(new CommonMDDialog.OnPositiveClickListener() {
                        @Override
                        public void positiveClick(CommonMDDialog commonMDDialog) {
                            selectAddressDialog.dismiss();
                            selectAddress();
                        }
                    });
        }
        selectAddressDialog.show();
    }

    /**
     * The address screen is opened for result in selection mode, so the chosen address comes back
     * through onActivityResult under REQ_SELECT_ADDRESS.
     */
    private void selectAddress() {
        ARouter.getInstance().build("/public/address")
                .withString("select_address", "anyString")
                .navigation(this, REQ_SELECT_ADDRESS);
    }

}
