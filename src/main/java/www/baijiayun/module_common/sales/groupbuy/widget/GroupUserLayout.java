/*
 * Lays out user avatars five to a centered row. setUsers copies the given users, pads the list
 * with empty placeholder users up to userNum, and rebuilds every child view from scratch. Each
 * call therefore replaces the previous grid entirely, and the list created in the constructor is
 * the only backing store.
 */
package www.baijiayun.module_common.sales.groupbuy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.baijiayun.glide.GlideManager;
import com.nj.baijiayun.logger.log.Logger;

import java.util.ArrayList;
import java.util.List;

import www.baijiayun.module_common.R;
import www.baijiayun.module_common.sales.groupbuy.bean.GroupUserItem;

public class GroupUserLayout extends LinearLayout {

    private List<GroupUserItem> items;
    private int userNum;

    public GroupUserLayout(Context context) {
        this(context, null);
    }

    /**
     * data must not be null, because ArrayList.addAll throws on a null collection.
     */
    public void setUsers(List<GroupUserItem> data, int userNum) {
        items.clear();
        items.addAll(data);
        // Only pads; when data already holds userNum or more users, nothing is added or removed.
        // Example: 3 users with userNum 5 gives 3 avatars and 2 placeholders.
        for (int i = items.size(); i < userNum; i++) {
            items.add(GroupUserItem.makeEmptyUser());
        }
        Logger.log("zhangsan item.isEmpty() = 00  " + items.size());
        Logger.log("zhangsan item.isEmpty() = userNum  " + userNum);
        rebuildViews();
    }

    private void rebuildViews() {
        removeAllViews();
        LayoutParams childParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        LinearLayout parent = null;
        for (int i = 0; i < items.size(); i++) {
            //保证每5列一层
            GroupUserItem userItem = items.get(i);
            UserViewHolder viewHolder = createItemView(userItem);
            // A new horizontal row starts at indices 0, 5, 10 and so on, so parent is always set
            // before its first addView. Example: 7 items give a row of 5 and a row of 2.
            if (i % 5 == 0) {
                parent = new LinearLayout(getContext());
                parent.setOrientation(HORIZONTAL);
                LayoutParams parentParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                // Each row wraps its content and is centered horizontally, so a short last row
                // sits in the middle.
                parentParams.gravity = Gravity.CENTER_HORIZONTAL;
                addView(parent, parentParams);
            }
            parent.addView(viewHolder.itemView, childParams);
        }
        requestLayout();
    }

    private UserViewHolder createItemView(GroupUserItem item) {
        View view = View.inflate(getContext(), R.layout.common_layout_group_user_item, null);
        UserViewHolder viewHolder = new UserViewHolder(view);
        // Real users load their avatar and show the launcher label only when isOpenUser is true.
        // Placeholders get a fixed drawable and leave the label at its layout default.
        if (!item.isEmpty()) {
            GlideManager.getInstance().setCommonPhoto(viewHolder.avatarView, getContext(), item.getAvatar());
            viewHolder.launcherView.setVisibility(item.isOpenUser() ? VISIBLE : GONE);
        } else {
            viewHolder.avatarView.setImageResource(R.drawable.common_group_user_empty);
        }
        return viewHolder;
    }

    private static class UserViewHolder {
        View itemView;
        TextView launcherView;
        ImageView avatarView;

        public UserViewHolder(View itemView) {
            this.itemView = itemView;
            launcherView = itemView.findViewById(R.id.tv_launcher);
            avatarView = itemView.findViewById(R.id.iv_head);
        }
    }

    public GroupUserLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GroupUserLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        items = new ArrayList<>();
    }


}
