/*
 * Single clickable row that shows an icon, a title and a description taken from the
 * Main_UserItemView XML attributes. It reports clicks to a listener along with a jump path set in
 * code. The attributes are read before init inflates the row layout, because init writes them into
 * its views.
 */
package com.baijiayun.weilin.module_main.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.baijiayun.weilin.module_main.R;

/**
 * 个人中心/我的单个条目视图
 */

public class UserItemView extends LinearLayout {

    private ImageView imageView;
    private String mTitle;
    private Drawable mIcon;
    private String mDesc;
    private String jumpPath;
    private TextView textView;
    private UserItemView.OnItemClickListener mListener;

    public UserItemView(Context context) {
        this(context, null);
    }

    public UserItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reads only the attributes given on the view tag, with no default style; a missing title
        // or description comes back null.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.Main_UserItemView, 0, 0);
        try {
            mTitle = a.getString(R.styleable.Main_UserItemView_main_user_item_title);
            mIcon = a.getDrawable(R.styleable.Main_UserItemView_main_user_item_icon);
            mDesc = a.getString(R.styleable.Main_UserItemView_main_user_item_desc);
        } finally {
            // Recycled in finally so the typed array is released even if reading fails.
            a.recycle();
        }
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.main_usermain_item, this);
        imageView = findViewById(R.id.iv_attr_icon);
        textView = findViewById(R.id.tv_attr_text);
        textView.setText(mTitle);
        ((TextView) findViewById(R.id.tv_desc)).setText(mDesc);
        // Without the icon attribute, the image from the inflated layout is left as it is.
        if (mIcon != null) {
            imageView.setImageDrawable(mIcon);
        }

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // jumpPath stays null until setJumpPath is called, and clicks are ignored
                    // while no listener is set.
                    mListener.onItemClick(jumpPath, v);
                }
            }
        });
    }

    public void setImageResource(@DrawableRes int resId) {
        imageView.setImageResource(resId);
    }

    public void setJumpPath(String jumpPath) {
        this.jumpPath = jumpPath;
    }

    public void setOnItemClickListener(UserItemView.OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(String path, View v);
    }
}
