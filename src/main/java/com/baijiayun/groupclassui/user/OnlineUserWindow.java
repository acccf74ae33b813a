/*
 * A floating window that shows the room's users on two tabbed pages, all online users and hands-up
 * users, inside a ViewPager, and opens a dialog when the room reports that every seat is full.
 * onCreateView only inflates the layout and subscribes to the seat-full event. The pages, tabs and
 * OnlineUserPresenter are built in initView each time onRoomStatusChange reports a connection, and
 * destroy tears them down on disconnect. The presenter reports changes through the listener
 * callbacks, which rewrite the tab counts and show or hide a tip on the hands-up tab. The flags
 * startHandsUpList and hasCheck carry tab state across calls made before and after the tabs exist.
 */
package com.baijiayun.groupclassui.user;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.dialog.CommonDialog;
import com.baijiayun.groupclassui.global.EventCode;
import com.baijiayun.groupclassui.window.BaseWindow;
import com.baijiayun.livecore.utils.LPRxUtils;
import com.baijiayun.liveuibase.base.BaseUIConstant;
import com.baijiayun.liveuibase.utils.DisplayUtils;
import com.baijiayun.liveuibase.utils.ThemeDataUtil;
import com.baijiayun.liveuibase.utils.drawable.DrawableBuilder;
import com.baijiayun.liveuibase.utils.drawable.StateListDrawableBuilder;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Objects;

public class OnlineUserWindow extends BaseWindow implements IUserInteractionListener {
    private OnlineUserPresenter onlineUserPresenter;
    private TabLayout.Tab onlineUserTab, handsUpTab;
    private TextView onlineUserTabTv, handsUpTabTv;
    private ViewPager viewPager;
    private AllOnlineUserListFragment onlineUserListFragment;
    private HandsUpUserListFragment handsUpUserListFragment;
    private Disposable disposableOfSeatFull;//验证全部授课老师席位占满
    private View handsupTip;//举手提示
    /**
     * Set in onCreateView and used later for strings, theme colors, the FragmentManager and the
     * dialog, so initView and showFullDialog depend on onCreateView having run.
     */
    private Context context;
    private boolean startHandsUpList;//默认显示举手列表
    private boolean hasCheck;//在没有点击举手列表之前，新来的举手学生需要提示

    public OnlineUserWindow(Context context) {
        super(context);
    }

    @Override
    protected View onCreateView(Context context) {
        View view = View.inflate(context, R.layout.bjy_group_dialog_online_user, null);
        view.setBackground(ThemeDataUtil.getCommonWindowBg(context));
        this.context = context;
        // Dispose any earlier subscription first, so a repeated onCreateView does not stack
        // seat-full handlers and open the dialog twice.
        LPRxUtils.dispose(disposableOfSeatFull);
        // Only Boolean payloads pass, and their value is ignored: any such event opens the dialog,
        // observed on the main thread because it touches views.
        disposableOfSeatFull = iRouter.getPublishSubjectByKey(EventCode.NotifyCurrentSeatFull).ofType(Boolean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> notifyCurrentSeatFull());
        return view;
    }

