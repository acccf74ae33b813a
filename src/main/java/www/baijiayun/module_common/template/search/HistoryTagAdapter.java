/*
 * Builds one tag view for each saved search term in the flow layout.
 */
package www.baijiayun.module_common.template.search;

import android.view.View;
import android.widget.TextView;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

import www.baijiayun.module_common.R;

class HistoryTagAdapter extends TagAdapter<String> {
    final SearchActivity activity;

    HistoryTagAdapter(SearchActivity activity, List list) {
        super(list);
        this.activity = activity;
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        View view = View.inflate(activity, R.layout.common_item_search_history, null);
        TextView textView = view.findViewById(R.id.history_txt);
        // The text comes from the activity's mHistory at this position, not from the passed item.
        // processLogic hands that same mHistory to super, so both match.
        textView.setText((CharSequence) activity.mHistory.get(position));
        return view;
    }
}
