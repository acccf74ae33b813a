/*
 * Shows the online-user panel as three switchable sections: active users (the presenter's up
 * count), unactive users (its down count), and a blocked list. onCreateView creates one
 * OnlineUserPresenter with this fragment as its view and hands that same presenter to all three
 * adapters, so every list reads its data straight from it. The presenter reports back through the
 * IUserContract callbacks, several of which rerun notifyDataChange, and row actions coming from
 * the adapters are forwarded to the presenter. onAttach must run before onCreateView, because
 * setPresenter passes the router on and showStudyRoomItems reads the live room from it.
 */
package com.baijiayun.groupclassui.user;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.dialog.CommonDialog;
import com.baijiayun.groupclassui.global.EventCode;
import com.baijiayun.groupclassui.global.IRouter;
import com.baijiayun.groupclassui.global.RouterListener;
import com.baijiayun.groupclassui.util.LinearLayoutWrapManager;
import com.baijiayun.livecore.models.LPGroupItem;
import com.baijiayun.livecore.models.imodels.IUserModel;

public class AllOnlineUserListFragment extends Fragment implements
        IUserContract, IUserInteractionListener {
    /**
     * Section selectors passed to expandLayout and kept in expandType; only one section is open at
     * any time.
     */
    public static final int EXPAND_ACTIVE = 0;
    public static final int EXPAND_UNACTIVE = 1;
    public static final int EXPAND_KICKOUT = 2;

    private ImageView mIvInteractiveClassUpIcon;
    private ImageView mIvInteractiveClassDownIcon;
    private ImageView mIvInteractiveClassBlacklistIcon;
    private LinearLayout activeUserLayout;
    private ExpandableListView activeListView;
    private TextView activeUserTextView;
    private RelativeLayout mRlClassBlacklist;
    private TextView mTvInteractiveOnlineTitsle;
    private LinearLayout activeUserContainer;
    private ActiveGroupExpandAdapter activeGroupExpandAdapter;
    private LinearLayout unActiveUserLayout;
    private ExpandableListView unActiveListView;
    private TextView unActiveUserTextView;
    private LinearLayout unActiveUserContainer;
    private UnActiveGroupExpandAdapter unActiveGroupExpandAdapter;
    private IRouter iRouter;
    private OnlineUserPresenter onlineUserPresenter;
    private BlockListRecyclerViewAdapter blockListRecyclerViewAdapter;
    private RecyclerView mRlvInteractiveClassBlacklist;
    private RelativeLayout mRlInteractiveClassBlacklist;
    private ImageView mIvFreeBlockAll;
    private View viewActiveDiv;
    private View viewUnActiveDiv;
    private View viewKickoutDiv;

    /**
     * Section that is open now; notifyDataChange reads it so the free-all button is only shown
     * while the blocked section is open.
     */
    private int expandType = EXPAND_ACTIVE;


    /**
     * Opens the chosen section and closes the other two. The chosen section's list, header
     * container and divider are shown, its arrow icon is hidden while the other two icons show,
     * and its title is widened and made bold. The free-all button needs both the kickout section
     * and at least one blocked user; with 0 blocked users it stays hidden even when kickout is
     * open.
     */
    private void expandLayout(int type) {
        expandType = type;
        boolean isExpandActive = type == EXPAND_ACTIVE;
        boolean isExpandUnactive = type == EXPAND_UNACTIVE;
        boolean isExpandKickout = type == EXPAND_KICKOUT;
        activeListView.setVisibility(isExpandActive ? View.VISIBLE : View.GONE);
        unActiveListView.setVisibility(isExpandUnactive ? View.VISIBLE : View.GONE);
        mRlInteractiveClassBlacklist.setVisibility(isExpandKickout ? View.VISIBLE : View.GONE);
        mIvInteractiveClassUpIcon.setVisibility(isExpandActive ? View.GONE : View.VISIBLE);
        mIvInteractiveClassDownIcon.setVisibility(isExpandUnactive ? View.GONE : View.VISIBLE);
        mIvInteractiveClassBlacklistIcon.setVisibility(isExpandKickout ? View.GONE : View.VISIBLE);

        // Only the two user titles change width; the blocked-list title only changes typeface
        // below.
        zoomTextWidth(activeUserTextView, isExpandActive);
        zoomTextWidth(unActiveUserTextView, isExpandUnactive);

        activeUserContainer.setVisibility(isExpandActive ? View.VISIBLE : View.GONE);
        unActiveUserContainer.setVisibility(isExpandUnactive ? View.VISIBLE : View.GONE);
        viewActiveDiv.setVisibility(isExpandActive ? View.VISIBLE : View.GONE);
        viewUnActiveDiv.setVisibility(isExpandUnactive ? View.VISIBLE : View.GONE);
        viewKickoutDiv.setVisibility(isExpandKickout ? View.VISIBLE : View.GONE);
        mIvFreeBlockAll.setVisibility(isExpandKickout && onlineUserPresenter != null && onlineUserPresenter.getBlockedUserListCount() > 0 ? View.VISIBLE : View.GONE);
        activeUserTextView.setTypeface(isExpandActive ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        unActiveUserTextView.setTypeface(isExpandUnactive ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        mTvInteractiveOnlineTitsle.setTypeface(isExpandKickout ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    static public AllOnlineUserListFragment newInstance() {
        return new AllOnlineUserListFragment();
    }


    @Override
    public void showBlockedUserFreeAllUI() {

    }

    @Override
    public void notifyStudyRoomSwitch() {
        showStudyRoomItems();
    }

    /**
     * The router is taken only when the host implements RouterListener; otherwise iRouter stays
     * null and setPresenter passes null on to the presenter.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof RouterListener) {
            iRouter = ((RouterListener) context).getRouter();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bjysc_fragment_online_list, container, false);
        Context context = view.getContext();
        // The presenter must exist before the three adapters are built, since each keeps this
        // reference. If subscribe reports data synchronously, notifyDataChange returns early
        // because activeUserTextView is not yet bound.
        setPresenter(new OnlineUserPresenter(this));
        blockListRecyclerViewAdapter = new BlockListRecyclerViewAdapter(onlineUserPresenter, this);
        activeGroupExpandAdapter = new ActiveGroupExpandAdapter(onlineUserPresenter, this);
        unActiveGroupExpandAdapter = new UnActiveGroupExpandAdapter(onlineUserPresenter, this);
        mIvInteractiveClassUpIcon = view.findViewById(R.id.bjysc_ic_expand_online_up);
        mIvInteractiveClassDownIcon = view.findViewById(R.id.bjysc_ic_expand_online_down);
        mIvInteractiveClassBlacklistIcon = view.findViewById(R.id.bjysc_ic_expand_online_kickout);
        activeUserTextView = view.findViewById(R.id.bjysc_online_up_text);
        unActiveUserTextView = view.findViewById(R.id.bjysc_online_down_text);
        activeListView = view.findViewById(R.id.active_listview);
        activeUserContainer = view.findViewById(R.id.bjysc_user_container_online_up);
        unActiveUserContainer = view.findViewById(R.id.bjysc_user_container_online_down);
        viewActiveDiv = view.findViewById(R.id.view_space_active);
        viewUnActiveDiv = view.findViewById(R.id.view_space_unactive);
        viewKickoutDiv = view.findViewById(R.id.view_space_kick_out);
        mIvFreeBlockAll = view.findViewById(R.id.bjysc_iv_remove_block_list);
        activeListView.setAdapter(activeGroupExpandAdapter);
        activeUserLayout = view.findViewById(R.id.bjysc_active_user_button);
        unActiveUserLayout = view.findViewById(R.id.bjysc_un_active_user_button);
        unActiveListView = view.findViewById(R.id.unactive_listview);
        unActiveListView.setAdapter(unActiveGroupExpandAdapter);
        // The unactive header has no camera or mic columns.
        unActiveUserContainer.findViewById(R.id.tv_user_camera)
                .setVisibility(View.GONE);
        unActiveUserContainer.findViewById(R.id.tv_user_mic)
                .setVisibility(View.GONE);
        // Runs here because it needs both header containers found above; notifyStudyRoomSwitch
        // reruns it later.
        showStudyRoomItems();
        // Accordion rule: expanding a group whose id is not 0 collapses every other non-zero group
        // and asks the presenter for that group's info. The id-0 group is never collapsed by this
        // and triggers no load. Example: groups with ids [0, 5, 7]; expanding position 2 (id 7)
        // collapses only position 1, then updateGroupInfo(7) is called.
        activeListView.setOnGroupExpandListener(groupPosition -> {
            Object groupItem = activeGroupExpandAdapter.getGroup(groupPosition);
            if (groupItem == null) {
                return;
            }
            LPGroupItem item = (LPGroupItem) groupItem;
            if (item.id == 0) {
                return;
            }
            for (int i = 0; i < activeGroupExpandAdapter.getGroupCount(); i++) {
                LPGroupItem otherGroup = (LPGroupItem) activeGroupExpandAdapter.getGroup(i);
                if (i != groupPosition && otherGroup != null && otherGroup.id != 0) {
                    activeListView.collapseGroup(i);
                }
            }
            onlineUserPresenter.updateGroupInfo(item.id);
        });
        // Same accordion rule for the unactive list; both lists share the presenter's
        // updateGroupInfo.
        unActiveListView.setOnGroupExpandListener(groupPosition -> {
            Object groupItem = unActiveGroupExpandAdapter.getGroup(groupPosition);
            if (groupItem == null) {
                return;
            }
            LPGroupItem item = (LPGroupItem) groupItem;
            if (item.id == 0) {
                return;
            }
            for (int i = 0; i < unActiveGroupExpandAdapter.getGroupCount(); i++) {
                LPGroupItem otherGroup = (LPGroupItem) unActiveGroupExpandAdapter.getGroup(i);
                if (i != groupPosition && otherGroup != null && otherGroup.id != 0) {
                    unActiveListView.collapseGroup(i);
                }
            }
            onlineUserPresenter.updateGroupInfo(item.id);
        });

        // Paging: once scrolling stops with the last row visible, ask the presenter for more, but
        // only when the list shows more than 10 rows. getCount counts group rows plus the child
        // rows of expanded groups, so 8 rows scrolled to the bottom loads nothing, while 12 does.
        activeListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) { // 当滚动事件结束
                    if (view.getLastVisiblePosition() == activeListView.getCount() - 1 && activeListView.getCount() > 10) { // 当滚动到底部时
                        onlineUserPresenter.loadMore();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        // Same paging rule for the unactive list; both call the same loadMore.
        unActiveListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) { // 当滚动事件结束
                    if (view.getLastVisiblePosition() == unActiveListView.getCount() - 1 && unActiveListView.getCount() > 10) { // 当滚动到底部时
                        onlineUserPresenter.loadMore();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        mIvFreeBlockAll.setOnClickListener(v -> {
            showConfirmFreeAll();
        });
        mRlClassBlacklist = view.findViewById(R.id.ll_interactive_class_blacklist);
        mTvInteractiveOnlineTitsle = view.findViewById(R.id.tv_interactive_online_title);
        mRlvInteractiveClassBlacklist = view.findViewById(R.id.rlv_interactive_class_blacklist);
        mRlInteractiveClassBlacklist = view.findViewById(R.id.rl_interactive_class_blacklist);
        mRlvInteractiveClassBlacklist.setLayoutManager(new LinearLayoutWrapManager(context));
        mRlvInteractiveClassBlacklist.setAdapter(blockListRecyclerViewAdapter);
        // For roles other than teacher or assistant the blocked-section header is hidden, so its
        // click listener below cannot be reached.
        if (!onlineUserPresenter.isTeacherOrAssistant()) {
            mRlClassBlacklist.setVisibility(View.GONE);
        }
        activeUserLayout.setOnClickListener(v -> expandLayout(EXPAND_ACTIVE));
        unActiveUserLayout.setOnClickListener(v -> expandLayout(EXPAND_UNACTIVE));
        mRlClassBlacklist.setOnClickListener(v -> expandLayout(EXPAND_KICKOUT));

        // Initial state is the active section, followed by a first fill of titles and lists from
        // the presenter.
        expandLayout(EXPAND_ACTIVE);
        notifyDataChange();


        return view;
    }

    /**
     * The presenter lives only as long as the view; the next onCreateView builds a new presenter
     * and new adapters.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (onlineUserPresenter != null) {
            onlineUserPresenter.destroy();
        }
    }

    /**
     * Full refresh: the three titles get the presenter's counts, and both group adapters are given
     * fresh lists. The blocked adapter reads its count and items live from the presenter, so
     * notifying it is enough.
     */
    private void notifyDataChange() {
        if (activeUserTextView == null) {
            return;
        }
        activeUserTextView.setText(getString(R.string.active_user, onlineUserPresenter.getUpUserCount()));
        unActiveUserTextView.setText(getString(R.string.un_active_user, onlineUserPresenter.getDownUserCount()));
        mTvInteractiveOnlineTitsle.setText(getString(R.string.string_blacklist, onlineUserPresenter.getBlockedUserListCount()));
        activeGroupExpandAdapter.setDatas(onlineUserPresenter.getActiveGroupList());
        unActiveGroupExpandAdapter.setDatas(onlineUserPresenter.getUnActiveGroupList());

        // getGroup(0) can return null for an empty list. The id-0 group is expanded again after
        // every refresh so it stays open.
        LPGroupItem activeGroupAll = (LPGroupItem) activeGroupExpandAdapter.getGroup(0);
        if (activeGroupAll != null && activeGroupAll.id == 0) {
            activeListView.expandGroup(0);
        }
        LPGroupItem unActiveGroupAll = (LPGroupItem) unActiveGroupExpandAdapter.getGroup(0);
        if (unActiveGroupAll != null && unActiveGroupAll.id == 0) {
            unActiveListView.expandGroup(0);
        }
        blockListRecyclerViewAdapter.notifyDataSetChanged();
        // Checked again here because the blocked count can change while the kickout section is
        // open; removing the last blocked user hides the button.
        mIvFreeBlockAll.setVisibility(expandType == EXPAND_KICKOUT && onlineUserPresenter != null && onlineUserPresenter.getBlockedUserListCount() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置presenter
     */
    private void setPresenter(OnlineUserPresenter presenter) {
        // The router must be set before subscribe, which may already start sending events.
        this.onlineUserPresenter = presenter;
        onlineUserPresenter.setRouter(iRouter);
        presenter.subscribe();
    }

    /**
     * Row actions from the adapters come in through these listener methods and go straight to the
     * presenter.
     */
    @Override
    public void kickUserOut(IUserModel user) {
        onlineUserPresenter.kickOutUser(user);
    }

    @Override
    public void unForbidChat(IUserModel user) {
        onlineUserPresenter.unForbidChat(user);
    }

    @Override
    public void forbidChat(IUserModel user) {
        onlineUserPresenter.forbidChat(user);
    }

    @Override
    public void upOrDownSeatContainer(IUserModel user, boolean up) {
        onlineUserPresenter.upOrDownFromSeatContainer(user, up);
    }

    /**
     * Data, user and forbid-status changes rerun the full refresh; the count, hand-up, active-user
     * and speak-apply callbacks do nothing here.
     */
    @Override
    public void notifyOnlineUserDataSetChange() {
        notifyDataChange();
    }

    @Override
    public void notifyOnlineUserCountChange() {

    }

    @Override
    public void notifyHandsUpUserDataSetChange() {

    }

    @Override
    public void notifyActiveUserDataChange() {

    }

    @Override
    public void notifyUserDataChange() {
        notifyDataChange();
    }

    @Override
    public void notifyForbidHandUp(boolean isForbidHandUp) {

    }

    @Override
    public void notifyForbidStatus() {
        notifyDataChange();
    }

    @Override
    public void notifySpeakApplyResult() {

    }

    /**
     * The seat-full notice is republished as true on the router's event for it; without a router
     * it is dropped.
     */
    @Override
    public void notifyCurrentSeatFull() {
        if (iRouter != null) {
            iRouter.getPublishSubjectByKey(EventCode.NotifyCurrentSeatFull)
                    .onNext(true);
        }
    }

    /**
     * Public way to reopen the active section; it does nothing before the views exist.
     */
    public void showActiveUser() {
        if (activeListView == null || unActiveListView == null) {
            return;
        }
        expandLayout(EXPAND_ACTIVE);
    }

    /**
     * In gallery study-room layout, the PPT auth, paint and screen-share columns are hidden in
     * both headers; in other layouts they are shown. iRouter is used without a null check.
     */
    private void showStudyRoomItems() {
        if (activeUserContainer == null) {
            return;
        }
        int visibility = iRouter.getLiveRoom().getStudyRoomVM().getStudyRoomMode().isGalleryLayout() ? View.GONE : View.VISIBLE;
        activeUserContainer.findViewById(R.id.tv_user_ppt_auth)
                .setVisibility(visibility);
        activeUserContainer.findViewById(R.id.tv_user_ppt_paint)
                .setVisibility(visibility);
        activeUserContainer.findViewById(R.id.tv_user_screen_share)
                .setVisibility(visibility);
        unActiveUserContainer.findViewById(R.id.tv_user_ppt_auth)
                .setVisibility(visibility);
        unActiveUserContainer.findViewById(R.id.tv_user_ppt_paint)
                .setVisibility(visibility);
        unActiveUserContainer.findViewById(R.id.tv_user_screen_share)
                .setVisibility(visibility);
    }

    /**
     * Picks one of two dimension widths and writes it into the existing LinearLayout params; other
     * param types are left alone. Nothing here requests a layout, so the new width is applied on
     * the next layout pass.
     */
    private void zoomTextWidth(TextView textView, boolean expand) {
        if (getContext() == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutParams;
            if (expand) {
                params.width = getContext().getResources()
                        .getDimensionPixelSize(R.dimen.bjysc_window_user_title_width);
            } else {
                params.width = getContext().getResources()
                        .getDimensionPixelSize(R.dimen.bjysc_window_user_title_width_normal);
            }
        }
    }

    /**
     * The dialog only opens when the context is an Activity that is neither finishing nor
     * destroyed. Confirming asks the presenter to unblock everyone, and cancelling just dismisses
     * it.
     */
    private void showConfirmFreeAll() {
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            if (activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
            new CommonDialog(getContext(), CommonDialog.ChoiceMode.Double_Blue)
                    .setMainDisplayText(getString(R.string.bjysc_blocked_user_free_all))
                    .setNegative(getString(R.string.bjysc_about_cancel),
                            (dialog, which) -> dialog.dismiss())
                    .setPositive(getString(R.string.bjysc_all_lift), (dialog, which) -> {
                        if (onlineUserPresenter != null) {
                            onlineUserPresenter.setBlockedUserFreeAll();
                        }
                        dialog.dismiss();
                    })
                    .show();
        }
    }
}
