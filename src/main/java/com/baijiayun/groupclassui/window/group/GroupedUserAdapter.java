/*
 * Binds one card per group in the group-management grid: a bordered box with a palette color, an
 * editable name, a ViewPager of the group's users with a page indicator, a close icon and a
 * join/exit button. Per-group state is kept in three stores indexed by adapter position (colors,
 * names and pager adapters), and removeData shifts them down so they stay lined up with the rows
 * after a group is removed. Users selected in the ungrouped list arrive through the
 * UngroupSelectedList subscription. The join button adds them to the group and announces them on
 * JoiningGroupList, and the exit button hands users selected inside the group back through
 * OnEventListener.
 */
package com.baijiayun.groupclassui.window.group;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.base.BaseRecyclerAdapter;
import com.baijiayun.groupclassui.base.BaseViewHolder;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.global.IRouter;
import com.baijiayun.groupclassui.widget.CircleIndicator;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.liveuibase.utils.DisplayUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 已分组的列表，适配器。一条数据代表一组信息。
 */
public class GroupedUserAdapter extends BaseRecyclerAdapter<GroupedBean> {

    /**
     * Palette of fifteen hex colors; generateRandomColor picks group border colors from it.
     */
    private String[] colors = new String[]{"#F44336", "#E91E63", "#D500F9", "#3D5AFE", "#775FCF", "#03A9F4", "#00BCD4", "#51B155", "#8BC34A", "#50E3C2", "#FFEB3B", "#FFC107", "#FF9800", "#795548", "#A47564"};
    private IRouter iRouter;
    /**
     * Border color per adapter position; getBgColor reads it when the division is confirmed.
     */
    private SparseArray<String> groupColorSparseArray;
    /**
     * Typed group name per adapter position, written by each row's text watcher.
     */
    private SparseArray<String> groupNameSparseArray;
    /**
     * Latest selection from the ungrouped list, replaced on every UngroupSelectedList event.
     */
    private List<IUserModel> ungroupSelectedUsers;
    private OnEventListener onEventListener;
    private List<IUserModel> groupedSelectedUsers;
    /**
     * Selection inside each group, keyed by that group's pager adapter, so an exit button only
     * removes users chosen in its own card.
     */
    private Map<GroupManagePagerAdapter, List<IUserModel>> groupedSelectedMap = new HashMap<>();
    private List<GroupManagePagerAdapter> pagerAdapters; // 放每组的用户信息列表
    private Disposable disposable;

    GroupedUserAdapter(Context context, IRouter iRouter) {
        super(context, R.layout.item_group_manage_window_grouped);
        this.iRouter = iRouter;
        pagerAdapters = new ArrayList<>();
        groupColorSparseArray = new SparseArray<>();
        groupNameSparseArray = new SparseArray<>();
        // The subscription is kept so that destroy can dispose it.
        disposable = iRouter.getSubjectByKey(EventKey.UngroupSelectedList)
                .ofType(List.class)
                .subscribe(selectedList -> ungroupSelectedUsers = selectedList);
    }

    @Override
    protected boolean isEnableListener() {
        return false;
    }

    @Override
    protected void convert(BaseViewHolder holder, GroupedBean data) {
        setBgBorderColor(holder);
        setInputFilter(holder);
        GroupManagePagerAdapter adapter = createViewPagerAndAdapter(holder, data);
        listenButton(holder, adapter);
        // One pager adapter is kept per group position. updateViewPager and removeData assume this
        // list's index matches the group's adapter position.
        int position = holder.getAdapterPosition();
        // Pads with nulls so that set works when a later position binds before an earlier one.
        // Example: with size 1 and position 3, it adds three nulls and then sets index 3.
        while (pagerAdapters.size() <= position) {
            pagerAdapters.add(null);
        }
        pagerAdapters.set(position, adapter);
    }

    @NonNull
    private GroupManagePagerAdapter createViewPagerAndAdapter(BaseViewHolder holder, GroupedBean data) {
        ViewPager viewPager = holder.getView(R.id.group_manage_window_item_vp);
        // A new pager adapter is built on every bind, over the bean's user list.
        GroupManagePagerAdapter groupManagePagerAdapter = new GroupManagePagerAdapter(mContext, data.getGroupUsers());
        groupManagePagerAdapter.setOnSelectedListener(groupedSelectedUsers -> {
            GroupedUserAdapter.this.groupedSelectedUsers = groupedSelectedUsers;
            groupedSelectedMap.put(groupManagePagerAdapter, groupedSelectedUsers);
            // The label doubles as the mode flag: any selection inside the group shows the exit
            // text, and none shows the join text. listenButton reads it back.
            holder.setText(R.id.group_manage_window_item_btn,
                    groupedSelectedUsers.size() > 0 ? R.string.bjysc_group_manage_disjoint : R.string.bjysc_group_manage_join_group);
        });
        groupManagePagerAdapter.bindToViewPager(viewPager);
        // Keeps two pages on each side of the current page alive in the ViewPager.
        viewPager.setOffscreenPageLimit(2);
        CircleIndicator circleIndicator = holder.getView(R.id.group_manage_window_item_indicator);
        circleIndicator.setViewPager(viewPager);
        return groupManagePagerAdapter;
    }

