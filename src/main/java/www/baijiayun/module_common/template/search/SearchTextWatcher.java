/*
 * Reacts to each edit of the search box. Empty input clears the suggestions and shows the history.
 * Other input shows the delete icon, sets the button to cancel, passes the keywords on and
 * schedules a suggestion search.
 */
package www.baijiayun.module_common.template.search;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import www.baijiayun.module_common.R;

class SearchTextWatcher implements TextWatcher {
    final SearchActivity activity;

    SearchTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.mSearchTxt.setEnabled(true);
        // Cancelling first debounces typing: if "a" and then "ab" arrive within 200 ms, only the
        // run for "ab" stays posted.
        activity.mHandler.removeCallbacks(activity.runnable);
        activity.trim = s.toString().trim();
        activity.isEmpty = s.toString().trim().length() == 0;
        if (TextUtils.isEmpty(activity.trim)) {
            activity.clearRelative();
            activity.setHistroyView();
            // Disabled after being enabled above, so the button is off only while the box is
            // empty.
            activity.mSearchTxt.setEnabled(false);
        } else {
            activity.txtDeleteIv.setVisibility(activity.isEmpty ? View.GONE : View.VISIBLE);
            activity.mSearchTxt.setText(activity.getString(R.string.common_cancel));
            activity.setKeyWords(activity.trim);
            activity.mHandler.postDelayed(activity.runnable, 200);
        }
    }
}
