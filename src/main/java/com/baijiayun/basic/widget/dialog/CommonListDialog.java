/*
 * Shows a titled dialog around a vertical RecyclerView, with a close button that dismisses it. The
 * constructor inflates the layout and wires its views, so callers fill the list through
 * getRecyclerView() and style the title through the chained setters. Both show() and showDialog()
 * size the window after it is shown by measuring the content at the chosen width. They then pick
 * WRAP_CONTENT or a height cap. showDialog() calls show() first and then overrides its width and
 * height with its own ratios.
 */
package com.baijiayun.basic.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.R;
import com.baijiayun.basic.utils.DensityUtil;

public class CommonListDialog extends Dialog {

    private RecyclerView recyclerView;
    private TextView titleTv;
    private ImageView closeIv;
    private RelativeLayout titleLayout;
    private Context context;

    public CommonListDialog(@NonNull Context context) {
        this(context, R.style.CommonDialog);
        this.context = context;
    }

    /**
     * All views are looked up here, right after setContentView, so every setter can be used before
     * the dialog is shown.
     */
    public CommonListDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.common_list_dialog);
        titleLayout = findViewById(R.id.title_layout);
        titleTv = findViewById(R.id.tv_title);
        closeIv = findViewById(R.id.iv_close);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    public CommonListDialog setCloseImageResource(int id) {
        closeIv.setImageResource(R.drawable.common_close_gray);
        closeIv.setImageResource(id);
        return this;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public CommonListDialog setTitleLayoutBackground(int id) {
        titleLayout.setBackgroundResource(id);
        return this;
    }

    public CommonListDialog setTitleTxt(@StringRes int id) {
        titleTv.setText(getContext().getString(id));
        return this;
    }


    public CommonListDialog setTitleTxt(String titleStr) {
        titleTv.setText(titleStr);
        return this;
    }

    public CommonListDialog setTitleTxtColor(int color) {
        titleTv.setTextColor(color);
        return this;
    }

    @Override
    public void show() {

        super.show();
        Window dialogWindow = getWindow();
        Display display = dialogWindow.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // On a 1080x1920 display this gives an 864 px width; the content is measured at that width
        // against a 960 px cap.
        lp.width = (int) (display.getWidth() * 0.8); //设置宽度
        WindowManager WM = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        WM.getDefaultDisplay().getMetrics(outMetrics);
        int fullHeight = display.getHeight();
        // Measuring at the final width lets text wrap as it will on screen before the height
        // choice is made.
        if (measureContentHeight(dialogWindow, lp.width, fullHeight) < getMaxHeight(fullHeight)) {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            lp.height = getMaxHeight(fullHeight);
        }
        dialogWindow.setAttributes(lp);
    }

    /**
     * Half the display height; used as the threshold in both sizing paths and as the height in
     * show().
     */
    private int getMaxHeight(int height) {
        float heightScale = 0.5f;
        return (int) (height * heightScale);
    }

    /**
     * Four fifths of the display height, used only by showDialog() when the content reaches the
     * half-height threshold.
     */
    private int getFullHeight(int height) {
        float heightScale = 0.8f;
        return (int) (height * heightScale);
    }

    /**
     * The decor view is measured at exactly the given width and at most maxHeight tall, so the
     * result never goes above maxHeight.
     */
    private int measureContentHeight(Window window, int width, int maxHeight) {
        View decorView = window.getDecorView();
        decorView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST));
        return decorView.getMeasuredHeight();
    }

    /**
     * Runs show() first, which sizes the window once, then redoes the sizing with a narrower width
     * and a taller cap.
     */
    public void showDialog() {
        show();
        Window dialogWindow = getWindow();
        Display display = dialogWindow.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // On a 1080x1920 display this gives 540 px. Content measured at 540 px that reaches 960 px
        // gets a height of 1536 px.
        lp.width = (int) (display.getWidth() * 0.5); //设置宽度
        // The scroll bar thickness is set here, so it only applies when the dialog is opened
        // through this method.
        recyclerView.setScrollBarSize((int)DensityUtil.px2dp(5));
        WindowManager WM = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        WM.getDefaultDisplay().getMetrics(outMetrics);
        int fullHeight = display.getHeight();
        if (measureContentHeight(dialogWindow, lp.width, fullHeight) < getMaxHeight(fullHeight)) {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            lp.height = getFullHeight(fullHeight);
        }
        dialogWindow.setAttributes(lp);

    }
}
