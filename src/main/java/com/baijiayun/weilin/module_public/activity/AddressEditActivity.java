/*
 * Form for creating or editing one address, filled from an optional address and list position
 * passed in the intent. The presenter receives that address through handleExtra and fills the
 * fields via showAddress. Picking a region is a round trip: handleAddressPick leads to
 * showAddressPick, the dialog's choice goes back to handleAddressPicked, and the result text comes
 * back through showFullAddress. Saving checks that all four fields are filled and then passes the
 * typed values to the presenter, which calls finishSave to return the saved address and the
 * original position. Name and phone can also be filled from a contact picked in the system
 * contacts app.
 */
package com.baijiayun.weilin.module_public.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baijiayun.basic.activity.MvpActivity;
import com.baijiayun.basic.utils.StatusBarUtil;
import com.baijiayun.basic.utils.StringUtils;
import com.baijiayun.basic.widget.BJYDialogFactory;
import com.baijiayun.basic.widget.TopBarView;
import com.baijiayun.basic.widget.dialog.AddressPickDialog;
import com.baijiayun.weilin.module_public.R;
import com.baijiayun.weilin.module_public.mvp.contract.AddressEditContact;
import com.baijiayun.weilin.module_public.mvp.presenter.AddressEditPresenter;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import www.baijiayun.module_common.address.bean.AddressBean;

public class AddressEditActivity extends MvpActivity<AddressEditContact.IAddressEditPresenter> implements AddressEditContact.IAddressEditView {
    /**
     * Intent keys shared with AddressActivity, which sends both when editing and reads both from
     * the result.
     */
    public static final String EXTRA_ADDRESS = "extra_address";
    public static final String EXTRA_POSITION = "extra_position";
    private TopBarView mTopBarView;
    private String mTitle;
    private LinearLayout contactLayout;
    private EditText nameEt;
    private EditText phoneEt;
    private EditText detailAddressEt;
    private TextView addressTv;
    /**
     * Request code 2, used for the contact picker started from contactLayout.
     */
    private static final int REQ_CONTRACT = 0x2;

    @Override
    protected AddressEditContact.IAddressEditPresenter onCreatePresenter() {
        return new AddressEditPresenter(this);
    }

    @Override
    public void finishSave(AddressBean addressBean) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_ADDRESS, addressBean);
        // The position is echoed only when the caller sent one. AddressActivity uses its presence
        // to patch that row, and a new address carries none.
        int pre = getIntent().getIntExtra(EXTRA_POSITION, -1);
        if (pre != -1) {
            intent.putExtra(EXTRA_POSITION, pre);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.public_activity_address_edit);
        StatusBarUtil.setStatusBarColor(this);
        mTopBarView = findViewById(R.id.top_bar_view);
        contactLayout = findViewById(R.id.ll_contact);
        nameEt = findViewById(R.id.et_name);
        phoneEt = findViewById(R.id.et_phone);
        detailAddressEt = findViewById(R.id.et_detail_address);
        addressTv = findViewById(R.id.tv_address);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_CONTRACT:
                // A cancelled pick usually returns no data, and then the fields are left
                // unchanged.
                if (null != data) {
                    Uri contactUri = data.getData();
                    ContentResolver contentResolver = getContentResolver();
                    Cursor cursor = null;
                    String contactName = null;
                    String contactNumber = null;
                    if (contactUri != null) {
                        cursor = contentResolver.query(contactUri, new String[]{
                                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,// 联系人显示名称
                                ContactsContract.CommonDataKinds.Phone.NUMBER,// 电话号码
                        }, null, null, null);
                    }
                    // If the query returns several rows, the values from the last row win.
                    while (cursor.moveToNext()) {
                        contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                        contactNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    }
                    cursor.close();
                    if (contactNumber != null) {
                        // Dashes become spaces and then all spaces are removed, so "555-123 4567"
                        // becomes "5551234567".
                        contactNumber = contactNumber.replaceAll("-", " ").replaceAll(" ", "");
                    }
                    nameEt.setText(contactName);
                    phoneEt.setText(contactNumber);
                }
                break;
        }

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        AddressBean addressBean = getIntent().getParcelableExtra(EXTRA_ADDRESS);
        // Uses the default title when the caller sent nothing under "title".
        mTitle = getIntent().getExtras().getString("title", "地址管理");
        mTopBarView.getCenterTextView().setText(mTitle);
        mPresenter.handleExtra(addressBean);
    }

    @Override
    public void showAddress(AddressBean addressBean) {
        nameEt.setText(addressBean.getUser_name());
        phoneEt.setText(addressBean.getMobile());
        addressTv.setText(addressBean.getFullAddress());
        // The detail-address field is filled from getConsignee, and on save its text is passed as
        // the first argument to handleSaveAddress.
        detailAddressEt.setText(addressBean.getConsignee());
    }

    @Override
    public void showAddressPick(String province, String city, String area) {
        // The dialog opens on the current province, city and area. Its choice goes back to the
        // presenter, not straight into the view, so the presenter keeps the region ids and builds
        // the text shown by showFullAddress.
        BJYDialogFactory.buildAddressPickDialog(this)
                .init(province, city, area)
                .setOnAddressPickListener(new AddressPickDialog.OnAddressPickListener() {
                    @Override
                    public void onAddressPick(String provinceName, String cityName, String areaName, String provinceId, String cityId, String areaId) {
                        mPresenter.handleAddressPicked(provinceName, cityName, areaName, provinceId, cityId, areaId);
                    }
                }).show();
    }

    @Override
    public void showFullAddress(String fullAddress) {
        addressTv.setText(fullAddress);
    }

    @Override
    protected void registerListener() {
        mTopBarView.setListener(new TopBarView.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                switch (action) {
                    case 2:
                        onBackPressed();
                        break;
                    case 3:
                        String name = nameEt.getText().toString().trim();
                        String phone = phoneEt.getText().toString().trim();
                        String detailAddress = detailAddressEt.getText().toString().trim();
                        // The region is checked through the text shown in addressTv, so a region
                        // must have been picked or preloaded. Its ids are not passed to
                        // handleSaveAddress.
                        String area = addressTv.getText().toString().trim();
                        if (StringUtils.isEmpty(name) || StringUtils.isEmpty(phone)
                                || StringUtils.isEmpty(detailAddress) || StringUtils.isEmpty(area)) {
                            showToastMsg(getString(R.string.public_address_empty_tip));
                            return;
                        }
                        mPresenter.handleSaveAddress(detailAddress, name, phone);
                        break;
                }
            }
        });
        contactLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The contact picker starts only if READ_CONTACTS is granted. A denial does
                // nothing and shows no message.
                new RxPermissions(AddressEditActivity.this)
                        .request(Manifest.permission.READ_CONTACTS)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_PICK);
                                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                                    //筛选，只需要显示电话号码
                                    intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                                    startActivityForResult(intent, REQ_CONTRACT);
                                }
                            }
                        });

            }
        });
        addressTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter decides what to show and calls back showAddressPick with the
                // current region names.
                mPresenter.handleAddressPick();
            }
        });
    }
}
