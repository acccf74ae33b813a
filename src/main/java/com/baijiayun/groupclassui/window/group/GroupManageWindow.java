/*
 * Shows a window for dividing the users in the room's speak queue into groups and sending that
 * division to the live room. The constructor wires everything together: ungrouped users go in a
 * vertical list, groups go in a two-column grid backed by GroupedUserAdapter, and an initial split
 * runs when groupCount is non-zero. A user moves into a group in one of two ways: select users and
 * press a group's join button, which travels through the router's UngroupSelectedList and
 * JoiningGroupList subjects, or long-press a user and drag a floating copy onto a group. Confirm
 * turns each group's position, color, name and member ids into an LPDivideGroupModel.
 */
package com.baijiayun.groupclassui.window.group;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.glide.Glide;
import com.baijiayun.glide.request.RequestOptions;
import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.util.RxUtil;
import com.baijiayun.groupclassui.window.BaseWindow;
import com.baijiayun.livecore.models.LPDivideGroupModel;
import com.baijiayun.livecore.models.imodels.IMediaModel;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.utils.CommonUtils;
import com.baijiayun.liveuibase.utils.DisplayUtils;
import com.baijiayun.liveuibase.utils.ThemeDataUtil;
import com.baijiayun.liveuibase.utils.drawable.DrawableBuilder;
import com.baijiayun.liveuibase.utils.drawable.StateListDrawableBuilder;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupManageWindow extends BaseWindow {

    /**
     * Span count of the grid layout that shows the group cards.
     */
    private int columns = 2;
    private GroupedUserAdapter groupedUserAdapter;
    /**
     * Holds the constructor's groupCount; the initial grouping numbers each group's position
     * relative to it.
     */
    private int currGroupCount = 0;
    /**
     * Number of speak-queue users, so the create button allows at most one group per user.
     */
    private int maxGroupCount;
    private List<Disposable> disposables;

    private RecyclerView rvGrouped;

    /**
     * Floating copy of a user row, inflated on the first long press and reused for later drags;
     * its tag holds the dragged IUserModel.
     */
    private View dragingItemView;
    /**
     * Last raw screen position of the pointer; each move adds the difference to the margins and
     * then stores the new position.
     */
    private float originX;
    private float originY;
    /**
     * Set on long press and cleared on up or cancel; while true, the item touch listener takes
     * over rvUser's touch events.
     */
    private boolean isLongPress = false;
    /**
     * Shared layout params for the floating copy; its margins place the copy inside the window
     * root.
     */
    private FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    private RecyclerView rvUser;

    @SuppressLint("ClickableViewAccessibility")
    public GroupManageWindow(final Context context, int groupCount) {
        super(context);

        // Consumes every touch that reaches the root view, so the touch goes no further than this
        // window.
        view.setOnTouchListener((v, event) -> true);
        Drawable bg = ThemeDataUtil.getCommonWindowBg(context);
        Drawable normalBg = new DrawableBuilder()
                .solidColor(ContextCompat.getColor(context, R.color.bjysc_transparent))
                .build();
        // Transparent in the normal state; the theme's common window background in the selected
        // state.
        $.id(R.id.group_window_root_container).view().setBackground(new StateListDrawableBuilder().normal(normalBg).selected(bg).build());
        List<GroupedBean> groupedData = new ArrayList<>();
        List<IUserModel> ungroupData = new ArrayList<>();
        rvGrouped = $.id(R.id.group_manage_window_rv_grouped).view();
        rvUser = $.id(R.id.group_window_rv_user).view();

        $.id(R.id.group_window_iv_close).clicked(v -> iRouter.getSubjectByKey(EventKey.GroupManageLayout).onNext(false));

        $.id(R.id.group_manage_window_btn_create_group).clicked(v -> {
            // maxGroupCount equals the number of speakers, so with an empty speak queue even the
            // first group is refused.
            if (groupedUserAdapter.getItemCount() == maxGroupCount) {
                showToastMessage("最多只能创建" + maxGroupCount + "个分组");
                return;
            }
            groupedUserAdapter.addData(new GroupedBean(new ArrayList<>(), 0));
        });

        $.id(R.id.group_window_tv_all_dissolve).clicked(v -> iRouter.getSubjectByKey(EventKey.DisplayWindowAllDissolve).onNext(true));

        $.id(R.id.group_window_tv_cancel)
                .clicked(v -> iRouter.getSubjectByKey(EventKey.GroupManageLayout).onNext(false))
                .view().setBackground(new DrawableBuilder()
                .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_dialog_negative_bg_color))
                .cornerRadius(context.getResources().getDimensionPixelSize(R.dimen.base_common_bg_radius))
                .build());

        $.id(R.id.group_window_tv_confirm).clicked(v -> {
            // Closes the window first, then builds the request from the adapter's current groups.
            iRouter.getSubjectByKey(EventKey.GroupManageLayout).onNext(false);

            LPDivideGroupModel lpDivideGroupModel = new LPDivideGroupModel();
            Map<String, LPDivideGroupModel.GroupInfo> groupInfoMap = new HashMap<>();
            List<GroupedBean> groupedBeans = groupedUserAdapter.getData();
            // Example: two groups give map keys "0" and "1", each with that position's border
            // color, typed name ("" if none) and member user ids.
            for (int i = 0; i < groupedBeans.size(); i++) {
                LPDivideGroupModel.GroupInfo groupInfo = new LPDivideGroupModel.GroupInfo();
                GroupedBean bean = groupedBeans.get(i);
                // Colors and names are stored by adapter position, and
                // GroupedUserAdapter.removeData shifts them, so index i matches group i here.
                groupInfo.color = groupedUserAdapter.getBgColor(i);
                groupInfo.name = groupedUserAdapter.getGroupName(i);
                List<String> users = new ArrayList<>();
                for (int j = 0; j < bean.getGroupUsers().size(); j++) {
                    users.add(bean.getGroupUsers().get(j).getUserId());
                }
                groupInfo.members = users;
                groupInfoMap.put(String.valueOf(i), groupInfo);
            }
            lpDivideGroupModel.groups = groupInfoMap;
            iRouter.getLiveRoom().requestDivideGroup(lpDivideGroupModel);
        })
                .view().setBackground(new DrawableBuilder().
                solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color))
                .cornerRadius(context.getResources().getDimensionPixelSize(R.dimen.base_common_bg_radius))
                .build());
        // Must be set before averageGroup or randomGroup run below, because they compute group
        // positions from it.
        currGroupCount = groupCount;
        UngroupUserAdapter ungroupUserAdapter = new UngroupUserAdapter(context);

        rvUser.setLayoutManager(new LinearLayoutManager(context));
        ungroupUserAdapter.bindToRecyclerView(rvUser);
        rvUser.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Returning true once a long press has started makes the RecyclerView pass the
                // rest of the gesture to onTouchEvent instead of scrolling.
                return isLongPress;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                Log.d("分组", "onTouchEvent: " + e.getRawX() + "..." + e.getRawY());

                switch (e.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        if (dragingItemView != null) {
                            // Example: the pointer moves from raw (100,200) to (110,195), so the
                            // copy moves 10 px right and 5 px up.
                            params.leftMargin += (int) (e.getRawX() - originX);
                            params.topMargin += (int) (e.getRawY() - originY);
                            dragingItemView.setLayoutParams(params);
                            originX = e.getRawX();
                            originY = e.getRawY();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        isLongPress = false;
                        // The copy leaves the window here, but the field still points at it, so
                        // its tag can still be read below.
                        hideDragView();
                        // The raw screen coordinates are converted into rvGrouped's own
                        // coordinates before the hit test.
                        int[] groupedLocation = new int[2];
                        rvGrouped.getLocationOnScreen(groupedLocation);
                        View itemView = rvGrouped.findChildViewUnder(e.getRawX() - groupedLocation[0], e.getRawY() - groupedLocation[1]);
                        // A drop outside every group card changes nothing; the user stays in the
                        // ungrouped list.
                        if (itemView != null) {
                            int findItemPosition = rvGrouped.getChildAdapterPosition(itemView);
                            IUserModel model = (IUserModel) dragingItemView.getTag();
                            // findItemPosition is the group's adapter position and indexes the
                            // adapter's list of per-group pager adapters.
                            groupedUserAdapter.updateViewPager(findItemPosition, model);
                            ungroupUserAdapter.removeData(model);
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        // A cancelled gesture ends the drag without moving the user anywhere.
                        isLongPress = false;
                        hideDragView();
                        break;
                }
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        ungroupUserAdapter.setOnUserEventListener(new UngroupUserAdapter.OnUserEventListener() {
            @Override
            public void onUserSelected(List<IUserModel> selectedUsers) {
                // GroupedUserAdapter keeps this list as the users its join buttons add.
                iRouter.getSubjectByKey(EventKey.UngroupSelectedList).onNext(selectedUsers);
            }

            @Override
            public void onUserLongClick(View view, int position, float x, float y, float rawX, float rawY) {
                Log.d("分组", "长按item的位置= " + position + "....x=" + view.getX() + "....y=" + view.getY());
                // Starts a drag. x and y become the copy's first margins, and rawX and rawY become
                // the base for later move deltas.
                isLongPress = true;

                originX = rawX;
                originY = rawY;
                if (dragingItemView == null) {
                    dragingItemView = LayoutInflater.from(context).inflate(R.layout.item_group_window_user, null);
                    dragingItemView.setBackground(new StateListDrawableBuilder().normal(normalBg).selected(bg).build());
                }
                GradientDrawable drawable = new GradientDrawable();
                drawable.setColor(context.getResources().getColor(R.color.bjysc_half_white));
                drawable.setCornerRadius(DisplayUtils.dip2px(context, 4));
                dragingItemView.setBackgroundDrawable(drawable);
                IUserModel model = ungroupUserAdapter.getData().get(position);
                dragingItemView.setTag(model);
                AppCompatImageView appCompatImageView = dragingItemView.findViewById(R.id.item_group_window_iv_head);
                TextView textView = dragingItemView.findViewById(R.id.item_group_window_tv_name);
                Glide.with(context.getApplicationContext())
                        .load(model.getAvatar())
                        .apply(RequestOptions.circleCropTransform())
                        .into(appCompatImageView);
                textView.setText(CommonUtils.getEncodePhoneNumber(model.getName()));
                // Here `view` is the long-pressed row, because the parameter hides the window's
                // field, so the copy gets the row's measured size; the window root is reached
                // through GroupManageWindow.this.view.
                params.width = view.getMeasuredWidth();
                params.height = view.getMeasuredHeight();
                params.leftMargin = (int) x;
                params.topMargin = (int) y;
                ((ViewGroup) GroupManageWindow.this.view).addView(dragingItemView, params);
            }
        });
        groupedUserAdapter = new GroupedUserAdapter(context, iRouter);
        rvGrouped.setLayoutManager(new GridLayoutManager(context, columns));
        rvGrouped.setAdapter(groupedUserAdapter);
        // groupedData is given to the adapter while it is still empty; the grouping below fills
        // it, and averageGroup ends with notifyDataSetChanged.
        groupedUserAdapter.setData(groupedData);
        groupedUserAdapter.setOnEventListener(new GroupedUserAdapter.OnEventListener() {
            @Override
            public void closeGroup(int pos, List<IUserModel> users) {
                // Closing a group removes its card and returns all of its members to the ungrouped
                // list.
                groupedUserAdapter.removeData(pos);
                ungroupUserAdapter.addData(users);
            }

            @Override
            public void onUserExitGroup(List<IUserModel> users) {
                // Users picked inside a group and pushed out go back to the ungrouped list.
                ungroupUserAdapter.addData(users);
            }
        });

        // Candidates are the users behind each entry of the speak queue.
        for (IMediaModel mediaModel : iRouter.getLiveRoom().getSpeakQueueVM().getSpeakQueueList()) {
            ungroupData.add(mediaModel.getUser());
        }

        maxGroupCount = ungroupData.size();

        ungroupUserAdapter.setData(ungroupData);
        // With groupCount 0 no initial split runs, which also avoids a modulo by zero. Example: 6
        // users in 3 groups goes to averageGroup (2 each); 7 users in 3 groups goes to randomGroup
        // (3, 2, 2).
        if (groupCount != 0) {
            if (ungroupData.size() % groupCount == 0) {
                averageGroup(groupCount, ungroupData, groupedData);
            } else {
                randomGroup(groupCount, ungroupData, groupedData);
            }
        }

        disposables = new ArrayList<>();

        //加入了列表中用户需要删除掉
        disposables.add(iRouter.getSubjectByKey(EventKey.JoiningGroupList)
                .ofType(List.class)
                .subscribe(users -> {
                    // GroupedUserAdapter emits JoiningGroupList after a join, so those users leave
                    // the ungrouped list and its selection is reset.
                    ungroupUserAdapter.removeData(users);
                    ungroupUserAdapter.clearSelectState();
                }));
    }

    /**
     * 随机分组
     */
    private void randomGroup(int groupCount, List<IUserModel> listUser, List<GroupedBean> groupedData) {
        // Takes users in list order. While the count does not divide evenly, it splits off one
        // group of size floor(count/groups)+1 and recurses with one group fewer. Example: 7 users,
        // 3 groups: first group is users 0-2, then 4 users in 2 groups goes to averageGroup.
        int userCount = listUser.size();
        if (userCount % groupCount != 0) {
            int groupSize = userCount / groupCount + 1;
            GroupedBean bean = new GroupedBean();
            List<IUserModel> users = new ArrayList<>();
            for (int j = 0; j < groupSize; j++) {
                users.add(listUser.get(j));
            }
            bean.setGroupUsers(users);
            // currGroupCount - groupCount is 0 on the first call and 1 on the next, so positions
            // count up from 0.
            bean.setGroupPosition(currGroupCount - groupCount);
            groupedData.add(bean);
            // Removing the placed users leaves only the rest for the recursive call.
            listUser.removeAll(users);
            randomGroup(groupCount - 1, listUser, groupedData);
        } else {
            averageGroup(groupCount, listUser, groupedData);
        }
    }

    /**
     * 平均分组
     */
    private void averageGroup(int groupCount, List<IUserModel> listUser, List<GroupedBean> groupedData) {
        // Only reached when the count divides evenly, so every user is placed. Example: 6 users, 3
        // groups gives index ranges 0-1, 2-3 and 4-5.
        int groupSize = listUser.size() / groupCount;
        for (int i = 0; i < groupCount; i++) {
            GroupedBean bean = new GroupedBean();
            List<IUserModel> users = new ArrayList<>();
            for (int j = i * groupSize; j < groupSize * (i + 1); j++) {
                users.add(listUser.get(j));
            }
            // The offset continues the numbering after any groups randomGroup already made; for 7
            // users in 3 groups these get positions 1 and 2.
            bean.setGroupPosition(currGroupCount - groupCount + i);
            bean.setGroupUsers(users);
            groupedData.add(bean);
        }
        groupedUserAdapter.notifyDataSetChanged();
        // Emptying the list means that after an initial split every speak-queue user is in a group
        // and ungroupData is empty.
        listUser.clear();
    }

    /**
     * Takes the floating copy out of the window root but keeps the field, so the next long press
     * reuses the same view.
     */
    private void hideDragView() {
        ((ViewGroup) view).removeView(dragingItemView);
    }

    @Override
    protected View onCreateView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.bjy_group_window_group_manage, null);
    }

    @Override
    public void onDestroy() {
        // Disposes the JoiningGroupList subscription, then lets the grouped adapter drop its own
        // subscription and state before the base window is destroyed.
        for (Disposable disposable : disposables) {
            RxUtil.dispose(disposable);
        }
        disposables.clear();
        groupedUserAdapter.destroy();
        super.onDestroy();
    }
}
