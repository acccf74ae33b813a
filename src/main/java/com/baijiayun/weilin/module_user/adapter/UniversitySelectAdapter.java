/*
 * Shows university names in a RecyclerView through CommonRecyclerAdapter. Each row's holder has
 * its text view injected by ButterKnife, and binding a row sets that view to the bean's name.
 */
package com.baijiayun.weilin.module_user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.weilin.module_user.R;
import com.baijiayun.weilin.module_user.bean.UniversityBean;

public class UniversitySelectAdapter extends CommonRecyclerAdapter<UniversityBean, UniversitySelectAdapter.ViewHolder> {
    public UniversitySelectAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, UniversityBean universityBean, int position) {
        // Only the name is shown; the rest of the bean is not used here.
        holder.universityNameTv.setText(universityBean.getName());
    }

    @Override
    protected ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // The item is inflated with a null parent, so the holder sets the row's layout params
        // itself.
        return new ViewHolder(mInflater.inflate(R.layout.user_recycler_item_university, null));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Bound by the generated UniversitySelectAdapter$ViewHolder_ViewBinding.
         */
        @BindView(R.id.tv_university_name)
        TextView universityNameTv;

        public ViewHolder(View itemView) {
            super(itemView);
            // Runs before any bind, so universityNameTv is set before onBindViewHolder reads it.
            ButterKnife.bind(this, itemView);
            // Sets full width and wrap-content height, since a view inflated without a parent gets
            // no RecyclerView layout params.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        }
    }
}
