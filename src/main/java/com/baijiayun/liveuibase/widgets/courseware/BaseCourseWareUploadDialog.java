/*
 * Shows a centered dialog that lets the user pick one of two courseware upload types, static or
 * animated, and reports the pick to the listener given at construction. The layout is inflated,
 * sized and given a themed background in onCreate, and only after that does initView attach the
 * click handlers, since it looks views up in the inflated layout. Each choice calls the matching
 * listener method, when a listener exists, and then dismisses. The close button and a touch
 * outside the dialog dismiss it without any callback.
 */
package com.baijiayun.liveuibase.widgets.courseware;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.utils.ThemeDataUtil;
import com.baijiayun.liveuibase.utils.drawable.DrawableBuilder;

/**
 * 选择课件类型对话框
 */

public class BaseCourseWareUploadDialog extends Dialog {

    private Context mContext;
    private View mView;

    /**
     * May be null; both choice handlers check it before calling, so a null listener just makes the
     * choices close the dialog.
     */
    private IOnChooseUploadTypeListener onChooseUploadTypeListener;

    public interface IOnChooseUploadTypeListener {
        void onChooseStatic();

        void onChooseAnim();
    }

    public BaseCourseWareUploadDialog(@NonNull Context context, IOnChooseUploadTypeListener onChooseUploadTypeListener) {
        super(context);
        mContext = context;
        this.onChooseUploadTypeListener = onChooseUploadTypeListener;
    }

    /**
     * Depends on mView being set, so it only works when called from onCreate after inflation.
     */
    private void initView() {
        mView.findViewById(R.id.base_courseware_upload_close_window).setOnClickListener(v -> dismiss());
        mView.findViewById(R.id.base_courseware_upload_static_container).setOnClickListener(v -> {
            if (onChooseUploadTypeListener != null) {
                onChooseUploadTypeListener.onChooseStatic();
            }
            // The callback runs before dismiss, so the listener is invoked while the dialog is
            // still showing.
            dismiss();
        });
        mView.findViewById(R.id.base_courseware_upload_anim_container).setOnClickListener(v -> {
            if (onChooseUploadTypeListener != null) {
                onChooseUploadTypeListener.onChooseAnim();
            }
            dismiss();
        });
    }

    @SuppressLint("InflateParams")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.PushInOutFromCenter);
        }
        // Inflated with a null parent, so the root's own layout params are not applied; the window
        // width and height set below decide the dialog size.
        mView = LayoutInflater.from(mContext).inflate(R.layout.uibase_courseware_upload_dialog_layout, null);
        setContentView(mView);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The dimension is a float in pixels, and the cast truncates it to whole pixels.
        params.width = (int) getContext().getResources().getDimension(R.dimen.base_course_file_upload_window_width);
        params.height = (int) getContext().getResources().getDimension(R.dimen.base_course_file_upload_window_height);
        getWindow().setAttributes(params);
        // The window background is a rounded fill in the theme's window color, which gives the
        // dialog its rounded corners.
        getWindow().setBackgroundDrawable(new DrawableBuilder()
                .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(getContext(), R.attr.base_theme_window_bg_color))
                .cornerRadius(getContext().getResources().getDimensionPixelSize(R.dimen.base_common_bg_radius))
                .build());
        setCanceledOnTouchOutside(true);
        initView();
    }
}
