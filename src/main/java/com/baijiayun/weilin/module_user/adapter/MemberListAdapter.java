/*
 * Lists VIP levels with a logo loaded through GlideManager, a name and a remark. Only the join
 * text is clickable. A tap there reads the holder's current adapter position and passes it to the
 * adapter's callback. That callback checks for a listener and a valid position, then calls
 * onVipClick with the bean at that position.
 */
package com.baijiayun.weilin.module_user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.glide.GlideManager;
import com.baijiayun.weilin.module_user.R;
import com.baijiayun.weilin.module_user.bean.VipInfoBean;

public class MemberListAdapter extends CommonRecyclerAdapter<VipInfoBean, MemberListAdapter.ViewHolder> {

    /**
     * Stays null until setVipClickListener is called; taps are ignored while it is null.
     */
    private OnVipClickListener mVipClickListener;

    public MemberListAdapter(Context context) {
        super(context);
    }

    public void setVipClickListener(OnVipClickListener mVipClickListener) {
        this.mVipClickListener = mVipClickListener;
    }

    public interface OnVipClickListener {
        void onVipClick(VipInfoBean vipLevel, int position);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, VipInfoBean vipLevel, int position) {
        GlideManager.getInstance().setCommonPhoto(holder.vipImg, mContext, vipLevel.getVip_logo());
        holder.vipNameTxt.setText(vipLevel.getClassify_name());
        holder.vipDescTxt.setText(vipLevel.getRemark());
    }

    @Override
    protected ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // This is the (position, view) callback type, not View.OnClickListener.
        return new ViewHolder(mInflater.inflate(R.layout.user_item_list_member_list, null), new OnClickListener() {
            @Override
            public void onClick(int position, View view) {
                // getAdapterPosition gives -1 when the holder is not bound to a position, so such
                // taps are dropped.
                if (mVipClickListener != null && position >= 0) {
                    mVipClickListener.onVipClick(getItem(position), position);
                }
            }
        });
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        ImageView vipImg;
        TextView vipNameTxt;
        TextView vipDescTxt;
        TextView joinVipTxt;

        public ViewHolder(View itemView, final OnClickListener listener) {
            super(itemView);
            vipImg = itemView.findViewById(R.id.vip_img);
            vipNameTxt = itemView.findViewById(R.id.vip_name_txt);
            vipDescTxt = itemView.findViewById(R.id.vip_desc_txt);
            joinVipTxt = itemView.findViewById(R.id.join_vip_txt);
            joinVipTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, not bind time, so it follows later
                    // insertions and removals.
                    int position = getAdapterPosition();
                    if (listener != null) {
                        listener.onClick(position, v);
                    }
                }
            });
        }
    }
}
