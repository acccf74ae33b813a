/*
 * Base search screen with an input box, a flow of past search terms saved under getSPName(), a
 * suggestion list, and a result fragment inside a status view. SearchTextWatcher debounces typing
 * and sends it to the presenter as a suggestion search; submitting, or tapping a history tag, goes
 * to handleSearch. The presenter answers through dataSuccess, whose isRelative flag chooses
 * between the suggestion list and the results, and through saveSearchString, which updates
 * history. The helper listeners in this package read and write the package-visible fields below,
 * so those fields are shared state.
 */
package www.baijiayun.module_common.template.search;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.activity.MvpActivity;
import com.baijiayun.basic.utils.MMKVDelegate;
import com.baijiayun.basic.utils.StringUtils;
import com.baijiayun.basic.widget.MultipleStatusView;
import com.nj.baijiayun.logger.log.Logger;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.lang.ref.WeakReference;
import java.util.List;

import www.baijiayun.module_common.R;

public abstract class SearchActivity<T> extends MvpActivity<SearchContract.SearchPresenter<T>> implements SearchContract.SearchView<T> {
    public EditText mSearchEdit;
    TextView mSearchTxt;
    private ImageView back_img;
    private TagFlowLayout mFlowLayout;
    private ImageView mClearHistoryImg;
    /**
     * This same list object backs the tag adapter; clearing, saving and tag clicks all read or
     * change it in place.
     */
    List<String> mHistory;
    private MultipleStatusView multipleStatusView;
    TagAdapter<String> mHistoryAdapter;
    private RecyclerView mRelativeSearchRv;
    /**
     * Latest trimmed input; the text watcher sets it, and the delayed suggestion search reads it.
     */
    String trim;
    protected RecyclerView.Adapter mRelativeAdapter;
    ImageView txtDeleteIv;
    boolean isEmpty = true;
    private LinearLayout historyLayout;
    /**
     * The handler and the runnable are created once and reused, so removeCallbacks can cancel a
     * pending suggestion search before a new one is posted.
     */
    SearchHandler mHandler = new SearchHandler(this);
    Runnable runnable = new RelativeSearchRunnable(this);

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.common_search_layout);
        multipleStatusView = getViewById(R.id.multiplestatusview);
        multipleStatusView.setContentViewResId(R.layout.common_layout_frame);
        multipleStatusView.setEmptyLayout(R.layout.search_empty_view);
        mSearchTxt = getViewById(R.id.search_txt);
        mSearchEdit = getViewById(R.id.et_search);
        back_img = getViewById(R.id.back_img);
        mFlowLayout = getViewById(R.id.flow_layout);
        mClearHistoryImg = getViewById(R.id.clear_history_img);
        mRelativeSearchRv = findViewById(R.id.rv_relative_search);
        txtDeleteIv = findViewById(R.id.iv_txt_delete);
        historyLayout = findViewById(R.id.ll1);
        // onCreateSearchListFragment is called once here, and its fragment fills the status view's
        // content frame.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container_fragment, onCreateSearchListFragment()).commit();
        // The adapter is created before the RecyclerView receives it through getRelativeAdapter,
        // which subclasses may override.
        mRelativeAdapter = createRelativeAdapter();
        mRelativeSearchRv.setLayoutManager(new LinearLayoutManager(this));
        mRelativeSearchRv.setAdapter(getRelativeAdapter());
        // Focuses the box and asks for the keyboard as the screen opens.
        showSoftInputFromWindow(this, mSearchEdit);
    }

    public RecyclerView.Adapter getRelativeAdapter() {
        return mRelativeAdapter;
    }

    @Override
    public void onBackPressed() {
        // Back goes to the presenter first; superBackPressed is the path to the platform's back
        // behaviour.
        mPresenter.handleBackPressed();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // A missing key falls back to an empty string before conversion.
        String str = MMKVDelegate.getString(getSPName(), "");
        Logger.log("get search history from sp," + str);
        mHistory = StringUtils.convertStrToList(str);
        // The adapter holds mHistory itself, so later edits show up after notifyDataChanged.
        mHistoryAdapter = new HistoryTagAdapter(this, mHistory);
        mFlowLayout.setAdapter(mHistoryAdapter);

    }


    @Override
    protected void registerListener() {
        mSearchTxt.setOnClickListener(new FinishClickListener(this));
        back_img.setOnClickListener(new BackClickListener(this));
        mClearHistoryImg.setOnClickListener(new ClearHistoryClickListener(this));
        mSearchEdit.setOnEditorActionListener(new EditorActionListener(this));
        mSearchEdit.addTextChangedListener(new SearchTextWatcher(this));
        mSearchEdit.setOnFocusChangeListener(new FocusChangeListener(this));
        mFlowLayout.setOnTagClickListener(new TagClickListener(this));
        txtDeleteIv.setOnClickListener(new ClearTextClickListener(this));
        // Subclasses attach their suggestion-list listeners here.
        setRelativeListener();
    }

    public void hintKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // These checks guard the chained calls: if the input method is inactive, no view has
        // focus, or that view has no window token, nothing is hidden.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // This is a window-level mode, so the keyboard stays requested until
        // hideSoftInputFromWindow switches the mode to always hidden.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    public static void hideSoftInputFromWindow(Activity activity, EditText editText) {
        editText.clearFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        );
    }

    /**
     * Holds the activity only weakly. The no-argument Handler constructor binds it to the looper
     * of the thread that builds the activity.
     */
    static class SearchHandler extends Handler {
        private final WeakReference<SearchActivity> activityRef;

        public SearchHandler(SearchActivity activity) {
            activityRef = new WeakReference<SearchActivity>(activity);
        }
    }

    @Override
    public void dataSuccess(T data, boolean isRefresh, boolean isRelative) {
        // Result case: suggestions are hidden, the status view shows its content, the keyboard is
        // hidden, and the data goes to the fragment with the refresh flag as received.
        if (!isRelative) {
            mRelativeSearchRv.setVisibility(View.GONE);
            multipleStatusView.setVisibility(View.VISIBLE);
            multipleStatusView.showContent();
            hideSoftInputFromWindow(this, mSearchEdit);
            refreshFragment(data, isRefresh);
        } else {
            // Suggestion case: the results and the history are hidden, and the suggestion list
            // shows the data.
            multipleStatusView.setVisibility(View.GONE);
            mRelativeSearchRv.setVisibility(View.VISIBLE);
            hideSoftInputFromWindow(this, mSearchEdit);
            refreshRelative(data);
            historyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected abstract SearchContract.SearchPresenter<T> onCreatePresenter();

    protected abstract Fragment onCreateSearchListFragment();

    /**
     * Called when the input becomes empty, before the history view is shown.
     */
    protected abstract void clearRelative();

    protected abstract String getSPName();

    protected abstract void setRelativeListener();

    protected abstract void refreshRelative(T relativeSearch);

    protected abstract void refreshFragment(T courseSearch, boolean isRefresh);

    /**
     * Receives each non-empty trimmed input at once, before the delayed suggestion search runs.
     */
    protected abstract void setKeyWords(String keyWords);

    public abstract RecyclerView.Adapter createRelativeAdapter();

    @Override
    public void showLoadView() {
        multipleStatusView.showLoading();
    }

    @Override
    public void showNoData() {
        multipleStatusView.showEmpty();
    }

    @Override
    public void showNoNetWork() {
        multipleStatusView.showNoNetwork();
    }

    @Override
    public void showErrorData() {
        multipleStatusView.showError();
    }

    @Override
    public void saveSearchString(String keyWord) {
        // An empty or null keyword is not stored.
        if (TextUtils.isEmpty(keyWord)) return;
        // Any existing copy is removed so the keyword appears only once, at the front.
        for (int i = 0; i < mHistory.size(); i++) {
            if (mHistory.get(i).equals(keyWord)) {
                mHistory.remove(keyWord);
            }
        }
        //去重
        mHistory.add(0, keyWord);
        // Caps the history at 20 terms. With 20 terms and a new one the list reaches 21, and index
        // 20, the oldest, is dropped.
        if (mHistory.size() > 20) {
            mHistory.remove(20);
        }
        mHistoryAdapter.notifyDataChanged();
        String ss = StringUtils.ListToStr(mHistory);
        Logger.log("save history to sp," + ss);
        // The whole list is saved as one string under the activity's key, and processLogic reads
        // it back.
        MMKVDelegate.putString(getSPName(), ss);
    }

    @Override
    public void showSearchTxt() {
        mSearchTxt.setVisibility(View.VISIBLE);
        // Resets the label to search, because the text watcher sets it to cancel while the user
        // types.
        mSearchTxt.setText(R.string.common_search);
    }

    @Override
    public void hintSearchTxt() {
        mSearchTxt.setVisibility(View.GONE);
    }

    @Override
    public void searchFinish() {
        hintSearchTxt();
        // Clearing focus means the next tap in the box regains focus, and FocusChangeListener
        // reports that to the presenter because the button is now hidden.
        mSearchEdit.clearFocus();
    }

    @Override
    public void showHistoryLayout(boolean isShow) {
        // true hides the results and shows the history and the button; false only shows the status
        // view again and leaves the history and the button as they are.
        multipleStatusView.setVisibility(isShow ? View.GONE : View.VISIBLE);
        if (isShow) {
            showSearchTxt();
            historyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void superBackPressed() {
        hintKeyBoard();
        // Hides the keyboard, then goes around the presenter to the platform's back behaviour.
        super.onBackPressed();
    }

    /**
     * Used for empty input: brings the history back and hides the suggestions.
     */
    final void setHistroyView() {
        showHistoryLayout(true);
        mRelativeSearchRv.setVisibility(View.GONE);
    }
}
