/*
 * Turns a single tap on a TeacherAvatarLayoutView into a teacher click by finding the first
 * teacher whose child view ends to the right of the tap's x. Children are read at odd indices 2 *
 * i + 1, one per teacher. The tap is ignored when there are no teachers, no listener is set, or
 * the tap lies past the last such child.
 */
package www.baijiayun.module_common.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import www.baijiayun.module_common.bean.ITheacherInfo;

class TeacherAvatarTapListener extends GestureDetector.SimpleOnGestureListener {
    final TeacherAvatarLayoutView avatarLayout;

    TeacherAvatarTapListener(TeacherAvatarLayoutView view) {
        this.avatarLayout = view;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        float x = e.getX();
        if (avatarLayout.teacherList.size() > 0 && avatarLayout.teacherClickListener != null) {
            // The last teacher's child sits at index size * 2 - 1; e.g. 3 teachers gives index 5.
            View lastView = avatarLayout.getChildAt(avatarLayout.teacherList.size() * 2 - 1);
            if (lastView != null && (lastView.getX() + lastView.getWidth() > x)) {
                for(int index = 0; index < avatarLayout.teacherList.size(); index++) {
                    View child = avatarLayout.getChildAt(2 * index + 1);
                    // Children are checked in index order, so the first right edge past x decides
                    // the teacher, and a tap left of every child picks teacher 0.
                    if ((child.getX() + child.getWidth()) > x) {
                        avatarLayout.teacherClickListener.onTeacherClick((ITheacherInfo) avatarLayout.teacherList.get(index));
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
