/*
 * Turns a tap on a teacher name into navigation to the teacher detail route, passing the teacher's
 * id as a string under teacher_id.
 */
package www.baijiayun.module_common.widget;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import www.baijiayun.module_common.bean.ITheacherInfo;

/**
 * Opens the tapped teacher's page from a course item.
 */
class TeacherClickListener implements TeacherLayoutView.TeacherClickListener {
    /**
     * The view whose context starts the navigation.
     */
    final View owner;

    TeacherClickListener(View owner) {
        this.owner = owner;
    }

    @Override
    public void onTeacherClick(ITheacherInfo teacher) {
        ARouter.getInstance().build("/teacher/teacherdetail")
                .withString("teacher_id", String.valueOf(teacher.getTeacherId()))
                .navigation(owner.getContext());
    }
}
