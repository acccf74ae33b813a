/*
 * Profile list with one row per entry of words. Each row's title comes from words, and its content
 * is picked by position from a UserBean. Row 0 shows the avatar. Row 2 shows text without a usable
 * arrow. Other rows show text and an arrow, and the last row's title is replaced by the grade
 * name. A row tap reports the position and the trimmed text shown. setUserData swaps the bean and
 * redraws; setData stores an intent and redraws.
 */
package com.baijiayun.weilin.module_user.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.utils.AppUtils;
import com.baijiayun.glide.GlideManager;
import com.baijiayun.weilin.module_user.R;
import com.baijiayun.weilin.module_user.bean.UserBean;
import com.baijiayun.weilin.module_user.helper.PersonalInfoHelper;

public class PersonalAdapter extends RecyclerView.Adapter<PersonalAdapter.ViewHolder> {

    private final Context mContext;
    private int[] words;
    private UserBean userLoginInfo;
    private OnItemClickListener onItemClickListener;

    public PersonalAdapter(Context mContext, int[] words, UserBean data, OnItemClickListener onItemClickListener) {
        this.mContext = mContext;
        this.words = words;
        userLoginInfo = data;
        this.onItemClickListener = onItemClickListener;
    }

    private Intent data;
    private int code;

    @Override
    public int getItemCount() {
        // The count comes from words, and every bind reads userLoginInfo, so the bean must be set
        // before the list is shown. A null bean fails at row 0 on getAvatar.
        return words.length;
    }

    public UserBean getUserData() {
        return userLoginInfo;
    }

    public void setData(Intent data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setUserData(UserBean userLoginInfo) {
        this.userLoginInfo = userLoginInfo;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.user_item_personal, null);
        return new ViewHolder(view, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The title is set first so the last row can overwrite it below.
        holder.header.setText(words[position]);
        switch (position) {
            case 0:
                holder.icon.setVisibility(View.VISIBLE);
                holder.word.setVisibility(View.GONE);
                holder.arrow.setVisibility(View.VISIBLE);
                // Loads the avatar URL as a rounded image, using the application context from
                // AppUtils rather than mContext.
                GlideManager.getInstance().setGlideRoundTransImage(holder.icon, R.drawable.touxiang, AppUtils.getContext(), userLoginInfo.getAvatar());
                break;
            case 2:
                holder.icon.setVisibility(View.GONE);
                holder.word.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the arrow's space, so this row's text lines up with rows that
                // show an arrow.
                holder.arrow.setVisibility(View.INVISIBLE);
                holder.word.setText(PersonalInfoHelper.getByPosition(userLoginInfo, position));
                break;

            default:
                // With six titles, position 5 shows the grade name instead of words[5]; getGrade()
                // must not be null then.
                if (position == words.length - 1) {
                    holder.header.setText(userLoginInfo.getGrade().getName());
                }
                holder.icon.setVisibility(View.GONE);
                holder.word.setVisibility(View.VISIBLE);
                holder.arrow.setVisibility(View.VISIBLE);
                holder.word.setText(PersonalInfoHelper.getByPosition(userLoginInfo, position));
                break;
        }

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView word;
        ImageView icon;
        TextView header;
        ImageView arrow;

        public ViewHolder(View itemView, final OnItemClickListener onItemClickListener) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // The text is taken from the word view as displayed at tap time, with
                    // surrounding whitespace trimmed.
                    String text = word.getText().toString().trim();
                    // A position of -1 means the holder is not bound to a row, so the tap is
                    // dropped.
                    if (onItemClickListener != null && position >= 0) {

                        onItemClickListener.onItemClick(position, text);
                    }

                }
            });
            // The views are found after the listener is attached; that order works because the
            // listener reads word only when clicked.
            word = itemView.findViewById(R.id.tv_personal_desc);
            icon = itemView.findViewById(R.id.iv_personal_icon);
            header = itemView.findViewById(R.id.tv_personal_title);
            arrow = itemView.findViewById(R.id.iv_personal_arrows);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String word);
    }
}
