/*
 * Click handler bound to one child of a TeacherAvatarLayoutView. It maps that child's index to a
 * teacher entry and reports the entry to the given TeacherClickListener.
 */
package www.baijiayun.module_common.widget;

import android.view.View;

import java.util.List;

import www.baijiayun.module_common.bean.ITheacherInfo;

class TeacherAvatarClickListener implements View.OnClickListener {
    final TeacherAvatarLayoutView avatarLayout;
    final int index;
    final List teachers;
    final TeacherLayoutView.TeacherClickListener listener;

    TeacherAvatarClickListener(TeacherAvatarLayoutView view, int index, List teachers, TeacherLayoutView.TeacherClickListener listener) {
        this.avatarLayout = view;
        this.index = index;
        this.teachers = teachers;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // index / 2 is integer division before Math.floor, so indices 4 and 5 both map to teacher
        // 2. This matches the two-children-per-teacher indexing used by TeacherAvatarTapListener.
        int position = (int) Math.floor(index / 2);
        ITheacherInfo info = (ITheacherInfo) this.teachers.get(position);
        listener.onTeacherClick(info);
    }
}