    /**
     * Runs on every reconnect, so each call creates new fragments and a new presenter and replaces
     * the old references.
     */
    private void initView(View view) {
        setAllowTouch(false);
        handsUpUserListFragment = HandsUpUserListFragment.newInstance();
        onlineUserListFragment = AllOnlineUserListFragment.newInstance();
        viewPager = view.findViewById(R.id.online_user_viewpager);
        TabLayout tabLayout = view.findViewById(R.id.user_tab);
        onlineUserPresenter = new OnlineUserPresenter(this);
        onlineUserPresenter.setRouter(iRouter);
        // FragmentPagerAdapter needs a FragmentManager, which only a FragmentActivity supplies;
        // otherwise the method returns before tabs, listeners or the presenter subscription are
        // set up.
        if (context instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) context;
            viewPager.setAdapter(new FragmentPagerAdapter(activity.getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    // Page 0 is all users and page 1 is hands-up; tabLayout.getTabAt(0) and getTabAt(1) below
                    // rely on this order.
                    return position == 0 ? onlineUserListFragment : handsUpUserListFragment;
                }

                @Override
                public int getCount() {
                    return 2;
                }
            });
        } else {
            return;
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Viewing page 1 marks new hands-up requests as seen, and the mark stays after
                // swiping back to page 0 until notifyHandsUpUserDataSetChange clears it. With 3
                // hands up and page 0 showing, the tip is visible; selecting page 1 sets hasCheck
                // and hides it.
                if (position == 1) {
                    hasCheck = true;
                }
                if (onlineUserPresenter.getHandsUpUserCount() > 0 && !hasCheck) {
                    handsupTip.setVisibility(View.VISIBLE);
                } else {
                    handsupTip.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // setupWithViewPager builds one tab per adapter page, so getTabAt(0) and getTabAt(1)
        // return non-null tabs only after this call.
        tabLayout.setupWithViewPager(viewPager);
        onlineUserTab = tabLayout.getTabAt(0);
        handsUpTab = tabLayout.getTabAt(1);
        // Both backgrounds round only the first two corners by 2dp. The normal one draws a 0.5dp
        // outline, and the selected one is filled with the theme's product color.
        Drawable normalBg = new DrawableBuilder().rectangle()
                .cornerRadii(com.baijiayun.livecore.utils.DisplayUtils.dip2px(context, 2.0f), com.baijiayun.livecore.utils.DisplayUtils.dip2px(context, 2.0f), 0, 0)
                .strokeWidth(DisplayUtils.dip2px(this.context, 0.5f))
                .strokeColor(ContextCompat.getColor(this.context, R.color.bjysc_bg_stroke))
                .build();
        Drawable selectedBg = new DrawableBuilder().rectangle()
                .cornerRadii(com.baijiayun.livecore.utils.DisplayUtils.dip2px(context, 2.0f), com.baijiayun.livecore.utils.DisplayUtils.dip2px(context, 2.0f), 0, 0)
                .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color))
                .build();
        // Tab text changes color with the selected state, matching the background swap below.
        ColorStateList colorStateList = DisplayUtils.getColorStateList(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_dialog_positive_text_color), ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_main_text_color),
                BaseUIConstant.ResStateType.selected);
        // The hands-up tab uses the left-hand layout and owns handsupTip, which onPageSelected and
        // notifyHandsUpUserDataSetChange toggle.
        if (handsUpTab != null) {
            handsUpTab.setCustomView(R.layout.user_dialog_tab_left_item);
            handsUpTabTv = Objects.requireNonNull(handsUpTab.getCustomView()).findViewById(R.id.left_tab_tv);
            handsupTip = Objects.requireNonNull(handsUpTab.getCustomView()).findViewById(R.id.view_tip);
            handsUpTabTv.setText(context.getString(R.string.hands_up_user, onlineUserPresenter.getHandsUpUserCount()));
            handsUpTabTv.setTextColor(colorStateList);
            handsUpTabTv.setBackground(new StateListDrawableBuilder().normal(normalBg).selected(selectedBg).build());
        }

        if (onlineUserTab != null) {
            onlineUserTab.setCustomView(R.layout.user_dialog_tab_right_item);
            onlineUserTabTv = Objects.requireNonNull(onlineUserTab.getCustomView()).findViewById(R.id.right_tab_tv);
            onlineUserTabTv.setText(context.getString(R.string.all_online_user, onlineUserPresenter.getAllUserCount()));
            onlineUserTabTv.setTextColor(colorStateList);
            onlineUserTabTv.setBackground(new StateListDrawableBuilder().normal(normalBg).selected(selectedBg).build());
        }
        view.findViewById(R.id.online_user_close_iv).setOnClickListener((v) -> onlineUserPresenter.closeWindow());
        // Subscribe only after the tab TextViews exist, because the presenter's callbacks write to
        // them.
        onlineUserPresenter.subscribe();
        // Applies a startHandsUpList request that arrived while the tabs did not exist yet.
        if (startHandsUpList) {
            handsUpTab.select();
        }
    }


    /**
     * Removes this window's two pages from the activity's FragmentManager.
     * It uses commitAllowingStateLoss so it does not throw after state is saved.
     */
    private void removeAllFragment() {
        // context is null until onCreateView has run, and then there is nothing to remove.
        if (context == null) {
            return;
        }
        List<Fragment> fragmentList = ((AppCompatActivity) context).getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragmentList) {
            // Only this window's two pages are removed; other fragments in the activity stay.
            if (fragment != null && (fragment == onlineUserListFragment || fragment == handsUpUserListFragment)) {
                ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
        }
    }

    @Override
    public boolean onRoomStatusChange(boolean isConnected) {
        // Acts only when the base class accepts the change; the result is true either way.
        if (super.onRoomStatusChange(isConnected)) {
            if (!isConnected) {
                destroy();
            } else {
                initView(view);
            }
        }
        return true;
    }

    /**
     * Stops the presenter, detaches the page listener, drops the seat-full subscription, then
     * removes the page fragments.
     */
    public void destroy() {
        if (onlineUserPresenter != null) {
            onlineUserPresenter.destroy();
        }
        if (viewPager != null) {
            viewPager.clearOnPageChangeListeners();
        }
        LPRxUtils.dispose(disposableOfSeatFull);
        removeAllFragment();
    }

    @Override
    public void onDestroy() {
        // Stops only the presenter; the seat-full subscription and the fragments are released by
        // destroy().
        super.onDestroy();
        if (onlineUserPresenter != null) {
            onlineUserPresenter.destroy();
        }
    }

    @Override
    public void notifyOnlineUserDataSetChange() {

    }

    @Override
    public void notifyUserDataChange() {

    }

    @Override
    public void notifyForbidHandUp(boolean isForbid) {
    }

    @Override
    public void notifyForbidStatus() {
    }

    @Override
    public void notifySpeakApplyResult() {

    }

    @Override
    public void notifyHandsUpUserDataSetChange() {
        // Reset on every change, so a new request is flagged unless the hands-up tab is showing
        // right now. With 2 hands up and the all-users tab selected, the tip becomes visible.
        hasCheck = false;
        if (handsUpTab.isSelected()) {
            hasCheck = true;
        }
        if (onlineUserPresenter.getHandsUpUserCount() > 0 && !hasCheck) {
            handsupTip.setVisibility(View.VISIBLE);
        } else {
            handsupTip.setVisibility(View.GONE);
        }
        // The label is rebuilt from the presenter's current count, so removals lower it as well.
        handsUpTabTv.setText(context.getString(R.string.hands_up_user, onlineUserPresenter.getHandsUpUserCount()));
    }

    @Override
    public void notifyActiveUserDataChange() {

    }

    @Override
    public void notifyOnlineUserCountChange() {
        // Same formatting as in initView, with the live total from the presenter.
        onlineUserTabTv.setText(context.getString(R.string.all_online_user, onlineUserPresenter.getAllUserCount()));
    }

    @Override
    public void notifyStudyRoomSwitch() {

    }

    @Override
    public void notifyCurrentSeatFull() {
        showFullDialog();
    }

    private void showFullDialog() {
        // The dialog is shown only while the Activity is alive, since showing a dialog on a
        // finishing or destroyed Activity fails.
        if (this.context instanceof Activity && !((Activity) this.context).isDestroyed()
                && !((Activity) this.context).isFinishing()
        ) {
            new CommonDialog(this.context, CommonDialog.ChoiceMode.Double_Blue)
                    .setIconDrawableId(-1)
                    .setMainDisplayText(this.getString(R.string.bjysc_current_seat_full_part2))
                    .setNegative(this.getString(R.string.bjysc_btn_cancel), (dialog, which) -> dialog.dismiss())
                    .setPositive(this.getString(R.string.bjysc_btn_set_down), (dialog, which) -> {
                        if (onlineUserTab != null) {
                            onlineUserTab.select();
                        }
                        if (onlineUserListFragment != null) {
                            onlineUserListFragment.showActiveUser();
                        }
                        dialog.dismiss();
                    })
                    .show();
        }
    }

    @Override
    public void showBlockedUserFreeAllUI() {

    }

    /**
     * Select at once if the tabs exist; otherwise record the request so initView selects the tab
     * once it is built.
     */
    public void startHandsUpList() {
        if (handsUpTab != null) {
            handsUpTab.select();
        } else {
            startHandsUpList = true;
        }
    }
}
