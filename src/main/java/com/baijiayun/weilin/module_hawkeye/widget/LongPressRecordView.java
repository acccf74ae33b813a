/*
 * Image view that turns a long press into a hold-to-record gesture: a GestureDetector reports the
 * long press, after which the view tracks whether the finger stays inside its bounds and reports
 * the lift. The inner gesture listener calls back into the handler built in init, which sets
 * isInLongPress and inView and notifies the registered OnGestureListener; onTouchEvent then reads
 * those fields on move, up and cancel. The callbacks after the long press fire only while
 * isInLongPress is set, so a short tap produces none of them. For the whole gesture the view keeps
 * its parent from intercepting touches.
 */
package com.baijiayun.weilin.module_hawkeye.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class LongPressRecordView extends AppCompatImageView {
    /**
     * True from the detected long press until the next up or cancel; it gates every callback
     * except longClick.
     */
    private boolean isInLongPress;
    /**
     * Last reported inside/outside state, compared on each move so areaChanged fires only on
     * transitions.
     */
    private boolean inView;
    private OnGestureListener mListener;

    private GestureDetector gesture;

    public interface OnGestureListener {
        /**
         * 长按会调用此方法
         */
        void longClick();

        /**
         * 长按之后手指抬起调用此方法
         *
         * @param inView 手指是否仍然在控件内
         */
        void actionUp(boolean inView);

        /**
         * 手指在移动的过程中，如果移入或移出了控件的范围，就回调这个方法
         *
         * @param inView 手指是否在控件内
         */
        void areaChanged(boolean inView);
    }

    public LongPressRecordView(Context context) {
        this(context, null);
    }

    public LongPressRecordView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public LongPressRecordView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        RecordLongClickGesture longClickGesture = new RecordLongClickGesture().setLongPressListener(new OnLongPressListener() {
            @Override
            public void onLongPressed() {
                // Reset to inside, because the press that produced the long press began on this
                // view.
                inView = true;
                if (mListener != null)
                    mListener.longClick();
                isInLongPress = true;
                // The selected state stays on for the whole hold and is cleared on up or cancel.
                setSelected(true);
            }
        });
        gesture = new GestureDetector(getContext(), longClickGesture);

        setFocusable(true);
        setClickable(true);
        setLongClickable(true);
    }

    private boolean isInView(float x, float y) {
        // Compares local coordinates with the view's own size; the right and bottom edges count as
        // outside, so x = 100 in a 100 px wide view is outside.
        return x >= 0 && y >= 0 && x < (getRight() - getLeft()) && y < (getBottom() - getTop());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Requested on every event, so a scrolling parent cannot take over the gesture and end the
        // hold with a cancel.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_MOVE:
                if (isInLongPress) {
                    boolean isIn = isInView(x, y);
                    if (inView != isIn) {//区域变化通知
                        inView = isIn;
                        if (mListener != null) {
                            mListener.areaChanged(inView);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mListener != null && isInLongPress) {//防止未执行onLongClick而执行了actionUp
                    mListener.actionUp(isInView(x, y));
                }
                isInLongPress = false;
                setSelected(false);
                break;
            // Cancel ends a held press as a lift outside the view and clears the pressed state.
            case MotionEvent.ACTION_CANCEL:
                if (mListener != null && isInLongPress) {
                    mListener.actionUp(false);
                }
                isInLongPress = false;
                setSelected(false);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // 多指事件直接消费，不交给手势检测
                return true;
        }
        // Only events that fall through the switch reach the detector, including the down event it
        // needs to time the long press.
        gesture.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    private interface OnLongPressListener {
        void onLongPressed();
    }

    /**
     * Overrides only onLongPress; every other gesture keeps the default behaviour of
     * SimpleOnGestureListener.
     */
    public class RecordLongClickGesture extends GestureDetector.SimpleOnGestureListener {
        private OnLongPressListener mListener;

        @Override
        public void onLongPress(MotionEvent e) {
            if (mListener != null) {
                mListener.onLongPressed();
            }
        }

        public RecordLongClickGesture setLongPressListener(OnLongPressListener mListener) {
            this.mListener = mListener;
            return this;
        }
    }

    /**
     * May be null or replaced at any time; each call site checks it for null first.
     */
    public void setListener(OnGestureListener listener) {
        this.mListener = listener;
    }


}
