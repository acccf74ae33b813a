/*
 * Sends the user's feedback text through FeedBackPresenter. The submit click rejects empty input,
 * requires a logged-in user, and then sends the user id and text as a parameter map. When the
 * presenter returns a result, setData shows the response message as a toast and closes the screen.
 */
package com.baijiayun.weilin.module_user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baijiayun.basic.activity.MvpActivity;
import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.widget.TopBarView;
import com.baijiayun.weilin.module_user.R;
import com.baijiayun.weilin.module_user.bean.FeedbackBean;
import com.baijiayun.weilin.module_user.mvp.contract.FeedBackContract;
import com.baijiayun.weilin.module_user.mvp.presenter.FeedBackPresenter;

import java.util.HashMap;
import java.util.Map;

import www.baijiayun.module_common.helper.OneKeyLoginHelper;
import www.baijiayun.module_common.helper.UserLoginManager;

@Route(path = "/user/feedback")
public class FeedBackActivity extends MvpActivity<FeedBackPresenter> implements FeedBackContract.FeedBackView {
    private TopBarView topBarView;
    private EditText content;
    private TextView mSubmitTxt;

    @Override
    protected FeedBackPresenter onCreatePresenter() {
        return new FeedBackPresenter(this);
    }

    @Override
    public void setData(Result<FeedbackBean> data) {
        // Shows the server's message whether it reports success or not, then closes the screen.
        showShortToast(data.getMsg());
        finish();
    }

    @Override
    public void showLoadV(String string) {
        // The loading and toast calls from the presenter are routed to this activity's dialog and
        // toast helpers.
        showLoadDiaLog(string);
    }

    @Override
    public void closeLoadV() {
        hidLoadDiaLog();
    }

    @Override
    public void showToastMsg(String msg) {
        showShortToast(msg);
    }

    @Override
    protected void registerListener() {
        topBarView.setListener((v, action, extra) -> {
            if (action == 2) {
                onBackPressed();
            }
        });

        // The text is trimmed first, so input made only of whitespace is rejected with a toast.
        mSubmitTxt.setOnClickListener(view -> {
            String contentStr = content.getText().toString().trim();
            if (TextUtils.isEmpty(contentStr)) {
                showShortToast("不能为空");
                return;
            }

            // A logged-out user (the session may end while this screen is open) is sent to login.
            if (!OneKeyLoginHelper.ensureLogin()) {
                return;
            }
            Map<String, String> params = new HashMap<>();
            // The user id is read only after ensureLogin returned true.
            params.put("user_id", UserLoginManager.getInstance().getCurrentUser().getUid());
            params.put("feedback_info", contentStr);
            // The request is built from two keys: "user_id" and "feedback_info".
            mPresenter.setOpinion(params);
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.user_activity_feedback);
        topBarView = getViewById(R.id.topbarview);
        content = getViewById(R.id.feedback_et_content);
        topBarView.getCenterTextView().setText("意见反馈");
        topBarView.getRightTextView().setVisibility(View.GONE);
        mSubmitTxt = getViewById(R.id.submit_txt);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }
}
