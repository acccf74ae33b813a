/*
 * Builds a draggable, resizable window from an inflated DragScaleRelativeLayout with title,
 * content and footer sections; subclasses supply the content and may replace the top and footer
 * parts. Touches go first to the gesture detector, then to free resizing when the press lands in
 * the layout's scale area, and otherwise to the base class drag handling. There are two maximize
 * modes. maxInSync uses the base maximize, and maxInFull posts this window on the router's
 * full-screen subject. Switching between them records earlier layout params so that the reset
 * methods can restore them. While either mode is on, moveTo and scaleTo do nothing.
 */
package com.baijiayun.groupclassui.window;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.widget.DragScaleRelativeLayout;
import com.baijiayun.liveuibase.utils.DisplayUtils;

/**
 * 可拖动，可缩放，有标题窗口类
 */
public abstract class BaseTitledWindow extends BaseWindow {

    // 最小的窗口大小
    protected static int DEFAULT_MIN_SIZE = 100;

    // 顶部标题区域容器，默认和缩放图标共存
    protected FrameLayout rlTitleContainer;
    // 底部 布局
    protected FrameLayout rlFooterContainer;
    // 中间 布局
    protected FrameLayout contentOuterContainer;
    // 内容布局区域
    protected FrameLayout rlContentContainer;
    // 拖动 缩放 布局
    protected DragScaleRelativeLayout dragScaleRelativeLayout;
    //缩放图标
    protected ImageView ivScale;
    // 标题
    protected TextView tvTitle;
    // 关闭图标
    protected ImageView ivClose;
    // 全屏到班级群图标
    protected ImageView ivMaxFull;
    // 全屏到成员图标
    protected ImageView ivMaxSync;

    // 最大化到全屏或成员图标
    protected int maxDrawableId;
    /**
     * Icon shown on the sync button while maximized in sync; maxDrawableId is put back on reset.
     * The full-screen pair works the same way for the full button. All four are set in
     * initDrawables, which subclasses can override to swap icons.
     */
    protected int maxResetDrawableId;
    protected int fullDrawableId;
    protected int fullResetDrawableId;

    // 最小化时大小
    private ViewGroup.LayoutParams layoutParamsSmall;
    /**
     * Params in effect when maxInFull was last entered. They may be the sync-maximized params,
     * which resetInFull restores so the window returns to sync when it came from there.
     */
    private ViewGroup.LayoutParams lastLayoutParams;

    /**
     * Cleared whenever a maximize button is clicked; otherwise only setReceiveOrder changes it.
     */
    protected boolean isReceiveOrder = false;

    // 窗口最小宽度,默认最小宽高是 100 dp
    protected int minSize;
    // 窗口自身的宽高比
    protected float otherSizeRatio = 2.0f;
    // 落下时的x轴坐标
    int downX;
    // 落下时的y轴坐标
    int downY;
    // 是否在缩放
    boolean scaling;
    // 按下时的宽高
    int downWidth, downHeight;
    // 父布局的高度宽度
    int measuredParentWidth, measuredParentHeight;
    // 是否为PPT窗口
    protected boolean isPPTWindow;
    // 是否最大化显示同步班级
    protected boolean isMaxInSync = false;
    // 是否最大化显示全屏班级
    protected boolean isMaxInFull = false;
    // 全屏之前是否最大化显示同步班级
    protected boolean lastIsMaxInSync = false;
    // 是否可以缩放
    protected boolean canScale = true;

    protected BaseTitledWindow(Context context) {
        super(context);
    }

