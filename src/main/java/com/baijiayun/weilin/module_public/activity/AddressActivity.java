/*
 * Lists the user's saved addresses and lets them add, edit, delete or set the default one, with an
 * optional select mode that hands a tapped address back to the caller. The presenter loads the
 * list and reports back through dataSuccess, showNoData and the loading, error and no-network
 * methods, while row actions go through the adapter's listener to the presenter or to
 * AddressEditActivity. Adding and editing both open AddressEditActivity for a result. A new
 * address reloads the whole list, but an edit patches just the row whose position went to the edit
 * screen and came back.
 */
package com.baijiayun.weilin.module_public.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baijiayun.basic.activity.MvpActivity;
import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.basic.utils.DensityUtil;
import com.baijiayun.basic.utils.StringUtils;
import com.baijiayun.basic.widget.BJYDialogFactory;
import com.baijiayun.basic.widget.CommonLineDividerDecoration;
import com.baijiayun.basic.widget.MultipleStatusView;
import com.baijiayun.basic.widget.TopBarView;
import com.baijiayun.basic.widget.dialog.CommonMDDialog;
import com.baijiayun.weilin.module_public.R;
import com.baijiayun.weilin.module_public.adapter.AddressAdapter;
import com.baijiayun.weilin.module_public.mvp.contract.AddressContact;
import com.baijiayun.weilin.module_public.mvp.presenter.AddressPresenter;

import java.util.List;

import www.baijiayun.module_common.address.bean.AddressBean;

@Route(path = "/public/address")
public class AddressActivity extends MvpActivity<AddressContact.IAddressPresenter> implements AddressContact.IAddressView {
    /**
     * Request codes that tell the two AddressEditActivity results apart in onActivityResult: 0x20
     * (32) for adding and 0x10 (16) for editing.
     */
    private static final int REQ_ADD_ADDRESS = 0x20;
    private static final int REQ_EDIT_ADDRESS = 0x10;

    private TopBarView mTopBarView;
    private RecyclerView mRecyclerView;
    private MultipleStatusView mMultipleStateView;
    private RelativeLayout emptyLayput;

    private AddressAdapter mAdapter;
    /**
     * Set in processLogic only when the caller passes a non-empty "select_address" extra; only
     * then does tapping a row return that address.
     */
    private boolean isSelectAddress = false;
    private CommonMDDialog deleteDialog;
    @Override
    protected AddressContact.IAddressPresenter onCreatePresenter() {
        return new AddressPresenter(this);
    }

    @Override
    public void dataSuccess(List<AddressBean> result) {
        // The empty layout is hidden again because an earlier showNoData or a delete that emptied
        // the list may have left it visible.
        mMultipleStateView.showContent();
        mRecyclerView.setVisibility(View.VISIBLE);
        emptyLayput.setVisibility(View.GONE);
        mAdapter.addAll(result, true);
    }

    @Override
    public void deleteAddress(int position) {
        // The adapter's return value is taken as "the list is now empty"; only in that case is the
        // empty layout shown.
        boolean isEmpty = mAdapter.delete(position);
        if (isEmpty)
            emptyLayput.setVisibility(View.VISIBLE);
    }

    @Override
    public void setAddressDefault(int position) {
        mAdapter.setDefault(position);
    }

