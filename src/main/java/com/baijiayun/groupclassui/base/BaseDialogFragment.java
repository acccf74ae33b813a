/*
 * Base for the app's dialogs: subclasses supply a layout and bind their views, and this class
 * sizes and places the window when the fragment starts. onStart makes the window 330dp wide and as
 * tall as the screen minus an "offsetY" argument, anchors it top-start at that offset, and sets
 * its background. show adds the fragment with a state-loss-tolerant commit, and onDestroy drops
 * the chat callback.
 */
package com.baijiayun.groupclassui.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.chat.preview.IChatMessageCallback;
import com.baijiayun.groupclassui.util.Preconditions;
import com.baijiayun.livecore.alilog.AliYunLogHelper;
import com.baijiayun.liveuibase.utils.DisplayUtils;
import com.baijiayun.liveuibase.utils.ToastUtil;

import java.lang.reflect.Field;

public abstract class BaseDialogFragment extends DialogFragment {
    protected IChatMessageCallback callback;
    /**
     * Argument key whose int value sets both the window's top offset and how much is taken off its
     * height.
     */
    protected static final String OFFSET_Y = "offsetY";
    private int offsetY;
    /**
     * Default background. Color.WHITE equals -1 as an int, so onStart treats it as the half-black
     * case.
     */
    private int contentBackgroundColor = Color.WHITE;

    protected BaseDialogFragment contentBackgroundColor(@ColorInt int backgroundColor) {
        contentBackgroundColor = backgroundColor;
        return this;
    }

    protected @ColorInt
    int getContentBackgroundColor() {
        return contentBackgroundColor;
    }

    protected abstract int getLayout();

    protected abstract void initView(View view);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a non-null container, the two-argument inflate attaches the layout to the container
        // and returns the container instead of the inflated root.
        View contentView = inflater.inflate(getLayout(), container);
        initView(contentView);
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the reference so the destroyed fragment no longer holds the chat callback.
        if (callback != null) {
            callback = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // Hides the system bars only when a window exists; the null check below then throws if it
        // does not.
        if (window != null) {
            DisplayUtils.hideBottomUIMenu(window);
        }
        Preconditions.checkNotNull(window, "window is null");
        Preconditions.checkNotNull(getContext(), "context is null");
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DisplayUtils.dip2px(getContext(), 330);
        if (getArguments() != null) {
            offsetY = getArguments().getInt(OFFSET_Y);
        }
        // Example: screen height 1920 px and offsetY 200 give height 1720 and y 200, so the dialog
        // runs from the offset to the bottom. Without arguments, offsetY keeps its last value,
        // which starts at 0.
        params.height = DisplayUtils.getScreenHeightPixels(getActivity()) - offsetY;
        params.y = offsetY;
        // This branch runs for the default white as well as an explicit -1, because both equal -1.
        if (getContentBackgroundColor() == -1) {
            window.setBackgroundDrawableResource(R.color.bjysc_half_black);
        } else {
            window.setBackgroundDrawable(new ColorDrawable(getContentBackgroundColor()));
        }
        // Top-start gravity makes params.y count down from the top edge.
        window.setGravity(Gravity.START | Gravity.TOP);
        // Runs the subclass hook before setAttributes so that its changes are applied with the
        // rest.
        setWindowParams(params);
        window.setAttributes(params);
    }

    protected void setWindowParams(WindowManager.LayoutParams params) {

    }

    public void setChatMsgCallback(IChatMessageCallback callback) {
        this.callback = callback;
    }


    /**
     * 显示dialog
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        // Sets by reflection the private fields that DialogFragment.show would set, then commits
        // allowing state loss so that showing after state is saved does not throw. Any failure,
        // such as a missing field, is logged and printed, not rethrown, so the dialog just does
        // not appear.
        try {
            //手动设置原本由DialogFragment.show设置的内部状态
            Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this, false);
            Field shownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
            shownByMe.setAccessible(true);
            shownByMe.set(this, true);

            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            AliYunLogHelper.getInstance().addErrorLog("dialogFragment显示出错：" + e.getMessage());
            e.printStackTrace();
        }
    }

    protected void showToast(String msg) {
        new ToastUtil(getContext())
                .setText(msg)
                .create()
                .show();
    }
}