    @Override
    protected View onCreateView(Context context) {
        // 默认最小宽高 100 dp
        minSize = DisplayUtils.dip2px(context, DEFAULT_MIN_SIZE);
        setNeedShowShadow(true);
        dragScaleRelativeLayout = (DragScaleRelativeLayout) LayoutInflater.from(context)
                .inflate(R.layout.bjy_group_window_titled, null);
        // initViews has to run before the onCreate hooks, because the default onCreateTopView
        // inflates into rlTitleContainer, which initViews looks up. initTopTitleView comes after
        // the hooks, so its lookups search a tree that already holds their views.
        initViews();
        onCreateTopView(context);
        onCreateContentView(context);
        onCreateFooterView(context);
        initTopTitleView();
        initDrawables();
        return dragScaleRelativeLayout;
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        ivScale = dragScaleRelativeLayout.findViewById(R.id.window_titled_scale_icon);
        rlTitleContainer = dragScaleRelativeLayout.findViewById(R.id.window_titled_top_container);
        rlFooterContainer = dragScaleRelativeLayout.findViewById(R.id.window_titled_footer_container);
        rlContentContainer = dragScaleRelativeLayout.findViewById(R.id.window_titled_content);
        contentOuterContainer = dragScaleRelativeLayout.findViewById(R.id.window_titled_content_container);
        // The thresholds are 128 dp and 40 dp converted to pixels for the current display.
        dragScaleRelativeLayout.setDragThreshold(DisplayUtils.dip2px(dragScaleRelativeLayout.getContext(), 128), DisplayUtils.dip2px(dragScaleRelativeLayout.getContext(), 40));

        //非老师或助教不显示缩放图标
        if (!iRouter.getLiveRoom().isTeacherOrAssistant()) {
            // The handle is hidden here for non-teacher roles; a later setCanScale(true) or
            // showScaleIcon(true) shows it again.
            ivScale.setVisibility(View.GONE);
        }
    }

    /**
     * 获取最小尺寸的布局 《同步显示》 《全屏显示》需要用
     *
     * @return small layout Params
     */
    public ViewGroup.LayoutParams getLayoutParamsSmall() {
        // Null until the window is first maximized. It holds the size from before the first
        // maximize of a sequence and is what resetInSync restores.
        return layoutParamsSmall;
    }

