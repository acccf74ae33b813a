/*
 * Lists users who have no group yet and lets each row be toggled by a tap or long-pressed.
 * onCreateViewHolder gives each row a state-list background that shows the theme colour when
 * selected. convert restores that selected flag from selectedStateArray and attaches a
 * GestureDetector whose UserListGestureListener does the work. A single tap flips the row's state,
 * updates both the user list and the position array, and reports the current selection. A long
 * press reports the row's screen origin and the touch point to OnUserEventListener.
 */
package com.baijiayun.groupclassui.window.group;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.GestureDetectorCompat;

import com.baijiayun.glide.Glide;
import com.baijiayun.glide.request.RequestOptions;
import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.base.BaseRecyclerAdapter;
import com.baijiayun.groupclassui.base.BaseViewHolder;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.utils.CommonUtils;
import com.baijiayun.liveuibase.utils.ThemeDataUtil;
import com.baijiayun.liveuibase.utils.drawable.DrawableBuilder;
import com.baijiayun.liveuibase.utils.drawable.StateListDrawableBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 未分组的用户，用户可以选择，可以长按
 */
public class UngroupUserAdapter extends BaseRecyclerAdapter<IUserModel> {

    private static final String TAG = BaseRecyclerAdapter.class.getCanonicalName();
    private OnUserEventListener mOnUserEventListener;
    /**
     * The same list instance is passed to onUserSelected each time, so a listener that keeps it
     * sees later changes.
     */
    private List<IUserModel> mSelectedUser = new ArrayList<>();
    /**
     * Keyed by adapter position, so recycled views can get their selected look back when rebound.
     */
    private SparseBooleanArray selectedStateArray = new SparseBooleanArray();

    public UngroupUserAdapter(Context context) {
        super(context, R.layout.item_group_window_user);
    }

    /**
     * Clears only the stored state. Rows already on screen keep their selected look until they are
     * bound again.
     */
    public void clearSelectState() {
        mSelectedUser.clear();
        selectedStateArray.clear();
    }

    public void setOnUserEventListener(OnUserEventListener onUserEventListener) {
        mOnUserEventListener = onUserEventListener;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void convert(BaseViewHolder holder, IUserModel item) {
        View view = holder.getRootView();
        // Restores the highlight, because a recycled view may still carry selection from another
        // row. A missing key reads as false.
        view.setSelected(selectedStateArray.get(holder.getAdapterPosition()));
        // The position is captured at bind time, so it indexes getData() as it stood when this row
        // was last bound.
        UserListGestureListener userListGestureListener = new UserListGestureListener(view, holder.getAdapterPosition());
        //设置手势监听
        GestureDetectorCompat gestureDetectorCompat =
                new GestureDetectorCompat(mContext.getApplicationContext(), userListGestureListener);
        // Returning true consumes every touch on the row. That is why isEnableListener returns
        // false and all taps and long presses go through the gesture detector.
        view.setOnTouchListener((v, event) -> {
            gestureDetectorCompat.onTouchEvent(event);
            return true;
        });
        //绑定数据
        holder.setText(R.id.item_group_window_tv_name, CommonUtils.getEncodePhoneNumber(item.getName()));
        Glide.with(mContext.getApplicationContext()).load(item.getAvatar()).apply(RequestOptions.circleCropTransform())
                .into((ImageView) holder.getView(R.id.item_group_window_iv_head));
    }


    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_group_window_user, parent, false);

        //主题动态修改background
        Drawable drawable = new DrawableBuilder()
                .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(mContext, R.attr.base_theme_window_bg_color))
                .cornerRadius(mContext.getResources().getDimensionPixelSize(R.dimen.base_common_bg_radius))
                .build();
        //默认drawable
        Drawable normalDrawable = new DrawableBuilder()
                .solidColor(ContextCompat.getColor(mContext, R.color.bjysc_transparent))
                .build();
        // Uses a transparent background when not selected and the themed rounded background when
        // setSelected(true), so toggling the flag alone switches the look.
        view.findViewById(R.id.item_group_user_root_container).setBackground(
                new StateListDrawableBuilder().normal(normalDrawable).selected(drawable)
                        .build()
        );
        return new BaseViewHolder(mContext, view);
    }

    /**
     * 是否启用ItemClickListener
     */
    @Override
    protected boolean isEnableListener() {
        return false;
    }

    /**
     * 使用GestureDetector处理单击选择和长按事件
     */
    class UserListGestureListener extends GestureDetector.SimpleOnGestureListener {

        private int position;
        private View view;

        public UserListGestureListener(View view, int position) {
            this.position = position;
            this.view = view;
            Log.d(TAG, "UserListGestureListener: " + position);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
            if (mOnUserEventListener != null) {
                // rawX minus x gives the screen X of the view's left edge where the touch landed,
                // and likewise for Y. For example, a touch at raw 300 and local 40 gives 260.
                mOnUserEventListener.onUserLongClick(view,
                        position,
                        e.getRawX() - e.getX(),
                        e.getRawY() - e.getY(),
                        e.getRawX(),
                        e.getRawY());
            }
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            view.setSelected(!view.isSelected());
            if (view.isSelected()) {
                // Selected users are added in tap order. Tapping the same row again removes it
                // before it could be added twice.
                mSelectedUser.add(getData().get(position));
                selectedStateArray.put(position, true);
            } else {
                // List.remove(Object) drops the first element equal to this user.
                mSelectedUser.remove(getData().get(position));
                selectedStateArray.put(position, false);
            }
            if (mOnUserEventListener != null) {
                mOnUserEventListener.onUserSelected(mSelectedUser);
            }
            // The superclass returns false. The touch listener above consumes the event anyway.
            return super.onSingleTapUp(e);
        }

    }

    /**
     * viewX and viewY are the touched row's screen origin, while touchX and touchY are the raw
     * touch point.
     */
    public interface OnUserEventListener {
        void onUserLongClick(View view, int position,
                             float viewX, float viewY,
                             float touchX, float touchY);

        void onUserSelected(List<IUserModel> selectedUsers);
    }
}
