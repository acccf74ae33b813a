/*
 * Shows group-buy entries in a RecyclerView, each row being a GroupItemView built in code rather
 * than inflated from a layout. Binding pushes the entry into the view, sets its countdown from the
 * current clock and attaches the shared join listener. Call setJoinGroupListener before rows bind,
 * because rows bound earlier keep the listener they got until they are bound again.
 */
package www.baijiayun.module_common.groupbuy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;

import www.baijiayun.module_common.sales.groupbuy.bean.GroupItemBean;
import www.baijiayun.module_common.sales.groupbuy.widget.GroupItemView;

public class GroupItemAdapter extends CommonRecyclerAdapter<GroupItemBean, GroupItemAdapter.GroupItemViewHolder> {


    private GroupItemView.OnJoinGroupListener joinGroupListener = null;

    public GroupItemAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindViewHolder(GroupItemViewHolder holder, GroupItemBean data, int position) {
        GroupItemView itemView = (GroupItemView) holder.itemView;
        itemView.bind(data);
        // The countdown is computed against the wall clock at bind time, so a recycled row shows a
        // value for its new entry rather than the old one.
        itemView.updateCountdown(System.currentTimeMillis());
        itemView.setOnJoinGroupListener(joinGroupListener);
    }

    public void setJoinGroupListener(GroupItemView.OnJoinGroupListener joinGroupListener) {
        this.joinGroupListener = joinGroupListener;
    }

    @Override
    protected GroupItemViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // Each row is a fresh GroupItemView with no parent, so the view holder has to supply its
        // layout params.
        return new GroupItemViewHolder(new GroupItemView(mContext));
    }

    public static class GroupItemViewHolder extends RecyclerView.ViewHolder {
        public GroupItemViewHolder(View itemView) {
            super(itemView);
            // The view was created in code without a parent, so layout params are set here: full
            // width, height fitted to content.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        }
    }
}