    /**
     * Scaling is decided only on ACTION_DOWN. The press must fall in the layout's scale area, the
     * window must not be maximized, and canScale must be true. Once scaling is set, the later MOVE
     * and UP events of that gesture skip dragging until handleScaleTouchEvent clears the flag on
     * ACTION_UP.
     */
    @Override
    protected boolean onTouchEvent(View view, MotionEvent event) {
        // 首先交由手势识别器来处理
        boolean gestureResult = gestureDetector.onTouchEvent(event);
        if (gestureResult) {
            return true;
        }

        // 首先判断缩放操作处理
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (dragScaleRelativeLayout.isDownActionInScaleThreshold(event) && !isMaxInSync && !isMaxInFull) {
                if (canScale) {
                    scaling = true;
                }
            }
        }
        // With allowTouch false, events fall through to the drag handler even if scaling was set.
        if (scaling && allowTouch) {
            // 缩放允许，此时拦截消息自己处理
            handleScaleTouchEvent(view, event);
            return true;
        }
        // 最后由默认的拖动处理器来处理
        return super.onTouchEvent(view, event);
    }

    /**
     * Resizes freely: each axis follows the finger's offset from the press point, measured against
     * the size and parent dimensions captured at ACTION_DOWN.
     */
    protected void handleScaleTouchEvent(View view, MotionEvent event) {
        int currentX = (int) event.getX();
        int currentY = (int) event.getY();
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // 记录按下坐标
                downX = currentX;
                downY = currentY;

                // 记录按下大小
                ViewGroup.LayoutParams layoutParams = dragScaleRelativeLayout.getLayoutParams();
                downWidth = layoutParams.width;
                downHeight = layoutParams.height;
                // Parent size is refreshed only when the parent is a ViewGroup; otherwise the
                // values from an earlier gesture, or 0, stay in use.
                if (view.getParent() != null && view.getParent() instanceof ViewGroup) {
                    ViewGroup vpg = (ViewGroup) view.getParent();
                    measuredParentHeight = vpg.getMeasuredHeight();
                    measuredParentWidth = vpg.getMeasuredWidth();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int offsetX = currentX - downX;
                int offsetY = currentY - downY;

                // 校准X，Y偏移，不能超出边界
                if (view.getLeft() + downWidth + offsetX >= measuredParentWidth) {
                    offsetX = measuredParentWidth - downWidth - view.getLeft();
                }

                if (view.getTop() + downHeight + offsetY >= measuredParentHeight) {
                    offsetY = measuredParentHeight - downHeight - view.getTop();
                }

                // 计算变换之后宽和高。当otherSizeRatio为负数表明是竖屏；当otherSizeRatio为正值时，表明是横屏
                int toHeight, toWidth;
                // The minimums keep the short side at minSize and stretch the long side's floor by
                // the ratio. With the default otherSizeRatio 2.0, the window can't go below
                // minSize high or 2×minSize wide. The aspect ratio itself is not held while
                // resizing here.
                if (otherSizeRatio > 0) {
                    // 横屏
                    toHeight = Math.max(downHeight + offsetY, minSize);
                    toWidth = Math.max(downWidth + offsetX, (int) (minSize * otherSizeRatio));
                } else {
                    // 竖屏
                    toHeight = Math.max(downHeight + offsetY, (int) (minSize * -otherSizeRatio));
                    toWidth = Math.max(downWidth + offsetX, minSize);
                }

                // 缩放
                scaleTo(toWidth, toHeight);

                // 回调
                if (onWindowRepositionListener != null) {
                    // The listener gets the size after clamping and minimums have been applied.
                    onWindowRepositionListener.OnWindowScale(toWidth, toHeight);
                }
                break;
            case MotionEvent.ACTION_UP:
                scaling = false;
                break;
        }
    }

    protected void hideContentLayer() {
        $.id(R.id.window_titled_content_layer).invisible();
    }

    /**
     * 初始化 最大化显示效果，用来改变图片
     */
    protected void initDrawables() {
        maxDrawableId = R.drawable.ic_max_in_sync_layer;
        maxResetDrawableId = R.drawable.ic_max_reset_to_sync_layer;
        fullDrawableId = R.drawable.ic_full_to_full_layer;
        fullResetDrawableId = R.drawable.ic_full_reset_to_sync_layer;
    }

    /**
     * 初始化顶部titleView
     */
    protected void initTopTitleView() {
        tvTitle = dragScaleRelativeLayout.findViewById(R.id.window_titled_title);
        ivClose = dragScaleRelativeLayout.findViewById(R.id.window_titled_close);
        ivMaxFull = dragScaleRelativeLayout.findViewById(R.id.window_titled_max_in_full_layer);
        ivMaxSync = dragScaleRelativeLayout.findViewById(R.id.window_titled_max_in_sync_layer);

        // Each maximize button toggles its own mode and clears isReceiveOrder first.
        ivMaxFull.setOnClickListener(v -> {
            isReceiveOrder = false;
            if (isMaxInFull) {
                resetInFull();
            } else {
                maxInFull();
            }
        });
        ivMaxSync.setOnClickListener(v -> {
            isReceiveOrder = false;
            if (isMaxInSync) {
                resetInSync();
            } else {
                maxInSync();
            }
        });
    }

    public boolean isMaxInFull() {
        return isMaxInFull;
    }

    public boolean isMaxInSync() {
        return isMaxInSync;
    }

    public boolean isReceiveOrder() {
        return isReceiveOrder;
    }

    /**
     * 最大化窗口到全屏
     */
    public void maxInFull() {
        // Repeated calls return early until resetInFull clears isMaxInFull.
        if (view == null || isMaxInFull) {
            return;
        }
        isMaxInFull = true;

        // Coming from sync, the current params are the maximized ones, so layoutParamsSmall keeps
        // the size from before sync.
        if (!isMaxInSync) {
            layoutParamsSmall = dragScaleRelativeLayout.getLayoutParams();
        }
        lastLayoutParams = dragScaleRelativeLayout.getLayoutParams();
        // The sync state is remembered and then cleared so that resetInFull can bring it back; the
        // sync button stays hidden while full screen is on.
        lastIsMaxInSync = isMaxInSync;

        isMaxInSync = false;

        ivMaxSync.setVisibility(View.INVISIBLE);
        ivMaxFull.setImageDrawable(ContextCompat.getDrawable(getView().getContext(), fullResetDrawableId));
        // This method changes no layout params itself; it only updates state and icons and posts
        // this window on the router subject.
        iRouter.getSubjectByKey(EventKey.SetFullScreenWindowOn).onNext(this);
    }

    /**
     * 最大化播放到成员区域
     */
    public void maxInSync() {
        if (view == null) {
            return;
        }
        // Needs an attached parent; repeated calls return early.
        if (getParentViewGroup() == null || isMaxInSync) {
            return;
        }
        isMaxInSync = true;

        // Raised above sibling views before maximizing.
        dragScaleRelativeLayout.bringToFront();

        // When coming from full screen, the size saved by the earlier maxInFull is kept instead of
        // being overwritten.
        if (!isMaxInFull) {
            layoutParamsSmall = dragScaleRelativeLayout.getLayoutParams();
        }

        isMaxInFull = false;

        super.maximize();
        iRouter.getSubjectByKey(EventKey.SetMaximumWindowOn).onNext(this);
        ivMaxSync.setImageDrawable(ContextCompat.getDrawable(getView().getContext(), maxResetDrawableId));
    }

    @Override
    public void moveTo(int x, int y) {
        // Position stays fixed while maximized.
        if (isMaxInFull || isMaxInSync) {
            return;
        }
        super.moveTo(x, y);
    }

    protected void onCreateFooterView(Context context) {
    }

    /**
     * 创建顶部标题试图
     *
     * @param context 上下文
     */
    protected void onCreateTopView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_window_top, rlTitleContainer);
    }

    /**
     * UI绘制，内容区域
     */
    protected abstract void onCreateContentView(Context context);

    /**
     * 恢复到全屏窗口模式之前
     */
    public void resetInFull() {
        if (view == null) {
            return;
        }
        // Runs whatever the current state is; there is no early return when full screen is already
        // off.
        isMaxInFull = false;

        ivMaxSync.setVisibility(View.VISIBLE);

        // Goes back to sync mode if the window was in sync before entering full screen.
        isMaxInSync = lastIsMaxInSync;

        ivMaxFull.setImageDrawable(ContextCompat.getDrawable(getView().getContext(), fullDrawableId));
        // lastLayoutParams is null only if maxInFull never ran, and then the pre-maximize size is
        // used.
        dragScaleRelativeLayout.setLayoutParams(lastLayoutParams == null ? layoutParamsSmall : lastLayoutParams);
        iRouter.getSubjectByKey(EventKey.SetFullScreenWindowOff).onNext(this);
    }

    /**
     * 恢复到同步窗口模式之前
     */
    public void resetInSync() {
        if (view == null) {
            return;
        }
        // Needs a parent, matching maxInSync.
        if (getParentViewGroup() == null) {
            return;
        }
        isMaxInSync = false;

        ivMaxSync.setImageDrawable(ContextCompat.getDrawable(getView().getContext(), maxDrawableId));
        // Restores the size saved before the first maximize.
        dragScaleRelativeLayout.setLayoutParams(layoutParamsSmall);
        iRouter.getSubjectByKey(EventKey.SetMaximumWindowOff).onNext(this);
    }

    @Override
    public void scaleTo(int width, int height) {
        // Size changes are ignored while maximized, including those coming from
        // handleScaleTouchEvent.
        if (isMaxInFull || isMaxInSync) {
            return;
        }
        super.scaleTo(width, height);
    }

    /**
     * Also shows or hides the handle, so it overrides the role-based hiding done in initViews.
     */
    protected void setCanScale(boolean isCanScale) {
        this.canScale = isCanScale;
        showScaleIcon(canScale);
    }

    public void setReceiveOrder(boolean receiveOrder) {
        isReceiveOrder = receiveOrder;
    }

    /**
     * 设置是否显示窗口关闭按钮
     *
     * @param show 用于控制是否显示
     */
    public BaseTitledWindow showClose(boolean show) {
        // These show methods and title return this so calls can be chained, e.g.
        // title(name).showClose(false).
        ivClose.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 设置titleView是否显示
     *
     * @param show 用于控制 是否显示rlTitleContainer
     */
    public void showContainer(boolean show) {
        rlTitleContainer.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置是否显示全屏到班级群窗口按钮
     *
     * @param show 用于控制是否显示
     */
    public BaseTitledWindow showFull(boolean show) {
        ivMaxFull.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 设置缩放图标是否显示
     *
     * @param isCanShow 用于控制是否显示
     */
    public void showScaleIcon(boolean isCanShow) {
        ivScale.setVisibility(isCanShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置是否显示最大化到成员区域按钮
     *
     * @param show 用于控制是否显示
     */
    public BaseTitledWindow showSync(boolean show) {
        ivMaxSync.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 设置窗口标题名称
     *
     * @param title 窗口标题
     */
    public BaseTitledWindow title(String title) {
        tvTitle.setText(title);
        return this;
    }
}
