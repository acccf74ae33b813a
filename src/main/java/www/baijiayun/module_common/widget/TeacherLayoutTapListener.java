/*
 * Maps a single tap on a TeacherLayoutView to a teacher by x position. Child i stands for teacher
 * i, and the first child whose right edge lies past the tap is reported. Nothing is reported when
 * the list is empty, no listener is set, or the tap lies beyond the bounding child.
 */
package www.baijiayun.module_common.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import www.baijiayun.module_common.bean.ITheacherInfo;

class TeacherLayoutTapListener extends GestureDetector.SimpleOnGestureListener{
    final TeacherLayoutView teacherLayout;

    TeacherLayoutTapListener(TeacherLayoutView view) {
        this.teacherLayout = view;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        float x = e.getX();
        if (teacherLayout.teacherList.size() > 0 && teacherLayout.teacherClickListener != null) {
            // The bounding check uses the child at index size, one past the last teacher's child;
            // e.g. 3 teachers checks child 3. getChildAt returns null for an index out of range,
            // which leads to false.
            View lastView = teacherLayout.getChildAt(teacherLayout.teacherList.size());
            if (lastView != null && (lastView.getX() + lastView.getWidth() > x)) {
                for(int index = 0; index < teacherLayout.teacherList.size(); index++) {
                    View child = teacherLayout.getChildAt(index);
                    // Returning true consumes the tap once a teacher has been reported.
                    if ((child.getX() + child.getWidth()) > x) {
                        teacherLayout.teacherClickListener.onTeacherClick((ITheacherInfo) teacherLayout.teacherList.get(index));
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
