/*
 * Click handler for one teacher entry of a TeacherLayoutView. It looks up the teacher at its fixed
 * index and passes it to the layout's teacherClickListener, which must be non-null when a click
 * arrives.
 */
package www.baijiayun.module_common.widget;

import android.view.View;

import java.util.List;

import www.baijiayun.module_common.bean.ITheacherInfo;

class TeacherLayoutClickListener implements View.OnClickListener {
    final TeacherLayoutView teacherLayout;
    final int index;
    final List teachers;

    TeacherLayoutClickListener(TeacherLayoutView view, int index, List teachers) {
        this.teacherLayout = view;
        this.index = index;
        this.teachers = teachers;
    }

    @Override
    public void onClick(View v) {
        ITheacherInfo info = (ITheacherInfo) this.teachers.get(index);
        teacherLayout.teacherClickListener.onTeacherClick(info);
    }
}
