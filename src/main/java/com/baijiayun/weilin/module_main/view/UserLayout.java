/*
 * Builds the personal-center screen from a list of UserConfig sections. Each section becomes a
 * card with a bold, dotted title over one horizontal row of icon items, and a thin gray divider
 * separates neighbouring cards. Item clicks pass the item's url, path and login flag to one shared
 * listener. The listener field is read when the click happens, so it can be set before or after
 * initUserConfig.
 */
package com.baijiayun.weilin.module_main.view;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.baijiayun.basic.utils.DensityUtil;
import com.baijiayun.weilin.module_main.R;
import com.baijiayun.weilin.module_main.bean.UserConfig;
import com.baijiayun.weilin.module_main.bean.UserItemConfig;

import java.util.List;

/**
 * 个人中心/我的视图
 */

public class UserLayout extends LinearLayout {


    private int padding;
    private int titleTopPadding;
    private Context mContext;
    private OnClickListener listner;


    public UserLayout(Context context) {
        this(context, null);
    }

    public UserLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * A 1dp line inset on both sides by padding, which init sets to 15dp.
     */
    private View getDivider() {
        View view = new View(getContext());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dp2px(1));
        layoutParams.leftMargin = padding;
        layoutParams.rightMargin = padding;
        view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_color_eeeeee));
        view.setLayoutParams(layoutParams);
        return view;
    }

    private View getLayout(String title, List<UserItemConfig> userItemList) {
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundResource(R.drawable.main_bg_user_item);
        linearLayout.addView(getTitle(title));
        linearLayout.addView(getLayout(userItemList));
        return linearLayout;
    }

    private View getTitle(String title) {
        TextView textView = new TextView(getContext());
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_title));
        textView.setTextSize(16);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setPadding(DensityUtil.dp2px(32), DensityUtil.dp2px(12), 0, 0);
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.main_ic_dot);
        // setCompoundDrawables uses the drawable's own bounds, so the dot is given 6dp by 6dp here
        // before being attached.
        drawable.setBounds(0, 0, DensityUtil.dp2px(6), DensityUtil.dp2px(6));
        textView.setCompoundDrawables(drawable, null, null, null);
        textView.setCompoundDrawablePadding(DensityUtil.dp2px(7));
        textView.setText(title);
        return textView;
    }

    private void init(Context context) {
        mContext = context;
        setOrientation(VERTICAL);
        padding = DensityUtil.dp2px(15);
        titleTopPadding = DensityUtil.dp2px(20);
    }

    /**
     * Appends to existing children without clearing them, so calling it twice shows the sections
     * twice; no divider follows the last section.
     */
    public void initUserConfig(List<UserConfig> configs) {
        int size = configs.size();
        for (int i = 0; i < size; i++) {
            UserConfig config = configs.get(i);
            addView(getLayout(config.getTitle(), config.getItemList()));
            if (i < size - 1) {
                addView(getDivider());
            }
        }
    }

    private View getLayout(List<UserItemConfig> userItemList) {
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Width 0 with weight 1 makes items share the row's width by weight instead of by content.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1;
        for (int i = 0; i < userItemList.size(); i++) {
            final UserItemConfig userItemConfig = userItemList.get(i);
            View itemView = View.inflate(mContext, R.layout.main_user_item_layout, null);
            linearLayout.addView(itemView, layoutParams);
            ImageView imageView = itemView.findViewById(R.id.iv_icon);
            imageView.setImageResource(userItemConfig.getIconRes());
            TextView textView = itemView.findViewById(R.id.tv_name);
            textView.setText(userItemConfig.getTitle());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listner != null) {
                        // Values are read from userItemConfig when the click happens; the final
                        // local ties each listener to its own item.
                        listner.onUserItemClick(userItemConfig.getUrl(), userItemConfig.getPath(), userItemConfig.isNeedLogin());
                    }
                }
            });
        }

        LinearLayout.LayoutParams layoutParamsview = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        // Pads the row to four weight units: with three items the filler gets weight 1, so each
        // item still takes a quarter of the width and the items sit at the left. With four or more
        // items no filler is added and the items split the row evenly.
        if (userItemList.size() < 4) {//根据具有不同item个数进行补充view,使居左
            layoutParamsview.weight = 4 - userItemList.size();
            linearLayout.addView(new View(mContext), layoutParamsview);
        }
        return linearLayout;

    }

    public void setOnItemClickListener(OnClickListener listener) {
        listner = listener;
    }

    public interface OnClickListener {
        void onUserItemClick(String url, String path, boolean needLogin);
    }
}