    @Override
    public void showNoData() {
        // Only the empty layout is toggled here; the status view stays in whatever state it had.
        emptyLayput.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.public_activity_address);
        mMultipleStateView = getViewById(R.id.multiplestatusview);
        mMultipleStateView.setContentViewResId(R.layout.common_recycler_layout);
        mTopBarView = getViewById(R.id.top_bar_view);
        mRecyclerView = getViewById(R.id.recyclerView);
        // Adds 10dp of padding above and below the list, and the divider below keeps rows 10dp
        // apart.
        mRecyclerView.setPadding(0, DensityUtil.dp2px(10), 0, DensityUtil.dp2px(10));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new CommonLineDividerDecoration(this, LinearLayoutManager.VERTICAL).setLineWidthDp(10));
        mAdapter = new AddressAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        emptyLayput = getViewById(R.id.rl_empty);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled returns are ignored, so the list stays as it was.
        // AddressEditActivity.finishSave always sends an intent with RESULT_OK.
        if (resultCode == RESULT_OK) {
            // A new address has no row yet, so the whole list is fetched again.
            if (requestCode == REQ_ADD_ADDRESS) {
                mPresenter.getAddressList();
            }
            if (requestCode == REQ_EDIT_ADDRESS) {
                // The position comes back only if it was sent in onEditClick. -1 means there is no
                // row to update.
                int pre = data.getIntExtra(AddressEditActivity.EXTRA_POSITION, -1);
                if (pre == -1)
                    return;
                AddressBean addressBean = data.getParcelableExtra((AddressEditActivity.EXTRA_ADDRESS));
                // The edited address replaces the row in place, with no new fetch.
                mAdapter.handleChanged(pre, addressBean);
            }
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        if (!StringUtils.isEmpty(getIntent().getStringExtra("select_address"))) {
            isSelectAddress = true;
        }
        mPresenter.getAddressList();
    }

    @Override
    protected void registerListener() {
        mTopBarView.setListener(new TopBarView.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                switch (action) {
                    // Action 2 leaves the screen. Action 3 opens the edit screen with no address
                    // extra, so its presenter receives null from handleExtra.
                    case 2:
                        onBackPressed();
                        break;
                    case 3:
                        Intent intent = new Intent(AddressActivity.this, AddressEditActivity.class);
                        // AddressEditActivity shows this as its title and falls back to its own
                        // default when it is missing.
                        intent.putExtra("title", "新增地址");
                        startActivityForResult(intent, REQ_ADD_ADDRESS);
                        break;
                }
            }
        });
        mMultipleStateView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getAddressList();
            }
        });
        mAdapter.setOnAddressListener(new AddressAdapter.OnAddressListener() {
            @Override
            public void onEditClick(int position, AddressBean addressBean) {
                Intent intent = new Intent(AddressActivity.this, AddressEditActivity.class);
                intent.putExtra(AddressEditActivity.EXTRA_ADDRESS, addressBean);
                intent.putExtra(AddressEditActivity.EXTRA_POSITION, position);
                intent.putExtra("title", "编辑地址");
                startActivityForResult(intent, REQ_EDIT_ADDRESS);
            }

            @Override
            public void onSetDefaultClick(int position, AddressBean addressBean) {
                // The presenter gets the server id plus the row position, so that it can later
                // call setAddressDefault(position) to update the list.
                mPresenter.handleSetDefault(addressBean.getId(), position);
            }

            @Override
            public void onDeleteClick(int position, AddressBean addressBean) {
                // The dialog is built for each delete tap, so its confirm listener deletes the row
                // that was tapped.
                deleteDialog = BJYDialogFactory.buildMDDialog(AddressActivity.this)
                        .setContentTxt(R.string.public_address_deleta_tip)
                        .setPositiveTxt(R.string.common_confirm)
                        .setNegativeTxt(R.string.common_cancel)
                        .setOnPositiveClickListener(new CommonMDDialog.OnPositiveClickListener() {
                            @Override
                            public void positiveClick(CommonMDDialog dialog) {
                                // Uses the position and address captured when this dialog was
                                // built.
                                mPresenter.handleDelete(addressBean.getId(), position);
                                deleteDialog.dismiss();
                            }
                        });
                deleteDialog.show();
            }
        });
        mAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<AddressBean>() {
            @Override
            public void onItemClick(int position, View v, AddressBean data) {
                // In normal mode a row tap does nothing, and edits happen only through the row's
                // own buttons. In select mode the address goes back under "address" and the screen
                // closes.
                if (isSelectAddress) {
                    Intent intent = new Intent();
                    intent.putExtra("address", data);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    public void showErrorData() {
        mMultipleStateView.showError();
    }

    @Override
    public void showNoNetWork() {
        mMultipleStateView.showNoNetwork();
    }

    @Override
    public void showLoadView() {
        mMultipleStateView.showLoading();
    }
}
