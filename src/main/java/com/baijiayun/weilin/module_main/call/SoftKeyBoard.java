/*
 * Detects the soft keyboard appearing or disappearing by watching the activity window's visible
 * height on every global layout pass. The first measured height becomes a baseline; each later
 * height is compared with it. A drop or rise of more than 200 pixels is reported to the listener
 * as a show or hide with the difference, and the baseline moves to the new height. setListener
 * builds an instance and attaches the listener in one call; the instance stays reachable through
 * the layout listener it registered.
 */
package com.baijiayun.weilin.module_main.call;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class SoftKeyBoard {
    private View rootView;

    /**
     * Baseline visible height in pixels; 0 means not yet measured, so the first layout pass only
     * records it.
     */
    int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;

    public SoftKeyBoard(final Activity activity) {

        rootView = activity.getWindow().getDecorView();

        // The listener is never removed, so it keeps firing for as long as the decor view lives.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        //获取当前根视图在屏幕上显示的大小
                        Rect r = new Rect();
                        rootView.getWindowVisibleDisplayFrame(r);

                        // Changes of 200 pixels or less fall through every branch and leave the
                        // baseline unchanged, so small shifts are still measured against the old
                        // height.
                        int visibleHeight = r.height();
                        System.out.println("" + visibleHeight);
                        // Example: the first pass sees 1800, stores it and reports nothing.
                        if (rootViewVisibleHeight == 0) {
                            rootViewVisibleHeight = visibleHeight;
                            return;
                        }

                        //根视图显示高度没有变化，可以看作软键盘显示／隐藏状态没有改变
                        if (rootViewVisibleHeight == visibleHeight) {
                            return;
                        }

                        //根视图显示高度变小超过200，可以看作软键盘显示了
                        if (rootViewVisibleHeight - visibleHeight > 200) {
                            // Example: baseline 1800, now 1000; the 800-pixel drop exceeds 200, so
                            // keyBoardShow(800) fires and the baseline becomes 1000.
                            if (onSoftKeyBoardChangeListener != null) {
                                onSoftKeyBoardChangeListener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                            }
                            // The baseline moves even when no listener is attached, so a later
                            // hide is measured from the shrunk height.
                            rootViewVisibleHeight = visibleHeight;
                            return;
                        }

                        //根视图显示高度变大超过200，可以看作软键盘隐藏了
                        if (visibleHeight - rootViewVisibleHeight > 200) {
                            // Example: baseline 1000, now 1800; keyBoardHide(800) fires and the
                            // baseline returns to 1800.
                            if (onSoftKeyBoardChangeListener != null) {
                                onSoftKeyBoardChangeListener
                                        .keyBoardHide(visibleHeight - rootViewVisibleHeight);
                            }
                            rootViewVisibleHeight = visibleHeight;
                            return;
                        }

                    }
                });
    }

    /**
     * Creates the detector and then attaches the listener; neither can be detached afterwards.
     */
    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        new SoftKeyBoard(activity).setOnSoftKeyBoardChangeListener(onSoftKeyBoardChangeListener);
    }

    private void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        this.onSoftKeyBoardChangeListener = onSoftKeyBoardChangeListener;
    }

    /**
     * Both methods receive the pixel difference between the old and new visible heights, always
     * above 200.
     */
    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

}
