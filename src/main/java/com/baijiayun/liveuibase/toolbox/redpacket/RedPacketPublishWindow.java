/*
 * Shows a titled window where the user enters a red packet count and a total score, picks a
 * duration of 5, 10, 15 or 30, and publishes the packet to the live room. The room's partner
 * config sets the upper limit for both inputs, and the hint texts scale with the room's current
 * user count. One text watcher re-checks both fields on every edit to enable the start button.
 * Clicking it re-checks, sends the publish request, and on status 0 announces the packet and asks
 * the router listener to dismiss the window.
 */
package com.baijiayun.liveuibase.toolbox.redpacket;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.baijiayun.livecore.context.LPException;
import com.baijiayun.livecore.models.LPRedPacketModel;
import com.baijiayun.livecore.models.LPShortResult;
import com.baijiayun.livecore.utils.LPJsonUtils;
import com.baijiayun.livecore.utils.LPRxUtils;
import com.baijiayun.livecore.utils.ToastCompat;
import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.base.BaseTitleWindow;
import com.baijiayun.liveuibase.toolbox.redpacket.model.PublishRedPacketModel;
import com.baijiayun.liveuibase.utils.DisplayUtils;
import com.baijiayun.liveuibase.utils.ThemeDataUtil;
import com.baijiayun.liveuibase.utils.drawable.DrawableBuilder;
import com.baijiayun.liveuibase.utils.drawable.StateListDrawableBuilder;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * describe：发起红包的UI类
 */
public class RedPacketPublishWindow extends BaseTitleWindow {
    private EditText etNum, etScore;
    private TextView tvNumSuggest, tvScoreSuggest;
    private TextView tvStart, tvTime1, tvTime2, tvTime3, tvTime4;
    /**
     * Duration picked by the time buttons; the default click in onCreateContentView sets it to 5,
     * and the same value goes to both the publish request and the announced packet.
     */
    private int nowSelectTime;
    /**
     * Cap for both count and score; it stays 0 when there is no live room at setup, so checkInput
     * then rejects every positive count.
     */
    private int maxRedPacketLimit;
    /**
     * Pending publish request, kept so a repeated publish can drop the earlier one.
     */
    private Disposable disposableOfPublish;

    public RedPacketPublishWindow(Context context) {
        super(context);
        setTitle(getString(R.string.base_red_packet_title));
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    protected void onCreateContentView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.uibase_window_red_packet_publish_layout, clContentContainer);
        tvNumSuggest = clContentContainer.findViewById(R.id.base_red_packet_num_suggest);
        etNum = clContentContainer.findViewById(R.id.base_red_packet_num_input);

        tvTime1 = clContentContainer.findViewById(R.id.base_red_packet_num_time_1);
        // Each click handler clears all four time views, so all four must be found before any
        // click fires.
        initTimeSelView(tvTime1, 5);
        tvTime2 = clContentContainer.findViewById(R.id.base_red_packet_num_time_2);
        initTimeSelView(tvTime2, 10);
        tvTime3 = clContentContainer.findViewById(R.id.base_red_packet_num_time_3);
        initTimeSelView(tvTime3, 15);
        tvTime4 = clContentContainer.findViewById(R.id.base_red_packet_num_time_4);
        initTimeSelView(tvTime4, 30);
        // Selects 5 as the default duration once every time view exists.
        tvTime1.performClick();

