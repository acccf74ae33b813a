/*
 * Base for windows with a shared title bar (icon, name, close button) above a content area that
 * subclasses fill. The constructor runs in a fixed order. It finds the title and content
 * containers, inflates the title layout into the title container and lets the subclass build its
 * content. It then looks up the title views and wires the close button to onCloseWindow.
 */
package com.baijiayun.liveuibase.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.utils.ThemeDataUtil;

public abstract class BaseTitleWindow extends BaseWindow {

    protected ImageView ivTitleIcon;
    protected ImageView ivTitleClose;
    protected TextView tvTitleName;
    protected RelativeLayout clContentContainer;
    protected ConstraintLayout clTitleContainer;

    public BaseTitleWindow(Context context) {
        super(context);
        initView();
        onCreateTopView(context);
        onCreateContentView(context);
        // Must come after onCreateTopView so the views it inflated can be found; if an override of
        // onCreateTopView uses a layout without the close button, setOnClickListener fails.
        initTitleContainer();
    }

    protected abstract void onCreateContentView(Context context);

    protected abstract void onCloseWindow();

    private void initView() {
        clTitleContainer = view.findViewById(R.id.uibase_window_title_container);
        clContentContainer = view.findViewById(R.id.uibase_window_content_container);
    }

    protected void initTitleContainer() {
        ivTitleIcon = view.findViewById(R.id.base_window_title_icon);
        ivTitleClose = view.findViewById(R.id.base_window_title_close);
        tvTitleName = view.findViewById(R.id.base_window_title_name);

        ivTitleClose.setOnClickListener(v -> {
            onCloseWindow();
        });
    }

    protected void onCreateTopView(Context context) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        mInflater.inflate(R.layout.uibase_window_common_title_layout, clTitleContainer);
    }

    @Override
    protected View onCreateView(Context context) {
        setNeedShowShadow(true);
        View view = View.inflate(context, R.layout.uibase_window_common_layout, null);
        view.setBackground(ThemeDataUtil.getCommonWindowBg(context));
        return view;
    }

    public void setTitle(String title) {
        // Before initTitleContainer runs, for example when called from onCreateContentView, these
        // fields are still null and the call does nothing.
        if (tvTitleName != null) {
            tvTitleName.setText(title);
        }
    }

    public void setIcon(Drawable drawable) {
        if (ivTitleIcon != null) {
            ivTitleIcon.setImageDrawable(drawable);
        }
    }

    public void setRouterListener(RouterListener listener) {
        this.routerListener = listener;
    }
}
