/*
 * Adapts a list of SbbStatusModel entries into RecyclerView rows that show a student name with
 * check and red-dot marks, or shows loading rows in their place. setData hands over the list, and
 * getItemCount and onBindViewHolder read it directly, so it must be set before the adapter is
 * attached. getItemViewType reads the public isLoading flag for every position, so changing it
 * switches the whole list between status rows and loading rows on the next rebind.
 */
package com.baijiayun.groupclassui.window.toolbox.smallblackboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.model.SbbStatusModel;

import java.util.List;

public class SbbCommitStatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference from setData, not copied, so edits to the caller's list show up on the
     * next rebind.
     */
    private List<SbbStatusModel> sbbStatusModelList;
    /**
     * When true, every row is a loading row; for example, three models with isLoading set give
     * three progress rows.
     */
    public boolean isLoading;

    private static final int VIEW_TYPE_SBB = 0;
    private static final int VIEW_TYPE_LOADING = 1;

    @Override
    public int getItemCount() {
        return sbbStatusModelList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The position is ignored, so the view type depends only on isLoading.
        return isLoading ? VIEW_TYPE_LOADING : VIEW_TYPE_SBB;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A position past the end of the current list leaves the holder unbound.
        if (position >= sbbStatusModelList.size()) return;
        if (holder instanceof SbbCommitStatusViewHolder) {
            SbbCommitStatusViewHolder vh = (SbbCommitStatusViewHolder) holder;
            SbbStatusModel statusModel = sbbStatusModelList.get(position);
            // NORMAL hides both marks, COMMIT shows the check and the red dot, and READ keeps the
            // check but hides the dot. Each case sets both views because a recycled holder may
            // still show the previous row's state.
            switch (statusModel.sbbStatus) {
                case NORMAL:
                    vh.checkIv.setVisibility(View.GONE);
                    vh.redDotIv.setVisibility(View.GONE);
                    break;
                case COMMIT:
                    vh.checkIv.setVisibility(View.VISIBLE);
                    vh.redDotIv.setVisibility(View.VISIBLE);
                    break;
                case READ:
                    vh.checkIv.setVisibility(View.VISIBLE);
                    vh.redDotIv.setVisibility(View.GONE);
                    break;
            }
            vh.commitStudentTv.setText(sbbStatusModelList.get(position).user.getName());
        } else {
            SbbLoadingViewHolder loadingViewHolder = (SbbLoadingViewHolder) holder;
            // A loading row only needs its progress bar set to indeterminate.
            loadingViewHolder.progressBar.setIndeterminate(true);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_SBB) {
            return new SbbCommitStatusViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sbb_commit_status, null));
        } else if (viewType == VIEW_TYPE_LOADING) {
            View logingView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_snippet_loadmore, parent, false);
            return new SbbLoadingViewHolder(logingView);
        }
        return null;
    }

    public void setData(List<SbbStatusModel> sbbStatusModelList) {
        this.sbbStatusModelList = sbbStatusModelList;
    }

    class SbbCommitStatusViewHolder extends RecyclerView.ViewHolder {

        ImageView checkIv;
        ImageView redDotIv;
        TextView commitStudentTv;

        public SbbCommitStatusViewHolder(View itemView) {
            super(itemView);
            checkIv = itemView.findViewById(R.id.sbb_commit_item_check_iv);
            commitStudentTv = itemView.findViewById(R.id.sbb_commit_student_name);
            redDotIv = itemView.findViewById(R.id.sbb_red_dot);
        }
    }

    class SbbLoadingViewHolder extends RecyclerView.ViewHolder {

        ProgressBar progressBar;

        public SbbLoadingViewHolder(@NonNull View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.item_online_user_progress);
        }
    }

}
