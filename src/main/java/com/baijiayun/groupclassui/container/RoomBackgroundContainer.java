/*
 * A FrameLayout that shows the room background through a single ImageView, created on first use.
 * setBgUrl picks the content. It uses a solid theme color when the live room uses the default
 * whiteboard or the URL is empty. Otherwise it loads the remote image with Glide. The router
 * passed in must already have a live room, because it is read without a null check.
 */
package com.baijiayun.groupclassui.container;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.baijiayun.glide.Glide;
import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.global.IRouter;
import com.baijiayun.liveuibase.utils.ThemeDataUtil;

/**
 * 用途: 房间背景展示界面
 */
public class RoomBackgroundContainer extends FrameLayout {

    /**
     * Created on the first setBgUrl call and reused by later calls.
     */
    private ImageView ivBg;

    public RoomBackgroundContainer(@NonNull Context context) {
        this(context, null);
    }

    public RoomBackgroundContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoomBackgroundContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RoomBackgroundContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setBgUrl(IRouter router, String remoteUrl) {
        if (ivBg == null) {
            ivBg = new ImageView(getContext());
        }
        // TextUtils.isEmpty is true for both null and zero-length URLs, so a missing URL also
        // falls back to the theme color.
        if (router.getLiveRoom().getIsDefaultWhiteBoard() || TextUtils.isEmpty(remoteUrl)) {
            ColorDrawable colorDrawable = new ColorDrawable(ThemeDataUtil.getColorFromThemeConfigByAttrId(getContext(), R.attr.base_theme_room_bg_color));
            ivBg.setImageDrawable(colorDrawable);
        } else {
            // CENTER_CROP scales the image to cover the view and crops the overflow. The
            // application context ties the Glide request to the app rather than to the hosting
            // activity.
            ivBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(getContext().getApplicationContext()).load(remoteUrl).into(ivBg);
        }
        // The image view is sized to match this container in both directions.
        addView(ivBg, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
