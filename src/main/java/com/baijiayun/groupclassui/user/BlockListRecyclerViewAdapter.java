/*
 * Lists blocked users for the fragment's blocked section. It reads the count and each item
 * straight from the shared OnlineUserPresenter rather than keeping its own copy, so after the
 * presenter's list changes, the fragment only needs to call notifyDataSetChanged. Each row's
 * remove icon asks the presenter to unblock that user by number.
 */
package com.baijiayun.groupclassui.user;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.groupclassui.R;
import com.baijiayun.livecore.models.LPUserModel;

public class BlockListRecyclerViewAdapter extends RecyclerView.Adapter<BlockListRecyclerViewAdapter.ViewHolder> {
    private OnlineUserPresenter presenter;
    private IUserContract listener;

    BlockListRecyclerViewAdapter(OnlineUserPresenter presenter, IUserContract listener) {
        this.presenter = presenter;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return presenter.getBlockedUserListCount();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // The item is read at bind time and captured by the click lambda, so the click unblocks
        // the user shown in this row even if the list shifts before it is bound again.
        final LPUserModel item = (LPUserModel) presenter.getBlockList(position);
        holder.userNameTv.setText(item.getName());

        holder.ivRemoveBlocklist.setOnClickListener(v -> {
            presenter.removeBlockList(item.number);
        });
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bjysc_item_kickout_user, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView userNameTv;
        ImageView ivRemoveBlocklist;

        ViewHolder(View view) {
            super(view);
            userNameTv = view.findViewById(R.id.tv_user_name);
            ivRemoveBlocklist = view.findViewById(R.id.iv_remove_blocklist);
            // The remove icon is forced visible whatever the item layout sets.
            ivRemoveBlocklist.setVisibility(View.VISIBLE);
        }
    }
}
