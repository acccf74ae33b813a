/*
 * Runs a search for the tapped history term: it fills the box, puts the cursor at the end and
 * calls handleSearch.
 */
package www.baijiayun.module_common.template.search;

import android.view.View;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

class TagClickListener implements TagFlowLayout.OnTagClickListener {
    final SearchActivity activity;

    TagClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        String keyString = (String) activity.mHistory.get(position);
        // Setting the text also fires the text watcher, which schedules a suggestion search for
        // the same term.
        activity.mSearchEdit.setText(keyString);
        activity.mSearchEdit.setSelection(keyString.length());
        ((SearchContract.SearchPresenter) activity.mPresenter).handleSearch(keyString);
        // Returning true consumes the tag click.
        return true;
    }
}