        tvScoreSuggest = clContentContainer.findViewById(R.id.base_red_packet_score_suggest);
        etScore = clContentContainer.findViewById(R.id.base_red_packet_score_input);
        tvStart = clContentContainer.findViewById(R.id.base_red_packet_bt_start);
        tvStart.setBackground(ThemeDataUtil.getEnableProductBgWithCorner(context));
        tvStart.setTextColor(ThemeDataUtil.getColorEnableWhite2NegativeText(context));
        tvStart.setEnabled(false);
        // Runs before the watcher is attached, so clearing fires no validation.
        clearInput();

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (tvStart != null)
                    tvStart.setEnabled(checkInput());
            }
        };
        // The same watcher serves both fields, so editing either one re-evaluates the pair.
        etScore.addTextChangedListener(textWatcher);
        etNum.addTextChangedListener(textWatcher);

        tvStart.setOnClickListener(view -> {
            sendPublish();
        });

        // Needs the inputs and suggestion views already found, because it sets their hints and
        // texts.
        initRoomData();

    }

    private boolean checkInput() {
        try {
            if (routerListener.getLiveRoom() == null) {
                return false;
            }
            boolean flag = true;
            int num, score;
            // parseInt throws on empty, non-numeric or out-of-range text; the catch below turns
            // that into false.
            num = Integer.parseInt(etNum.getText().toString());
            score = Integer.parseInt(etScore.getText().toString());
            // Score must be at least the count. With a limit of 100, count 10 and score 50 pass,
            // count 10 and score 5 fail, and score 150 fails the next check.
            if (num <= 0 || score < num) {
                flag = false;
            }
            if (num > maxRedPacketLimit || score > maxRedPacketLimit) {
                flag = false;
            }
            return flag;
        } catch (Exception e) {
            return false;
        }
    }

    private void clearInput() {
        etScore.setText("");
        etNum.setText("");
    }

    private void initRoomData() {
        if (routerListener.getLiveRoom() == null) {
            return;
        }
        maxRedPacketLimit = routerListener.getLiveRoom().getPartnerConfig().maxRedPacketCount;
        etNum.setHint(context.getString(R.string.base_red_packet_num_hint, String.valueOf(maxRedPacketLimit)));
        etScore.setHint(context.getString(R.string.base_red_packet_score_hint, String.valueOf(maxRedPacketLimit)));
        initSuggestViews();
    }

    /**
     * Builds the range text from the user count, clamped to max. With 3 users and max 100, the
     * count gives 15~60, and the score gives 30~100 because 120 is clamped.
     */
    private String initSuggestString(int minPre, int maxPer, int max, int strId) {
        String res = "";
        if (routerListener != null && routerListener.getLiveRoom() != null) {
            int userCount = routerListener.getLiveRoom().getCurrentUserCount();
            int min = Math.min(minPre * userCount, max);
            int max2 = Math.min(maxPer * userCount, max);
            // When both ends clamp to the same value, or there are 0 users, a single number is
            // shown instead of a range.
            if (min == max2) {
                res = context.getString(strId, max2);
            } else {
                res = context.getString(strId, min + "~" + max2);
            }
        }
        return res;
    }

    private void initSuggestViews() {
        if (routerListener.getLiveRoom() == null) {
            return;
        }
        tvNumSuggest.setText(initSuggestString(5, 20, maxRedPacketLimit, R.string.base_red_packet_num_suggest));
        tvScoreSuggest.setText(initSuggestString(10, 40, maxRedPacketLimit, R.string.base_red_packet_score_suggest));
    }

    private void initTimeSelView(TextView tv, int time) {
        // Selected state gets a filled product-colour background, and normal state gets a 1dp
        // outline.
        StateListDrawableBuilder listDrawable = new StateListDrawableBuilder()
                .selected(new DrawableBuilder()
                        .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context,R.attr.base_theme_live_product_color))
                        .cornerRadius(context.getResources().getDimensionPixelSize(R.dimen.base_common_bg_radius))
                        .build())
                .normal(new DrawableBuilder()
                        .cornerRadius(context.getResources().getDimensionPixelSize(R.dimen.base_common_bg_radius))
                        .strokeColor(ContextCompat.getColor(context, R.color.base_bg_stroke))
                        .strokeWidth(DisplayUtils.dip2px(context, 1))
                        .build());
        tv.setBackground(listDrawable.build());
        tv.setTextColor(ThemeDataUtil.getColorSelectWhite2MainText(context));
        tv.setOnClickListener(view -> {
            // Clears all four selections and then marks only the tapped view, so exactly one
            // duration looks picked.
            nowSelectTime = time;
            tvTime1.setSelected(false);
            tvTime2.setSelected(false);
            tvTime3.setSelected(false);
            tvTime4.setSelected(false);
            tv.setSelected(true);
        });
    }

    private void sendPublish() {
        if (routerListener.getLiveRoom() == null) {
            return;
        }
        // Also guarantees that both parseInt calls below succeed.
        if (!checkInput()) {
            return;
        }
        int num = Integer.parseInt(etNum.getText().toString());
        int score = Integer.parseInt(etScore.getText().toString());
        DisplayUtils.hideKeyboard(etNum);
        // Drops any earlier pending request so that only the latest reply is handled.
        LPRxUtils.dispose(disposableOfPublish);
        disposableOfPublish = routerListener.getLiveRoom().requestPublishRedPacket(num, score, nowSelectTime).observeOn(AndroidSchedulers.mainThread())
                .subscribe((LPShortResult lpRedModel) -> {
                    // The reply's data is cast to JsonObject and mapped by Gson onto package_id
                    // and status.
                    PublishRedPacketModel represent = LPJsonUtils.parseJsonObject((JsonObject) lpRedModel.data, PublishRedPacketModel.class);
                    // Any non-zero status is ignored without feedback.
                    if (represent.status == 0) {
                        if (routerListener != null) {
                            // nowSelectTime is read when the reply arrives, so a change made while
                            // waiting is what gets announced.
                            LPRedPacketModel model = new LPRedPacketModel(String.valueOf(represent.packageId), nowSelectTime);
                            routerListener.getLiveRoom().requestRedPacket(model);
                            routerListener.onDismissRedPacketPublish();
                        }
                    }
                }, (Throwable throwable) -> {
                    // Only LPException messages reach the user as a toast; other errors pass
                    // silently.
                    if (throwable instanceof LPException) {
                        ToastCompat.showToastCenter(context, throwable.getMessage(), Toast.LENGTH_LONG);
                    }
                });
        // Also tracked by the base window's compositeDisposable.
        compositeDisposable.add(disposableOfPublish);
        // Clears the fields right after sending, before any reply; the watcher then disables the
        // button because empty text fails parsing.
        clearInput();
    }


    @Override
    protected void onCloseWindow() {
        // Closing uses the same dismiss callback as a successful publish.
        if (routerListener != null) {
            routerListener.onDismissRedPacketPublish();
        }
    }

}
