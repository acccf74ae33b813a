/*
 * A row view for a personal-centre list whose title and description come from the user_item_title
 * and user_item_desc XML attributes, read once in the constructor. After inflating the row layout
 * it sets a white background and 16dp side padding, looks up its child views and fills in the two
 * texts. Each public setter then changes one part of the row: the description text, a round image
 * in place of the description, a switch in place of the arrow, or whether the red notice icon
 * shows.
 */
package com.baijiayun.weilin.module_user.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.baijiayun.basic.utils.DensityUtil;
import com.baijiayun.glide.GlideManager;
import com.baijiayun.weilin.module_user.R;

/**
 * <p>
 * description：个人中心模块
 */

public class UserPersonalItem extends RelativeLayout {

    private final String mTitle;
    private final String mDesc;
    TextView titleTv;
    ImageView headIv;
    TextView descTv;
    ImageView arrowIv;
    ImageView noticeIv;
    Switch switchIv;


    public UserPersonalItem(Context context) {
        this(context, null);
    }

    public UserPersonalItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserPersonalItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The TypedArray is recycled in finally so it is released even if reading fails. With the
        // one-argument constructor attrs is null, both strings come back null, and the two text
        // views show nothing.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.UserPersonalItem, 0, 0);
        try {
            mTitle = typedArray.getString(R.styleable.UserPersonalItem_user_item_title);
            mDesc = typedArray.getString(R.styleable.UserPersonalItem_user_item_desc);
        } finally {
            typedArray.recycle();
        }
        inflate(context, R.layout.user_item_personal, this);
        setBackgroundColor(Color.WHITE);
        setPadding(DensityUtil.dp2px(16.0F), 0, DensityUtil.dp2px(16.0F), 0);
        titleTv = findViewById(R.id.tv_personal_title);
        headIv = findViewById(R.id.iv_personal_icon);
        descTv = findViewById(R.id.tv_personal_desc);
        arrowIv = findViewById(R.id.iv_personal_arrows);
        noticeIv = findViewById(R.id.iv_red_icon);
        switchIv = findViewById(R.id.tool_switch);
        titleTv.setText(mTitle);
        descTv.setText(mDesc);

    }


    public void setArrowGone() {
        arrowIv.setVisibility(GONE);
        switchIv.setVisibility(VISIBLE);
        // Once the switch replaces the arrow, the right padding drops from 16dp to 12dp. No other
        // method here restores the arrow or the padding.
        setPadding(DensityUtil.dp2px(16.0F), 0, DensityUtil.dp2px(12.0F), 0);
    }

    public void setDescText(String title) {
        descTv.setText(title);
    }

    /**
     * This overload takes a string resource id rather than literal text.
     */
    public void setDescText(@StringRes int title) {
        descTv.setText(title);
    }

    /**
     * Hides the description so the image takes its place. R.drawable.touxiang is passed to
     * GlideManager together with the URL and the view's context.
     */
    public void setImageUrl(String url) {
        descTv.setVisibility(GONE);
        headIv.setVisibility(VISIBLE);
        GlideManager.getInstance().setGlideRoundTransImage(headIv, R.drawable.touxiang, getContext(), url);
    }

    /**
     * Does the same swap as the URL overload but loads a drawable resource id.
     */
    public void setImageUrl(@DrawableRes int resId) {
        descTv.setVisibility(GONE);
        headIv.setVisibility(VISIBLE);
        GlideManager.getInstance().setGlideRoundTransImage(headIv, R.drawable.touxiang, getContext(), resId);
    }

    public void setSwitchListener(CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        switchIv.setOnCheckedChangeListener(checkedChangeListener);
    }

    public void setSwitchStatus(boolean status) {
        switchIv.setChecked(status);
    }

    public void showNoticeView(boolean isShow) {
        // Uses GONE rather than INVISIBLE, so the hidden icon takes no space in the layout.
        noticeIv.setVisibility(isShow ? VISIBLE : GONE);
    }

}