    private void listenButton(BaseViewHolder holder, GroupManagePagerAdapter adapter) {
        // 监听关闭按钮，remove此holder对应的颜色信息
        holder.getView(R.id.group_manage_window_item_iv_close).setOnClickListener(view -> {
            groupColorSparseArray.removeAt(holder.getAdapterPosition());
            if (onEventListener != null) {
                // Passes the group's current members so the window can remove the card and return
                // them to the ungrouped list.
                onEventListener.closeGroup(holder.getAdapterPosition(), adapter.getGroupUsers());
            }
        });

        //监听加入分组、踢出分组按钮
        holder.click(R.id.group_manage_window_item_btn, v -> {
            // The button's current text decides between adding the ungrouped selection and
            // removing this group's selection.
            if (holder.getText(R.id.group_manage_window_item_btn).equals(mContext.getString(R.string.bjysc_group_manage_join_group))) {
                if (ungroupSelectedUsers != null && ungroupSelectedUsers.size() > 0) {
                    adapter.addData(ungroupSelectedUsers);
                    // The window listens for this and removes the same users from the ungrouped
                    // list.
                    iRouter.getSubjectByKey(EventKey.JoiningGroupList).onNext(ungroupSelectedUsers);
                }
            } else {
                // Null when nothing has been selected in this group yet, in which case the press
                // does nothing.
                List<IUserModel> selectedUsers = groupedSelectedMap.get(adapter);
                if (selectedUsers != null) {
                    if (onEventListener != null) {
                        onEventListener.onUserExitGroup(selectedUsers);
                    }
                    adapter.removeData(selectedUsers);
                    holder.setText(R.id.group_manage_window_item_btn, R.string.bjysc_group_manage_join_group);
                }
            }
        });
    }

    private void setBgBorderColor(BaseViewHolder holder) {
        ConstraintLayout constraintLayout = holder.getView(R.id.group_manage_window_item_cl_border);
        GradientDrawable layerDrawable = new GradientDrawable();
        layerDrawable.setCornerRadius(DisplayUtils.dip2px(mContext, 4));
        layerDrawable.setColor(Color.TRANSPARENT);
        int position = holder.getAdapterPosition();
        // A color is chosen only once per position and reused on rebinds, so a card keeps its
        // border color while scrolling.
        if (groupColorSparseArray.get(position) == null) {
            String color = generateRandomColor();
            groupColorSparseArray.put(position, color);
        }
        layerDrawable.setStroke(DisplayUtils.dip2px(mContext, 2), Color.parseColor(groupColorSparseArray.get(position)));
        constraintLayout.setBackgroundDrawable(layerDrawable);
    }

    private String generateRandomColor() {
        // With 15 or more groups every new color is the first palette entry, so colors repeat.
        if (getItemCount() >= colors.length) {
            return colors[0];
        }
        int size = colors.length;
        int index = new Random().nextInt(size);
        // SparseArray.indexOfValue compares with ==. That works here because the stored values are
        // the same String objects from colors. A color that is already in use triggers another
        // random pick.
        int colorIndex = groupColorSparseArray.indexOfValue(colors[index]);
        if (colorIndex == -1) {
            return colors[index];
        }
        return generateRandomColor();
    }

    private int maxLen = 24;
    /**
     * Weighs characters below 128 as 1 and others as 2, up to a limit of 24. Example: 23 ASCII
     * characters already typed plus input "ab": 'a' brings the count to 24, 'b' to 25, which is
     * over the limit, so only "a" is kept.
     */
    private InputFilter lengthFilter = (source, start, end, dest, dstart, dend) -> {
        // 这段代码用于计算两个字符串相加并合并后是否超过了限定的长度
        int destLen = 0;
        int i;
        for (i = 0; destLen <= maxLen && i < dest.length(); i++) {
            char c = dest.charAt(i);
            if (c < 128) {
                destLen += 1;
            } else {
                destLen += 2;
            }
        }
        if (destLen > maxLen) {
            return dest.subSequence(0, i - 1);
        } else {
            // 计算要输入部分的位数
            int j;
            for (j = 0; destLen <= maxLen && j < source.length(); j++) {
                char c = source.charAt(j);
                if (c < 128) {
                    destLen += 1;
                } else {
                    destLen += 2;
                }
            }
            return source.subSequence(0, destLen > maxLen ? j - 1 : j);
        }

    };

