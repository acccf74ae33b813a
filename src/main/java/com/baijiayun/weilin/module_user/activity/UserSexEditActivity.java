/*
 * Lets the user pick a sex from two rows and hands the choice back to the calling screen. initView
 * binds the views. processLogic passes the incoming "user" bean to the presenter, which marks a
 * row through showDefaultView, showFeMaleView or showMaleView. Row taps send 1 for female and 0
 * for male to the presenter. The right title text asks the presenter to save, and finishEdit
 * returns the chosen int with RESULT_OK. The listeners read the fields set in initView, so those
 * views must be bound before registerListener runs.
 */
package com.baijiayun.weilin.module_user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baijiayun.basic.activity.MvpActivity;
import com.baijiayun.basic.widget.TopBarView;
import com.baijiayun.weilin.module_user.R;
import com.baijiayun.weilin.module_user.bean.UserBean;
import com.baijiayun.weilin.module_user.mvp.contract.UserEditSexContact;
import com.baijiayun.weilin.module_user.mvp.presenter.UserSexEditPresenter;

public class UserSexEditActivity extends MvpActivity<UserEditSexContact.IUserSexEditPresenter>
        implements UserEditSexContact.IUserSexEditView {

    private TopBarView mTopBarView;
    private LinearLayout mFemaleLayout, mMaleLayout;
    private ImageView mFemalSelectedImg, mMaleSelectedImg;

    @Override
    public void finishEdit(int sex) {
        // The result carries an int under the same "user" key that the incoming intent uses for a
        // UserBean parcel, so the caller must read this extra as an int.
        Intent intent = new Intent();
        intent.putExtra("user", sex);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.user_activity_user_sex_edit);
        mTopBarView = getViewById(R.id.topbarview);
        mFemaleLayout = getViewById(R.id.female_layout);
        mMaleLayout = getViewById(R.id.male_layout);
        mFemalSelectedImg = getViewById(R.id.female_selected_img);
        mMaleSelectedImg = getViewById(R.id.male_selected_img);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // getParcelableExtra returns null when the caller put no "user" extra, and that null goes
        // to the presenter unchanged.
        UserBean userBean = getIntent().getParcelableExtra("user");
        mPresenter.handleSexSelected(userBean);
    }

    @Override
    protected void registerListener() {
        mTopBarView.setListener(new TopBarView.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String tag) {
                // 2: left button, 3: right text
                if (action == 2)
                    finish();
                // Saving goes through the presenter rather than closing here; the caller only gets
                // a result once finishEdit runs.
                if (action == 3)
                    mPresenter.updateUserInfo();
            }
        });
        mFemaleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Female is sent as 1, and male (below) as 0.
                mPresenter.handleSexSelected(1);
            }
        });
        mMaleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.handleSexSelected(0);
            }
        });
    }

    @Override
    public void showDefaultView() {
        // Both marks hidden: the state with no sex chosen.
        mFemalSelectedImg.setVisibility(View.GONE);
        mMaleSelectedImg.setVisibility(View.GONE);
    }

    @Override
    public void showFeMaleView() {
        mFemalSelectedImg.setVisibility(View.VISIBLE);
        mMaleSelectedImg.setVisibility(View.GONE);
    }

    @Override
    public void showMaleView() {
        mFemalSelectedImg.setVisibility(View.GONE);
        mMaleSelectedImg.setVisibility(View.VISIBLE);
    }

    @Override
    protected UserEditSexContact.IUserSexEditPresenter onCreatePresenter() {
        return new UserSexEditPresenter(this);
    }
}
