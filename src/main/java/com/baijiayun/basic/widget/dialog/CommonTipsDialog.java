/*
 * A dialog that shows a title and body text from a fixed layout, with a close icon that dismisses
 * it. The setters update the views directly and return the dialog for chaining, and the
 * string-resource overloads resolve the text and delegate to the text versions. On show, the
 * window is widened to 80% of the display width and its height is capped at 80% of the display
 * height, wrapping content when the measured height is smaller.
 */
package com.baijiayun.basic.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.baijiayun.basic.R;
import com.nj.baijiayun.logger.log.Logger;

public class CommonTipsDialog extends Dialog {

    private TextView mTitleTxt;
    private TextView mContentTxt;
    private String mTitle;
    private CharSequence mContent;
    private ImageView mcloseIv;

    public CommonTipsDialog(@NonNull Context context) {
        this(context,R.style.CommonDialog);
    }

    public TextView getContentTxt(){
        return mContentTxt;
    }
    public CommonTipsDialog setContentTxt(@StringRes int resid){
        return setContentTxt(getContext().getString(resid));
    }

    public CommonTipsDialog setTitleTxt(@StringRes int resid){
        return setTitleTxt(getContext().getString(resid));
    }

    /**
     * The layout and view lookups happen here, so the setters can be called before show().
     */
    public CommonTipsDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.common_tips_dialog);
        mcloseIv = findViewById(R.id.iv_close);
        mTitleTxt = findViewById(R.id.tips_title);
        mContentTxt = findViewById(R.id.content_tips_tv);

        mcloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * Truncates toward zero, e.g. 1921 * 0.8 = 1536.8 gives 1536.
     */
    private int getMaxHeight(int screenHeight){
        return (int) (screenHeight * 0.8);
    }

    public CommonTipsDialog setContentTxt(CharSequence content){
        mContent = content;
        // Forces the content view visible, so text set here shows whatever visibility the layout
        // gave it.
        mContentTxt.setVisibility(View.VISIBLE);
        mContentTxt.setText(mContent);
        return this;
    }

    public CommonTipsDialog setTitleTxt(String  titleTxt){
        mTitle = titleTxt;
        mTitleTxt.setText(mTitle);
        return this;
    }

    @Override
    public void show() {
        // The window size is changed only after super.show(), and setAttributes at the end applies
        // it to the showing window.
        super.show();
        Window window = getWindow();
       // 设置宽度
        WindowManager.LayoutParams lp = window.getAttributes();
        Display display = window.getWindowManager().getDefaultDisplay();
        lp.width = (int)(display.getWidth() * 0.8); //设置宽度
        View decorView = getWindow().getDecorView();
       // 测量高度
        decorView.measure(0,0);
        int measuredHeight = decorView.getMeasuredHeight();
        int maxheight = getMaxHeight(display.getHeight());
        Logger.log("measuredHeight:" + measuredHeight);
        Logger.log("maxheight:" + maxheight);
        // With a 2000 px display the cap is 1600: a measured 1200 wraps content, while 1800 is
        // fixed at 1600.
        if(measuredHeight < getMaxHeight(display.getHeight())){
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }else{
            lp.height = getMaxHeight(display.getHeight());
        }

        Logger.log("paramsheight:" + lp.height);
       window.setAttributes(lp);
    }
}