    private InputFilter charFilter = (source, start, end, dest, dstart, dend) -> {
        // Any listed ASCII or full-width punctuation in the inserted text drops the whole
        // insertion; otherwise the text passes unchanged. It runs before lengthFilter.
        String speChat = "[`~!@#$%^&*()+=|{}':;',\\\\[\\\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        Pattern pattern = Pattern.compile(speChat);
        Matcher matcher = pattern.matcher(source);
        return matcher.find() ? "" : source;
    };

    private void setInputFilter(BaseViewHolder holder) {
        // The position is read at bind time to restore the saved name. The watcher saves names
        // under the row's current position.
        int position = holder.getAdapterPosition();
        EditText editText = holder.getView(R.id.group_manage_window_item_et);
        editText.setFilters(new InputFilter[]{charFilter, lengthFilter});
        // The previous watcher is kept in a tag under this id and removed before setText.
        // Otherwise restoring this position's name would be written into the slot of the row this
        // view showed before.
        Object oldWatcher = editText.getTag(R.id.group_manage_window_item_et);
        if (oldWatcher instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        editText.setText(groupNameSparseArray.get(position) != null ? groupNameSparseArray.get(position) : "");
        TextWatcher watcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int current = holder.getAdapterPosition();
                // getAdapterPosition returns -1 when the holder has no current position, so no
                // name is stored then.
                if (current >= 0) {
                    groupNameSparseArray.put(current, s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        editText.addTextChangedListener(watcher);
        editText.setTag(R.id.group_manage_window_item_et, watcher);
    }

    /**
     * 获取组颜色
     */
    public String getBgColor(int position) {
        // Null when no color has been stored for the position.
        return groupColorSparseArray.get(position);
    }

    public String getGroupName(int position) {
        return groupNameSparseArray.get(position) != null ? groupNameSparseArray.get(position) : "";
    }

    /**
     * 移除RecyclerView中的一组信息，同时移除该组下对应的人员信息列表
     */
    @Override
    public void removeData(int position) {
        super.removeData(position);
        // Removes the group's pager adapter and shifts names and colors, so every store stays
        // indexed like the remaining rows.
        pagerAdapters.remove(position);
        groupNameSparseArray = shiftKeys(groupNameSparseArray, position);
        groupColorSparseArray = shiftKeys(groupColorSparseArray, position);
    }

    /**
     * Drops the removed key and moves higher keys down by one. Example: {0:A, 1:B, 2:C} with
     * position 1 becomes {0:A, 1:C}.
     */
    private SparseArray<String> shiftKeys(SparseArray<String> array, int position) {
        SparseArray<String> shifted = new SparseArray<>();
        for (int i = 0; i < array.size(); i++) {
            int key = array.keyAt(i);
            if (key != position) {
                shifted.put(key > position ? key - 1 : key, array.valueAt(i));
            }
        }
        return shifted;
    }

    public void destroy() {
        // Stops listening for ungrouped selections, then clears the colors, selections and pager
        // adapters held for the groups.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        iRouter = null;
        if (groupColorSparseArray != null) groupColorSparseArray.clear();
        if (ungroupSelectedUsers != null) ungroupSelectedUsers.clear();
        if (groupedSelectedUsers != null) groupedSelectedUsers.clear();
        groupedSelectedMap.clear();
        if (pagerAdapters != null) pagerAdapters.clear();
    }

    public void setOnEventListener(OnEventListener l) {
        this.onEventListener = l;
    }

    /**
     * 添加新数据到目标组信息列表中
     */
    public void updateViewPager(int position, IUserModel user) {
        // Called after a drag is dropped on a group card; position is that card's adapter position
        // and indexes pagerAdapters.
        pagerAdapters.get(position).addData(user);
    }

    /**
     * Implemented by the window so that users leaving a group are returned to its ungrouped list.
     */
    interface OnEventListener {
        void closeGroup(int position, List<IUserModel> curGroupMember); // 删除

        void onUserExitGroup(List<IUserModel> users); // 踢出
    }
}
