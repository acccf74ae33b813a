/*
 * Shows the weekday and the full date in a full-screen page, in one layout for landscape and
 * another for portrait. onCreate sets a transparent status bar, builds the views, wires the
 * buttons, hides the seconds views and then requests landscape. The click handlers share three
 * flags: secondVisibility switches the seconds views, hideTitleLayout the top buttons, and
 * isLandscape decides which layout is shown and what the rotate and back buttons do. The texts are
 * set from DateUtils when the page starts and when the seconds button is tapped; this class does
 * not refresh them on a timer.
 */
package com.baijiayun.weilin.module_user.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baijiayun.weilin.module_user.R;
import com.baijiayun.weilin.module_user.utils.DateUtils;
import com.baijiayun.weilin.module_user.widget.SecondView;
import com.nj.baijiayun.logger.log.Logger;

@Route(path = "/time/management")
public class TimeManagementActivity extends AppCompatActivity {
    //周
    private TextView zhouTv;
    //日期
    private TextView dateTv;
    //根布局，点击隐藏header、footer
    private ConstraintLayout rootView;

    //返回键
    private ImageView backBtn;
    //横竖屏切换
    private TextView rotateBtn;
    //秒显示
    private SecondView secondTxt;
    private LinearLayout secondHTxt;
    private TextView hourTv;
    private TextView minuteTV;
    private TextView secondTv;
    private TextView secondBtn;

    /**
     * Starts false, so the seconds views begin hidden; the seconds button flips it.
     */
    private boolean secondVisibility = false;
    //是否显示头部按钮
    private boolean hideTitleLayout = false;
    //当前状态是否横屏
    private boolean isLandscape;
    private LinearLayout linearLayoutH;
    private LinearLayout linearLayoutV;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must come before any content is set, so it runs before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // setStatusBarColor needs API 21, which is why onCreate is marked RequiresApi for
        // Lollipop.
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_management);

        // initView must run before setListener and setSecondVisibility, which use the views it
        // finds.
        initView();
        setListener();
        setSecondVisibility();

        // The orientation is requested last; isLandscape starts from the current configuration and
        // onConfigurationChanged reports later changes.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (isLandscape) {
            showLandscapeView();
        } else {
            showVerticalView();
        }
    }

    private void initView() {
        zhouTv = findViewById(R.id.zhou);
        dateTv = findViewById(R.id.date);
        rootView = findViewById(R.id.root_view);

        backBtn = findViewById(R.id.back_image);
        rotateBtn = findViewById(R.id.rotate_txt);
        secondTxt = findViewById(R.id.tv_second);
        secondHTxt = findViewById(R.id.tv_second_h);
        hourTv = findViewById(R.id.hour_tv);
        minuteTV = findViewById(R.id.minute_tv);
        secondTv = findViewById(R.id.second_tv);
        secondBtn = findViewById(R.id.second_txt);

        linearLayoutH = findViewById(R.id.layout_horizontal);
        linearLayoutV = findViewById(R.id.layout);


        zhouTv.setText(DateUtils.getWeek());
        dateTv.setText(DateUtils.getFullDate());

        hourTv.setVisibility(View.VISIBLE);
        // hourTv and minuteTV start with the weekday and the full date, the same texts the seconds
        // button sets when it turns seconds off.
        hourTv.setText(DateUtils.getWeek());
        minuteTV.setText(DateUtils.getFullDate());

        // hideTitleLayout is passed straight in as the visibility, so its starting value false
        // leaves the three top buttons invisible until the root view is tapped.
        showTitleBar(hideTitleLayout);
    }

    private void setListener() {
        secondBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning seconds off hides both seconds views and puts the weekday and date back
                // in hourTv and minuteTV; turning them on makes hourTv invisible but still taking
                // space, moves the weekday to minuteTV and puts the full date in secondTv.
                if (secondVisibility) {
                    secondVisibility = false;
                    secondBtn.setTextColor(getResources().getColor(R.color.white));

                    secondTxt.setVisibility(View.GONE);
                    secondHTxt.setVisibility(View.GONE);

                    hourTv.setVisibility(View.VISIBLE);
                    hourTv.setText(DateUtils.getWeek());
                    minuteTV.setText(DateUtils.getFullDate());
                } else {
                    secondVisibility = true;
                    secondBtn.setTextColor(getResources().getColor(R.color.user_bg_blue));

                    secondTxt.setVisibility(View.VISIBLE);
                    secondHTxt.setVisibility(View.VISIBLE);

                    hourTv.setVisibility(View.INVISIBLE);
                    minuteTV.setText(DateUtils.getWeek());
                    secondTv.setText(DateUtils.getFullDate());
                }
            }
        });

        rotateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button asks for the opposite orientation; isLandscape itself changes only in
                // onConfigurationChanged.
                if (isLandscape) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }
        });
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In landscape, back first rotates to portrait; only a press in portrait finishes
                // the page, so leaving from landscape takes two presses.
                if (isLandscape) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    finish();
                }
            }
        });

        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap toggles the top buttons; the flag is flipped after it is passed, so it
                // keeps matching the current button visibility.
                showTitleBar(!hideTitleLayout);
                hideTitleLayout = !hideTitleLayout;
            }
        });
    }

    /**
     * Applies the current flag to both seconds views; called once from onCreate, while the flag is
     * still false.
     */
    private void setSecondVisibility() {
        if (secondVisibility) {
            secondTxt.setVisibility(View.VISIBLE);
            secondHTxt.setVisibility(View.VISIBLE);
        } else {
            secondTxt.setVisibility(View.GONE);
            secondHTxt.setVisibility(View.GONE);
        }
    }

    /**
     * Landscape hides the separate weekday and date texts and shows the horizontal layout in place
     * of the vertical one.
     */
    private void showLandscapeView() {
        zhouTv.setVisibility(View.GONE);
        dateTv.setVisibility(View.GONE);

        linearLayoutH.setVisibility(View.VISIBLE);
        linearLayoutV.setVisibility(View.GONE);
    }


    /**
     * The portrait counterpart of showLandscapeView: the weekday and date texts and the vertical
     * layout are shown, and the horizontal layout is hidden.
     */
    private void showVerticalView() {
        zhouTv.setVisibility(View.VISIBLE);
        dateTv.setVisibility(View.VISIBLE);

        linearLayoutH.setVisibility(View.GONE);
        linearLayoutV.setVisibility(View.VISIBLE);
    }


    /**
     * INVISIBLE keeps the buttons' space, so hiding them does not shift the rest of the layout.
     */
    private void showTitleBar(boolean visibility) {
        backBtn.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
        rotateBtn.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
        secondBtn.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // isLandscape is set from the configuration in onCreate and updated here when orientation
        // changes arrive without recreation.
        super.onConfigurationChanged(newConfig);

        // Any orientation other than landscape, including an undefined one, is handled as
        // portrait.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            isLandscape = true;
            showLandscapeView();
        } else {
            //竖屏
            isLandscape = false;
            showVerticalView();
        }
        Logger.log("isLandscape = " + isLandscape);
    }

}
