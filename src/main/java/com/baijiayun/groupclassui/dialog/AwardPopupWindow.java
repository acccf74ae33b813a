/*
 * Shows a popup listing every award type that the live room's configs enable, with its icon and
 * the count the current user has received, and reports a tapped row to a listener before closing.
 * Each show() builds the rows into contentView, subscribes to room streams and then positions the
 * window. The dismiss listener set in the constructor records the time, removes the rows and
 * clears the subscriptions, so every show starts from an empty container. awardUserInfo is the
 * shared state: updateAwardCount replaces it, and getCountFromModel reads it to fill the TextViews
 * kept by award key in tvAwardCounts.
 */
package com.baijiayun.groupclassui.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.global.IRouter;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPAwardUserInfo;
import com.baijiayun.livecore.models.LPInteractionAwardModel;
import com.baijiayun.livecore.models.launch.LPAwardConfig;
import com.baijiayun.liveuibase.utils.ThemeDataUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class AwardPopupWindow extends BasePopupWindow {

    /**
     * User whose counts are shown and who is passed to the listener; award events for other
     * targets are filtered out by comparing against it.
     */
    private String userNumber;
    private IOnItemClickListener onItemClickListener;
    private RelativeLayout contentView;
    private LPAwardUserInfo awardUserInfo;
    /**
     * Maps award key to its count TextView; it is recreated on every build so the award
     * subscription refreshes only the rows currently on screen.
     */
    private HashMap<String, TextView> tvAwardCounts;
    /**
     * Holds the layout-switch and award subscriptions; clear() on dismiss keeps it usable for the
     * next show, while dispose() in onDestroy ends it for good.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * -1 means no dismiss has happened yet, so the first show's time difference is far above 200
     * ms and passes the check.
     */
    private long lastDismissTime = -1;
    /**
     * Written in subscribe() and read by show() right after it, so subscribe must run before the
     * window is positioned.
     */
    private boolean isGalleryLayout;

    /**
     * Uses an empty user number; setUserNumber can supply the real one before show.
     */
    public AwardPopupWindow(Context context, IRouter router, IOnItemClickListener onItemClickListener) {
        this(context, router, "", onItemClickListener);
    }

    /**
     * Adds one row per config whose isEnable is 1 and stacks each row BELOW the previously added
     * row, the first one having no rule so it sits at the top. lastRly advances only when a row is
     * added, so skipped configs do not break the chain.
     */
    private void generateContentView(RelativeLayout mainContainer) {
        mainContainer.setBackground(ThemeDataUtil.getCommonWindowBg(context));
        tvAwardCounts = new HashMap<>();
        int marginItem = context.getResources().getDimensionPixelOffset(R.dimen.bjysc_award_popup_window_item_margin);
        int sizeIcon = context.getResources().getDimensionPixelSize(R.dimen.bjysc_award_popup_window_icon_size);
        int widthTvAwardCount = context.getResources().getDimensionPixelOffset(R.dimen.bjysc_award_popup_window_award_count_tv_width);
        int awardTextColor = ContextCompat.getColor(context, R.color.bjysc_award_text_color);

        LPAwardConfig[] awardConfigs = iRouter.getLiveRoom().getAwardConfigs();
        RelativeLayout lastRly = null;
        for (LPAwardConfig config : awardConfigs) {
            if (config.isEnable == 1) {
                RelativeLayout itemRly = new RelativeLayout(context);
                ImageView ivAward = new ImageView(context);
                ivAward.setImageDrawable(LPConstants.getAwardTypeDrawable(config.key, LPConstants.AwardTypeDrawable.Logo));
                // A generated id is needed so the count text can be placed END_OF the icon.
                ivAward.setId(View.generateViewId());
                itemRly.addView(ivAward, new RelativeLayout.LayoutParams(sizeIcon, sizeIcon));

                TextView tvAwardCount = new TextView(context);
                RelativeLayout.LayoutParams lpTv = new RelativeLayout.LayoutParams(widthTvAwardCount, sizeIcon);
                lpTv.addRule(RelativeLayout.CENTER_VERTICAL);
                lpTv.addRule(RelativeLayout.END_OF, ivAward.getId());
                tvAwardCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.bjysc_award_popup_window_text_size));
                tvAwardCount.setTextColor(awardTextColor);
                // Uses whatever awardUserInfo holds at build time, which gives "0" when nothing is
                // stored yet.
                tvAwardCount.setText(getCountFromModel(config.key));
                tvAwardCount.setLayoutParams(lpTv);
                tvAwardCount.setGravity(Gravity.CENTER_VERTICAL);
                itemRly.addView(tvAwardCount, lpTv);
                tvAwardCounts.put(config.key, tvAwardCount);

                RelativeLayout.LayoutParams lpItem = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // Gives the row an id so the next row can be laid out below it.
                itemRly.setId(View.generateViewId());
                if (lastRly != null) {
                    lpItem.addRule(RelativeLayout.BELOW, lastRly.getId());
                }
                lpItem.setMargins(marginItem, marginItem, marginItem, marginItem);
                itemRly.setOnClickListener((v) -> {
                    onItemClick(config.key);
                });
                mainContainer.addView(itemRly, lpItem);
                lastRly = itemRly;
            }
        }
    }

    /**
     * Returns the count for one award key as text, or "0" when there is no info, no map or no
     * entry. For example, with typeCount {like=3}, "like" gives "3" and any other key gives "0".
     */
    private String getCountFromModel(String awardTypeKey) {
        if (awardUserInfo == null || awardUserInfo.typeCount == null) {
            return "0";
        }
        Integer count = awardUserInfo.typeCount.get(awardTypeKey);
        return String.valueOf(count == null ? 0 : count);
    }

    /**
     * Without a listener the tap does nothing and the popup stays open.
     */
    private void onItemClick(String key) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(userNumber, key);
            dismiss();
        }
    }

    /**
     * Reads the layout mode and the room's current award value first, then subscribes so that a
     * layout switch dismisses the popup. Award events pass only when they come from cache or
     * target userNumber or "-1". Both handlers observe on the main thread because they touch
     * views.
     */
    private void subscribe() {
        isGalleryLayout = iRouter.getLiveRoom().getRoomLayoutSwitchSubscribe() == LPConstants.RoomLayoutMode.GALLERY;
        updateAwardCount(iRouter.getLiveRoom().getAwardValue());
        // 切换布局时，关闭
        compositeDisposable.add(iRouter.getLiveRoom().getObservableOfRoomLayoutSwitch()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(rly -> dismiss()));
        // 打赏值变化时，更新数量
        compositeDisposable.add(iRouter.getLiveRoom()
                .getObservableOfAward()
                .ofType(LPInteractionAwardModel.class)
                .filter(awardModel -> awardModel.isFromCache || awardModel.value.to.equals(userNumber)
                        || awardModel.value.to.equals("-1"))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(awardModel -> {
                    // The stored info must be updated first so getCountFromModel reads the new
                    // values.
                    updateAwardCount(awardModel);
                    if (awardModel.isFromCache) {
                        for (Map.Entry<String, TextView> entry : tvAwardCounts.entrySet()) {
                            entry.getValue().setText(getCountFromModel(entry.getKey()));
                        }
                        return;
                    }
                    // An award type with no row, such as a disabled config, returns null here and
                    // nothing is updated.
                    TextView tvAwardCount = tvAwardCounts.get(awardModel.value.awardType);
                    if (tvAwardCount != null) {
                        tvAwardCount.setText(getCountFromModel(awardModel.value.awardType));
                    }
                }));
    }

    private void unSubscribe() {
        // clear() rather than dispose() so the next show can add subscriptions again.
        compositeDisposable.clear();
    }

    /**
     * A null model leaves awardUserInfo unchanged; otherwise the entry for userNumber replaces it,
     * and a missing entry becomes null, which makes every count read "0".
     */
    private void updateAwardCount(LPInteractionAwardModel awardModel) {
        if (awardModel == null) {
            return;
        }
        awardUserInfo = awardModel.value.recordAwardAll.recordAward.get(userNumber);
    }

    @Override
    protected void initViewDataHashMap() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After dispose the container drops any later subscription immediately.
        compositeDisposable.dispose();
    }

    public void setUserNumber(String userNumber) {
        this.userNumber = userNumber;
    }

    @Override
    public void show(View anchor) {
        // ignore a show that follows a dismiss too closely
        if (new Date().getTime() - lastDismissTime <= 200) {
            // For example, a dismiss at 1000 ms and a show at 1150 ms give 150 <= 200, so nothing
            // is built or subscribed.
            return;
        }

        // Order matters: rows first, then subscribe, which sets isGalleryLayout, then the
        // direction chosen from it.
        generateContentView(contentView);
        subscribe();
        showWithViewOfDirection(anchor, isGalleryLayout ? 2 : -2);
    }

    public interface IOnItemClickListener {
        void onItemClick(String userNumber, String key);
    }

    /**
     * Creates one empty container and hands it to createView once; rows are added to it on each
     * show and removed on each dismiss.
     */
    public AwardPopupWindow(Context context, IRouter iRouter, String userNumber, IOnItemClickListener onItemClickListener) {
        super(context, iRouter);
        this.userNumber = userNumber;
        this.onItemClickListener = onItemClickListener;
        contentView = new RelativeLayout(context);
        initCustomOffset(-8, -4);
        createView(contentView, false);
        setDirectionMode(1);
        setOnDismissListener(() -> {
            lastDismissTime = new Date().getTime();
            // Removing the rows keeps the next generateContentView from adding them a second time.
            contentView.removeAllViews();
            unSubscribe();
        });
    }
}
