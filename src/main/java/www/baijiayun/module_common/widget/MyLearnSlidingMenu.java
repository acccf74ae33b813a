/*
 * Expects its single child to be a LinearLayout whose first child is the content and whose second
 * child is the menu. The first measure pass fixes both widths. On release, the scroll position
 * snaps to either 0 or menuWidth, so the menu rests fully shown or fully hidden.
 */
package www.baijiayun.module_common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.baijiayun.basic.utils.DensityUtil;
import com.baijiayun.basic.utils.ScreenUtils;

// 横向滑动菜单：内容区在左、菜单区在右，松手时吸附到菜单展开或收起的位置，隐藏滚动条
public class MyLearnSlidingMenu extends HorizontalScrollView {

    private final int screenWidth = ScreenUtils.getScreenWidth();
    private final int menuWidth = DensityUtil.dp2px(75);
    private boolean firstMeasure = true;

    private static final float SNAP_RATIO = 0.3f;

    public MyLearnSlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);

        //隐藏滚动条
        setHorizontalScrollBarEnabled(false);
        //去掉越界拉伸效果
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    //首次测量时重设内容区和菜单区的宽度
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (firstMeasure) {
            //内容区宽度为自身宽度减去7dp，菜单区宽度为menuWidth
            LinearLayout linearLayout = (LinearLayout) this.getChildAt(0);
            int mark = DensityUtil.dp2px(7);
            // The cast and the getChildAt calls require that layout, and any other child structure
            // throws.
            linearLayout.getChildAt(0).getLayoutParams().width = MeasureSpec.getSize(widthMeasureSpec) - mark;
            linearLayout.getChildAt(1).getLayoutParams().width = menuWidth;

            // The widths are set only on the first pass, so a later change in width does not
            // resize the content.
            firstMeasure = false;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    //触屏监听
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_UP:
                //滑出超过菜单宽度一半则展开菜单，否则收起
                int scrollX = Math.abs(this.getScrollX());
                if (scrollX > menuWidth / 2) {
                    this.smoothScrollTo(menuWidth, 0);
                } else {
                    this.smoothScrollTo(0, 0);
                }
                // Returning true here skips HorizontalScrollView's own handling of the release, so
                // no fling runs and only the snap scroll moves the view.
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
