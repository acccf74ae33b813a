/*
 * Handles the keyboard's search key. Input that is blank after trimming shows a prompt; otherwise
 * the keyboard is hidden and the trimmed text goes to the presenter's handleSearch.
 */
package www.baijiayun.module_common.template.search;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class EditorActionListener implements TextView.OnEditorActionListener {
    final SearchActivity activity;

    EditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            String trim = activity.mSearchEdit.getText().toString().trim();
            if (TextUtils.isEmpty(trim)) {
                activity.showToastMsg("请输入要搜索的关键字");
            } else {
                activity.hintKeyBoard();
                ((SearchContract.SearchPresenter) activity.mPresenter).handleSearch(trim);
            }
            // Returning true consumes the search action; other actions return false and keep their
            // default handling.
            return true;
        }
        return false;
    }
}
