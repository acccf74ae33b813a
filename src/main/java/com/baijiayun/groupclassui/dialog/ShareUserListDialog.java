/*
 * Shows a bottom sheet with one row per user, taken from a map of report arrays, and highlights
 * the user whose report is currently shown. The caller fills the adapter through setAllUser and
 * setCurrUserItem. This can happen before the dialog is created, because the adapter is built in
 * the constructor. show then refreshes the rows. A tap on any user other than the current one
 * passes that user's number to OnShareUserLoadListener, and every tap closes the sheet.
 */
package com.baijiayun.groupclassui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.expression.ExpressionReportingAvtivity;
import com.baijiayun.groupclassui.model.ShareExpReportListModel;
import com.baijiayun.livecore.utils.LPRecyclerItemClickSupport;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ShareUserListDialog extends Dialog {
    private Context mContext;
    private View localView;
    //控件宽高
    private int mWidth = ViewGroup.LayoutParams.MATCH_PARENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

    private RecyclerView mRlGcUserList;
    private ImageView mIvGcUserListCancle;
    private ShareListAdapter adapter;
    private OnShareUserLoadListener mOnShareUserLoadListener;


    public ShareUserListDialog(@NonNull Context aContext, OnShareUserLoadListener aOnShareUserLoadListener) {
        super(aContext);
        mContext = aContext;
        // The adapter is created here rather than in onCreate, so setAllUser and setCurrUserItem
        // can fill it before the first show.
        adapter = new ShareListAdapter();
        mOnShareUserLoadListener = aOnShareUserLoadListener;
    }

    private void initView() {
        mIvGcUserListCancle = findViewById(R.id.iv_gc_user_list_cancle);
        mRlGcUserList = findViewById(R.id.rl_gc_user_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRlGcUserList.setLayoutManager(linearLayoutManager);
        mRlGcUserList.setAdapter(adapter);

        mIvGcUserListCancle.setOnClickListener(v -> dismiss());
        LPRecyclerItemClickSupport.addTo(mRlGcUserList).setOnItemClickListener(new LPRecyclerItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View view) {
                // If there are no rows or no listener, a tap only closes the sheet.
                if (adapter == null || adapter.getItemCount() <= 0 || mOnShareUserLoadListener == null) {
                    dismiss();
                    return;
                }
                ShareExpReportListModel.ExpReportListItem item = adapter.list.get(position);
                // Users are compared by user number, so tapping the user already shown closes the
                // sheet without a reload; setCurrUserItem must have been called before, or this
                // throws.
                if (!item.userNumber.equals(adapter.mCurrReportItem.userNumber)) {
                    mOnShareUserLoadListener.onLoad(item.userNumber);
                }
                dismiss();
            }
        });
    }


    /**
     * Only the click helper is removed; the listener and the adapter data stay in place.
     */
    public void destory() {
        if (mRlGcUserList != null) {
            LPRecyclerItemClickSupport.removeFrom(mRlGcUserList);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.share_animation_group_class);
        // The context given to the constructor must be this activity type, or the cast throws when
        // the dialog is first created.
        LayoutInflater localInflater = ((ExpressionReportingAvtivity) mContext).getLayoutInflater();
        localView = localInflater.inflate(R.layout.dialog_share_user_list_group_class, null);
        setContentView(localView);
        //控件宽高
        getWindow().setLayout(mWidth, mHeight);
        initView();
    }

    /**
     * Keeps only element 0 of each user's array, so every array must hold at least one report.
     * Rows follow the map's iteration order, which ConcurrentHashMap does not tie to insertion
     * order. For example, {a:[r1,r2], b:[r3]} gives the rows r1 and r3, and a null map clears the
     * list.
     */
    public ShareUserListDialog setAllUser(ConcurrentHashMap<String, ShareExpReportListModel.ExpReportListItem[]> aExpReportListItem) {
        if (aExpReportListItem == null) adapter.list = null;
        else {
            ArrayList<ShareExpReportListModel.ExpReportListItem> list = new ArrayList<>();
            for (Map.Entry<String, ShareExpReportListModel.ExpReportListItem[]> expReportListItemEntry : aExpReportListItem.entrySet()) {
                list.add(expReportListItemEntry.getValue()[0]);
            }
            // Only the reference is swapped and the adapter is not notified; show() calls
            // notifyDataSetChanged to redraw the rows.
            adapter.list = list;
        }
        return this;
    }

    /**
     * This item decides which row is highlighted and which tap is ignored. Row binding and the
     * click handler both read it, so it must be non-null whenever there are rows.
     */
    public ShareUserListDialog setCurrUserItem(ShareExpReportListModel.ExpReportListItem aExpReportListItem) {
        adapter.mCurrReportItem = aExpReportListItem;
        return this;
    }

    public void setLayout(int width, int height) {
        mWidth = width;
        mHeight = height;
        // Resizes right away and keeps the values so that onCreate applies them again on first
        // creation.
        getWindow().setLayout(mWidth, mHeight);
    }

    @Override
    public void show() {
        super.show();
        // The refresh runs on every show, so calling the setters again and showing the same dialog
        // once more displays the new data.
        adapter.notifyDataSetChanged();
    }

    private class ShareListAdapter extends RecyclerView.Adapter<ShareListViewHolder> {
        public ArrayList<ShareExpReportListModel.ExpReportListItem> list;
        public ShareExpReportListModel.ExpReportListItem mCurrReportItem;
        public int mSelectBackgroundColor;

        @Override
        public int getItemCount() {
            if (list == null) return 0;
            return list.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ShareListViewHolder holder, int position) {
            ShareExpReportListModel.ExpReportListItem item = list.get(position);
            // The current user's row gets the highlight color and a visible state icon. Other rows
            // are reset to white with the icon hidden, which matters because recycled holders keep
            // the look of the row they showed before.
            if (item.userNumber.equals(mCurrReportItem.userNumber)) {
                holder.mRlGcItemUserList.setBackgroundColor(Color.parseColor("#FFF6FBFF"));
                holder.mIvGcItemUserListState.setVisibility(View.VISIBLE);
            } else {
                holder.mRlGcItemUserList.setBackgroundColor(Color.WHITE);
                holder.mIvGcItemUserListState.setVisibility(View.INVISIBLE);
            }
            holder.mTvGcItemUserListTitle.setText(item.userName);
        }

        @NonNull
        @Override
        public ShareListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gc_share_user_list, parent, false);
            return new ShareListViewHolder(item);
        }
    }

    private class ShareListViewHolder extends RecyclerView.ViewHolder {
        private ImageView mIvGcItemUserListState;
        private TextView mTvGcItemUserListTitle;
        private RelativeLayout mRlGcItemUserList;

        public ShareListViewHolder(@NonNull View itemView) {
            super(itemView);
            mRlGcItemUserList = itemView.findViewById(R.id.rl_gc_item_user_list);
            mIvGcItemUserListState = itemView.findViewById(R.id.iv_gc_item_user_list_state);
            mTvGcItemUserListTitle = itemView.findViewById(R.id.tv_gc_item_user_list_title);
        }
    }

    /**
     * Receives the number of the newly chosen user; the click handler never calls it for the user
     * already shown.
     */
    public interface OnShareUserLoadListener {
        void onLoad(String aUserNumber);
    }
}
