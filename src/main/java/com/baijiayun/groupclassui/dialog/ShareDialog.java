/*
 * Shows a bottom-anchored sheet with a four-column grid of share targets and turns a tap into a
 * share request. The caller passes a listener at construction, then sets the report item and the
 * link through the chained setters before showing. onCreate reads the target list from that
 * listener, builds the adapter and wires the views. A tap fills a ShareResult from that target's
 * type, the report owner's name and image URL, and the stored link, hands it to the listener and
 * closes the dialog, while destory detaches the click helper and drops the listener.
 */
package com.baijiayun.groupclassui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.groupclassui.InteractiveClassUI;
import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.expression.ExpressionReportingAvtivity;
import com.baijiayun.groupclassui.expression.ShareResult;
import com.baijiayun.groupclassui.model.ShareExpReportListModel;
import com.baijiayun.groupclassui.util.ShareGroupClassModel;
import com.baijiayun.livecore.utils.LPRecyclerItemClickSupport;

import java.util.ArrayList;

public class ShareDialog extends Dialog {
    private Context context;
    //控件宽高
    private int mWidth = ViewGroup.LayoutParams.MATCH_PARENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private View localView;
    private TextView mTvGcCancle;
    private RecyclerView mRlvShapeList;
    private ShareDialogAdapter mShareDialogAdapter;
    private ArrayList<? extends ShareGroupClassModel> mlist;
    private ShareExpReportListModel.ExpReportListItem mExpReportListItem;
    private String mUrl;
    private InteractiveClassUI.OnShareListener mOnShareListener;

    /**
     * The listener both supplies the share targets and receives the result; if it is null the grid
     * stays empty and taps do nothing.
     */
    public ShareDialog(@NonNull Context context, InteractiveClassUI.OnShareListener aOnShareListener) {
        super(context);
        this.context = context;
        mOnShareListener = aOnShareListener;
    }

    private void initListener() {
        mTvGcCancle.setOnClickListener(v -> dismiss());
        LPRecyclerItemClickSupport.addTo(mRlvShapeList).setOnItemClickListener(new LPRecyclerItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View view) {
                // With no listener there is nobody to receive the result, so the tap is ignored
                // and the dialog stays open.
                if (mOnShareListener == null) return;
                ShareResult result = new ShareResult();
                result.type = mlist.get(position).getShareType();
                // Title and content get the same text, built from the report owner's user name;
                // setExpReportItem must have been called before a tap, or this line throws.
                result.title =  result.content = "重磅! \"" + mExpReportListItem.userName + "\"表情报告来袭";
                result.imgUrl = mExpReportListItem.expUrl;
                result.link = mUrl;
                mOnShareListener.onShareClicked(context, result);
                // The dialog closes only after the listener call has returned.
                dismiss();
            }
        });
    }

    private void initView() {
        mRlvShapeList = findViewById(R.id.rlv_shape_list);
        mTvGcCancle = findViewById(R.id.tv_gc_cancle);
        // Four targets per row, so a fifth target wraps onto a second row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        mRlvShapeList.setLayoutManager(gridLayoutManager);
        mRlvShapeList.setAdapter(mShareDialogAdapter);
    }

    /**
     * After this, taps on the grid no longer reach the click callback and the dialog no longer
     * holds the caller's listener.
     */
    public void destory() {
        if (mRlvShapeList != null) {
            LPRecyclerItemClickSupport.removeFrom(mRlvShapeList);
        }
        mOnShareListener = null;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @SuppressLint("ResourceType")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, so this must
        // stay ahead of the inflate and set steps below.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.share_animation_group_class);
        // The context given to the constructor must be this activity type; any other context makes
        // this cast throw the first time the dialog is created.
        LayoutInflater localInflater = ((ExpressionReportingAvtivity) context).getLayoutInflater();
        localView = localInflater.inflate(R.layout.dialog_share_group_class, null);
        setContentView(localView);
        // Applies the stored size, full width and content height unless setLayout changed it
        // earlier.
        getWindow().setLayout(mWidth, mHeight);
        // The target list is read once, when the dialog is created; it stays null if there is no
        // listener.
        if (mOnShareListener != null) {
            mlist = mOnShareListener.getShareList();
        }
        // The adapter has to exist before initView attaches it to the list.
        mShareDialogAdapter = new ShareDialogAdapter();
        initView();
        initListener();
    }

    public ShareDialog setCurrLinkUrl(String aUrl) {
        mUrl = aUrl;
        return this;
    }

    public ShareDialog setExpReportItem(ShareExpReportListModel.ExpReportListItem aExpReportListItem) {
        mExpReportListItem = aExpReportListItem;
        return this;
    }

    /**
     * Resizes the window at once and also keeps the values, so a size set before the first show is
     * applied again by onCreate.
     */
    public void setLayout(int width, int height) {
        mWidth = width;
        mHeight = height;
        getWindow().setLayout(mWidth, mHeight);
    }

    private class ShareDialogAdapter extends RecyclerView.Adapter<ShareViewHolder> {

        @Override
        public int getItemCount() {
            // A null list, which happens when there is no listener, gives an empty grid instead of
            // a crash.
            if (mlist == null) return 0;
            return mlist.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ShareViewHolder holder, int position) {
            ShareGroupClassModel shareData = mlist.get(position);
            holder.mIvShareItemIcon.setImageResource(shareData.getShareIconRes());
            holder.mTvShareItemTitle.setText(shareData.getShareIconText());
        }

        @NonNull
        @Override
        public ShareViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.bjy_group_item_dialog_share, parent, false);
            return new ShareViewHolder(item);
        }
    }

    private class ShareViewHolder extends RecyclerView.ViewHolder {
        public ImageView mIvShareItemIcon;
        private TextView mTvShareItemTitle;

        public ShareViewHolder(@NonNull View itemView) {
            super(itemView);
            mIvShareItemIcon = itemView.findViewById(R.id.iv_share_item_icon);
            mTvShareItemTitle = itemView.findViewById(R.id.tv_share_item_title);
        }
    }
}
