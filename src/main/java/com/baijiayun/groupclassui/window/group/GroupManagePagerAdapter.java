/*
 * Splits a group's user list into at most three ViewPager pages of up to five users each. Each
 * page shows a row of avatar-and-name items that toggle selection on click, and the current
 * selection goes to OnSelectedListener. addData and removeData change the list handed to the
 * constructor and call notifyDataSetChanged. Because getItemPosition returns POSITION_NONE and
 * clears the selection, every change rebuilds all pages with nothing selected.
 */
package com.baijiayun.groupclassui.window.group;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.baijiayun.glide.Glide;
import com.baijiayun.glide.request.RequestOptions;
import com.baijiayun.groupclassui.R;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.utils.CommonUtils;
import com.baijiayun.liveuibase.utils.ThemeDataUtil;
import com.baijiayun.liveuibase.utils.drawable.DrawableBuilder;
import com.baijiayun.liveuibase.utils.drawable.StateListDrawableBuilder;

import java.util.ArrayList;
import java.util.List;

public class GroupManagePagerAdapter extends PagerAdapter {

    private Context context;
    private List<IUserModel> groupUsers;
    /**
     * Collects selections across all pages. This same list instance is passed to the listener on
     * every click.
     */
    private List<IUserModel> selectedUsers;
    private ViewPager mViewPager;
    private OnSelectedListener onSelectedListener;

    public interface OnSelectedListener {
        void onSelected(List<IUserModel> models);
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    public GroupManagePagerAdapter(Context context, List<IUserModel> groupUsers) {
        this.context = context;
        this.groupUsers = groupUsers;
        selectedUsers = new ArrayList<>();
    }

    /**
     * Returns views into groupUsers that getCount keeps in range. For 12 users, page 0 holds
     * indices 0–4, page 1 holds 5–9 and page 2 holds 10–11. For 7 users, page 1 holds 5–6.
     */
    private List<IUserModel> getUsers(@IntRange(from = 0, to = 2) int position) {
        List<IUserModel> users = new ArrayList<>();
        switch (position) {
            case 0:
                if (groupUsers.size() <= 5) {
                    users = groupUsers;
                }
                if (groupUsers.size() > 5) {
                    users = groupUsers.subList(0, 5);
                }
                break;
            case 1:
                if (groupUsers.size() <= 10) {
                    users = groupUsers.subList(5, groupUsers.size());
                }
                if (groupUsers.size() > 10) {
                    users = groupUsers.subList(5, 10);
                }
                break;
            case 2:
                // Page 2 takes every user from index 10 on, so a group of 20 still gets three
                // pages, with ten users on the last one.
                users = groupUsers.subList(10, groupUsers.size());
                break;
            default:
                break;
        }
        return users;
    }

    public void addData(IUserModel user) {
        // If either the list or the user is null, nothing changes and no refresh is triggered.
        if (groupUsers == null | user == null) {
            return;
        }
        groupUsers.add(user);
        notifyDataSetChanged();
    }

    public void addData(List<IUserModel> users) {
        if (groupUsers == null | users == null) {
            return;
        }
        groupUsers.addAll(users);
        notifyDataSetChanged();
    }


    public void removeData(List<IUserModel> users) {
        if (groupUsers == null | users == null) {
            return;
        }
        groupUsers.removeAll(users);
        notifyDataSetChanged();

    }

    /**
     * Keeps the pager so getCurrentItem can report its page. getCurrentItem returns -1 until this
     * is called.
     */
    public void bindToViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        viewPager.setAdapter(this);
    }

    public int getCurrentItem() {
        if (mViewPager == null) {
            return -1;
        }
        return mViewPager.getCurrentItem();
    }

    @Override
    public int getCount() {
        if (groupUsers == null) {
            return 0;
        }
        int count = 0;
        // For example, 0 users gives 0 pages, 5 gives 1, 6 gives 2 and 11 gives 3. Pages 1 and 2
        // are only requested when the list is long enough for getUsers' subList bounds.
        if (groupUsers.size() > 10) {
            count = 3;
        } else if (groupUsers.size() > 5) {
            count = 2;
        } else if (groupUsers.size() > 0) {
            count = 1;
        }
        return count;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.item_group_manage_window_viewpager, container, false);
        LinearLayout userContentView = contentView.findViewById(R.id.item_group_manage_window_viewpager_ll);
        List<IUserModel> users = getUsers(position);
        // Every item view is built fresh, and selection is kept only in the view's selected state,
        // which is why a rebuild must also clear selectedUsers.
        for (int i = 0; i < users.size(); i++) {
            Drawable selectBg = ThemeDataUtil.getCommonWindowBg(context);
            Drawable unSelectBg = new DrawableBuilder().solidColor(ContextCompat.getColor(context, R.color.bjysc_transparent)).build();
            View userItemView = LayoutInflater.from(context).inflate(R.layout.item_group_window_user, null);
            userItemView.setBackground(new StateListDrawableBuilder().normal(unSelectBg).selected(selectBg).build());
            TextView tvName = userItemView.findViewById(R.id.item_group_window_tv_name);
            AppCompatImageView ivHead = userItemView.findViewById(R.id.item_group_window_iv_head);
            tvName.setText(CommonUtils.getEncodePhoneNumber(users.get(i).getName()));
            // The avatar loads through the application context with a circle crop, so the request
            // is not tied to a shorter-lived context.
            Glide.with(context.getApplicationContext()).load(users.get(i).getAvatar()).apply(RequestOptions.circleCropTransform()).into(ivHead);
            int finalI = i;
            // A click flips the selected state. Selecting appends the user, and deselecting
            // removes the first equal entry from selectedUsers.
            userItemView.setOnClickListener(view -> {
                userItemView.setSelected(!userItemView.isSelected());
                if (userItemView.isSelected()) {
                    selectedUsers.add(users.get(finalI));
                } else {
                    if (selectedUsers.size() > 0) {
                        selectedUsers.remove(users.get(finalI));
                    }
                }
                // The listener receives the live selection list, not a copy.
                if (onSelectedListener != null) {
                    onSelectedListener.onSelected(selectedUsers);
                }
            });

            userContentView.addView(userItemView);
        }
        container.addView(contentView);
        return contentView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // ViewPager asks this for each page during notifyDataSetChanged. POSITION_NONE makes it
        // destroy and rebuild every page with unselected items, so the selection is emptied to
        // match.
        selectedUsers.clear();
        return POSITION_NONE;
    }

    /**
     * Returns the same list that was passed to the constructor and changed by addData and
     * removeData.
     */
    public List<IUserModel> getGroupUsers() {
        return groupUsers;
    }
}
