/*
 * Lets the user search for a university by keyword and returns the chosen name to the caller as an
 * activity result. Typing is debounced: each text change cancels the pending search runnable on
 * mHandler and reposts it 500 ms later, while the keyboard search action searches at once; both
 * paths go to the presenter's handleSearch. Results arrive through dataSuccess, loading state is
 * ended in loadFinish, and reaching the bottom asks the presenter for more through
 * loadCollegeInfo(true). Tapping a row puts its name under extra_college_name and finishes with
 * RESULT_OK.
 */
package com.baijiayun.weilin.module_user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baijiayun.basic.activity.MvpActivity;
import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.basic.helper.RefreshUtils;
import com.baijiayun.basic.widget.CommonLineDividerDecoration;
import com.baijiayun.basic.widget.TopBarView;
import com.baijiayun.weilin.module_user.R;
import com.baijiayun.weilin.module_user.adapter.UniversitySelectAdapter;
import com.baijiayun.weilin.module_user.bean.UniversityBean;
import com.baijiayun.weilin.module_user.mvp.contract.UniversitySelectContact;
import com.baijiayun.weilin.module_user.mvp.presenter.UniversitySelectPresenter;
import com.nj.baijiayun.refresh.SmartRefreshLayout;
import com.nj.baijiayun.refresh.api.RefreshLayout;
import com.nj.baijiayun.refresh.listener.OnLoadMoreListener;

import java.lang.ref.WeakReference;
import java.util.List;

public class UniversitySelectActivity extends MvpActivity<UniversitySelectContact.IUniversitySelectPresenter>
        implements UniversitySelectContact.IUniversitySelectView {
    @BindView(R.id.topbarview)
    TopBarView topBarView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_result)
    LinearLayout resultLayout;
    @BindView(R.id.et_search)
    EditText searchEt;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * Created in initView; registerListener attaches the click listener to it, so it must be set
     * before listeners are registered.
     */
    private UniversitySelectAdapter adapter;

    @Override
    protected UniversitySelectContact.IUniversitySelectPresenter onCreatePresenter() {
        return new UniversitySelectPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.user_activity_university_select);
        // Binding must follow setContentView so the ids resolve in the inflated layout; every
        // bound view field is null before this call.
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        CommonLineDividerDecoration dividerDecoration = new CommonLineDividerDecoration(this, LinearLayoutManager.VERTICAL, false);
        dividerDecoration.setLineColor(ContextCompat.getColor(this, R.color.common_line_color3)).setLineWidthDp(1);
        recyclerView.addItemDecoration(dividerDecoration);
        adapter = new UniversitySelectAdapter(this);
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh is turned off, leaving load-more at the bottom as the only gesture that
        // requests data.
        refreshLayout.setEnableRefresh(false);
        RefreshUtils.getInstance().defaultRefreSh(this, refreshLayout);
        // Posting to the view's queue defers the focus request until the view is attached and laid
        // out.
        searchEt.post(new Runnable() {
            @Override
            public void run() {
                searchEt.requestFocus();
            }
        });
    }

    @Override
    public void loadFinish(boolean isSuccess) {
        // isSuccess is forwarded so the refresh layout can end its load-more state as either a
        // success or a failure.
        RefreshUtils.getInstance().finishLoading(isSuccess, refreshLayout);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void registerListener() {
        topBarView.setListener(new TopBarView.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                UniversitySelectActivity.this.onBackPressed();
            }
        });

        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed by returning true; any other action
                // returns false so default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //处理内容
                    String key = searchEt.getText().toString().trim();

                    // Whitespace-only input trims to empty, so it shows a prompt and no search is
                    // sent.
                    if (TextUtils.isEmpty(key)) {
                        showToastMsg("请输入要搜索的关键字");
                    } else {
                        //隐藏软键盘
                        hintKeyBoard();
                        mPresenter.handleSearch(key);
                    }
                    return true;
                }
                return false;
            }
        });

        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Removing the pending runnable first means a burst of keystrokes yields one
                // search 500 ms after the last change; for example three letters typed 200 ms
                // apart trigger a single search. Unlike the search action, an empty trimmed string
                // is not filtered here and is passed on as is.
                mHandler.removeCallbacks(runnable);
                trim = s.toString().trim();
                mHandler.postDelayed(runnable, 500);
            }
        });

        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<UniversityBean>() {
            @Override
            public void onItemClick(int position, View view, UniversityBean data) {
                Intent intent = new Intent();
                // The caller reads the chosen name under this key from the result Intent.
                intent.putExtra("extra_college_name", data.getName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more requests go through loadCollegeInfo rather than handleSearch.
                mPresenter.loadCollegeInfo(true);
            }
        });
    }


    /**
     * Handler used as the queue for the debounce runnable; holding the activity in a WeakReference
     * keeps the handler from pinning the activity in memory.
     */
    static class MyHandler extends Handler {
        private final WeakReference<UniversitySelectActivity> activity;

        public MyHandler(UniversitySelectActivity activity) {
            this.activity = new WeakReference<>(activity);
        }
    }

    /**
     * Latest trimmed search text, written by afterTextChanged and read when the delayed runnable
     * fires.
     */
    private String trim;
    /**
     * The no-argument Handler constructor binds to the Looper of the thread creating the activity,
     * so the runnable runs on that thread.
     */
    private MyHandler mHandler = new MyHandler(this);

    /**
     * Reads trim when it runs, not when it was posted, so it searches the newest text.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            mPresenter.handleSearch(trim);
        }
    };

    @Override
    public void dataSuccess(List<UniversityBean> universityBeans, boolean hasMore) {
        // The result area becomes visible on the first successful response and nothing here hides
        // it again.
        resultLayout.setVisibility(View.VISIBLE);
        // The page and hasMore go to the adapter together; its addAll decides how they combine
        // with rows already shown.
        adapter.addAll(universityBeans, hasMore);
    }

    /**
     * 隐藏键盘
     */
    public void hintKeyBoard() {
        //拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //如果window上view获取焦点 && view不为空
        if (imm.isActive() && getCurrentFocus() != null) {
            //拿到view的token 不为空
            if (getCurrentFocus().getWindowToken() != null) {
                //表示软键盘窗口总是隐藏，除非开始时以SHOW_FORCED显示。
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

}
