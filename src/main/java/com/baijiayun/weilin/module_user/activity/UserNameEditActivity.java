/*
 * Lets the user edit the nickname of the profile passed in by UserActivity. processLogic reads the
 * profile and a type from the intent and fills the field. The top bar's save action checks that
 * the trimmed input is not empty and then sends it to the presenter. finishEdit returns the name
 * to UserActivity with RESULT_OK.
 */
package com.baijiayun.weilin.module_user.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.baijiayun.basic.activity.MvpActivity;
import com.baijiayun.basic.utils.StringUtils;
import com.baijiayun.basic.widget.TopBarView;
import com.baijiayun.weilin.module_user.R;
import com.baijiayun.weilin.module_user.bean.UserBean;
import com.baijiayun.weilin.module_user.mvp.contract.UserNameEditContact;
import com.baijiayun.weilin.module_user.mvp.presenter.UserNameEditPresenter;

/**
 * 用户名修改界面
 */

public class UserNameEditActivity extends MvpActivity<UserNameEditContact.IUserNameEditPresenter> implements UserNameEditContact.IUserNameEditView {

    private TopBarView mTopBarView; // 顶部状态栏
    private EditText mChangeNameEdit; // 修改名字
    private UserBean userBean;
    /**
     * The type from the intent defaults to 0 when absent; UserActivity sends 1. It is passed
     * through to the presenter unchanged.
     */
    private int type;

    @Override
    protected UserNameEditContact.IUserNameEditPresenter onCreatePresenter() {
        return new UserNameEditPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.user_activity_user_name_edit);
        mTopBarView = getViewById(R.id.topbarview);
        mChangeNameEdit = getViewById(R.id.change_name_edit);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void finishEdit(String userName) {
        Intent intent = new Intent();
        // Uses the same key UserActivity reads in onActivityResult for REQ_EDIT_USER_NAME.
        intent.putExtra(UserActivity.INTENT_EXTRA_USER, userName);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        userBean = (UserBean) getIntent().getParcelableExtra(UserActivity.INTENT_EXTRA_USER);
        type = getIntent().getIntExtra(UserActivity.INTENT_EXTRA_TYPE, 0);
        // Pre-fills the field with the current nickname from the passed profile.
        mChangeNameEdit.setText(userBean.getUser_nickname());
    }

    @Override
    protected void registerListener() {
        mTopBarView.setListener(new TopBarView.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String msg) {
                // Action 2 is back and action 3 is save; each click carries only one action, so
                // both checks cannot both match.
                if (action == 2) {
                    finish();
                }
                if (action == 3) {
                    String userName = mChangeNameEdit.getText().toString().trim();
                    // Text that is blank after trimming shows a hint toast and sends nothing.
                    if (StringUtils.isEmpty(userName)) {
                        showToastMsg(getString(R.string.user_info_tip));
                        return;
                    }
                    mPresenter.updateUserInfo(userName, type, userBean);
                }
            }
        });
    }
}
