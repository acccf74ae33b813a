/*
 * Screen for filling in the study profile. It builds a three-column grid of learning targets from
 * a string array. The college fields are shown only while the postgraduate target is selected, and
 * the other field only while the other target is selected. getUserInfo on the presenter fills the
 * form through onDataSuccess. The college name is chosen on a separate screen and comes back
 * through onActivityResult. Submit sends the id and token together with the fields.
 */
package com.baijiayun.weilin.module_user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baijiayun.basic.activity.MvpActivity;
import com.baijiayun.basic.bean.UserLoginBean;
import com.baijiayun.basic.widget.TopBarView;
import com.baijiayun.weilin.module_user.R;
import com.baijiayun.weilin.module_user.adapter.LearningTargetAdapter;
import com.baijiayun.weilin.module_user.bean.ExtraInfoBean;
import com.baijiayun.weilin.module_user.mvp.contract.InfoEditContact;
import com.baijiayun.weilin.module_user.mvp.presenter.InfoEditPresenter;

import java.util.Arrays;

import www.baijiayun.module_common.helper.UserLoginManager;

/**
 * 完善资料: the user's study profile (learning targets; for postgraduate study the target college,
 * the year and the major; another target in words). Opened after a first sign-in with the new
 * account's token and id (extra_token, extra_uid, extra_type 1); saving it answers RESULT_OK.
 */
@Route(path = "/user/infoedit")
public class InfoEditActivity extends MvpActivity<InfoEditContact.IInfoEditPresenter>
        implements InfoEditContact.IInfoEditView {

    /**
     * Request code for the college picker; onActivityResult checks it so results from other
     * screens are ignored.
     */
    private static final int REQ_SELECT_COLLEGE = 0x19;

    private TopBarView mTopBarView;
    private LearningTargetAdapter mTargetAdapter;
    private View mCollegeLayout;
    private TextView mCollegeTv, mSubmitTv;
    private EditText mCollegeTimeEt, mMajorEt, mOtherEt;
    /**
     * Set in processLogic, either from the extras or from the current user, and sent with the
     * submit.
     */
    private String mUserId;
    private String mToken;

    @Override
    protected InfoEditContact.IInfoEditPresenter onCreatePresenter() {
        return new InfoEditPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.user_activity_info_edit);
        mTopBarView = getViewById(R.id.topbarview);
        mCollegeLayout = getViewById(R.id.ll_college);
        mCollegeTv = getViewById(R.id.tv_college);
        mCollegeTimeEt = getViewById(R.id.et_college_time);
        mMajorEt = getViewById(R.id.et_major);
        mOtherEt = getViewById(R.id.et_other);
        mSubmitTv = getViewById(R.id.submit_txt);
        RecyclerView targetRv = getViewById(R.id.recyclerView);
        targetRv.setLayoutManager(new GridLayoutManager(this, 3));
        mTargetAdapter = new LearningTargetAdapter(this);
        mTargetAdapter.addAll(Arrays.asList(getResources().getStringArray(R.array.user_learning_targets)));
        targetRv.setAdapter(mTargetAdapter);
    }

    @Override
    protected void registerListener() {
        mTopBarView.setListener((v, action, extra) -> onBackPressed());
        // Selection state lives in the adapter; the content listener registered below shows or
        // hides the dependent fields.
        mTargetAdapter.setOnItemClickListener((position, view, item) ->
                mTargetAdapter.notifyItemSelectionChanged(position, view, item));
        mTargetAdapter.setOnContentChangedListener(new LearningTargetAdapter.OnContentChangedListener() {
            @Override
            public void onPostGraduateChange(boolean isSelected) {
                mCollegeLayout.setVisibility(isSelected ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onOtherChange(boolean isSelected) {
                mOtherEt.setVisibility(isSelected ? View.VISIBLE : View.GONE);
            }
        });
        // The college text is read back on submit, so it is set either by this picker's result or
        // by the prefill in onDataSuccess.
        mCollegeTv.setOnClickListener(v ->
                startActivityForResult(new Intent(this, UniversitySelectActivity.class), REQ_SELECT_COLLEGE));
        mSubmitTv.setOnClickListener(v -> {
            // At least one target is required; with none selected, a tip is shown and nothing is
            // sent.
            if (mTargetAdapter.getSelectedItems().isEmpty()) {
                showToastMsg(getString(R.string.user_info_target_tip));
                return;
            }
            // Hidden fields are still sent with whatever text they hold, since changing visibility
            // does not clear them. The selected targets go as one string built by the adapter.
            mPresenter.submit(mUserId, mToken, mCollegeTv.getText().toString(),
                    mCollegeTimeEt.getText().toString().trim(), mMajorEt.getText().toString().trim(),
                    mOtherEt.getText().toString().trim(), mTargetAdapter.getSelectedItemString());
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Without the extras (a signed-in user editing the profile) the account is the current user.
        UserLoginBean user = UserLoginManager.getInstance().getCurrentUser();
        // An extra_uid from the intent takes priority, and the token is read from the same intent.
        mUserId = getIntent().getStringExtra("extra_uid");
        mToken = getIntent().getStringExtra("extra_token");
        // The token is replaced together with the id, so both come from the same account. If there
        // is no signed-in user either, both stay null.
        if (mUserId == null && user != null) {
            mUserId = user.getUid();
            mToken = user.getUserToken();
        }
        mPresenter.getUserInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data may be null when the picker closes without an intent; in that case the previous
        // college stays.
        if (requestCode == REQ_SELECT_COLLEGE && resultCode == RESULT_OK && data != null) {
            mCollegeTv.setText(data.getStringExtra("extra_college_name"));
        }
    }

    @Override
    public void onDataSuccess(ExtraInfoBean extraInfoBean) {
        // A null profile leaves the form as it is.
        if (extraInfoBean == null) {
            return;
        }
        mCollegeTv.setText(extraInfoBean.getCollege());
        mCollegeTimeEt.setText(extraInfoBean.getCollege_time());
        mMajorEt.setText(extraInfoBean.getMajor());
        mOtherEt.setText(extraInfoBean.getOther());
        // The saved target value is passed to the adapter to restore the selection.
        mTargetAdapter.setSelectedTarget(extraInfoBean.getTarget());
    }

    @Override
    public void finishEdit() {
        setResult(RESULT_OK);
        finish();
    }
}
